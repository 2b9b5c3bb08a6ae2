/*
 * Checks, for every representation in the domain that is referenced through the
 * PROPERTY_DEFINITION_REPRESENTATION.USED_REPRESENTATION role by an instance named "thruster
 * moulded form design parameter", that each of five fixed names matches exactly one of that
 * representation's items. init does the whole scan once and caches the outcome in the violation
 * field. rWr1 calls init and returns the negated violation as a logical, and run calls rWr1 and
 * appends "wr1" to the given list when that result is 1. Every test compares getLogical() with 2
 * as the true case, and the scan stops at the first representation and name that fail.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RRepresentation_for_thruster_moulded_form_design_parameter {
    /**
     * Set only at the very end of init, so an exception part-way leaves it false and the next call
     * recomputes every field from scratch.
     */
    boolean _already_initialized = false;
    /**
     * Starts from a boolean set with 1, which the loops' NOT guard lets through; once a miscount
     * sets it true it stays so, because both loops then stop.
     */
    Value _e_violation;
    /**
     * The five required item names, in the order the inner loop walks them.
     */
    Value _e_arg_list;
    /**
     * The representations that passed the usage filter, filled once in init and indexed by the
     * nested loops.
     */
    Value _e_reps;

    /**
     * The flag is set after the work, so later calls on the same instance return at once. The
     * result then reflects the domain as it stood at the first call.
     */
    public void init(SdaiContext sdaiContext) throws SdaiException {
        if (this._already_initialized) {
            return;
        }


        this._e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        this._e_violation.set(sdaiContext, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(sdaiContext, 1));

        // Built as a generic aggregate first and then copied into the schema's string list type.
        Value argList = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
        argList.addMember(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "thruster tunnel diameter"));
        argList.addMember(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "thruster tunnel min length"));
        argList.addMember(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "thruster tunnel max length"));
        argList.addMember(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "geometric thruster location"));
        argList.addMember(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "thruster location"));

        this._e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);
        this._e_arg_list.set(sdaiContext, argList);
        this._e_reps = Value.alloc(SShip_moulded_form_schema._st_generalbag_0_representation);
        this._e_reps.create();
        Value representationSet = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);

        // Collect the representations used by a property definition named "thruster moulded form design parameter"
        Value representations = representationSet
                .setInstancesAggregate(
                        sdaiContext,
                        sdaiContext.domain.getInstances(CRepresentation.class));
        // Allocated from the source aggregate so the filtered result takes its aggregate kind.
        Value selectedReps = Value.alloc(representations).create();

        if (representations.getActualJavaType() != Value.UNSET) {
            for (int i = 1; i <= representations.getMemberCount(); i++) {
                Value rep = representations.getByIndex(i);
                // Finds every instance that references rep through the used representation role;
                // bagToSet drops duplicates so one referencing instance is counted once.
                Value usages = Value.alloc(ExpressTypes.SET_GENERIC_TYPE)
                        .bagToSet(
                                sdaiContext,
                                Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(
                                        rep,
                                        Value.alloc(ExpressTypes.STRING_TYPE)
                                                .set(
                                                        sdaiContext,
                                                        "*.PROPERTY_DEFINITION_REPRESENTATION.USED_REPRESENTATION",
                                                        "SHIP_MOULDED_FORM_SCHEMA")));
                Value hasDesignParameter = Value.alloc(ExpressTypes.LOGICAL_TYPE);
                Value matchingUsages = Value.alloc(usages).create();

                if (usages.getActualJavaType() != Value.UNSET) {
                    for (int j = 1; j <= usages.getMemberCount(); j++) {
                        Value usage = usages.getByIndex(j);

                        // The name compared is that of the referencing instance, not of rep; a
                        // non-matching member is dropped unless the aggregate is array-typed,
                        // where it is unset and added so it still takes a place.
                        if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sdaiContext,
                                usage.getAttribute("name", sdaiContext),
                                Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "thruster moulded form design parameter")).getLogical() == 2) {
                            matchingUsages.addMember(sdaiContext, usage);
                        } else if (usages.getDeclaredType() instanceof EArray_type) {
                            usage.unset();
                            matchingUsages.addMember(sdaiContext, usage);
                        }
                    }
                } else {
                    matchingUsages.unset();
                }

                // Example: two referencing instances, one named as required, give one match, and 1
                // > 0 keeps rep; with no match the size is 0 and rep is left out.
                hasDesignParameter.set(
                        sdaiContext,
                        Value.alloc(ExpressTypes.LOGICAL_TYPE)
                                .greater(
                                        sdaiContext,
                                        Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(matchingUsages),
                                        Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 0)));
                if (hasDesignParameter.getLogical() == 2) {
                    selectedReps.addMember(sdaiContext, rep);
                } else if (representations.getDeclaredType() instanceof EArray_type) {
                    rep.unset();
                    selectedReps.addMember(sdaiContext, rep);
                }
            }
        } else {
            selectedReps.unset();
        }

        this._e_reps.set(sdaiContext, selectedReps);

        // Each selected representation must hold exactly one item per name in the argument list
        Value repCount = Value.alloc(ExpressTypes.NUMBER_TYPE)
                .set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(this._e_reps));
        Value repStep = Value.alloc(ExpressTypes.NUMBER_TYPE)
                .set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1));
        Value repIndex = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);

        // The NOT guard ends both loops on the first violation, which keeps a later correct pair
        // from overwriting it.
        while (Value.alloc(ExpressTypes.LOGICAL_TYPE)
                .lequal(sdaiContext, repIndex, repCount)
                .getLogical() == 2
                && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(this._e_violation).getLogical() == 2) {
            Value argCount = Value.alloc(ExpressTypes.NUMBER_TYPE)
                    .set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(this._e_arg_list));
            Value argStep = Value.alloc(ExpressTypes.NUMBER_TYPE)
                    .set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1));
            Value argIndex = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);

            while (Value.alloc(ExpressTypes.LOGICAL_TYPE)
                    .lequal(sdaiContext, argIndex, argCount)
                    .getLogical() == 2
                    && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(this._e_violation).getLogical() == 2) {
                // The items of the current representation are fetched again for each name and
                // filtered by an exact match against the current list entry.
                Value items = this._e_reps.indexing(repIndex, null).getAttribute(CRepresentation.attributeItems(null), sdaiContext);
                Value violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
                Value matchingItems = Value.alloc(items).create();

                if (items.getActualJavaType() != Value.UNSET) {
                    for (int k = 1; k <= items.getMemberCount(); k++) {
                        Value item = items.getByIndex(k);

                        if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sdaiContext,
                                item.getAttribute("name", sdaiContext),
                                this._e_arg_list.indexing(argIndex, null)).getLogical() == 2) {
                            matchingItems.addMember(sdaiContext, item);
                        } else if (items.getDeclaredType() instanceof EArray_type) {
                            item.unset();
                            matchingItems.addMember(sdaiContext, item);
                        }
                    }
                } else {
                    matchingItems.unset();
                }

                // A violation is any count other than 1: two items named "thruster location" give
                // 2 and none gives 0, and either ends the scan; exactly one gives false and
                // scanning goes on.
                violation.set(
                        sdaiContext,
                        Value.alloc(ExpressTypes.LOGICAL_TYPE)
                                .nequal(
                                        sdaiContext,
                                        Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(matchingItems),
                                        Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1)));
                // Overwrites rather than combines, relying on the loop guards to stop right after
                // the first true value.
                this._e_violation.set(sdaiContext, violation);
                argIndex.inc(argStep);
            }

            repIndex.inc(repStep);
        }
        this._already_initialized = true;
    }

    public int rWr1(SdaiContext sdaiContext) throws SdaiException {
        this.init(sdaiContext);

        // NOT flips the stored violation, so 2 means every checked name appeared exactly once.
        Value result = Value.alloc(ExpressTypes.LOGICAL_TYPE).set(
                sdaiContext,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(this._e_violation));

        return result.getLogical();
    }

    public int run(SdaiContext sdaiContext, A_string a_string) throws SdaiException {
        int status = this.rWr1(sdaiContext);
        // Status 1 is the failing outcome and is recorded under the rule label "wr1"; any other
        // value is returned without a mark.
        if (status == 1) {
            a_string.addUnordered("wr1");
        }

        return status;
    }
}
