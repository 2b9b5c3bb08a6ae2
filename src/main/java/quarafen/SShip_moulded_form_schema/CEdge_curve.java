/*
 * Stores an edge_curve's own curve reference and same_sense flag on top of the fields it inherits,
 * and moves all of them to and from a ComplexEntityValue. The curve reference is held in a3 and is
 * read, written, tested and cleared through the instance helpers. The same_sense flag is held in
 * the int a4 as a small code. setAll and getAll must use the same partial-value indexes and slots,
 * so that a value written out and read back lands in the same fields.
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
 * The entity edge_curve, a subtype of edge and geometric_representation_item.
 */
public class CEdge_curve extends CEdge implements EEdge_curve {
	public static final CEntity_definition definition = initEntityDefinition(CEdge_curve.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a3$ = initExplicitAttribute(definition, 3);
	protected static final CExplicit_attribute a4$ = initExplicitAttribute(definition, 4);

	protected Object a3;
	/**
	 * Logical code for same_sense: 2 after setting true, 1 after setting false, and 0 after an
	 * unset or a null setAll.
	 */
	protected int a4;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	/**
	 * The supertype's redirection runs first; a3 is then pointed at the replacement only when it
	 * holds exactly the old instance, compared by identity.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		if (a3 == from) a3 = to;
	}

	//Attribute edge_geometry
	public boolean testEdge_geometry(EEdge_curve type) throws SdaiException {
		return test_instance(a3);
	}

	public ECurve getEdge_geometry(EEdge_curve type) throws SdaiException {
		return (ECurve)get_instance(a3);
	}

	public void setEdge_geometry(EEdge_curve type, ECurve value) throws SdaiException {
		// The previous value is handed to set_instance along with the new one, and whatever it
		// returns replaces a3.
		a3 = set_instance(a3, value);
	}

	public void unsetEdge_geometry(EEdge_curve type) throws SdaiException {
		a3 = unset_instance(a3);
	}

	public static EAttribute attributeEdge_geometry(EEdge_curve type) throws SdaiException {
		return a3$;
	}

	//Attribute same_sense
	public boolean testSame_sense(EEdge_curve type) throws SdaiException {
		return test_logical(a4);
	}

	public boolean getSame_sense(EEdge_curve type) throws SdaiException {
		// Only the stored code 2 yields true; for example, after setSame_sense(false) a4 is 1, so
		// this returns false.
		return get_logical(a4) == 2;
	}

	public void setSame_sense(EEdge_curve type, boolean value) throws SdaiException {
		a4 = value ? 2 : 1;
	}

	public void unsetSame_sense(EEdge_curve type) throws SdaiException {
		a4 = 0;
	}

	public static EAttribute attributeSame_sense(EEdge_curve type) throws SdaiException {
		return a4$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		// A null value set clears every field: references go through unset_instance and the
		// logical code drops to 0.
		if (values == null) {
			a0 = null;
			a1 = unset_instance(a1);
			a2 = unset_instance(a2);
			a3 = unset_instance(a3);
			a4 = 0;
			return;
		}
		// a0 comes from partial 3, slots 0 and 1 of partial 0 fill a1 and a2, and partial 1
		// supplies a3 and then a4; getAll writes back in the same layout.
		a0 = values.entityValues[3].getString(0);
		a1 = values.entityValues[0].getInstance(0, this, a1$);
		a2 = values.entityValues[0].getInstance(1, this, a2$);
		a3 = values.entityValues[1].getInstance(0, this, a3$);
		a4 = values.entityValues[1].getBoolean(1);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[3].setString(0, a0);
		values.entityValues[0].setInstance(0, a1);
		values.entityValues[0].setInstance(1, a2);
		values.entityValues[1].setInstance(0, a3);
		values.entityValues[1].setBoolean(1, a4);
	}
}
