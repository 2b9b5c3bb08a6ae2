/*
 * Links the vertex entity to its dictionary definition and copies the inherited a0 to and from
 * slot 0 of a complex entity value. It adds no attributes of its own and hands reference
 * replacement to the superclass.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity vertex, a subtype of topological_representation_item.
 */
public class CVertex extends CRepresentation_item implements EVertex {
	public static final CEntity_definition definition = initEntityDefinition(CVertex.class, SShip_moulded_form_schema.ss);

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
	}

	/**
	 * A null value set does not read anything; it clears a0 so the instance is left empty.
	 */
	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			return;
		}
		a0 = values.entityValues[0].getString(0);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setString(0, a0);
	}
}
