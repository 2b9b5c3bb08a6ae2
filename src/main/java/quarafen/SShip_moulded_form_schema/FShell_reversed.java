/*
 * Reverses a shell by testing its type list and delegating to FOpen_shell_reversed or
 * FClosed_shell_reversed. A value that matches neither type yields an unset shell. Every return is
 * checked against the shell type.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class FShell_reversed {
	Value aShell;
	
	public FShell_reversed() {
	}
	
	public Value run(SdaiContext context, Value a0) throws SdaiException {
		aShell = Value.alloc(SShip_moulded_form_schema._st_shell)
			.set(a0);
		// OPEN_SHELL is tested before CLOSED_SHELL, so a value whose type list holds both takes
		// the open-shell path.
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.IN(
				context, 
				Value.alloc(ExpressTypes.STRING_TYPE)
					.set(context, "*.OPEN_SHELL", "SHIP_MOULDED_FORM_SCHEMA"), 
				aShell.typeOfV(context))
			.getLogical() == 2) {
			return Value.alloc(SShip_moulded_form_schema._st_shell)
				.set(
					context, 
					new FOpen_shell_reversed().run(context, aShell))
				.check(context, SShip_moulded_form_schema._st_shell);
		}
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.IN(
				context, 
				Value.alloc(ExpressTypes.STRING_TYPE)
					.set(context, "*.CLOSED_SHELL", "SHIP_MOULDED_FORM_SCHEMA"), 
				aShell.typeOfV(context))
			.getLogical() == 2) {
			return Value.alloc(SShip_moulded_form_schema._st_shell)
				.set(
					context, 
					new FClosed_shell_reversed().run(context, aShell))
				.check(context, SShip_moulded_form_schema._st_shell);
		}
		// Reached only when neither shell type is in the type list. The result is then unset
		// rather than an error.
		return Value.alloc(SShip_moulded_form_schema._st_shell)
			.set(context, Value.alloc(ExpressTypes.GENERIC_TYPE)
				.unset())
			.check(context, SShip_moulded_form_schema._st_shell);
	}
}
