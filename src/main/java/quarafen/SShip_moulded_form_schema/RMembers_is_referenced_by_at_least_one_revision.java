/*
 * Checks that each group whose classes include 'revision' is the assigned group of at least one
 * applied group assignment with role name 'members'. init first filters all groups into a set,
 * then walks that set by index. For each group it rebuilds the matching assignment set from the
 * whole domain and sets violate when the set is empty, and the walk ends at the first violation.
 * rWr1 runs init and returns NOT violate as a logical code, and run records "wr1" when that code
 * is 1. The result is kept after the first complete init and reused.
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
* <br>Every group of class 'revision' shall be the assigned group of at least one
* <br>applied group assignment with the role 'members'.
* <br></remark>
*/
public class RMembers_is_referenced_by_at_least_one_revision {
    /**
     * Becomes true only once init has finished, so an exception inside init leaves it false and
     * the next call starts again from scratch.
     */
    boolean _already_initialized = false;
    
    
    Value violate;
    

    /**
     * Filled once by init with the 'revision' groups; the FOR loop reads it by position.
     */
    Value groups; // revision groups
    /**
     * Replaced on each pass with the assignments found for the current group only.
     */
    Value assignments;
    
    /** Initialize rule constants */
    public void init(SdaiContext _ctx)
        throws SdaiException {
        
        if(_already_initialized) {
            return;
        }
        
        
        // The loop body runs only while NOT violate is TRUE, and with no revision groups it never
        // runs, so this starting value then becomes the result.
        violate = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        violate.set(_ctx, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(_ctx, 1));
        
        groups = Value.alloc(SShip_moulded_form_schema._st_generalset_0_group);
        groups.create();
        assignments = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_group_assignment);
        assignments.create();

        {   // Initialize 'groups'
            Value _tempAgg_1 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
            _tempAgg_1 = _tempAgg_1.setInstancesAggregate(_ctx, _ctx.domain.getInstances(CGroup.class));
            
            Value _temp_tResult_7 = Value.alloc(_tempAgg_1).create(); // Create new empty aggregate
            // When the instance aggregate is unset, the filtered result is unset too rather than
            // empty.
            if(_tempAgg_1.getActualJavaType() != Value.UNSET) {
                for(int _i8=1; _i8<= _tempAgg_1.getMemberCount(); _i8++) {
                    Value inst = _tempAgg_1.getByIndex(_i8);
                    
                    // A group is kept only when 'revision' is in its class list with a TRUE
                    // result; FALSE or UNKNOWN drops it.
                    if(Value.alloc(ExpressTypes.LOGICAL_TYPE).value_in(_ctx, new FWhich_class().run(_ctx, inst), Value.alloc(ExpressTypes.STRING_TYPE).set(_ctx, "revision")).getLogical() == 2) {
                        _temp_tResult_7.addMember(_ctx, inst);
                    } else {
                        // For an array-typed source, a rejected member is kept as unset so indexes
                        // stay aligned; for other aggregates it is omitted.
                        if((_tempAgg_1.getDeclaredType() instanceof EArray_type)) {
                            inst.unset();
                            _temp_tResult_7.addMember(_ctx, inst);
                        }
                    }
                    
                    
                }
            } else { _temp_tResult_7.unset(); }
            groups.set(_ctx, _temp_tResult_7);
        }
        
        
        
        
        
        {   // evaluate FOR statement for revisions
            // hiIndex of the set equals its size, so i covers every group from 1 upward; for
            // example, four revision groups give a limit of 4.
            Value _topLimit_11 =  Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(groups));
            Value _loopIncr_12 =  Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_ctx, 1));
            // Continues only while i <= limit and NOT violate are both TRUE, so the first group
            // without a 'members' assignment stops the loop.
            for(Value i = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_ctx, 1); // loop start
            Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_ctx, i, _topLimit_11).getLogical() == 2
            && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(violate).getLogical() == 2; // loop test
            i.inc(_loopIncr_12)) {  // loop head
                
                
                
                
                {   // initialize 'assignments'
                    Value _tempAgg_2 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
                    // The whole assignment population is scanned again for every group, so the
                    // work is groups times assignments.
                    _tempAgg_2 = _tempAgg_2.setInstancesAggregate(_ctx, _ctx.domain.getInstances(CApplied_group_assignment.class));
                    
                    Value _temp_tResult_13 = Value.alloc(_tempAgg_2).create(); // Create new empty aggregate
                    if(_tempAgg_2.getActualJavaType() != Value.UNSET) {
                        for(int _i14=1; _i14<= _tempAgg_2.getMemberCount(); _i14++) {
                            Value inst = _tempAgg_2.getByIndex(_i14);
                            
                            // Requires the assignment's assigned group to be this exact group
                            // instance AND its role name to equal 'members'; an UNKNOWN from
                            // either part excludes it.
                            if(Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(_ctx, Value.alloc(ExpressTypes.LOGICAL_TYPE).instanceEqual(_ctx, 
                            inst.getAttribute("assigned_group", _ctx), 
                            groups.indexing(i, null)), 
                            Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_ctx, 
                            inst.getAttribute("role", _ctx).getAttribute("name", _ctx), 
                            Value.alloc(ExpressTypes.STRING_TYPE).set(_ctx, "members"))).getLogical() == 2) {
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
                
                
                
                // Only an empty result violates; for example, two 'members' assignments give FALSE
                // and the walk moves on, since more than one is allowed here.
                violate.set(_ctx, Value.alloc(ExpressTypes.LOGICAL_TYPE).less(_ctx, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(assignments), Value.alloc(ExpressTypes.INTEGER_TYPE).set(_ctx, 1)));
                
            }
        }
        _already_initialized = true;
        
        
    }
    
    /** Return WR1 of rule members_is_referenced_by_at_least_one_revision: holds if no violation was found. */
    public int rWr1(SdaiContext _ctx) throws SdaiException {
        init(_ctx);
        
        // Returns the logical code of NOT violate; run counts code 1 as the failing value.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(_ctx, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(violate)).getLogical();
    }
    
    /** Evaluates the WHERE rules of rule members_is_referenced_by_at_least_one_revision; the names of failed ones are added to _rules. */
    public int run(SdaiContext _ctx, A_string _rules) throws SdaiException {
        int _result_wr1 = rWr1(_ctx);
        // "wr1" is added only for code 1; other codes leave _rules untouched, and the code is
        // returned regardless.
        if(_result_wr1 == 1)        _rules.addUnordered("wr1");
        
        return _result_wr1;
    }
}
