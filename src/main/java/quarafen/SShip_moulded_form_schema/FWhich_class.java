package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * The names of the classes an item is classified as: the assigned_class names of the
 * applied_classification_assignments whose items hold it. An unclassified item gives an empty
 * set, not an unset one, so a rule asking whether it is not of a class gets TRUE.
 */
public class FWhich_class {
	Value item;
	Value assignments;
	Value result;

	public FWhich_class() {
	}

	public Value run(SdaiContext context, Value a0) throws SdaiException {
		item = Value.alloc(ExpressTypes.GENERIC_TYPE).set(a0);
		result = Value.alloc(SShip_moulded_form_schema._st_generalset_0_string).create();
		// assignments := bag_to_set(USEDIN(item, 'APPLIED_CLASSIFICATION_ASSIGNMENT.ITEMS'))
		assignments = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment)
			.bagToSet(context, Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(item, Value.alloc().addOrUnionOrConcatenate(context,
				Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.", "SHIP_MOULDED_FORM_SCHEMA"),
				Value.alloc(ExpressTypes.STRING_TYPE).set(context, "APPLIED_CLASSIFICATION_ASSIGNMENT.ITEMS"))));
		Value v0 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(assignments));
		Value v1 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
		Value v2 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1);
		while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, v2, v0).getLogical() == 2) {
			Value name = assignments.indexing(v2, null).getAttribute("assigned_class", context).getAttribute("name", context);
			// An assignment whose class has no name adds nothing.
			if (Value.alloc(ExpressTypes.BOOLEAN_TYPE).exists(name).getLogical() == 2)
				result.set(context, Value.alloc().addOrUnionOrConcatenate(context, result, name));
			v2.inc(v1);
		}
		return Value.alloc(SShip_moulded_form_schema._st_generalset_0_string)
			.set(context, result)
			.check(context, SShip_moulded_form_schema._st_generalset_0_string);
	}
}
