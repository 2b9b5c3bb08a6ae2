/*
 * Checks that every compound representation item that a classification assignment with class name
 * "floating position" is applied to holds exactly one item_element member named each of six names.
 * init selects those classification assignments in one pass and unions their items into _e_t1_set.
 * For each gathered item and each name it then counts the matching elements, setting _e_violation
 * and stopping at the first count other than one. rWr1 calls init and returns NOT _e_violation,
 * and run adds "wr1" to the error list when that is FALSE. _already_initialized caches the
 * outcome, so later calls reuse the first evaluation.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RFloating_position_compound_representation_with_name { 
    boolean _already_initialized = false;
    Value _e_violation;
    Value _e_t1_set;
    Value _e_c_a_set;
    /**
     * The six names each gathered item must carry exactly once; the inner loop walks them in this
     * order, indices 1 to 6.
     */
    Value _e_arg_list;
    /**
     * Scratch holder for the current item's item_element, overwritten for every name.
     */
    Value _e_t2_set;
    public void init(SdaiContext p_context) 
                    throws SdaiException {
        if (_already_initialized) {
            return;
        }
        _e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        // The starting value matters because both checking loops require NOT of this flag to be
        // TRUE before each step.
        _e_violation.set(p_context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB( p_context,  1 ));
        _e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_compound_representation_item);
        _e_t1_set.create();
        _e_c_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
        _e_c_a_set.create();
        Value _lv_aggregate_RPN;
        Value _lv_limit_RPN;
        Value _lv_step_RPN;
        Value _lv_counter_RPN;
        _lv_aggregate_RPN = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
        _lv_aggregate_RPN.addMember( p_context,  Value.alloc(ExpressTypes.STRING_TYPE).set( p_context,  "moulded form displacement" ));
        _lv_aggregate_RPN.addMember( p_context,  Value.alloc(ExpressTypes.STRING_TYPE).set( p_context,  "draught at amidships" ));
        _lv_aggregate_RPN.addMember( p_context,  Value.alloc(ExpressTypes.STRING_TYPE).set( p_context,  "length of waterline" ));
        _lv_aggregate_RPN.addMember( p_context,  Value.alloc(ExpressTypes.STRING_TYPE).set( p_context,  "breadth of waterline" ));
        _lv_aggregate_RPN.addMember( p_context,  Value.alloc(ExpressTypes.STRING_TYPE).set( p_context,  "angle of trim" ));
        _lv_aggregate_RPN.addMember( p_context,  Value.alloc(ExpressTypes.STRING_TYPE).set( p_context,  "angle of heel" ));
        _e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);
        _e_arg_list.set( p_context,  _lv_aggregate_RPN );
        _e_t2_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation_item);
        _e_t2_set.create();
        // The class name here is a fixed string, so this filter runs only once, unlike the
        // list-driven names used later.
        Value _lv_instances_RPN = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate( p_context,  p_context.domain.getInstances(CApplied_classification_assignment.class) );
        // An empty aggregate of the source's own type, filled by the loop below.
        Value _lv_selected_RPN = Value.alloc(_lv_instances_RPN).create();
        // keep the classification assignments whose class is named "floating position"
        if (_lv_instances_RPN.getActualJavaType() != Value.UNSET) {
           for (int i = 1; i <= _lv_instances_RPN.getMemberCount(); i++) {
              Value _lv_c_a_RPN = _lv_instances_RPN.getByIndex(i);
              // Only a TRUE comparison keeps the assignment; FALSE or UNKNOWN, such as with a
              // missing class name, drops it.
              if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal( p_context,  _lv_c_a_RPN.getAttribute(  "assigned_class", p_context ).getAttribute(  "name", p_context ), Value.alloc(ExpressTypes.STRING_TYPE).set( p_context,  "floating position" ) ).getLogical() == 2) {
                 _lv_selected_RPN.addMember( p_context,  _lv_c_a_RPN );
              } else if (_lv_instances_RPN.getDeclaredType() instanceof EArray_type) {
                 // Reached only for an array source: the non-matching member stays as unset to
                 // keep positions, while sets and bags just drop it.
                 _lv_c_a_RPN.unset();
                 _lv_selected_RPN.addMember( p_context,  _lv_c_a_RPN );
              }
           }
        } else {
           _lv_selected_RPN.unset();
        }
        _e_c_a_set.set( p_context,  _lv_selected_RPN );
        // With no matching assignment hiIndex is 0, nothing is gathered and the rule holds.
        _lv_limit_RPN = Value.alloc(ExpressTypes.NUMBER_TYPE).set( Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set) );
        _lv_step_RPN = Value.alloc(ExpressTypes.NUMBER_TYPE).set( Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 ) );
        _lv_counter_RPN = Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 );
        // getLogical(): 2 is TRUE
        while ((( Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal( p_context,  _lv_counter_RPN, _lv_limit_RPN ).getLogical() == 2))) {
           Value _lv_y_RPN;
           Value _lv_y_step_RPN;
           // y is the top index of this assignment's items, so x visits each of them once.
           _lv_y_RPN = Value.alloc(ExpressTypes.NUMBER_TYPE).set( Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set.indexing(_lv_counter_RPN, null).getAttribute(  CApplied_classification_assignment.attributeItems(null), p_context ) ) );
           _lv_y_step_RPN = Value.alloc(ExpressTypes.NUMBER_TYPE).set( Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 ) );
           Value _lv_x_RPN;
           _lv_x_RPN = Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 );
           while ((( Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal( p_context,  _lv_x_RPN, _lv_y_RPN ).getLogical() == 2))) {
              // Set union, so an item classified by two assignments is held and checked once.
              _e_t1_set.set( p_context,  Value.alloc().addOrUnionOrConcatenate( p_context,  _e_t1_set, _e_c_a_set.indexing(_lv_counter_RPN, null).getAttribute(  CApplied_classification_assignment.attributeItems(null), p_context ).indexing(_lv_x_RPN, null) ) );
              _lv_x_RPN.inc(_lv_y_step_RPN);
           }
           _lv_counter_RPN.inc(_lv_step_RPN);
        }
        // Number of distinct gathered items; each one is tested against all six names.
        _lv_limit_RPN = Value.alloc(ExpressTypes.NUMBER_TYPE).set( Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set) );
        _lv_step_RPN = Value.alloc(ExpressTypes.NUMBER_TYPE).set( Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 ) );
        _lv_counter_RPN = Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 );
        while ((( Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal( p_context,  _lv_counter_RPN, _lv_limit_RPN ).getLogical() == 2) && ( Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2))) {
           Value _lv_repetition_2_RPN;
           Value _lv_step_2_RPN;
           Value _lv_counter_2_RPN;
           // hiIndex of the six-entry list is 6.
           _lv_repetition_2_RPN = Value.alloc(ExpressTypes.NUMBER_TYPE).set( Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_arg_list) );
           _lv_step_2_RPN = Value.alloc(ExpressTypes.NUMBER_TYPE).set( Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 ) );
           _lv_counter_2_RPN = Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 );
           while ((( Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal( p_context,  _lv_counter_2_RPN, _lv_repetition_2_RPN ).getLogical() == 2) && ( Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2))) {
              // Reads item_element of the current gathered item; the same elements are fetched
              // again for every name.
              _e_t2_set.set( p_context,  _e_t1_set.indexing(_lv_counter_RPN, null).getAttribute(  CCompound_representation_item.attributeItem_element(null), p_context ) );
              Value _lv_source_RPN = _e_t2_set;
              Value _lv_named_RPN = Value.alloc(_lv_source_RPN).create();
              // keep the items whose name equals the current argument
              if (_lv_source_RPN.getActualJavaType() != Value.UNSET) {
                 for (int i = 1; i <= _lv_source_RPN.getMemberCount(); i++) {
                    Value _lv_t2_name = _lv_source_RPN.getByIndex(i);
                    // Compares each element's own name with the current list entry; a result other
                    // than TRUE, such as with a missing name, does not count.
                    if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal( p_context,  _lv_t2_name.getAttribute(  "name", p_context ), _e_arg_list.indexing(_lv_counter_2_RPN, null) ).getLogical() == 2) {
                       _lv_named_RPN.addMember( p_context,  _lv_t2_name );
                    } else if (_lv_source_RPN.getDeclaredType() instanceof EArray_type) {
                       // Reached only for an array source: the unmatched element stays as unset so
                       // positions are kept.
                       _lv_t2_name.unset();
                       _lv_named_RPN.addMember( p_context,  _lv_t2_name );
                    }
                 }
              } else {
                 _lv_named_RPN.unset();
              }
              // Worked case: an item with two elements named "angle of trim" gives SIZEOF 2. Since
              // 2 <> 1 is TRUE, the flag is set and both loops stop; an item with none gives
              // SIZEOF 0 and fails the same way. Exactly one match keeps the flag FALSE, so the
              // next name is tried.
              _e_violation.set( p_context,  Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal( p_context,  Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_lv_named_RPN), Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 ) ) );
              _lv_counter_2_RPN.inc(_lv_step_2_RPN);
           }
           _lv_counter_RPN.inc(_lv_step_RPN);
        }
        _already_initialized = true;
    }
    public int rWr1(SdaiContext p_context) 
                     throws SdaiException {
        init( p_context );
        // Yields 2 when every gathered item passes and 1 once a count other than one was found.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set( p_context,  Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation) ).getLogical();
    }
    public int run(SdaiContext p_context, 
                    A_string p_error) 
                    throws SdaiException {
        int result = rWr1(p_context);
        // 1 is FALSE: the rule is violated
        if (result == 1) {
            p_error.addUnordered( "wr1" );
        }
        return result;
    }
}
