/*
 * Records a time of day as hour and minute integers, a floating-point second, and a reference to a
 * zone that may be an instance of any entity type. Because primitives cannot be null,
 * Integer.MIN_VALUE marks an unset hour or minute, and NaN marks an unset second. The setters
 * store values as given, and the unsetters write these markers back. setAll and getAll map the
 * four attributes, in order, to positions 0 to 3 of slot 0.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.CEntity;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.EEntity;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity local_time.
 */
public class CLocal_time extends CEntity implements ELocal_time {
	public static final CEntity_definition definition = initEntityDefinition(CLocal_time.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);
	protected static final CExplicit_attribute a3$ = initExplicitAttribute(definition, 3);

	/**
	 * Both integer fields start unset, so a stored Integer.MIN_VALUE cannot be told apart from the
	 * unset state.
	 */
	protected int a0 = Integer.MIN_VALUE;
	protected int a1 = Integer.MIN_VALUE;
	/**
	 * NaN marks the unset second, so setting NaN through setSecond_component has the same effect
	 * as unsetSecond_component.
	 */
	protected double a2 = Double.NaN;
	protected Object a3;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		// The zone is the only reference among the four attributes, so it alone is compared with
		// the replaced instance.
		if (a3 == from) a3 = to;
	}

	//Attribute hour_component
	public boolean testHour_component(ELocal_time type) throws SdaiException {
		return test_integer(a0);
	}

	public int getHour_component(ELocal_time type) throws SdaiException {
		return get_integer(a0);
	}

	public void setHour_component(ELocal_time type, int value) throws SdaiException {
		// No range check is made: any int, for example 25 or -1, is stored as given.
		a0 = value;
	}

	public void unsetHour_component(ELocal_time type) throws SdaiException {
		a0 = Integer.MIN_VALUE;
	}

	public static EAttribute attributeHour_component(ELocal_time type) throws SdaiException {
		return a0$;
	}

	//Attribute minute_component
	public boolean testMinute_component(ELocal_time type) throws SdaiException {
		return test_integer(a1);
	}

	public int getMinute_component(ELocal_time type) throws SdaiException {
		return get_integer(a1);
	}

	public void setMinute_component(ELocal_time type, int value) throws SdaiException {
		// Like the hour, the minute is stored unchecked, so a value such as 75 is kept as is.
		a1 = value;
	}

	public void unsetMinute_component(ELocal_time type) throws SdaiException {
		a1 = Integer.MIN_VALUE;
	}

	public static EAttribute attributeMinute_component(ELocal_time type) throws SdaiException {
		return a1$;
	}

	//Attribute second_component
	public boolean testSecond_component(ELocal_time type) throws SdaiException {
		return test_double(a2);
	}

	public double getSecond_component(ELocal_time type) throws SdaiException {
		return get_double(a2);
	}

	public void setSecond_component(ELocal_time type, double value) throws SdaiException {
		// Fractions are kept, for example 30.5, and no range check is applied.
		a2 = value;
	}

	public void unsetSecond_component(ELocal_time type) throws SdaiException {
		a2 = Double.NaN;
	}

	public static EAttribute attributeSecond_component(ELocal_time type) throws SdaiException {
		return a2$;
	}

	//Attribute zone
	public boolean testZone(ELocal_time type) throws SdaiException {
		return test_instance(a3);
	}

	public EEntity getZone(ELocal_time type) throws SdaiException {
		return (EEntity)get_instance(a3);
	}

	public void setZone(ELocal_time type, EEntity value) throws SdaiException {
		// The parameter type is the base EEntity, so an instance of any entity is accepted as the
		// zone.
		a3 = set_instance(a3, value);
	}

	public void unsetZone(ELocal_time type) throws SdaiException {
		a3 = unset_instance(a3);
	}

	public static EAttribute attributeZone(ELocal_time type) throws SdaiException {
		return a3$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		// The markers written here match the field initialisers and the unset methods.
		if (values == null) {
			a0 = Integer.MIN_VALUE;
			a1 = Integer.MIN_VALUE;
			a2 = Double.NaN;
			a3 = unset_instance(a3);
			return;
		}
		a0 = values.entityValues[0].getInteger(0);
		a1 = values.entityValues[0].getInteger(1);
		// The second is read with getDouble, so its fractional part survives.
		a2 = values.entityValues[0].getDouble(2);
		a3 = values.entityValues[0].getInstance(3, this, a3$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		// Positions 0 to 3 mirror setAll, and the unset markers are written out as they are
		// stored.
		values.entityValues[0].setInteger(0, a0);
		values.entityValues[0].setInteger(1, a1);
		values.entityValues[0].setDouble(2, a2);
		values.entityValues[0].setInstance(3, a3);
	}
}
