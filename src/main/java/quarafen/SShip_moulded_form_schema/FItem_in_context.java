/*
 * First tests directly. It intersects the representations that list the item in their items with
 * those whose context_of_items is the context, and a non-empty intersection gives TRUE. Otherwise
 * it gathers every representation_item that refers to the item and recurses on each with the same
 * context. It returns TRUE on the first hit and FALSE when none succeeds, so the depth follows the
 * chain of referencing items.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * TRUE when a representation in the context holds the item in its items, or holds, followed
 * upwards, a representation item that refers to the item.
 */
public class FItem_in_context {
	Value item;
	Value cntxt;
	Value y;

	public FItem_in_context() {
	}

	public Value run(SdaiContext context, Value a0, Value a1) throws SdaiException {
		item = Value.alloc(CRepresentation_item.definition).set(a0);
		cntxt = Value.alloc(CRepresentation_context.definition).set(a1);
		// IF SIZEOF(USEDIN(item, 'REPRESENTATION.ITEMS') * cntxt.representations_in_context) > 0
		Value holders = Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(item, Value.alloc().addOrUnionOrConcatenate(context,
			Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.", "SHIP_MOULDED_FORM_SCHEMA"),
			Value.alloc(ExpressTypes.STRING_TYPE).set(context, "REPRESENTATION.ITEMS")));
		Value inContext = Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(cntxt, Value.alloc().addOrUnionOrConcatenate(context,
			Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.", "SHIP_MOULDED_FORM_SCHEMA"),
			Value.alloc(ExpressTypes.STRING_TYPE).set(context, "REPRESENTATION.CONTEXT_OF_ITEMS")));
		// Worked example: if the item is in representations r1 and r2 and only r2 uses cntxt, the
		// intersection holds r2. Its size of 1 is greater than 0, so the result is TRUE.
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(context,
				Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc().mulOrIntersect(context, holders, inContext)),
				Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0)).getLogical() == 2)
			return verdict(context, 2);
		// y := QUERY(z <* USEDIN(item, '') | 'REPRESENTATION_ITEM' IN TYPEOF(z))
		Value users = Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(item, Value.alloc(ExpressTypes.STRING_TYPE).set(context, ""));
		// usedIn with an empty role name returns referrers through any attribute. An empty
		// aggregate of the same type is created, and only members whose types include
		// representation_item are added, which is the QUERY filter.
		y = Value.alloc(users).create();
		// users is walked with 1-based indices up to its member count.
		for (int i = 1; i <= users.getMemberCount(); i++) {
			Value z = users.getByIndex(i);
			if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context,
					Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.REPRESENTATION_ITEM", "SHIP_MOULDED_FORM_SCHEMA"),
					z.typeOfV(context)).getLogical() == 2)
				y.addMember(context, z);
		}
		Value v0 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(y));
		Value v1 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
		Value v2 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1);
		// Each referencing item in y is tried in order, and the loop stops at the first TRUE.
		while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, v2, v0).getLogical() == 2) {
			// A new FItem_in_context for each recursion keeps this call's item, cntxt and y fields
			// intact while the nested call runs.
			if (new FItem_in_context().run(context, y.indexing(v2, null), cntxt).getLogical() == 2)
				return verdict(context, 2);
			v2.inc(v1);
		}
		// Reached when no direct holder matches and no referencing item leads to one, including
		// when the item has no referrers at all.
		return verdict(context, 1);
	}

	/**
	 * Wraps 2 (TRUE) or 1 (FALSE) as a checked BOOLEAN result.
	 */
	private static Value verdict(SdaiContext context, int logical) throws SdaiException {
		return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, logical))
			.check(context, ExpressTypes.BOOLEAN_TYPE);
	}
}
