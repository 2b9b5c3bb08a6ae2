/*
 * Copies its three arguments into typed fields, then returns a new generic copy of one of the two
 * choices, picked by the boolean.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * boolean_choose: the first choice when b is TRUE, otherwise the second.
 */
public class FBoolean_choose {
	Value b;
	Value choice1;
	Value choice2;

	public FBoolean_choose() {
	}

	public Value run(SdaiContext context, Value a0, Value a1, Value a2) throws SdaiException {
		b = Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(a0);
		choice1 = Value.alloc(ExpressTypes.GENERIC_TYPE).set(a1);
		choice2 = Value.alloc(ExpressTypes.GENERIC_TYPE).set(a2);
		// Only logical value 2 (TRUE) picks choice1. FALSE and UNKNOWN in b both fall through to
		// choice2.
		if (b.getLogical() == 2)
			return Value.alloc(ExpressTypes.GENERIC_TYPE).set(context, choice1);
		return Value.alloc(ExpressTypes.GENERIC_TYPE).set(context, choice2);
	}
}
