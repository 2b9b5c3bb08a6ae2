/*
 * Adds day and month integers to the year held by CDate, using the same test/get/set/unset
 * accessor pattern with Integer.MIN_VALUE as the unset marker. setAll and getAll move the
 * inherited year and the two own fields together through a ComplexEntityValue. The slot mapping
 * here replaces CDate's rather than extending it.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity calendar_date, a subtype of date.
 */
public class CCalendar_date extends CDate implements ECalendar_date {
	public static final CEntity_definition definition = initEntityDefinition(CCalendar_date.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);

	/**
	 * Both fields start at Integer.MIN_VALUE, the unset marker that unset and setAll(null) also
	 * write; the setters store any int unchecked.
	 */
	protected int a1 = Integer.MIN_VALUE;
	protected int a2 = Integer.MIN_VALUE;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	/**
	 * Adds nothing to the inherited version because day and month are plain integers that hold no
	 * instance references.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
	}

	//Attribute day_component
	public boolean testDay_component(ECalendar_date type) throws SdaiException {
		return test_integer(a1);
	}

	public int getDay_component(ECalendar_date type) throws SdaiException {
		return get_integer(a1);
	}

	public void setDay_component(ECalendar_date type, int value) throws SdaiException {
		a1 = value;
	}

	public void unsetDay_component(ECalendar_date type) throws SdaiException {
		a1 = Integer.MIN_VALUE;
	}

	public static EAttribute attributeDay_component(ECalendar_date type) throws SdaiException {
		return a1$;
	}

	//Attribute month_component
	public boolean testMonth_component(ECalendar_date type) throws SdaiException {
		return test_integer(a2);
	}

	public int getMonth_component(ECalendar_date type) throws SdaiException {
		return get_integer(a2);
	}

	public void setMonth_component(ECalendar_date type, int value) throws SdaiException {
		a2 = value;
	}

	public void unsetMonth_component(ECalendar_date type) throws SdaiException {
		a2 = Integer.MIN_VALUE;
	}

	public static EAttribute attributeMonth_component(ECalendar_date type) throws SdaiException {
		return a2$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		// Null resets the year as well as day and month, because this override does not call
		// CDate.setAll.
		if (values == null) {
			a0 = Integer.MIN_VALUE;
			a1 = Integer.MIN_VALUE;
			a2 = Integer.MIN_VALUE;
			return;
		}
		// The year sits in slot 1 here, while CDate on its own reads it from slot 0. This entity's
		// own day and month occupy slot 0 at positions 0 and 1.
		a0 = values.entityValues[1].getInteger(0);
		a1 = values.entityValues[0].getInteger(0);
		a2 = values.entityValues[0].getInteger(1);
	}

	/**
	 * Mirrors setAll with the same slots and positions, so the values round trip.
	 */
	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[1].setInteger(0, a0);
		values.entityValues[0].setInteger(0, a1);
		values.entityValues[0].setInteger(1, a2);
	}
}
