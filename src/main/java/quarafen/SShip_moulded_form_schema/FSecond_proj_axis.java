/*
 * Derives a second projection axis from a z axis, an x axis and an optional direction. If the
 * direction is absent, (0,1,0) is used. Its components along z and along x are subtracted using
 * FDot_product, FScalar_times_vector and FVector_difference. The remainder is normalised and its
 * orientation is returned as a direction.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class FSecond_proj_axis {
	Value zAxis;
	Value xAxis;
	Value arg;
	Value temp;
	Value v;
	Value yAxis;
	
	public FSecond_proj_axis() {
	}
	
	public Value run(SdaiContext context, Value a0, Value a1, Value a2) throws SdaiException {
		zAxis = Value.alloc(CDirection.definition)
			.set(a0);
		xAxis = Value.alloc(CDirection.definition)
			.set(a1);
		arg = Value.alloc(CDirection.definition)
			.set(a2);
		temp = Value.alloc(CVector.definition);
		v = Value.alloc(CDirection.definition);
		yAxis = Value.alloc(CVector.definition);
		// If arg does not exist, the default direction is built from the aggregate (0, 1, 0).
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.NOT(Value.alloc(ExpressTypes.BOOLEAN_TYPE)
				.exists(arg))
			.getLogical() == 2) {
			Value v0 = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE)
				.create();
			v0.addMember(
				context, 
				Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0));
			v0.addMember(
				context, 
				Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
			v0.addMember(
				context, 
				Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0));
			v.set(context, SShip_moulded_form_schema.cDummy_gri(context)
					.addComplex(new Value(CDirection.definition)
						.addParameter(v0)));
		} else
			v.set(context, arg);
		// First removes v's projection onto zAxis. For example, with z = (0,0,1), v = (1,1,1)
		// gives a dot product of 1, so temp is (0,0,1) and yAxis is (1,1,0).
		temp.set(context, new FScalar_times_vector().run(
			context, 
			new FDot_product().run(context, v, zAxis), 
			zAxis));
		yAxis.set(context, new FVector_difference().run(context, v, temp));
		// The x projection uses v's dot product with xAxis, not the partly reduced yAxis.
		// Continuing the example with x = (1,0,0), the dot product is 1 and yAxis becomes (0,1,0).
		temp.set(context, new FScalar_times_vector().run(
			context, 
			new FDot_product().run(context, v, xAxis), 
			xAxis));
		yAxis.set(context, new FVector_difference().run(context, yAxis, temp));
		yAxis.set(context, new FNormalise().run(context, yAxis));
		// yAxis holds a vector after FNormalise, so its orientation attribute supplies the
		// direction that is returned.
		return Value.alloc(CDirection.definition)
			.set(context, yAxis.getAttribute(CVector.attributeOrientation(null), context))
			.check(context, CDirection.definition);
	}
}
