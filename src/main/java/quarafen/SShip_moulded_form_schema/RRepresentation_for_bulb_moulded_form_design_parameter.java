/*
 * Evaluates a rule over the SdaiContext's domain: each representation used by a property
 * definition representation named "bulb moulded form design parameter" must carry exactly one item
 * for each of eight bulb item names. init finds those representations with a query over every
 * CRepresentation and a USEDIN lookup. It then checks each one name by name and keeps the result
 * in _e_violation. The scan halts at the first representation and name that fail. rWr1 runs init
 * and hands back NOT of the violation, and run adds "wr1" to the caller's list when that value is
 * code 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RRepresentation_for_bulb_moulded_form_design_parameter {
    /**
     * The flag is set after the work. Once init has completed, it does not run again on this
     * instance, and model changes made after that are not seen.
     */
    boolean _already_initialized = false;
    /**
     * Holds the last "count is not 1" test; both loops continue only while NOT of it is code 2, so
     * a TRUE or unknown value stops all further checks.
     */
    Value _e_violation;
    /**
     * Eight required item names, read by 1-based index in the inner loop.
     */
    Value _e_arg_list;
    /**
     * Representations that passed the query, read by 1-based index in the outer loop.
     */
    Value _e_reps;

    public void init(SdaiContext _sdaiContext)
            throws SdaiException {
        // A second call keeps the earlier result, so rWr1 reports the first evaluation on this
        // instance.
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
            // Starts as code 1, the value run treats as failure, so if no representation
            // qualifies, rWr1 returns its negation and nothing is logged.
            _e_violation.set(_sdaiContext, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(_sdaiContext, 1));
            _e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string); // list 0 justified
            // The order here fixes the check order: "bulb length" is name 1 and "bulb location" is
            // name 8.
            tmpVal_0 = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
            tmpVal_0.addMember(_sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "bulb length"));
            tmpVal_0.addMember(_sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "bulb length from pp"));
            tmpVal_0.addMember(_sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "bulb breadth"));
            tmpVal_0.addMember(_sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "bulb breadth pp"));
            tmpVal_0.addMember(_sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "bulb depth"));
            tmpVal_0.addMember(_sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "bulb depth pp"));
            tmpVal_0.addMember(_sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "bulb frame section area at pp"));
            tmpVal_0.addMember(_sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "bulb location"));
            _e_arg_list.set(_sdaiContext, tmpVal_0);
            _e_reps = Value.alloc(SShip_moulded_form_schema._st_generalbag_0_representation);
            _e_reps.create(); // bag 0 justified
            tmpVal_1 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
            // Only instances reachable through the context's domain are examined.
            ASdaiModel _sdaiModel = _sdaiContext.domain;
            tmpVal_1 = tmpVal_1.setInstancesAggregate(_sdaiContext, _sdaiModel.getInstances(CRepresentation.class));
            // The variable now names a new aggregate shaped like the instance set, which receives
            // the representations that pass the test below.
            tmpVal_0 = Value.alloc(tmpVal_1).create();
            // When the instance set is unset, the result is left unset instead of empty.
            if (tmpVal_1.getActualJavaType() != Value.UNSET) {
                for (int _i_0 = 1; _i_0 <= tmpVal_1.getMemberCount(); _i_0++) {
                    Value _e_representation__1 = tmpVal_1.getByIndex(_i_0);
                    _e_prop_representations = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
                    // Collects each entity whose
                    // PROPERTY_DEFINITION_REPRESENTATION.USED_REPRESENTATION attribute points at
                    // this representation; the set conversion below removes repeats.
                    Value tmpVal_2 = Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(_e_representation__1, Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "" + "*" + "." + "PROPERTY_DEFINITION_REPRESENTATION" + "." + "USED_REPRESENTATION", "SHIP_MOULDED_FORM_SCHEMA"));
                    _e_prop_representations = _e_prop_representations.bagToSet(_sdaiContext, tmpVal_2); // set got converted
                    Value tmpVal_3 = Value.alloc(_e_prop_representations).create();
                    if (_e_prop_representations.getActualJavaType() != Value.UNSET) {
                        for (int _i_1 = 1; _i_1 <= _e_prop_representations.getMemberCount(); _i_1++) {
                            Value _e_pdr__1 = _e_prop_representations.getByIndex(_i_1);
                            Value t_0 = _e_pdr__1.getAttribute("name", _sdaiContext);
                            Value t_1 = Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "bulb moulded form design parameter");
                            Value tmpVal_4 = Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_sdaiContext, t_0, t_1);

                            // A referrer is kept only when its name compares TRUE (code 2); a
                            // false or unknown comparison skips it, unless the result is an array,
                            // which receives an unset entry instead.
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

                    // Size above zero admits the representation: if three referrers exist and none
                    // is named "bulb moulded form design parameter", the size is 0, and the
                    // representation is left out.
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
            // By EXPRESS HIINDEX, a bag's high index equals its member count, so an empty result
            // leaves the outer loop unentered.
            _e_reps.set(_sdaiContext, tmpVal_0); // judified set/bag (non-list)

            Value _e_rep_hi_index = Value.alloc(ExpressTypes.NUMBER_TYPE);
            Value tmpVal_5 = Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_reps);
            _e_rep_hi_index.set(tmpVal_5);
            Value _e_rep_index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_sdaiContext, 1);
            Value _e_rep_skip = Value.alloc(ExpressTypes.NUMBER_TYPE);
            Value tmpVal_13 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_sdaiContext, 1);
            _e_rep_skip.set(tmpVal_13);

            // Steps through representation positions from 1 to the high index, ending early once
            // NOT of the violation is not code 2.
            while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_sdaiContext, _e_rep_index, _e_rep_hi_index).getLogical() == 2 &&
                    Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2) {
                Value _e_arg__1_hi_index = Value.alloc(ExpressTypes.NUMBER_TYPE);
                // Recomputed for every representation, so all eight names are checked from index 1
                // each time.
                Value tmpVal_6 = Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_arg_list);
                _e_arg__1_hi_index.set(tmpVal_6);
                Value _e_arg__1_index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_sdaiContext, 1);
                Value _e_arg__1_skip = Value.alloc(ExpressTypes.NUMBER_TYPE);
                Value tmpVal_11 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_sdaiContext, 1);
                _e_arg__1_skip.set(tmpVal_11);

                while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_sdaiContext, _e_arg__1_index, _e_arg__1_hi_index).getLogical() == 2 &&
                        Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2) {
                    // Fetches the current representation's items for this name; the filter that
                    // follows keeps items whose name equals the current required name.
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

                    // A count other than 1 is a breach: a representation lacking an item named
                    // "bulb depth pp" gives 0 <> 1, and a repeated "bulb breadth" gives 2 <> 1.
                    // The violation then turns TRUE and ends both loops.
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
        // Code 2 when every check held, code 1 after a breach; an unknown violation gives an
        // unknown result under three-valued NOT.
        Value notViolation = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation);
        int result = Value.alloc(ExpressTypes.LOGICAL_TYPE).set(_sdaiContext, notViolation).getLogical();
        return result;
    }

    public int run(SdaiContext _sdaiContext, A_string p_failed)
            throws SdaiException {
        int x = rWr1(_sdaiContext);
        // Only code 1 adds "wr1"; an unknown result is still returned but leaves p_failed
        // unchanged.
        if (x == 1) {
            p_failed.addUnordered("wr1");
        }
        // Returns the logical code itself, keeping pass, failure and unknown distinct for the
        // caller.
        return x;
    }
}
