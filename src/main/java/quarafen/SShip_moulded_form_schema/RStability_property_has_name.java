/*
 * Checks a rule over the population in sdaiContext.domain: every compound representation item
 * reached from a classification assignment whose class is named "stability property" must hold, in
 * its item_element, exactly one member named for each of "angle of heel", "righting arm" and
 * "centre of buoyancy". init does the work in three steps: it selects the assignments into
 * _e_c_a_set, gathers their items into _e_t1_set, then counts name matches into _e_violation. rWr1
 * runs init and returns the negated flag as an integer, and run adds "wr1" to the caller's string
 * aggregate when that integer is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RStability_property_has_name {
    /**
     * Guards init so its queries run once per object; later calls, even with another context,
     * return at once and reuse the cached _e_violation.
     */
    boolean _already_initialized = false;
    Value _e_violation;
    Value _e_t1_set;
    Value _e_c_a_set;
    /**
     * Holds the three element names that each compound item must carry exactly once; it is filled
     * once and afterwards only read by index.
     */
    Value _e_arg_list;
    Value _e_t2_set;

    public void init(SdaiContext sdaiContext) throws SdaiException {
        if (this._already_initialized) {
            return;
        }
        this._e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        // This starting value matters because both checking loops below also require
        // NOT(_e_violation) to give 2, so it decides whether they run at all.
        this._e_violation.set(sdaiContext, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(sdaiContext, 1));
        this._e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_compound_representation_item);
        this._e_t1_set.create();
        this._e_c_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
        this._e_c_a_set.create();
        Value usedIn = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
        usedIn.addMember(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "angle of heel"));
        usedIn.addMember(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "righting arm"));
        usedIn.addMember(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "centre of buoyancy"));
        this._e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);
        this._e_arg_list.set(sdaiContext, usedIn);
        this._e_t2_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation_item);
        this._e_t2_set.create();
        Value set = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
        ASdaiModel aSdaiModel = sdaiContext.domain;
        // Takes every CApplied_classification_assignment instance of the domain models as the
        // source of the first filter.
        Value set2 = set.setInstancesAggregate(sdaiContext, aSdaiModel.getInstances(CApplied_classification_assignment.class));
        Value create = Value.alloc(set2).create();
        // Works as a query filter: an unset source gives an unset result; otherwise matching
        // members are kept, and for an array-typed source a non-matching member is unset and still
        // added, so every position keeps its index.
        if (set2.getActualJavaType() != Value.UNSET) {
            for (int i = 1; i <= set2.getMemberCount(); i++) {
                Value byIndex = set2.getByIndex(i);
                if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sdaiContext, byIndex.getAttribute("assigned_class", sdaiContext).getAttribute("name", sdaiContext), Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "stability property")).getLogical() == 2) {
                    create.addMember(sdaiContext, byIndex);
                } else if (((Object) set2.getDeclaredType()) instanceof EArray_type) {
                    byIndex.unset();
                    create.addMember(sdaiContext, byIndex);
                }
            }
        } else {
            create.unset();
        }
        this._e_c_a_set.set(sdaiContext, create);
        // Sets the index loop bounds: set3 is the upper index of _e_c_a_set and set4 the step of
        // 1, so with three selected assignments set5 takes 1, 2 and 3 and stops at 4.
        Value set3 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(this._e_c_a_set));
        Value set4 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1));
        Value set5 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
        while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, set5, set3).getLogical() == 2) {
            Value indexing = this._e_c_a_set.indexing(set5, null);
            Value set6 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(indexing.getAttribute(CApplied_classification_assignment.attributeItems(null), sdaiContext)));
            Value set7 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1));
            Value set8 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
            while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, set8, set6).getLogical() == 2) {
                // Adds each assignment's items one at a time, re-assigning _e_t1_set to the
                // combined aggregate.
                this._e_t1_set.set(sdaiContext, Value.alloc().addOrUnionOrConcatenate(sdaiContext, this._e_t1_set, indexing.getAttribute(CApplied_classification_assignment.attributeItems(null), sdaiContext).indexing(set8, null)));
                set8.inc(set7);
            }
            set5.inc(set4);
        }
        Value set9 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(this._e_t1_set));
        Value set10 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1));
        Value set11 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
        // Walks the gathered items and ends as soon as NOT(_e_violation) no longer gives 2, which
        // keeps the flag from the first failing check.
        while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, set11, set9).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(this._e_violation).getLogical() == 2) {
            Value set12 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(this._e_arg_list));
            Value set13 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1));
            Value set14 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
            while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, set14, set12).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(this._e_violation).getLogical() == 2) {
                // Reads the item_element aggregate of the current compound item; it is read again
                // for each name, although the item stays the same between names.
                this._e_t2_set.set(sdaiContext, this._e_t1_set.indexing(set11, null).getAttribute(CCompound_representation_item.attributeItem_element(null), sdaiContext));
                Value value2 = this._e_t2_set;
                Value create2 = Value.alloc(value2).create();
                if (value2.getActualJavaType() != Value.UNSET) {
                    for (int i2 = 1; i2 <= value2.getMemberCount(); i2++) {
                        Value byIndex2 = value2.getByIndex(i2);
                        if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sdaiContext, byIndex2.getAttribute("name", sdaiContext), this._e_arg_list.indexing(set14, null)).getLogical() == 2) {
                            create2.addMember(sdaiContext, byIndex2);
                        } else if (((Object) value2.getDeclaredType()) instanceof EArray_type) {
                            byIndex2.unset();
                            create2.addMember(sdaiContext, byIndex2);
                        }
                    }
                } else {
                    create2.unset();
                }
                // Sets the flag from the match count: if "righting arm" appears twice, SIZEOF
                // gives 2, nequal with 1 holds and both loops stop; exactly one match clears the
                // flag and the walk goes on.
                this._e_violation.set(sdaiContext, Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(sdaiContext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(create2), Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1)));
                set14.inc(set13);
            }
            set11.inc(set10);
        }
        // Set only after every loop finishes, so if any step throws, the next call starts the
        // computation again with freshly allocated fields.
        this._already_initialized = true;
    }

    public int rWr1(SdaiContext sdaiContext) throws SdaiException {
        init(sdaiContext);
        // Negates the cached flag; run tests the resulting logical code.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(sdaiContext, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(this._e_violation)).getLogical();
    }

    public int run(SdaiContext sdaiContext, A_string a_string) throws SdaiException {
        int rWr1 = rWr1(sdaiContext);
        // A result of 1 records the rule label "wr1" in the caller's aggregate; any other code
        // leaves the aggregate untouched.
        if (rWr1 == 1) {
            a_string.addUnordered("wr1");
        }
        return rWr1;
    }
}
