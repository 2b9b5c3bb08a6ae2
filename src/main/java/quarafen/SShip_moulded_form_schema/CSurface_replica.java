/*
 * A surface replica entity extending CSurface with two references: a parent surface, and a
 * transformation given as any entity instance. Each has test/get/set/unset accessors built on the
 * base instance helpers. In both setAll and getAll, the inherited name is exchanged at slot 1,
 * position 0 of a ComplexEntityValue, and the two references at slot 3, positions 0 and 1.
 * changeReferences runs CSurface's version before redirecting its own two fields.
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
 * The entity surface_replica, a subtype of surface.
 */
public class CSurface_replica extends CSurface implements ESurface_replica {
	public static final CEntity_definition definition = initEntityDefinition(CSurface_replica.class, SShip_moulded_form_schema.ss);

	/**
	 * These descriptors are bound to this class's own definition at indices 1 and 2, after the
	 * inherited name at index 0.
	 */
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);

	protected Object a1;
	protected Object a2;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		// Each field is compared by identity with from, so only exact references to the replaced
		// instance are switched to the new one.
		if (a1 == from) a1 = to;
		if (a2 == from) a2 = to;
	}

	//Attribute parent_surface
	public boolean testParent_surface(ESurface_replica type) throws SdaiException {
		return test_instance(a1);
	}

	public ESurface getParent_surface(ESurface_replica type) throws SdaiException {
		return (ESurface)get_instance(a1);
	}

	public void setParent_surface(ESurface_replica type, ESurface value) throws SdaiException {
		a1 = set_instance(a1, value);
	}

	public void unsetParent_surface(ESurface_replica type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributeParent_surface(ESurface_replica type) throws SdaiException {
		return a1$;
	}

	//Attribute transformation
	public boolean testTransformation(ESurface_replica type) throws SdaiException {
		return test_instance(a2);
	}

	public EEntity getTransformation(ESurface_replica type) throws SdaiException {
		return (EEntity)get_instance(a2);
	}

	public void setTransformation(ESurface_replica type, EEntity value) throws SdaiException {
		a2 = set_instance(a2, value);
	}

	public void unsetTransformation(ESurface_replica type) throws SdaiException {
		a2 = unset_instance(a2);
	}

	public static EAttribute attributeTransformation(ESurface_replica type) throws SdaiException {
		return a2$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		// A null value set clears the name and releases both references through unset_instance.
		if (values == null) {
			a0 = null;
			a1 = unset_instance(a1);
			a2 = unset_instance(a2);
			return;
		}
		// Slot 1 matches where CSurface places the name, while the replica's own values sit in
		// slot 3.
		a0 = values.entityValues[1].getString(0);
		a1 = values.entityValues[3].getInstance(0, this, a1$);
		a2 = values.entityValues[3].getInstance(1, this, a2$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[1].setString(0, a0);
		values.entityValues[3].setInstance(0, a1);
		values.entityValues[3].setInstance(1, a2);
	}
}
