/*
 * Checks a rule over the model domain held by the SdaiContext: every representation used by a
 * property definition representation named "bottom moulded form design parameter" must hold
 * exactly one item for each of six required item names. init first gathers those representations
 * by scanning all CRepresentation instances and running a USEDIN lookup on each. It then walks
 * each representation against each name and stores the outcome in _e_violation, stopping at the
 * first breach. rWr1 calls init and returns the negated violation as a logical code. run records
 * "wr1" in the caller's list when that code is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RRepresentation_for_bottom_moulded_form_design_parameter {
    /**
     * This flag is set after the body runs, so the rule is evaluated at most once per instance.
     * Later calls return the stored result even if the model has changed since. If init throws
     * partway, it is rerun.
     */
    boolean _already_initialized = false;
    /**
     * Logical outcome of the check; init leaves it at the last size test it ran, and both loops
     * stop as soon as NOT of it is no longer code 2, so a TRUE or unknown result ends the scan.
     */
    Value _e_violation;
    /**
     * Required item names, visited in list order by the inner loop, with one filtered pass over a
     * representation's items per name.
     */
    Value _e_arg_list;
    /**
     * Representations kept by the query in init; the outer loop reads them by 1-based index.
     */
    Value _e_reps;

    public void init(SdaiContext _sdaiContext)
            throws SdaiException {
        // Re-entry returns with the stored fields unchanged, so rWr1 and run on the same instance
        // share one evaluation.
        if (_already_initialized) {
            return;
        }
        // local declarations 
        {
            Value _e_required_items = null;
            Value tmpVal_0 = null;
            Value tmpVal_1 = null;
            Value _e_prop_representations = null; // generic type

            // body
            _e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
            // Starts as code 1, the false value that run reports as failure, so when neither loop
            // body runs rWr1 returns its negation and run records nothing.
            _e_violation.set(_sdaiContext, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(_sdaiContext, 1));
            _e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string); // list 0 justified
            // Builds the name list in order; the inner loop indexes it from 1, so "bilge radius"
            // is name 1 and "rake of keel" is name 6.
            tmpVal_0 = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
            tmpVal_0.addMember(_sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "bilge radius"));
            tmpVal_0.addMember(_sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "rise of floor"));
            tmpVal_0.addMember(_sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "aft end of flat of bottom"));
            tmpVal_0.addMember(_sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "front end of flat of bottom"));
            tmpVal_0.addMember(_sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "flat of bottom breadth"));
            tmpVal_0.addMember(_sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "rake of keel"));
            _e_arg_list.set(_sdaiContext, tmpVal_0);
            _e_reps = Value.alloc(SShip_moulded_form_schema._st_generalbag_0_representation);
            _e_reps.create(); // bag 0 justified
            tmpVal_1 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
            // The query covers only instances in the context's domain, so representations outside
            // it are never checked.
            ASdaiModel _sdaiModel = _sdaiContext.domain;
            tmpVal_1 = tmpVal_1.setInstancesAggregate(_sdaiContext, _sdaiModel.getInstances(CRepresentation.class));
            // tmpVal_0 is rebound to a fresh aggregate of the instance set's type, which collects
            // the query's matches; the name list built above is not touched by this.
            tmpVal_0 = Value.alloc(tmpVal_1).create();
            // An unset instance set gives an unset result rather than an empty one.
            if (tmpVal_1.getActualJavaType() != Value.UNSET) {
                for (int _i_0 = 1; _i_0 <= tmpVal_1.getMemberCount(); _i_0++) {
                    Value _e_representation__1 = tmpVal_1.getByIndex(_i_0);
                    _e_prop_representations = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
                    // USEDIN returns each entity that refers to this representation through the
                    // USED_REPRESENTATION attribute of PROPERTY_DEFINITION_REPRESENTATION; turning
                    // the bag into a set counts each referrer once.
                    Value tmpVal_2 = Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(_e_representation__1, Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "" + "*" + "." + "PROPERTY_DEFINITION_REPRESENTATION" + "." + "USED_REPRESENTATION", "SHIP_MOULDED_FORM_SCHEMA"));
                    _e_prop_representations = _e_prop_representations.bagToSet(_sdaiContext, tmpVal_2); // set got converted
                    Value tmpVal_3 = Value.alloc(_e_prop_representations).create();
                    if (_e_prop_representations.getActualJavaType() != Value.UNSET) {
                        for (int _i_1 = 1; _i_1 <= _e_prop_representations.getMemberCount(); _i_1++) {
                            Value _e_pdr__1 = _e_prop_representations.getByIndex(_i_1);
                            Value t_0 = _e_pdr__1.getAttribute("name", _sdaiContext);
                            Value t_1 = Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "bottom moulded form design parameter");
                            Value tmpVal_4 = Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_sdaiContext, t_0, t_1);

                            // Only a TRUE comparison (code 2) keeps the referrer; a false or
                            // unknown name drops it, except that an array result keeps an unset
                            // entry in its place.
                            if (tmpVal_4.getLogical() == 2) {
                                tmpVal_3.addMember(_sdaiContext, _e_pdr__1);
                            } else {
                                // collections can not include UNDEFINED value
                                if (_e_prop_representations.getDeclaredType() instanceof quarafen.dictionary.EArray_type) {
                                    _e_pdr__1.unset();
                                    tmpVal_3.addMember(_sdaiContext, _e_pdr__1);
                                }
                            }
                        }
                    } else {
                        tmpVal_3.unset();
                    }
                    _e_prop_representations = tmpVal_3; // judified set/bag (non-list)

                    // A representation qualifies when at least one referrer survives the name
                    // filter: two referrers, one of them named "bottom moulded form design
                    // parameter", give size 1 > 0, and the representation is added.
                    Value t_0 = Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_e_prop_representations);
                    Value t_1 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_sdaiContext, 0);
                    Value tmpVal_4 = Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(_sdaiContext, t_0, t_1);
                    if (tmpVal_4.getLogical() == 2) {
                        tmpVal_0.addMember(_sdaiContext, _e_representation__1);
                    } else {
                        // collections can not include UNDEFINED value
                        if (tmpVal_1.getDeclaredType() instanceof quarafen.dictionary.EArray_type) {
                            _e_representation__1.unset();
                            tmpVal_0.addMember(_sdaiContext, _e_representation__1);
                        }
                    }
                }
            } else {
                tmpVal_0.unset();
            }
            // Under EXPRESS HIINDEX a bag's high index is its member count, so if no
            // representation qualified the outer loop below does not run.
            _e_reps.set(_sdaiContext, tmpVal_0); // judified set/bag (non-list)

            Value _e_rep_hi_index = Value.alloc(ExpressTypes.NUMBER_TYPE);
            Value tmpVal_5 = Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_reps);
            _e_rep_hi_index.set(tmpVal_5);
            Value _e_rep_index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_sdaiContext, 1);
            Value _e_rep_skip = Value.alloc(ExpressTypes.NUMBER_TYPE);
            Value tmpVal_13 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_sdaiContext, 1);
            _e_rep_skip.set(tmpVal_13);

            // Visits representation positions 1 to the high index, leaving early once NOT of the
            // violation is not code 2.
            while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_sdaiContext, _e_rep_index, _e_rep_hi_index).getLogical() == 2 &&
                    Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2) {
                Value _e_arg__1_hi_index = Value.alloc(ExpressTypes.NUMBER_TYPE);
                // The name bounds are reset for each representation, so every name is checked
                // again from index 1.
                Value tmpVal_6 = Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_arg_list);
                _e_arg__1_hi_index.set(tmpVal_6);
                Value _e_arg__1_index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_sdaiContext, 1);
                Value _e_arg__1_skip = Value.alloc(ExpressTypes.NUMBER_TYPE);
                Value tmpVal_11 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_sdaiContext, 1);
                _e_arg__1_skip.set(tmpVal_11);

                while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_sdaiContext, _e_arg__1_index, _e_arg__1_hi_index).getLogical() == 2 &&
                        Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2) {
                    // The current representation's items are read afresh for every name; the
                    // filter below keeps those whose name equals the current required name.
                    Value tmpVal_20 = (_e_reps.indexing(_e_rep_index, null)).getAttribute(CRepresentation.attributeItems(null), _sdaiContext);
                    _e_required_items = tmpVal_20;
                    Value _e_candidate_items = _e_required_items;
                    Value tmpVal_14 = Value.alloc(_e_candidate_items).create();
                    if (_e_candidate_items.getActualJavaType() != Value.UNSET) {
                        for (int _i_2 = 1; _i_2 <= _e_candidate_items.getMemberCount(); _i_2++) {
                            Value _e_required_item__2 = _e_candidate_items.getByIndex(_i_2);
                            Value t_0 = _e_required_item__2.getAttribute("name", _sdaiContext);

                            Value t_1 = _e_arg_list.indexing(_e_arg__1_index, null);
                            Value tmpVal_15 = Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_sdaiContext, t_0, t_1);
                            if (tmpVal_15.getLogical() == 2) {
                                tmpVal_14.addMember(_sdaiContext, _e_required_item__2);
                            } else {
                                // collections can not include UNDEFINED value
                                if (_e_candidate_items.getDeclaredType() instanceof quarafen.dictionary.EArray_type) {
                                    _e_required_item__2.unset();
                                    tmpVal_14.addMember(_sdaiContext, _e_required_item__2);
                                }
                            }
                        }
                    } else {
                        tmpVal_14.unset();
                    }
                    _e_required_items = tmpVal_14; // judified set/bag (non-list)

                    // The violation becomes "count is not 1": two items named "bilge radius" give
                    // 2 <> 1, and an absent "rake of keel" gives 0 <> 1. Either way the violation
                    // turns TRUE and both loops end before any further name or representation.
                    Value tmpVal_16 = Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_e_required_items);
                    Value tmpVal_17 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_sdaiContext, 1);
                    Value tmpVal_18 = Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(_sdaiContext, tmpVal_16, tmpVal_17);
                    _e_violation.set(_sdaiContext, tmpVal_18);
                    _e_arg__1_index.inc(_e_arg__1_skip);
                }
                _e_rep_index.inc(_e_rep_skip);
            }
        }
        _already_initialized = true;
    }

    public int rWr1(SdaiContext _sdaiContext)
            throws SdaiException {
        init(_sdaiContext);
        // With no breach found this gives code 2 and with a breach code 1; an unknown violation
        // stays unknown under three-valued NOT.
        Value notViolation = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation);
        int result = Value.alloc(ExpressTypes.LOGICAL_TYPE).set(_sdaiContext, notViolation).getLogical();
        return result;
    }

    public int run(SdaiContext _sdaiContext, A_string p_failed)
            throws SdaiException {
        int x = rWr1(_sdaiContext);
        // Only code 1 is logged; an unknown result is returned to the caller but adds nothing to
        // p_failed.
        if (x == 1) {
            p_failed.addUnordered("wr1");
        }
        // The raw logical code goes back, so callers can tell a pass, a failure and an unknown
        // result apart.
        return x;
    }
}
