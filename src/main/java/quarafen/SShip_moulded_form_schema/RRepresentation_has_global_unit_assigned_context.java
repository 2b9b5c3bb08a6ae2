/*
 * Checks that each representation in the domain holding an item whose type names include
 * VALUE_REPRESENTATION_ITEM or GEOMETRIC_REPRESENTATION_ITEM has a context_of_items whose type
 * names include GLOBAL_UNIT_ASSIGNED_CONTEXT. init walks the representations by index and, inside
 * that, their items by index, storing the answer in one flag that also guards both loops, so the
 * scan ends at the first failure. rWr1 runs init and returns the flag, and run appends "wr1" to
 * the given list when that value is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RRepresentation_has_global_unit_assigned_context {
    boolean _already_initialized = false;
    /**
     * Starts true, so a domain with no representations, or with none holding a value or geometric
     * item, passes.
     */
    Value _e_has_guac;

    public void init(SdaiContext sdaiContext) throws SdaiException {
        if (this._already_initialized) {
            return;
        }

        this._e_has_guac = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        this._e_has_guac.set(sdaiContext, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(sdaiContext, 2));

        Value countHolder = Value.alloc(ExpressTypes.NUMBER_TYPE);
        // HIINDEX of the instance set, which is the number of representations.
        Value repCount = countHolder.set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(
                sdaiContext,
                sdaiContext.domain.getInstances(CRepresentation.class))));
        Value repStep = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1));
        Value repIndex = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);

        // A representation holding value or geometric items must have a global unit assigned context
        while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, repIndex, repCount)
                .getLogical() == 2
                && this._e_has_guac.getLogical() == 2) {
            Value itemCountHolder = Value.alloc(ExpressTypes.NUMBER_TYPE);
            // Item count of the current representation; the instance set is rebuilt on each outer
            // pass and indexed by position.
            Value itemCount = itemCountHolder.set(Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(
                    Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(
                            sdaiContext,
                            sdaiContext.domain.getInstances(CRepresentation.class))
                            .indexing(repIndex, null)
                            .getAttribute("items", sdaiContext)));
            Value itemStep = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1));
            Value itemIndex = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);

            // Both loops test the flag, so one failing item ends the inner and outer scans
            // together.
            while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, itemIndex, itemCount)
                    .getLogical() == 2
                    && this._e_has_guac.getLogical() == 2) {
                Value isRelevantItem = Value.alloc(ExpressTypes.LOGICAL_TYPE);
                Value valueItemCheck = Value.alloc(ExpressTypes.LOGICAL_TYPE);
                Value valueItemType = Value.alloc(ExpressTypes.STRING_TYPE).set(
                        sdaiContext,
                        "*.VALUE_REPRESENTATION_ITEM",
                        "SHIP_MOULDED_FORM_SCHEMA");
                Value valueItemSet = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
                // Both IN tests run before OR because Java evaluates the arguments first; the item
                // counts as relevant if either type name is present.
                Value isValueItem = valueItemCheck.IN(
                        sdaiContext,
                        valueItemType,
                        valueItemSet.setInstancesAggregate(
                                sdaiContext,
                                sdaiContext.domain.getInstances(CRepresentation.class))
                                .indexing(repIndex, null)
                                .getAttribute("items", sdaiContext)
                                .indexing(itemIndex, null)
                                .typeOfV(sdaiContext));
                Value geometricItemCheck = Value.alloc(ExpressTypes.LOGICAL_TYPE);
                Value geometricItemType = Value.alloc(ExpressTypes.STRING_TYPE).set(
                        sdaiContext,
                        "*.GEOMETRIC_REPRESENTATION_ITEM",
                        "SHIP_MOULDED_FORM_SCHEMA");
                Value geometricItemSet = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);

                // Items of other types leave the flag as it is, so a representation holding only
                // such items is never tested.
                if (isRelevantItem.OR(
                        sdaiContext,
                        isValueItem,
                        geometricItemCheck.IN(
                                sdaiContext,
                                geometricItemType,
                                geometricItemSet.setInstancesAggregate(
                                        sdaiContext,
                                        sdaiContext.domain.getInstances(CRepresentation.class))
                                        .indexing(repIndex, null)
                                        .getAttribute("items", sdaiContext)
                                        .indexing(itemIndex, null)
                                        .typeOfV(sdaiContext))).getLogical() == 2) {
                    // result is the field itself, so the set below writes the flag directly.
                    // Example: representation 1 with a geometric item at position 1 and a context
                    // lacking the type sets the flag false, both loops end, rWr1 returns 1 and run
                    // appends "wr1".
                    Value result = this._e_has_guac;
                    Value contextCheck = Value.alloc(ExpressTypes.LOGICAL_TYPE);
                    Value contextType = Value.alloc(ExpressTypes.STRING_TYPE).set(
                            sdaiContext,
                            "*.GLOBAL_UNIT_ASSIGNED_CONTEXT",
                            "SHIP_MOULDED_FORM_SCHEMA");
                    Value contextRepSet = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);

                    // The context is tested once per relevant item, so a representation with
                    // several relevant items repeats the same test with the same outcome.
                    result.set(
                            sdaiContext,
                            contextCheck.IN(
                                    sdaiContext,
                                    contextType,
                                    contextRepSet.setInstancesAggregate(
                                            sdaiContext,
                                            sdaiContext.domain.getInstances(CRepresentation.class))
                                            .indexing(repIndex, null)
                                            .getAttribute("context_of_items", sdaiContext)
                                            .typeOfV(sdaiContext)));
                }

                itemIndex.inc(itemStep);
            }

            repIndex.inc(repStep);
        }
        this._already_initialized = true;
    }

    public int rWr1(SdaiContext sdaiContext) throws SdaiException {
        this.init(sdaiContext);

        Value result = Value.alloc(ExpressTypes.LOGICAL_TYPE).set(sdaiContext, this._e_has_guac);

        return result.getLogical();
    }

    public int run(SdaiContext sdaiContext, A_string a_string) throws SdaiException {
        int status = this.rWr1(sdaiContext);
        // Status 1 means some relevant representation lacked the unit context and is recorded as
        // "wr1".
        if (status == 1) {
            a_string.addUnordered("wr1");
        }

        return status;
    }
}
