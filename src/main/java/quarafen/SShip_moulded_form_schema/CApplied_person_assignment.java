/*
 * Represents an applied person assignment: on top of the inherited person reference a0 and role
 * reference a1 it keeps an items aggregate a2 of APerson_item. Static usedin methods report, for a
 * given entity and model domain, the instances that reference it through one of these attributes.
 * Items must be created with createItems before getItems succeeds, and unsetItems returns it to
 * the unset state. setAll and getAll transfer the three attributes to and from a
 * ComplexEntityValue, and changeReferences redirects them when an instance is replaced.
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
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

public class CApplied_person_assignment
    extends CPerson_assignment
		implements EApplied_person_assignment {

	/**
	 * Per-class entity definition used by getInstanceType and by the usedin lookups.
	 */
	public static final CEntity_definition definition = initEntityDefinition(CApplied_person_assignment.class,SShip_moulded_form_schema.ss);


  //Attribute initialization
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition,2);


	public EEntity_definition getInstanceType()
	{
		return definition;
	}

  protected APerson_item a2;


	protected void changeReferences(InverseEntity orig_entity, InverseEntity new_entity) throws SdaiException
	{
		super.changeReferences(orig_entity,new_entity);
		// After the supertype redirects a0 and a1, this passes the items aggregate so its stored
		// references are redirected as well.
		changeReferencesAggregate(a2,orig_entity,new_entity);
	}


	/**************** Start of attributes accessors ***********************/

	public static int usedinAssigned_person(EPerson_assignment type, EPerson person,
							       ASdaiModel domain, AEntity result) throws SdaiException
	{
		return ((CEntity) person).makeUsedin(definition,a0$,domain,result);
	}

	public static int usedinRole(EPerson_assignment type, EPerson_role person_role,
							       ASdaiModel domain, AEntity result) throws SdaiException
	{
		return ((CEntity) person_role).makeUsedin(definition,a1$,domain,result);
	}

	public static int usedinItems(EApplied_person_assignment type, EDocument document,
							       ASdaiModel domain, AEntity result) throws SdaiException
	{
		// Looks up instances that refer to the given document through items, searching only the
		// models in domain and collecting them into result.
		return ((CEntity) document).makeUsedin(definition,a2$,domain,result);
	}

	public boolean testItems(EApplied_person_assignment type) throws SdaiException
	{
		return test_aggregate(a2);
	}

	public APerson_item getItems(EApplied_person_assignment type) throws SdaiException
	{
		// Before createItems or setAll has filled a2, reading items throws SdaiException 430.
		if(a2 == null) {
			throw new SdaiException(430);
		}
		return a2;
	}

	public APerson_item createItems(EApplied_person_assignment type) throws SdaiException
	{
		// The created aggregate is assigned to a2 and returned in one step.
		return a2 = (APerson_item) create_aggregate_class(a2,a2$,APerson_item.class,0);
	}

	public void unsetItems(EApplied_person_assignment type) throws SdaiException
	{
		unset_aggregate(a2);
		// After unset_aggregate, a2 is set to null so getItems throws again.
		a2 = null;
	}

	public static EAttribute attributeItems(EApplied_person_assignment type) throws SdaiException
	{
		return a2$;
	}

	/**************** Start of implementation of super type ****************/

	protected void setAll(ComplexEntityValue cev) throws SdaiException
	{
		if(cev == null)
		{
	    // A null value resets the instance: the aggregate is unset through unsetAll, then a2, a0
	    // and a1 are all cleared.
	    if (a2 instanceof CAggregate) {
	      ((CAggregate)a2).unsetAll();
	    }
			a2 = null;
			a0 = unset_instance(a0);
			a1 = unset_instance(a1);
			return;
		}
		// Slot 0 carries the items aggregate and slot 1 the inherited person and role, matching
		// the order getAll writes.
		a2 = (APerson_item) cev.entityValues[0].getInstanceAggregate(0,a2$,this);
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
