/*
 * Keeps a face's bounds as an AFace_bound aggregate in a1, and copies it together with the
 * inherited a0 to and from a ComplexEntityValue. The aggregate must be made with createBounds
 * before getBounds can return it. unsetBounds releases the aggregate and leaves a1 null.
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
 * The entity face, a subtype of topological_representation_item.
 */
public class CFace extends CRepresentation_item implements EFace {
	public static final CEntity_definition definition = initEntityDefinition(CFace.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);

	protected AFace_bound a1;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		// After the supertype's fields are handled, each element of the bounds aggregate is
		// checked for the replaced instance.
		changeReferencesAggregate(a1, from, to);
	}

	//Attribute bounds
	public boolean testBounds(EFace type) throws SdaiException {
		return test_aggregate(a1);
	}

	public AFace_bound getBounds(EFace type) throws SdaiException {
		// Throws code 430 when the bounds were never created or have been unset.
		if (a1 == null)
			throw new SdaiException(430);
		return a1;
	}

	public AFace_bound createBounds(EFace type) throws SdaiException {
		// The current aggregate is passed in, and the returned one becomes a1.
		a1 = (AFace_bound)create_aggregate_class(a1, a1$, AFace_bound.class, 0);
		return a1;
	}

	public void unsetBounds(EFace type) throws SdaiException {
		unset_aggregate(a1);
		a1 = null;
	}

	public static EAttribute attributeBounds(EFace type) throws SdaiException {
		return a1$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			// The aggregate is emptied before it is dropped; a null a1 fails the instanceof test,
			// so no call is made.
			if (a1 instanceof CAggregate) a1.unsetAll();
			a1 = null;
			return;
		}
		// Here a0 comes from partial 1, unlike the face_surface subtype, which reads it from
		// partial 3.
		a0 = values.entityValues[1].getString(0);
		a1 = (AFace_bound)values.entityValues[0].getInstanceAggregate(0, a1$, this);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[1].setString(0, a0);
		values.entityValues[0].setInstanceAggregate(0, a1);
	}
}
