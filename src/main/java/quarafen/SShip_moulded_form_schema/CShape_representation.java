/*
 * A subtype of the representation entity that adds no attributes. It reuses the name, items and
 * context fields inherited from CRepresentation, reports its own entity definition, and repeats
 * the parent's setAll and getAll with the same slot 0 positions.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.CAggregate;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity shape_representation, a subtype of representation.
 */
public class CShape_representation extends CRepresentation implements EShape_representation {
	public static final CEntity_definition definition = initEntityDefinition(CShape_representation.class, SShip_moulded_form_schema.ss);

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		// Delegates entirely to the parent, which redirects references in the items aggregate and
		// in the context field.
		super.changeReferences(from, to);
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		// As in the parent, a null value set clears all three fields, calling unsetAll on a
		// CAggregate items aggregate before dropping it.
		if (values == null) {
			a0 = null;
			if (a1 instanceof CAggregate) a1.unsetAll();
			a1 = null;
			a2 = unset_instance(a2);
			return;
		}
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
