/*
 * Checks rule wr1 by scanning the domain twice: first it selects every action for which
 * FWhich_class yields "check", then, for each selected action, it collects the applied person and
 * organization assignments whose items include that action and whose role name is "caused by". The
 * count of each collection sets _e_violate, and the scan stops at the first action whose count is
 * not exactly 1. All three fields are filled inside init, which runs its body once per object.
 * rWr1 calls init and returns NOT of the flag, and run adds "wr1" to param_list when that result
 * is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * Rule wr1: every action classified as "check" must have exactly one
 * applied person and organization assignment in the role "caused by".
 */
public class RCaused_by_for_check {
    /**
     * Made true only at the end of init, so repeated calls skip the scan and reuse the stored
     * flag; a failure partway through leaves it false so the whole scan is retried.
     */
    boolean _already_initialized = false;

    Value _e_violate;
    Value _e_t1_set;
    Value _e_a_set;

    public void init(SdaiContext context) throws SdaiException {
        if (_already_initialized)
            return;

        _e_violate = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        // NOT of this start value must give 2, otherwise the while loop never enters and no action
        // is checked.
        _e_violate.set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1));

        _e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_action);
        _e_t1_set.create();

        _e_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_person_and_organization_assignment);
        _e_a_set.create();

        {
            Value source = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
            Value instances = source.setInstancesAggregate(context,
                    context.domain.getInstances(CAction.class));
            Value selected = Value.alloc(instances).create();
            if (instances.getActualJavaType() != Value.UNSET) {
                for (int i = 1; i <= instances.getMemberCount(); i++) {
                    Value it = instances.getByIndex(i);
                    if (Value.alloc(ExpressTypes.LOGICAL_TYPE).value_in(context, new FWhich_class().run(context, it),
                            Value.alloc(ExpressTypes.STRING_TYPE).set(context, "check")).getLogical() == 2) {
                        selected.addMember(context, it);
                    } else if (instances.getDeclaredType() instanceof EArray_type) {
                        // With an array source, a member that fails the test is unset but kept,
                        // which preserves positions; with a set it is omitted.
                        it.unset();
                        selected.addMember(context, it);
                    }
                }
            } else
                selected.unset();
            // An unset selection here means no action instances were found, and it is stored as
            // unset, not as an empty set.
            _e_t1_set.set(context, selected);
        }

        Value upper = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
                Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set));
        Value step = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
                Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
        Value index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1);
        // Iterates positions 1 to hiIndex(_e_t1_set) while no violation is seen; for example, with
        // checks C1 and C2 where C1 has two "caused by" assignments, sizeOf gives 2, the flag is
        // set and C2 is skipped.
        while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, index, upper).getLogical() == 2
                && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violate).getLogical() == 2) {

            Value source = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
            Value instances = source.setInstancesAggregate(context,
                    context.domain.getInstances(CApplied_person_and_organization_assignment.class));
            Value selected = Value.alloc(instances).create();
            if (instances.getActualJavaType() != Value.UNSET) {
                for (int i = 1; i <= instances.getMemberCount(); i++) {
                    Value it = instances.getByIndex(i);
                    // Both tests must hold under AND with a result of 2: the action at the current
                    // index is in the assignment's items, and its role name equals "caused by".
                    if (Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(context,
                            Value.alloc(ExpressTypes.LOGICAL_TYPE).value_in(context, it.getAttribute("items", context),
                                    (_e_t1_set.indexing(index, null))),
                            Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context,
                                    it.getAttribute("role", context).getAttribute("name", context),
                                    Value.alloc(ExpressTypes.STRING_TYPE).set(context, "caused by"))).getLogical() == 2) {
                        selected.addMember(context, it);
                    } else if (instances.getDeclaredType() instanceof EArray_type) {
                        it.unset();
                        selected.addMember(context, it);
                    }
                }
            } else
                selected.unset();
            _e_a_set.set(context, selected);
            // Recomputed for every action, so the flag records a failure only because the loop
            // condition halts right after it is set.
            _e_violate.set(context, Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context,
                    Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_e_a_set),
                    Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1)));
            index.inc(step);
        }
        // From here on _e_a_set holds only the assignments of the last action checked, not those
        // of the whole selection.
        _already_initialized = true;
    }

    public int rWr1(SdaiContext context) throws SdaiException {
        init(context);
        int result = (Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context,
                (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violate)))).getLogical();
        return result;
    }

    public int run(SdaiContext context, A_string param_list) throws SdaiException {
        int result = rWr1(context);
        // Only a result of 1 records the rule name; any other value is returned with param_list
        // untouched.
        if (result == 1) param_list.addUnordered("wr1");
        return result;
    }
}
