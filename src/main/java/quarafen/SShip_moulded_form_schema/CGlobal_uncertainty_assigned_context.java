/*
 * Adds the uncertainty aggregate to a representation context and manages how that aggregate is
 * created and cleared. The field stays null until createUncertainty builds the aggregate or setAll
 * loads it. While it is null, getUncertainty throws SdaiException 430 instead of returning it.
 * setAll and getAll exchange the two inherited strings through slot 1 and the aggregate through
 * slot 0 of a ComplexEntityValue.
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
 * The entity global_uncertainty_assigned_context, a subtype of representation_context.
 */
public class CGlobal_uncertainty_assigned_context extends CRepresentation_context implements EGlobal_uncertainty_assigned_context {
	public static final CEntity_definition definition = initEntityDefinition(CGlobal_uncertainty_assigned_context.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);

	/**
	 * Null means no aggregate exists, and every member below checks for or restores that state.
	 */
	protected AUncertainty_measure_with_unit a2;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		// References held inside the aggregate are redirected as well, after the supertype has
		// handled its own attributes.
		changeReferencesAggregate(a2, from, to);
	}

	//Attribute uncertainty
	public boolean testUncertainty(EGlobal_uncertainty_assigned_context type) throws SdaiException {
		return test_aggregate(a2);
	}

	public AUncertainty_measure_with_unit getUncertainty(EGlobal_uncertainty_assigned_context type) throws SdaiException {
		if (a2 == null)
			throw new SdaiException(430);
		return a2;
	}

	public AUncertainty_measure_with_unit createUncertainty(EGlobal_uncertainty_assigned_context type) throws SdaiException {
		// The current aggregate is passed to the helper, and whatever the helper returns replaces
		// the field.
		a2 = (AUncertainty_measure_with_unit)create_aggregate_class(a2, a2$, AUncertainty_measure_with_unit.class, 0);
		return a2;
	}

	public void unsetUncertainty(EGlobal_uncertainty_assigned_context type) throws SdaiException {
		// The aggregate is released through unset_aggregate before the field drops it, so
		// getUncertainty throws 430 afterwards.
		unset_aggregate(a2);
		a2 = null;
	}

	public static EAttribute attributeUncertainty(EGlobal_uncertainty_assigned_context type) throws SdaiException {
		return a2$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			a1 = null;
			// The instanceof test also skips the call when the field is null, since null is never
			// an instance of anything.
			if (a2 instanceof CAggregate) a2.unsetAll();
			a2 = null;
			return;
		}
		a0 = values.entityValues[1].getString(0);
		a1 = values.entityValues[1].getString(1);
		// The aggregate is read with this instance and its descriptor, so the result is tied to
		// this owner.
		a2 = (AUncertainty_measure_with_unit)values.entityValues[0].getInstanceAggregate(0, a2$, this);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[1].setString(0, a0);
		values.entityValues[1].setString(1, a1);
		values.entityValues[0].setInstanceAggregate(0, a2);
	}
}
