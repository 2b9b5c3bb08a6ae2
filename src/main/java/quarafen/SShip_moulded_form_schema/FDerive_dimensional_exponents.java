/*
 * Starts from seven zero exponents. For a derived unit it walks the elements from index 1 to the
 * high index and, component by component, adds each element's exponent times the named-unit
 * dimensions of that element's unit. Any other unit copies its own named_unit dimensions instead.
 * The result is checked as dimensional_exponents before it is returned.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * The dimensional exponents of a unit: for a derived unit the sum over its elements of the
 * exponent times the dimensions of the element's unit, so metre^1 second^-1 gives
 * (1,0,-1,0,0,0,0); for a named unit its dimensions.
 */
public class FDerive_dimensional_exponents {
	Value x;
	Value result;

	public FDerive_dimensional_exponents() {
	}

	public Value run(SdaiContext context, Value a0) throws SdaiException {
		x = Value.alloc(SShip_moulded_form_schema._st_unit).set(a0);
		// result := dimensional_exponents(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)
		result = new Value(CDimensional_exponents.definition);
		// One REAL 0.0 parameter for each of the seven exponents, in attribute order, so the loop
		// below can read and update them by name.
		for (int k = 0; k < 7; k++)
			result.addParameter(Value.alloc(ExpressTypes.REAL_TYPE).set(context, 0.0));
		// Tests whether the type names of x include derived_unit. Only TRUE takes the summing
		// path; everything else reads the dimensions as a named_unit.
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.DERIVED_UNIT", "SHIP_MOULDED_FORM_SCHEMA"), x.typeOfV(context))
			.getLogical() == 2) {
			Value elements = x.groupReference(context, CDerived_unit.class).getAttribute(CDerived_unit.attributeElements(null), context);
			// The loop bound is the high index of elements. When it is below 1 the body never runs
			// and all seven components stay 0.0.
			Value v0 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(elements));
			Value v1 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
			Value v2 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1);
			// The loop runs only while v2 <= bound is TRUE (2), so an UNKNOWN comparison also ends
			// it.
			while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, v2, v0).getLogical() == 2) {
				Value element = elements.indexing(v2, null).groupReference(context, CDerived_unit_element.class);
				Value exponent = element.getAttribute(CDerived_unit_element.attributeExponent(null), context);
				// The element's unit is read through its named_unit part. Its dimensions give the
				// multiplier for each component.
				Value dimensions = element.getAttribute(CDerived_unit_element.attributeUnit(null), context)
					.groupReference(context, CNamed_unit.class).getAttribute(CNamed_unit.attributeDimensions(null), context);
				// each exponent of result := itself + element exponent * the unit's exponent
				for (int k = 0; k < 7; k++) {
					// The seven explicit attributes are read by position, so index k names the
					// same exponent in both result and dimensions. Worked example: exponent -1 on
					// a unit with a time exponent of 1 adds -1 to the time component of result.
					String exp = CDimensional_exponents.definition.explicitAttributes()[k].name;
					Value component = result.getAttribute(exp, context);
					component.set(context, Value.alloc(ExpressTypes.REAL_TYPE).addOrUnionOrConcatenate(context, component,
						Value.alloc(ExpressTypes.REAL_TYPE).mulOrIntersect(context, exponent, dimensions.getAttribute(exp, context))));
				}
				// Advances v2 by v1, which holds 1.
				v2.inc(v1);
			}
		} else
			// result := x\named_unit.dimensions
			result.set(context, x.groupReference(context, CNamed_unit.class).getAttribute(CNamed_unit.attributeDimensions(null), context));
		return Value.alloc(CDimensional_exponents.definition)
			.set(context, result)
			.check(context, CDimensional_exponents.definition);
	}
}
