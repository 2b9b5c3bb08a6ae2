package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * Builds the reversed form of an open shell as an oriented open shell. Its faces are not
 * reversed here: the oriented shell derives them. An oriented open shell is unwrapped and its
 * orientation flipped.
 */
public class FOpen_shell_reversed {
	Value aShell;
	Value theReverse;

	public FOpen_shell_reversed() {
	}

	public Value run(SdaiContext context, Value a0) throws SdaiException {
		aShell = Value.alloc(COpen_shell.definition).set(a0);
		theReverse = Value.alloc(COriented_open_shell.definition);
		// dummy_tri || connected_face_set(cfs_faces) || open_shell()
		Value shell = SShip_moulded_form_schema.cDummy_tri(context)
			.addComplex(new Value(CConnected_face_set.definition)
				.addParameter(aShell.groupReference(context, CConnected_face_set.class)
					.getAttribute(CConnected_face_set.attributeCfs_faces(null), context)))
			.addComplex(new Value(COpen_shell.definition));
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.IN(context,
				Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.ORIENTED_OPEN_SHELL", "SHIP_MOULDED_FORM_SCHEMA"),
				aShell.typeOfV(context))
			.getLogical() == 2)
			// ... || oriented_open_shell(open_shell_element, NOT orientation)
			theReverse.set(context, shell.addComplex(new Value(COriented_open_shell.definition)
				.addParameter(aShell.groupReference(context, COriented_open_shell.class)
					.getAttribute(COriented_open_shell.attributeOpen_shell_element(null), context))
				.addParameter(Value.alloc(ExpressTypes.LOGICAL_TYPE)
					.NOT(aShell.groupReference(context, COriented_open_shell.class)
						.getAttribute(COriented_open_shell.attributeOrientation(null), context)))));
		else
			// ... || oriented_open_shell(a_shell, FALSE)
			theReverse.set(context, shell.addComplex(new Value(COriented_open_shell.definition)
				.addParameter(aShell)
				.addParameter(Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1))));
		return Value.alloc(COriented_open_shell.definition)
			.set(context, theReverse)
			.check(context, COriented_open_shell.definition);
	}
}
