/*
 * Gives a date and time assignment an items aggregate of date_and_time_item at attribute index 2,
 * after the inherited reference fields a0 and a1. Callers create the list with createItems and
 * then fetch it with getItems, which fails while the list is absent. Inherited attributes map to
 * entityValues[1] and the own aggregate maps to slot 0 of entityValues[0]; setAll and getAll must
 * keep this layout in step.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.CAggregate;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity applied_date_and_time_assignment, a subtype of date_and_time_assignment.
 */
public class CApplied_date_and_time_assignment extends CDate_and_time_assignment implements EApplied_date_and_time_assignment {
	public static final CEntity_definition definition = initEntityDefinition(CApplied_date_and_time_assignment.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);

	protected ADate_and_time_item a2;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		// The superclass handles a0 and a1 first; then members of the aggregate that match from
		// are replaced with to.
		changeReferencesAggregate(a2, from, to);
	}

	//Attribute items
	public boolean testItems(EApplied_date_and_time_assignment type) throws SdaiException {
		return test_aggregate(a2);
	}

	public ADate_and_time_item getItems(EApplied_date_and_time_assignment type) throws SdaiException {
		// Raises SdaiException 430 when the aggregate field is still null, so a missing list is
		// reported rather than returned as null.
		if (a2 == null)
			throw new SdaiException(430);
		return a2;
	}

	public ADate_and_time_item createItems(EApplied_date_and_time_assignment type) throws SdaiException {
		a2 = (ADate_and_time_item)create_aggregate_class(a2, a2$, ADate_and_time_item.class, 0);
		return a2;
	}

	public void unsetItems(EApplied_date_and_time_assignment type) throws SdaiException {
		unset_aggregate(a2);
		a2 = null;
	}

	public static EAttribute attributeItems(EApplied_date_and_time_assignment type) throws SdaiException {
		return a2$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = unset_instance(a0);
			a1 = unset_instance(a1);
			// The aggregate's own unsetAll runs only for a CAggregate, and the field becomes null
			// regardless.
			if (a2 instanceof CAggregate) a2.unsetAll();
			a2 = null;
			return;
		}
		// The inherited references come from entityValues[1] slots 0 and 1, while the aggregate
		// comes from entityValues[0] slot 0.
		a0 = values.entityValues[1].getInstance(0, this, a0$);
		a1 = values.entityValues[1].getInstance(1, this, a1$);
		a2 = (ADate_and_time_item)values.entityValues[0].getInstanceAggregate(0, a2$, this);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[1].setInstance(0, a0);
		values.entityValues[1].setInstance(1, a1);
		values.entityValues[0].setInstanceAggregate(0, a2);
	}
}
