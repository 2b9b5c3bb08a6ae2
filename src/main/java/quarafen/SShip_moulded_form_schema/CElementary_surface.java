/*
 * Adds a position reference to the surface supertype and copies it, with the inherited a0, to and
 * from a ComplexEntityValue. The position is held in a1 as any EEntity and handled through the
 * instance helpers. Because the getter returns only EEntity, callers must cast it to the concrete
 * type they expect.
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
 * The entity elementary_surface, a subtype of surface.
 */
public class CElementary_surface extends CSurface implements EElementary_surface {
	public static final CEntity_definition definition = initEntityDefinition(CElementary_surface.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);

	protected Object a1;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		// The match is by identity only: an equal but distinct instance is left in place.
		if (a1 == from) a1 = to;
	}

	//Attribute position
	public boolean testPosition(EElementary_surface type) throws SdaiException {
		return test_instance(a1);
	}

	public EEntity getPosition(EElementary_surface type) throws SdaiException {
		return (EEntity)get_instance(a1);
	}

	public void setPosition(EElementary_surface type, EEntity value) throws SdaiException {
		// The old value is passed with the new one, and set_instance's result becomes a1.
		a1 = set_instance(a1, value);
	}

	public void unsetPosition(EElementary_surface type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributePosition(EElementary_surface type) throws SdaiException {
		return a1$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			a1 = unset_instance(a1);
			return;
		}
		// a0 comes from partial 2 and the position from slot 0 of partial 0; getAll mirrors this
		// layout.
		a0 = values.entityValues[2].getString(0);
		a1 = values.entityValues[0].getInstance(0, this, a1$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[2].setString(0, a0);
		values.entityValues[0].setInstance(0, a1);
	}
}
