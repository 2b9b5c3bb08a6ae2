/*
 * Holds an approval assignment: one stored reference a0 to the assigned approval, plus a derived
 * role that has no field and is computed on demand by the FGet_role function. The stored attribute
 * has test, get, set, unset and usedin accessors and is copied to and from slot 0 of a
 * ComplexEntityValue by setAll and getAll. A where-rule method counts how many instances use this
 * assignment through ROLE_ASSOCIATION.ITEM_WITH_ROLE.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CDerived_attribute;
import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.AEntity;
import quarafen.lang.ASdaiModel;
import quarafen.lang.CEntity;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.ExpressTypes;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class CApproval_assignment
    extends CEntity
		implements EApproval_assignment {

	public static final CEntity_definition definition = initEntityDefinition(CApproval_assignment.class,SShip_moulded_form_schema.ss);


  //Attribute initialization
	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition,0);
	/**
	 * Descriptor for the derived role; it has no backing field, so setAll, getAll and
	 * changeReferences leave it out.
	 */
	protected static final CDerived_attribute d0$ = initDerivedAttribute(definition,0);


	public EEntity_definition getInstanceType()
	{
		return definition;
	}

  protected Object a0;


	protected void changeReferences(InverseEntity orig_entity, InverseEntity new_entity) throws SdaiException
	{
		// a0 is the only stored reference, so it is the only field checked against the replaced
		// instance.
		if(a0 == orig_entity) a0 = new_entity;
	}


	/**************** Start of attributes accessors ***********************/

	public static int usedinAssigned_approval(EApproval_assignment type, EApproval approval,
							       ASdaiModel domain, AEntity result) throws SdaiException
	{
		return ((CEntity) approval).makeUsedin(definition,a0$,domain,result);
	}

	public boolean testAssigned_approval(EApproval_assignment type) throws SdaiException
	{
		return test_instance(a0);
	}

	public EApproval getAssigned_approval(EApproval_assignment type) throws SdaiException
	{
		return (EApproval) get_instance(a0);
	}

	public void setAssigned_approval(EApproval_assignment type, EApproval approval) throws SdaiException
	{
		a0 = set_instance(a0,approval);
	}

	public void unsetAssigned_approval(EApproval_assignment type) throws SdaiException
	{
		a0 = unset_instance(a0);
	}

	public static EAttribute attributeAssigned_approval(EApproval_assignment type) throws SdaiException
	{
		return a0$;
	}

	public boolean testRole(EApproval_assignment type) throws SdaiException
	{
	  // A derived value has no set or unset state to test, so this always throws with FN_NAVL
	  // instead of returning a boolean.
	  throw new SdaiException(SdaiException.FN_NAVL);
	}

	public Value getRole(EApproval_assignment type, SdaiContext currentContext) throws SdaiException
	{
	  // Wraps this instance in a Value typed by definition and hands it to FGet_role, which yields
	  // the role as a Value in the given context.
	  return new FGet_role().run(currentContext,Value.alloc(definition).set(currentContext,this));
	}

	public EObject_role getRole(EApproval_assignment type) throws SdaiException
	{
	  // Takes the context from the session of the repository that owns this instance's model, so
	  // the instance must belong to a model; null is passed as type because the other overload
	  // does not read it.
	  return (EObject_role) getRole(null, findEntityInstanceSdaiModel().getRepository().getSession().getSdaiContext()).getInstance();
	}

	public static EAttribute attributeRole(EApproval_assignment type) throws SdaiException
	{
		return d0$;
	}

	/**************** Start of implementation of super type ****************/

	protected void setAll(ComplexEntityValue cev) throws SdaiException
	{
		if(cev == null)
		{
			a0 = unset_instance(a0);
			return;
		}
		// The assigned approval is read from position 0 of slot 0, the position getAll writes
		// back.
		a0 = cev.entityValues[0].getInstance(0,this,a0$);
	}

	protected void getAll(ComplexEntityValue cev) throws SdaiException
	{
		cev.entityValues[0].setInstance(0,a0);
	}


	/**************** Start of rules ***********************/

	public int rApproval_assignmentWr1(SdaiContext check_until) throws SdaiException
	{
		// Counts the instances that use this assignment through the attribute named by the
		// concatenated string ending in ROLE_ASSOCIATION.ITEM_WITH_ROLE, tests whether that count
		// is at most 1, and returns the logical as an int. For example, with no users the size is
		// 0 and the rule holds; with two users it fails.
		return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(check_until,
		Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.lequal(check_until,
			Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(
				Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(
				    Value.alloc(definition).set(check_until,this),
		    	Value.alloc().addOrUnionOrConcatenate(check_until,
				Value.alloc(ExpressTypes.STRING_TYPE).set(check_until,"*.","SHIP_MOULDED_FORM_SCHEMA"),
	  			Value.alloc(ExpressTypes.STRING_TYPE).set(check_until,"ROLE_ASSOCIATION.ITEM_WITH_ROLE")))
		),
		Value.alloc(ExpressTypes.INTEGER_TYPE).set(check_until,1))).getLogical();
	}

}
