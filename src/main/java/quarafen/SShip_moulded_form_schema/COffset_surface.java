/*
 * Extends the surface entity with three stored attributes of an offset surface: a basis surface
 * reference in a1, a double distance in a2 and a logical self-intersection flag in a3, alongside
 * the inherited string a0. The accessors follow a test/get/set/unset pattern, with a static
 * descriptor lookup for each attribute. Only a1 refers to another entity, so changeReferences
 * checks it after delegating to the superclass. setAll and getAll copy the fields to and from a
 * complex value, with the inherited name in slot 2 and this entity's attributes in slot 1.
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
 * The entity offset_surface, a subtype of surface.
 */
public class COffset_surface extends CSurface implements EOffset_surface {
	public static final CEntity_definition definition = initEntityDefinition(COffset_surface.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);
	protected static final CExplicit_attribute a3$ = initExplicitAttribute(definition, 3);

	protected Object a1;
	/**
	 * NaN marks an unset distance: it is the initial value, and it is what unsetDistance and
	 * setAll with null store.
	 */
	protected double a2 = Double.NaN;
	/**
	 * The logical is held as an int, and 0 is written on unset; setSelf_intersect stores the
	 * caller's int as it is.
	 */
	protected int a3;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		if (a1 == from) a1 = to;
	}

	//Attribute basis_surface
	public boolean testBasis_surface(EOffset_surface type) throws SdaiException {
		return test_instance(a1);
	}

	public ESurface getBasis_surface(EOffset_surface type) throws SdaiException {
		return (ESurface)get_instance(a1);
	}

	public void setBasis_surface(EOffset_surface type, ESurface value) throws SdaiException {
		a1 = set_instance(a1, value);
	}

	public void unsetBasis_surface(EOffset_surface type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributeBasis_surface(EOffset_surface type) throws SdaiException {
		return a1$;
	}

	//Attribute distance
	public boolean testDistance(EOffset_surface type) throws SdaiException {
		return test_double(a2);
	}

	public double getDistance(EOffset_surface type) throws SdaiException {
		return get_double(a2);
	}

	public void setDistance(EOffset_surface type, double value) throws SdaiException {
		a2 = value;
	}

	public void unsetDistance(EOffset_surface type) throws SdaiException {
		a2 = Double.NaN;
	}

	public static EAttribute attributeDistance(EOffset_surface type) throws SdaiException {
		return a2$;
	}

	//Attribute self_intersect
	public boolean testSelf_intersect(EOffset_surface type) throws SdaiException {
		return test_logical(a3);
	}

	public int getSelf_intersect(EOffset_surface type) throws SdaiException {
		return get_logical(a3);
	}

	public void setSelf_intersect(EOffset_surface type, int value) throws SdaiException {
		a3 = value;
	}

	public void unsetSelf_intersect(EOffset_surface type) throws SdaiException {
		a3 = 0;
	}

	public static EAttribute attributeSelf_intersect(EOffset_surface type) throws SdaiException {
		return a3$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			a1 = unset_instance(a1);
			a2 = Double.NaN;
			a3 = 0;
			return;
		}
		// The slot indices here are 2 for the inherited name and 1 for this entity's own
		// attributes, which differs from the offset curve's 3 and 2. getAll must use these same
		// indices, or a round trip would place values in the wrong fields.
		a0 = values.entityValues[2].getString(0);
		a1 = values.entityValues[1].getInstance(0, this, a1$);
		a2 = values.entityValues[1].getDouble(1);
		a3 = values.entityValues[1].getLogical(2);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[2].setString(0, a0);
		values.entityValues[1].setInstance(0, a1);
		values.entityValues[1].setDouble(1, a2);
		values.entityValues[1].setLogical(2, a3);
	}
}
