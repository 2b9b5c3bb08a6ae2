/*
 * Holds one representation's three explicit attributes: a name string, an aggregate of
 * representation items and a reference to a representation context, each with test/get/set/unset
 * accessors. Static attribute descriptors a0$ to a2$ are bound to the entity definition when the
 * class loads, and the static attributeX methods return them. setAll and getAll copy the three
 * fields from and to slot 0 of a ComplexEntityValue, using the same positions in both directions.
 * changeReferences swaps a replaced instance inside the items aggregate and in the context
 * reference.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.CAggregate;
import quarafen.lang.CEntity;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity representation.
 */
public class CRepresentation extends CEntity implements ERepresentation {
	/**
	 * Built once when the class loads, from this class and the schema's ss object, and returned by
	 * getInstanceType. The subclass CShape_representation declares its own field of the same name
	 * and overrides getInstanceType, so each class reports its own definition.
	 */
	public static final CEntity_definition definition = initEntityDefinition(CRepresentation.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);

	protected String a0;
	protected ARepresentation_item a1;
	protected Object a2;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		changeReferencesAggregate(a1, from, to);
		if (a2 == from) a2 = to;
	}

	//Attribute name
	public boolean testName(ERepresentation type) throws SdaiException {
		return test_string(a0);
	}

	public String getName(ERepresentation type) throws SdaiException {
		return get_string(a0);
	}

	public void setName(ERepresentation type, String value) throws SdaiException {
		a0 = set_string(value);
	}

	public void unsetName(ERepresentation type) throws SdaiException {
		a0 = unset_string();
	}

	public static EAttribute attributeName(ERepresentation type) throws SdaiException {
		return a0$;
	}

	//Attribute items
	public boolean testItems(ERepresentation type) throws SdaiException {
		return test_aggregate(a1);
	}

	/**
	 * This getter does not go through a helper. A null field, because createItems was never called
	 * or unsetItems ran, raises SdaiException with code 430 instead of yielding an empty
	 * aggregate.
	 */
	public ARepresentation_item getItems(ERepresentation type) throws SdaiException {
		if (a1 == null)
			throw new SdaiException(430);
		return a1;
	}

	public ARepresentation_item createItems(ERepresentation type) throws SdaiException {
		// create_aggregate_class is passed the current aggregate, the descriptor and the element
		// class, and its result replaces a1. Callers should therefore work with the aggregate this
		// method returns.
		a1 = (ARepresentation_item)create_aggregate_class(a1, a1$, ARepresentation_item.class, 0);
		return a1;
	}

	public void unsetItems(ERepresentation type) throws SdaiException {
		// The aggregate goes to unset_aggregate before the field is nulled, so a later getItems
		// throws until createItems is called again.
		unset_aggregate(a1);
		a1 = null;
	}

	public static EAttribute attributeItems(ERepresentation type) throws SdaiException {
		return a1$;
	}

	//Attribute context_of_items
	public boolean testContext_of_items(ERepresentation type) throws SdaiException {
		return test_instance(a2);
	}

	public ERepresentation_context getContext_of_items(ERepresentation type) throws SdaiException {
		return (ERepresentation_context)get_instance(a2);
	}

	public void setContext_of_items(ERepresentation type, ERepresentation_context value) throws SdaiException {
		a2 = set_instance(a2, value);
	}

	public void unsetContext_of_items(ERepresentation type) throws SdaiException {
		a2 = unset_instance(a2);
	}

	public static EAttribute attributeContext_of_items(ERepresentation type) throws SdaiException {
		return a2$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			// The instanceof check does two jobs: it calls unsetAll only on a CAggregate
			// implementation, and it skips a null field.
			if (a1 instanceof CAggregate) a1.unsetAll();
			a1 = null;
			a2 = unset_instance(a2);
			return;
		}
		// Positions 0, 1 and 2 within slot 0 must stay in step with getAll, so that a value
		// written out and read back lands in the same fields.
		a0 = values.entityValues[0].getString(0);
		a1 = (ARepresentation_item)values.entityValues[0].getInstanceAggregate(1, a1$, this);
		a2 = values.entityValues[0].getInstance(2, this, a2$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setString(0, a0);
		values.entityValues[0].setInstanceAggregate(1, a1);
		values.entityValues[0].setInstance(2, a2);
	}
}
