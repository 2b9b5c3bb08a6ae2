/*
 * Checks one rule across the whole domain. It picks out the applied_classification_assignments
 * whose assigned class is named 'midship tumble', flattens the items they classify into a set of
 * representations, and requires each representation to hold exactly one item for each of four
 * tumble names. init performs the three passes once and caches the verdict in the violation field.
 * rWr1 negates that verdict, and run adds 'wr1' to the caller's messages when it fails. Checking
 * stops at the first representation-and-name pair that breaks the exactly-one test, because every
 * later check is gated on NOT(violation).
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * The verdict is computed once per instance; a changed domain needs a fresh instance, because
 * nothing resets the initialized flag.
 */
public class RRepresentation_for_midship_tumble_restricted_by_class_id {

    /**
     * Becomes true only after all passes finish, so an exception partway leaves it false and the
     * next call rebuilds every field.
     */
    boolean _already_initialized = false;
    /**
     * Shared verdict. Every check runs only while NOT of this value yields 2, so the first failing
     * check fixes what rWr1 returns.
     */
    Value _e_violation;    //LOGICAL
    /**
     * Union of the items of all matching assignments; filled by the first nested loop and read by
     * the second.
     */
    Value _e_t1_set;
    Value _e_c_a_set;
    /**
     * Four names, each required exactly once per representation, so a passing representation costs
     * four inner checks.
     */
    Value _e_arg_list;


    /**
     * Passes run in a fixed order, because each reads the field the previous one filled:
     * assignments into c_a, their items into t1, then the name checks. Later calls return at once.
     */
    public void init (SdaiContext context) throws SdaiException {
		if (_already_initialized)
	    	return;
		_e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
			// When no representation reaches the checks, for example with no matching assignment,
			// this starting value is what rWr1 negates.
			_e_violation.set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1));

		// LET t1 : SET [0:?] OF representation := [];
		_e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation);
		_e_t1_set.create();
		// LET c_a : SET [0:?] OF applied_classification_assignment := [];
		_e_c_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
		_e_c_a_set.create();
		// LET arg_list : LIST [1:?] OF STRING :=
		//     ['tumble out at bottom',
		//      'tumble in at top',
		//      'tumble out at side',
		//      'tumble in at side'];
		{
		// The literal list is built as a generic aggregate in the written order, which is the
		// order names are checked in, then assigned into the declared string-list type.
		Value aggr_init = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
		aggr_init.addMember(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "tumble out at bottom"));
		aggr_init.addMember(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "tumble in at top"));
		aggr_init.addMember(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "tumble out at side"));
		aggr_init.addMember(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "tumble in at side"));
		_e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);
		_e_arg_list.set(context,aggr_init);
		}

		// c_a := all applied_classification_assignment instances
		//        WHERE assigned_class.name = 'midship tumble';
		{
		ASdaiModel domain = context.domain;
		// Candidates are all assignment instances reachable through context.domain.
		Value s = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(context, domain.getInstances(CApplied_classification_assignment.class));
		Value n = Value.alloc(s).create();

		// java type 11: nothing to filter, the result stays unset
		if (s.getActualJavaType() != Value.UNSET) {
			for (int index = 1; index <= s.getMemberCount(); index++) {
				Value member = s.getByIndex(index);
				// The whole string 'midship tumble' must match; any other class name drops the
				// assignment.
				if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, member.getAttribute("assigned_class", context).getAttribute("name", context), Value.alloc(ExpressTypes.STRING_TYPE).set(context, "midship tumble")).getLogical() == 2) {
					n.addMember(context, member);
				} else {
					// For an array source, the rejected member is unset but still added, so n
					// keeps one entry per source member.
					if (s.getDeclaredType() instanceof EArray_type) {
						member.unset();
						n.addMember(context, member);
					}
				}
			}
		} else {
			n.unset();
		}
		_e_c_a_set.set(context, n);
		}
			
//   REPEAT i := 1 TO SIZEOF(c_a) ;
		{
		Value low_loop = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
		// Bound read once from c_a; if hiIndex is below 1, t1 stays empty and no checks happen
		// later.
		Value up_loop = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set));
		Value step = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
		Value flag1 = Value.alloc(ExpressTypes.LOGICAL_TYPE);
		Value i = Value.alloc(ExpressTypes.INTEGER_TYPE);
		i.set(context, low_loop);
		while ((flag1.set(context,Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, i, up_loop))).getLogical() == 2)
		{
//   REPEAT j := 1 TO SIZEOF(c_a[i]\applied_classification_assignment.items);
			Value low_loop1 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
			// Recomputed for each assignment from its own items aggregate, so every item of every
			// matching assignment is added to t1.
			Value up_loop1 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set.indexing(i, null).getAttribute(CApplied_classification_assignment.attributeItems(null), context)));
			Value step1 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
			Value flag2 = Value.alloc(ExpressTypes.LOGICAL_TYPE);
			Value j = Value.alloc(ExpressTypes.INTEGER_TYPE);
			j.set(context, low_loop1);
			while ((flag2.set(context,Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, j, up_loop1))).getLogical() == 2)
			{
//         t1 := t1 + c_a[i]\applied_classification_assignment.items[j];
				_e_t1_set.set(context, Value.alloc().addOrUnionOrConcatenate(context, 
					_e_t1_set, 
					_e_c_a_set.indexing(i, null).
						getAttribute(CApplied_classification_assignment.attributeItems(null), context).
							indexing(j, null)));
//   REPEAT j := 1 TO SIZEOF(c_a[i]\applied_classification_assignment.items);
				{
				// Required for termination: the while test on j only changes through this step.
				j.inc(step1);
				}
			}
//   REPEAT i := 1 TO SIZEOF(c_a) ;
			{
			i.inc(step);
			}
		}
		}
//   REPEAT i := 1 TO SIZEOF(t1) ;
		{
		Value low_loop = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
		// Taken after the first pass is complete, so every collected representation is visited.
		Value up_loop = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set));
		Value step = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
		Value flag1 = Value.alloc(ExpressTypes.LOGICAL_TYPE);
		Value i = Value.alloc(ExpressTypes.INTEGER_TYPE);
		i.set(context, low_loop);
		// i keeps advancing after a violation; the gate below makes the remaining iterations do
		// nothing.
		while ((flag1.set(context,Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, i, up_loop))).getLogical() == 2)
		{
//       AND (NOT violation) THEN
			if (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2)
			{
//       REPEAT j := 1 TO SIZEOF(arg_list);
				Value low_loop1 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
				// Upper bound from the four-name list, so j runs 1 to 4 while the verdict still
				// passes.
				Value up_loop1 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_arg_list));
				Value step1 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
				Value flag2 = Value.alloc(ExpressTypes.LOGICAL_TYPE);
				Value j = Value.alloc(ExpressTypes.INTEGER_TYPE);
				j.set(context, low_loop1);
				while ((flag2.set(context,Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, j, up_loop1))).getLogical() == 2)
				{
//     AND (NOT violation) THEN
					if (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2)
					{
//     violation := SIZEOF([i_t1\representation.items[k] WHERE
//                                        i_t1\representation.items[k].name = arg_list[j]]) <> 1;
						{
						// Items of the i-th representation in t1, filtered by name against
						// arg_list[j].
						Value s = _e_t1_set.indexing(i, null).getAttribute(CRepresentation.attributeItems(null), context);
						Value n = Value.alloc(s).create();

						if (s.getActualJavaType() != Value.UNSET) {
//     i_t1\representation.items[k] WHERE i_t1\representation.items[k].name = arg_list[j]
							for (int index = 1; index <= s.getMemberCount(); index++) {
								Value member = s.getByIndex(index);
								// Exact match per name. A representation with items 'tumble out at
								// bottom', 'tumble in at top' and 'tumble out at side' but no
								// 'tumble in at side' passes for j = 1 to 3, then fails at j = 4
								// with filtered size 0.
								if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, member.getAttribute("name", context), _e_arg_list.indexing(j, null)).getLogical() == 2) {
									n.addMember(context, member);
								} else {
									// For an array source, a rejected item is unset but kept, so n
									// has one entry per item.
									if (s.getDeclaredType() instanceof EArray_type) {
										member.unset();
										n.addMember(context, member);
									}
								}
							}
						} else {
							// An unset items aggregate leaves n unset rather than empty.
							n.unset();
						}
  
//     violation := SIZEOF([i_t1\representation.items[k] WHERE
//                                        i_t1\representation.items[k].name = arg_list[j]]) <> 1;
						_e_violation.set(context, Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(n), Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1)));
						}
					}
//   REPEAT j := 1 TO SIZEOF(arg_list);
					{
					j.inc(step1);
					}
				}
			}
//   REPEAT i := 1 TO SIZEOF(t1) ;
			{
			// Without this step the outer while would never end.
			i.inc(step);
			}
		}
		}
		_already_initialized = true;

    }

    /**
     * Calls init on first use, then returns the negated cached verdict; repeated calls do no
     * rescanning.
     */
    public int rWr1 (SdaiContext context) throws SdaiException {
		init(context);

	return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical();
}

    /**
     * Passes rWr1's code through and adds 'wr1' on result 1; each run call that sees that result
     * adds it again.
     */
    public int run (SdaiContext context, A_string messages) throws SdaiException {
	int result = rWr1(context);
	// 1: rule evaluated to FALSE
	if (result == 1) {
	    messages.addUnordered("wr1");
	}
	return result;
	}
    }
