/*
 * Checks that each approval whose classes include 'approval event' is referenced through the items
 * of at least one applied group assignment. It also checks that every such assignment's group has
 * 'approval history' among its classes. init collects those approvals and, for each one, finds the
 * referencing assignments by an inverse lookup. It flags a violation when there are none and
 * otherwise tests each assignment's group in an inner loop, and both loops stop as soon as NOT
 * violate is no longer TRUE. rWr1 triggers init and returns NOT violate, and run reports "wr1"
 * when that code is 1; the verdict is cached after the first full init.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
* <remark><br>
* <br><b>Short description:</b><br>
* <br>Every approval of class 'approval event' shall be an item of at least one applied group
* <br>assignment, and every group it is assigned to shall be of class 'approval history'.
* <br></remark>
*/
public class RNo_approvals_except_in_approval_history {
    /**
     * Set only on init's final step, so a failure partway through leaves it false and the whole
     * check reruns on the next call.
     */
    boolean _already_initialized = false;
    
    
    Value violate;
    

    Value approvals; // approval events
    /**
     * Rebuilt for each approval from the inverse lookup; it holds only the current approval's
     * assignments.
     */
    Value applied_group_assignments;
    
    /** Initialize rule constants */
    public void init(SdaiContext _ctx)
        throws SdaiException {
        
        if(_already_initialized) {
            return;
        }
        
        
        // Both loops require NOT violate to be TRUE, and with no approval events the outer loop
        // never runs, so this starting value then becomes the result.
        violate = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        violate.set(_ctx, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(_ctx, 1));
        
        approvals = Value.alloc(SShip_moulded_form_schema._st_generalset_0_approval);
        approvals.create();
        applied_group_assignments = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_group_assignment);
        applied_group_assignments.create();

        {   // Initialize 'approvals'
            Value _tempAgg_1 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
            _tempAgg_1 = _tempAgg_1.setInstancesAggregate(_ctx, _ctx.domain.getInstances(CApproval.class));
            
            Value _temp_tResult_7 = Value.alloc(_tempAgg_1).create(); // Create new empty aggregate
            // An unset instance aggregate leaves the filtered result unset, not empty.
            if(_tempAgg_1.getActualJavaType() != Value.UNSET) {
                for(int _i8=1; _i8<= _tempAgg_1.getMemberCount(); _i8++) {
                    Value inst = _tempAgg_1.getByIndex(_i8);
                    
                    // An approval is kept only when 'approval event' is in its class list with a
                    // TRUE result; FALSE or UNKNOWN drops it.
                    if(Value.alloc(ExpressTypes.LOGICAL_TYPE).value_in(_ctx, new FWhich_class().run(_ctx, inst), Value.alloc(ExpressTypes.STRING_TYPE).set(_ctx, "approval event")).getLogical() == 2) {
                        _temp_tResult_7.addMember(_ctx, inst);
                    } else {
                        // For an array-typed source, a rejected member is kept as unset so
                        // positions match the source; for other aggregates it is left out.
                        if((_tempAgg_1.getDeclaredType() instanceof EArray_type)) {
                            inst.unset();
                            _temp_tResult_7.addMember(_ctx, inst);
                        }
                    }
                    
                    
                }
            } else { _temp_tResult_7.unset(); }
            approvals.set(_ctx, _temp_tResult_7);
        }
        
        
        
        
        
        {   // evaluate FOR statement for approvals
            // hiIndex of the approval set is its size, so i runs over each approval in turn; for
            // example, two approvals give a limit of 2.
            Value _topLimit_11 =  Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(approvals));
            Value _loopIncr_12 =  Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_ctx, 1));
            // Runs while i <= limit AND NOT violate is TRUE; a violation set in the inner loop
            // also ends this loop.
            for(Value i = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_ctx, 1); // loop start
            Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_ctx, i, _topLimit_11).getLogical() == 2
            && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(violate).getLogical() == 2; // loop test
            i.inc(_loopIncr_12)) {  // loop head
                
                
                
                
                {   // initialize 'applied_group_assignments'
                    // usedIn returns a bag of the applied group assignments whose items attribute
                    // refers to the i-th approval. bagToSet drops repeats, so one assignment that
                    // lists the same approval twice counts once.
                    applied_group_assignments.set(_ctx, Value.alloc(ExpressTypes.SET_GENERIC_TYPE).bagToSet(_ctx, 
                    Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(approvals.indexing(i, null), 
                    Value.alloc(ExpressTypes.STRING_TYPE).set(_ctx, "*.APPLIED_GROUP_ASSIGNMENT.ITEMS", "SHIP_MOULDED_FORM_SCHEMA"))));
                }
                
                
                
                // No referencing assignment sets violate TRUE, which makes the inner loop's test
                // fail at once, so the outer loop also ends with the rule failed.
                violate.set(_ctx, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_ctx, 
                Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(applied_group_assignments), 
                Value.alloc(ExpressTypes.INTEGER_TYPE).set(_ctx, 0)));
                
                
                
                {   // evaluate FOR statement for applied_group_assignment
                    // hiIndex of the assignment set is its size, so j visits each referencing
                    // assignment once.
                    Value _topLimit_18 =  Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(applied_group_assignments));
                    Value _loopIncr_19 =  Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_ctx, 1));
                    // Each pass overwrites violate, so after the loop it holds the verdict for the
                    // last assignment checked; the loop stops at the first group lacking 'approval
                    // history'.
                    for(Value j = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_ctx, 1); // loop start
                    Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_ctx, j, _topLimit_18).getLogical() == 2
                    && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(violate).getLogical() == 2; // loop test
                    j.inc(_loopIncr_19)) {  // loop head
                        
                        
                        // For example, an approval used by two assignments whose groups are of
                        // class 'approval history' and 'x' gives FALSE and then TRUE, ending both
                        // loops. If every group passes, violate ends FALSE and the next approval
                        // is checked.
                        violate.set(_ctx, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).value_in(_ctx, new FWhich_class().run(_ctx, 
                        applied_group_assignments.indexing(j, null).getAttribute(CGroup_assignment.attributeAssigned_group(null), _ctx)), 
                        Value.alloc(ExpressTypes.STRING_TYPE).set(_ctx, "approval history"))));
                        
                    }
                }
                
                
            }
        }
        _already_initialized = true;
        
        
    }
    
    /** Return WR1 of rule no_approvals_except_in_approval_history: holds if no violation was found. */
    public int rWr1(SdaiContext _ctx) throws SdaiException {
        init(_ctx);
        
        // Returns the logical code of NOT violate; code 1 is what run treats as a failure.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(_ctx, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(violate)).getLogical();
    }
    
    /** Evaluates the WHERE rules of rule no_approvals_except_in_approval_history; the names of failed ones are added to _rules. */
    public int run(SdaiContext _ctx, A_string _rules) throws SdaiException {
        int _result_wr1 = rWr1(_ctx);
        // Only code 1 records "wr1"; any other code leaves _rules unchanged, and the code is
        // returned in all cases.
        if(_result_wr1 == 1)        _rules.addUnordered("wr1");
        
        return _result_wr1;
    }
}
