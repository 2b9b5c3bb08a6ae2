/*
 * Builds a complex instance from three parts: dummy_tri, a face whose bounds come from
 * FSet_of_topology_reversed, and an oriented_face part. For an oriented face, the wrapped
 * face_element is reused with its orientation negated. Any other face is wrapped itself with
 * orientation FALSE. The result is checked as oriented_face.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * Builds the reversed form of a face as an oriented face whose bounds are each reversed. An
 * oriented face is unwrapped and its orientation flipped.
 */
public class FFace_reversed {
	Value aFace;
	Value theReverse;

	public FFace_reversed() {
	}

	public Value run(SdaiContext context, Value a0) throws SdaiException {
		aFace = Value.alloc(CFace.definition).set(a0);
		// theReverse starts empty and is filled by exactly one of the two branches below.
		theReverse = Value.alloc(COriented_face.definition);
		// dummy_tri || face(set_of_topology_reversed(bounds))
		Value face = SShip_moulded_form_schema.cDummy_tri(context)
			.addComplex(new Value(CFace.definition)
				.addParameter(new FSet_of_topology_reversed()
					.run(context, aFace.getAttribute(CFace.attributeBounds(null), context))));
		// The face part is built before this branch and both paths use it, so the bounds are
		// reversed once whatever the input's type. The only difference between the paths is the
		// oriented_face parameters.
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.IN(context,
				Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.ORIENTED_FACE", "SHIP_MOULDED_FORM_SCHEMA"),
				aFace.typeOfV(context))
			.getLogical() == 2)
			// ... || oriented_face(face_element, NOT orientation)
			theReverse.set(context, face.addComplex(new Value(COriented_face.definition)
				.addParameter(aFace.groupReference(context, COriented_face.class)
					.getAttribute(COriented_face.attributeFace_element(null), context))
				.addParameter(Value.alloc(ExpressTypes.LOGICAL_TYPE)
					.NOT(aFace.groupReference(context, COriented_face.class)
						.getAttribute(COriented_face.attributeOrientation(null), context)))));
		else
			// ... || oriented_face(a_face, FALSE)
			theReverse.set(context, face.addComplex(new Value(COriented_face.definition)
				.addParameter(aFace)
				.addParameter(Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1))));
		// Returns a new oriented_face value set from theReverse and checked against that entity.
		return Value.alloc(COriented_face.definition)
			.set(context, theReverse)
			.check(context, COriented_face.definition);
	}
}
