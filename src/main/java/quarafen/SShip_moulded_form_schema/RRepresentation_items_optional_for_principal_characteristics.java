/*
 * Evaluates a where-rule that looks for a representation in which several items share one of seven
 * characteristic names, and reports "wr1" when it finds one. init gathers all representations in
 * the context's domain and keeps those used by a property definition representation named
 * "principal characteristics". It then tries each kept representation against each name in
 * _e_arg_list in turn, stopping at the first name that more than one item carries, and stores the
 * outcome in _e_found. rWr1 runs init and negates that outcome, and run turns a FALSE code into
 * the message. The _already_initialized guard makes the first context's result stick for the life
 * of the instance.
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
 * Checks the representations used by a property definition representation named "principal
 * characteristics" for any of seven entries in _e_arg_list that more than one item is named after.
 * rWr1 is TRUE only while no such entry is found.
 */
public class RRepresentation_items_optional_for_principal_characteristics {

    /**
     * Becomes true only after init completes; an exception thrown before that point leaves it
     * false, and the next call runs the scan again from the start.
     */
    boolean _already_initialized = false;

    /**
     * Outcome of the item scan; the two while loops go on only while it is exactly FALSE.
     */
    Value _e_found;

    /**
     * Names tried in list order; each kept representation is tested against the entries from index
     * 1 up to hiIndex, which is 7 here.
     */
    Value _e_arg_list;

    /**
     * Bag of the filtered representations, walked by the outer loop from index 1.
     */
    Value _e_reps;

    public void init(SdaiContext context) throws SdaiException {
        if (_already_initialized) {
            return;
        }

        _e_found = Value.alloc(ExpressTypes.LOGICAL_TYPE);

        // Starts at code 1 (FALSE), so that the NOT _e_found test in both loops passes on the
        // first check.
        _e_found.set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1));

        // The seven names go into a generic aggregate first and are then assigned to the typed
        // string list.
        Value argNames = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
        Value argName;

        argName = Value.alloc(ExpressTypes.STRING_TYPE);

        argNames.addMember(context, argName.set(context, "block coefficient"));
        argName = Value.alloc(ExpressTypes.STRING_TYPE);

        argNames.addMember(context, argName.set(context, "design draught"));
        argName = Value.alloc(ExpressTypes.STRING_TYPE);

        argNames.addMember(context, argName.set(context, "design deadweight"));
        argName = Value.alloc(ExpressTypes.STRING_TYPE);

        argNames.addMember(context, argName.set(context, "min draught at fp"));
        argName = Value.alloc(ExpressTypes.STRING_TYPE);

        argNames.addMember(context, argName.set(context, "max draught at fp"));
        argName = Value.alloc(ExpressTypes.STRING_TYPE);

        argNames.addMember(context, argName.set(context, "min draught at ap"));
        argName = Value.alloc(ExpressTypes.STRING_TYPE);

        argNames.addMember(context, argName.set(context, "max draught at ap"));
        _e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);

        _e_arg_list.set(context, argNames);

        _e_reps = Value.alloc(SShip_moulded_form_schema._st_generalbag_0_representation);

        _e_reps.create();


        Value allRepresentations;

        allRepresentations = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
        {
            ASdaiModel domain;

            domain = context.domain;
            // Every representation instance returned by context.domain is a candidate; an empty
            // domain makes the rule hold trivially.
            allRepresentations = allRepresentations.setInstancesAggregate(context, domain.getInstances(CRepresentation.class));
        }

        // representations used by a property definition representation named "principal characteristics"
        Value matchingReps;

        // Same aggregate type as the candidate set; it starts empty and collects the accepted
        // representations.
        matchingReps = Value.alloc(allRepresentations).create();

        // An unset candidate set yields an unset filtered result instead of an empty one.
        if (allRepresentations.getActualJavaType() != Value.UNSET) {

            Value rep;

            Value propertyReps;

            Value namedPropertyReps;
            for (int repPos = 1; repPos <= allRepresentations.getMemberCount(); repPos++) {
                rep = allRepresentations.getByIndex(repPos);

                propertyReps = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);

                // The USEDIN call collects the instances that reference this representation
                // through the used_representation attribute of property_definition_representation
                // in this schema; bagToSet removes repeats.
                propertyReps = propertyReps.bagToSet(context, Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(rep, Value.alloc().addOrUnionOrConcatenate(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.PROPERTY_DEFINITION_REPRESENTATION.", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(ExpressTypes.STRING_TYPE).set(context, "USED_REPRESENTATION"))));

                namedPropertyReps = Value.alloc(propertyReps).create();

                // With no referrer set, namedPropertyReps becomes unset, its size test is not
                // TRUE, and the representation is not kept.
                if (propertyReps.getActualJavaType() != Value.UNSET) {

                    Value propertyRep;
                    for (int propertyPos = 1; propertyPos <= propertyReps.getMemberCount(); propertyPos++) {
                        propertyRep = propertyReps.getByIndex(propertyPos);

                        // Only a comparison that yields TRUE (code 2) keeps the referrer; FALSE
                        // and UNKNOWN both drop it.
                        if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, propertyRep.getAttribute("name", context), Value.alloc(ExpressTypes.STRING_TYPE).set(context, "principal characteristics")).getLogical() == 2) {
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
                // Keeps the representation when any referrer has the required name. For example,
                // three referrers, one of them named "principal characteristics", give a size of
                // 1, and 1 > 0 accepts the representation.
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

        // Outer bound; an empty bag gives 0, so the loop body never runs and _e_found stays FALSE.
        repsHigh = repsHigh.set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_reps));

        Value repsStep;

        repsStep = Value.alloc(ExpressTypes.NUMBER_TYPE);

        repsStep = repsStep.set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));

        Value repIndex;

        // 1-based position in _e_reps; repsStep adds 1 after each outer pass.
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

                // Recomputed on each outer pass although the list does not change; here it
                // evaluates to 7.
                argsHigh = argsHigh.set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_arg_list));

                Value argsStep;

                argsStep = Value.alloc(ExpressTypes.NUMBER_TYPE);

                argsStep = argsStep.set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));

                Value argIndex;

                argIndex = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1);
                // Stops at the first name that yields a result other than FALSE, so later names
                // and representations are never examined.
                while ((Value
                        .alloc(ExpressTypes.LOGICAL_TYPE)
                        .lequal(context, argIndex, argsHigh)
                        .getLogical() == 2) &&
                        (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_found).getLogical() == 2)) {
                    {
                        Value items;

                        // Re-reads the items of the representation at repIndex for every name, up
                        // to seven times per representation.
                        items = _e_reps.indexing(repIndex, null).getAttribute(CRepresentation.attributeItems(null), context);

                        Value namedItems;

                        namedItems = Value.alloc(items).create();

                        if (items.getActualJavaType() != Value.UNSET) {

                            Value item;
                            for (int itemPos = 1; itemPos <= items.getMemberCount(); itemPos++) {
                                item = items.getByIndex(itemPos);

                                // Selects the items whose name equals the current entry; only a
                                // TRUE comparison keeps an item.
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
                        // Becomes TRUE only when at least two items carry the current name. For
                        // example, two items named "design draught" give a size of 2, 2 > 1 holds,
                        // both loops end, and rWr1 reports code 1. If each of the seven names
                        // matches at most one item, every pass stores FALSE and the next
                        // representation is tried. Each pass overwrites the value, which is why
                        // the loop conditions check it before every step.
                        _e_found.set(context, Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(namedItems), Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1)));

                    }
                    // Moves to the next of the seven names.
                    argIndex.inc(argsStep);
                }
            }
            // Moves to the next representation; the name index starts again at 1 on the next outer
            // pass.
            repIndex.inc(repsStep);
        }
        // Set last, so _e_found is treated as final only when the whole scan has run.
        _already_initialized = true;
    }


    /**
     * Gives the rule's logical code; init fills _e_found on the first call and returns early on
     * later ones.
     */
    public int rWr1(SdaiContext context)
            throws SdaiException {
        init(context);
        // NOT maps FALSE to TRUE (code 2) and TRUE to FALSE (code 1), so a found duplicate yields
        // the failing code.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_found)).getLogical();
    }


    public int run(SdaiContext context, A_string messages)
            throws SdaiException {

        int result = rWr1(context);

        // a FALSE result means the rule is violated
        if (result == 1) {
            // Adds the label only on code 1; codes other than 1 leave messages untouched.
            messages.addUnordered("wr1");
        }

        // The code is passed back as is, so callers can tell TRUE apart from other non-failing
        // codes.
        return result;
    }
}
