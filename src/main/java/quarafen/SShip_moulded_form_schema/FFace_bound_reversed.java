package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * Builds a face bound on the same loop with the orientation flipped. An outer bound stays an
 * outer bound.
 */
public class FFace_bound_reversed {
	Value aFaceBound;
	Value theReverse;

	public FFace_bound_reversed() {
	}

	public Value run(SdaiContext context, Value a0) throws SdaiException {
		aFaceBound = Value.alloc(CFace_bound.definition).set(a0);
		theReverse = Value.alloc(CFace_bound.definition);
		// dummy_tri || face_bound(bound, NOT orientation), the loop itself shared
		theReverse.set(context, SShip_moulded_form_schema.cDummy_tri(context)
			.addComplex(new Value(CFace_bound.definition)
				.addParameter(aFaceBound.getAttribute(CFace_bound.attributeBound(null), context))
				.addParameter(Value.alloc(ExpressTypes.LOGICAL_TYPE)
					.NOT(aFaceBound.getAttribute(CFace_bound.attributeOrientation(null), context)))));
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.IN(context,
				Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.FACE_OUTER_BOUND", "SHIP_MOULDED_FORM_SCHEMA"),
				aFaceBound.typeOfV(context))
			.getLogical() == 2)
			// ... || face_outer_bound()
			theReverse.set(context, Value.alloc(CFace_bound.definition).set(context, theReverse)
				.addComplex(new Value(CFace_outer_bound.definition)));
		return Value.alloc(CFace_bound.definition)
			.set(context, theReverse)
			.check(context, CFace_bound.definition);
	}
}
