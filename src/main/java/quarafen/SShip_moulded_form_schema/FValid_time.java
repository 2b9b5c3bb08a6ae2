/*
 * Checks the optional components of a local-time value. When a second component exists, the result
 * is whether a minute component also exists. Without seconds, run returns the fixed BOOLEAN code 2
 * from setLB.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class FValid_time {
    /**
     * Holds the argument retyped as a local time, and each run overwrites it.
     */
    Value
        time;

    
    public Value run(   SdaiContext
                        context,
                        Value value) throws SdaiException
    {
        time = Value.alloc(CLocal_time.definition).set(value);
        
        // exists tests whether the attribute is present, not what it holds, so a second of 0 still
        // counts as present. A time with only an hour set skips to the else.
        if (Value.alloc(ExpressTypes.BOOLEAN_TYPE).exists(
              time.getAttribute(CLocal_time.attributeSecond_component(null), 
                                context)).getLogical() == 2) {
            
            // seconds are only allowed when minutes are present
            return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context,
                Value.alloc(ExpressTypes.BOOLEAN_TYPE).exists(
                    time.getAttribute(  CLocal_time.attributeMinute_component(null), 
                                        context))).
                check(context, ExpressTypes.BOOLEAN_TYPE);
        } else return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, 
                             Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context,
                             2)).
                        check(context, ExpressTypes.BOOLEAN_TYPE);

    }
}
