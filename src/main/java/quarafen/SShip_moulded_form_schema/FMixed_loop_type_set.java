/*
 * Decides whether a set of loops mixes poly-loops with other kinds of loop, returning a LOGICAL
 * Value. run binds its argument to loopList and answers FALSE for a set of zero or one element.
 * Otherwise it records whether the first element's TYPEOF contains '*.POLY_LOOP', then compares
 * each later element against that flag. It returns TRUE at the first element that differs and
 * FALSE if none does.
 */
package quarafen.SShip_moulded_form_schema;

import static quarafen.lang.ExpressTypes.*;

import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class FMixed_loop_type_set {
	/**
	 * Both fields are assigned again at the start of each run, so they only carry state within a
	 * single call.
	 */
	Value loopList;
	Value polyLoopType;
	
	// logical values: 1 = FALSE, 2 = TRUE
	public Value run(SdaiContext context, Value atp) throws SdaiException {
		loopList = Value.alloc(SShip_moulded_form_schema._st_generalset_0_loop).set(atp);
// loop_list : SET OF loop;
		polyLoopType = Value.alloc(LOGICAL_TYPE);
// poly_loop_type : LOGICAL;
		if (Value.alloc(LOGICAL_TYPE).lequal(context,Value.alloc(INTEGER_TYPE).sizeOf(loopList),Value.alloc(INTEGER_TYPE).set(context, 1)).getLogical() == 2) {
// IF SIZEOF(loop_list)<=1 THEN
			return Value.alloc(LOGICAL_TYPE).set(context, Value.alloc(LOGICAL_TYPE).setLB(context, 1)).check(context, LOGICAL_TYPE);
// RETURN(FALSE);
		} else {
			// The first element sets the reference flag. For three loops where only the third is a
			// poly-loop, the flags are FALSE, FALSE, TRUE: i = 2 matches and i = 3 differs, so
			// TRUE is returned.
			polyLoopType.set(context,Value.alloc(LOGICAL_TYPE).IN(context,Value.alloc(STRING_TYPE).set(context, "*.POLY_LOOP", "SHIP_MOULDED_FORM_SCHEMA"), loopList.indexing(Value.alloc(INTEGER_TYPE).set(context, 1), null).typeOfV(context)));
// poly_loop_type := '*.POLY_LOOP' IN TYPEOF(loop_list[1]);
// REPEAT i := 2 TO SIZEOF(loop_list);
			Value idx3, lim3;
		    idx3 = Value.alloc(INTEGER_TYPE).set(context, 2);
		    // The bound is read once before the loop, and the index starts at 2 because element 1
		    // already supplied the flag.
		    lim3 = Value.alloc(NUMBER_TYPE).set(Value.alloc(INTEGER_TYPE).sizeOf(loopList));
		    Value stp3 = Value.alloc(NUMBER_TYPE).set(Value.alloc(INTEGER_TYPE).set(context, 1));
		    while (Value.alloc(LOGICAL_TYPE).lequal(context,idx3, lim3).getLogical() == 2) {
		    	// Only a definite TRUE from the inequality returns early, so an UNKNOWN comparison
		    	// lets the loop continue.
		    	if (Value.alloc(LOGICAL_TYPE).nequal(context, Value.alloc(LOGICAL_TYPE).IN(context,Value.alloc(STRING_TYPE).set(context, "*.POLY_LOOP", "SHIP_MOULDED_FORM_SCHEMA"),loopList.indexing(idx3, null).typeOfV(context)),polyLoopType).getLogical() == 2) {
// IF ('*.POLY_LOOP' IN
// 	  TYPEOF(loop_list[i])) <> poly_loop_type THEN
		    		return Value.alloc(LOGICAL_TYPE).set(context, Value.alloc(LOGICAL_TYPE).setLB(context, 2)).check(context, LOGICAL_TYPE);
// 	    RETURN(TRUE);
		    	}// END_IF;
				idx3.inc(stp3);
		    }
// RETURN(FALSE);
		    return Value.alloc(LOGICAL_TYPE).set(context, Value.alloc(LOGICAL_TYPE).setLB(context, 1)).check(context, LOGICAL_TYPE);

		}
//  END_FUNCTION;

        };
}
