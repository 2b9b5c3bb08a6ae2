/*
 * Holds two instance references for a curve subtype: a surface and a reference to a curve typed
 * only as EEntity. Each has test, get, set and unset accessors working on a1 and a2 through the
 * shared instance helpers. changeReferences redirects both after the inherited ones. setAll and
 * getAll move them, along with the inherited string, through fixed ComplexEntityValue slots.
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
 * The entity pcurve, a subtype of curve.
 */
public class CPcurve extends CCurve implements EPcurve {
	public static final CEntity_definition definition = initEntityDefinition(CPcurve.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);

	protected Object a1;
	/**
	 * Typed as a plain entity, so getReference_to_curve casts only to EEntity and any entity type
	 * can be stored.
	 */
	protected Object a2;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		// Both fields are checked by identity, so a single swap can update both when they point to
		// the same instance.
		if (a1 == from) a1 = to;
		if (a2 == from) a2 = to;
	}

	//Attribute basis_surface
	public boolean testBasis_surface(EPcurve type) throws SdaiException {
		return test_instance(a1);
	}

	public ESurface getBasis_surface(EPcurve type) throws SdaiException {
		return (ESurface)get_instance(a1);
	}

	public void setBasis_surface(EPcurve type, ESurface value) throws SdaiException {
		// The previous reference is passed to set_instance, and its result becomes the new field
		// value.
		a1 = set_instance(a1, value);
	}

	public void unsetBasis_surface(EPcurve type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributeBasis_surface(EPcurve type) throws SdaiException {
		return a1$;
	}

	//Attribute reference_to_curve
	public boolean testReference_to_curve(EPcurve type) throws SdaiException {
		return test_instance(a2);
	}

	public EEntity getReference_to_curve(EPcurve type) throws SdaiException {
		return (EEntity)get_instance(a2);
	}

	public void setReference_to_curve(EPcurve type, EEntity value) throws SdaiException {
		a2 = set_instance(a2, value);
	}

	public void unsetReference_to_curve(EPcurve type) throws SdaiException {
		a2 = unset_instance(a2);
	}

	public static EAttribute attributeReference_to_curve(EPcurve type) throws SdaiException {
		return a2$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			// The null branch resets the inherited string and unsets both references.
			a0 = null;
			a1 = unset_instance(a1);
			a2 = unset_instance(a2);
			return;
		}
		// Slot 3 holds the inherited string, and slot 2 holds the two references at positions 0
		// and 1; getAll writes them back in the same places.
		a0 = values.entityValues[3].getString(0);
		a1 = values.entityValues[2].getInstance(0, this, a1$);
		a2 = values.entityValues[2].getInstance(1, this, a2$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[3].setString(0, a0);
		values.entityValues[2].setInstance(0, a1);
		values.entityValues[2].setInstance(1, a2);
	}
}
