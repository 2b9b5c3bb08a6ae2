/*
 * Reverses any reversible topology item by testing its type list against each kind in turn and
 * delegating to the matching reverse function. Edges, paths, face bounds, faces and shells are
 * matched by schema-qualified names. Sets and lists are matched by the bare aggregate names SET
 * and LIST. The first match returns a value checked against the reversible topology type.
 * FSet_of_topology_reversed calls back into this class for each element, which makes the reversal
 * recursive.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class FTopology_reversed {
	Value anItem;
	
	public FTopology_reversed() {
	}
	
	public Value run(SdaiContext context, Value a0) throws SdaiException {
		anItem = Value.alloc(SShip_moulded_form_schema._st_reversible_topology)
			.set(a0);
		// The tests run in a fixed order and the first match wins. A type list that contains
		// several of these names is handled by the earliest one, such as EDGE before PATH or
		// FACE_BOUND before FACE.
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.IN(
				context, 
				Value.alloc(ExpressTypes.STRING_TYPE)
					.set(context, "*.EDGE", "SHIP_MOULDED_FORM_SCHEMA"), 
				anItem.typeOfV(context))
			.getLogical() == 2) {
			return Value.alloc(SShip_moulded_form_schema._st_reversible_topology)
				.set(
					context, 
					new FEdge_reversed().run(context, anItem))
				.check(context, SShip_moulded_form_schema._st_reversible_topology);
		}
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.IN(
				context, 
				Value.alloc(ExpressTypes.STRING_TYPE)
					.set(context, "*.PATH", "SHIP_MOULDED_FORM_SCHEMA"), 
				anItem.typeOfV(context))
			.getLogical() == 2) {
			return Value.alloc(SShip_moulded_form_schema._st_reversible_topology)
				.set(
					context, 
					new FPath_reversed().run(context, anItem))
				.check(context, SShip_moulded_form_schema._st_reversible_topology);
		}
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.IN(
				context, 
				Value.alloc(ExpressTypes.STRING_TYPE)
					.set(context, "*.FACE_BOUND", "SHIP_MOULDED_FORM_SCHEMA"), 
				anItem.typeOfV(context))
			.getLogical() == 2) {
			return Value.alloc(SShip_moulded_form_schema._st_reversible_topology)
				.set(
					context, 
					new FFace_bound_reversed().run(context, anItem))
				.check(context, SShip_moulded_form_schema._st_reversible_topology);
		}
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.IN(
				context, 
				Value.alloc(ExpressTypes.STRING_TYPE)
					.set(context, "*.FACE", "SHIP_MOULDED_FORM_SCHEMA"), 
				anItem.typeOfV(context))
			.getLogical() == 2) {
			return Value.alloc(SShip_moulded_form_schema._st_reversible_topology)
				.set(
					context, 
					new FFace_reversed().run(context, anItem))
				.check(context, SShip_moulded_form_schema._st_reversible_topology);
		}
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.IN(
				context, 
				Value.alloc(ExpressTypes.STRING_TYPE)
					.set(context, "*.SHELL", "SHIP_MOULDED_FORM_SCHEMA"), 
				anItem.typeOfV(context))
			.getLogical() == 2) {
			return Value.alloc(SShip_moulded_form_schema._st_reversible_topology)
				.set(
					context, 
					new FShell_reversed().run(context, anItem))
				.check(context, SShip_moulded_form_schema._st_reversible_topology);
		}
		// Aggregates carry no schema prefix, so the bare type names SET and LIST are tested here.
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.IN(
				context, 
				Value.alloc(ExpressTypes.STRING_TYPE)
					.set(context, "SET"), 
				anItem.typeOfV(context))
			.getLogical() == 2) {
			return Value.alloc(SShip_moulded_form_schema._st_reversible_topology)
				.set(
					context, 
					new FSet_of_topology_reversed().run(context, anItem))
				.check(context, SShip_moulded_form_schema._st_reversible_topology);
		}
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.IN(
				context, 
				Value.alloc(ExpressTypes.STRING_TYPE)
					.set(context, "LIST"), 
				anItem.typeOfV(context))
			.getLogical() == 2) {
			return Value.alloc(SShip_moulded_form_schema._st_reversible_topology)
				.set(
					context, 
					new FList_of_topology_reversed().run(context, anItem))
				.check(context, SShip_moulded_form_schema._st_reversible_topology);
		}
		// An item that matches none of the seven kinds gives an unset result instead of raising an
		// error.
		return Value.alloc(SShip_moulded_form_schema._st_reversible_topology)
			.set(context, Value.alloc(ExpressTypes.GENERIC_TYPE)
				.unset())
			.check(context, SShip_moulded_form_schema._st_reversible_topology);
	}
}
