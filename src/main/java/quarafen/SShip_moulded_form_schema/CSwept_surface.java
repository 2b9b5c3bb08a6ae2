/*
 * A swept surface entity extending CSurface with one reference to a swept curve, accessed through
 * test/get/set/unset methods that use the base instance helpers. setAll and getAll keep the
 * inherited name at slot 1, position 0 and the curve at slot 3, position 0. changeReferences
 * redirects the curve reference after running the parent's version.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity swept_surface, a subtype of surface.
 */
public class CSwept_surface extends CSurface implements ESwept_surface {
	public static final CEntity_definition definition = initEntityDefinition(CSwept_surface.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);

	protected Object a1;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		// The check is by identity, so only a field holding exactly the replaced instance is
		// redirected.
		if (a1 == from) a1 = to;
	}

	//Attribute swept_curve
	public boolean testSwept_curve(ESwept_surface type) throws SdaiException {
		return test_instance(a1);
	}

	public ECurve getSwept_curve(ESwept_surface type) throws SdaiException {
		return (ECurve)get_instance(a1);
	}

	public void setSwept_curve(ESwept_surface type, ECurve value) throws SdaiException {
		a1 = set_instance(a1, value);
	}

	public void unsetSwept_curve(ESwept_surface type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributeSwept_curve(ESwept_surface type) throws SdaiException {
		return a1$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		// A null value set clears the name and releases the curve reference through
		// unset_instance.
		if (values == null) {
			a0 = null;
			a1 = unset_instance(a1);
			return;
		}
		a0 = values.entityValues[1].getString(0);
		a1 = values.entityValues[3].getInstance(0, this, a1$);
	}

	/**
	 * Uses the same slots and positions that setAll reads, so a round trip keeps both values in
	 * place.
	 */
	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[1].setString(0, a0);
		values.entityValues[3].setInstance(0, a1);
	}
}
