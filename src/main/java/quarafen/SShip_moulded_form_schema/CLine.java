/*
 * Extends the curve entity with two instance references: a cartesian point and a vector. Both are
 * set and cleared through the instance helpers. changeReferences first lets the curve supertype
 * redirect its own references, then checks both fields. In a ComplexEntityValue, the inherited
 * string a0 sits in slot 3, and pnt and dir occupy positions 0 and 1 of slot 2.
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
 * The entity line, a subtype of curve.
 */
public class CLine extends CCurve implements ELine {
	public static final CEntity_definition definition = initEntityDefinition(CLine.class, SShip_moulded_form_schema.ss);

	/**
	 * Descriptors 1 and 2 share their numbers with fields a1 and a2. The inherited a0 has no
	 * descriptor declared in this class.
	 */
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);

	protected Object a1;
	protected Object a2;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		// The supertype runs first, and the two checks that follow are independent of each other.
		super.changeReferences(from, to);
		if (a1 == from) a1 = to;
		if (a2 == from) a2 = to;
	}

	//Attribute pnt
	public boolean testPnt(ELine type) throws SdaiException {
		return test_instance(a1);
	}

	public ECartesian_point getPnt(ELine type) throws SdaiException {
		return (ECartesian_point)get_instance(a1);
	}

	public void setPnt(ELine type, ECartesian_point value) throws SdaiException {
		// The previous point is passed with the new one, and the helper's result is what gets
		// stored.
		a1 = set_instance(a1, value);
	}

	public void unsetPnt(ELine type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributePnt(ELine type) throws SdaiException {
		return a1$;
	}

	//Attribute dir
	public boolean testDir(ELine type) throws SdaiException {
		return test_instance(a2);
	}

	public EVector getDir(ELine type) throws SdaiException {
		return (EVector)get_instance(a2);
	}

	public void setDir(ELine type, EVector value) throws SdaiException {
		a2 = set_instance(a2, value);
	}

	public void unsetDir(ELine type) throws SdaiException {
		a2 = unset_instance(a2);
	}

	public static EAttribute attributeDir(ELine type) throws SdaiException {
		return a2$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			// The inherited string is cleared here too, since setAll replaces every attribute the
			// entity carries.
			a0 = null;
			a1 = unset_instance(a1);
			a2 = unset_instance(a2);
			return;
		}
		// Slots differ by attribute: the inherited string comes from slot 3 at position 0, while
		// the two references come from slot 2 at positions 0 and 1.
		a0 = values.entityValues[3].getString(0);
		a1 = values.entityValues[2].getInstance(0, this, a1$);
		a2 = values.entityValues[2].getInstance(1, this, a2$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		// Writes to the same slots and positions setAll reads from, so the layout must change in
		// both places together.
		values.entityValues[3].setString(0, a0);
		values.entityValues[2].setInstance(0, a1);
		values.entityValues[2].setInstance(1, a2);
	}
}
