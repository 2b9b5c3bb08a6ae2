/*
 * Represents an applied organization assignment: it keeps the inherited organization and role
 * references a0 and a1 and adds an items aggregate a2 of AOrganization_item. The static usedin
 * methods search a model domain for instances that point at a given entity through one of these
 * three attributes. The items accessors follow a create, get, test and unset cycle on a2. setAll
 * and getAll copy all three attributes to and from a ComplexEntityValue, and changeReferences
 * redirects them when a referenced instance is replaced.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.AEntity;
import quarafen.lang.ASdaiModel;
import quarafen.lang.CAggregate;
import quarafen.lang.CEntity;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.EEntity;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

public class CApplied_organization_assignment
    extends COrganization_assignment
		implements EApplied_organization_assignment {

	/**
	 * Dictionary definition shared by every instance; getInstanceType returns it and the usedin
	 * queries pass it, so each lookup is tied to this entity type.
	 */
	public static final CEntity_definition definition = initEntityDefinition(CApplied_organization_assignment.class,SShip_moulded_form_schema.ss);


  //Attribute initialization
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition,2);


	public EEntity_definition getInstanceType()
	{
		return definition;
	}

  protected AOrganization_item a2;


	protected void changeReferences(InverseEntity orig_entity, InverseEntity new_entity) throws SdaiException
	{
		super.changeReferences(orig_entity,new_entity);
		// Runs after the supertype call, so the inherited references are handled first; this line
		// then passes the items aggregate so references held inside it are redirected too.
		changeReferencesAggregate(a2,orig_entity,new_entity);
	}


	/**************** Start of attributes accessors ***********************/

	public static int usedinAssigned_organization(EOrganization_assignment type, EOrganization organization,
							       ASdaiModel domain, AEntity result) throws SdaiException
	{
		return ((CEntity) organization).makeUsedin(definition,a0$,domain,result);
	}

	public static int usedinRole(EOrganization_assignment type, EOrganization_role organization_role,
							       ASdaiModel domain, AEntity result) throws SdaiException
	{
		return ((CEntity) organization_role).makeUsedin(definition,a1$,domain,result);
	}

	public static int usedinItems(EApplied_organization_assignment type, EEntity item,
							       ASdaiModel domain, AEntity result) throws SdaiException
	{
		return ((CEntity) item).makeUsedin(definition,a2$,domain,result);
	}

	public boolean testItems(EApplied_organization_assignment type) throws SdaiException
	{
		return test_aggregate(a2);
	}

	public AOrganization_item getItems(EApplied_organization_assignment type) throws SdaiException
	{
		// Items stays unset until createItems or setAll fills it, and reading it earlier throws
		// SdaiException 430 instead of returning null.
		if(a2 == null) {
			throw new SdaiException(430);
		}
		return a2;
	}

	public AOrganization_item createItems(EApplied_organization_assignment type) throws SdaiException
	{
		// Stores the new aggregate in a2 and returns that same object, so later getItems calls see
		// it.
		return a2 = (AOrganization_item) create_aggregate_class(a2,a2$,AOrganization_item.class,0);
	}

	public void unsetItems(EApplied_organization_assignment type) throws SdaiException
	{
		unset_aggregate(a2);
		// Clearing the field after unset_aggregate makes getItems throw again until createItems
		// runs.
		a2 = null;
	}

	public static EAttribute attributeItems(EApplied_organization_assignment type) throws SdaiException
	{
		return a2$;
	}

	/**************** Start of implementation of super type ****************/

	protected void setAll(ComplexEntityValue cev) throws SdaiException
	{
		if(cev == null)
		{
	    // A null value means reset: the aggregate's own unsetAll runs before a2 is dropped, and
	    // the inherited references are then cleared through unset_instance.
	    if (a2 instanceof CAggregate) {
	      ((CAggregate)a2).unsetAll();
	    }
			a2 = null;
			a0 = unset_instance(a0);
			a1 = unset_instance(a1);
			return;
		}
		// Slot 0 of the value holds this type's own attribute and slot 1 the two inherited ones;
		// getAll writes the same slots, so the two methods must stay in step.
		a2 = (AOrganization_item) cev.entityValues[0].getInstanceAggregate(0,a2$,this);
		a0 = cev.entityValues[1].getInstance(0,this,a0$);
		a1 = cev.entityValues[1].getInstance(1,this,a1$);
	}

	protected void getAll(ComplexEntityValue cev) throws SdaiException
	{
		cev.entityValues[0].setInstanceAggregate(0,a2);
		cev.entityValues[1].setInstance(0,a0);
		cev.entityValues[1].setInstance(1,a1);
	}

}
