/*
 * Links a group to whatever it is assigned to: the assigned_group is kept as a stored reference,
 * and the role is computed on demand. The role has no field of its own. getRole wraps this
 * instance in a Value typed with this entity's definition and evaluates FGet_role on it within an
 * SdaiContext. The one-argument getRole finds that context through the owning model's repository
 * and session. setAll and getAll carry only the stored reference.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CDerived_attribute;
import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.CEntity;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * An abstract assignment of a group; role is derived through FGet_role.
 */
public class CGroup_assignment extends CEntity implements EGroup_assignment {
	public static final CEntity_definition definition = initEntityDefinition(CGroup_assignment.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	/**
	 * This derived attribute descriptor is what attributeRole returns, because no explicit
	 * attribute backs the role.
	 */
	protected static final CDerived_attribute d0$ = initDerivedAttribute(definition, 0);

	protected Object a0;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		// Only the group reference can point at another instance, so it is the one field checked
		// against the replaced instance.
		if (a0 == from) a0 = to;
	}

	//Attribute assigned_group
	public boolean testAssigned_group(EGroup_assignment type) throws SdaiException {
		return test_instance(a0);
	}

	public EGroup getAssigned_group(EGroup_assignment type) throws SdaiException {
		return (EGroup)get_instance(a0);
	}

	public void setAssigned_group(EGroup_assignment type, EGroup value) throws SdaiException {
		// set_instance receives the previous reference together with the new group.
		a0 = set_instance(a0, value);
	}

	public void unsetAssigned_group(EGroup_assignment type) throws SdaiException {
		a0 = unset_instance(a0);
	}

	public static EAttribute attributeAssigned_group(EGroup_assignment type) throws SdaiException {
		return a0$;
	}

	//Attribute role
	public boolean testRole(EGroup_assignment type) throws SdaiException {
		// Role is derived, so there is nothing stored to test.
		throw new SdaiException(SdaiException.FN_NAVL);
	}

	public Value getRole(EGroup_assignment type, SdaiContext context) throws SdaiException {
		// A new FGet_role is run on every call, so the role is recomputed each time and never
		// cached in this object.
		return new FGet_role().run(context, Value.alloc(definition).set(context, this));
	}

	public EObject_role getRole(EGroup_assignment type) throws SdaiException {
		// Passes null as the type and needs this instance to belong to a model for the context
		// lookup; the resulting Value is then unwrapped and cast to EObject_role.
		return (EObject_role)getRole(null, findEntityInstanceSdaiModel().getRepository().getSession().getSdaiContext()).getInstance();
	}

	public static EAttribute attributeRole(EGroup_assignment type) throws SdaiException {
		return d0$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			// The old reference goes through unset_instance, the same way unsetAssigned_group
			// clears it.
			a0 = unset_instance(a0);
			return;
		}
		a0 = values.entityValues[0].getInstance(0, this, a0$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setInstance(0, a0);
	}
}
