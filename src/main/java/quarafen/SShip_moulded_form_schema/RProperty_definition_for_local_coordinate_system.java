/*
 * Checks a model-wide constraint on classified property definitions. It keeps the applied
 * classification assignments whose assigned class has a fixed name, collects the items of those
 * assignments, and then for each item counts the property definition representations that
 * reference it and carry a fixed name. init runs these three stages once and keeps the
 * intermediate sets and the result flag in fields. rWr1 calls init and returns the negated flag as
 * a logical code, and run returns that code and records wr1 in the label list when it is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RProperty_definition_for_local_coordinate_system {
    /**
     * Turns true only after init completes every stage; if one throws it stays false and the whole
     * evaluation is redone on the next call.
     */
    boolean _already_initialized = false;
    /**
     * Result of the check; rWr1 returns its negation, and the last stage continues only while NOT
     * of it yields 2.
     */
    Value _e_violation;
    Value _e_t1_set;
    Value _e_c_a_set;
    Value _e_t2_set;

    public void init(SdaiContext sdaiContext) throws SdaiException {
        if (this._already_initialized) {
            return;
        }
        Value tmpInst0 = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        this._e_violation = tmpInst0;
        Value tmpInst2 = Value.alloc(ExpressTypes.BOOLEAN_TYPE);
        // The last stage runs only if NOT(_e_violation) yields 2, so this start value decides
        // whether any item is checked; with an empty item set the flag stays at this value.
        this._e_violation.set(sdaiContext, tmpInst2.setLB(sdaiContext, 1));
        Value tmpInst3 = Value.alloc(SShip_moulded_form_schema._st_generalset_0_property_definition);
        this._e_t1_set = tmpInst3;
        this._e_t1_set.create();
        Value tmpInst5 = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
        this._e_c_a_set = tmpInst5;
        this._e_c_a_set.create();
        Value tmpInst7 = Value.alloc(SShip_moulded_form_schema._st_generalset_0_property_definition_representation);
        this._e_t2_set = tmpInst7;
        this._e_t2_set.create();
        // Keep only the classification assignments whose assigned class carries the expected name
        Value tmpInst9 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
        Value tmpInst11 = tmpInst9.setInstancesAggregate(sdaiContext, sdaiContext.domain.getInstances(CApplied_classification_assignment.class));
        Value tmpInst10 = Value.alloc(tmpInst11);
        tmpInst10.create();
        if (tmpInst11.getActualJavaType() == Value.UNSET) {
            tmpInst10.unset();
        } else {
            for (int i = 1; i <= tmpInst11.getMemberCount(); i++) {
                Value tmpInst13 = tmpInst11.getByIndex(i);
                Value tmpInst15 = tmpInst13.getAttribute("assigned_class", sdaiContext);
                Value tmpInst17 = tmpInst15.getAttribute("name", sdaiContext);
                // Only a result of 2 from this comparison keeps the assignment; all other logical
                // results drop it.
                if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sdaiContext, tmpInst17, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "local co ordinate system")).getLogical() == 2) {
                    tmpInst10.addMember(sdaiContext, tmpInst13);
                } else if (tmpInst11.getDeclaredType() instanceof EArray_type) {
                    tmpInst13.unset();
                    tmpInst10.addMember(sdaiContext, tmpInst13);
                }
            }
        }
        this._e_c_a_set.set(sdaiContext, tmpInst10);
        // Collect all classified items into the property definition set
        Value tmpInst19 = Value.alloc(ExpressTypes.INTEGER_TYPE);
        Value tmpInst20 = Value.alloc(ExpressTypes.NUMBER_TYPE);
        // The loop bound is fixed here once; for an empty assignment set it is 0, so nothing is
        // added and _e_t1_set stays empty.
        Value tmpInst21 = tmpInst20.set(tmpInst19.hiIndex(this._e_c_a_set));
        Value tmpInst22 = Value.alloc(ExpressTypes.NUMBER_TYPE);
        Value tmpInst23 = Value.alloc(ExpressTypes.INTEGER_TYPE);
        Value tmpInst25 = tmpInst22.set(tmpInst23.set(sdaiContext, 1));
        Value tmpInst26 = Value.alloc(ExpressTypes.INTEGER_TYPE);
        Value tmpInst28 = tmpInst26.set(sdaiContext, 1);
        // Covers every item of every kept assignment; one assignment with 3 items and another with
        // 2 give 5 union steps.
        while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, tmpInst28, tmpInst21).getLogical() == 2) {
            Value tmpInst30 = Value.alloc(ExpressTypes.INTEGER_TYPE);
            Value tmpInst31 = Value.alloc(ExpressTypes.NUMBER_TYPE);
            Value tmpInst33 = this._e_c_a_set.indexing(tmpInst28, null);
            Value tmpInst35 = tmpInst33.getAttribute(CApplied_classification_assignment.attributeItems(null), sdaiContext);
            Value tmpInst36 = tmpInst31.set(tmpInst30.hiIndex(tmpInst35));
            Value tmpInst37 = Value.alloc(ExpressTypes.NUMBER_TYPE);
            Value tmpInst38 = Value.alloc(ExpressTypes.INTEGER_TYPE);
            Value tmpInst39 = tmpInst37.set(tmpInst38.set(sdaiContext, 1));
            Value tmpInst40 = Value.alloc(ExpressTypes.INTEGER_TYPE);
            Value tmpInst41 = tmpInst40.set(sdaiContext, 1);
            while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, tmpInst41, tmpInst36).getLogical() == 2) {
                // Each pass sets _e_t1_set to the union of its previous value and one item,
                // fetching the assignment and its items again by index.
                this._e_t1_set.set(sdaiContext, Value.alloc().addOrUnionOrConcatenate(sdaiContext, this._e_t1_set, this._e_c_a_set.indexing(tmpInst28, null).getAttribute(CApplied_classification_assignment.attributeItems(null), sdaiContext).indexing(tmpInst41, null)));
                tmpInst41.inc(tmpInst39);
            }
            tmpInst28.inc(tmpInst25);
        }
        // Each property definition must be referenced by exactly one representation with the expected name
        Value tmpInst47 = Value.alloc(ExpressTypes.INTEGER_TYPE);
        Value tmpInst48 = Value.alloc(ExpressTypes.NUMBER_TYPE);
        Value tmpInst49 = tmpInst48.set(tmpInst47.hiIndex(this._e_t1_set));
        Value tmpInst50 = Value.alloc(ExpressTypes.NUMBER_TYPE);
        Value tmpInst51 = Value.alloc(ExpressTypes.INTEGER_TYPE);
        Value tmpInst53 = tmpInst50.set(tmpInst51.set(sdaiContext, 1));
        Value tmpInst54 = Value.alloc(ExpressTypes.INTEGER_TYPE);
        Value tmpInst56 = tmpInst54.set(sdaiContext, 1);
        // Goes through the gathered items by index and halts at the first one that triggers the
        // violation, so the remaining items are not checked.
        while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, tmpInst56, tmpInst49).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(this._e_violation).getLogical() == 2) {
            Value tmpInst58 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
            // Gathers every instance that references the current item through the DEFINITION
            // attribute of PROPERTY_DEFINITION_REPRESENTATION, the role name being concatenated
            // from parts, and converts the bag to a set.
            this._e_t2_set.set(sdaiContext, tmpInst58.bagToSet(sdaiContext, Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(this._e_t1_set.indexing(tmpInst56, null), Value.alloc().addOrUnionOrConcatenate(sdaiContext, Value.alloc().addOrUnionOrConcatenate(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "*.", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "PROPERTY_DEFINITION_REPRESENTATION")), Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, ".DEFINITION")))));
            Value tmpInst60 = this._e_t2_set;
            Value tmpInst61 = tmpInst60;
            Value tmpInst62 = Value.alloc(tmpInst60);
            tmpInst62.create();
            if (tmpInst61.getActualJavaType() == Value.UNSET) {
                tmpInst62.unset();
            } else {
                for (int i2 = 1; i2 <= tmpInst61.getMemberCount(); i2++) {
                    Value tmpInst64 = tmpInst61.getByIndex(i2);
                    Value tmpInst66 = tmpInst64.getAttribute("name", sdaiContext);
                    if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sdaiContext, tmpInst66, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "local coordinate system")).getLogical() == 2) {
                        tmpInst62.addMember(sdaiContext, tmpInst64);
                    } else if (tmpInst61.getDeclaredType() instanceof EArray_type) {
                        tmpInst64.unset();
                        tmpInst62.addMember(sdaiContext, tmpInst64);
                    }
                }
            }
            // Requires exactly one match: 0 or 2 matching representations make the equality false,
            // so NOT sets the flag and the loop ends; 1 match clears it and the next item follows.
            this._e_violation.set(sdaiContext, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sdaiContext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(tmpInst62), Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1))));
            tmpInst56.inc(tmpInst53);
        }
        // After this, init returns straight away, so later calls reuse the stored result even if
        // the model has changed.
        this._already_initialized = true;
    }

    public int rWr1(SdaiContext sdaiContext) throws SdaiException {
        init(sdaiContext);
        Value tmpInst70 = this._e_violation;
        Value tmpInst71 = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        // Negates the stored flag into a fresh LOGICAL value and returns its integer code.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(sdaiContext, tmpInst71.NOT(tmpInst70)).getLogical();
    }

    /**
     * Returns the code from rWr1 unchanged; only code 1 adds wr1 to label, and any other code
     * leaves label as it was.
     */
    public int run(SdaiContext sdaiContext, A_string label) throws SdaiException {
        int result = rWr1(sdaiContext);
        if (result == 1) {
            label.addUnordered("wr1");
        }
        return result;
    }
}
