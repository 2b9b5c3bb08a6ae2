/*
 * Marks an executed_action as its own entity type without adding any attributes. It therefore only
 * reports its own definition and repeats the field copy for the three fields it inherits.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity executed_action, a subtype of action.
 */
public class CExecuted_action extends CAction implements EExecuted_action {
	public static final CEntity_definition definition = initEntityDefinition(CExecuted_action.class, SShip_moulded_form_schema.ss);

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		// A null value set nulls the first two fields directly and unsets the reference through
		// unset_instance.
		if (values == null) {
			a0 = null;
			a1 = null;
			a2 = unset_instance(a2);
			return;
		}
		// All three inherited fields sit in partial 0, in slots 0 to 2, and getAll writes them
		// back to the same slots.
		a0 = values.entityValues[0].getString(0);
		a1 = values.entityValues[0].getString(1);
		a2 = values.entityValues[0].getInstance(2, this, a2$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setString(0, a0);
		values.entityValues[0].setString(1, a1);
		values.entityValues[0].setInstance(2, a2);
	}
}
