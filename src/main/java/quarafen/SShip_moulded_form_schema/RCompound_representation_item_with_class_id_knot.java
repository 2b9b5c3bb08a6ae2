/*
 * Checks one rule: each compound representation item classified as "knot" needs at least two
 * members of its item_element list that are classified as "ship curve". init gathers the items of
 * all "knot" assignments into _e_t1_set and those of all "ship curve" assignments into _e_t2_set.
 * It then walks _e_t1_set, intersects each item's element set with _e_t2_set, and sets
 * _e_violation when the overlap has fewer than two members. The fields hold these working sets
 * between steps and keep the final flag for rWr1, which run reports under the label "wr1".
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RCompound_representation_item_with_class_id_knot {

    boolean _already_initialized = false;    
   
    /**
     * Scratch set holding one compound item's elements. It is rebuilt for each item in the final
     * loop and emptied by create() after each check.
     */
    Value _e_t3_set;
    /**
     * Result of the latest check. The final loop runs only while NOT of this flag is TRUE, so a
     * TRUE or UNKNOWN value ends the scan and is the value rWr1 sees.
     */
    Value _e_violation;
    /**
     * Union of the items of every "knot" assignment; these are the items the final loop checks.
     */
    Value _e_t1_set;
    /**
     * Filtered assignments that feed _e_t1_set, addressed by position in the gathering loops.
     */
    Value _e_c_a_set;
    Value _e_c_a_set2;
    /**
     * Set from the item_element list of the compound item under check; unlike the set fields, it
     * gets no create() call.
     */
    Value _e_l_rep_item;
    /**
     * Union of the items of every "ship curve" assignment; each knot's elements are matched
     * against it.
     */
    Value _e_t2_set;

    /**
     * All of the rule's work happens here, once per instance, and later calls return at once. rWr1
     * therefore keeps reporting sc.domain as it was on the first call. The flag is raised after
     * the work, so a call that throws leaves the body to run again.
     */
    public void init(SdaiContext sc) throws SdaiException {
        if(_already_initialized) return;

        // The working sets are created empty before any union, so the first
        // addOrUnionOrConcatenate starts from nothing.
        _e_t3_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation_item);
        _e_t3_set.create();
        _e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        // This value stands until the first check. If there are no knot items, the final loop
        // never runs and rWr1 reports the negation of this starting value.
        _e_violation.set(sc, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(sc, 1));
        _e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_compound_representation_item);
        _e_t1_set.create();
        _e_c_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
        _e_c_a_set.create();
        _e_c_a_set2 = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
        _e_c_a_set2.create();
        _e_l_rep_item = Value.alloc(SShip_moulded_form_schema._st_list_representation_item);
        _e_t2_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_compound_representation_item);
        _e_t2_set.create();

        // classification assignments of class "knot"
        Value _e_class_set = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
        ASdaiModel asdaimodel1 = sc.domain;
        Value _e_classes = _e_class_set.setInstancesAggregate(sc, asdaimodel1.getInstances(CApplied_classification_assignment.class));
        Value _local_e_class_set2 = Value.alloc(_e_classes).create();
        if(_e_classes.getActualJavaType() != Value.UNSET) {
            for(int i = 1; i <= _e_classes.getMemberCount(); i++) {
                Value _e_class = _e_classes.getByIndex(i);
                // Only a TRUE comparison keeps the assignment; any other result, including
                // UNKNOWN, drops it.
                if(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sc, _e_class.getAttribute("assigned_class", sc).getAttribute("name", sc), Value.alloc(ExpressTypes.STRING_TYPE).set(sc, "knot")).getLogical() == 2) {
                    _local_e_class_set2.addMember(sc, _e_class);
                }
                else if(_e_classes.getDeclaredType() instanceof EArray_type) {
                    _e_class.unset();
                    _local_e_class_set2.addMember(sc, _e_class);
                }
            }
        }
        else {
            _local_e_class_set2.unset();
        }
        _e_c_a_set.set(sc, _local_e_class_set2);

        // For a set, HIINDEX is its member count. With no "knot" assignments the end is 0 and the
        // loop does not run.
        Value _end8 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set));
        Value _step9 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1));
        Value _cnt10 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1);
        // The outer counter walks the assignments and the inner counter walks each assignment's
        // items. Every item is unioned into _e_t1_set, so an item named by two assignments appears
        // once. Example: items {k1,k2} and {k2} give {k1,k2}.
        while(Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sc, _cnt10, _end8).getLogical() == 2) {
            Value _end11 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set.indexing(_cnt10, null).getAttribute(CApplied_classification_assignment.attributeItems(null), sc)));
            Value _step12 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1));
            Value _cnt13 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1);
            while(Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sc, _cnt13, _end11).getLogical() == 2) {
                _e_t1_set.set(sc, Value.alloc()
                        .addOrUnionOrConcatenate(sc, _e_t1_set, _e_c_a_set.indexing(_cnt10, null).getAttribute(CApplied_classification_assignment.attributeItems(null), sc).indexing(_cnt13, null)));
                _cnt13.inc(_step12);
            }
            _cnt10.inc(_step9);
        }

        // classification assignments of class "ship curve"
        Value _e_class_set2 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
        ASdaiModel asdaimodel2 = sc.domain;
        Value value = _e_class_set2.setInstancesAggregate(sc, asdaimodel2.getInstances(CApplied_classification_assignment.class));
        Value _local_e_class_set22 = Value.alloc(value).create();
        if(value.getActualJavaType() != Value.UNSET) {
            for(int i = 1; i <= value.getMemberCount(); i++) {
                Value _local_e_class24 = value.getByIndex(i);
                if(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sc, _local_e_class24.getAttribute("assigned_class", sc).getAttribute("name", sc), Value.alloc(ExpressTypes.STRING_TYPE).set(sc, "ship curve")).getLogical() == 2) {
                    _local_e_class_set22.addMember(sc, _local_e_class24);
                }
                else if(value.getDeclaredType() instanceof EArray_type) {
                    _local_e_class24.unset();
                    _local_e_class_set22.addMember(sc, _local_e_class24);
                }
            }
        }
        else {
            _local_e_class_set22.unset();
        }
        _e_c_a_set2.set(sc, _local_e_class_set22);

        // Same two-level gathering as for "knot", this time filling _e_t2_set from the "ship
        // curve" assignments.
        Value _end25 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set2));
        Value _step26 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1));
        Value _cnt27 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1);
        while(Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sc, _cnt27, _end25).getLogical() == 2) {
            Value _end28 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set2.indexing(_cnt27, null).getAttribute(CApplied_classification_assignment.attributeItems(null), sc)));
            Value _step29 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1));
            Value _cnt30 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1);
            while(Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sc, _cnt30, _end28).getLogical() == 2) {
                _e_t2_set.set(sc, Value.alloc()
                        .addOrUnionOrConcatenate(sc, _e_t2_set, _e_c_a_set2.indexing(_cnt27, null).getAttribute(CApplied_classification_assignment.attributeItems(null), sc).indexing(_cnt30, null)));
                _cnt30.inc(_step29);
            }
            _cnt27.inc(_step26);
        }

        Value _end31 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set));
        Value _step32 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1));
        Value _cnt33 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1);
        // stops at the first violation
        while(Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sc, _cnt33, _end31).getLogical() == 2
                && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2) {
            // Keeps the element list so the inner loop can index it; the end index is read again
            // from the same attribute.
            _e_l_rep_item.set(sc, _e_t1_set.indexing(_cnt33, null).getAttribute(CCompound_representation_item.attributeItem_element(null), sc));
            Value _end34 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set.indexing(_cnt33, null).getAttribute(CCompound_representation_item.attributeItem_element(null), sc)));
            Value _step35 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1));
            Value _cnt36 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1);
            while(Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sc, _cnt36, _end34).getLogical() == 2) {
                // Unioning the listed elements turns the list into a set, so an element listed
                // twice counts once in the overlap.
                _e_t3_set.set(sc, Value.alloc()
                                .addOrUnionOrConcatenate(sc, _e_t3_set, _e_l_rep_item.indexing(_cnt36, null)));
                _cnt36.inc(_step35);
            }
            // A violation is recorded when fewer than two of the item's elements are in _e_t2_set.
            // Example: elements (c1, p1, c2), with c1 and c2 classified "ship curve", overlap in
            // 2, which is not less than 2, so the scan goes on. Elements (c1, p1) overlap in 1 and
            // stop the scan.
            _e_violation.set(sc, Value.alloc(ExpressTypes.LOGICAL_TYPE)
                    .less(sc, Value.alloc(ExpressTypes.INTEGER_TYPE)
                            .sizeOf(Value.alloc(SShip_moulded_form_schema._st_generalset_0_compound_representation_item)
                            .mulOrIntersect(sc, _e_t3_set, _e_t2_set)),
                            Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 2)));
            // Empties the scratch set so the next item's elements do not mix with this one's.
            _e_t3_set.create();
            _cnt33.inc(_step32);
        }
        _already_initialized = true;
    }

   /**
    * Negates the stored flag: 2 when the last check found no shortfall, and 1 when an item had
    * fewer than two ship-curve elements.
    */
   public int rWr1(SdaiContext sc) throws SdaiException {
        init(sc);
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(sc, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical();
    }

    /**
     * Passes the single rule's code through unchanged; the "wr1" label is added only for 1.
     */
    public int run(SdaiContext sc, A_string ruleFailed) throws SdaiException {
        final int wr1Satisfied = rWr1(sc);
        if(wr1Satisfied == 1) ruleFailed.addUnordered("wr1");

        return wr1Satisfied;
    }
}
