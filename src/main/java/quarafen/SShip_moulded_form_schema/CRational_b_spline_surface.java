/*
 * Extends CB_spline_surface with weights_data, a two-level aggregate of doubles in a8, and a
 * derived weights attribute rebuilt from it as an array of arrays on each request. weights_data
 * follows the create, get and unset pattern over a8, and changeReferences runs the superclass step
 * before covering a8. setAll and getAll move a8, together with the inherited fields a0 to a7,
 * through three slots of a ComplexEntityValue. a0 is in slot 4, a1 to a7 are at positions 0 to 6
 * of slot 0, and a8 is at position 0 of slot 3.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CDerived_attribute;
import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.AA_double;
import quarafen.lang.CAggregate;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * The entity rational_b_spline_surface, a subtype of b_spline_surface.
 */
public class CRational_b_spline_surface extends CB_spline_surface implements ERational_b_spline_surface {
	public static final CEntity_definition definition = initEntityDefinition(CRational_b_spline_surface.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a8$ = initExplicitAttribute(definition, 8);
	/**
	 * Derived attribute index 3 is the weights attribute, which has no backing field;
	 * attributeWeights returns this descriptor.
	 */
	protected static final CDerived_attribute d3$ = initDerivedAttribute(definition, 3);

	protected AA_double a8;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		// Called after the superclass, so inherited references are handled too; a8 is passed along
		// in the same way as the aggregates of the other entity classes.
		changeReferencesAggregate(a8, from, to);
	}

	//Attribute weights_data
	public boolean testWeights_data(ERational_b_spline_surface type) throws SdaiException {
		return test_aggregate(a8);
	}

	public AA_double getWeights_data(ERational_b_spline_surface type) throws SdaiException {
		// Throws SdaiException with code 430 while a8 is null, that is, before createWeights_data
		// has run or after unsetWeights_data.
		if (a8 == null)
			throw new SdaiException(430);
		return a8;
	}

	public AA_double createWeights_data(ERational_b_spline_surface type) throws SdaiException {
		a8 = (AA_double)create_aggregate_class(a8, a8$, AA_double.class, 0);
		return a8;
	}

	public void unsetWeights_data(ERational_b_spline_surface type) throws SdaiException {
		unset_aggregate(a8);
		a8 = null;
	}

	public static EAttribute attributeWeights_data(ERational_b_spline_surface type) throws SdaiException {
		return a8$;
	}

	//Attribute weights
	public boolean testWeights(ERational_b_spline_surface type) throws SdaiException {
		// Derived, so no test is available; every call throws SdaiException with FN_NAVL.
		throw new SdaiException(SdaiException.FN_NAVL);
	}

	public Value getWeights(ERational_b_spline_surface type, SdaiContext context) throws SdaiException {
		// weights := make_array_of_array(weights_data, 0, u_upper, 0, v_upper): each row of
		// weights_data becomes an array indexed from 0, in an array of rows indexed from 0.
		Value rows = Value.alloc(definition).set(context, this).getAttribute(a8$, context);
		Value weights = Value.alloc(SShip_moulded_form_schema._st_generalarray_0_generalarray_0_real).create();
		// Rows are counted from 1: with three rows in weights_data, i takes 1, 2 and 3, and each
		// row is copied into a real array that is appended to weights.
		for (int i = 1; i <= rows.getMemberCount(); i++)
			weights.addMember(context, Value.alloc(SShip_moulded_form_schema._st_generalarray_0_real).set(context, rows.getByIndex(i)));
		return weights;
	}

	public static EAttribute attributeWeights(ERational_b_spline_surface type) throws SdaiException {
		return d3$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			// Cleared integers a1 and a2 are set to Integer.MIN_VALUE and the logicals a5 to a7 to
			// 0, while the inherited aggregate a3 is unset only if it exists.
			a1 = Integer.MIN_VALUE;
			a2 = Integer.MIN_VALUE;
			if (a3 instanceof CAggregate) a3.unsetAll();
			a3 = null;
			a4 = null;
			a5 = 0;
			a6 = 0;
			a7 = 0;
			// instanceof is false for null, so unsetAll runs only on an existing aggregate.
			if (a8 instanceof CAggregate) a8.unsetAll();
			a8 = null;
			return;
		}
		// The slots follow the complex value layout: a0 from slot 4, a1 to a7 from positions 0 to
		// 6 of slot 0, and a8 from position 0 of slot 3; getAll writes the same places.
		a0 = values.entityValues[4].getString(0);
		a1 = values.entityValues[0].getInteger(0);
		a2 = values.entityValues[0].getInteger(1);
		a3 = (AACartesian_point)values.entityValues[0].getInstanceAggregate(2, a3$, this);
		a4 = values.entityValues[0].getString(3);
		a5 = values.entityValues[0].getLogical(4);
		a6 = values.entityValues[0].getLogical(5);
		a7 = values.entityValues[0].getLogical(6);
		a8 = (AA_double)values.entityValues[3].getInstanceAggregate(0, a8$, this);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[4].setString(0, a0);
		values.entityValues[0].setInteger(0, a1);
		values.entityValues[0].setInteger(1, a2);
		values.entityValues[0].setInstanceAggregate(2, a3);
		values.entityValues[0].setString(3, a4);
		values.entityValues[0].setLogical(4, a5);
		values.entityValues[0].setLogical(5, a6);
		values.entityValues[0].setLogical(6, a7);
		values.entityValues[3].setInstanceAggregate(0, a8);
	}
}
