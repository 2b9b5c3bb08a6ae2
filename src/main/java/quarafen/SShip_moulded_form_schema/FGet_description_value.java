/*
 * Uses usedIn to collect every instance that refers to the object through
 * description_attribute.described_item. Returns that instance's attribute_value as a checked
 * STRING only when exactly one was found.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * get_description_value: the attribute_value of the one description_attribute whose
 * described_item is the object; unset when none or several describe it.
 */
public class FGet_description_value {
	Value obj;
	Value descriptionBag;

	public FGet_description_value() {
	}

	public Value run(SdaiContext context, Value a0) throws SdaiException {
		obj = Value.alloc(SShip_moulded_form_schema._st_description_attribute_select).set(a0);
		// The role name is made by joining the schema-qualified "*." prefix with
		// "DESCRIPTION_ATTRIBUTE.DESCRIBED_ITEM".
		descriptionBag = Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(obj, Value.alloc().addOrUnionOrConcatenate(context,
			Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.", "SHIP_MOULDED_FORM_SCHEMA"),
			Value.alloc(ExpressTypes.STRING_TYPE).set(context, "DESCRIPTION_ATTRIBUTE.DESCRIBED_ITEM")));
		// A size of 0, and a size of 2 or more, both fall through to the unset result, so two
		// descriptions give no value rather than the first one.
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context,
				Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(descriptionBag),
				Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1)).getLogical() == 2)
			return Value.alloc(ExpressTypes.STRING_TYPE)
				.set(context, descriptionBag.indexing(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1), null).getAttribute("attribute_value", context))
				.check(context, ExpressTypes.STRING_TYPE);
		// The unset generic is still passed through check as a STRING.
		return Value.alloc(ExpressTypes.STRING_TYPE)
			.set(context, Value.alloc(ExpressTypes.GENERIC_TYPE).unset())
			.check(context, ExpressTypes.STRING_TYPE);
	}
}
