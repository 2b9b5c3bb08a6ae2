/*
 * Checks one rule over the population in the context's domain: every item that a classification
 * assignment with class name "change realization" is applied to must be listed by exactly one
 * applied identification assignment whose role is named "globally unambiguous identifier". init
 * evaluates the rule in three passes that share the _e_ fields. The first selects the
 * classification assignments, the second unions their items into _e_t1_set, and the third tests
 * each item and sets _e_violation. rWr1 calls init and returns NOT _e_violation as a logical code,
 * and run turns a FALSE result into a "wr1" entry in the caller's error list.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RExecuted_action_with_identification_assignment { 
    /**
     * Set only at the very end of init, so an exception thrown mid-evaluation leaves it false. The
     * next call then rebuilds every field from scratch; after a successful run, later calls reuse
     * the first result even if the population changes.
     */
    boolean _already_initialized = false;
    /**
     * Outcome of the rule. The argument loop and the item loop run only while NOT of this flag is
     * TRUE, so the first failing item ends the checking and the flag keeps that failure.
     */
    Value _e_violation;
    Value _e_t1_set;
    Value _e_c_a_set;
    /**
     * Class names to search for, held as a list; with its single entry the first pass runs exactly
     * once.
     */
    Value _e_arg_list;
    Value _e_t2_set;
    public void init(SdaiContext p_context) 
                    throws SdaiException {
        if (_already_initialized) {
            return;
        }
        _e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        _e_violation.set(p_context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB( p_context,  1 ));
        _e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_executed_action);
        _e_t1_set.create();
        _e_c_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
        _e_c_a_set.create();
        Value _lv_aggregate_RPN;
        Value _lv_limit_RPN;
        Value _lv_step_RPN;
        Value _lv_counter_RPN;
        _lv_aggregate_RPN = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
        _lv_aggregate_RPN.addMember( p_context,  Value.alloc(ExpressTypes.STRING_TYPE).set( p_context,  "change realization" ));
        _e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);
        _e_arg_list.set( p_context,  _lv_aggregate_RPN );
        _e_t2_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_identification_assignment);
        _e_t2_set.create();
        // hiIndex of the one-entry list is 1, so the counter runs from 1 to 1.
        _lv_limit_RPN = Value.alloc(ExpressTypes.NUMBER_TYPE).set( Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_arg_list) );
        _lv_step_RPN = Value.alloc(ExpressTypes.NUMBER_TYPE).set( Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 ) );
        _lv_counter_RPN = Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 );
        // getLogical(): 2 is TRUE
        while ((( Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal( p_context,  _lv_counter_RPN, _lv_limit_RPN ).getLogical() == 2) && ( Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2))) {
           // Fetched anew on each pass over the argument list, so each pass filters the whole
           // population of classification assignments.
           Value _lv_instances_RPN = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate( p_context,  p_context.domain.getInstances(CApplied_classification_assignment.class) );
           Value _lv_selected_RPN = Value.alloc(_lv_instances_RPN).create();
           // keep the classification assignments whose class name equals the current argument
           if (_lv_instances_RPN.getActualJavaType() != Value.UNSET) {
              for (int i = 1; i <= _lv_instances_RPN.getMemberCount(); i++) {
                 Value _lv_c_a_RPN = _lv_instances_RPN.getByIndex(i);
                 // Only a TRUE comparison keeps the assignment; FALSE or UNKNOWN, such as with a
                 // missing class name, drops it.
                 if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal( p_context,  _lv_c_a_RPN.getAttribute(  "assigned_class", p_context ).getAttribute(  "name", p_context ), _e_arg_list.indexing(_lv_counter_RPN, null) ).getLogical() == 2) {
                    _lv_selected_RPN.addMember( p_context,  _lv_c_a_RPN );
                 } else if (_lv_instances_RPN.getDeclaredType() instanceof EArray_type) {
                    // Reached only when the source is an array: the non-matching member is kept as
                    // unset so later members keep their positions, whereas for sets and bags it is
                    // simply dropped.
                    _lv_c_a_RPN.unset();
                    _lv_selected_RPN.addMember( p_context,  _lv_c_a_RPN );
                 }
              }
           } else {
              // An unset instance aggregate yields an unset selection rather than an empty one.
              _lv_selected_RPN.unset();
           }
           // Replaces the previous pass's selection instead of adding to it, so with several
           // arguments only the last argument's matches reach the next pass.
           _e_c_a_set.set( p_context,  _lv_selected_RPN );
           _lv_counter_RPN.inc(_lv_step_RPN);
        }
        // For an empty selection hiIndex is 0, no items are gathered, _e_t1_set stays empty, the
        // last pass does nothing and the rule holds.
        _lv_limit_RPN = Value.alloc(ExpressTypes.NUMBER_TYPE).set( Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set) );
        _lv_step_RPN = Value.alloc(ExpressTypes.NUMBER_TYPE).set( Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 ) );
        _lv_counter_RPN = Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 );
        while ((( Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal( p_context,  _lv_counter_RPN, _lv_limit_RPN ).getLogical() == 2))) {
           Value _lv_y_RPN;
           Value _lv_y_step_RPN;
           // y is the top index of this assignment's items, so x walks every item from 1 to y in
           // order.
           _lv_y_RPN = Value.alloc(ExpressTypes.NUMBER_TYPE).set( Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set.indexing(_lv_counter_RPN, null).getAttribute(  CApplied_classification_assignment.attributeItems(null), p_context ) ) );
           _lv_y_step_RPN = Value.alloc(ExpressTypes.NUMBER_TYPE).set( Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 ) );
           Value _lv_x_RPN;
           _lv_x_RPN = Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 );
           while ((( Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal( p_context,  _lv_x_RPN, _lv_y_RPN ).getLogical() == 2))) {
              // Set union, so an item reached through two assignments is held once in _e_t1_set
              // and checked once.
              _e_t1_set.set( p_context,  Value.alloc().addOrUnionOrConcatenate( p_context,  _e_t1_set, _e_c_a_set.indexing(_lv_counter_RPN, null).getAttribute(  CApplied_classification_assignment.attributeItems(null), p_context ).indexing(_lv_x_RPN, null) ) );
              _lv_x_RPN.inc(_lv_y_step_RPN);
           }
           _lv_counter_RPN.inc(_lv_step_RPN);
        }
        _lv_limit_RPN = Value.alloc(ExpressTypes.NUMBER_TYPE).set( Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set) );
        _lv_step_RPN = Value.alloc(ExpressTypes.NUMBER_TYPE).set( Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 ) );
        _lv_counter_RPN = Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 );
        while ((( Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal( p_context,  _lv_counter_RPN, _lv_limit_RPN ).getLogical() == 2) && ( Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2))) {
           // usedIn collects the applied identification assignments that list this item in their
           // items attribute; bagToSet removes repeats of the same assignment.
           _e_t2_set.set( p_context,  Value.alloc(ExpressTypes.SET_GENERIC_TYPE).bagToSet( p_context,  Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn( _e_t1_set.indexing(_lv_counter_RPN, null),  Value.alloc(ExpressTypes.STRING_TYPE).set( p_context,  "*.APPLIED_IDENTIFICATION_ASSIGNMENT.ITEMS", "SHIP_MOULDED_FORM_SCHEMA" ) ) ) );
           Value _lv_source_RPN = _e_t2_set;
           Value _lv_selected_RPN = Value.alloc(_lv_source_RPN).create();
           // keep the identification assignments with the role "globally unambiguous identifier"
           if (_lv_source_RPN.getActualJavaType() != Value.UNSET) {
              for (int i = 1; i <= _lv_source_RPN.getMemberCount(); i++) {
                 Value _lv_t2_ident = _lv_source_RPN.getByIndex(i);
                 if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal( p_context,  _lv_t2_ident.getAttribute(  "role", p_context ).getAttribute(  "name", p_context ), Value.alloc(ExpressTypes.STRING_TYPE).set( p_context,  "globally unambiguous identifier" ) ).getLogical() == 2) {
                    _lv_selected_RPN.addMember( p_context,  _lv_t2_ident );
                 } else if (_lv_source_RPN.getDeclaredType() instanceof EArray_type) {
                    _lv_t2_ident.unset();
                    _lv_selected_RPN.addMember( p_context,  _lv_t2_ident );
                 }
              }
           } else {
              _lv_selected_RPN.unset();
           }
           _e_t2_set.set( p_context,  _lv_selected_RPN );
           // Worked case: two matching assignments give SIZEOF 2, the equality is FALSE, and NOT
           // makes the flag TRUE. The loop then stops, rWr1 returns 1 and run adds "wr1"; zero
           // matches fail the same way.
           _e_violation.set( p_context,  Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT( Value.alloc(ExpressTypes.LOGICAL_TYPE).equal( p_context,  Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_e_t2_set), Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 ) ) ) );
           _lv_counter_RPN.inc(_lv_step_RPN);
        }
        _already_initialized = true;
    }
    public int rWr1(SdaiContext p_context) 
                     throws SdaiException {
        init( p_context );
        // Yields 2 when the rule holds and 1 when it is violated, per the codes noted below.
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
