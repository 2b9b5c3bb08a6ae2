/*
 * Holds a set of faces, cfs_faces, as an aggregate that is created on demand and owned by the
 * instance; CClosed_shell reuses the field and its descriptor. The accessors test, read, create
 * and unset it, and reading throws when it was never created. setAll and getAll map a0 and the
 * faces to slots 1 and 0 of a ComplexEntityValue.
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
 * The entity connected_face_set, a subtype of topological_representation_item.
 */
public class CConnected_face_set extends CRepresentation_item implements EConnected_face_set {
	public static final CEntity_definition definition = initEntityDefinition(CConnected_face_set.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);

	/**
	 * Protected so subclasses read and replace the same aggregate; null means no aggregate exists.
	 */
	protected AFace a1;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		changeReferencesAggregate(a1, from, to);
	}

	//Attribute cfs_faces
	public boolean testCfs_faces(EConnected_face_set type) throws SdaiException {
		return test_aggregate(a1);
	}

	public AFace getCfs_faces(EConnected_face_set type) throws SdaiException {
		// Throws SdaiException 430 when a1 is null, rather than returning an empty aggregate.
		if (a1 == null)
			throw new SdaiException(430);
		return a1;
	}

	public AFace createCfs_faces(EConnected_face_set type) throws SdaiException {
		a1 = (AFace)create_aggregate_class(a1, a1$, AFace.class, 0);
		return a1;
	}

	public void unsetCfs_faces(EConnected_face_set type) throws SdaiException {
		unset_aggregate(a1);
		a1 = null;
	}

	public static EAttribute attributeCfs_faces(EConnected_face_set type) throws SdaiException {
		return a1$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			// The aggregate is emptied before the reference is dropped, and instanceof also guards
			// against null.
			if (a1 instanceof CAggregate) a1.unsetAll();
			a1 = null;
			return;
		}
		a0 = values.entityValues[1].getString(0);
		a1 = (AFace)values.entityValues[0].getInstanceAggregate(0, a1$, this);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[1].setString(0, a0);
		values.entityValues[0].setInstanceAggregate(0, a1);
	}
}
