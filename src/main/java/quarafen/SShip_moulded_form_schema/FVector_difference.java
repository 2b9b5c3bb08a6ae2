/*
 * Subtracts two vector_or_direction values. After the existence and dimension checks, split turns
 * each argument into a magnitude and a direction, and FNormalise gives both directions unit
 * length. The loop then writes mag1·r1 − mag2·r2 into a fresh direction and sums its squares. A
 * positive sum gives a vector along that raw difference with magnitude √sum; otherwise the result
 * has vec1's orientation and magnitude 0.0.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * arg1 - arg2 as a vector, a direction counting as a vector of magnitude 1. Direction (1,0,0)
 * minus vector((1,0,0), 1) gives vector((1,0,0), 0.0). Unset when one is missing or their
 * dimensions differ.
 */
public class FVector_difference {
	Value arg1;
	Value arg2;
	/**
	 * The vector returned; both branches at the end build it on dummy_gri.
	 */
	Value result;
	/**
	 * A fresh direction whose ratios the loop overwrites with the difference; it is not rescaled
	 * to unit length.
	 */
	Value res;
	Value vec1;
	Value vec2;
	/**
	 * Sum of squared differences; its square root becomes the result's magnitude.
	 */
	Value mag;
	Value mag1;
	Value mag2;
	Value ndim;

	public FVector_difference() {
	}

	public Value run(SdaiContext context, Value a0, Value a1) throws SdaiException {
		arg1 = Value.alloc(SShip_moulded_form_schema._st_vector_or_direction).set(a0);
		arg2 = Value.alloc(SShip_moulded_form_schema._st_vector_or_direction).set(a1);
		result = Value.alloc(CVector.definition);
		// FDimension_of runs on both arguments before the OR is evaluated, even when one argument
		// is missing.
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE).OR(context,
				Value.alloc(ExpressTypes.LOGICAL_TYPE).OR(context,
					Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.BOOLEAN_TYPE).exists(arg1)),
					Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.BOOLEAN_TYPE).exists(arg2))),
				Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, new FDimension_of().run(context, arg1),
					new FDimension_of().run(context, arg2))).getLogical() == 2)
			return Value.alloc(CVector.definition)
				.set(context, Value.alloc(ExpressTypes.GENERIC_TYPE).unset())
				.check(context, CVector.definition);
		// mag1 and vec1 must be allocated before split, which writes into them.
		mag1 = Value.alloc(ExpressTypes.REAL_TYPE);
		vec1 = Value.alloc(CDirection.definition);
		split(context, arg1, mag1, vec1);
		mag2 = Value.alloc(ExpressTypes.REAL_TYPE);
		vec2 = Value.alloc(CDirection.definition);
		split(context, arg2, mag2, vec2);
		// Normalising puts all length into mag1 and mag2, so a vector whose orientation ratios are
		// (2,0,0) is not counted twice its magnitude.
		vec1.set(context, new FNormalise().run(context, vec1));
		vec2.set(context, new FNormalise().run(context, vec2));
		Value ratios1 = vec1.getAttribute(CDirection.attributeDirection_ratios(null), context);
		Value ratios2 = vec2.getAttribute(CDirection.attributeDirection_ratios(null), context);
		// The check at the start ensures ratios2 has this same size.
		ndim = Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(ratios1);
		mag = Value.alloc(ExpressTypes.REAL_TYPE).set(context, 0.0);
		// res := dummy_gri || direction(vec1.direction_ratios)
		res = Value.alloc(CDirection.definition).set(context, SShip_moulded_form_schema.cDummy_gri(context)
			.addComplex(new Value(CDirection.definition).addParameter(ratios1)));
		Value ratios = res.getAttribute(CDirection.attributeDirection_ratios(null), context);
		Value v1 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
		Value v2 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1);
		// For vector((2,0,0),3) minus direction (0,1,0): mag1 = 3 with ratios1 = (1,0,0), and mag2
		// = 1.0 with ratios2 = (0,1,0), so res = (3,−1,0) and mag = 9 + 1 + 0 = 10.
		while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, v2, ndim).getLogical() == 2) {
			// res.direction_ratios[i] := mag1 * vec1.direction_ratios[i] - mag2 * vec2.direction_ratios[i]
			ratios.indexing(v2, null).set(context, Value.alloc(ExpressTypes.REAL_TYPE).subtract(context,
				Value.alloc(ExpressTypes.REAL_TYPE).mulOrIntersect(context, mag1, ratios1.indexing(v2, null)),
				Value.alloc(ExpressTypes.REAL_TYPE).mulOrIntersect(context, mag2, ratios2.indexing(v2, null))));
			// mag := mag + res.direction_ratios[i] * res.direction_ratios[i]
			mag.set(context, Value.alloc(ExpressTypes.REAL_TYPE).addOrUnionOrConcatenate(context, mag,
				Value.alloc(ExpressTypes.REAL_TYPE).mulOrIntersect(context, ratios.indexing(v2, null), ratios.indexing(v2, null))));
			v2.inc(v1);
		}
		// Continuing the example, the sum 10 gives vector((3,−1,0), √10 ≈ 3.162). A zero sum would
		// make a zero-length direction, so that case falls to the else branch and uses vec1.
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(context, mag, Value.alloc(ExpressTypes.REAL_TYPE).set(context, 0.0))
				.getLogical() == 2)
			// result := dummy_gri || vector(res, SQRT(mag))
			result.set(context, SShip_moulded_form_schema.cDummy_gri(context).addComplex(new Value(CVector.definition)
				.addParameter(res).addParameter(Value.alloc(ExpressTypes.REAL_TYPE).sqrt(mag))));
		else
			// result := dummy_gri || vector(vec1, 0.0)
			result.set(context, SShip_moulded_form_schema.cDummy_gri(context).addComplex(new Value(CVector.definition)
				.addParameter(vec1).addParameter(Value.alloc(ExpressTypes.REAL_TYPE).set(context, 0.0))));
		return Value.alloc(CVector.definition)
			.set(context, result)
			.check(context, CVector.definition);
	}

	/** A vector gives its magnitude and orientation, a direction 1.0 and itself. */
	private static void split(SdaiContext context, Value arg, Value mag, Value vec) throws SdaiException {
		// The type test decides whether the magnitude and orientation attributes can be read.
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
				.IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.VECTOR", "SHIP_MOULDED_FORM_SCHEMA"), arg.typeOfV(context))
				.getLogical() == 2) {
			mag.set(context, arg.groupReference(context, CVector.class).getAttribute(CVector.attributeMagnitude(null), context));
			vec.set(context, arg.groupReference(context, CVector.class).getAttribute(CVector.attributeOrientation(null), context));
		} else {
			// A direction counts as a vector of length 1.0 along itself.
			mag.set(context, 1.0);
			vec.set(context, arg);
		}
	}
}
