/*
 * Evaluates one rule over the domain model: each representation used by a property-definition
 * usage named "global axis placement" must contain exactly one item for each of three fixed item
 * names. init fills the expected name list, filters the model's representations into a bag, then
 * walks every representation against every name and writes the result into a violation flag shared
 * with rWr1. rWr1 calls init once and returns the negated flag as a logical code. run adds the
 * label "wr1" to the caller's strings when that code is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RRepresentation_for_global_axis_placement {
    /**
     * Becomes true only after init finishes, so an exception partway through leaves it false and
     * the next call recomputes.
     */
    boolean _already_initialized;
    /**
     * Shared rule outcome; each name test rewrites it, and since the loops end as soon as it is
     * true, a found violation is kept.
     */
    Value _e_violation;
    /**
     * The item names, in order, that each selected representation must contain once.
     */
    Value _e_arg_list;
    /**
     * Bag of selected representations whose upper index limits the outer loop.
     */
    Value _e_reps;

    // Every representation named "global axis placement" must have exactly one item per expected name
    public void init(SdaiContext sdaiContext)
            throws SdaiException {
        if (_already_initialized)
            return;
        // The flag is set after the work, so later calls return the first outcome even after model changes;
        // recheck with a new instance.
        _e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        // Initial flag value; the guards continue only while its negation yields 2, the code
        // treated as true throughout.
        _e_violation.set(sdaiContext, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(sdaiContext, 1));
        Value value = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
        value.addMember(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "global axes and origin"));
        value.addMember(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "after perpendicular offset"));
        value.addMember(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "orientation"));
        _e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);
        _e_arg_list.set(sdaiContext, value);
        _e_reps = Value.alloc(SShip_moulded_form_schema._st_generalbag_0_representation);
        _e_reps.create();
        ASdaiModel domain = sdaiContext.domain;
        Value instanceSet = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
        // Candidates: every CRepresentation instance in the domain, as a generic set.
        Value representations = instanceSet.setInstancesAggregate(sdaiContext, domain.getInstances(CRepresentation.class));
        Value selectedReps = Value.alloc(representations).create();
        if ((representations.getActualJavaType() != Value.UNSET)) {
            for (int i = 1; i <= representations.getMemberCount(); i += 1) {
                Value rep = representations.getByIndex(i);
                // Only a receiver for the string join on the next line; usages is then replaced by
                // the usedIn result.
                Value usages = Value.alloc();
                // The two strings are joined into the role path
                // *.PROPERTY_DEFINITION_REPRESENTATION.USED_REPRESENTATION, which usedIn follows
                // back from rep; bagToSet removes duplicate referrers.
                usages = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).bagToSet(sdaiContext, Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(rep, usages.addOrUnionOrConcatenate(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "*.PROPERTY_DEFINITION_REPRESENTATION.", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "USED_REPRESENTATION"))));
                Value namedUsages = Value.alloc(usages).create();
                if ((usages.getActualJavaType() != Value.UNSET)) {
                    for (int j = 1; j <= usages.getMemberCount(); j += 1) {
                        Value usage = usages.getByIndex(j);
                        // Matches on the usage's name attribute, not on the representation's.
                        if ((Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sdaiContext, usage.getAttribute("name", sdaiContext), Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "global axis placement")).getLogical() == 2))
                            namedUsages.addMember(sdaiContext, usage);
                        else if (usages.getDeclaredType() instanceof EArray_type) {
                            // When the source is an array, a non-match is added as an unset member
                            // so later positions do not shift.
                            usage.unset();
                            namedUsages.addMember(sdaiContext, usage);
                        }
                    }
                }
                else
                    namedUsages.unset();
                // rep is kept when at least one usage matched; unset usages make namedUsages unset
                // too.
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
        // If nothing was selected, the first comparison does not give 2, the loop is skipped and
        // the flag keeps its initial value.
        Value repsHigh = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_reps));
        Value repsStep = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1));
        Value firstRep = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
        // repIndex is the same object as firstRep; inc advances it in place.
        Value repIndex = firstRep;
        boolean moreReps = (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, repIndex, repsHigh).getLogical() == 2);
        while (moreReps) {
            boolean notViolated = (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2);
            if (!notViolated)
                break;
            Value argsHigh = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_arg_list));
            Value argsStep = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1));
            Value firstArg = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
            // A fresh index for each representation, needed because inc changes it in place, so
            // the name scan restarts at the first name.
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
                // Flag is true when the count differs from 1: a representation with two items
                // named orientation gives 2, one lacking after perpendicular offset gives 0, and
                // either stops both loops.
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
        // Runs init if needed, then returns the logical code of NOT violation; 2 is the code the
        // guards read as true.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(sdaiContext, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical();
    }

    public int run(SdaiContext sdaiContext, A_string x)
            throws SdaiException {
        int r;
        // The code is returned unchanged; only a code of 1 records wr1 in x.
        switch (r = rWr1(sdaiContext)) {
            case 1:
                x.addUnordered("wr1");
                break;
            }
        return r;
    }
}
