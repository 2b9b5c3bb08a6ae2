/*
 * Marks a face bound as the outer one without adding any attributes. It reports its own definition
 * and repeats face_bound's field copy, but reads a0 from partial 2 instead of partial 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity face_outer_bound, a subtype of face_bound.
 */
public class CFace_outer_bound extends CFace_bound implements EFace_outer_bound {
	public static final CEntity_definition definition = initEntityDefinition(CFace_outer_bound.class, SShip_moulded_form_schema.ss);

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			a1 = unset_instance(a1);
			a2 = 0;
			return;
		}
		// The bound and orientation stay in slots 0 and 1 of partial 0; only a0's partial moves,
		// and getAll writes to the same places.
		a0 = values.entityValues[2].getString(0);
		a1 = values.entityValues[0].getInstance(0, this, a1$);
		a2 = values.entityValues[0].getBoolean(1);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[2].setString(0, a0);
		values.entityValues[0].setInstance(0, a1);
		values.entityValues[0].setBoolean(1, a2);
	}
}
