/*
 * Checks that each versioned action request whose classes include 'change request' has exactly one
 * applied person and organization assignment that lists it among its items with role name
 * 'initiator'. init builds the filtered request set once, then walks it by index. For each request
 * it rebuilds the matching assignment set and sets violate when that set's size is not one, and
 * the walk stops at the first violation. rWr1 runs init and returns NOT violate as a logical code,
 * and run records "wr1" in the caller's list when that code is 1. Because init sets
 * _already_initialized only at its end, later calls reuse the first verdict instead of reading the
 * domain again.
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
* <br>Every versioned action request of class 'change request' shall have exactly one
* <br>applied person and organization assignment with the role 'initiator'.
* <br></remark>
*/
public class RInitiator_for_change_request {
    /**
     * Set only on init's last step, so an exception partway through leaves it false and the next
     * call repeats the whole scan; once it is true, violate is never recomputed.
     */
    boolean _already_initialized = false;
    
    
    /**
     * Running verdict of the FOR loop below; each pass overwrites it, so afterwards it reflects
     * the last request checked, or its starting value when no request was checked.
     */
    Value violate;
    

    Value versioned_action_requests; // versioned action requests
    /**
     * Holds only the assignments found for the current request; each pass replaces it rather than
     * adding to it.
     */
    Value assignments;
    
    /** Initialize rule constants */
    public void init(SdaiContext _ctx)
        throws SdaiException {
        
        if(_already_initialized) {
            return;
        }
        
        
        // This starting value matters: the loop body runs only while NOT violate is TRUE, and with
        // no matching requests the body never runs, so this value alone becomes the rule's result.
        violate = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        violate.set(_ctx, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(_ctx, 1));
        
        versioned_action_requests = Value.alloc(SShip_moulded_form_schema._st_generalset_0_versioned_action_request);
        versioned_action_requests.create();
        assignments = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_person_and_organization_assignment);
        assignments.create();

        {   // Initialize 'versioned_action_requests'
            Value _tempAgg_1 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
            _tempAgg_1 = _tempAgg_1.setInstancesAggregate(_ctx, _ctx.domain.getInstances(CVersioned_action_request.class));
            
            Value _temp_tResult_7 = Value.alloc(_tempAgg_1).create(); // Create new empty aggregate
            // An unset instance aggregate yields an unset result here, not an empty one.
            if(_tempAgg_1.getActualJavaType() != Value.UNSET) {
                for(int _i8=1; _i8<= _tempAgg_1.getMemberCount(); _i8++) {
                    Value inst = _tempAgg_1.getByIndex(_i8);
                    
                    // Only a TRUE outcome (code 2) keeps the request; a FALSE or UNKNOWN result
                    // from the class test drops it.
                    if(Value.alloc(ExpressTypes.LOGICAL_TYPE).value_in(_ctx, new FWhich_class().run(_ctx, inst), Value.alloc(ExpressTypes.STRING_TYPE).set(_ctx, "change request")).getLogical() == 2) {
                        _temp_tResult_7.addMember(_ctx, inst);
                    } else {
                        // For an array-typed source, a rejected member is still added as unset so
                        // positions stay aligned with the source; for other aggregates it is
                        // simply left out.
                        if((_tempAgg_1.getDeclaredType() instanceof EArray_type)) {
                            inst.unset();
                            _temp_tResult_7.addMember(_ctx, inst);
                        }
                    }
                    
                    
                }
            } else { _temp_tResult_7.unset(); }
            versioned_action_requests.set(_ctx, _temp_tResult_7);
        }
        
        
        
        
        
        {   // evaluate FOR statement for versioned actions
            // hiIndex of a set is its member count, so i runs from 1 to n; for example, three
            // matching requests give a limit of 3.
            Value _topLimit_11 =  Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(versioned_action_requests));
            Value _loopIncr_12 =  Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_ctx, 1));
            // The loop test needs both i <= limit and NOT violate to be TRUE, so the loop ends at
            // the first violation, and an UNKNOWN violate also ends it.
            for(Value i = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_ctx, 1); // loop start
            Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_ctx, i, _topLimit_11).getLogical() == 2
            && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(violate).getLogical() == 2; // loop test
            i.inc(_loopIncr_12)) {  // loop head
                
                
                
                
                {   // initialize 'assignments'
                    Value _tempAgg_2 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
                    // Every pass rescans all assignments in the domain, so the work grows with the
                    // number of requests times the number of assignments.
                    _tempAgg_2 = _tempAgg_2.setInstancesAggregate(_ctx, _ctx.domain.getInstances(CApplied_person_and_organization_assignment.class));
                    
                    Value _temp_tResult_13 = Value.alloc(_tempAgg_2).create(); // Create new empty aggregate
                    if(_tempAgg_2.getActualJavaType() != Value.UNSET) {
                        for(int _i14=1; _i14<= _tempAgg_2.getMemberCount(); _i14++) {
                            Value inst = _tempAgg_2.getByIndex(_i14);
                            
                            // Keeps an assignment only when its items contain the i-th request AND
                            // its role name equals 'initiator' with a TRUE result; an UNKNOWN from
                            // either part drops it.
                            if(Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(_ctx, Value.alloc(ExpressTypes.LOGICAL_TYPE).value_in(_ctx, 
                            inst.getAttribute("items", _ctx), 
                            versioned_action_requests.indexing(i, null)), 
                            Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_ctx, 
                            inst.getAttribute("role", _ctx).getAttribute("name", _ctx), 
                            Value.alloc(ExpressTypes.STRING_TYPE).set(_ctx, "initiator"))).getLogical() == 2) {
                                _temp_tResult_13.addMember(_ctx, inst);
                            } else {
                                if((_tempAgg_2.getDeclaredType() instanceof EArray_type)) {
                                    inst.unset();
                                    _temp_tResult_13.addMember(_ctx, inst);
                                }
                            }
                            
                            
                        }
                    } else { _temp_tResult_13.unset(); }
                    assignments.set(_ctx, _temp_tResult_13);
                }
                
                
                
                // Exactly one match clears violate; for example, zero or two matches give TRUE,
                // which ends the loop with the rule failed.
                violate.set(_ctx, Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(_ctx, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(assignments), Value.alloc(ExpressTypes.INTEGER_TYPE).set(_ctx, 1)));
                
            }
        }
        _already_initialized = true;
        
        
    }
    
    /** Return WR1 of rule initiator_for_change_request: holds if no violation was found. */
    public int rWr1(SdaiContext _ctx) throws SdaiException {
        init(_ctx);
        
        // Returns the logical code of NOT violate; run treats code 1 as a failure.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(_ctx, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(violate)).getLogical();
    }
    
    /** Evaluates the WHERE rules of rule initiator_for_change_request; the names of failed ones are added to _rules. */
    public int run(SdaiContext _ctx, A_string _rules) throws SdaiException {
        int _result_wr1 = rWr1(_ctx);
        // Only code 1 is recorded; any other code leaves _rules unchanged, and the code is
        // returned in every case.
        if(_result_wr1 == 1)        _rules.addUnordered("wr1");
        
        return _result_wr1;
    }
}
