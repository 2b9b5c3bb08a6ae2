/*
 * Tests whether every weight of a rational B-spline surface is positive. It walks the weights grid
 * row by row and stops at the first weight that is not above zero. The boolean result starts as
 * the value from setLB(context, 2) and changes only when such a weight is found.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class FSurface_weights_positive {
	Value bSpline;
	Value result;
	
	public FSurface_weights_positive() {
	}
	
	public Value run(SdaiContext context, Value a0) throws SdaiException {
		bSpline = Value.alloc(CRational_b_spline_surface.definition)
			.set(a0);
		// The result keeps this initial value when no weight of 0 or less is met. This includes a
		// grid whose loops run zero times.
		result = Value.alloc(ExpressTypes.BOOLEAN_TYPE)
			.set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE)
			.setLB(context, 2));
		{
			Value v0, v1, v2;
			v0 = Value.alloc(ExpressTypes.NUMBER_TYPE)
				.set(bSpline.getAttribute(CB_spline_surface.attributeU_upper(null), context));
			v1 = Value.alloc(ExpressTypes.NUMBER_TYPE)
				.set(Value.alloc(ExpressTypes.INTEGER_TYPE)
					.set(context, 1));
			v2 = Value.alloc(ExpressTypes.INTEGER_TYPE)
				.set(context, 0);
			// The outer index runs 0 to u_upper and the inner index runs 0 to v_upper, both
			// inclusive and 0-based. For example, u_upper 1 and v_upper 2 give 2 × 3 = 6 weights
			// checked.
			while (Value.alloc(ExpressTypes.LOGICAL_TYPE)
					.lequal(context, v2, v0).getLogical() == 2) {
				Value v3, v4, v5;
				v3 = Value.alloc(ExpressTypes.NUMBER_TYPE)
					.set(bSpline.getAttribute(CB_spline_surface.attributeV_upper(null), context));
				v4 = Value.alloc(ExpressTypes.NUMBER_TYPE)
					.set(Value.alloc(ExpressTypes.INTEGER_TYPE)
						.set(context, 1));
				v5 = Value.alloc(ExpressTypes.INTEGER_TYPE)
					.set(context, 0);
			while (Value.alloc(ExpressTypes.LOGICAL_TYPE)
						.lequal(context, v5, v3).getLogical() == 2) {
					// A weight equal to 0 counts as failing, as well as a negative one. The
					// function then returns at once with setLB(context, 1), skipping the rest of
					// the grid.
					if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
						.lequal(
							context, 
							bSpline
								.getAttribute(CRational_b_spline_surface.attributeWeights(null), context)
								.indexing(v2, null)
								.indexing(v5, null), 
							Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
						.getLogical() == 2) {
						result.set(
						context, 
						Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1));
						return Value.alloc(ExpressTypes.BOOLEAN_TYPE)
							.set(context, result)
							.check(context, ExpressTypes.BOOLEAN_TYPE);
					}
					v5.inc(v4);
				}
				// v_upper is read again at the start of each outer pass, and the inner counter
				// restarts at 0.
				v2.inc(v1);
			}
		}
		return Value.alloc(ExpressTypes.BOOLEAN_TYPE)
			.set(context, result)
			.check(context, ExpressTypes.BOOLEAN_TYPE);
	}
}
