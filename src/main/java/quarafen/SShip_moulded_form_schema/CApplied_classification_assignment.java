/*
 * Adds an items aggregate, at attribute index 2, to a classification assignment whose reference
 * attributes a0 and a1 come from the superclass. The aggregate is not created with the instance,
 * so createItems must run before getItems; the example does this before it adds a document with
 * addUnordered. The complex value keeps this subtype's own attribute in entityValues[0] and the
 * inherited ones in entityValues[1], and setAll and getAll follow that split.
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
 * The entity applied_classification_assignment, a subtype of classification_assignment.
 */
public class CApplied_classification_assignment extends CClassification_assignment implements EApplied_classification_assignment {
	public static final CEntity_definition definition = initEntityDefinition(CApplied_classification_assignment.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);

	protected AClassification_item a2;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		// After the superclass redirects a0 and a1, any member of the items aggregate equal to
		// from is redirected as well.
		changeReferencesAggregate(a2, from, to);
	}

	//Attribute items
	public boolean testItems(EApplied_classification_assignment type) throws SdaiException {
		return test_aggregate(a2);
	}

	public AClassification_item getItems(EApplied_classification_assignment type) throws SdaiException {
		// When no aggregate has been created yet, this throws SdaiException 430 instead of
		// returning null.
		if (a2 == null)
			throw new SdaiException(430);
		return a2;
	}

	public AClassification_item createItems(EApplied_classification_assignment type) throws SdaiException {
		a2 = (AClassification_item)create_aggregate_class(a2, a2$, AClassification_item.class, 0);
		return a2;
	}

	public void unsetItems(EApplied_classification_assignment type) throws SdaiException {
		unset_aggregate(a2);
		a2 = null;
	}

	public static EAttribute attributeItems(EApplied_classification_assignment type) throws SdaiException {
		return a2$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = unset_instance(a0);
			a1 = unset_instance(a1);
			// unsetAll is called only when the aggregate is a CAggregate; the field is cleared in
			// either case.
			if (a2 instanceof CAggregate) a2.unsetAll();
			a2 = null;
			return;
		}
		a0 = values.entityValues[1].getInstance(0, this, a0$);
		a1 = values.entityValues[1].getInstance(1, this, a1$);
		a2 = (AClassification_item)values.entityValues[0].getInstanceAggregate(0, a2$, this);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[1].setInstance(0, a0);
		values.entityValues[1].setInstance(1, a1);
		values.entityValues[0].setInstanceAggregate(0, a2);
	}
}
