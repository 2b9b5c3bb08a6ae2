/*
 * Decides whether a curve qualifies as a wireframe edge curve and returns a BOOLEAN. run builds a
 * list of four basic curve type names, and a curve passes at once when exactly one of them appears
 * among its types. A curve replica or 3D offset curve is judged by recursing on its parent or
 * basis curve. Any other curve yields the fixed code 1 from setLB.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class FValid_wireframe_edge_curve {
    /**
     * Holds the curve for the current call. Each recursive call runs on a new instance, so the
     * nested check never rewrites the outer level's field.
     */
    Value
        curve;

    public Value run(SdaiContext context, Value value) throws SdaiException
    {
        curve = Value.alloc(CCurve.definition).set(value);
        
        // Each name is qualified with the schema name and a "*." prefix, the same form used in the
        // CURVE_REPLICA and OFFSET_CURVE_3D tests below.
        Value
        types = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
        types.addMember(context,
            Value.alloc(ExpressTypes.STRING_TYPE).set(context,
                "*.LINE", "SHIP_MOULDED_FORM_SCHEMA"));
        types.addMember(context,
            Value.alloc(ExpressTypes.STRING_TYPE).set(context,
                "*.CONIC", "SHIP_MOULDED_FORM_SCHEMA"));
        types.addMember(context,
            Value.alloc(ExpressTypes.STRING_TYPE).set(context,
                "*.B_SPLINE_CURVE", "SHIP_MOULDED_FORM_SCHEMA"));
        types.addMember(context,
            Value.alloc(ExpressTypes.STRING_TYPE).set(context,
                "*.POLYLINE", "SHIP_MOULDED_FORM_SCHEMA"));
        
        // valid when the curve is exactly one of the listed basic types
        if (Value.alloc(ExpressTypes.LOGICAL_TYPE).
            equal(context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(
                Value.alloc().mulOrIntersect(context, types, curve.typeOfV(context))),
                Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1)).getLogical() == 2) {
            
            // mulOrIntersect yields the names that the list and the curve's type set share. An
            // intersection of size 0, or of 2 or more, skips this branch and moves on to the
            // wrapper tests.
            return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context,
                Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context,
                    2)).
                check(context, ExpressTypes.BOOLEAN_TYPE);
        } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context,
                   Value.alloc(ExpressTypes.STRING_TYPE).set(context,
                   "*.CURVE_REPLICA", "SHIP_MOULDED_FORM_SCHEMA"),
                   curve.typeOfV(context)).getLogical() == 2) {
        
            // groupReference views the curve as a curve replica so that its parent curve can be
            // read. The nested result, checked as BOOLEAN, becomes this call's result. For
            // example, a replica whose parent is a line returns whatever the nested call computes
            // for that line.
            return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context,
                new FValid_wireframe_edge_curve().run(context,
                    curve.groupReference(context, CCurve_replica.class).
                    getAttribute(CCurve_replica.attributeParent_curve(null), 
                                 context))).
                check(context, ExpressTypes.BOOLEAN_TYPE);
        } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context,
                   Value.alloc(ExpressTypes.STRING_TYPE).set(context,
                   "*.OFFSET_CURVE_3D", "SHIP_MOULDED_FORM_SCHEMA"),
                   curve.typeOfV(context)).getLogical() == 2) {
        
           // Same pattern for a 3D offset curve, which follows its basis curve instead. Replica
           // and offset wrappers can nest inside each other, and each level adds one recursive
           // call.
           return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context,
                new FValid_wireframe_edge_curve().run(context,
                    curve.groupReference(context, COffset_curve_3d.class).
                    getAttribute(COffset_curve_3d.attributeBasis_curve(null), 
                                 context))).
                check(context, ExpressTypes.BOOLEAN_TYPE);
        } else return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, 
                             Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context,
                             1)).
                        check(context, ExpressTypes.BOOLEAN_TYPE);
    }
}
