/*
 * Records seven exponents for a dimensional_exponents instance, one double in each of fields a0
 * through a6, each named after a base quantity in its accessors. Every attribute follows the same
 * pattern: test and get go through the inherited double helpers, set writes the value straight
 * into the field, and unset writes Double.NaN. setAll fills the fields from slots 0 to 6 of
 * entityValues[0] in field order, and getAll writes them back to the same slots, so field index,
 * dictionary attribute index and slot index agree for all seven. No attribute references another
 * instance.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.CEntity;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity dimensional_exponents.
 */
public class CDimensional_exponents extends CEntity implements EDimensional_exponents {
	public static final CEntity_definition definition = initEntityDefinition(CDimensional_exponents.class, SShip_moulded_form_schema.ss);

	/**
	 * Dictionary attributes 0 to 6 are created in the same order as fields a0 to a6, and each
	 * attribute method returns the one with the matching index.
	 */
	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);
	protected static final CExplicit_attribute a3$ = initExplicitAttribute(definition, 3);
	protected static final CExplicit_attribute a4$ = initExplicitAttribute(definition, 4);
	protected static final CExplicit_attribute a5$ = initExplicitAttribute(definition, 5);
	protected static final CExplicit_attribute a6$ = initExplicitAttribute(definition, 6);

	/**
	 * All seven start as NaN, the marker that unset also writes, so a fresh instance holds the
	 * same state as one whose exponents were all unset.
	 */
	protected double a0 = Double.NaN;
	protected double a1 = Double.NaN;
	protected double a2 = Double.NaN;
	protected double a3 = Double.NaN;
	protected double a4 = Double.NaN;
	protected double a5 = Double.NaN;
	protected double a6 = Double.NaN;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	/**
	 * Empty because every attribute is a double, so there is no instance reference to redirect.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
	}

	//Attribute length_exponent
	public boolean testLength_exponent(EDimensional_exponents type) throws SdaiException {
		return test_double(a0);
	}

	public double getLength_exponent(EDimensional_exponents type) throws SdaiException {
		return get_double(a0);
	}

	public void setLength_exponent(EDimensional_exponents type, double value) throws SdaiException {
		// No range check: zero, negative and fractional values are stored as given, and passing
		// NaN leaves the same state as unsetLength_exponent.
		a0 = value;
	}

	public void unsetLength_exponent(EDimensional_exponents type) throws SdaiException {
		a0 = Double.NaN;
	}

	public static EAttribute attributeLength_exponent(EDimensional_exponents type) throws SdaiException {
		return a0$;
	}

	//Attribute mass_exponent
	public boolean testMass_exponent(EDimensional_exponents type) throws SdaiException {
		return test_double(a1);
	}

	public double getMass_exponent(EDimensional_exponents type) throws SdaiException {
		return get_double(a1);
	}

	public void setMass_exponent(EDimensional_exponents type, double value) throws SdaiException {
		// Same direct store as the length exponent, into field a1, which travels through slot 1.
		a1 = value;
	}

	public void unsetMass_exponent(EDimensional_exponents type) throws SdaiException {
		a1 = Double.NaN;
	}

	public static EAttribute attributeMass_exponent(EDimensional_exponents type) throws SdaiException {
		return a1$;
	}

	//Attribute time_exponent
	public boolean testTime_exponent(EDimensional_exponents type) throws SdaiException {
		return test_double(a2);
	}

	public double getTime_exponent(EDimensional_exponents type) throws SdaiException {
		return get_double(a2);
	}

	public void setTime_exponent(EDimensional_exponents type, double value) throws SdaiException {
		// Direct store into field a2, slot 2; NaN here again means unset.
		a2 = value;
	}

	public void unsetTime_exponent(EDimensional_exponents type) throws SdaiException {
		a2 = Double.NaN;
	}

	public static EAttribute attributeTime_exponent(EDimensional_exponents type) throws SdaiException {
		return a2$;
	}

	//Attribute electric_current_exponent
	public boolean testElectric_current_exponent(EDimensional_exponents type) throws SdaiException {
		return test_double(a3);
	}

	public double getElectric_current_exponent(EDimensional_exponents type) throws SdaiException {
		return get_double(a3);
	}

	public void setElectric_current_exponent(EDimensional_exponents type, double value) throws SdaiException {
		// Direct store into field a3, slot 3, with no range check.
		a3 = value;
	}

	public void unsetElectric_current_exponent(EDimensional_exponents type) throws SdaiException {
		a3 = Double.NaN;
	}

	public static EAttribute attributeElectric_current_exponent(EDimensional_exponents type) throws SdaiException {
		return a3$;
	}

	//Attribute thermodynamic_temperature_exponent
	public boolean testThermodynamic_temperature_exponent(EDimensional_exponents type) throws SdaiException {
		return test_double(a4);
	}

	public double getThermodynamic_temperature_exponent(EDimensional_exponents type) throws SdaiException {
		return get_double(a4);
	}

	public void setThermodynamic_temperature_exponent(EDimensional_exponents type, double value) throws SdaiException {
		// Direct store into field a4, slot 4, with no range check.
		a4 = value;
	}

	public void unsetThermodynamic_temperature_exponent(EDimensional_exponents type) throws SdaiException {
		a4 = Double.NaN;
	}

	public static EAttribute attributeThermodynamic_temperature_exponent(EDimensional_exponents type) throws SdaiException {
		return a4$;
	}

	//Attribute amount_of_substance_exponent
	public boolean testAmount_of_substance_exponent(EDimensional_exponents type) throws SdaiException {
		return test_double(a5);
	}

	public double getAmount_of_substance_exponent(EDimensional_exponents type) throws SdaiException {
		return get_double(a5);
	}

	public void setAmount_of_substance_exponent(EDimensional_exponents type, double value) throws SdaiException {
		// Direct store into field a5, slot 5, with no range check.
		a5 = value;
	}

	public void unsetAmount_of_substance_exponent(EDimensional_exponents type) throws SdaiException {
		a5 = Double.NaN;
	}

	public static EAttribute attributeAmount_of_substance_exponent(EDimensional_exponents type) throws SdaiException {
		return a5$;
	}

	//Attribute luminous_intensity_exponent
	public boolean testLuminous_intensity_exponent(EDimensional_exponents type) throws SdaiException {
		return test_double(a6);
	}

	public double getLuminous_intensity_exponent(EDimensional_exponents type) throws SdaiException {
		return get_double(a6);
	}

	public void setLuminous_intensity_exponent(EDimensional_exponents type, double value) throws SdaiException {
		// Direct store into field a6, the last of the seven, slot 6.
		a6 = value;
	}

	public void unsetLuminous_intensity_exponent(EDimensional_exponents type) throws SdaiException {
		a6 = Double.NaN;
	}

	public static EAttribute attributeLuminous_intensity_exponent(EDimensional_exponents type) throws SdaiException {
		return a6$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		// A null argument resets all seven fields to NaN instead of leaving old values behind.
		if (values == null) {
			a0 = Double.NaN;
			a1 = Double.NaN;
			a2 = Double.NaN;
			a3 = Double.NaN;
			a4 = Double.NaN;
			a5 = Double.NaN;
			a6 = Double.NaN;
			return;
		}
		// Slot numbers follow field numbers: for example, slot 3 fills a3, the electric current
		// exponent, which getAll later writes back to slot 3.
		a0 = values.entityValues[0].getDouble(0);
		a1 = values.entityValues[0].getDouble(1);
		a2 = values.entityValues[0].getDouble(2);
		a3 = values.entityValues[0].getDouble(3);
		a4 = values.entityValues[0].getDouble(4);
		a5 = values.entityValues[0].getDouble(5);
		a6 = values.entityValues[0].getDouble(6);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		// Each field, NaN included, is passed to setDouble unchanged.
		values.entityValues[0].setDouble(0, a0);
		values.entityValues[0].setDouble(1, a1);
		values.entityValues[0].setDouble(2, a2);
		values.entityValues[0].setDouble(3, a3);
		values.entityValues[0].setDouble(4, a4);
		values.entityValues[0].setDouble(5, a5);
		values.entityValues[0].setDouble(6, a6);
	}
}
