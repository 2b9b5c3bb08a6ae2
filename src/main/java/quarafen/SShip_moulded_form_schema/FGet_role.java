/*
 * Uses usedIn to gather every instance that refers to the object through
 * role_association.item_with_role. Returns that instance's role, checked as object_role, only when
 * exactly one was found.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * get_role: the role of the one role_association whose item_with_role is the object; unset when
 * none or several name it.
 */
public class FGet_role {
	Value obj;
	Value roleBag;

	public FGet_role() {
	}

	public Value run(SdaiContext context, Value a0) throws SdaiException {
		obj = Value.alloc(SShip_moulded_form_schema._st_role_select).set(a0);
		// The role path joins the qualified "*." prefix with "ROLE_ASSOCIATION.ITEM_WITH_ROLE".
		roleBag = Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(obj, Value.alloc().addOrUnionOrConcatenate(context,
			Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.", "SHIP_MOULDED_FORM_SCHEMA"),
			Value.alloc(ExpressTypes.STRING_TYPE).set(context, "ROLE_ASSOCIATION.ITEM_WITH_ROLE")));
		// Sizes other than 1 skip to the unset result, so an item with two role associations has
		// no role here.
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context,
				Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(roleBag),
				Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1)).getLogical() == 2)
			return Value.alloc(CObject_role.definition)
				.set(context, roleBag.indexing(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1), null).getAttribute("role", context))
				.check(context, CObject_role.definition);
		// The unset result is typed and checked as object_role, the same as the found role.
		return Value.alloc(CObject_role.definition)
			.set(context, Value.alloc(ExpressTypes.GENERIC_TYPE).unset())
			.check(context, CObject_role.definition);
	}
}
