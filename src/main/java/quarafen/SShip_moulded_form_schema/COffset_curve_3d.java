/*
 * Extends the curve entity with four stored attributes of an offset curve: a basis curve reference
 * (a1), a double distance (a2), a logical self-intersection flag (a3) and a reference direction
 * (a4), while the string a0 comes from the superclass. Each attribute has test/get/set/unset
 * accessors and a static descriptor lookup, and the descriptors here start at index 1 to match the
 * field names. changeReferences first lets the superclass retarget its own references and then
 * checks a1 and a4. setAll and getAll move all five fields between the object and a complex value,
 * using slot 3 for the inherited name and slot 2 for this entity's own attributes.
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
 * The entity offset_curve_3d, a subtype of curve.
 */
public class COffset_curve_3d extends CCurve implements EOffset_curve_3d {
	public static final CEntity_definition definition = initEntityDefinition(COffset_curve_3d.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);
	protected static final CExplicit_attribute a3$ = initExplicitAttribute(definition, 3);
	protected static final CExplicit_attribute a4$ = initExplicitAttribute(definition, 4);

	protected Object a1;
	/**
	 * NaN is the unset marker: the initializer, unsetDistance and setAll with a null value set all
	 * store it.
	 */
	protected double a2 = Double.NaN;
	/**
	 * The logical is held as an int. unsetSelf_intersect and setAll with null store 0, and
	 * setSelf_intersect stores any int it is given unchanged.
	 */
	protected int a3;
	protected Object a4;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		// The superclass runs first so any reference it holds is retargeted too; after that a1 and
		// a4 are compared by identity.
		super.changeReferences(from, to);
		if (a1 == from) a1 = to;
		if (a4 == from) a4 = to;
	}

	//Attribute basis_curve
	public boolean testBasis_curve(EOffset_curve_3d type) throws SdaiException {
		return test_instance(a1);
	}

	public ECurve getBasis_curve(EOffset_curve_3d type) throws SdaiException {
		return (ECurve)get_instance(a1);
	}

	public void setBasis_curve(EOffset_curve_3d type, ECurve value) throws SdaiException {
		a1 = set_instance(a1, value);
	}

	public void unsetBasis_curve(EOffset_curve_3d type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributeBasis_curve(EOffset_curve_3d type) throws SdaiException {
		return a1$;
	}

	//Attribute distance
	public boolean testDistance(EOffset_curve_3d type) throws SdaiException {
		return test_double(a2);
	}

	public double getDistance(EOffset_curve_3d type) throws SdaiException {
		return get_double(a2);
	}

	public void setDistance(EOffset_curve_3d type, double value) throws SdaiException {
		// Stored directly, without a base-class helper, unlike the instance and string setters.
		a2 = value;
	}

	public void unsetDistance(EOffset_curve_3d type) throws SdaiException {
		a2 = Double.NaN;
	}

	public static EAttribute attributeDistance(EOffset_curve_3d type) throws SdaiException {
		return a2$;
	}

	//Attribute self_intersect
	public boolean testSelf_intersect(EOffset_curve_3d type) throws SdaiException {
		return test_logical(a3);
	}

	public int getSelf_intersect(EOffset_curve_3d type) throws SdaiException {
		return get_logical(a3);
	}

	public void setSelf_intersect(EOffset_curve_3d type, int value) throws SdaiException {
		a3 = value;
	}

	public void unsetSelf_intersect(EOffset_curve_3d type) throws SdaiException {
		a3 = 0;
	}

	public static EAttribute attributeSelf_intersect(EOffset_curve_3d type) throws SdaiException {
		return a3$;
	}

	//Attribute ref_direction
	public boolean testRef_direction(EOffset_curve_3d type) throws SdaiException {
		return test_instance(a4);
	}

	public EDirection getRef_direction(EOffset_curve_3d type) throws SdaiException {
		return (EDirection)get_instance(a4);
	}

	public void setRef_direction(EOffset_curve_3d type, EDirection value) throws SdaiException {
		a4 = set_instance(a4, value);
	}

	public void unsetRef_direction(EOffset_curve_3d type) throws SdaiException {
		a4 = unset_instance(a4);
	}

	public static EAttribute attributeRef_direction(EOffset_curve_3d type) throws SdaiException {
		return a4$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			a1 = unset_instance(a1);
			a2 = Double.NaN;
			a3 = 0;
			a4 = unset_instance(a4);
			return;
		}
		// Slot 3 of the complex value carries the inherited string, and slot 2 holds this entity's
		// attributes at positions 0 to 3; getAll uses exactly these indices, so a save and load
		// restores every field.
		a0 = values.entityValues[3].getString(0);
		a1 = values.entityValues[2].getInstance(0, this, a1$);
		a2 = values.entityValues[2].getDouble(1);
		a3 = values.entityValues[2].getLogical(2);
		a4 = values.entityValues[2].getInstance(3, this, a4$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[3].setString(0, a0);
		values.entityValues[2].setInstance(0, a1);
		values.entityValues[2].setDouble(1, a2);
		values.entityValues[2].setLogical(2, a3);
		values.entityValues[2].setInstance(3, a4);
	}
}
