/*
 * Checks one where rule over the instances of the context's domain: each representation classified
 * as a propeller location must hold exactly one item for each of four fixed names. init builds the
 * name list, gathers the applied classification assignments whose assigned class is named
 * "propeller location", and merges their items into one set of representations. It then checks
 * each representation against each name in turn and stops at the first count other than one. rWr1
 * and run call init first and then read the stored flag, so the evaluation happens at most once
 * per instance.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RRepresentation_for_propeller_location_restricted_by_class_id {

    public RRepresentation_for_propeller_location_restricted_by_class_id() {
    }

    /**
     * Set only after init finishes, so on later calls the stored flag is reused even when a
     * different context is passed; if init throws, everything is rebuilt on the next call.
     */
    boolean _already_initialized = false;

    Value _e_violation;
    Value _e_t1_set;
    Value _e_c_a_set;
    Value _e_arg_list;

    public void init(SdaiContext rule_context) throws SdaiException {
        Value _t_temp;
        if ( _already_initialized )
        {
            return;
        }
        _e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        // Both check loops only run while NOT of this flag yields 2, so this starting value
        // decides whether any representation is checked.
        _e_violation.set(rule_context,Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(rule_context,1));
        _e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation);
        _e_t1_set.create();
        _e_c_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
        _e_c_a_set.create();
        // The four names are checked in this order, and the first one whose count is wrong ends
        // the scan.
        _t_temp=Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE);
        _t_temp=_t_temp.create();
        _t_temp.addMember(rule_context,Value.alloc(ExpressTypes.STRING_TYPE).set(rule_context,"shaft line inclination x"));
        _t_temp.addMember(rule_context,Value.alloc(ExpressTypes.STRING_TYPE).set(rule_context,"shaft line inclination y"));
        _t_temp.addMember(rule_context,Value.alloc(ExpressTypes.STRING_TYPE).set(rule_context,"shaft line location"));
        _t_temp.addMember(rule_context,Value.alloc(ExpressTypes.STRING_TYPE).set(rule_context,"propeller location"));
        _e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);
        _e_arg_list.set(rule_context,_t_temp);
        _t_temp=Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
        // Every applied classification assignment in the domain is read, and only those whose
        // assigned class is named "propeller location" are kept; for an array source, a
        // non-matching member becomes an unset placeholder instead of being dropped.
        _t_temp=_t_temp.setInstancesAggregate(rule_context,rule_context.domain.getInstances(CApplied_classification_assignment.class));
        Value _e_made_set = Value.alloc(_t_temp).create();
        if (_t_temp.getActualJavaType() != Value.UNSET /*Unset*/)
        {
            for( int /*aggr_index*/_g_index = 1 ; _g_index <= _t_temp.getMemberCount() ; _g_index++)
            {
                Value _e_t = _t_temp.getByIndex(_g_index);
                if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(rule_context,_e_t.getAttribute("assigned_class",rule_context).getAttribute("name",rule_context),Value.alloc(ExpressTypes.STRING_TYPE).set(rule_context,"propeller location")).getLogical() == 2) {
                    _e_made_set.addMember(rule_context,_e_t);
                }
                else
                    if (_t_temp.getDeclaredType() instanceof EArray_type)
                    {
                        _e_t.unset();
                        _e_made_set.addMember(rule_context,_e_t);
                    }
            }
        }
        else
            _e_made_set.unset();
        _e_c_a_set.set(rule_context,_e_made_set);
        // The nested loops merge the items of every kept assignment into _e_t1_set by index; with
        // no matching assignment the set stays empty.
        Value _t_max = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set));
        Value _t_inc = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1));
        for( Value _g_index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1) /*integer_type*/ ; Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(rule_context,_g_index,_t_max).getLogical() == 2; _g_index.inc(_t_inc))
        {
            Value _t_max2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set.indexing(_g_index,null).getAttribute(CApplied_classification_assignment.attributeItems(null),rule_context)));
            Value _t_inc2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1));
            for( Value _g_index2 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1) /*integer_type*/ ; Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(rule_context,_g_index2,_t_max2).getLogical() == 2; _g_index2.inc(_t_inc2))
            {_e_t1_set.set(rule_context,Value.alloc().addOrUnionOrConcatenate(rule_context,_e_t1_set,_e_c_a_set.indexing(_g_index,null).getAttribute(CApplied_classification_assignment.attributeItems(null),rule_context).indexing(_g_index2,null)));}
        }
        // a violation is a representation without exactly one item for each listed name
        _t_max = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set));
        _t_inc = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1));
        for( Value _g_index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1) /*integer_type*/ ; Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(rule_context,_g_index,_t_max).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2; _g_index.inc(_t_inc))
        {
            Value _t_max2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_arg_list));
            Value _t_inc2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1));
            // This inner loop also tests the flag, so a failure on one name skips the remaining
            // names as well as the remaining representations.
            for( Value _g_index2 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1) /*integer_type*/ ; Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(rule_context,_g_index2,_t_max2).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2; _g_index2.inc(_t_inc2))
            {
                // The items of the current representation are read again for each name; _t_temp is
                // then refilled with only those items whose name equals the current list entry.
                Value _e_arg = _e_t1_set.indexing(_g_index,null).getAttribute(CRepresentation.attributeItems(null),rule_context);
                _t_temp=Value.alloc(_e_arg).create();
                // An unset items aggregate leaves _t_temp unset, and its size is what the check
                // below compares.
                if (_e_arg.getActualJavaType() != Value.UNSET /*Unset*/)
                {
                    for( int /*aggr_index*/_g_index3 = 1 ; _g_index3 <= _e_arg.getMemberCount() ; _g_index3++)
                    {
                        Value _e_t = _e_arg.getByIndex(_g_index3);
                        if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(rule_context,_e_t.getAttribute("name",rule_context),_e_arg_list.indexing(_g_index2,null)).getLogical() == 2) {
                            _t_temp.addMember(rule_context,_e_t);
                        }
                        else
                            if (_e_arg.getDeclaredType() instanceof EArray_type)
                            {
                                _e_t.unset();
                                _t_temp.addMember(rule_context,_e_t);
                            }
                    }
                }
                else
                    _t_temp.unset();
                // Example: items named "shaft line inclination x", "shaft line inclination y",
                // "propeller location" and two named "shaft line location" give counts 1, 1, 2, so
                // the third name sets the violation; a missing name gives a count of 0 and fails
                // the same way.
                _e_violation.set(rule_context,Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(rule_context,Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_t_temp),Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1)));
            }
        }
        // Reached only when every step above succeeded, so the cache flag is never set after a
        // partial evaluation.
        _already_initialized = true;
    }

    public int rWr1(SdaiContext rule_context) throws SdaiException {
        init(rule_context);
        // Returns the logical value of NOT _e_violation, so one wrong count anywhere makes the
        // rule fail.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(rule_context,Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical();
    }

    /**
     * Evaluates where rule wr1; its label is added to the list when the rule evaluates to false.
     */
    public int run(SdaiContext rule_context, A_string exclusion_func_list) throws SdaiException {
        int result;
        // The label is added only on a result of 1; the value from rWr1 is returned unchanged.
        if ((result= rWr1(rule_context))==1) exclusion_func_list.addUnordered("wr1");
       return result;
    }
}
