/*
 * Decides whether a calendar-date value names a day that exists in its month, and returns a
 * LOGICAL. run stores the argument in the date field and compares its month component with each
 * integer from 1 to 12 in turn. The first match fixes the upper bound for the day: 31 or 30, or
 * for month 2 either 29 or 28, depending on what FLeap_year returns for the year component. That
 * branch returns the AND of 1 <= day and day <= bound, checked as LOGICAL. A month outside 1 to 12
 * matches no test and reaches the final else.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * The class has no state besides the date field, and every call to run recomputes its answer from
 * the argument alone, so one instance can serve repeated calls.
 */
public class FValid_calendar_date {
    /**
     * Holds the argument recast to the calendar-date entity type. It is overwritten at the start
     * of every run and read again by each month test and each day comparison that follows.
     */
    Value
        date;
    
    // Checks that the day component lies within the length of the given month
    public Value run( SdaiContext
                        context,
                     Value  value) throws SdaiException
    {
        // Recasting to CCalendar_date.definition lets getAttribute resolve the month and day
        // attribute descriptors used below. The year is read later through CDate's descriptor, on
        // the same value.
        date = Value.alloc(CCalendar_date.definition).set(value);
        
        
        // Only a logical code of 2 from the equality takes a branch, and any other code moves on
        // to the next month test. The month attribute is fetched again for each test, so December
        // or an out-of-range month costs twelve reads and comparisons.
        if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, 
                        date.getAttribute(  CCalendar_date.attributeMonth_component(null), 
                                            context),
                        Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1)).getLogical() == 2) {
            // January: lequal compares each bound, AND joins the two comparisons, and check
            // enforces the LOGICAL result type. For example, day 15 gives 1 <= 15 and 15 <= 31, so
            // both halves hold. Day 32 fails the upper comparison, and that failing half decides
            // the AND.
            return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1),
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context)),
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context),
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 31)))).
                check(context, ExpressTypes.LOGICAL_TYPE);
        } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, 
                                date.getAttribute(  CCalendar_date.attributeMonth_component(null), 
                                                    context),
                                Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 2)).getLogical() == 2) {
            // February's upper bound comes from FLeap_year applied to the year component. A result
            // with code 2 selects the 29 branch, and any other code falls to the else with 28. For
            // example, day 29 passes 29 <= 29 in the first case but fails 29 <= 28 in the second,
            // so the same month and day can flip with the year.
            if (new FLeap_year().run(context, date.getAttribute(CDate.attributeYear_component(null), 
                                                                context)).getLogical() == 2)
            return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1),
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context)),
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context),
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 29)))).
                check(context, ExpressTypes.LOGICAL_TYPE);
            else return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1),
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context)),
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context),
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 28)))).
                check(context, ExpressTypes.LOGICAL_TYPE);
        } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, 
                                date.getAttribute(  CCalendar_date.attributeMonth_component(null), 
                                                    context),
                                Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 3)).getLogical() == 2) {
            // March uses the same 1 to 31 range as January. A day of 0 stays within the upper
            // bound but fails the 1 <= day half, so the lower test is what rejects zero or
            // negative days in every branch.
            return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1),
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context)),
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context),
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 31)))).
                check(context, ExpressTypes.LOGICAL_TYPE);
        } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, 
                                date.getAttribute(  CCalendar_date.attributeMonth_component(null), 
                                                    context),
                                Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 4)).getLogical() == 2) {
            // April is the first 30-day month in the chain. Day 31 fails 31 <= 30 here, although
            // the same day passed in March.
            return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1),
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context)),
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context),
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 30)))).
                check(context, ExpressTypes.LOGICAL_TYPE);
        } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, 
                                date.getAttribute(  CCalendar_date.attributeMonth_component(null), 
                                                    context),
                                Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 5)).getLogical() == 2) {
            // May uses 31 as its upper bound, with the same expression shape as January.
            return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1),
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context)),
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context),
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 31)))).
                check(context, ExpressTypes.LOGICAL_TYPE);
        } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, 
                                date.getAttribute(  CCalendar_date.attributeMonth_component(null), 
                                                    context),
                                Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 6)).getLogical() == 2) {
            // June caps the day at 30, as April, September and November do.
            return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1),
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context)),
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context),
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 30)))).
                check(context, ExpressTypes.LOGICAL_TYPE);
        } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, 
                                date.getAttribute(  CCalendar_date.attributeMonth_component(null), 
                                                    context),
                                Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 7)).getLogical() == 2) {
            // July allows days up to 31.
            return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1),
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context)),
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context),
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 31)))).
                check(context, ExpressTypes.LOGICAL_TYPE);
        } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, 
                                date.getAttribute(  CCalendar_date.attributeMonth_component(null), 
                                                    context),
                                Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 8)).getLogical() == 2) {
            // August also allows up to 31, so July and August form the one adjacent pair of 31-day
            // months in this chain.
            return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1),
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context)),
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context),
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 31)))).
                check(context, ExpressTypes.LOGICAL_TYPE);
        } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, 
                                date.getAttribute(  CCalendar_date.attributeMonth_component(null), 
                                                    context),
                                Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 9)).getLogical() == 2) {
            // September caps the day at 30. Day 30 itself passes because lequal includes equality
            // at both ends.
            return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1),
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context)),
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context),
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 30)))).
                check(context, ExpressTypes.LOGICAL_TYPE);
        } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, 
                                date.getAttribute(  CCalendar_date.attributeMonth_component(null), 
                                                    context),
                                Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 10)).getLogical() == 2){
            // October allows days up to 31.
            return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1),
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context)),
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context),
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 31)))).
                check(context, ExpressTypes.LOGICAL_TYPE);
        } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, 
                                date.getAttribute(  CCalendar_date.attributeMonth_component(null), 
                                                    context),
                                Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 11)).getLogical() == 2){
            // November caps the day at 30.
            return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1),
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context)),
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context),
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 30)))).
                check(context, ExpressTypes.LOGICAL_TYPE);
        } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, 
                                date.getAttribute(  CCalendar_date.attributeMonth_component(null), 
                                                    context),
                                Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 12)).getLogical() == 2){
            // December allows days up to 31, and reaching this test means all eleven earlier
            // months have been compared first. If this test also misses, for example for month 0
            // or 13, no day comparison runs and run returns the fixed logical code 1 set by setLB.
            return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(context,
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1),
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context)),
                Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,
                    date.getAttribute(CCalendar_date.attributeDay_component(null), 
                                      context),
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 31)))).
                check(context, ExpressTypes.LOGICAL_TYPE);
        }  else return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context, 
                             Value.alloc(ExpressTypes.LOGICAL_TYPE).setLB(context,
                             1)).
                        check(context, ExpressTypes.LOGICAL_TYPE);
    }
}
