package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.Value;

/**
 * Checks rule wr1. Every item of an applied_identification_assignment that is the relating or
 * related end of some identification_assignment_relationship must be classed as "versionable
 * object".
 */
public class RAlternative_version_relationship_versionable_object
{
    boolean _already_initialized = false;
    Value _e_violate; // temporary value declarations for the local variables in the rule

    public void init(quarafen.lang.SdaiContext c)
        throws quarafen.lang.SdaiException
    {
        // The result is computed once per object. Later calls return it unchanged, even after the
        // domain has changed.
        if (_already_initialized)
            return;
        _e_violate = Value.alloc(ExpressTypes.LOGICAL_TYPE); // allocate the memory for the value
        // The flag starts false so that both loops can run. The first failing item sets it and
        // ends the inner and outer loops together.
        _e_violate.set(c,Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(c,1));
        // FOR each_app IN <instance aggregate applied_identification_assignment>
        Value _ia_lower = Value.alloc(ExpressTypes.NUMBER_TYPE).
        set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(c,1));
        // The bound is taken once, but the instance aggregate is fetched again at every indexing
        // below. Those positions assume the same instances in the same order throughout init.
        Value _ia_upper = Value.alloc(ExpressTypes.NUMBER_TYPE).
        set(Value.alloc(ExpressTypes.INTEGER_TYPE).
        hiIndex(Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(c,c.domain.getInstances(CApplied_identification_assignment.class))));
        Value _ia_index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(c,1); // initialize the REPEAT INCREASING loop variable (index variables in FOR statements)
        while (Value.alloc(ExpressTypes.LOGICAL_TYPE). // the REPEAT INCREASING loop loops from lower bound to upper bound
        lequal(c,_ia_index,_ia_upper).getLogical() == 2
        && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violate).getLogical() == 2) { // 2 is TRUE
            // A USEDIN size above 0 for either role means the assignment takes part in a
            // relationship. Assignments used in neither role are skipped and cannot cause a
            // violation. Each role name is the entity prefix joined with the attribute name.
            if (Value.alloc(ExpressTypes.LOGICAL_TYPE).
            OR(c,
            Value.alloc(ExpressTypes.LOGICAL_TYPE).
            greater(c,
            Value.alloc(ExpressTypes.INTEGER_TYPE).
            sizeOf(Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(
            Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(c,c.domain.getInstances(CApplied_identification_assignment.class)).indexing(_ia_index,null), // the entity instance will used as an attribute value
            Value.alloc().addOrUnionOrConcatenate(c,
            Value.alloc(ExpressTypes.STRING_TYPE).set(c,"*.IDENTIFICATION_ASSIGNMENT_RELATIONSHIP.","SHIP_MOULDED_FORM_SCHEMA"),
            Value.alloc(ExpressTypes.STRING_TYPE).set(c,"RELATING_IDENTIFICATION_ASSIGNMENT")))),  // used inverse
            Value.alloc(ExpressTypes.INTEGER_TYPE).set(c,0)),
            Value.alloc(ExpressTypes.LOGICAL_TYPE). // calculate simple or partial complex boolean
            greater(c,
            Value.alloc(ExpressTypes.INTEGER_TYPE).
            sizeOf(Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(
            Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(c,c.domain.getInstances(CApplied_identification_assignment.class)).indexing(_ia_index,null), // the entity instance will used as an attribute value
            Value.alloc().addOrUnionOrConcatenate(c,
            Value.alloc(ExpressTypes.STRING_TYPE).set(c,"*.IDENTIFICATION_ASSIGNMENT_RELATIONSHIP.","SHIP_MOULDED_FORM_SCHEMA"),
            Value.alloc(ExpressTypes.STRING_TYPE).set(c,"RELATED_IDENTIFICATION_ASSIGNMENT")))),  // used inverse
            Value.alloc(ExpressTypes.INTEGER_TYPE).
            set(c,0))).getLogical() == 2)
            {
                Value _a_items_lower = Value.alloc(ExpressTypes.NUMBER_TYPE).
                set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(c,1));
                // An assignment with no items gives an upper bound of 0 and adds nothing.
                Value _a_items_upper = Value.alloc(ExpressTypes.NUMBER_TYPE).
                set(Value.alloc(ExpressTypes.INTEGER_TYPE).
                hiIndex(Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(c,c.domain.getInstances(CApplied_identification_assignment.class)).indexing(_ia_index,null).getAttribute("items",c))); // EXPLICIT ATTRIBUTE
                Value _a_items_index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(c,1); // initialize the REPEAT INCREASING loop variable (index variables in FOR statements)
                while (Value.alloc(ExpressTypes.LOGICAL_TYPE). // the REPEAT INCREASING loop loops from lower bound to upper bound
                lequal(c,_a_items_index,_a_items_upper).getLogical() == 2
                && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violate).getLogical() == 2) {
                    // Example: an assignment has three items and only the second lacks
                    // "versionable object". The flag turns true at index 2, and the third item is
                    // never checked.
                    _e_violate.set(c,Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(
                    Value.alloc(ExpressTypes.LOGICAL_TYPE).
                    value_in(c,new FWhich_class().run(c, // the select and enumeration types are used as parameters for the below function
                    Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(c,c.domain.getInstances(CApplied_identification_assignment.class)).indexing(_ia_index,null).getAttribute("items",c). // EXPLICIT ATTRIBUTE
                    indexing(_a_items_index,null)), // EXPLICIT ATTRIBUTE
                    Value.alloc(ExpressTypes.STRING_TYPE).
                    set(c,"versionable object"))));
                    _a_items_index.inc(_a_items_lower);
                }
            }
            _ia_index.inc(_ia_lower);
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
        // Only a result of 1 (FALSE) adds "wr1" to warnings. An UNKNOWN result is returned without
        // a warning.
        int _r = rWr1(c);
        if (_r == 1)
            warnings.addUnordered("wr1");
        return _r;
    }
}
