/*
 * Copies p and the item into typed fields. Returns either the item unchanged or the result of
 * FTopology_reversed, and checks both against the reversible-topology type before returning.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * conditional_reverse: the item itself when p is TRUE, otherwise its reversal by
 * FTopology_reversed.
 */
public class FConditional_reverse {
	Value p;
	Value anItem;

	public FConditional_reverse() {
	}

	public Value run(SdaiContext context, Value a0, Value a1) throws SdaiException {
		p = Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(a0);
		anItem = Value.alloc(SShip_moulded_form_schema._st_reversible_topology).set(a1);
		// Only TRUE takes the unchanged path; FALSE and UNKNOWN both reverse. Each call makes a
		// new FTopology_reversed, so no state held in its fields is shared between calls.
		if (p.getLogical() == 2)
			return Value.alloc(SShip_moulded_form_schema._st_reversible_topology)
				.set(context, anItem)
				.check(context, SShip_moulded_form_schema._st_reversible_topology);
		return Value.alloc(SShip_moulded_form_schema._st_reversible_topology)
			.set(context, new FTopology_reversed().run(context, anItem))
			.check(context, SShip_moulded_form_schema._st_reversible_topology);
	}
}
