/*
 * Holds the coordinate_space_dimension integer of a geometric representation context, on top of
 * the two strings a0 and a1 inherited from the representation context supertype. The integer is
 * kept in a primitive field, and Integer.MIN_VALUE marks it as unset. setAll and getAll move all
 * three values between the fields and a ComplexEntityValue: slot 1 carries the strings and slot 0
 * carries the integer.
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
 * The entity geometric_representation_context, a subtype of representation_context.
 */
public class CGeometric_representation_context extends CRepresentation_context implements EGeometric_representation_context {
	public static final CEntity_definition definition = initEntityDefinition(CGeometric_representation_context.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);

	/**
	 * Integer.MIN_VALUE is the unset marker, so a new instance starts with no dimension.
	 */
	protected int a2 = Integer.MIN_VALUE;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		// Only the inherited attributes are passed on, because the integer holds no instance
		// reference to redirect.
		super.changeReferences(from, to);
	}

	//Attribute coordinate_space_dimension
	public boolean testCoordinate_space_dimension(EGeometric_representation_context type) throws SdaiException {
		return test_integer(a2);
	}

	public int getCoordinate_space_dimension(EGeometric_representation_context type) throws SdaiException {
		return get_integer(a2);
	}

	public void setCoordinate_space_dimension(EGeometric_representation_context type, int value) throws SdaiException {
		// The value is stored without any check, so storing Integer.MIN_VALUE leaves the field
		// exactly as unsetCoordinate_space_dimension would.
		a2 = value;
	}

	public void unsetCoordinate_space_dimension(EGeometric_representation_context type) throws SdaiException {
		a2 = Integer.MIN_VALUE;
	}

	public static EAttribute attributeCoordinate_space_dimension(EGeometric_representation_context type) throws SdaiException {
		return a2$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		// A null argument clears the inherited strings and puts the integer back to its unset
		// marker, and nothing is read.
		if (values == null) {
			a0 = null;
			a1 = null;
			a2 = Integer.MIN_VALUE;
			return;
		}
		a0 = values.entityValues[1].getString(0);
		a1 = values.entityValues[1].getString(1);
		a2 = values.entityValues[0].getInteger(0);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[1].setString(0, a0);
		values.entityValues[1].setString(1, a1);
		values.entityValues[0].setInteger(0, a2);
	}
}
