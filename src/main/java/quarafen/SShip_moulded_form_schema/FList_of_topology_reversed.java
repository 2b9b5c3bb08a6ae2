package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * Reverses each member of a list and the order of the list: each reversed member is put in
 * front, so [e1, e2] gives [reversed e2, reversed e1].
 */
public class FList_of_topology_reversed {
	Value aList;
	Value theReverse;

	public FList_of_topology_reversed() {
	}

	public Value run(SdaiContext context, Value a0) throws SdaiException {
		aList = Value.alloc(SShip_moulded_form_schema._st_list_of_reversible_topology_item).set(a0);
		theReverse = Value.alloc(SShip_moulded_form_schema._st_list_of_reversible_topology_item).create();
		Value v0 = Value.alloc(ExpressTypes.NUMBER_TYPE)
			.set(Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(aList));
		Value v1 = Value.alloc(ExpressTypes.NUMBER_TYPE)
			.set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
		Value v2 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1);
		while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, v2, v0).getLogical() == 2) {
			// the_reverse := topology_reversed(a_list[i]) + the_reverse
			theReverse.set(context, Value.alloc().addOrUnionOrConcatenate(context,
				new FTopology_reversed().run(context, aList.indexing(v2, null)),
				theReverse));
			v2.inc(v1);
		}
		return Value.alloc(SShip_moulded_form_schema._st_list_of_reversible_topology_item)
			.set(context, theReverse)
			.check(context, SShip_moulded_form_schema._st_list_of_reversible_topology_item);
	}
}
