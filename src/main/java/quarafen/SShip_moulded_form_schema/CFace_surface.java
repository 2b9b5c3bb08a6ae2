/*
 * Extends a face with a surface reference in a2 and a same_sense logical code in a3, on top of the
 * bounds aggregate and a0 that come from its supertypes. The reference uses the instance helpers,
 * and same_sense uses the same 2, 1, 0 coding as face_bound's orientation. setAll and getAll
 * spread the four fields over three partial values, so those indexes must change together if the
 * partial layout changes.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CDerived_attribute;
import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.CAggregate;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * A face whose geometry is a surface; advanced_face restricts it.
 */
public class CFace_surface extends CFace implements EFace_surface {
	public static final CEntity_definition definition = initEntityDefinition(CFace_surface.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);
	protected static final CExplicit_attribute a3$ = initExplicitAttribute(definition, 3);
	protected static final CDerived_attribute d0$ = initDerivedAttribute(definition, 0);

	protected Object a2;
	protected int a3;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		// Only a2 needs checking here, because the supertype's changeReferences already handles
		// the bounds aggregate.
		if (a2 == from) a2 = to;
	}

	//Attribute face_geometry
	public boolean testFace_geometry(EFace_surface type) throws SdaiException {
		return test_instance(a2);
	}

	public ESurface getFace_geometry(EFace_surface type) throws SdaiException {
		return (ESurface)get_instance(a2);
	}

	public void setFace_geometry(EFace_surface type, ESurface value) throws SdaiException {
		// The old surface reference is passed with the new one, and the helper's result is kept.
		a2 = set_instance(a2, value);
	}

	public void unsetFace_geometry(EFace_surface type) throws SdaiException {
		a2 = unset_instance(a2);
	}

	public static EAttribute attributeFace_geometry(EFace_surface type) throws SdaiException {
		return a2$;
	}

	//Attribute same_sense
	public boolean testSame_sense(EFace_surface type) throws SdaiException {
		return test_logical(a3);
	}

	public boolean getSame_sense(EFace_surface type) throws SdaiException {
		// True only for a stored 2; for example, after setSame_sense(true) a3 is 2 and this
		// returns true.
		return get_logical(a3) == 2;
	}

	public void setSame_sense(EFace_surface type, boolean value) throws SdaiException {
		a3 = value ? 2 : 1;
	}

	public void unsetSame_sense(EFace_surface type) throws SdaiException {
		a3 = 0;
	}

	public static EAttribute attributeSame_sense(EFace_surface type) throws SdaiException {
		return a3$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			// The bounds are emptied before being dropped; then the surface reference is unset and
			// the logical code is reset to 0.
			if (a1 instanceof CAggregate) a1.unsetAll();
			a1 = null;
			a2 = unset_instance(a2);
			a3 = 0;
			return;
		}
		// a0 comes from partial 3, the bounds from partial 0, and the surface and same_sense from
		// slots 0 and 1 of partial 1.
		a0 = values.entityValues[3].getString(0);
		a1 = (AFace_bound)values.entityValues[0].getInstanceAggregate(0, a1$, this);
		a2 = values.entityValues[1].getInstance(0, this, a2$);
		a3 = values.entityValues[1].getBoolean(1);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[3].setString(0, a0);
		values.entityValues[0].setInstanceAggregate(0, a1);
		values.entityValues[1].setInstance(0, a2);
		values.entityValues[1].setBoolean(1, a3);
	}
}
