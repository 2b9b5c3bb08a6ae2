/*
 * Stores a face_bound's bounding item, which may be any EEntity, in a1 and its orientation as an
 * int logical code in a2. Both are copied, together with the inherited a0, to and from a
 * ComplexEntityValue. The reference goes through the instance helpers, while the orientation is
 * coded by hand: 2 for true, 1 for false and 0 for unset. face_outer_bound reuses these fields and
 * accessors and changes only which partial holds a0.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.EEntity;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity face_bound, a subtype of topological_representation_item.
 */
public class CFace_bound extends CRepresentation_item implements EFace_bound {
	public static final CEntity_definition definition = initEntityDefinition(CFace_bound.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);

	protected Object a1;
	/**
	 * Orientation code; the boolean getter treats only the value 2 as true.
	 */
	protected int a2;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		// Identity comparison only, applied after the supertype's redirection.
		if (a1 == from) a1 = to;
	}

	//Attribute bound
	public boolean testBound(EFace_bound type) throws SdaiException {
		return test_instance(a1);
	}

	public EEntity getBound(EFace_bound type) throws SdaiException {
		return (EEntity)get_instance(a1);
	}

	public void setBound(EFace_bound type, EEntity value) throws SdaiException {
		a1 = set_instance(a1, value);
	}

	public void unsetBound(EFace_bound type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributeBound(EFace_bound type) throws SdaiException {
		return a1$;
	}

	//Attribute orientation
	public boolean testOrientation(EFace_bound type) throws SdaiException {
		return test_logical(a2);
	}

	public boolean getOrientation(EFace_bound type) throws SdaiException {
		// Setting the orientation to false stores 1, so this comparison returns false; only a
		// stored 2 returns true.
		return get_logical(a2) == 2;
	}

	public void setOrientation(EFace_bound type, boolean value) throws SdaiException {
		a2 = value ? 2 : 1;
	}

	public void unsetOrientation(EFace_bound type) throws SdaiException {
		// Zero marks the attribute as unset, the same value a null setAll leaves.
		a2 = 0;
	}

	public static EAttribute attributeOrientation(EFace_bound type) throws SdaiException {
		return a2$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			a1 = unset_instance(a1);
			a2 = 0;
			return;
		}
		// a0 comes from partial 1, and the bound and orientation from slots 0 and 1 of partial 0.
		a0 = values.entityValues[1].getString(0);
		a1 = values.entityValues[0].getInstance(0, this, a1$);
		a2 = values.entityValues[0].getBoolean(1);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[1].setString(0, a0);
		values.entityValues[0].setInstance(0, a1);
		values.entityValues[0].setBoolean(1, a2);
	}
}
