package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.Value;

/**
 * Checks rule wr1. Every approval classed as "approval event" must be the authorized_approval of
 * exactly one approval_person_organization.
 */
public class RApproval_event_with_approval_person_organization
{
    boolean _already_initialized = false;
    Value _e_violate; // temporary value declarations for the local variables in the rule
    Value _e_t1_set;
    Value _e_t2_set;

    public void init(quarafen.lang.SdaiContext c)
        throws quarafen.lang.SdaiException
    {
        // The result is computed once per object. Repeat calls return the first result even if
        // instances were added or removed.
        if (_already_initialized)
            return;
        Value _i;
        _e_violate = Value.alloc(ExpressTypes.LOGICAL_TYPE); // allocate the memory for the value
        // The flag starts false so the loop below can run. The first approval that fails sets it
        // and ends the scan.
        _e_violate.set(c,Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(c,1));
        _e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_approval); // create the temporary aggregate variable to hold the values calculated in the FOR statements
        _e_t1_set.create();
        _e_t2_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_approval_person_organization); // create the temporary aggregate variable to hold the values calculated in the FOR statements
        _e_t2_set.create();
        {
            Value _xi_123_tmp_1 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).
            setInstancesAggregate(c,c.domain.getInstances(CApproval.class));
            Value _zi_36_return_set_0 = Value.alloc(_xi_123_tmp_1). // create value copy
            create();
            if (_xi_123_tmp_1.getActualJavaType() != Value.UNSET) // otherwise the aggregate is unset and so is the result
                for(int _s = 1; _s <= _xi_123_tmp_1.getMemberCount(); ++_s) {
                    Value _xi_member = _xi_123_tmp_1.getByIndex(_s); // get select value as a parameter for the below function
                    // Approvals whose FWhich_class result lacks "approval event" are dropped from
                    // the set and never checked.
                    if (Value.alloc(ExpressTypes.LOGICAL_TYPE).value_in(c,new FWhich_class().run(c,_xi_member), // check selection
                    Value.alloc(ExpressTypes.STRING_TYPE).set(c,"approval event")).getLogical() == 2) // 2 is TRUE
                        // if the selection is successful, the value is copied to the result set
                        _zi_36_return_set_0.addMember(c,_xi_member);
                    else if (_xi_123_tmp_1.getDeclaredType() instanceof quarafen.dictionary.EArray_type) {
                        _xi_member.unset(); // copy unset value
                        _zi_36_return_set_0.addMember(c,_xi_member);
                    }
                }
            else
                _zi_36_return_set_0.unset();
            _e_t1_set.set(c,_zi_36_return_set_0);
            Value _ia_lower = Value.alloc(ExpressTypes.NUMBER_TYPE).
            set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(c,1));
            Value _ia_upper = Value.alloc(ExpressTypes.NUMBER_TYPE).
            set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set));
            Value _ia_index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(c,1); // initialize the REPEAT INCREASING loop variable (index variables in FOR statements)
            while (Value.alloc(ExpressTypes.LOGICAL_TYPE). // the REPEAT INCREASING loop loops from lower bound to upper bound
            lequal(c,_ia_index,_ia_upper).getLogical() == 2
            && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violate).getLogical() == 2) {
                _i = _e_t1_set.indexing(_ia_index,null);
                // bagToSet removes duplicates, so a single approval_person_organization referring
                // to the approval more than once counts as one. The field retains the set of the
                // last approval checked.
                _e_t2_set.set(c,Value.alloc(ExpressTypes.SET_GENERIC_TYPE).
                bagToSet(c,Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).
                usedIn(_i, // the entity instance will used as an attribute value
                Value.alloc().addOrUnionOrConcatenate(c,
                Value.alloc(ExpressTypes.STRING_TYPE).set(c,"*.APPROVAL_PERSON_ORGANIZATION.","SHIP_MOULDED_FORM_SCHEMA"),
                Value.alloc(ExpressTypes.STRING_TYPE).set(c,"AUTHORIZED_APPROVAL")))));
                // An approval with no approval_person_organization, or with two distinct ones,
                // violates the rule. Only a size of exactly 1 passes.
                _e_violate.set(c,Value.alloc(ExpressTypes.LOGICAL_TYPE).
                NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).
                equal(c,Value.alloc(ExpressTypes.INTEGER_TYPE).
                sizeOf(_e_t2_set),
                Value.alloc(ExpressTypes.INTEGER_TYPE).set(c,1))));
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
        // Only a result of 1 (FALSE) adds "wr1" to warnings. UNKNOWN is returned without a
        // warning.
        int _r = rWr1(c);
        if (_r == 1)
            warnings.addUnordered("wr1");
        return _r;
    }
}
