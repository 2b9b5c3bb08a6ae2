/*
 * Represents a solution linking an action method to a versioned action request, with a description
 * and a name that are derived rather than stored. The two explicit references share one pattern:
 * inherited helpers for test, get, set and unset, identity-based rewiring in changeReferences, and
 * slots 0 and 1 of entityValues[0] in setAll and getAll. Each derived value is computed by a
 * function object run on a Value wrapping this instance. A String overload of each getter fetches
 * the context from the instance's model. Two where-rule methods each limit how many description or
 * name attributes refer to the solution.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CDerived_attribute;
import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.lang.AEntity;
import quarafen.lang.ASdaiModel;
import quarafen.lang.CEntity;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.ExpressTypes;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class CAction_request_solution extends CEntity implements EAction_request_solution {

	static final public CEntity_definition definition = initEntityDefinition(CAction_request_solution.class,SShip_moulded_form_schema.ss);
	protected static final CExplicit_attribute method$ = initExplicitAttribute(definition,0);
	protected Object method;
	protected static final CExplicit_attribute request$ = initExplicitAttribute(definition,1);
	protected Object request;
	/**
	 * Derived descriptors are numbered from 0 separately from method$ and request$, so description
	 * takes derived index 0 and name index 1; no fields back them.
	 */
	protected static final CDerived_attribute description$ = initDerivedAttribute(definition,0);
	protected static final CDerived_attribute name$ = initDerivedAttribute(definition,1);

	public quarafen.dictionary.EEntity_definition getInstanceType() {
		return definition;
	}

	/**
	 * Both fields are checked by identity and independently, so a replaced instance is swapped
	 * wherever it appears.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		if (method == from) {
			method = to;
		}
		if (request == from) {
			request = to;
		}
	}

	/**
	 * target is cast to CEntity before makeUsedin is called, so an EAction_method implementation
	 * that does not extend CEntity fails with ClassCastException.
	 */
	public static int usedinMethod(EAction_request_solution type, EAction_method target, ASdaiModel domain, AEntity owning_entities) throws SdaiException {
		return ((CEntity)target).makeUsedin(definition,method$,domain,owning_entities);
	}
	public boolean testMethod(EAction_request_solution type) throws SdaiException {
		return test_instance(method);
	}
	public EAction_method getMethod(EAction_request_solution type) throws SdaiException {
		return (EAction_method)get_instance(method);
	}
	public void setMethod(EAction_request_solution type, EAction_method value) throws SdaiException {
		method = set_instance(method, value);
	}
	public void unsetMethod(EAction_request_solution type) throws SdaiException {
		method = unset_instance(method);
	}
	public static quarafen.dictionary.EAttribute attributeMethod(EAction_request_solution type) throws SdaiException {
		return method$;
	}
	public static int usedinRequest(EAction_request_solution type, EVersioned_action_request target, ASdaiModel domain, AEntity owning_entities) throws SdaiException {
		return ((CEntity)target).makeUsedin(definition,request$,domain,owning_entities);
	}
	public boolean testRequest(EAction_request_solution type) throws SdaiException {
		return test_instance(request);
	}
	public EVersioned_action_request getRequest(EAction_request_solution type) throws SdaiException {
		return (EVersioned_action_request)get_instance(request);
	}
	public void setRequest(EAction_request_solution type, EVersioned_action_request value) throws SdaiException {
		request = set_instance(request, value);
	}
	public void unsetRequest(EAction_request_solution type) throws SdaiException {
		request = unset_instance(request);
	}
	public static quarafen.dictionary.EAttribute attributeRequest(EAction_request_solution type) throws SdaiException {
		return request$;
	}
	/**
	 * Always throws FN_NAVL because the description is derived and has no stored value to test;
	 * read it with getDescription.
	 */
	public boolean testDescription(EAction_request_solution type) throws SdaiException {
		throw new SdaiException(SdaiException.FN_NAVL);
	}
	public Value getDescription(EAction_request_solution type, SdaiContext sdaiContext) throws SdaiException {
		// Runs FGet_description_value on a Value wrapping this instance; the caller supplies the
		// context.
		return new FGet_description_value().run(sdaiContext,Value.alloc(definition).set(sdaiContext,this));
	}
	/**
	 * Passes null for the type and resolves the context through the instance's model, repository
	 * and session, then returns the computed Value as a String.
	 */
	public String getDescription(EAction_request_solution type) throws SdaiException {
		return getDescription(null,findEntityInstanceSdaiModel().getRepository().getSession().getSdaiContext()).getString();
	}
	public static quarafen.dictionary.EAttribute attributeDescription(EAction_request_solution type) throws SdaiException {
		return description$;
	}
	/**
	 * Throws FN_NAVL for the same reason as testDescription, since name is also derived.
	 */
	public boolean testName(EAction_request_solution type) throws SdaiException {
		throw new SdaiException(SdaiException.FN_NAVL);
	}
	public Value getName(EAction_request_solution type, SdaiContext sdaiContext) throws SdaiException {
		return new FGet_name_value().run(sdaiContext,Value.alloc(definition).set(sdaiContext,this));
	}
	public String getName(EAction_request_solution type) throws SdaiException {
		// Same context lookup as the String form of getDescription, but it runs FGet_name_value.
		return getName(null,findEntityInstanceSdaiModel().getRepository().getSession().getSdaiContext()).getString();
	}
	public static quarafen.dictionary.EAttribute attributeName(EAction_request_solution type) throws SdaiException {
		return name$;
	}
	/**
	 * A null complex unsets both references through unset_instance; otherwise slots 0 and 1 are
	 * read. The derived description and name take no slot because nothing stores them.
	 */
	protected void setAll(ComplexEntityValue complex) throws SdaiException {
		if(complex == null) {
			this.method = unset_instance(this.method);
			this.request = unset_instance(this.request);
		}
		else {
			this.method = complex.entityValues[0].getInstance(0,this,method$);
			this.request = complex.entityValues[0].getInstance(1,this,request$);
		}
	}
	/**
	 * Mirrors the slot order of setAll; only the two explicit references are written.
	 */
	protected void getAll(ComplexEntityValue complex) throws SdaiException {
		complex.entityValues[0].setInstance(0,this.method);
		complex.entityValues[0].setInstance(1,this.request);
	}

	/**
	 * Builds a qualified attribute name by concatenating a schema prefix with
	 * DESCRIPTION_ATTRIBUTE.DESCRIBED_ITEM and collects the referencing instances with usedIn. It
	 * then checks that the bag size is at most 1 using lequal. For example, one attached
	 * description attribute gives true and two give false; the LOGICAL result is returned as an
	 * int.
	 */
	public int rAction_request_solutionWr1(SdaiContext sdaiContext) throws SdaiException {
		return (Value.alloc(ExpressTypes.LOGICAL_TYPE).set(sdaiContext,(Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext,(Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf((Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(Value.alloc(CAction_request_solution.definition).set(sdaiContext,this),(Value.alloc().addOrUnionOrConcatenate(sdaiContext,(Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext,"*.","SHIP_MOULDED_FORM_SCHEMA")),(Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext,"DESCRIPTION_ATTRIBUTE.DESCRIBED_ITEM")))))))),(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext,1)))))).getLogical();
	}

	/**
	 * Same check as rAction_request_solutionWr1, but over NAME_ATTRIBUTE.NAMED_ITEM, so at most
	 * one name attribute may point at this solution for the rule to hold.
	 */
	public int rAction_request_solutionWr2(SdaiContext sdaiContext) throws SdaiException {
		return (Value.alloc(ExpressTypes.LOGICAL_TYPE).set(sdaiContext,(Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext,(Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf((Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(Value.alloc(CAction_request_solution.definition).set(sdaiContext,this),(Value.alloc().addOrUnionOrConcatenate(sdaiContext,(Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext,"*.","SHIP_MOULDED_FORM_SCHEMA")),(Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext,"NAME_ATTRIBUTE.NAMED_ITEM")))))))),(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext,1)))))).getLogical();
	}
}
