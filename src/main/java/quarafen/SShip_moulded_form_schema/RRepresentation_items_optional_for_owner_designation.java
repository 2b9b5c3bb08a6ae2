/*
 * Evaluates one where-rule over the representations in the context's domain and reports a
 * violation under the label "wr1". init does all the work: it collects every representation, keeps
 * those referenced through used_representation by a property definition representation named
 * "owner designation", then checks each kept representation's items against each name in
 * _e_arg_list and stores the outcome in _e_found. rWr1 calls init and returns the logical code of
 * NOT _e_found, and run calls rWr1 and records "wr1" on code 1. Because of the
 * _already_initialized guard, the scan runs once per instance against the first context's domain,
 * and later calls reuse that result.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * Checks the representations used by a property definition representation named "owner
 * designation", looking for an entry of _e_arg_list that more than one item is named after. rWr1 is
 * TRUE only while no such entry is found.
 */
public class RRepresentation_items_optional_for_owner_designation {

    /**
     * Set to true only as the last step of init, so an exception partway through leaves it false
     * and the next call repeats the whole scan.
     */
    boolean _already_initialized = false;

    /**
     * Outcome of the item scan; both while loops keep going only while it is exactly FALSE.
     */
    Value _e_found;

    /**
     * Ordered list of names to search for; the inner loop indexes it from 1 up to its hiIndex.
     */
    Value _e_arg_list;

    /**
     * Bag of the representations that passed the property-name filter; the outer loop walks it by
     * 1-based index.
     */
    Value _e_reps;

    public void init(SdaiContext context) throws SdaiException {
        if (_already_initialized) {
            return;
        }

        _e_found = Value.alloc(ExpressTypes.LOGICAL_TYPE);

        // Starts at code 1, the FALSE code that run tests for, so that NOT _e_found is TRUE when
        // both loop conditions are first checked.
        _e_found.set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1));

        // The names are gathered in a generic aggregate first and then assigned to the typed list.
        Value argNames = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
        Value argName;

        argName = Value.alloc(ExpressTypes.STRING_TYPE);

        argNames.addMember(context, argName.set(context, "owner approval"));
        _e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);

        _e_arg_list.set(context, argNames);

        _e_reps = Value.alloc(SShip_moulded_form_schema._st_generalbag_0_representation);

        _e_reps.create();


        Value allRepresentations;

        allRepresentations = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
        {
            ASdaiModel domain;

            domain = context.domain;
            // The candidate set is every representation instance that context.domain returns; an
            // empty domain leaves _e_reps empty, and the rule then holds.
            allRepresentations = allRepresentations.setInstancesAggregate(context, domain.getInstances(CRepresentation.class));
        }

        // representations used by a property definition representation named "owner designation"
        Value matchingReps;

        // Created with the same aggregate type as allRepresentations, then filled by the loop
        // below.
        matchingReps = Value.alloc(allRepresentations).create();

        // An unset candidate set makes the filtered result unset rather than empty.
        if (allRepresentations.getActualJavaType() != Value.UNSET) {

            Value rep;

            Value propertyReps;

            Value namedPropertyReps;
            for (int repPos = 1; repPos <= allRepresentations.getMemberCount(); repPos++) {
                rep = allRepresentations.getByIndex(repPos);

                propertyReps = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);

                // USEDIN finds the instances that point at this representation through the
                // used_representation attribute of property_definition_representation in this
                // schema; bagToSet drops any referrer that is listed more than once.
                propertyReps = propertyReps.bagToSet(context, Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(rep, Value.alloc().addOrUnionOrConcatenate(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.PROPERTY_DEFINITION_REPRESENTATION.", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(ExpressTypes.STRING_TYPE).set(context, "USED_REPRESENTATION"))));

                namedPropertyReps = Value.alloc(propertyReps).create();

                // If no referrer set could be formed, namedPropertyReps is unset and the size test
                // below is not TRUE, so the representation is left out.
                if (propertyReps.getActualJavaType() != Value.UNSET) {

                    Value propertyRep;
                    for (int propertyPos = 1; propertyPos <= propertyReps.getMemberCount(); propertyPos++) {
                        propertyRep = propertyReps.getByIndex(propertyPos);

                        // A referrer is kept only when the name comparison yields TRUE (code 2);
                        // FALSE or UNKNOWN drops it.
                        if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, propertyRep.getAttribute("name", context), Value.alloc(ExpressTypes.STRING_TYPE).set(context, "owner designation")).getLogical() == 2) {
                            namedPropertyReps.addMember(context, propertyRep);
                            continue;
                        }
                        if (propertyReps.getDeclaredType() instanceof EArray_type) {
                            propertyRep.unset();
                            namedPropertyReps.addMember(context, propertyRep);
                            continue;
                        }
                        continue;
                    }
                } else {
                    namedPropertyReps.unset();
                }
                // A representation is kept when at least one referrer carries the required name.
                // For example, referrers named "owner designation" and "other" give a size of 1,
                // and 1 > 0 keeps it.
                if (Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(namedPropertyReps), Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0)).getLogical() == 2) {
                    matchingReps.addMember(context, rep);
                    continue;
                }
                if (allRepresentations.getDeclaredType() instanceof EArray_type) {
                    rep.unset();
                    matchingReps.addMember(context, rep);
                    continue;
                }
                continue;
            }
        } else {
            matchingReps.unset();
        }
        _e_reps.set(context, matchingReps);

        Value repsHigh;

        repsHigh = Value.alloc(ExpressTypes.NUMBER_TYPE);

        // Upper bound of the outer loop; for an empty bag it is 0, so the first test 1 <= 0 fails
        // and _e_found stays FALSE.
        repsHigh = repsHigh.set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_reps));

        Value repsStep;

        repsStep = Value.alloc(ExpressTypes.NUMBER_TYPE);

        repsStep = repsStep.set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));

        Value repIndex;

        // 1-based position in _e_reps, advanced by repsStep at the end of each outer pass.
        repIndex = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1);

        // stop as soon as a representation holds items named after one of the arguments
        while ((Value
                .alloc(ExpressTypes.LOGICAL_TYPE)
                .lequal(context, repIndex, repsHigh)
                .getLogical() == 2) &&
                (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_found).getLogical() == 2)) {
            {
                Value argsHigh;

                argsHigh = Value.alloc(ExpressTypes.NUMBER_TYPE);

                // Upper bound for the name list, recomputed on every outer pass; with one entry it
                // is 1.
                argsHigh = argsHigh.set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_arg_list));

                Value argsStep;

                argsStep = Value.alloc(ExpressTypes.NUMBER_TYPE);

                argsStep = argsStep.set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));

                Value argIndex;

                argIndex = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1);
                // This loop also exits once _e_found is no longer FALSE, so the remaining names
                // and representations are skipped.
                while ((Value
                        .alloc(ExpressTypes.LOGICAL_TYPE)
                        .lequal(context, argIndex, argsHigh)
                        .getLogical() == 2) &&
                        (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_found).getLogical() == 2)) {
                    {
                        Value items;

                        // The items attribute of the representation at repIndex is read again for
                        // every name.
                        items = _e_reps.indexing(repIndex, null).getAttribute(CRepresentation.attributeItems(null), context);

                        Value namedItems;

                        namedItems = Value.alloc(items).create();

                        if (items.getActualJavaType() != Value.UNSET) {

                            Value item;
                            for (int itemPos = 1; itemPos <= items.getMemberCount(); itemPos++) {
                                item = items.getByIndex(itemPos);

                                // Keeps only the items whose name equals the current list entry; a
                                // comparison that is not TRUE leaves the item out.
                                if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, item.getAttribute("name", context), _e_arg_list.indexing(argIndex, null)).getLogical() == 2) {
                                    namedItems.addMember(context, item);
                                    continue;
                                }
                                if (items.getDeclaredType() instanceof EArray_type) {
                                    item.unset();
                                    namedItems.addMember(context, item);
                                    continue;
                                }
                                continue;
                            }
                        } else {
                            namedItems.unset();
                        }
                        // TRUE only when more than one item shares the name. For example, items
                        // named "owner approval", "owner approval" and "axis" give a size of 2, so
                        // 2 > 1 holds, both loops stop, and rWr1 returns code 1. A single match
                        // gives 1 > 1, which is FALSE, and the scan goes on. The value is
                        // overwritten on every pass, so the loops must stop as soon as it changes.
                        _e_found.set(context, Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(namedItems), Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1)));

                    }
                    argIndex.inc(argsStep);
                }
            }
            // Moves to the next representation; argIndex restarts at 1 on the next outer pass.
            repIndex.inc(repsStep);
        }
        // Marks the stored _e_found as valid only after every step above has finished.
        _already_initialized = true;
    }


    /**
     * Returns the negated scan result as a logical code; the first call triggers the full scan
     * through init.
     */
    public int rWr1(SdaiContext context)
            throws SdaiException {
        init(context);
        // NOT turns a FALSE _e_found into TRUE (code 2) and a TRUE one into FALSE (code 1).
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_found)).getLogical();
    }


    public int run(SdaiContext context, A_string messages)
            throws SdaiException {

        int result = rWr1(context);

        // a FALSE result means the rule is violated
        if (result == 1) {
            // Only code 1 adds "wr1"; TRUE or any other code adds nothing.
            messages.addUnordered("wr1");
        }

        // The logical code goes back to the caller unchanged, whether or not a message was added.
        return result;
    }
}
