/*
 * Checks that, for each group whose FWhich_class result contains "approval history", the approval
 * items of its first applied group assignment hold no repeated value. init selects those groups
 * into _e_t1_set. For each group it gathers the assignments whose assigned_group is that group
 * into _e_t2_set, keeps the approval-typed items of the assignment at index 1 in _e_t3_set, and
 * sets _e_violate to NOT VALUE_UNIQUE of them. rWr1 returns the negated flag, and run adds "wr1"
 * to the caller's aggregate when that code is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RUnique_approvals_in_approval_history {
    /**
     * Guards init so the group scan runs once per object; later calls reuse the cached _e_violate.
     */
    boolean _already_initialized = false;
    Value _e_violate;
    Value _e_t3_set;
    Value _e_t1_set;
    Value _e_t2_set;

    public void init(SdaiContext sdaiContext) throws SdaiException {
        if (this._already_initialized) {
            return;
        }
        this._e_violate = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        // The group loop also requires NOT of this starting value to give 2, so it decides whether
        // any group is checked.
        this._e_violate.set(sdaiContext, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(sdaiContext, 1));
        this._e_t3_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_approval);
        this._e_t3_set.create();
        this._e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_group);
        this._e_t1_set.create();
        this._e_t2_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_group_assignment);
        this._e_t2_set.create();
        Value set = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
        ASdaiModel aSdaiModel = sdaiContext.domain;
        Value set2 = set.setInstancesAggregate(sdaiContext, aSdaiModel.getInstances(CGroup.class));
        Value create = Value.alloc(set2).create();
        if (set2.getActualJavaType() != Value.UNSET) {
            for (int i = 1; i <= set2.getMemberCount(); i++) {
                Value byIndex = set2.getByIndex(i);
                // value_in tests whether the string is a member of the aggregate that FWhich_class
                // returns for this group.
                if (Value.alloc(ExpressTypes.LOGICAL_TYPE).value_in(sdaiContext, new FWhich_class().run(sdaiContext, byIndex), Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "approval history")).getLogical() == 2) {
                    create.addMember(sdaiContext, byIndex);
                } else if (((Object) set2.getDeclaredType()) instanceof EArray_type) {
                    byIndex.unset();
                    create.addMember(sdaiContext, byIndex);
                }
            }
        } else {
            create.unset();
        }
        this._e_t1_set.set(sdaiContext, create);
        Value set3 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(this._e_t1_set));
        Value set4 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1));
        Value set5 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
        // Stops at the last selected group or as soon as NOT(_e_violate) no longer gives 2, so one
        // group with repeated approvals ends the check.
        while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, set5, set3).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(this._e_violate).getLogical() == 2) {
            Value set6 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
            ASdaiModel aSdaiModel2 = sdaiContext.domain;
            // Reloads all CApplied_group_assignment instances for every group, so the work grows
            // with the number of groups times the number of assignments.
            Value set7 = set6.setInstancesAggregate(sdaiContext, aSdaiModel2.getInstances(CApplied_group_assignment.class));
            Value create2 = Value.alloc(set7).create();
            if (set7.getActualJavaType() != Value.UNSET) {
                for (int i2 = 1; i2 <= set7.getMemberCount(); i2++) {
                    Value byIndex2 = set7.getByIndex(i2);
                    if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sdaiContext, byIndex2.getAttribute("assigned_group", sdaiContext), this._e_t1_set.indexing(set5, null)).getLogical() == 2) {
                        create2.addMember(sdaiContext, byIndex2);
                    } else if (((Object) set7.getDeclaredType()) instanceof EArray_type) {
                        byIndex2.unset();
                        create2.addMember(sdaiContext, byIndex2);
                    }
                }
            } else {
                create2.unset();
            }
            this._e_t2_set.set(sdaiContext, create2);
            // Only the assignment at index 1 of _e_t2_set is examined here; the items of any other
            // assignment to the same group are not read.
            Value indexing = this._e_t2_set.indexing(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1), null);
            Value attribute = indexing.getAttribute(CApplied_group_assignment.attributeItems(null), sdaiContext);
            Value value = attribute;
            Value create3 = Value.alloc(value).create();
            if (attribute.getActualJavaType() != Value.UNSET) {
                for (int i3 = 1; i3 <= value.getMemberCount(); i3++) {
                    Value byIndex3 = value.getByIndex(i3);
                    // Keeps an item when the name formed from "*.APPROVAL" and the schema name is
                    // in the set of type names that typeOfV gives for it.
                    if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "*.APPROVAL", "SHIP_MOULDED_FORM_SCHEMA"), byIndex3.typeOfV(sdaiContext)).getLogical() == 2) {
                        create3.addMember(sdaiContext, byIndex3);
                    } else if (((Object) value.getDeclaredType()) instanceof EArray_type) {
                        byIndex3.unset();
                        create3.addMember(sdaiContext, byIndex3);
                    }
                }
            } else {
                create3.unset();
            }
            this._e_t3_set.set(sdaiContext, create3);
            // Example: two distinct approval instances with equal values make value_unique false,
            // so NOT sets _e_violate and the group loop stops; all-distinct values keep the flag
            // cleared.
            this._e_violate.set(sdaiContext, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).value_unique(sdaiContext, this._e_t3_set)));
            set5.inc(set4);
        }
        // Set only after the loop ends, so a call that throws leaves the next call to run the
        // whole scan again.
        this._already_initialized = true;
    }

    public int rWr1(SdaiContext sdaiContext) throws SdaiException {
        init(sdaiContext);
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(sdaiContext, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(this._e_violate)).getLogical();
    }

    public int run(SdaiContext sdaiContext, A_string a_string) throws SdaiException {
        int rWr1 = rWr1(sdaiContext);
        // A result of 1 records "wr1" in the caller's aggregate; the same code is returned in
        // every case.
        if (rWr1 == 1) {
            a_string.addUnordered("wr1");
        }
        return rWr1;
    }
}
