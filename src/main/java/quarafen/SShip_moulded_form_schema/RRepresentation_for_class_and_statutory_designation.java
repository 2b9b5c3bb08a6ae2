/*
 * Tests a rule on the SdaiContext's domain: every representation used by a property definition
 * representation named "class and statutory designation" must contain exactly one item named
 * "class number". init selects those representations through a query over all CRepresentation
 * instances with a USEDIN lookup, then counts the matching items of each one. The result is kept
 * in _e_violation, and the scan stops at the first representation that breaks the rule. rWr1 calls
 * init and returns the negated violation, and run adds "wr1" to the caller's list when that result
 * is code 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RRepresentation_for_class_and_statutory_designation {
    /**
     * Set last, so the body runs once per instance once it completes. Results do not
     * track later model changes.
     */
    boolean _already_initialized = false;
    /**
     * Last "count is not 1" test; the loops go on only while NOT of it is code 2.
     */
    Value _e_violation;
    /**
     * One-element name list; the inner loop runs at most once per representation.
     */
    Value _e_arg_list;
    /**
     * Representations chosen by the query, visited by 1-based index.
     */
    Value _e_reps;

    public void init(SdaiContext _sdaiContext)
            throws SdaiException {
        // Later calls keep the first result, so rWr1 does not rescan the model.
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
            // Initial code 1, the value run reports as failure, so with no qualifying
            // representation rWr1 returns its negation and run logs nothing.
            _e_violation.set(_sdaiContext, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(_sdaiContext, 1));
            _e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string); // list 0 justified
            tmpVal_0 = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
            tmpVal_0.addMember(_sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "class number"));
            _e_arg_list.set(_sdaiContext, tmpVal_0);
            _e_reps = Value.alloc(SShip_moulded_form_schema._st_generalbag_0_representation);
            _e_reps.create(); // bag 0 justified
            tmpVal_1 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
            // The query sees only instances in the context's domain.
            ASdaiModel _sdaiModel = _sdaiContext.domain;
            tmpVal_1 = tmpVal_1.setInstancesAggregate(_sdaiContext, _sdaiModel.getInstances(CRepresentation.class));
            // The variable is rebound to a new empty aggregate of the instance set's type, which
            // collects the qualifying representations.
            tmpVal_0 = Value.alloc(tmpVal_1).create();
            if (tmpVal_1.getActualJavaType() != Value.UNSET) {
                for (int _i_0 = 1; _i_0 <= tmpVal_1.getMemberCount(); _i_0++) {
                    Value _e_representation__1 = tmpVal_1.getByIndex(_i_0);
                    _e_prop_representations = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
                    // The schema name goes only with the first part; joining it with the second
                    // part gives the role
                    // "*.PROPERTY_DEFINITION_REPRESENTATION.USED_REPRESENTATION" that USEDIN
                    // follows below.
                    Value t_0 = Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "*.PROPERTY_DEFINITION_REPRESENTATION.", "SHIP_MOULDED_FORM_SCHEMA");
                    Value t_1 = Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "USED_REPRESENTATION");
                    Value left_nvl_0 = Value.alloc().addOrUnionOrConcatenate(_sdaiContext, t_0, t_1);
                    Value tmpVal_2 = Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(_e_representation__1, left_nvl_0);
                    // The bag of referrers becomes a set, so one referrer counts once.
                    _e_prop_representations = _e_prop_representations.bagToSet(_sdaiContext, tmpVal_2); // set got converted
                    Value tmpVal_3 = Value.alloc(_e_prop_representations).create();
                    if (_e_prop_representations.getActualJavaType() != Value.UNSET) {
                        for (int _i_1 = 1; _i_1 <= _e_prop_representations.getMemberCount(); _i_1++) {
                            Value _e_pdr__1 = _e_prop_representations.getByIndex(_i_1);
                            Value t_2 = _e_pdr__1.getAttribute("name", _sdaiContext);
                            Value t_3 = Value.alloc(ExpressTypes.STRING_TYPE).set(_sdaiContext, "class and statutory designation");
                            Value tmpVal_4 = Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_sdaiContext, t_2, t_3);

                            // A TRUE comparison (code 2) keeps the referrer; false or unknown
                            // skips it, and only an array result receives an unset entry.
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

                    // At least one surviving referrer admits the representation: one referrer
                    // named "class and statutory designation" gives size 1 > 0.
                    Value t_2 = Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_e_prop_representations);
                    Value t_3 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_sdaiContext, 0);
                    Value tmpVal_4 = Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(_sdaiContext, t_2, t_3);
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
            // By EXPRESS HIINDEX, a bag's high index is its member count, so an empty result skips
            // the outer loop.
            _e_reps.set(_sdaiContext, tmpVal_0); // judified set/bag (non-list)

            Value _e_rep_hi_index = Value.alloc(ExpressTypes.NUMBER_TYPE);
            Value tmpVal_5 = Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_reps);
            _e_rep_hi_index.set(tmpVal_5);
            Value _e_rep_index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_sdaiContext, 1);
            Value _e_rep_skip = Value.alloc(ExpressTypes.NUMBER_TYPE);
            Value tmpVal_14 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_sdaiContext, 1);
            _e_rep_skip.set(tmpVal_14);

            // Walks representation positions from 1 upward, ending early once NOT of the violation
            // is not code 2.
            while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_sdaiContext, _e_rep_index, _e_rep_hi_index).getLogical() == 2 &&
                    Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2) {
                Value _e_arg__1_hi_index = Value.alloc(ExpressTypes.NUMBER_TYPE);
                Value tmpVal_6 = Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_arg_list);
                _e_arg__1_hi_index.set(tmpVal_6);
                Value _e_arg__1_index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_sdaiContext, 1);
                Value _e_arg__1_skip = Value.alloc(ExpressTypes.NUMBER_TYPE);
                Value tmpVal_12 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_sdaiContext, 1);
                _e_arg__1_skip.set(tmpVal_12);

                while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_sdaiContext, _e_arg__1_index, _e_arg__1_hi_index).getLogical() == 2 &&
                        Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2) {
                    // Reads the current representation's items and keeps those whose name equals
                    // "class number", the only listed name.
                    Value tmpVal_20 = (_e_reps.indexing(_e_rep_index, null)).getAttribute(CRepresentation.attributeItems(null), _sdaiContext);
                    _e_required_items = tmpVal_20;
                    Value _e_candidate_items = _e_required_items;
                    Value tmpVal_15 = Value.alloc(_e_candidate_items).create();
                    if (_e_candidate_items.getActualJavaType() != Value.UNSET) {
                        for (int _i_2 = 1; _i_2 <= _e_candidate_items.getMemberCount(); _i_2++) {
                            Value _e_required_item__2 = _e_candidate_items.getByIndex(_i_2);
                            Value t_2 = _e_required_item__2.getAttribute("name", _sdaiContext);

                            Value t_3 = _e_arg_list.indexing(_e_arg__1_index, null);
                            Value tmpVal_16 = Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_sdaiContext, t_2, t_3);
                            if (tmpVal_16.getLogical() == 2) {
                                tmpVal_15.addMember(_sdaiContext, _e_required_item__2);
                            } else {
                                // collections can not include UNDEFINED value
                                if (_e_candidate_items.getDeclaredType() instanceof quarafen.dictionary.EArray_type) {
                                    _e_required_item__2.unset();
                                    tmpVal_15.addMember(_sdaiContext, _e_required_item__2);
                                }
                            }
                        }
                    } else {
                        tmpVal_15.unset();
                    }
                    _e_required_items = tmpVal_15; // judified set/bag (non-list)

                    // Exactly one "class number" item passes; none gives 0 <> 1 and two give 2 <>
                    // 1, setting the violation TRUE and stopping the scan at this representation.
                    Value tmpVal_17 = Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_e_required_items);
                    Value tmpVal_18 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_sdaiContext, 1);
                    Value tmpVal_19 = Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(_sdaiContext, tmpVal_17, tmpVal_18);
                    _e_violation.set(_sdaiContext, tmpVal_19);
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
        // Code 2 if no breach was found, code 1 after one; an unknown violation yields an unknown
        // result.
        Value notViolation = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation);
        int result = Value.alloc(ExpressTypes.LOGICAL_TYPE).set(_sdaiContext, notViolation).getLogical();
        return result;
    }

    public int run(SdaiContext _sdaiContext, A_string p_failed)
            throws SdaiException {
        int x = rWr1(_sdaiContext);
        // Only code 1 is logged; an unknown result returns without touching p_failed.
        if (x == 1) {
            p_failed.addUnordered("wr1");
        }
        // The logical code is returned as is, so the caller can tell a pass from a failure or an
        // unknown result.
        return x;
    }
}
