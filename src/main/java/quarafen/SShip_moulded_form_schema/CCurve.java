/*
 * Adds no attributes to its representation item superclass. It supplies the curve definition and
 * maps the inherited a0 to slot 2 of a ComplexEntityValue, a slot that CConic and CCurve_replica
 * move to 3.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity curve, a subtype of geometric_representation_item.
 */
public class CCurve extends CRepresentation_item implements ECurve {
	public static final CEntity_definition definition = initEntityDefinition(CCurve.class, SShip_moulded_form_schema.ss);

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			return;
		}
		// Slot 2 holds the inherited a0 in this entity's layout; getAll writes back to the same
		// slot.
		a0 = values.entityValues[2].getString(0);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[2].setString(0, a0);
	}
}
