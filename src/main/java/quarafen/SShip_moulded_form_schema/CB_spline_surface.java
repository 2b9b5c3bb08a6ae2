/*
 * Holds the b_spline_surface attributes of an entity instance: two integer degrees, a nested
 * aggregate of cartesian points, a string, and three logicals. It also computes two derived bounds
 * on demand from the point aggregate. Each explicit attribute has test/get/set/unset accessors
 * over a protected field and a static accessor that returns its dictionary descriptor. setAll and
 * getAll copy every field, including the inherited a0, to and from a ComplexEntityValue using
 * fixed slot and position numbers, so the two methods must stay in step. changeReferences extends
 * the superclass version so that the point aggregate also follows instance replacement.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CDerived_attribute;
import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.CAggregate;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.ExpressTypes;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * The entity b_spline_surface, a subtype of bounded_surface.
 */
public class CB_spline_surface extends CSurface implements EB_spline_surface {
	/**
	 * Dictionary definition for this class, looked up from the schema. The attribute descriptors
	 * below are resolved against it, so it must be initialised first, and Java's textual order of
	 * static initialisers ensures that.
	 */
	public static final CEntity_definition definition = initEntityDefinition(CB_spline_surface.class, SShip_moulded_form_schema.ss);

	/**
	 * Descriptors for explicit attributes 1 to 7 and derived attributes 1 to 2 of this entity. The
	 * static attributeXxx methods return them, and aggregate creation and value loading take them
	 * as arguments.
	 */
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);
	protected static final CExplicit_attribute a3$ = initExplicitAttribute(definition, 3);
	protected static final CExplicit_attribute a4$ = initExplicitAttribute(definition, 4);
	protected static final CExplicit_attribute a5$ = initExplicitAttribute(definition, 5);
	protected static final CExplicit_attribute a6$ = initExplicitAttribute(definition, 6);
	protected static final CExplicit_attribute a7$ = initExplicitAttribute(definition, 7);
	protected static final CDerived_attribute d1$ = initDerivedAttribute(definition, 1);
	protected static final CDerived_attribute d2$ = initDerivedAttribute(definition, 2);

	/**
	 * Integer.MIN_VALUE marks a degree field as unset. It is the initial value and also what unset
	 * and setAll(null) write, so storing Integer.MIN_VALUE through a setter reads the same as
	 * unsetting.
	 */
	protected int a1 = Integer.MIN_VALUE;
	protected int a2 = Integer.MIN_VALUE;
	protected AACartesian_point a3;
	protected String a4;
	/**
	 * The three logical fields use 0 as their unset state. It is the int default and the value
	 * that unset and setAll(null) write; set stores any int without checking it.
	 */
	protected int a5;
	protected int a6;
	protected int a7;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	/**
	 * Runs the inherited reference replacement first, then replaces matches inside the control
	 * point aggregate, which is the only reference-holding field this class adds.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		changeReferencesAggregate(a3, from, to);
	}

	//Attribute u_degree
	public boolean testU_degree(EB_spline_surface type) throws SdaiException {
		return test_integer(a1);
	}

	public int getU_degree(EB_spline_surface type) throws SdaiException {
		return get_integer(a1);
	}

	public void setU_degree(EB_spline_surface type, int value) throws SdaiException {
		a1 = value;
	}

	public void unsetU_degree(EB_spline_surface type) throws SdaiException {
		a1 = Integer.MIN_VALUE;
	}

	public static EAttribute attributeU_degree(EB_spline_surface type) throws SdaiException {
		return a1$;
	}

	//Attribute v_degree
	public boolean testV_degree(EB_spline_surface type) throws SdaiException {
		return test_integer(a2);
	}

	public int getV_degree(EB_spline_surface type) throws SdaiException {
		return get_integer(a2);
	}

	public void setV_degree(EB_spline_surface type, int value) throws SdaiException {
		a2 = value;
	}

	public void unsetV_degree(EB_spline_surface type) throws SdaiException {
		a2 = Integer.MIN_VALUE;
	}

	public static EAttribute attributeV_degree(EB_spline_surface type) throws SdaiException {
		return a2$;
	}

	//Attribute control_points_list
	public boolean testControl_points_list(EB_spline_surface type) throws SdaiException {
		return test_aggregate(a3);
	}

	public AACartesian_point getControl_points_list(EB_spline_surface type) throws SdaiException {
		// A null field means the aggregate was never created or was unset; reading it then raises
		// SdaiException 430 instead of returning null.
		if (a3 == null)
			throw new SdaiException(430);
		return a3;
	}

	public AACartesian_point createControl_points_list(EB_spline_surface type) throws SdaiException {
		// Passes the current field so create_aggregate_class can see any existing aggregate. The
		// result replaces the field and is returned for the caller to fill.
		a3 = (AACartesian_point)create_aggregate_class(a3, a3$, AACartesian_point.class, 0);
		return a3;
	}

	public void unsetControl_points_list(EB_spline_surface type) throws SdaiException {
		// Releases the aggregate's contents before dropping the reference, so a later test reports
		// unset and get throws.
		unset_aggregate(a3);
		a3 = null;
	}

	public static EAttribute attributeControl_points_list(EB_spline_surface type) throws SdaiException {
		return a3$;
	}

	//Attribute surface_form
	public boolean testSurface_form(EB_spline_surface type) throws SdaiException {
		return test_string(a4);
	}

	public String getSurface_form(EB_spline_surface type) throws SdaiException {
		return get_string(a4);
	}

	public void setSurface_form(EB_spline_surface type, String value) throws SdaiException {
		// Strings go through set_string and unset_string, unlike the integer and logical fields,
		// which are assigned directly.
		a4 = set_string(value);
	}

	public void unsetSurface_form(EB_spline_surface type) throws SdaiException {
		a4 = unset_string();
	}

	public static EAttribute attributeSurface_form(EB_spline_surface type) throws SdaiException {
		return a4$;
	}

	//Attribute u_closed
	public boolean testU_closed(EB_spline_surface type) throws SdaiException {
		return test_logical(a5);
	}

	public int getU_closed(EB_spline_surface type) throws SdaiException {
		return get_logical(a5);
	}

	public void setU_closed(EB_spline_surface type, int value) throws SdaiException {
		a5 = value;
	}

	public void unsetU_closed(EB_spline_surface type) throws SdaiException {
		a5 = 0;
	}

	public static EAttribute attributeU_closed(EB_spline_surface type) throws SdaiException {
		return a5$;
	}

	//Attribute v_closed
	public boolean testV_closed(EB_spline_surface type) throws SdaiException {
		return test_logical(a6);
	}

	public int getV_closed(EB_spline_surface type) throws SdaiException {
		return get_logical(a6);
	}

	public void setV_closed(EB_spline_surface type, int value) throws SdaiException {
		a6 = value;
	}

	public void unsetV_closed(EB_spline_surface type) throws SdaiException {
		a6 = 0;
	}

	public static EAttribute attributeV_closed(EB_spline_surface type) throws SdaiException {
		return a6$;
	}

	//Attribute self_intersect
	public boolean testSelf_intersect(EB_spline_surface type) throws SdaiException {
		return test_logical(a7);
	}

	public int getSelf_intersect(EB_spline_surface type) throws SdaiException {
		return get_logical(a7);
	}

	public void setSelf_intersect(EB_spline_surface type, int value) throws SdaiException {
		a7 = value;
	}

	public void unsetSelf_intersect(EB_spline_surface type) throws SdaiException {
		a7 = 0;
	}

	public static EAttribute attributeSelf_intersect(EB_spline_surface type) throws SdaiException {
		return a7$;
	}

	//Attribute u_upper
	public boolean testU_upper(EB_spline_surface type) throws SdaiException {
		// A derived attribute has no stored value to test, so this always throws FN_NAVL; callers
		// read the value with getU_upper instead.
		throw new SdaiException(SdaiException.FN_NAVL);
	}

	/**
	 * Evaluates the derivation by wrapping this instance in a Value, reading control_points_list
	 * through its descriptor, and subtracting 1 from its size. For example, 4 rows of points give
	 * u_upper 3. The type argument is not read.
	 */
	public Value getU_upper(EB_spline_surface type, SdaiContext context) throws SdaiException {
		// u_upper := SIZEOF(control_points_list) - 1
		return Value.alloc(ExpressTypes.INTEGER_TYPE).subtract(context,
			Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc(definition).set(context, this).getAttribute(a3$, context)),
			Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
	}

	/**
	 * Convenience form that finds the SdaiContext through the instance's model, repository and
	 * session, so the instance must belong to a model. It passes null as the type, which the Value
	 * form ignores.
	 */
	public int getU_upper(EB_spline_surface type) throws SdaiException {
		return getU_upper(null, findEntityInstanceSdaiModel().getRepository().getSession().getSdaiContext()).getInteger();
	}

	public static EAttribute attributeU_upper(EB_spline_surface type) throws SdaiException {
		return d1$;
	}

	//Attribute v_upper
	public boolean testV_upper(EB_spline_surface type) throws SdaiException {
		throw new SdaiException(SdaiException.FN_NAVL);
	}

	/**
	 * Same pattern as u_upper, but it sizes the first row, index 1 of the outer list. A first row
	 * of 5 points gives v_upper 4.
	 */
	public Value getV_upper(EB_spline_surface type, SdaiContext context) throws SdaiException {
		// v_upper := SIZEOF(control_points_list[1]) - 1
		return Value.alloc(ExpressTypes.INTEGER_TYPE).subtract(context,
			Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc(definition).set(context, this).getAttribute(a3$, context)
				.indexing(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1), null)),
			Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
	}

	public int getV_upper(EB_spline_surface type) throws SdaiException {
		return getV_upper(null, findEntityInstanceSdaiModel().getRepository().getSession().getSdaiContext()).getInteger();
	}

	public static EAttribute attributeV_upper(EB_spline_surface type) throws SdaiException {
		return d2$;
	}

	/**
	 * Loads every field from a complex value. With null, it instead resets each field to its unset
	 * marker and empties the point aggregate before dropping it.
	 */
	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			a1 = Integer.MIN_VALUE;
			a2 = Integer.MIN_VALUE;
			if (a3 instanceof CAggregate) a3.unsetAll();
			a3 = null;
			a4 = null;
			a5 = 0;
			a6 = 0;
			a7 = 0;
			return;
		}
		// Slot 0 holds this entity's own explicit attributes in declaration order, with positions
		// 0 to 6 mapping to a1 through a7. The inherited a0 comes from slot 3.
		a0 = values.entityValues[3].getString(0);
		a1 = values.entityValues[0].getInteger(0);
		a2 = values.entityValues[0].getInteger(1);
		// The aggregate is rebuilt with this instance as owner and a3$ as its attribute.
		a3 = (AACartesian_point)values.entityValues[0].getInstanceAggregate(2, a3$, this);
		a4 = values.entityValues[0].getString(3);
		a5 = values.entityValues[0].getLogical(4);
		a6 = values.entityValues[0].getLogical(5);
		a7 = values.entityValues[0].getLogical(6);
	}

	/**
	 * Writes the fields back to exactly the slots and positions that setAll reads from, so a
	 * getAll then setAll round trip restores the same state.
	 */
	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[3].setString(0, a0);
		values.entityValues[0].setInteger(0, a1);
		values.entityValues[0].setInteger(1, a2);
		values.entityValues[0].setInstanceAggregate(2, a3);
		values.entityValues[0].setString(3, a4);
		values.entityValues[0].setLogical(4, a5);
		values.entityValues[0].setLogical(5, a6);
		values.entityValues[0].setLogical(6, a7);
	}
}
