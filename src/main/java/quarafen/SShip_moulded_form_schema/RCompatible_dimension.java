/*
 * Checks two dimension rules over every instance in the context's domain: rWr1 checks Cartesian
 * points and rWr2 checks directions. Each pass pairs every instance with every geometric
 * representation context and keeps the instance when FItem_in_context places it in a context whose
 * coordinate_space_dimension differs from the instance's upper coordinate index. A rule passes
 * only when no instance is kept. run calls rWr2 and then rWr1, records each failing rule's label
 * in the caller's list and folds both results into one logical code.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RCompatible_dimension {

    boolean _already_initialized = false;    

    public void init(SdaiContext sc) throws SdaiException {
        if(_already_initialized) return;
        _already_initialized = true;
    }

    /**
     * Returns the logical code of SIZEOF(kept points) = 0; run reads 1 as a failure. Example: a
     * point with three coordinates in a context of dimension 2 gives 3 <> 2, so it is kept and the
     * result is 1.
     */
    public int rWr1(SdaiContext sc) throws SdaiException {
        init(sc);
        Value _e_cartesian_pt = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
        ASdaiModel asdaimodel1 = sc.domain;
        Value value = _e_cartesian_pt.setInstancesAggregate(sc, asdaimodel1.getInstances(CCartesian_point.class));
        // points that lie in some context of a different coordinate space dimension
        Value _local_e_cartesian_pt2 = Value.alloc(value).create();
        // An unset instance aggregate leaves the result aggregate unset instead of empty, and the
        // loop is skipped.
        if(value.getActualJavaType() != Value.UNSET) {
            for(int i = 1; i <= value.getMemberCount(); i++) {
                Value _local_e_cart_pt = value.getByIndex(i);
                Value _e_context_set = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
                ASdaiModel asdaimodel3 = sc.domain;
                // The context set is fetched again for every point, so the work grows with points
                // times contexts.
                Value _e_contexts = _e_context_set.setInstancesAggregate(sc, asdaimodel3.getInstances(CGeometric_representation_context.class));
                Value _local_e_context_set4 = Value.alloc(_e_contexts).create();
                if(_e_contexts.getActualJavaType() != Value.UNSET) {
                    for(int j = 1; j <= _e_contexts.getMemberCount(); j++) {
                        Value _e_context = _e_contexts.getByIndex(j);
                        // HIINDEX of coordinates is the point's coordinate count. Only a TRUE
                        // conjunction keeps the context, so an UNKNOWN from either side is dropped
                        // just like FALSE.
                        if(Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(sc, new FItem_in_context().run(sc, _local_e_cart_pt, _e_context), Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(sc, Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_local_e_cart_pt.getAttribute("coordinates", sc)), _e_context.getAttribute("coordinate_space_dimension", sc))).getLogical() == 2) {
                            _local_e_context_set4.addMember(sc, _e_context);
                        }
                        else if(_e_contexts.getDeclaredType() instanceof EArray_type) {
                            _e_context.unset();
                            _local_e_context_set4.addMember(sc, _e_context);
                        }
                    }
                }
                else {
                    _local_e_context_set4.unset();
                }
                // One matching context is enough to keep the point; further matches change
                // nothing.
                if(Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(sc, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_local_e_context_set4), Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 0)).getLogical() == 2) {
                    _local_e_cartesian_pt2.addMember(sc, _local_e_cart_pt);
                }
                else if(value.getDeclaredType() instanceof EArray_type) {
                    _local_e_cart_pt.unset();
                    _local_e_cartesian_pt2.addMember(sc, _local_e_cart_pt);
                }
            }
        }
        else {
            _local_e_cartesian_pt2.unset();
        }
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(sc, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sc, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_local_e_cartesian_pt2), Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 0))).getLogical();
    }

    /**
     * Runs the same scan as rWr1 but over directions, using the upper index of direction_ratios as
     * the dimension. Example: ratios (0,0,1) in a context of dimension 3 give 3 = 3, so that
     * context is not kept.
     */
    public int rWr2(SdaiContext sc) throws SdaiException {
        init(sc);
        Value _e_directions_set = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
        ASdaiModel asdaimodel1 = sc.domain;
        Value value = _e_directions_set.setInstancesAggregate(sc, asdaimodel1.getInstances(CDirection.class));
        // directions that lie in some context of a different coordinate space dimension
        Value _local_e_directions_set2 = Value.alloc(value).create();
        if(value.getActualJavaType() != Value.UNSET) {
            for(int i = 1; i <= value.getMemberCount(); i++) {
                Value _local_e_direction = value.getByIndex(i);
                Value _e_context_set = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
                ASdaiModel asdaimodel3 = sc.domain;
                Value _e_contexts = _e_context_set.setInstancesAggregate(sc, asdaimodel3.getInstances(CGeometric_representation_context.class));
                Value _local_e_context_set4 = Value.alloc(_e_contexts).create();
                if(_e_contexts.getActualJavaType() != Value.UNSET) {
                    for(int j = 1; j <= _e_contexts.getMemberCount(); j++) {
                        Value _e_context = _e_contexts.getByIndex(j);
                        if(Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(sc, new FItem_in_context().run(sc, _local_e_direction, _e_context), Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(sc, Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_local_e_direction.getAttribute("direction_ratios", sc)), _e_context.getAttribute("coordinate_space_dimension", sc))).getLogical() == 2) {
                            _local_e_context_set4.addMember(sc, _e_context);
                        }
                        else if(_e_contexts.getDeclaredType() instanceof EArray_type) {
                            _e_context.unset();
                            _local_e_context_set4.addMember(sc, _e_context);
                        }
                    }
                }
                else {
                    _local_e_context_set4.unset();
                }
                if(Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(sc, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_local_e_context_set4), Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 0)).getLogical() == 2) {
                    _local_e_directions_set2.addMember(sc, _local_e_direction);
                }
                else if(value.getDeclaredType() instanceof EArray_type) {
                    _local_e_direction.unset();
                    _local_e_directions_set2.addMember(sc, _local_e_direction);
                }
            }
        }
        else {
            _local_e_directions_set2.unset();
        }
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(sc, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sc, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_local_e_directions_set2), Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 0))).getLogical();
    }

    /**
     * Both rules are always evaluated, wr2 first, so one call can add both labels. The result is 1
     * if either rule gave 1, 2 only when both gave 2, and 3 otherwise. Example: wr1 = 3 with wr2 =
     * 2 falls through to the last branch.
     */
    public int run(SdaiContext sc, A_string ruleFailed) throws SdaiException {
        final int wr2Satisfied = rWr2(sc);
        if(wr2Satisfied == 1) ruleFailed.addUnordered("wr2");

        final int wr1Satisfied = rWr1(sc);

        int retVal;
        if(wr1Satisfied == 1) {
            ruleFailed.addUnordered("wr1");
            retVal = 1;
        }
        else if(wr1Satisfied == 2 && wr2Satisfied == 2 || wr2Satisfied == 1) retVal = wr2Satisfied;
        else retVal = 3;

        return retVal;
    }
}
