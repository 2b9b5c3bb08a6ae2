/*
 * Uses usedIn to collect every instance that refers to the object through
 * name_attribute.named_item. Returns its attribute_value as a checked STRING only when exactly one
 * such instance exists.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * get_name_value: the attribute_value of the one name_attribute whose named_item is the object;
 * unset when none or several name it.
 */
public class FGet_name_value {
	Value obj;
	Value nameBag;

	public FGet_name_value() {
	}

	public Value run(SdaiContext context, Value a0) throws SdaiException {
		obj = Value.alloc(SShip_moulded_form_schema._st_name_attribute_select).set(a0);
		// The qualified role name is "*." plus the schema name, joined to
		// "NAME_ATTRIBUTE.NAMED_ITEM".
		nameBag = Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(obj, Value.alloc().addOrUnionOrConcatenate(context,
			Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.", "SHIP_MOULDED_FORM_SCHEMA"),
			Value.alloc(ExpressTypes.STRING_TYPE).set(context, "NAME_ATTRIBUTE.NAMED_ITEM")));
		// Exactly one referrer is required. With none, or with several names, the result is unset
		// instead of picking one.
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context,
				Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(nameBag),
				Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1)).getLogical() == 2)
			return Value.alloc(ExpressTypes.STRING_TYPE)
				.set(context, nameBag.indexing(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1), null).getAttribute("attribute_value", context))
				.check(context, ExpressTypes.STRING_TYPE);
		// The no-match path still goes through check as a STRING, now holding an unset value.
		return Value.alloc(ExpressTypes.STRING_TYPE)
			.set(context, Value.alloc(ExpressTypes.GENERIC_TYPE).unset())
			.check(context, ExpressTypes.STRING_TYPE);
	}
}
