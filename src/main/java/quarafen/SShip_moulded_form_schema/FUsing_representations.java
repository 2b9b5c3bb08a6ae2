/*
 * Gathers every representation that uses an item. USEDIN on REPRESENTATION.ITEMS gives the
 * representations that list the item directly. A second USEDIN with no role finds every entity
 * that refers to the item at all, and its representation_item users are followed by a recursive
 * call. Each recursive result is added into the running result set.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * The representations that use an item: those that hold it in their items, and those that use a
 * representation item referring to it, followed upwards.
 */
public class FUsing_representations {
	Value item;
	Value results;
	Value resultBag;
	/**
	 * The users of the item that are themselves representation items, each followed by a recursive
	 * call.
	 */
	Value intermediateItems;

	public FUsing_representations() {
	}

	public Value run(SdaiContext context, Value a0) throws SdaiException {
		item = Value.alloc(CRepresentation_item.definition).set(a0);
		// Starts empty, so an item that no representation uses gives an empty set, not an unset
		// one.
		results = Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation).create();
		// result_bag := USEDIN(item, 'REPRESENTATION.ITEMS')
		resultBag = Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(item, Value.alloc().addOrUnionOrConcatenate(context,
			Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.", "SHIP_MOULDED_FORM_SCHEMA"),
			Value.alloc(ExpressTypes.STRING_TYPE).set(context, "REPRESENTATION.ITEMS")));
		results.set(context, Value.alloc().addOrUnionOrConcatenate(context, results, resultBag));
		// intermediate_items := QUERY(z <* bag_to_set(USEDIN(item, '')) | 'REPRESENTATION_ITEM' IN TYPEOF(z))
		Value users = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).bagToSet(context,
			Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(item, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "")));
		// Created empty with the same type as users, then filled only with members that pass the
		// type test.
		intermediateItems = Value.alloc(users).create();
		// Members are read by position from 1 to the member count.
		for (int i = 1; i <= users.getMemberCount(); i++) {
			Value z = users.getByIndex(i);
			if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context,
					Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.REPRESENTATION_ITEM", "SHIP_MOULDED_FORM_SCHEMA"),
					z.typeOfV(context)).getLogical() == 2) {
				intermediateItems.addMember(context, z);
			}
		}
		// Upper bound of the recursion loop; when no representation item refers to the item, the
		// loop body does not run.
		Value v0 = Value.alloc(ExpressTypes.NUMBER_TYPE)
			.set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(intermediateItems));
		Value v1 = Value.alloc(ExpressTypes.NUMBER_TYPE)
			.set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
		Value v2 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1);
		while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, v2, v0).getLogical() == 2) {
			// A new instance is used for each recursive call because run overwrites the fields;
			// reusing this one would replace intermediateItems while the loop is still reading it.
			results.set(context, Value.alloc().addOrUnionOrConcatenate(context, results,
				new FUsing_representations().run(context, intermediateItems.indexing(v2, null))));
			v2.inc(v1);
		}
		return Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation)
			.set(context, results)
			.check(context, SShip_moulded_form_schema._st_generalset_0_representation);
	}
}
