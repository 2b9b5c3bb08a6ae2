/*
 * Accessors for seven double exponents, one for each base quantity: length, mass, time, electric
 * current, thermodynamic temperature, amount of substance and luminous intensity. Each exponent
 * has its own test, get, set and unset, and none of the methods takes another exponent as input,
 * so a caller sets each one it needs separately. Because the getters return primitive doubles, the
 * return value cannot show an unset exponent; the matching test method is the query for that.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of dimensional_exponents. */
public interface EDimensional_exponents extends EEntity {
	/**
	 * As an example of use, a unit of velocity would store length 1.0 and time -1.0, with the
	 * other five at 0.0.
	 */
	boolean testLength_exponent(EDimensional_exponents type) throws SdaiException;
	/**
	 * Doubles allow fractional exponents, not only whole powers, and nothing in these signatures
	 * limits the range.
	 */
	double getLength_exponent(EDimensional_exponents type) throws SdaiException;
	void setLength_exponent(EDimensional_exponents type, double value) throws SdaiException;
	void unsetLength_exponent(EDimensional_exponents type) throws SdaiException;

	boolean testMass_exponent(EDimensional_exponents type) throws SdaiException;
	double getMass_exponent(EDimensional_exponents type) throws SdaiException;
	void setMass_exponent(EDimensional_exponents type, double value) throws SdaiException;
	void unsetMass_exponent(EDimensional_exponents type) throws SdaiException;

	boolean testTime_exponent(EDimensional_exponents type) throws SdaiException;
	double getTime_exponent(EDimensional_exponents type) throws SdaiException;
	void setTime_exponent(EDimensional_exponents type, double value) throws SdaiException;
	void unsetTime_exponent(EDimensional_exponents type) throws SdaiException;

	boolean testElectric_current_exponent(EDimensional_exponents type) throws SdaiException;
	double getElectric_current_exponent(EDimensional_exponents type) throws SdaiException;
	void setElectric_current_exponent(EDimensional_exponents type, double value) throws SdaiException;
	void unsetElectric_current_exponent(EDimensional_exponents type) throws SdaiException;

	boolean testThermodynamic_temperature_exponent(EDimensional_exponents type) throws SdaiException;
	double getThermodynamic_temperature_exponent(EDimensional_exponents type) throws SdaiException;
	void setThermodynamic_temperature_exponent(EDimensional_exponents type, double value) throws SdaiException;
	void unsetThermodynamic_temperature_exponent(EDimensional_exponents type) throws SdaiException;

	boolean testAmount_of_substance_exponent(EDimensional_exponents type) throws SdaiException;
	double getAmount_of_substance_exponent(EDimensional_exponents type) throws SdaiException;
	void setAmount_of_substance_exponent(EDimensional_exponents type, double value) throws SdaiException;
	void unsetAmount_of_substance_exponent(EDimensional_exponents type) throws SdaiException;

	boolean testLuminous_intensity_exponent(EDimensional_exponents type) throws SdaiException;
	double getLuminous_intensity_exponent(EDimensional_exponents type) throws SdaiException;
	void setLuminous_intensity_exponent(EDimensional_exponents type, double value) throws SdaiException;
	void unsetLuminous_intensity_exponent(EDimensional_exponents type) throws SdaiException;
}
