/*
 * Checks that the context_of_items of every shape representation in the domain has
 * GLOBAL_UNCERTAINTY_ASSIGNED_CONTEXT among its type names. init walks the instances by index once
 * and caches the answer in a flag that also guards the loop. rWr1 returns that flag, and run
 * appends "wr1" to the given list when it is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RRepresentation_has_global_uncertainty_assigned_context {
    boolean _already_initialized = false;
    /**
     * Starts true (a boolean set with 2), so an empty domain, where the count is 0 and the loop
     * never runs, passes.
     */
    Value _e_has_gunac;

    public void init(SdaiContext sdaiContext) throws SdaiException {
        if (this._already_initialized) {
            return;
        }

        this._e_has_gunac = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        this._e_has_gunac.set(sdaiContext, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(sdaiContext, 2));

        Value countHolder = Value.alloc(ExpressTypes.NUMBER_TYPE);
        Value shapeCount = countHolder.set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(
                sdaiContext,
                sdaiContext.domain.getInstances(CShape_representation.class))));
        Value step = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1));
        Value index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);

        // Every shape representation's context must be a global uncertainty assigned context
        while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, index, shapeCount)
                .getLogical() == 2
                && this._e_has_gunac.getLogical() == 2) {
            // result is the field itself, so setting it below updates the flag the loop tests.
            Value result = this._e_has_gunac;
            Value inCheck = Value.alloc(ExpressTypes.LOGICAL_TYPE);
            Value typeName = Value.alloc(ExpressTypes.STRING_TYPE).set(
                    sdaiContext,
                    "*.GLOBAL_UNCERTAINTY_ASSIGNED_CONTEXT",
                    "SHIP_MOULDED_FORM_SCHEMA");
            Value shapeSet = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);

            // The shape representations are fetched again on each pass, and the index-th one's
            // context is tested through the type names from typeOfV.
            result.set(
                    sdaiContext,
                    inCheck.IN(
                            sdaiContext,
                            typeName,
                            shapeSet.setInstancesAggregate(
                                    sdaiContext,
                                    sdaiContext.domain.getInstances(CShape_representation.class))
                                    .indexing(index, null)
                                    .getAttribute("context_of_items", sdaiContext)
                                    .typeOfV(sdaiContext)));
            index.inc(step);
        }
        this._already_initialized = true;
    }

    public int rWr1(SdaiContext sdaiContext) throws SdaiException {
        this.init(sdaiContext);

        Value result = Value.alloc(ExpressTypes.LOGICAL_TYPE).set(sdaiContext, this._e_has_gunac);

        return result.getLogical();
    }

    public int run(SdaiContext sdaiContext, A_string a_string) throws SdaiException {
        int status = this.rWr1(sdaiContext);
        // Status 1 means some context failed the test and is recorded as "wr1".
        if (status == 1) {
            a_string.addUnordered("wr1");
        }

        return status;
    }
}
