/*
 * Represents an applied person-and-organization assignment, adding an items aggregate a2 of
 * APerson_and_organization_item to the inherited person-and-organization reference a0 and role
 * reference a1. Static usedin queries look up, within a model domain, which instances refer to a
 * given entity through each of the three attributes. The items aggregate is created on demand by
 * createItems, read by getItems and cleared by unsetItems. setAll and getAll move all three values
 * between the instance and a ComplexEntityValue, and changeReferences swaps a replaced instance in
 * both the inherited fields and the aggregate.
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

public class CApplied_person_and_organization_assignment
    extends CPerson_and_organization_assignment
		implements EApplied_person_and_organization_assignment {

	/**
	 * Built once for the class; it is the type reported by getInstanceType and the entity type
	 * passed to every makeUsedin call here.
	 */
	public static final CEntity_definition definition = initEntityDefinition(CApplied_person_and_organization_assignment.class,SShip_moulded_form_schema.ss);


  //Attribute initialization
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition,2);


	public EEntity_definition getInstanceType()
	{
		return definition;
	}

  protected APerson_and_organization_item a2;


	protected void changeReferences(InverseEntity orig_entity, InverseEntity new_entity) throws SdaiException
	{
		super.changeReferences(orig_entity,new_entity);
		// The supertype is called first for a0 and a1; this call then covers references stored
		// inside the items aggregate.
		changeReferencesAggregate(a2,orig_entity,new_entity);
	}


	/**************** Start of attributes accessors ***********************/

	public static int usedinAssigned_person_and_organization(
      EPerson_and_organization_assignment type, EPerson_and_organization person_and_organization,
							       ASdaiModel domain, AEntity result) throws SdaiException
	{
		return ((CEntity) person_and_organization).makeUsedin(definition,a0$,domain,result);
	}

	public static int usedinRole(EPerson_and_organization_assignment type,
                               EPerson_and_organization_role person_and_organization_role,
							                 ASdaiModel domain, AEntity result) throws SdaiException
	{
		return ((CEntity) person_and_organization_role).makeUsedin(definition,a1$,domain,result);
	}

	public static int usedinItems(EApplied_person_and_organization_assignment type,
                                EEntity item,
							                  ASdaiModel domain, AEntity result) throws SdaiException
	{
		// The argument is cast to CEntity before makeUsedin runs, so it must be an instance of
		// this library's entity implementation.
		return ((CEntity) item).makeUsedin(definition,a2$,domain,result);
	}

	public boolean testItems(EApplied_person_and_organization_assignment type) throws SdaiException
	{
		return test_aggregate(a2);
	}

	public APerson_and_organization_item getItems(EApplied_person_and_organization_assignment type) throws SdaiException
	{
		// An unset items aggregate is reported by throwing SdaiException 430, never by returning
		// null.
		if(a2 == null) {
			throw new SdaiException(430);
		}
		return a2;
	}

	public APerson_and_organization_item createItems(EApplied_person_and_organization_assignment type) throws SdaiException
	{
		// The returned aggregate is also kept in a2, so getItems returns it afterwards without
		// another create call.
		return a2 = (APerson_and_organization_item) create_aggregate_class(a2,a2$,APerson_and_organization_item.class,0);
	}

	public void unsetItems(EApplied_person_and_organization_assignment type) throws SdaiException
	{
		unset_aggregate(a2);
		// Nulling a2 after unset_aggregate returns the attribute to the unset state that getItems
		// rejects.
		a2 = null;
	}

	public static EAttribute attributeItems(EApplied_person_and_organization_assignment type) throws SdaiException
	{
		return a2$;
	}

	/**************** Start of implementation of super type ****************/

	protected void setAll(ComplexEntityValue cev) throws SdaiException
	{
		if(cev == null)
		{
	    // With a null value the instance is reset: the aggregate is unset through its own
	    // unsetAll, then all three fields are cleared.
	    if (a2 instanceof CAggregate) {
	      ((CAggregate)a2).unsetAll();
	    }
			a2 = null;
			a0 = unset_instance(a0);
			a1 = unset_instance(a1);
			return;
		}
		// The items aggregate comes from slot 0 and the inherited attributes from positions 0 and
		// 1 of slot 1, the same layout getAll writes back.
		a2 = (APerson_and_organization_item) cev.entityValues[0].getInstanceAggregate(0,a2$,this);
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
