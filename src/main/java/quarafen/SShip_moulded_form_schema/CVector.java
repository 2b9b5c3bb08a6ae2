/*
 * A vector entity extending CRepresentation_item with an orientation reference and a magnitude
 * stored as a double. The orientation uses the base instance helpers. The magnitude uses
 * Double.NaN as its unset value: the field starts at NaN, and unsetMagnitude and setAll(null) put
 * it back. setAll and getAll exchange the name at slot 1, position 0, and the orientation and
 * magnitude at slot 2, positions 0 and 1.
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
 * The entity vector, a subtype of geometric_representation_item.
 */
public class CVector extends CRepresentation_item implements EVector {
	public static final CEntity_definition definition = initEntityDefinition(CVector.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);

	protected Object a1;
	/**
	 * Starting at NaN means a newly built vector has its magnitude in the same state that
	 * unsetMagnitude leaves it in.
	 */
	protected double a2 = Double.NaN;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		if (a1 == from) a1 = to;
	}

	//Attribute orientation
	public boolean testOrientation(EVector type) throws SdaiException {
		return test_instance(a1);
	}

	public EDirection getOrientation(EVector type) throws SdaiException {
		return (EDirection)get_instance(a1);
	}

	public void setOrientation(EVector type, EDirection value) throws SdaiException {
		a1 = set_instance(a1, value);
	}

	public void unsetOrientation(EVector type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributeOrientation(EVector type) throws SdaiException {
		return a1$;
	}

	//Attribute magnitude
	public boolean testMagnitude(EVector type) throws SdaiException {
		return test_double(a2);
	}

	public double getMagnitude(EVector type) throws SdaiException {
		return get_double(a2);
	}

	public void setMagnitude(EVector type, double value) throws SdaiException {
		// The value is stored directly. Passing Double.NaN here leaves the same state as
		// unsetMagnitude, while 0.0 is kept as a real magnitude.
		a2 = value;
	}

	public void unsetMagnitude(EVector type) throws SdaiException {
		a2 = Double.NaN;
	}

	public static EAttribute attributeMagnitude(EVector type) throws SdaiException {
		return a2$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			a1 = unset_instance(a1);
			a2 = Double.NaN;
			return;
		}
		a0 = values.entityValues[1].getString(0);
		a1 = values.entityValues[2].getInstance(0, this, a1$);
		// getDouble reads position 1 of slot 2, the position getAll writes with setDouble.
		a2 = values.entityValues[2].getDouble(1);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[1].setString(0, a0);
		values.entityValues[2].setInstance(0, a1);
		values.entityValues[2].setDouble(1, a2);
	}
}
