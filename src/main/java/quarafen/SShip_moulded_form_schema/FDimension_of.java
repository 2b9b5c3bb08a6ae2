package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * The dimension of a geometric item: the number of coordinates of a point, of ratios of a
 * direction or of a vector's orientation; for any other item the coordinate space dimension of
 * the context of a representation that uses it, unset when none does.
 */
public class FDimension_of {
	Value item;
	Value x;
	Value y;

	public FDimension_of() {
	}

	public Value run(SdaiContext context, Value a0) throws SdaiException {
		item = Value.alloc(CRepresentation_item.definition).set(a0);
		if (isA(context, "*.CARTESIAN_POINT"))
			return result(context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(item
				.groupReference(context, CCartesian_point.class).getAttribute(CCartesian_point.attributeCoordinates(null), context)));
		if (isA(context, "*.DIRECTION"))
			return result(context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(item
				.groupReference(context, CDirection.class).getAttribute(CDirection.attributeDirection_ratios(null), context)));
		if (isA(context, "*.VECTOR"))
			return result(context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(item
				.groupReference(context, CVector.class).getAttribute(CVector.attributeOrientation(null), context)
				.groupReference(context, CDirection.class).getAttribute(CDirection.attributeDirection_ratios(null), context)));
		// x := using_representations(item); the dimension of the context of any one of them
		x = Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation)
			.set(context, new FUsing_representations().run(context, item));
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(x),
				Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0)).getLogical() == 2) {
			y = Value.alloc(CRepresentation_context.definition).set(context, x
				.indexing(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1), null)
				.getAttribute(CRepresentation.attributeContext_of_items(null), context));
			return result(context, y.groupReference(context, CGeometric_representation_context.class)
				.getAttribute(CGeometric_representation_context.attributeCoordinate_space_dimension(null), context));
		}
		return result(context, Value.alloc(ExpressTypes.GENERIC_TYPE).unset());
	}

	private boolean isA(SdaiContext context, String typeName) throws SdaiException {
		return Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, typeName, "SHIP_MOULDED_FORM_SCHEMA"), item.typeOfV(context))
			.getLogical() == 2;
	}

	private static Value result(SdaiContext context, Value dim) throws SdaiException {
		return Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, dim).check(context, ExpressTypes.INTEGER_TYPE);
	}
}
