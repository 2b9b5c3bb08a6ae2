/*
 * Stores a single integer, year_component, with Integer.MIN_VALUE as its unset marker, and serves
 * as the base that CCalendar_date extends. The accessors read, write and reset the field, and
 * setAll and getAll move it through slot 0 of a ComplexEntityValue.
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
 * The entity date.
 */
public class CDate extends CEntity implements EDate {
	public static final CEntity_definition definition = initEntityDefinition(CDate.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);

	/**
	 * Protected so CCalendar_date can load and store it under its own slot layout.
	 */
	protected int a0 = Integer.MIN_VALUE;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	/**
	 * Empty because the only attribute is an integer, which holds no instance references.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
	}

	//Attribute year_component
	public boolean testYear_component(EDate type) throws SdaiException {
		return test_integer(a0);
	}

	public int getYear_component(EDate type) throws SdaiException {
		return get_integer(a0);
	}

	public void setYear_component(EDate type, int value) throws SdaiException {
		a0 = value;
	}

	public void unsetYear_component(EDate type) throws SdaiException {
		a0 = Integer.MIN_VALUE;
	}

	public static EAttribute attributeYear_component(EDate type) throws SdaiException {
		return a0$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			// Null resets the year to Integer.MIN_VALUE, the same value unsetYear_component
			// writes.
			a0 = Integer.MIN_VALUE;
			return;
		}
		a0 = values.entityValues[0].getInteger(0);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setInteger(0, a0);
	}
}
