/*
 * Keeps a derived_unit_element's unit reference and numeric exponent, with paired accessors for
 * each and bulk copy through setAll and getAll. The unit is held as a plain Object so
 * changeReferences can swap it by identity when the referenced instance is replaced. The exponent
 * uses Double.NaN as its unset marker: it starts as NaN, and both unsetExponent and a null setAll
 * write NaN, while setExponent stores its argument directly.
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
 * The entity derived_unit_element.
 */
public class CDerived_unit_element extends CEntity implements EDerived_unit_element {
	public static final CEntity_definition definition = initEntityDefinition(CDerived_unit_element.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);

	protected Object a0;
	/**
	 * NaN stands for the not-set state, so setExponent(type, Double.NaN) leaves the field exactly
	 * as unsetExponent would.
	 */
	protected double a1 = Double.NaN;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		// Identity comparison: only a field holding exactly the from object is replaced.
		if (a0 == from) a0 = to;
	}

	//Attribute unit
	public boolean testUnit(EDerived_unit_element type) throws SdaiException {
		return test_instance(a0);
	}

	public ENamed_unit getUnit(EDerived_unit_element type) throws SdaiException {
		return (ENamed_unit)get_instance(a0);
	}

	public void setUnit(EDerived_unit_element type, ENamed_unit value) throws SdaiException {
		a0 = set_instance(a0, value);
	}

	public void unsetUnit(EDerived_unit_element type) throws SdaiException {
		a0 = unset_instance(a0);
	}

	public static EAttribute attributeUnit(EDerived_unit_element type) throws SdaiException {
		return a0$;
	}

	//Attribute exponent
	public boolean testExponent(EDerived_unit_element type) throws SdaiException {
		return test_double(a1);
	}

	public double getExponent(EDerived_unit_element type) throws SdaiException {
		return get_double(a1);
	}

	public void setExponent(EDerived_unit_element type, double value) throws SdaiException {
		a1 = value;
	}

	public void unsetExponent(EDerived_unit_element type) throws SdaiException {
		a1 = Double.NaN;
	}

	public static EAttribute attributeExponent(EDerived_unit_element type) throws SdaiException {
		return a1$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = unset_instance(a0);
			a1 = Double.NaN;
			return;
		}
		// Slot 0 holds the unit and slot 1 the exponent, the same order getAll writes, so getAll
		// followed by setAll round-trips both fields.
		a0 = values.entityValues[0].getInstance(0, this, a0$);
		a1 = values.entityValues[0].getDouble(1);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setInstance(0, a0);
		values.entityValues[0].setDouble(1, a1);
	}
}
