package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.Value;

/**
 * Checks rule wr1. Among identification_assignment_relationship instances classed as "alternative
 * version relationship", the relating and related assignments must never share the same
 * assigned_id.
 */
public class RAlternative_version_relationship_has_unique_versions
{
    boolean _already_initialized = false;
    Value _e_violate; // temporary value declarations for the local variables in the rule
    Value _e_t1_set;

    public void init(quarafen.lang.SdaiContext c)
        throws quarafen.lang.SdaiException
    {
        // The result is computed once per object. Later calls reuse it even if the domain's
        // instances have changed since.
        if (_already_initialized)
            return;
        Value _i;
        _e_violate = Value.alloc(ExpressTypes.LOGICAL_TYPE); // allocate the memory for the value
        // The loop below runs only while NOT(_e_violate) is TRUE, so the flag must start out
        // false. It turns true at the first violating relationship.
        _e_violate.set(c,Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(c,1));
        _e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_identification_assignment_relationship); // create the temporary aggregate variable to hold the values calculated in the FOR statements
        _e_t1_set.create();
        {
            Value _xi_118_tmp_1 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).
            setInstancesAggregate(c,c.domain.getInstances(CIdentification_assignment_relationship.class));
            Value _zi_31_return_set_0 = Value.alloc(_xi_118_tmp_1). // create value copy
            create();
            if (_xi_118_tmp_1.getActualJavaType() != Value.UNSET) // otherwise the aggregate is unset and so is the result
                for(int _s = 1; _s <= _xi_118_tmp_1.getMemberCount(); ++_s) {
                    Value _xi_member = _xi_118_tmp_1.getByIndex(_s); // get select value as a parameter for the below function
                    // Only members whose FWhich_class result contains this string are kept. Other
                    // members are dropped, except that an array source keeps them as unset members
                    // so positions stay aligned.
                    if (Value.alloc(ExpressTypes.LOGICAL_TYPE).value_in(c,new FWhich_class().run(c,_xi_member), // check selection
                    Value.alloc(ExpressTypes.STRING_TYPE).set(c,"alternative version relationship")).getLogical() == 2) // 2 is TRUE
                        // if the selection is successful, the value is copied to the result set
                        _zi_31_return_set_0.addMember(c,_xi_member);
                    else if (_xi_118_tmp_1.getDeclaredType() instanceof quarafen.dictionary.EArray_type) {
                        _xi_member.unset(); // copy unset value
                        _zi_31_return_set_0.addMember(c,_xi_member);
                    }
                }
            else
                _zi_31_return_set_0.unset();
            _e_t1_set.set(c,_zi_31_return_set_0);
            Value _ia_lower = Value.alloc(ExpressTypes.NUMBER_TYPE).
            set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(c,1));
            // For an empty set the upper index is 0, so the loop never runs and the rule holds.
            Value _ia_upper = Value.alloc(ExpressTypes.NUMBER_TYPE).
            set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set));
            Value _ia_index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(c,1); // initialize the REPEAT INCREASING loop variable (index variables in FOR statements)
            // The loop stops at the first violation, so later members are not examined.
            while (Value.alloc(ExpressTypes.LOGICAL_TYPE). // the REPEAT INCREASING loop loops from lower bound to upper bound
            lequal(c,_ia_index,_ia_upper).getLogical() == 2
            && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violate).getLogical() == 2) {
                _i = _e_t1_set.indexing(_ia_index,null);
                // Equal ids at both ends are a violation. If the comparison is UNKNOWN, the flag
                // becomes UNKNOWN, the loop ends, and run adds no warning.
                _e_violate.set(c,Value.alloc(ExpressTypes.LOGICAL_TYPE).
                equal(c,_i.getAttribute(CIdentification_assignment_relationship.attributeRelating_identification_assignment(null),c). // EXPLICIT ATTRIBUTE
                getAttribute(CIdentification_assignment.attributeAssigned_id(null),c), // EXPLICIT ATTRIBUTE
                _i.getAttribute(CIdentification_assignment_relationship.attributeRelated_identification_assignment(null),c). // EXPLICIT ATTRIBUTE
                getAttribute(CIdentification_assignment.attributeAssigned_id(null),c))); // EXPLICIT ATTRIBUTE
                _ia_index.inc(_ia_lower);
            }
        }
        _already_initialized = true;
    }

    public int rWr1(quarafen.lang.SdaiContext c)
        throws quarafen.lang.SdaiException
    {
        init(c);
        return ((Value.alloc(ExpressTypes.LOGICAL_TYPE).
        set(c,Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violate))).getLogical());
    }

    public int run(quarafen.lang.SdaiContext c,quarafen.lang.A_string warnings)
        throws quarafen.lang.SdaiException
    {
        // Only a result of 1 (FALSE) adds "wr1" to warnings. TRUE and UNKNOWN add nothing.
        int _r = rWr1(c);
        if (_r == 1)
            warnings.addUnordered("wr1");
        return _r;
    }
}
