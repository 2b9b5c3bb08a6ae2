/*
 * Checks that every action whose FWhich_class result contains "envisaged version creation" has a
 * description value. init builds _e_t1_set from such actions, collects those whose description
 * does not exist, and sets _e_violate when that collection is not empty. Every candidate is
 * examined, with no early stop, and only the count decides the result. rWr1 runs init and returns
 * NOT _e_violate, and run adds "wr1" to a_string when the result is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class REnvisaged_version_creation_has_mandatory_attribute_description
{
    boolean _already_initialized = false;
    Value   _e_violate;
    Value   _e_t1_set;

    public void init( SdaiContext sdaiContext ) throws SdaiException
    {
        // Later calls return at once and rWr1 reuses the first result. If init throws, the flag is
        // not yet set and the next call does the work again.
        if( _already_initialized )
        {
            return;
        }
        _e_violate = Value.alloc( ExpressTypes.LOGICAL_TYPE );
        // This value is always overwritten at the end of init.
        _e_violate.set( sdaiContext, ( Value.alloc( ExpressTypes.BOOLEAN_TYPE ) ).setLB( sdaiContext, 1 ) );
        _e_t1_set = Value.alloc( SShip_moulded_form_schema._st_generalset_0_action );

        _e_t1_set.create();
        Value actionSet = Value.alloc( ExpressTypes.SET_GENERIC_TYPE );
        ASdaiModel domain = sdaiContext.domain;
        // All action instances in the context's domain, each tested below.
        Value actions = actionSet.setInstancesAggregate( sdaiContext, domain.getInstances( CAction.class ) );
        Value versionCreations = Value.alloc( actions ).create();
        if( actions.getActualJavaType() != Value.UNSET )
        {
            for( int i = 1; i <= actions.getMemberCount(); i++ )
            {
                Value action = actions.getByIndex( i );
                FWhich_class fwhich_class = new FWhich_class();
                Value classes = fwhich_class.run( sdaiContext, action );
                Value classNameType = Value.alloc( ExpressTypes.STRING_TYPE );
                Value className = classNameType.set( sdaiContext, "envisaged version creation" );
                // Kept only when the class list returned for this action contains the exact string
                // "envisaged version creation".
                if( (Value.alloc( ExpressTypes.LOGICAL_TYPE ) ).value_in( sdaiContext, classes, className ).getLogical() == 2 )
                {
                    versionCreations.addMember( sdaiContext, action );
                }
                else
                if( actions.getDeclaredType() instanceof EArray_type )
                {
                    // For an array source a non-matching action is unset but still added,
                    // preserving positions; other aggregates simply skip it.
                    action.unset();
                    versionCreations.addMember( sdaiContext, action );
                }
            }

        }
        else
        {
            versionCreations.unset();
        }
        // If the action aggregate was unset, _e_t1_set receives an unset value rather than an
        // empty set.
        _e_t1_set.set( sdaiContext, versionCreations );
        // version creations without a description
        Value candidates = _e_t1_set;
        Value missingDescription = Value.alloc( candidates ).create();
        if( candidates.getActualJavaType() != Value.UNSET )
        {
            for( int j = 1; j <= candidates.getMemberCount(); j++ )
            {
                Value candidate = candidates.getByIndex( j );
                Value notType = Value.alloc( ExpressTypes.LOGICAL_TYPE );
                Value existsType = Value.alloc( ExpressTypes.BOOLEAN_TYPE );
                // A candidate goes into missingDescription only when NOT of this exists test
                // reports 2.
                Value hasDescription = existsType.exists( candidate.getAttribute( "description", sdaiContext ) );
                Value lacksDescription = notType.NOT( hasDescription );
                if( lacksDescription.getLogical() == 2 )
                {
                    missingDescription.addMember( sdaiContext, candidate );
                }
                else
                if( candidates.getDeclaredType() instanceof EArray_type )
                {
                    candidate.unset();
                    missingDescription.addMember( sdaiContext, candidate );
                }
            }

        }
        else
        {
            missingDescription.unset();
        }
        Value violate = _e_violate;
        Value greaterType = Value.alloc( ExpressTypes.LOGICAL_TYPE );
        Value sizeType = Value.alloc( ExpressTypes.INTEGER_TYPE );
        Value missingCount = sizeType.sizeOf( missingDescription );
        Value zeroType = Value.alloc( ExpressTypes.INTEGER_TYPE );
        Value zero = zeroType.set( sdaiContext, 0 );
        // With 5 version creations of which 1 lacks a description, the count is 1 and 1 > 0 sets
        // the violation; with none missing, 0 > 0 sets it false.
        violate.set( sdaiContext, greaterType.greater( sdaiContext, missingCount, zero ) );
        _already_initialized = true;
    }

    public int rWr1( SdaiContext sdaiContext ) throws SdaiException
    {
        init( sdaiContext );
        // Calls init first; the returned int is the logical value of NOT _e_violate.
        return ( Value.alloc( ExpressTypes.LOGICAL_TYPE ) ).set( sdaiContext, ( Value.alloc( ExpressTypes.LOGICAL_TYPE ) ).NOT( _e_violate ) ).getLogical();
    }

    public int run( SdaiContext sdaiContext, A_string a_string ) throws SdaiException
    {
        int i = rWr1( sdaiContext );
        if( i == 1 )
        {
            // Only the result 1 records "wr1"; the int goes back to the caller unchanged.
            a_string.addUnordered( "wr1" );
        }
        return i;
    }
}
