/*
 * Reverses every item of a set of reversible topology items. It starts from an empty set and adds
 * the result of FTopology_reversed for each element. Because FTopology_reversed sends SET values
 * back here, nested sets are reversed recursively.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class FSet_of_topology_reversed {
	Value aSet;
	Value theReverse;
	
	public FSet_of_topology_reversed() {
	}
	
	public Value run(SdaiContext context, Value a0) throws SdaiException {
		aSet = Value.alloc(SShip_moulded_form_schema._st_set_of_reversible_topology_item)
			.set(a0);
		theReverse = Value.alloc(SShip_moulded_form_schema._st_set_of_reversible_topology_item);
		// theReverse must be created as an empty aggregate before the loop adds to it. An empty
		// input set therefore returns an empty set.
		theReverse.create();
		{
			Value v1 = Value.alloc(ExpressTypes.NUMBER_TYPE)
				.set(Value.alloc(ExpressTypes.INTEGER_TYPE)
					.sizeOf(aSet));
			Value v2 = Value.alloc(ExpressTypes.NUMBER_TYPE)
				.set(Value.alloc(ExpressTypes.INTEGER_TYPE)
					.set(context, 1));
			Value v3 = Value.alloc(ExpressTypes.INTEGER_TYPE)
				.set(context, 1);
			// Elements are visited by 1-based index from 1 to SIZEOF(aSet). Each reversed item is
			// combined into theReverse with addOrUnionOrConcatenate.
			while (Value.alloc(ExpressTypes.LOGICAL_TYPE)
				.lequal(context, v3, v1)
				.getLogical() == 2) {
				theReverse
					.set(context, Value.alloc()
						.addOrUnionOrConcatenate(
							context, 
							theReverse, 
							new FTopology_reversed()
								.run(context, aSet.indexing(v3, null))));
				v3.inc(v2);
			}
		}
		return Value.alloc(SShip_moulded_form_schema._st_set_of_reversible_topology_item)
			.set(context, theReverse)
			.check(context, SShip_moulded_form_schema._st_set_of_reversible_topology_item);
	}
}
