/*
 * First checks that both directions exist and that FDimension_of gives them the same dimension. It
 * then normalises each with FNormalise and sums the products of matching direction ratios from
 * index 1 up to that dimension. The sum is returned as a checked REAL, which is left unset when
 * the first check fails.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * The dot product of two directions after normalising both, that is the cosine of the angle
 * between them; unset when one is missing or their dimensions differ.
 */
public class FDot_product {
	Value arg1;
	Value arg2;
	Value scalar;
	Value vec1;
	Value vec2;
	Value ndim;

	public FDot_product() {
	}

	public Value run(SdaiContext context, Value a0, Value a1) throws SdaiException {
		arg1 = Value.alloc(CDirection.definition).set(a0);
		arg2 = Value.alloc(CDirection.definition).set(a1);
		scalar = Value.alloc(ExpressTypes.REAL_TYPE);
		// A missing argument or a dimension mismatch leaves scalar unset. The dimension test runs
		// only when the existence test is not TRUE, because Java's || stops at the first true
		// operand.
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE).OR(context,
				Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.BOOLEAN_TYPE).exists(arg1)),
				Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.BOOLEAN_TYPE).exists(arg2))).getLogical() == 2
			|| Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, new FDimension_of().run(context, arg1),
				new FDimension_of().run(context, arg2)).getLogical() == 2)
			scalar.unset();
		else {
			vec1 = Value.alloc(CDirection.definition).set(context, new FNormalise().run(context, arg1));
			vec2 = Value.alloc(CDirection.definition).set(context, new FNormalise().run(context, arg2));
			// ndim comes from arg1; after the guard it equals the dimension of arg2.
			ndim = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, new FDimension_of().run(context, arg1));
			// scalar starts at 0.0 so that the first addition has a defined left operand.
			scalar.set(context, 0.0);
			Value v1 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
			Value v2 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1);
			// Worked example: ratios (0.6, 0.8) and (1, 0) give 0.6*1 + 0.8*0 = 0.6.
			while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, v2, ndim).getLogical() == 2) {
				// scalar := scalar + vec1.direction_ratios[i] * vec2.direction_ratios[i]
				scalar.set(context, Value.alloc(ExpressTypes.REAL_TYPE).addOrUnionOrConcatenate(context, scalar,
					Value.alloc(ExpressTypes.REAL_TYPE).mulOrIntersect(context,
						vec1.getAttribute(CDirection.attributeDirection_ratios(null), context).indexing(v2, null),
						vec2.getAttribute(CDirection.attributeDirection_ratios(null), context).indexing(v2, null))));
				v2.inc(v1);
			}
		}
		// Returns a new REAL set from scalar and checked. An unset scalar passes through as unset.
		return Value.alloc(ExpressTypes.REAL_TYPE)
			.set(context, scalar)
			.check(context, ExpressTypes.REAL_TYPE);
	}
}
