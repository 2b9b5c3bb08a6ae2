/*
 * Checks that every document whose FWhich_class result contains "document reference with address"
 * is an item of at least one applied external identification assignment. init first filters the
 * domain's documents into _e_t1_set. It then walks that set by position, storing in _e_t2_set the
 * distinct assignments that use the current document and setting _e_violate when there are none;
 * the walk stops at the first such document. rWr1 runs init and returns NOT _e_violate, and run
 * adds "wr1" to a_string when that result is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RDocument_reference_with_address_has_at_least_one_references
{
    boolean _already_initialized = false;
    Value   _e_violate;
    Value   _e_t1_set;
    Value   _e_t2_set;

    public void init( SdaiContext sdaiContext ) throws SdaiException
    {
        // Later calls return at once and rWr1 reuses the first result. If init throws, the flag is
        // not yet set and the next call does the work again.
        if( _already_initialized )
        {
            return;
        }
        _e_violate = Value.alloc( ExpressTypes.LOGICAL_TYPE );
        _e_violate.set( sdaiContext, ( Value.alloc( ExpressTypes.BOOLEAN_TYPE ) ).setLB( sdaiContext, 1 ) );
        _e_t1_set = Value.alloc( SShip_moulded_form_schema._st_generalset_0_document );

        _e_t1_set.create();
        _e_t2_set = Value.alloc( SShip_moulded_form_schema._st_generalset_0_applied_external_identification_assignment );

        _e_t2_set.create();
        Value documentSet = Value.alloc( ExpressTypes.SET_GENERIC_TYPE );
        ASdaiModel domain = sdaiContext.domain;
        Value documents = documentSet.setInstancesAggregate( sdaiContext, domain.getInstances( CDocument.class ) );
        Value addressedDocuments = Value.alloc( documents ).create();
        if( documents.getActualJavaType() != Value.UNSET )
        {
            for( int i = 1; i <= documents.getMemberCount(); i++ )
            {
                Value document = documents.getByIndex( i );
                // A new FWhich_class is made for every document; the document is kept only if the
                // aggregate it returns contains the class string below.
                FWhich_class fwhich_class = new FWhich_class();
                Value classes = fwhich_class.run( sdaiContext, document );
                Value classNameType = Value.alloc( ExpressTypes.STRING_TYPE );
                Value className = classNameType.set( sdaiContext, "document reference with address" );
                if( (Value.alloc( ExpressTypes.LOGICAL_TYPE ) ).value_in( sdaiContext, classes, className ).getLogical() == 2 )
                {
                    addressedDocuments.addMember( sdaiContext, document );
                }
                else
                if( documents.getDeclaredType() instanceof EArray_type )
                {
                    // For an array source a non-matching document is unset and still added,
                    // keeping one entry per position; otherwise it is dropped.
                    document.unset();
                    addressedDocuments.addMember( sdaiContext, document );
                }
            }

        }
        else
        {
            addressedDocuments.unset();
        }
        _e_t1_set.set( sdaiContext, addressedDocuments );
        // upperBound is the highest index of the filtered set; with no qualifying document it is
        // 0, the loop does not run, and _e_violate keeps its starting value.
        Value upperBound = Value.alloc( ExpressTypes.NUMBER_TYPE ).set( Value.alloc( ExpressTypes.INTEGER_TYPE ).hiIndex( _e_t1_set ) );
        Value step = Value.alloc( ExpressTypes.NUMBER_TYPE ).set( Value.alloc( ExpressTypes.INTEGER_TYPE ).set( sdaiContext, 1 ) );
        Value index = Value.alloc( ExpressTypes.INTEGER_TYPE ).set( sdaiContext, 1 );
        while( (Value.alloc( ExpressTypes.LOGICAL_TYPE )).lequal( sdaiContext, index, upperBound ).getLogical() == 2
                && (Value.alloc( ExpressTypes.LOGICAL_TYPE )).NOT( _e_violate ).getLogical() == 2 )
        {
            // external identification assignments that reference the current document
            _e_t2_set.set( sdaiContext, Value.alloc( ExpressTypes.SET_GENERIC_TYPE ).bagToSet( sdaiContext,
                    Value.alloc( ExpressTypes.BAG_GENERIC_TYPE ).usedIn( _e_t1_set.indexing( index, null ),
                            Value.alloc( ExpressTypes.STRING_TYPE ).set( sdaiContext, "*.APPLIED_EXTERNAL_IDENTIFICATION_ASSIGNMENT.ITEMS", "SHIP_MOULDED_FORM_SCHEMA" ) ) ) );
            // Violation when fewer than one assignment is found: 2 assignments give 2 < 1, which
            // is false; 0 assignments make it true and end the loop.
            _e_violate.set( sdaiContext, Value.alloc( ExpressTypes.LOGICAL_TYPE ).less( sdaiContext,
                    Value.alloc( ExpressTypes.INTEGER_TYPE ).sizeOf( _e_t2_set ),
                    Value.alloc( ExpressTypes.INTEGER_TYPE ).set( sdaiContext, 1 ) ) );
            index.inc( step );
        }
        _already_initialized = true;
    }

    public int rWr1( SdaiContext sdaiContext ) throws SdaiException
    {
        init( sdaiContext );
        // The first call performs the scan; later calls reuse _e_violate.
        return ( Value.alloc( ExpressTypes.LOGICAL_TYPE ) ).set( sdaiContext, ( Value.alloc( ExpressTypes.LOGICAL_TYPE ) ).NOT( _e_violate ) ).getLogical();
    }

    public int run( SdaiContext sdaiContext, A_string a_string ) throws SdaiException
    {
        int i = rWr1( sdaiContext );
        // Only the result 1 records "wr1"; the int is returned unchanged.
        if( i == 1 )
        {
            a_string.addUnordered( "wr1" );
        }
        return i;
    }
}
