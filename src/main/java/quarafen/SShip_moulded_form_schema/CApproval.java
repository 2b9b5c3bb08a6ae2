/*
 * Holds an approval with two explicit attributes: a status reference a0, kept as an Object and
 * exposed as EApproval_status, and a level string a1. Each attribute has test, get, set, unset and
 * attribute-descriptor accessors. setAll and getAll copy both values to and from slot 0 of a
 * ComplexEntityValue, and a static usedin query finds approvals that point at a given status.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.AEntity;
import quarafen.lang.ASdaiModel;
import quarafen.lang.CEntity;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

public class CApproval
    extends CEntity
		implements EApproval {

	/**
	 * Entity definition shared by all approvals; getInstanceType and usedinStatus pass it so
	 * lookups match this type.
	 */
	public static final CEntity_definition definition = initEntityDefinition(CApproval.class,SShip_moulded_form_schema.ss);


  //Attribute initialization
	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition,0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition,1);


	public EEntity_definition getInstanceType()
	{
		return definition;
	}

  protected Object a0;
  protected String a1;


	protected void changeReferences(InverseEntity orig_entity, InverseEntity new_entity) throws SdaiException
	{
		// Only the status can refer to another instance; the level is a plain string, so it is
		// left untouched.
		if(a0 == orig_entity) a0 = new_entity;
	}


	/**************** Start of attributes accessors ***********************/

	public static int usedinStatus(EApproval type, EApproval_status approval_status,
							       ASdaiModel domain, AEntity result) throws SdaiException
	{
		// Finds approvals whose status attribute points at approval_status, searching only the
		// models in domain and adding matches to result.
		return ((CEntity) approval_status).makeUsedin(definition,a0$,domain,result);
	}

	public boolean testStatus(EApproval type) throws SdaiException
	{
		return test_instance(a0);
	}

	public EApproval_status getStatus(EApproval type) throws SdaiException
	{
		return (EApproval_status) get_instance(a0);
	}

	public void setStatus(EApproval type, EApproval_status approval_status) throws SdaiException
	{
		// The old value is passed to set_instance together with the new status, and its return
		// value becomes the stored a0.
		a0 = set_instance(a0,approval_status);
	}

	public void unsetStatus(EApproval type) throws SdaiException
	{
		a0 = unset_instance(a0);
	}

	public static EAttribute attributeStatus(EApproval type) throws SdaiException
	{
		return a0$;
	}

	public boolean testLevel(EApproval type) throws SdaiException
	{
		return test_string(a1);
	}

	public String getLevel(EApproval type) throws SdaiException
	{
		return get_string(a1);
	}

	public void setLevel(EApproval type, String level) throws SdaiException
	{
		// Unlike setStatus, the old value is not passed in; set_string's result for the new string
		// replaces a1 outright.
		a1 = set_string(level);
	}

	public void unsetLevel(EApproval type) throws SdaiException
	{
		a1 = unset_string();
	}

	public static EAttribute attributeLevel(EApproval type) throws SdaiException
	{
		return a1$;
	}

	/**************** Start of implementation of super type ****************/

	protected void setAll(ComplexEntityValue cev) throws SdaiException
	{
		if(cev == null)
		{
			// On a null value both attributes are cleared: the status through unset_instance and
			// the level by setting a1 to null.
			a0 = unset_instance(a0);
			a1 = null;
			return;
		}
		// Both attributes live in slot 0, at positions 0 and 1, the same indices given to a0$ and
		// a1$ and written by getAll.
		a0 = cev.entityValues[0].getInstance(0,this,a0$);
		a1 = cev.entityValues[0].getString(1);
	}

	protected void getAll(ComplexEntityValue cev) throws SdaiException
	{
		cev.entityValues[0].setInstance(0,a0);
		cev.entityValues[0].setString(1,a1);
	}

}
