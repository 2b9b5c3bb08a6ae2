/*
 * Checks one rule over the domain model: each representation reached from a property-definition
 * usage named for the deck parameter must hold exactly one item for each of three fixed item
 * names. init builds the name list, selects the matching representations into a bag, then tests
 * each representation against each name and stores the outcome in a shared violation flag. rWr1
 * runs init once and returns the negated flag as a logical code. run turns a code of 1 into the
 * label "wr1" added to the caller's string aggregate.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RRepresentation_for_deck_moulded_form_design_parameter {
    /**
     * Set only as the last step of init, so if any step throws, the flag stays false and the next
     * call starts over.
     */
    boolean _already_initialized;
    /**
     * Rule outcome shared by init and rWr1; each name test overwrites it, but both loops stop once
     * it turns true, so a found violation is never replaced.
     */
    Value _e_violation;
    /**
     * Ordered list of the item names each selected representation must hold exactly once.
     */
    Value _e_arg_list;
    /**
     * Selected representations; its upper index bounds the outer check loop.
     */
    Value _e_reps;

    // Every representation named "deck moulded form design parameter" must have exactly one item per expected name
    public void init(SdaiContext sdaiContext)
            throws SdaiException {
        if (_already_initialized)
            return;
        // The flag is set after the work, so every later call returns the first outcome even if the model
        // changed since; a fresh instance is needed to recheck.
        _e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        // Starting value for the flag; the loop guards below go on only while its negation gives
        // 2, the code every test here treats as true.
        _e_violation.set(sdaiContext, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(sdaiContext, 1));
        Value value = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
        value.addMember(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "camber"));
        value.addMember(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "sheer at ap"));
        value.addMember(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "sheer at fp"));
        _e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);
        _e_arg_list.set(sdaiContext, value);
        _e_reps = Value.alloc(SShip_moulded_form_schema._st_generalbag_0_representation);
        _e_reps.create();
        ASdaiModel domain = sdaiContext.domain;
        Value instanceSet = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
        // Every CRepresentation instance of the domain model, gathered into a generic set as the
        // candidates.
        Value representations = instanceSet.setInstancesAggregate(sdaiContext, domain.getInstances(CRepresentation.class));
        Value selectedReps = Value.alloc(representations).create();
        if ((representations.getActualJavaType() != Value.UNSET)) {
            for (int i = 1; i <= representations.getMemberCount(); i += 1) {
                Value rep = representations.getByIndex(i);
                // Entities that refer to rep through USED_REPRESENTATION of
                // PROPERTY_DEFINITION_REPRESENTATION; bagToSet drops duplicate references.
                Value usages = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).bagToSet(sdaiContext, Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(rep, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "*.PROPERTY_DEFINITION_REPRESENTATION.USED_REPRESENTATION", "SHIP_MOULDED_FORM_SCHEMA")));
                Value namedUsages = Value.alloc(usages).create();
                if ((usages.getActualJavaType() != Value.UNSET)) {
                    for (int j = 1; j <= usages.getMemberCount(); j += 1) {
                        Value usage = usages.getByIndex(j);
                        // The name tested is the usage's own name attribute, not the
                        // representation's.
                        if ((Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sdaiContext, usage.getAttribute("name", sdaiContext), Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "deck moulded form design parameter")).getLogical() == 2))
                            namedUsages.addMember(sdaiContext, usage);
                        else if (usages.getDeclaredType() instanceof EArray_type) {
                            // For array-typed sources a non-match is still added, unset, so
                            // positions stay aligned with the source.
                            usage.unset();
                            namedUsages.addMember(sdaiContext, usage);
                        }
                    }
                }
                else
                    namedUsages.unset();
                // A representation is selected when at least one usage matched; with usages unset,
                // namedUsages is unset as well.
                if ((Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(sdaiContext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(namedUsages), Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 0)).getLogical() == 2))
                    selectedReps.addMember(sdaiContext, rep);
                else if (representations.getDeclaredType() instanceof EArray_type) {
                    rep.unset();
                    selectedReps.addMember(sdaiContext, rep);
                }
            }
        }
        else
            selectedReps.unset();
        _e_reps.set(sdaiContext, selectedReps);
        // With no representation selected the first comparison is not 2, the loop never runs and
        // the flag keeps its starting value.
        Value repsHigh = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_reps));
        Value repsStep = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1));
        Value firstRep = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
        // repIndex aliases firstRep; inc below advances that one object in place.
        Value repIndex = firstRep;
        boolean moreReps = (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, repIndex, repsHigh).getLogical() == 2);
        while (moreReps) {
            boolean notViolated = (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2);
            if (!notViolated)
                break;
            Value argsHigh = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_arg_list));
            Value argsStep = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1));
            Value firstArg = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
            // Reallocated on each outer pass because inc mutates it, so every representation is
            // checked from the first name.
            Value argIndex = firstArg;
            boolean moreArgs = (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, argIndex, argsHigh).getLogical() == 2);
            while (moreArgs) {
                boolean stillValid = (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2);
                if (!stillValid)
                    break;
                Value currentRep = _e_reps.indexing(repIndex, null);
                Value items = currentRep.getAttribute(CRepresentation.attributeItems(null), sdaiContext);
                Value matchingItems = Value.alloc(items).create();
                if ((items.getActualJavaType() != Value.UNSET)) {
                    for (int k = 1; k <= items.getMemberCount(); k += 1) {
                        Value item = items.getByIndex(k);
                        if ((Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sdaiContext, item.getAttribute("name", sdaiContext), _e_arg_list.indexing(argIndex, null)).getLogical() == 2))
                            matchingItems.addMember(sdaiContext, item);
                        else if (items.getDeclaredType() instanceof EArray_type) {
                            item.unset();
                            matchingItems.addMember(sdaiContext, item);
                        }
                    }
                }
                else
                    matchingItems.unset();
                // Violation when the count is not exactly 1: items named camber, camber and sheer
                // at ap give 2 for camber, so the flag turns true and both loops end; a missing
                // sheer at fp gives 0 with the same effect.
                _e_violation.set(sdaiContext, Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(sdaiContext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(matchingItems), Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1)));
                argIndex.inc(argsStep);
                moreArgs = (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, argIndex, argsHigh).getLogical() == 2);
            }
            repIndex.inc(repsStep);
            moreReps = (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, repIndex, repsHigh).getLogical() == 2);
        }
        _already_initialized = true;
    }

    public int rWr1(SdaiContext sdaiContext)
            throws SdaiException {
        init(sdaiContext);
        // Runs init on first use, then returns the logical code of NOT violation, where 2 is the
        // code the guards treat as true.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(sdaiContext, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical();
    }

    public int run(SdaiContext sdaiContext, A_string x)
            throws SdaiException {
        int r;
        // The rule's code is returned as is; only a code of 1 adds the label wr1 to x, so any
        // other code leaves x unchanged.
        switch (r = rWr1(sdaiContext)) {
            case 1:
                x.addUnordered("wr1");
                break;
            }
        return r;
    }
}
