/*
 * Stores the elements aggregate of a derived_unit and exposes it through test, get, create and
 * unset accessors. The aggregate comes into being only through createElements or through setAll
 * reading it from a ComplexEntityValue; until then getElements throws. setAll and getAll move the
 * aggregate through slot 0 of entityValues[0], and changeReferences passes reference swaps on into
 * the aggregate.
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
 * The entity derived_unit.
 */
public class CDerived_unit extends CEntity implements EDerived_unit {
	public static final CEntity_definition definition = initEntityDefinition(CDerived_unit.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);

	protected ADerived_unit_element a0;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		changeReferencesAggregate(a0, from, to);
	}

	//Attribute elements
	public boolean testElements(EDerived_unit type) throws SdaiException {
		return test_aggregate(a0);
	}

	public ADerived_unit_element getElements(EDerived_unit type) throws SdaiException {
		// A null field means the aggregate was never created or was unset, so the getter raises
		// error 430 instead of returning null.
		if (a0 == null)
			throw new SdaiException(430);
		return a0;
	}

	public ADerived_unit_element createElements(EDerived_unit type) throws SdaiException {
		// The current aggregate is handed to the helper together with attribute a0$, and whatever
		// comes back becomes both the new field value and the return value.
		a0 = (ADerived_unit_element)create_aggregate_class(a0, a0$, ADerived_unit_element.class, 0);
		return a0;
	}

	public void unsetElements(EDerived_unit type) throws SdaiException {
		// The aggregate is unset through the helper before the field is dropped, so getElements
		// throws 430 until createElements runs again.
		unset_aggregate(a0);
		a0 = null;
	}

	public static EAttribute attributeElements(EDerived_unit type) throws SdaiException {
		return a0$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			// With no values, an existing aggregate is emptied via unsetAll before the reference
			// is cleared.
			if (a0 instanceof CAggregate) a0.unsetAll();
			a0 = null;
			return;
		}
		a0 = (ADerived_unit_element)values.entityValues[0].getInstanceAggregate(0, a0$, this);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setInstanceAggregate(0, a0);
	}
}
