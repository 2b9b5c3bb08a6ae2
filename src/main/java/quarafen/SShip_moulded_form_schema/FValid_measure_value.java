/*
 * Tests whether a measure value is positive when it is numeric. If its type names include REAL or
 * INTEGER, the result is whether it is strictly greater than integer 0. Any other measure type
 * yields the fixed BOOLEAN code 2 from setLB.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class FValid_measure_value {
    
    /**
     * Holds the argument retyped to the schema's measure-value select type, and each run rewrites
     * it.
     */
    Value
        measure;
        
    
    public Value run(   SdaiContext
                        context,
                        Value value) throws SdaiException
    {
        measure = Value.alloc(SShip_moulded_form_schema._st_measure_value).set(value);
        
        // typeOfV supplies the value's set of type names, and IN tests whether the plain string
        // REAL is a member. For example, a value of 0.0 takes this branch and then fails the
        // strict greater test.
        if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context,
            Value.alloc(ExpressTypes.STRING_TYPE).set(context, "REAL"),
            measure.typeOfV(context)).getLogical() == 2) {
            return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(context,
                measure, Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))).
                check(context, ExpressTypes.BOOLEAN_TYPE);
        } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context,
                   Value.alloc(ExpressTypes.STRING_TYPE).set(context, "INTEGER"),
                   measure.typeOfV(context)).getLogical() == 2) {
            // Same strict comparison as the REAL branch: 5 passes, while 0 and negative integers
            // do not.
            return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(context,
                measure, Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))).
                check(context, ExpressTypes.BOOLEAN_TYPE);
        } else return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, 
                             Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context,
                             2)).
                        check(context, ExpressTypes.BOOLEAN_TYPE);
    }
}
