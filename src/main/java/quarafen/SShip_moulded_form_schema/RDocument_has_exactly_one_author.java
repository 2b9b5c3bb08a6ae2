/*
 * Enforces, for each document instance in the context's domain, that exactly one author assignment
 * points at it. It counts person, person-and-organization and organization assignments whose items
 * include the document and whose role name equals "author". init does the whole check once and
 * keeps the outcome in _e_violate, while the three bag fields hold the filtered assignments of the
 * latest document examined. rWr1 runs init and returns the logical value of NOT _e_violate, and
 * run records "wr1" in the caller's string aggregate when that value is 1. The scan stops at the
 * first document that breaks the count.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RDocument_has_exactly_one_author
{
    boolean _already_initialized = false;
    /**
     * Read by rWr1 through NOT; each loop pass overwrites it with the verdict for the current
     * document, so after init it holds the verdict of the last document examined.
     */
    Value   _e_violate;
    /**
     * _e_bag_3, _e_bag_2 and _e_bag_1 hold the organization, person-and-organization and person
     * assignments of the current document; each pass first fills them with every referencing
     * assignment, then replaces that with only the "author" ones.
     */
    Value   _e_bag_3;
    Value   _e_bag_2;
    Value   _e_bag_1;

    public void init( SdaiContext sdaiContext ) throws SdaiException
    {
        // Later calls return at once, so rWr1 keeps reporting the first result even if the domain
        // changes; a new instance is needed to check again. The flag is set after the work, so if
        // init throws, the next call does the work again.
        if( _already_initialized )
        {
            return;
        }
        _e_violate = Value.alloc( ExpressTypes.LOGICAL_TYPE );
        // Starting value of _e_violate; if the domain holds no documents the loop body never runs
        // and rWr1 reports NOT of this value.
        _e_violate.set( sdaiContext, ( Value.alloc( ExpressTypes.BOOLEAN_TYPE ) ).setLB( sdaiContext, 1 ) );
        _e_bag_3 = Value.alloc( SShip_moulded_form_schema._st_generalbag_0_applied_organization_assignment );

        _e_bag_3.create();
        _e_bag_2 = Value.alloc( SShip_moulded_form_schema._st_generalbag_0_applied_person_and_organization_assignment );

        _e_bag_2.create();
        _e_bag_1 = Value.alloc( SShip_moulded_form_schema._st_generalbag_0_applied_person_assignment );

        _e_bag_1.create();
        Value countNumber = Value.alloc( ExpressTypes.NUMBER_TYPE );
        Value countInteger = Value.alloc( ExpressTypes.INTEGER_TYPE );
        Value documents = Value.alloc( ExpressTypes.SET_GENERIC_TYPE );
        ASdaiModel domain = sdaiContext.domain;
        // upperBound is the number of document instances in the domain; with 3 documents the loop
        // visits positions 1, 2 and 3 unless a violation ends it earlier.
        Value upperBound = countNumber.set( countInteger.sizeOf( documents.setInstancesAggregate( sdaiContext, domain.getInstances( CDocument.class ) ) ) );
        Value step = Value.alloc( ExpressTypes.NUMBER_TYPE ).set( Value.alloc( ExpressTypes.INTEGER_TYPE ).set( sdaiContext, 1 ) );
        Value index = Value.alloc( ExpressTypes.INTEGER_TYPE ).set( sdaiContext, 1 );
        // Both tests must report logical 2 to continue: index at or below upperBound, and NOT
        // _e_violate. The first violating document therefore ends the scan, and its verdict stays
        // in _e_violate.
        while( ( Value.alloc( ExpressTypes.LOGICAL_TYPE ) ).lequal( sdaiContext, index, upperBound ).getLogical() == 2
                && ( Value.alloc( ExpressTypes.LOGICAL_TYPE ) ).NOT( _e_violate ).getLogical() == 2 )
        {
            // person assignments referencing the current document, kept only where the role is "author"
            Value personBag = _e_bag_1;
            Value personUsers = Value.alloc( ExpressTypes.BAG_GENERIC_TYPE );
            Value personDocuments = Value.alloc( ExpressTypes.SET_GENERIC_TYPE );
            ASdaiModel personDomain = sdaiContext.domain;
            // The document set is rebuilt from the domain here and in the two blocks below and
            // then picked by position, so upperBound and all three blocks refer to the same
            // document only while the domain's instance order stays unchanged during init. usedIn
            // gathers the instances that reference that document in the role named by the
            // concatenated string.
            personBag.set( sdaiContext, personUsers.usedIn( personDocuments.setInstancesAggregate( sdaiContext, personDomain.getInstances( CDocument.class ) ).indexing( index, null ),
                    Value.alloc().addOrUnionOrConcatenate( sdaiContext,
                            Value.alloc( ExpressTypes.STRING_TYPE ).set( sdaiContext, "*.", "SHIP_MOULDED_FORM_SCHEMA" ),
                            Value.alloc( ExpressTypes.STRING_TYPE ).set( sdaiContext, "APPLIED_PERSON_ASSIGNMENT.ITEMS" ) ) ) );
            Value personAssignments = _e_bag_1;
            // Receives the assignments kept by the filter below; it replaces the unfiltered
            // contents of _e_bag_1 at the end of this block.
            Value personAuthors = Value.alloc( personAssignments ).create();
            // If the usedIn result is unset, the filtered bag is made unset too instead of empty.
            if( personAssignments.getActualJavaType() != Value.UNSET )
            {
                for( int k = 1; k <= personAssignments.getMemberCount(); k++ )
                {
                    Value assignment = personAssignments.getByIndex( k );
                    Value role = assignment.getAttribute( "role", sdaiContext );
                    Value roleName = role.getAttribute( "name", sdaiContext );
                    Value authorType = Value.alloc( ExpressTypes.STRING_TYPE );
                    Value author = authorType.set( sdaiContext, "author" );
                    // Only an exact match of the role name with "author" keeps the assignment; any
                    // other comparison result drops it, unless the source is declared as an array.
                    if( ( Value.alloc( ExpressTypes.LOGICAL_TYPE ) ).equal( sdaiContext, roleName, author ).getLogical() == 2 )
                    {
                        personAuthors.addMember( sdaiContext, assignment );
                    }
                    else
                    if( personAssignments.getDeclaredType() instanceof EArray_type )
                    {
                        // For an array source a non-matching element is unset and still added, so
                        // the result keeps one entry per source position; for any other aggregate
                        // it is skipped.
                        assignment.unset();
                        personAuthors.addMember( sdaiContext, assignment );
                    }
                }

            }
            else
            {
                personAuthors.unset();
            }
            _e_bag_1.set( sdaiContext, personAuthors );

            // person-and-organization assignments referencing the current document with role "author"
            Value personOrgBag = _e_bag_2;
            Value personOrgUsers = Value.alloc( ExpressTypes.BAG_GENERIC_TYPE );
            Value personOrgDocuments = Value.alloc( ExpressTypes.SET_GENERIC_TYPE );
            ASdaiModel personOrgDomain = sdaiContext.domain;
            personOrgBag.set( sdaiContext, personOrgUsers.usedIn( personOrgDocuments.setInstancesAggregate( sdaiContext, personOrgDomain.getInstances( CDocument.class ) ).indexing( index, null ),
                    Value.alloc().addOrUnionOrConcatenate( sdaiContext,
                            Value.alloc( ExpressTypes.STRING_TYPE ).set( sdaiContext, "*.", "SHIP_MOULDED_FORM_SCHEMA" ),
                            Value.alloc( ExpressTypes.STRING_TYPE ).set( sdaiContext, "APPLIED_PERSON_AND_ORGANIZATION_ASSIGNMENT.ITEMS" ) ) ) );
            Value personOrgAssignments = _e_bag_2;
            // Same filtering as for person assignments, applied to the person-and-organization
            // assignments now held in _e_bag_2.
            Value personOrgAuthors = Value.alloc( personOrgAssignments ).create();
            if( personOrgAssignments.getActualJavaType() != Value.UNSET )
            {
                for( int l = 1; l <= personOrgAssignments.getMemberCount(); l++ )
                {
                    Value assignment = personOrgAssignments.getByIndex( l );
                    Value role = assignment.getAttribute( "role", sdaiContext );
                    Value roleName = role.getAttribute( "name", sdaiContext );
                    Value authorType = Value.alloc( ExpressTypes.STRING_TYPE );
                    Value author = authorType.set( sdaiContext, "author" );
                    if( ( Value.alloc( ExpressTypes.LOGICAL_TYPE ) ).equal( sdaiContext, roleName, author ).getLogical() == 2 )
                    {
                        personOrgAuthors.addMember( sdaiContext, assignment );
                    }
                    else
                    if( personOrgAssignments.getDeclaredType() instanceof EArray_type )
                    {
                        assignment.unset();
                        personOrgAuthors.addMember( sdaiContext, assignment );
                    }
                }

            }
            else
            {
                personOrgAuthors.unset();
            }
            _e_bag_2.set( sdaiContext, personOrgAuthors );

            // organization assignments referencing the current document with role "author"
            Value orgBag = _e_bag_3;
            Value orgUsers = Value.alloc( ExpressTypes.BAG_GENERIC_TYPE );
            Value orgDocuments = Value.alloc( ExpressTypes.SET_GENERIC_TYPE );
            ASdaiModel orgDomain = sdaiContext.domain;
            orgBag.set( sdaiContext, orgUsers.usedIn( orgDocuments.setInstancesAggregate( sdaiContext, orgDomain.getInstances( CDocument.class ) ).indexing( index, null ),
                    Value.alloc().addOrUnionOrConcatenate( sdaiContext,
                            Value.alloc( ExpressTypes.STRING_TYPE ).set( sdaiContext, "*.", "SHIP_MOULDED_FORM_SCHEMA" ),
                            Value.alloc( ExpressTypes.STRING_TYPE ).set( sdaiContext, "APPLIED_ORGANIZATION_ASSIGNMENT.ITEMS" ) ) ) );
            Value orgAssignments = _e_bag_3;
            // Same filtering again, for the organization assignments held in _e_bag_3.
            Value orgAuthors = Value.alloc( orgAssignments ).create();
            if( orgAssignments.getActualJavaType() != Value.UNSET )
            {
                for( int i1 = 1; i1 <= orgAssignments.getMemberCount(); i1++ )
                {
                    Value assignment = orgAssignments.getByIndex( i1 );
                    Value role = assignment.getAttribute( "role", sdaiContext );
                    Value roleName = role.getAttribute( "name", sdaiContext );
                    Value authorType = Value.alloc( ExpressTypes.STRING_TYPE );
                    Value author = authorType.set( sdaiContext, "author" );
                    if( ( Value.alloc( ExpressTypes.LOGICAL_TYPE ) ).equal( sdaiContext, roleName, author ).getLogical() == 2 )
                    {
                        orgAuthors.addMember( sdaiContext, assignment );
                    }
                    else
                    if( orgAssignments.getDeclaredType() instanceof EArray_type )
                    {
                        assignment.unset();
                        orgAuthors.addMember( sdaiContext, assignment );
                    }
                }

            }
            else
            {
                orgAuthors.unset();
            }
            _e_bag_3.set( sdaiContext, orgAuthors );

            // violated unless the document has exactly one author assignment in total
            _e_violate.set( sdaiContext, ( Value.alloc( ExpressTypes.LOGICAL_TYPE ) ).NOT( ( Value.alloc( ExpressTypes.LOGICAL_TYPE ) ).equal( sdaiContext,
                    Value.alloc().addOrUnionOrConcatenate( sdaiContext,
                            Value.alloc().addOrUnionOrConcatenate( sdaiContext,
                                    ( Value.alloc( ExpressTypes.INTEGER_TYPE ) ).sizeOf( _e_bag_1 ),
                                    ( Value.alloc( ExpressTypes.INTEGER_TYPE ) ).sizeOf( _e_bag_2 ) ),
                            ( Value.alloc( ExpressTypes.INTEGER_TYPE ) ).sizeOf( _e_bag_3 ) ),
                    ( Value.alloc( ExpressTypes.INTEGER_TYPE ) ).set( sdaiContext, 1 ) ) ) );
            // Moves to the next document position; index is compared with upperBound again at the
            // loop head.
            index.inc( step );
        }
        // Reached only when the loop finishes without an exception; from here on, init returns at
        // once.
        _already_initialized = true;
    }

    public int rWr1( SdaiContext sdaiContext ) throws SdaiException
    {
        init( sdaiContext );
        // Calls init first, so the first call performs the domain scan; the returned int is the
        // logical value of NOT _e_violate.
        return ( Value.alloc( ExpressTypes.LOGICAL_TYPE ) ).set( sdaiContext, ( Value.alloc( ExpressTypes.LOGICAL_TYPE ) ).NOT( _e_violate ) ).getLogical();
    }

    public int run( SdaiContext sdaiContext, A_string a_string ) throws SdaiException
    {
        int i = rWr1( sdaiContext );
        // Only the result 1 adds the label "wr1" to a_string; the same int is returned to the
        // caller either way.
        if( i == 1 )
        {
            a_string.addUnordered( "wr1" );
        }
        return i;
    }
}
