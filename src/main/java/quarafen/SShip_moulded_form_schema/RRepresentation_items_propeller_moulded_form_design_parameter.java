/*
 * Evaluates a where-rule on the representations used for the property "propeller moulded form
 * design parameter" and records "wr1" when it fails. init filters all representations in the
 * context's domain down to those referenced by a property definition representation with that
 * name, then, for each of them and each of three names in _e_arg_list, counts the items carrying
 * the name and sets _e_found when a count exceeds one. The search ends at the first such case.
 * rWr1 relies on init having filled _e_found and returns its negation, and run maps code 1 to the
 * message. The result is computed once per instance and reused on later calls, whatever context
 * they pass.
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
 * Checks the representations used by a property definition representation named "propeller moulded
 * form design parameter" for one of the three entries in _e_arg_list that more than one item is
 * named after. rWr1 is TRUE only while none is found.
 */
public class RRepresentation_items_propeller_moulded_form_design_parameter {

    /**
     * Turned on only after the whole scan succeeds; if init throws, the flag stays false and the
     * scan is attempted again on the next call.
     */
    boolean _already_initialized = false;

    /**
     * Result of the duplicate-name search; the loops keep running only while it holds exactly
     * FALSE.
     */
    Value _e_found;

    /**
     * The three names to search for, tried in list order from index 1.
     */
    Value _e_arg_list;

    /**
     * Bag of representations that survive the property-name filter; indexed from 1 by the outer
     * loop.
     */
    Value _e_reps;

    public void init(SdaiContext context) throws SdaiException {
        if (_already_initialized) {
            return;
        }

        _e_found = Value.alloc(ExpressTypes.LOGICAL_TYPE);

        // Initialised to code 1, FALSE, which the NOT _e_found checks in both loops need in order
        // to start.
        _e_found.set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1));

        // The names are first collected in an untyped aggregate, then assigned to the typed list.
        Value argNames = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
        Value argName;

        argName = Value.alloc(ExpressTypes.STRING_TYPE);

        argNames.addMember(context, argName.set(context, "blade_mean_height"));
        argName = Value.alloc(ExpressTypes.STRING_TYPE);

        argNames.addMember(context, argName.set(context, "moulded form outer surface"));
        argName = Value.alloc(ExpressTypes.STRING_TYPE);

        argNames.addMember(context, argName.set(context, "moulded form displacement"));
        _e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);

        _e_arg_list.set(context, argNames);

        _e_reps = Value.alloc(SShip_moulded_form_schema._st_generalbag_0_representation);

        _e_reps.create();


        Value allRepresentations;

        allRepresentations = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
        {
            ASdaiModel domain;

            domain = context.domain;
            // Candidates are all representation instances returned by context.domain; with none,
            // nothing is checked and the rule holds.
            allRepresentations = allRepresentations.setInstancesAggregate(context, domain.getInstances(CRepresentation.class));
        }

        // representations used by a property definition representation named "propeller moulded form design parameter"
        Value matchingReps;

        // Built with the candidate set's aggregate type and filled with the accepted
        // representations.
        matchingReps = Value.alloc(allRepresentations).create();

        // If the candidate set is unset, the filtered result is unset too, not empty.
        if (allRepresentations.getActualJavaType() != Value.UNSET) {

            Value rep;

            Value propertyReps;

            Value namedPropertyReps;
            for (int repPos = 1; repPos <= allRepresentations.getMemberCount(); repPos++) {
                rep = allRepresentations.getByIndex(repPos);

                propertyReps = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);

                // USEDIN returns the instances that reference this representation through the
                // used_representation attribute of property_definition_representation in this
                // schema; bagToSet keeps each referrer once.
                propertyReps = propertyReps.bagToSet(context, Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(rep, Value.alloc().addOrUnionOrConcatenate(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.PROPERTY_DEFINITION_REPRESENTATION.", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(ExpressTypes.STRING_TYPE).set(context, "USED_REPRESENTATION"))));

                namedPropertyReps = Value.alloc(propertyReps).create();

                // When no referrer set exists, namedPropertyReps is unset, the size check below is
                // not TRUE, and the representation is not accepted.
                if (propertyReps.getActualJavaType() != Value.UNSET) {

                    Value propertyRep;
                    for (int propertyPos = 1; propertyPos <= propertyReps.getMemberCount(); propertyPos++) {
                        propertyRep = propertyReps.getByIndex(propertyPos);

                        // The referrer counts only if the name comparison is TRUE (code 2); FALSE
                        // or UNKNOWN excludes it.
                        if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, propertyRep.getAttribute("name", context), Value.alloc(ExpressTypes.STRING_TYPE).set(context, "propeller moulded form design parameter")).getLogical() == 2) {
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
                // A single matching referrer is enough: with one referrer named "propeller moulded
                // form design parameter" among several, the size is 1, and 1 > 0 accepts the
                // representation.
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

        // Outer bound; 0 for an empty bag, in which case the first test 1 <= 0 fails at once.
        repsHigh = repsHigh.set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_reps));

        Value repsStep;

        repsStep = Value.alloc(ExpressTypes.NUMBER_TYPE);

        repsStep = repsStep.set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));

        Value repIndex;

        // 1-based cursor into _e_reps, increased by 1 after each outer pass.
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

                // Bound of the name loop, recomputed on each outer pass; it evaluates to 3 here.
                argsHigh = argsHigh.set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_arg_list));

                Value argsStep;

                argsStep = Value.alloc(ExpressTypes.NUMBER_TYPE);

                argsStep = argsStep.set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));

                Value argIndex;

                argIndex = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1);
                // Ends early once _e_found stops being FALSE, leaving later names and
                // representations unchecked.
                while ((Value
                        .alloc(ExpressTypes.LOGICAL_TYPE)
                        .lequal(context, argIndex, argsHigh)
                        .getLogical() == 2) &&
                        (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_found).getLogical() == 2)) {
                    {
                        Value items;

                        // Fetches the items of the current representation again for each of the
                        // three names.
                        items = _e_reps.indexing(repIndex, null).getAttribute(CRepresentation.attributeItems(null), context);

                        Value namedItems;

                        namedItems = Value.alloc(items).create();

                        if (items.getActualJavaType() != Value.UNSET) {

                            Value item;
                            for (int itemPos = 1; itemPos <= items.getMemberCount(); itemPos++) {
                                item = items.getByIndex(itemPos);

                                // Filters the items down to those whose name equals the current
                                // entry; any comparison that is not TRUE excludes the item.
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
                        // TRUE requires two or more items with the current name. For example,
                        // items named "blade_mean_height", "blade_mean_height" and "hub" give a
                        // size of 2, 2 > 1 holds, the loops stop, and rWr1 returns code 1. One
                        // match gives 1 > 1, which is FALSE, so the scan continues. Each pass
                        // replaces the previous value, so stopping as soon as it changes is what
                        // keeps a found duplicate.
                        _e_found.set(context, Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(namedItems), Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1)));

                    }
                    // Moves on to the next of the three names.
                    argIndex.inc(argsStep);
                }
            }
            // Moves to the next representation; argIndex is reset to 1 at the start of the next
            // outer pass.
            repIndex.inc(repsStep);
        }
        // Set as the final step, so the cached _e_found is reused only after a complete scan.
        _already_initialized = true;
    }


    /**
     * Evaluates NOT _e_found: code 2 (TRUE) when no such entry was found, code 1 (FALSE) when one was.
     */
    public int rWr1(SdaiContext context)
            throws SdaiException {
        // Performs the scan on the first call only; every later call reads the stored _e_found.
        init(context);
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_found)).getLogical();
    }


    public int run(SdaiContext context, A_string messages)
            throws SdaiException {

        int result = rWr1(context);

        // a FALSE result means the rule is violated
        if (result == 1) {
            // Records the label only for code 1; TRUE and any other code leave messages as they
            // are.
            messages.addUnordered("wr1");
        }

        // Returns the logical code unchanged, whether or not a message was added.
        return result;
    }
}
