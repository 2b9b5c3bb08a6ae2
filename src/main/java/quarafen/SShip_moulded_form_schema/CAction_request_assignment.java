/*
 * Represents an assignment that points at one versioned action request, plus a derived role that
 * is computed on demand rather than stored. The explicit reference follows the usual instance
 * pattern: inherited helpers for test, get, set and unset, identity-based rewiring in
 * changeReferences, and slot 0 of entityValues[0] in setAll and getAll. The role comes from
 * running FGet_role on a Value that wraps this instance. The where-rule method checks how many
 * role associations point at the assignment.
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

public class CAction_request_assignment extends CEntity implements EAction_request_assignment {

	static final public CEntity_definition definition = initEntityDefinition(CAction_request_assignment.class,SShip_moulded_form_schema.ss);
	protected static final CExplicit_attribute assigned_action_request$ = initExplicitAttribute(definition,0);
	protected Object assigned_action_request;
	/**
	 * Derived attributes are numbered separately from explicit ones, so this index 0 does not
	 * clash with assigned_action_request$; no field backs it.
	 */
	protected static final CDerived_attribute role$ = initDerivedAttribute(definition,0);

	public quarafen.dictionary.EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		if (assigned_action_request == from) {
			assigned_action_request = to;
		}
	}

	public static int usedinAssigned_action_request(EAction_request_assignment type, EVersioned_action_request target, ASdaiModel domain, AEntity owning_entities) throws SdaiException {
		return ((CEntity)target).makeUsedin(definition,assigned_action_request$,domain,owning_entities);
	}
	public boolean testAssigned_action_request(EAction_request_assignment type) throws SdaiException {
		return test_instance(assigned_action_request);
	}
	public EVersioned_action_request getAssigned_action_request(EAction_request_assignment type) throws SdaiException {
		return (EVersioned_action_request)get_instance(assigned_action_request);
	}
	public void setAssigned_action_request(EAction_request_assignment type, EVersioned_action_request value) throws SdaiException {
		assigned_action_request = set_instance(assigned_action_request, value);
	}
	public void unsetAssigned_action_request(EAction_request_assignment type) throws SdaiException {
		assigned_action_request = unset_instance(assigned_action_request);
	}
	public static quarafen.dictionary.EAttribute attributeAssigned_action_request(EAction_request_assignment type) throws SdaiException {
		return assigned_action_request$;
	}
	/**
	 * Always throws with FN_NAVL, since a derived value has no stored state to test; callers read
	 * it through getRole instead.
	 */
	public boolean testRole(EAction_request_assignment type) throws SdaiException {
		throw new SdaiException(SdaiException.FN_NAVL);
	}
	public Value getRole(EAction_request_assignment type, SdaiContext sdaiContext) throws SdaiException {
		// Wraps this instance in a Value typed by this entity's definition and hands it to a fresh
		// FGet_role for the given context.
		return new FGet_role().run(sdaiContext,Value.alloc(definition).set(sdaiContext,this));
	}
	/**
	 * Passes null for the type and finds the context through the instance's model, repository and
	 * session, so it relies on the instance belonging to a model. The returned Value is unwrapped
	 * with getInstance and cast to EObject_role.
	 */
	public EObject_role getRole(EAction_request_assignment type) throws SdaiException {
		return (EObject_role)getRole(null,findEntityInstanceSdaiModel().getRepository().getSession().getSdaiContext()).getInstance();
	}
	public static quarafen.dictionary.EAttribute attributeRole(EAction_request_assignment type) throws SdaiException {
		return role$;
	}
	/**
	 * A null complex unsets the single reference through unset_instance; otherwise slot 0 is read.
	 * The derived role takes no slot.
	 */
	protected void setAll(ComplexEntityValue complex) throws SdaiException {
		if(complex == null) {
			this.assigned_action_request = unset_instance(this.assigned_action_request);
		}
		else {
			this.assigned_action_request = complex.entityValues[0].getInstance(0,this,assigned_action_request$);
		}
	}
	protected void getAll(ComplexEntityValue complex) throws SdaiException {
		complex.entityValues[0].setInstance(0,this.assigned_action_request);
	}

	/**
	 * Collects the instances that reference this one through the role association's item_with_role
	 * attribute with usedIn. The qualified name is built by concatenating a schema prefix with the
	 * attribute path. The bag size is then compared with 1 using lequal. For example, zero or one
	 * referencing association gives true and two give false; the result is returned as the int
	 * from getLogical.
	 */
	public int rAction_request_assignmentWr1(SdaiContext sdaiContext) throws SdaiException {
		return (Value.alloc(ExpressTypes.LOGICAL_TYPE).set(sdaiContext,(Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext,(Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf((Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(Value.alloc(CAction_request_assignment.definition).set(sdaiContext,this),(Value.alloc().addOrUnionOrConcatenate(sdaiContext,(Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext,"*.","SHIP_MOULDED_FORM_SCHEMA")),(Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext,"ROLE_ASSOCIATION.ITEM_WITH_ROLE")))))))),(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext,1)))))).getLogical();
	}
}
