/*
 * Checks that each external source described as 'schema name' is the relating source of at least
 * one external source relationship whose related source is described as 'entity type'. init
 * gathers those sources into a bag, then visits them by position. For each source it collects the
 * qualifying relationships from the whole domain, and a count of zero sets violate and ends the
 * scan. rWr1 triggers init and returns NOT violate as a logical code, and run adds "wr1" to the
 * caller's list when that code is 1. The verdict is computed once and reused on later calls.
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
* <br>Every external source with description 'schema name' shall be the relating source of
* <br>an external source relationship whose related source has description 'entity type'.
* <br></remark>
*/
public class RMandatory_entity_type_for_external_instance_reference {
    /**
     * Raised only on init's last step, so a failure partway through leaves it false and the whole
     * scan repeats on the next call.
     */
    boolean _already_initialized = false;
    
    
    Value violate;
    

    /**
     * A bag, and the loop below bounds its index by the bag's sizeOf; for example, two matching
     * sources give a limit of 2.
     */
    Value external_sources; // external sources
    
    /** Initialize rule constants */
    public void init(SdaiContext _ctx)
        throws SdaiException {
        
        if(_already_initialized) {
            return;
        }
        
        
        // With no 'schema name' sources the loop body never runs, so this starting value alone
        // decides the outcome.
        violate = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        violate.set(_ctx, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(_ctx, 1));
        
        external_sources = Value.alloc(SShip_moulded_form_schema._st_generalbag_0_external_source);
        external_sources.create();

        {   // Initialize 'external_sources'
            Value _tempAgg_1 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
            _tempAgg_1 = _tempAgg_1.setInstancesAggregate(_ctx, _ctx.domain.getInstances(CExternal_source.class));
            
            Value _temp_tResult_7 = Value.alloc(_tempAgg_1).create(); // Create new empty aggregate
            // An unset instance aggregate makes the filtered result unset rather than empty.
            if(_tempAgg_1.getActualJavaType() != Value.UNSET) {
                for(int _i8=1; _i8<= _tempAgg_1.getMemberCount(); _i8++) {
                    Value inst = _tempAgg_1.getByIndex(_i8);
                    
                    // Keeps a source only when its description equals 'schema name' with a TRUE
                    // result; a FALSE or UNKNOWN comparison drops it.
                    if(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_ctx, 
                    inst.getAttribute("description", _ctx), 
                    Value.alloc(ExpressTypes.STRING_TYPE).set(_ctx, "schema name")).getLogical() == 2) {
                        _temp_tResult_7.addMember(_ctx, inst);
                    } else {
                        // For an array-typed source, a rejected member is added as unset to keep
                        // positions aligned; for other aggregates it is skipped.
                        if((_tempAgg_1.getDeclaredType() instanceof EArray_type)) {
                            inst.unset();
                            _temp_tResult_7.addMember(_ctx, inst);
                        }
                    }
                    
                    
                }
            } else { _temp_tResult_7.unset(); }
            external_sources.set(_ctx, _temp_tResult_7);
        }
        
        
        
        
        
        {   // evaluate FOR statement for schema name sources
            Value _topLimit_11 =  Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(external_sources));
            Value _loopIncr_12 =  Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_ctx, 1));
            // Iterates only while i <= limit AND NOT violate is TRUE, so the first source without
            // a match stops the scan.
            for(Value i = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_ctx, 1); // loop start
            Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_ctx, i, _topLimit_11).getLogical() == 2
            && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(violate).getLogical() == 2; // loop test
            i.inc(_loopIncr_12)) {  // loop head
                
                
                
                
                {   // Evaluate 'violate'
                    Value _tempAgg_2 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
                    // All external source relationships in the domain are rescanned for each
                    // source, so the cost is the number of sources times the number of
                    // relationships.
                    _tempAgg_2 = _tempAgg_2.setInstancesAggregate(_ctx, _ctx.domain.getInstances(CExternal_source_relationship.class));
                    
                    Value _temp_tResult_13 = Value.alloc(_tempAgg_2).create(); // Create new empty aggregate
                    if(_tempAgg_2.getActualJavaType() != Value.UNSET) {
                        for(int _i14=1; _i14<= _tempAgg_2.getMemberCount(); _i14++) {
                            Value inst = _tempAgg_2.getByIndex(_i14);
                            
                            // instanceEqual requires the relating source to be the very i-th
                            // source instance, and the related source's description must equal
                            // 'entity type'; both parts must be TRUE.
                            if(Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(_ctx, Value.alloc(ExpressTypes.LOGICAL_TYPE).instanceEqual(_ctx, 
                            inst.getAttribute("relating_source", _ctx), 
                            external_sources.indexing(i, null)), 
                            Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_ctx, 
                            inst.getAttribute("related_source", _ctx).getAttribute("description", _ctx), 
                            Value.alloc(ExpressTypes.STRING_TYPE).set(_ctx, "entity type"))).getLogical() == 2) {
                                _temp_tResult_13.addMember(_ctx, inst);
                            } else {
                                if((_tempAgg_2.getDeclaredType() instanceof EArray_type)) {
                                    inst.unset();
                                    _temp_tResult_13.addMember(_ctx, inst);
                                }
                            }
                            
                            
                        }
                    } else { _temp_tResult_13.unset(); }
                    // The matches exist only in this local aggregate. A count of 0 sets violate
                    // TRUE, so a source whose only relationship leads to a source described
                    // 'schema name' still fails, while one or more matches clear violate.
                    violate.set(_ctx, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_ctx, 
                    Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_temp_tResult_13), 
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(_ctx, 0)));
                }
                
                
            }
        }
        _already_initialized = true;
        
        
    }
    
    /** Return WR1 of rule mandatory_entity_type_for_external_instance_reference: holds if no violation was found. */
    public int rWr1(SdaiContext _ctx) throws SdaiException {
        init(_ctx);
        
        // Returns the logical code of NOT violate; code 1 is the value run reports as a failure.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(_ctx, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(violate)).getLogical();
    }
    
    /** Evaluates the WHERE rules of rule mandatory_entity_type_for_external_instance_reference; the names of failed ones are added to _rules. */
    public int run(SdaiContext _ctx, A_string _rules) throws SdaiException {
        int _result_wr1 = rWr1(_ctx);
        // Only code 1 adds "wr1"; other codes leave _rules as it is, and the code is returned
        // either way.
        if(_result_wr1 == 1)        _rules.addUnordered("wr1");
        
        return _result_wr1;
    }
}
