/*
 * Accessors for one factor of a derived unit: an ENamed_unit and the double exponent applied to
 * it.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of derived_unit_element. */
public interface EDerived_unit_element extends EEntity {
	boolean testUnit(EDerived_unit_element type) throws SdaiException;
	ENamed_unit getUnit(EDerived_unit_element type) throws SdaiException;
	void setUnit(EDerived_unit_element type, ENamed_unit value) throws SdaiException;
	void unsetUnit(EDerived_unit_element type) throws SdaiException;

	boolean testExponent(EDerived_unit_element type) throws SdaiException;
	/**
	 * Because this is a double, negative and fractional exponents such as -2.0 or 0.5 are
	 * representable, and since a primitive has no null, the test method is what tells set from
	 * unset.
	 */
	double getExponent(EDerived_unit_element type) throws SdaiException;
	void setExponent(EDerived_unit_element type, double value) throws SdaiException;
	void unsetExponent(EDerived_unit_element type) throws SdaiException;
}
