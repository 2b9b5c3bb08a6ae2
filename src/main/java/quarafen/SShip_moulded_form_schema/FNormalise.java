/*
 * Normalises a vector_or_direction. It copies the direction ratios into a fresh direction built on
 * dummy_gri, sums their squares over the dimension count from FDimension_of, and divides each
 * ratio by the square root of that sum. For a vector it also builds a fresh vector of magnitude
 * 1.0 and gives it the scaled direction as orientation. A missing argument, a vector magnitude
 * equal to 0.0, or a sum of squares that is not greater than 0.0 each return through unset(). run
 * overwrites every field on each call.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * Scales a direction, or the orientation of a vector, to unit length: direction (3,4,0) gives
 * (0.6,0.8,0), a vector gives a vector of magnitude 1. A vector of magnitude 0 and a direction of
 * zero length give unset. The argument is not changed.
 */
public class FNormalise {
	Value arg;
	/**
	 * Dimension count of the argument, the upper bound of both loops.
	 */
	Value ndim;
	/**
	 * The fresh direction whose ratios the second loop scales.
	 */
	Value v;
	/**
	 * Set only when isVector holds, and read only on that path.
	 */
	Value vec;
	/**
	 * Holds the sum of squared ratios, then its square root.
	 */
	Value mag;

	public FNormalise() {
	}

	public Value run(SdaiContext context, Value a0) throws SdaiException {
		arg = Value.alloc(SShip_moulded_form_schema._st_vector_or_direction).set(a0);
		// This runs before FDimension_of, so that function is never handed a missing argument.
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.BOOLEAN_TYPE).exists(arg)).getLogical() == 2)
			return unset(context);
		ndim = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, new FDimension_of().run(context, arg));
		// Computed once and tested again at the end, so the result is rebuilt as the same kind of
		// value the caller passed.
		boolean isVector = Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.VECTOR", "SHIP_MOULDED_FORM_SCHEMA"), arg.typeOfV(context))
			.getLogical() == 2;
		if (isVector) {
			// v := dummy_gri || direction(arg\vector.orientation.direction_ratios)
			v = Value.alloc(CDirection.definition).set(context, SShip_moulded_form_schema.cDummy_gri(context)
				.addComplex(new Value(CDirection.definition).addParameter(arg.groupReference(context, CVector.class)
					.getAttribute(CVector.attributeOrientation(null), context)
					.getAttribute(CDirection.attributeDirection_ratios(null), context))));
			// Only the stored magnitude is tested, so a vector of magnitude 0.0 is unset even when
			// its orientation ratios are not zero.
			if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context,
					arg.groupReference(context, CVector.class).getAttribute(CVector.attributeMagnitude(null), context),
					Value.alloc(ExpressTypes.REAL_TYPE).set(context, 0.0)).getLogical() == 2)
				return unset(context);
			// vec := dummy_gri || vector(v, 1.0)
			vec = Value.alloc(CVector.definition).set(context, SShip_moulded_form_schema.cDummy_gri(context)
				.addComplex(new Value(CVector.definition).addParameter(v)
					.addParameter(Value.alloc(ExpressTypes.REAL_TYPE).set(context, 1.0))));
		} else
			// v := dummy_gri || direction(arg.direction_ratios)
			v = Value.alloc(CDirection.definition).set(context, SShip_moulded_form_schema.cDummy_gri(context)
				.addComplex(new Value(CDirection.definition)
					.addParameter(arg.getAttribute(CDirection.attributeDirection_ratios(null), context))));
		// Fetched once, and both loops index into it; v is what the result carries after the
		// second loop sets these elements.
		Value ratios = v.getAttribute(CDirection.attributeDirection_ratios(null), context);
		mag = Value.alloc(ExpressTypes.REAL_TYPE).set(context, 0.0);
		// The step added to the index after each pass.
		Value v1 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
		// The index starts at 1 because EXPRESS lists are indexed from 1.
		Value v2 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1);
		// For ratios (3,4,0) this gives mag = 9 + 16 + 0 = 25.
		while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, v2, ndim).getLogical() == 2) {
			// mag := mag + v.direction_ratios[i] * v.direction_ratios[i]
			mag.set(context, Value.alloc(ExpressTypes.REAL_TYPE).addOrUnionOrConcatenate(context, mag,
				Value.alloc(ExpressTypes.REAL_TYPE).mulOrIntersect(context, ratios.indexing(v2, null), ratios.indexing(v2, null))));
			v2.inc(v1);
		}
		// Any result other than the one the loops continue on returns unset, so a zero-length
		// direction such as (0,0,0) is never divided by zero.
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(context, mag, Value.alloc(ExpressTypes.REAL_TYPE).set(context, 0.0))
				.getLogical() != 2)
			return unset(context);
		// For the sum 25 this gives mag = 5.
		mag.set(context, Value.alloc(ExpressTypes.REAL_TYPE).sqrt(mag));
		// Without this reset, v2 would still be ndim + 1 from the first loop and the scaling loop
		// would not run.
		v2.set(context, 1);
		// With mag 5, (3,4,0) becomes (0.6,0.8,0).
		while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, v2, ndim).getLogical() == 2) {
			// v.direction_ratios[i] := v.direction_ratios[i] / mag
			ratios.indexing(v2, null).set(context, Value.alloc(ExpressTypes.REAL_TYPE).divide(context, ratios.indexing(v2, null), mag));
			v2.inc(v1);
		}
		Value result = Value.alloc(SShip_moulded_form_schema._st_vector_or_direction);
		// vec was built from v before scaling, so its orientation is set again here to the scaled
		// v.
		if (isVector) {
			// vec.orientation := v
			vec.getAttribute(CVector.attributeOrientation(null), context).set(context, v);
			result.set(context, vec);
		} else
			result.set(context, v);
		return result.check(context, SShip_moulded_form_schema._st_vector_or_direction);
	}

	/**
	 * Shared by all three early exits and typed like a normal result, so callers get an unset
	 * vector_or_direction rather than an exception.
	 */
	private static Value unset(SdaiContext context) throws SdaiException {
		return Value.alloc(SShip_moulded_form_schema._st_vector_or_direction)
			.set(context, Value.alloc(ExpressTypes.GENERIC_TYPE).unset())
			.check(context, SShip_moulded_form_schema._st_vector_or_direction);
	}
}
