/*
 * Checks one where rule over the instances of the context's domain: every representation
 * classified as an offset table shape representation must share at least one item with the items
 * classified as an offset point table model. init gathers the applied classification assignments
 * for each of the two class names and merges their items into two sets. It then walks the first
 * set and records a violation as soon as a representation has no item in common with the second
 * set. rWr1 and run call init first and then read the stored flag, so the whole evaluation happens
 * at most once per instance.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RRepresentation_for_offset_table_shape_representation_restricted {

    public RRepresentation_for_offset_table_shape_representation_restricted() {
    }

    /**
     * Set only at the very end of init, so after one complete evaluation every later call on this
     * instance reuses the stored flag, even when a different context is passed; if init throws
     * partway, the flag stays false and the next call rebuilds everything from scratch.
     */
    boolean _already_initialized = false;

    /**
     * _e_t3_set holds the items of the single representation being checked and is emptied after
     * each check; the other sets are filled once and only read after that.
     */
    Value _e_t3_set;
    Value _e_violation;
    Value _e_t1_set;
    Value _e_c_a_set;
    Value _e_c2_a_set;
    Value _e_t2_set;

    public void init(SdaiContext rule_context) throws SdaiException {
        Value _t_temp;
        if ( _already_initialized )
        {
            return;
        }
        _e_t3_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation_item);
        _e_t3_set.create();
        _e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        // The final loop only runs while NOT of this flag yields 2, so this starting value decides
        // whether any representation is examined at all.
        _e_violation.set(rule_context,Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(rule_context,1));
        _e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation);
        _e_t1_set.create();
        _e_c_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
        _e_c_a_set.create();
        _e_c2_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
        _e_c2_a_set.create();
        _e_t2_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation_item);
        _e_t2_set.create();
        _t_temp=Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
        // Every applied classification assignment in the domain is read here and then filtered by
        // the name of its assigned class.
        _t_temp=_t_temp.setInstancesAggregate(rule_context,rule_context.domain.getInstances(CApplied_classification_assignment.class));
        Value _e_made_set = Value.alloc(_t_temp).create();
        // Matching members are copied into the new aggregate; non-matching ones are dropped unless
        // the source is an array, where an unset member keeps the position; an unset source gives
        // an unset result.
        if (_t_temp.getActualJavaType() != Value.UNSET /*Unset*/)
        {
            for( int /*aggr_index*/_g_index = 1 ; _g_index <= _t_temp.getMemberCount() ; _g_index++)
            {
                Value _e_t = _t_temp.getByIndex(_g_index);
                if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(rule_context,_e_t.getAttribute("assigned_class",rule_context).getAttribute("name",rule_context),Value.alloc(ExpressTypes.STRING_TYPE).set(rule_context,"offset table shape representation")).getLogical() == 2) {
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
        // The nested loops walk each matching assignment's items by index and merge every item
        // into _e_t1_set one at a time, so items from all assignments end up in one set; when no
        // assignment matches, nothing is added.
        Value _t_max = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set));
        Value _t_inc = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1));
        for( Value _g_index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1) /*integer_type*/ ; Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(rule_context,_g_index,_t_max).getLogical() == 2; _g_index.inc(_t_inc))
        {
            Value _t_max2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set.indexing(_g_index,null).getAttribute(CApplied_classification_assignment.attributeItems(null),rule_context)));
            Value _t_inc2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1));
            for( Value _g_index2 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1) /*integer_type*/ ; Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(rule_context,_g_index2,_t_max2).getLogical() == 2; _g_index2.inc(_t_inc2))
            {_e_t1_set.set(rule_context,Value.alloc().addOrUnionOrConcatenate(rule_context,_e_t1_set,_e_c_a_set.indexing(_g_index,null).getAttribute(CApplied_classification_assignment.attributeItems(null),rule_context).indexing(_g_index2,null)));}
        }
        // Same filter and merge as above, but for the class name "offset point table model", and
        // the merged items go into _e_t2_set, the set each representation is later compared
        // against.
        _t_temp=Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
        _t_temp=_t_temp.setInstancesAggregate(rule_context,rule_context.domain.getInstances(CApplied_classification_assignment.class));
        _e_made_set = Value.alloc(_t_temp).create();
        if (_t_temp.getActualJavaType() != Value.UNSET /*Unset*/)
        {
            for( int /*aggr_index*/_g_index = 1 ; _g_index <= _t_temp.getMemberCount() ; _g_index++)
            {
                Value _e_t = _t_temp.getByIndex(_g_index);
                if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(rule_context,_e_t.getAttribute("assigned_class",rule_context).getAttribute("name",rule_context),Value.alloc(ExpressTypes.STRING_TYPE).set(rule_context,"offset point table model")).getLogical() == 2) {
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
        _e_c2_a_set.set(rule_context,_e_made_set);
        _t_max = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c2_a_set));
        _t_inc = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1));
        for( Value _g_index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1) /*integer_type*/ ; Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(rule_context,_g_index,_t_max).getLogical() == 2; _g_index.inc(_t_inc))
        {
            Value _t_max2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c2_a_set.indexing(_g_index,null).getAttribute(CApplied_classification_assignment.attributeItems(null),rule_context)));
            Value _t_inc2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1));
            for( Value _g_index2 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1) /*integer_type*/ ; Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(rule_context,_g_index2,_t_max2).getLogical() == 2; _g_index2.inc(_t_inc2))
            {_e_t2_set.set(rule_context,Value.alloc().addOrUnionOrConcatenate(rule_context,_e_t2_set,_e_c2_a_set.indexing(_g_index,null).getAttribute(CApplied_classification_assignment.attributeItems(null),rule_context).indexing(_g_index2,null)));}
        }
        // a violation is a representation sharing no item with the offset point table models
        _t_max = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set));
        _t_inc = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1));
        // The second condition ends the scan at the first violation, so the remaining
        // representations are not examined and the flag keeps the value that caused the stop.
        for( Value _g_index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1) /*integer_type*/ ; Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(rule_context,_g_index,_t_max).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2; _g_index.inc(_t_inc))
        {
            // Rebuilds _e_t3_set from the items of the representation at the current index,
            // merging them one by one.
            Value _t_max2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set.indexing(_g_index,null).getAttribute(CRepresentation.attributeItems(null),rule_context)));
            Value _t_inc2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1));
            for( Value _g_index2 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1) /*integer_type*/ ; Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(rule_context,_g_index2,_t_max2).getLogical() == 2; _g_index2.inc(_t_inc2))
            {_e_t3_set.set(rule_context,Value.alloc().addOrUnionOrConcatenate(rule_context,_e_t3_set,_e_t1_set.indexing(_g_index,null).getAttribute(CRepresentation.attributeItems(null),rule_context).indexing(_g_index2,null)));}
            // Example: a representation with items {a, b} compared against _e_t2_set = {c} gives
            // an intersection of size 0, and 0 < 1 sets the violation; with items {a, c} the size
            // is 1 and the flag is cleared for this representation.
            _e_violation.set(rule_context,Value.alloc(ExpressTypes.LOGICAL_TYPE).less(rule_context,Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation_item).mulOrIntersect(rule_context,_e_t3_set,_e_t2_set)),Value.alloc(ExpressTypes.INTEGER_TYPE).set(rule_context,1)));
            // Emptying the set here keeps the next representation's items from mixing with this
            // one's; without it a later representation could pass on an item it does not own.
            _e_t3_set.create();
        }
        // Only reached when every step above succeeded, which is why the cache flag is set last.
        _already_initialized = true;
    }

    public int rWr1(SdaiContext rule_context) throws SdaiException {
        init(rule_context);
        // Returns the logical value of NOT _e_violation, so a found violation makes the rule fail.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(rule_context,Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical();
    }

    /**
     * Evaluates where rule wr1; its label is added to the list when the rule evaluates to false.
     */
    public int run(SdaiContext rule_context, A_string exclusion_func_list) throws SdaiException {
        int result;
        // run adds the label on a result of 1 and returns the same value it got from rWr1, so
        // callers see the rule's own logical result.
        if ((result= rWr1(rule_context))==1) exclusion_func_list.addUnordered("wr1");
       return result;
    }
}
