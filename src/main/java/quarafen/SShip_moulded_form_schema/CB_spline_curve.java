/*
 * Stores a B-spline curve: an inherited name a0, then a degree, a list of control points, a curve
 * form string, and two logical flags for a closed curve and for self-intersection. The integer and
 * logical fields are primitives, so an unset value is a reserved number, not null:
 * Integer.MIN_VALUE for the degree and 0 for the logicals. In the complex value, the curve's own
 * attributes fill slots 0 to 4 of entityValues[0], and the inherited name comes from slot 0 of
 * entityValues[4]. Only the control points aggregate can refer to other instances, so
 * changeReferences adds just that to the superclass's work.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.CAggregate;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity b_spline_curve, a subtype of bounded_curve.
 */
public class CB_spline_curve extends CCurve implements EB_spline_curve {
	public static final CEntity_definition definition = initEntityDefinition(CB_spline_curve.class, SShip_moulded_form_schema.ss);

	/**
	 * Descriptor indices start at 1 because index 0 is the inherited name, while slots in
	 * entityValues[0] start at 0, so a1$ maps to slot 0 and a5$ to slot 4.
	 */
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);
	protected static final CExplicit_attribute a3$ = initExplicitAttribute(definition, 3);
	protected static final CExplicit_attribute a4$ = initExplicitAttribute(definition, 4);
	protected static final CExplicit_attribute a5$ = initExplicitAttribute(definition, 5);

	/**
	 * Starts at Integer.MIN_VALUE, the same value that unsetDegree and setAll(null) store, so a
	 * new curve reads as having no degree. setDegree stores any int unchanged, so storing
	 * Integer.MIN_VALUE itself looks the same as unset.
	 */
	protected int a1 = Integer.MIN_VALUE;
	protected ACartesian_point a2;
	protected String a3;
	/**
	 * a4 and a5 start at Java's default 0, which is also what the unset methods store; the example
	 * program reads 2 as TRUE and 1 as FALSE, so 0 is neither.
	 */
	protected int a4;
	protected int a5;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		changeReferencesAggregate(a2, from, to);
	}

	//Attribute degree
	public boolean testDegree(EB_spline_curve type) throws SdaiException {
		return test_integer(a1);
	}

	public int getDegree(EB_spline_curve type) throws SdaiException {
		return get_integer(a1);
	}

	public void setDegree(EB_spline_curve type, int value) throws SdaiException {
		a1 = value;
	}

	public void unsetDegree(EB_spline_curve type) throws SdaiException {
		a1 = Integer.MIN_VALUE;
	}

	public static EAttribute attributeDegree(EB_spline_curve type) throws SdaiException {
		return a1$;
	}

	//Attribute control_points_list
	public boolean testControl_points_list(EB_spline_curve type) throws SdaiException {
		return test_aggregate(a2);
	}

	public ACartesian_point getControl_points_list(EB_spline_curve type) throws SdaiException {
		// Throws SdaiException 430 instead of returning null when the list was never created; call
		// createControl_points_list first.
		if (a2 == null)
			throw new SdaiException(430);
		return a2;
	}

	public ACartesian_point createControl_points_list(EB_spline_curve type) throws SdaiException {
		a2 = (ACartesian_point)create_aggregate_class(a2, a2$, ACartesian_point.class, 0);
		return a2;
	}

	public void unsetControl_points_list(EB_spline_curve type) throws SdaiException {
		unset_aggregate(a2);
		a2 = null;
	}

	public static EAttribute attributeControl_points_list(EB_spline_curve type) throws SdaiException {
		return a2$;
	}

	//Attribute curve_form
	public boolean testCurve_form(EB_spline_curve type) throws SdaiException {
		return test_string(a3);
	}

	public String getCurve_form(EB_spline_curve type) throws SdaiException {
		return get_string(a3);
	}

	public void setCurve_form(EB_spline_curve type, String value) throws SdaiException {
		a3 = set_string(value);
	}

	public void unsetCurve_form(EB_spline_curve type) throws SdaiException {
		a3 = unset_string();
	}

	public static EAttribute attributeCurve_form(EB_spline_curve type) throws SdaiException {
		return a3$;
	}

	//Attribute closed_curve
	public boolean testClosed_curve(EB_spline_curve type) throws SdaiException {
		return test_logical(a4);
	}

	public int getClosed_curve(EB_spline_curve type) throws SdaiException {
		return get_logical(a4);
	}

	public void setClosed_curve(EB_spline_curve type, int value) throws SdaiException {
		a4 = value;
	}

	public void unsetClosed_curve(EB_spline_curve type) throws SdaiException {
		a4 = 0;
	}

	public static EAttribute attributeClosed_curve(EB_spline_curve type) throws SdaiException {
		return a4$;
	}

	//Attribute self_intersect
	public boolean testSelf_intersect(EB_spline_curve type) throws SdaiException {
		return test_logical(a5);
	}

	public int getSelf_intersect(EB_spline_curve type) throws SdaiException {
		return get_logical(a5);
	}

	public void setSelf_intersect(EB_spline_curve type, int value) throws SdaiException {
		a5 = value;
	}

	public void unsetSelf_intersect(EB_spline_curve type) throws SdaiException {
		a5 = 0;
	}

	public static EAttribute attributeSelf_intersect(EB_spline_curve type) throws SdaiException {
		return a5$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			a1 = Integer.MIN_VALUE;
			// unsetAll runs only if the list is a CAggregate, and the field is set to null
			// regardless.
			if (a2 instanceof CAggregate) a2.unsetAll();
			a2 = null;
			a3 = null;
			a4 = 0;
			a5 = 0;
			return;
		}
		a0 = values.entityValues[4].getString(0);
		// Example: a stored degree of 3 is read from entityValues[0] slot 0 into a1, and getAll
		// writes 3 back to that same slot.
		a1 = values.entityValues[0].getInteger(0);
		a2 = (ACartesian_point)values.entityValues[0].getInstanceAggregate(1, a2$, this);
		a3 = values.entityValues[0].getString(2);
		a4 = values.entityValues[0].getLogical(3);
		a5 = values.entityValues[0].getLogical(4);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[4].setString(0, a0);
		values.entityValues[0].setInteger(0, a1);
		values.entityValues[0].setInstanceAggregate(1, a2);
		values.entityValues[0].setString(2, a3);
		values.entityValues[0].setLogical(3, a4);
		values.entityValues[0].setLogical(4, a5);
	}
}
