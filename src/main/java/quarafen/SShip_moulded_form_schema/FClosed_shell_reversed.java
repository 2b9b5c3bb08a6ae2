package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * Builds the reversed form of an closed shell as an oriented closed shell. Its faces are not
 * reversed here: the oriented shell derives them. An oriented closed shell is unwrapped and its
 * orientation flipped.
 */
public class FClosed_shell_reversed {
	Value aShell;
	Value theReverse;

	public FClosed_shell_reversed() {
	}

	public Value run(SdaiContext context, Value a0) throws SdaiException {
		aShell = Value.alloc(CClosed_shell.definition).set(a0);
		theReverse = Value.alloc(COriented_closed_shell.definition);
		// dummy_tri || connected_face_set(cfs_faces) || closed_shell()
		Value shell = SShip_moulded_form_schema.cDummy_tri(context)
			.addComplex(new Value(CConnected_face_set.definition)
				.addParameter(aShell.groupReference(context, CConnected_face_set.class)
					.getAttribute(CConnected_face_set.attributeCfs_faces(null), context)))
			.addComplex(new Value(CClosed_shell.definition));
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.IN(context,
				Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.ORIENTED_CLOSED_SHELL", "SHIP_MOULDED_FORM_SCHEMA"),
				aShell.typeOfV(context))
			.getLogical() == 2)
			// ... || oriented_closed_shell(closed_shell_element, NOT orientation)
			theReverse.set(context, shell.addComplex(new Value(COriented_closed_shell.definition)
				.addParameter(aShell.groupReference(context, COriented_closed_shell.class)
					.getAttribute(COriented_closed_shell.attributeClosed_shell_element(null), context))
				.addParameter(Value.alloc(ExpressTypes.LOGICAL_TYPE)
					.NOT(aShell.groupReference(context, COriented_closed_shell.class)
						.getAttribute(COriented_closed_shell.attributeOrientation(null), context)))));
		else
			// ... || oriented_closed_shell(a_shell, FALSE)
			theReverse.set(context, shell.addComplex(new Value(COriented_closed_shell.definition)
				.addParameter(aShell)
				.addParameter(Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1))));
		return Value.alloc(COriented_closed_shell.definition)
			.set(context, theReverse)
			.check(context, COriented_closed_shell.definition);
	}
}
