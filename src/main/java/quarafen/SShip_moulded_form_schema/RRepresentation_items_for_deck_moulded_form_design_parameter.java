/*
 * Tests rule wr1 against the representations in the context's domain. In its first pass, init
 * picks the representations used by a property definition representation named "deck moulded form
 * design parameter". In its second pass it searches those picks for one that contains two or more
 * items sharing one of two fixed names, and it halts at the first such representation. The answer
 * is cached in found for rWr1, and run appends "wr1" to the warnings when rWr1 returns 1, which
 * signals that such a repeat exists.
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
 * Until init runs, the fields are null, which is why rWr1 starts by calling init.
 */
public class RRepresentation_items_for_deck_moulded_form_design_parameter {
    boolean _already_initialized = false;
    /**
     * Logical code for whether a repeated item name was found: 1 is false and 2 is true, matching
     * the getLogical() == 2 tests and run's == 1 check.
     */
    Value found;
    /**
     * The two names to test, kept in order; the inner loop visits index 1 and then index 2.
     */
    Value argList;
    /**
     * Bag filled by the first pass with the selected representations, read by the second pass from
     * index 1.
     */
    Value reps;

    public RRepresentation_items_for_deck_moulded_form_design_parameter() {
    }

    /**
     * Runs once per instance. The flag is set after the work, so any later call reuses the fields
     * as they are and never rereads the domain, unless an earlier call threw.
     */
    public void init(SdaiContext _context) throws SdaiException {
        if (this._already_initialized) {
            return;
        }

        // If found did not start false, the NOT(found) guards would stop both loops before any
        // item was checked.
        this.found = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        this.found.set(_context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(_context, 1));
        // The list of names is assembled in a generic aggregate and then set into argList using
        // the schema's list-of-string type.
        Value names = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
        Value outerSurface = Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "moulded form outer surface");
        names.addMember(_context, outerSurface);
        Value displacement = Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "moulded form displacement");
        names.addMember(_context, displacement);
        this.argList = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);
        this.argList.set(_context, names);
        this.reps = Value.alloc(SShip_moulded_form_schema._st_generalbag_0_representation);
        this.reps.create();
        Value allReps = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
        ASdaiModel domain = _context.domain;
        // Collects all representation instances of the domain into a set for the first pass to
        // walk.
        allReps = allReps.setInstancesAggregate(_context, domain.getInstances(CRepresentation.class));
        Value selected = Value.alloc(allReps).create();
        Value representation;
        Value usages;
        // With no instance aggregate available, selected is left unset instead of being filled.
        if (allReps.getActualJavaType() != Value.UNSET) {
            for(int i = 1; i <= allReps.getMemberCount(); ++i) {
                representation = allReps.getByIndex(i);
                // property definition representations that use this representation
                usages = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
                Value usedIn = Value.alloc(ExpressTypes.BAG_GENERIC_TYPE);
                // Finds the entities that point at this representation through the
                // USED_REPRESENTATION attribute of PROPERTY_DEFINITION_REPRESENTATION, and
                // bagToSet turns the bag into a set so repeats count once.
                usedIn = usedIn.usedIn(representation, Value.alloc().addOrUnionOrConcatenate(_context, Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "*.PROPERTY_DEFINITION_REPRESENTATION.", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "USED_REPRESENTATION")));
                usages = usages.bagToSet(_context, usedIn);
                Value matching = Value.alloc(usages).create();
                if (usages.getActualJavaType() != Value.UNSET) {
                    for(int j = 1; j <= usages.getMemberCount(); ++j) {
                        Value used = usages.getByIndex(j);
                        // Only a result of true includes the usage, so false and unknown
                        // comparisons both drop it.
                        if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_context, used.getAttribute("name", _context), Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "deck moulded form design parameter")).getLogical() == 2) {
                            matching.addMember(_context, used);
                        } else if (usages.getDeclaredType() instanceof EArray_type) {
                            used.unset();
                            matching.addMember(_context, used);
                        }
                    }
                } else {
                    matching.unset();
                }

                // Any usage with the deck name is enough: one match gives the size 1, and 1 > 0
                // adds the representation.
                if (Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(_context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(matching), Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 0)).getLogical() == 2) {
                    selected.addMember(_context, representation);
                } else if (allReps.getDeclaredType() instanceof EArray_type) {
                    representation.unset();
                    selected.addMember(_context, representation);
                }
            }
        } else {
            selected.unset();
        }

        this.reps.set(_context, selected);
        // For a bag, the high index is the number of members, so two selected representations make
        // repIndex go 1 and 2, while an empty bag runs no iteration.
        Value repsHigh = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(this.reps));
        Value repsStep = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
        Value repIndex = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);

        // Ends at the last selected representation, or earlier once found is true.
        while(Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, repIndex, repsHigh).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(this.found).getLogical() == 2) {
            Value argsHigh = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(this.argList));
            Value argsStep = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
            Value argIndex = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);

            while(Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, argIndex, argsHigh).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(this.found).getLogical() == 2) {
                // Fetches the items of the current representation for each name and keeps those
                // whose name matches argList at argIndex.
                Value items = this.reps.indexing(repIndex, null).getAttribute(CRepresentation.attributeItems(null), _context);
                Value matchingItems = Value.alloc(items).create();
                if (items.getActualJavaType() != Value.UNSET) {
                    for(int k = 1; k <= items.getMemberCount(); ++k) {
                        Value item = items.getByIndex(k);
                        if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_context, item.getAttribute("name", _context), this.argList.indexing(argIndex, null)).getLogical() == 2) {
                            matchingItems.addMember(_context, item);
                        } else if (items.getDeclaredType() instanceof EArray_type) {
                            item.unset();
                            matchingItems.addMember(_context, item);
                        }
                    }
                } else {
                    matchingItems.unset();
                }

                // Each pass sets found afresh, which is sufficient because the loops exit when it
                // becomes true. Three items named "moulded form outer surface" give 3 > 1, which
                // is true; one such item gives 1 > 1, which is false.
                this.found.set(_context, Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(_context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(matchingItems), Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1)));
                argIndex.inc(argsStep);
            }

            repIndex.inc(repsStep);
        }
        this._already_initialized = true;

    }

    public int rWr1(SdaiContext _context) throws SdaiException {
        this.init(_context);
        // Negates found: the result is 2 when every selected representation passed and 1 when a
        // repeat was found.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(_context, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(this.found)).getLogical();
    }

    public int run(SdaiContext _context, A_string _warnings) throws SdaiException {
        int result = this.rWr1(_context);
        // Only the value 1 triggers the warning; other values are simply returned.
        if (result == 1) {
            _warnings.addUnordered("wr1");
        }

        return result;
    }
}
