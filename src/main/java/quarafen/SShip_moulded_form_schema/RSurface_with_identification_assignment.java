/*
 * Checks that every surface in the items of a classification assignment whose class is named
 * "surface with identifier" is referenced, through APPLIED_IDENTIFICATION_ASSIGNMENT.ITEMS, by
 * exactly one assignment whose role is named "globally unambiguous identifier". init collects the
 * assignments into _e_c_a_set and gathers their items into _e_t1_set. For each surface it then
 * gathers the referring assignments into _e_t2_set and records the count test in _e_violation.
 * rWr1 returns the negated flag as an integer, and run adds "wr1" to the caller's aggregate when
 * that integer is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RSurface_with_identification_assignment {
    /**
     * Guards init so its queries run once per object; later calls reuse the cached _e_violation
     * whatever context they pass.
     */
    boolean _already_initialized = false;
    Value _e_c_a_set;
    Value _e_t1_set;
    Value _e_t2_set;
    /**
     * Holds the class names to search for; it has one entry, so the name loop below runs once.
     */
    Value _e_arg_list;
    Value _e_violation;

    public void init(SdaiContext sdaiContext) throws SdaiException {
        if (this._already_initialized) {
            return;
        }
        this._e_c_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
        this._e_c_a_set.create();
        this._e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_surface);
        this._e_t1_set.create();
        this._e_t2_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_identification_assignment);
        this._e_t2_set.create();
        Value usedIn = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
        usedIn.addMember(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "surface with identifier"));
        this._e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);
        this._e_arg_list.set(sdaiContext, usedIn);
        this._e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        // Both the name loop and the surface loop require NOT of this starting value to give 2
        // before they run.
        this._e_violation.set(sdaiContext, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(sdaiContext, 1));
        Value set = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(this._e_arg_list));
        Value set2 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
        Value set3 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
        // Each pass rebuilds _e_c_a_set from all domain instances and assigns it anew, so the set
        // that reaches the item step comes from the last name processed.
        while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, set3, set).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(this._e_violation).getLogical() == 2) {
            Value set4 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
            ASdaiModel aSdaiModel = sdaiContext.domain;
            Value set5 = set4.setInstancesAggregate(sdaiContext, aSdaiModel.getInstances(CApplied_classification_assignment.class));
            Value create = Value.alloc(set5).create();
            if (set5.getActualJavaType() != Value.UNSET) {
                for (int i = 1; i <= set5.getMemberCount(); i++) {
                    Value byIndex = set5.getByIndex(i);
                    // Matches the attribute of assigned_class spelled "NAME" against the current
                    // name, read by index from _e_arg_list.
                    if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sdaiContext, byIndex.getAttribute("assigned_class", sdaiContext).getAttribute("NAME", sdaiContext), this._e_arg_list.indexing(set3, null)).getLogical() == 2) {
                        create.addMember(sdaiContext, byIndex);
                    } else if (((Object) set5.getDeclaredType()) instanceof EArray_type) {
                        byIndex.unset();
                        create.addMember(sdaiContext, byIndex);
                    }
                }
            } else {
                create.unset();
            }
            this._e_c_a_set.set(sdaiContext, create);
            set3.inc(set2);
        }
        // With two selected assignments, set6 is 2 and set8 steps through 1 and 2; for each one,
        // the inner loop walks that assignment's items from index 1 up to their upper index.
        Value set6 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(this._e_c_a_set));
        Value set7 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
        Value set8 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
        while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, set8, set6).getLogical() == 2) {
            Value indexing = this._e_c_a_set.indexing(set8, null);
            Value set9 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(indexing.getAttribute(CApplied_classification_assignment.attributeItems(null), sdaiContext)));
            Value set10 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
            Value set11 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
            while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, set11, set9).getLogical() == 2) {
                this._e_t1_set.set(sdaiContext, Value.alloc().addOrUnionOrConcatenate(sdaiContext, this._e_t1_set, indexing.getAttribute(CApplied_classification_assignment.attributeItems(null), sdaiContext).indexing(set11, null)));
                set11.inc(set10);
            }
            set8.inc(set7);
        }
        Value set12 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(this._e_t1_set));
        Value set13 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1));
        Value set14 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
        while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, set14, set12).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(this._e_violation).getLogical() == 2) {
            // Gets, as a bag from usedIn, the instances that hold the current surface in an
            // APPLIED_IDENTIFICATION_ASSIGNMENT.ITEMS attribute, then turns it into a set so each
            // referring instance counts once.
            this._e_t2_set.set(sdaiContext, Value.alloc(ExpressTypes.SET_GENERIC_TYPE).bagToSet(sdaiContext, Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(this._e_t1_set.indexing(set14, null), Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "*.APPLIED_IDENTIFICATION_ASSIGNMENT.ITEMS", "SHIP_MOULDED_FORM_SCHEMA"))));
            Value value2 = this._e_t2_set;
            Value create2 = Value.alloc(value2).create();
            if (value2.getActualJavaType() != Value.UNSET) {
                for (int i2 = 1; i2 <= value2.getMemberCount(); i2++) {
                    Value byIndex2 = value2.getByIndex(i2);
                    if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sdaiContext, byIndex2.getAttribute("role", sdaiContext).getAttribute("name", sdaiContext), Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "globally unambiguous identifier")).getLogical() == 2) {
                        create2.addMember(sdaiContext, byIndex2);
                    } else if (((Object) value2.getDeclaredType()) instanceof EArray_type) {
                        byIndex2.unset();
                        create2.addMember(sdaiContext, byIndex2);
                    }
                }
            } else {
                create2.unset();
            }
            // The filtered result replaces _e_t2_set, so the size test below counts only
            // assignments with the matching role.
            this._e_t2_set.set(sdaiContext, create2);
            // Example: a surface with one matching assignment gives SIZEOF 1, equal holds, NOT
            // clears the flag and the next surface is checked; zero or two matches set the flag
            // and end the loop.
            this._e_violation.set(sdaiContext, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sdaiContext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(this._e_t2_set), Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1))));
            set14.inc(set13);
        }
        // Set only after all loops finish, so a call that throws leaves the next call to recompute
        // from the start.
        this._already_initialized = true;
    }

    public int rWr1(SdaiContext sdaiContext) throws SdaiException {
        init(sdaiContext);
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(sdaiContext, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(this._e_violation)).getLogical();
    }

    public int run(SdaiContext sdaiContext, A_string a_string) throws SdaiException {
        int rWr1 = rWr1(sdaiContext);
        // A result of 1 records "wr1" in the caller's aggregate; the code is returned either way.
        if (rWr1 == 1) {
            a_string.addUnordered("wr1");
        }
        return rWr1;
    }
}
