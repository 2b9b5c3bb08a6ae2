/*
 * Multiplies a vector or direction by a real scalar and returns a new vector. run first rejects
 * missing arguments, then splits the input into a direction and a magnitude. A negative magnitude
 * is turned positive by flipping every direction ratio. The result pairs the normalised direction
 * (from FNormalise) with that magnitude.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class FScalar_times_vector {
	Value scalar;
	Value vector;
	Value direction;
	Value magnitude;
	Value result;
	
	public FScalar_times_vector() {
	}
	
	public Value run(SdaiContext context, Value a0, Value a1) throws SdaiException {
		scalar = Value.alloc(ExpressTypes.REAL_TYPE)
			.set(a0);
		vector = Value.alloc(SShip_moulded_form_schema._st_vector_or_direction)
			.set(a1);
		direction = Value.alloc(CDirection.definition);
		magnitude = Value.alloc(ExpressTypes.REAL_TYPE);
		result = Value.alloc(CVector.definition);
		// If either argument does not exist, an unset vector is returned before any attribute of
		// the vector is read.
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.OR(
				context, 
				Value.alloc(ExpressTypes.LOGICAL_TYPE)
					.NOT(Value.alloc(ExpressTypes.BOOLEAN_TYPE)
						.exists(scalar)), 
				Value.alloc(ExpressTypes.LOGICAL_TYPE)
					.NOT(Value.alloc(ExpressTypes.BOOLEAN_TYPE)
						.exists(vector)))
			.getLogical() == 2)
			return Value.alloc(CVector.definition)
				.set(context, Value.alloc(ExpressTypes.GENERIC_TYPE)
					.unset())
				.check(context, CVector.definition);
		// A VECTOR supplies its orientation's direction ratios and its own magnitude. A plain
		// direction supplies only its ratios, so the scalar alone becomes the magnitude.
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
				.IN(
					context, 
					Value.alloc(ExpressTypes.STRING_TYPE)
						.set(context, "*.VECTOR", "SHIP_MOULDED_FORM_SCHEMA"), 
					vector.typeOfV(context))
				.getLogical() == 2) {
			direction.set(context, SShip_moulded_form_schema.cDummy_gri(context)
				.addComplex(new Value(CDirection.definition).addParameter(vector
					.getAttribute("orientation", context)
					.getAttribute("direction_ratios", context))));
			// The magnitude is scalar times the vector's magnitude. For example, scalar 3 and
			// magnitude 2 give 6, and scalar -1 and magnitude 2 give -2.
			magnitude.set(context, Value.alloc(CVector.definition)
				.mulOrIntersect(
					context, 
					scalar, 
					vector.getAttribute("magnitude", context)));
		} else {
			direction.set(context, SShip_moulded_form_schema.cDummy_gri(context)
				.addComplex(new Value(CDirection.definition)
					.addParameter(vector
						.getAttribute("direction_ratios", context))));
			magnitude.set(context, scalar);
		}
		// With a negative magnitude, each ratio and the magnitude itself are negated. For example,
		// -2 times direction (1,0,0) becomes direction (-1,0,0) with magnitude 2. The result
		// therefore never has a negative magnitude.
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.less(
				context, 
				magnitude, 
				Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
			.getLogical() == 2) {
			Value v0, v1, v2;
			v0 = Value.alloc(ExpressTypes.NUMBER_TYPE)
				.set(Value.alloc(ExpressTypes.INTEGER_TYPE)
					.sizeOf(direction.getAttribute(CDirection.attributeDirection_ratios(null), context)));
			v1 = Value.alloc(ExpressTypes.NUMBER_TYPE)
				.set(Value.alloc(ExpressTypes.INTEGER_TYPE)
					.set(context, 1));
			v2 = Value.alloc(ExpressTypes.INTEGER_TYPE)
				.set(context, 1);
			// v2 runs from 1 to the number of direction ratios inclusive, so the indexing is
			// 1-based and every ratio is negated once.
			while (Value.alloc(ExpressTypes.LOGICAL_TYPE)
					.lequal(context, v2, v0).getLogical() == 2) {
				direction.getAttribute(CDirection.attributeDirection_ratios(null), context)
					.indexing(v2, null)
					.set(context, Value.alloc(ExpressTypes.NUMBER_TYPE)
						.negation(direction.getAttribute(CDirection.attributeDirection_ratios(null), context)
						.indexing(v2, null)));
				v2.inc(v1);
			}
			magnitude.set(context, Value.alloc(ExpressTypes.NUMBER_TYPE)
				.negation(magnitude));
		}
		// The direction is normalised only after any sign flip, so the stored orientation always
		// points the way that matches the non-negative magnitude.
		result.set(context, SShip_moulded_form_schema.cDummy_gri(context)
			.addComplex(new Value(CVector.definition)
				.addParameter(new FNormalise().run(context, direction))
				.addParameter(magnitude)));
		return Value.alloc(CVector.definition)
			.set(context, result)
			.check(context, CVector.definition);
	}
}
