/*
 * Ties a person_and_organization instance to a person_and_organization_role instance through two
 * references, each with test, get, set and unset accessors. changeReferences swaps either field by
 * identity. setAll and getAll store the two references at positions 0 and 1 of slot 0 of a
 * ComplexEntityValue.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.CEntity;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * An abstract assignment of a person in an organization, in a role.
 */
public class CPerson_and_organization_assignment extends CEntity implements EPerson_and_organization_assignment {
	public static final CEntity_definition definition = initEntityDefinition(CPerson_and_organization_assignment.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);

	protected Object a0;
	protected Object a1;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	/**
	 * No super call, since this class adds directly to CEntity; only a0 and a1 are redirected.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		// Identity comparison: a different instance that is merely equal is not replaced.
		if (a0 == from) a0 = to;
		if (a1 == from) a1 = to;
	}

	//Attribute assigned_person_and_organization
	public boolean testAssigned_person_and_organization(EPerson_and_organization_assignment type) throws SdaiException {
		return test_instance(a0);
	}

	public EPerson_and_organization getAssigned_person_and_organization(EPerson_and_organization_assignment type) throws SdaiException {
		// Cast to EPerson_and_organization; getRole casts its field to
		// EPerson_and_organization_role in the same way.
		return (EPerson_and_organization)get_instance(a0);
	}

	public void setAssigned_person_and_organization(EPerson_and_organization_assignment type, EPerson_and_organization value) throws SdaiException {
		// set_instance receives the old value so that it can handle the replacement, and its
		// result becomes a0.
		a0 = set_instance(a0, value);
	}

	public void unsetAssigned_person_and_organization(EPerson_and_organization_assignment type) throws SdaiException {
		a0 = unset_instance(a0);
	}

	public static EAttribute attributeAssigned_person_and_organization(EPerson_and_organization_assignment type) throws SdaiException {
		return a0$;
	}

	//Attribute role
	public boolean testRole(EPerson_and_organization_assignment type) throws SdaiException {
		return test_instance(a1);
	}

	public EPerson_and_organization_role getRole(EPerson_and_organization_assignment type) throws SdaiException {
		return (EPerson_and_organization_role)get_instance(a1);
	}

	public void setRole(EPerson_and_organization_assignment type, EPerson_and_organization_role value) throws SdaiException {
		a1 = set_instance(a1, value);
	}

	public void unsetRole(EPerson_and_organization_assignment type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributeRole(EPerson_and_organization_assignment type) throws SdaiException {
		return a1$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			// With null input both references go through unset_instance, the same path the unset
			// accessors use.
			a0 = unset_instance(a0);
			a1 = unset_instance(a1);
			return;
		}
		// Position 0 is the assigned person and organization and position 1 the role, matching the
		// writes in getAll.
		a0 = values.entityValues[0].getInstance(0, this, a0$);
		a1 = values.entityValues[0].getInstance(1, this, a1$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setInstance(0, a0);
		values.entityValues[0].setInstance(1, a1);
	}
}
