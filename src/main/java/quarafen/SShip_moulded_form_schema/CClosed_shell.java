/*
 * Adds no attributes to a connected face set. It only supplies its own definition and a slot
 * mapping for the inherited a0 and face aggregate a1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.CAggregate;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity closed_shell, a subtype of connected_face_set.
 */
public class CClosed_shell extends CConnected_face_set implements EClosed_shell {
	public static final CEntity_definition definition = initEntityDefinition(CClosed_shell.class, SShip_moulded_form_schema.ss);

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			if (a1 instanceof CAggregate) a1.unsetAll();
			a1 = null;
			return;
		}
		// The inherited fields come from slots 2 and 1 here, not the 1 and 0 that
		// CConnected_face_set uses, so each subtype must keep its own mapping in step with its
		// getAll.
		a0 = values.entityValues[2].getString(0);
		a1 = (AFace)values.entityValues[1].getInstanceAggregate(0, a1$, this);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[2].setString(0, a0);
		values.entityValues[1].setInstanceAggregate(0, a1);
	}
}
