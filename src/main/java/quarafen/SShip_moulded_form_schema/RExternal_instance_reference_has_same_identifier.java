/*
 * Checks that each applied external identification assignment whose role is named "external
 * instance reference" carries the same assigned_id as an applied identification assignment that
 * lists its first item. init filters those external assignments into _e_extref_set, then walks
 * them in index order. For each one it finds, through usedIn on the ITEMS attribute, the
 * assignments listing that item and compares ids, stopping at the first mismatch. rWr1 returns NOT
 * of the cached _e_violation, and run adds "wr1" to the error list when that is FALSE.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RExternal_instance_reference_has_same_identifier { 
    boolean _already_initialized = false;
    Value _e_violation;
    Value _e_extref_set;
    Value _e_aia_set;
    public void init(SdaiContext p_context) 
                    throws SdaiException {
        if (_already_initialized) {
            return;
        }
        _e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        _e_violation.set(p_context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB( p_context,  1 ));
        Value _lv_repetition_1_RPN;
        Value _lv_y_RPN;
        _e_extref_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_external_identification_assignment);
        _e_extref_set.create();
        _e_aia_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_identification_assignment);
        _e_aia_set.create();
        // Read from the context's domain only on the first successful init; later calls reuse the
        // cached flag and do not see changed data.
        Value _lv_instances_RPN = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate( p_context,  p_context.domain.getInstances(CApplied_external_identification_assignment.class) );
        Value _lv_selected_RPN = Value.alloc(_lv_instances_RPN).create();
        // keep the external identification assignments with the role "external instance reference"
        if (_lv_instances_RPN.getActualJavaType() != Value.UNSET) {
           for (int i = 1; i <= _lv_instances_RPN.getMemberCount(); i++) {
              Value _lv_u_RPN = _lv_instances_RPN.getByIndex(i);
              // Only a TRUE comparison keeps the assignment; FALSE or UNKNOWN, such as with a
              // missing role name, drops it.
              if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal( p_context,  _lv_u_RPN.getAttribute(  "role", p_context ).getAttribute(  "name", p_context ), Value.alloc(ExpressTypes.STRING_TYPE).set( p_context,  "external instance reference" ) ).getLogical() == 2) {
                 _lv_selected_RPN.addMember( p_context,  _lv_u_RPN );
              } else if (_lv_instances_RPN.getDeclaredType() instanceof EArray_type) {
                 // Reached only for an array source: the non-matching member stays as unset to
                 // preserve positions, while sets and bags just drop it.
                 _lv_u_RPN.unset();
                 _lv_selected_RPN.addMember( p_context,  _lv_u_RPN );
              }
           }
        } else {
           _lv_selected_RPN.unset();
        }
        _e_extref_set.set( p_context,  _lv_selected_RPN );
        // Number of selected external assignments; with none the loop is skipped and the rule
        // holds.
        _lv_repetition_1_RPN = Value.alloc(ExpressTypes.NUMBER_TYPE).set( Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_extref_set) );
        // Despite its name, _lv_y_RPN is the loop step, fixed at 1.
        _lv_y_RPN = Value.alloc(ExpressTypes.NUMBER_TYPE).set( Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 ) );
        Value _lv_x_RPN;
        _lv_x_RPN = Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 );
        // getLogical(): 2 is TRUE
        while ((( Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal( p_context,  _lv_x_RPN, _lv_repetition_1_RPN ).getLogical() == 2) && ( Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2))) {
           // Only member 1 of the external assignment's items is looked up; any further items are
           // not compared.
           _e_aia_set.set( p_context,  Value.alloc(ExpressTypes.SET_GENERIC_TYPE).bagToSet( p_context,  Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn( _e_extref_set.indexing(_lv_x_RPN, null).getAttribute(  CApplied_external_identification_assignment.attributeItems(null), p_context ).indexing( Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 ), null),  Value.alloc(ExpressTypes.STRING_TYPE).set( p_context,  "*.APPLIED_IDENTIFICATION_ASSIGNMENT.ITEMS", "SHIP_MOULDED_FORM_SCHEMA" ) ) ) );
           // Compares only against member 1 of _e_aia_set, so with several referencing assignments
           // the result depends on which comes first. Worked case: ids "A" and "B" make the
           // equality FALSE and NOT sets the flag TRUE, which ends the loop and makes rWr1 return
           // 1.
           _e_violation.set( p_context,  Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT( Value.alloc(ExpressTypes.LOGICAL_TYPE).equal( p_context,  _e_aia_set.indexing( Value.alloc(ExpressTypes.INTEGER_TYPE).set( p_context,  1 ), null).getAttribute(  CIdentification_assignment.attributeAssigned_id(null), p_context ), _e_extref_set.indexing(_lv_x_RPN, null).getAttribute(  CIdentification_assignment.attributeAssigned_id(null), p_context ) ) ) );
           _lv_x_RPN.inc(_lv_y_RPN);
        }
        _already_initialized = true;
    }
    public int rWr1(SdaiContext p_context) 
                     throws SdaiException {
        init( p_context );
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
