/*
 * Ties a person-and-organization value, an approval and a role together in three reference fields,
 * each with test, get, set, unset and descriptor accessors. Only authorized_approval has a
 * concrete getter type, EApproval; person_organization and role come back as plain EEntity, so
 * callers cast them themselves. setAll reads the three references from slots 0 to 2 of
 * entityValues[0], and getAll writes them back in that order. setAll(null) unsets each one through
 * unset_instance, and changeReferences swaps any of the three fields that is identical to the
 * replaced instance.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.CEntity;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.EEntity;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity approval_person_organization.
 */
public class CApproval_person_organization extends CEntity implements EApproval_person_organization {
	public static final CEntity_definition definition = initEntityDefinition(CApproval_person_organization.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);

	/**
	 * All three fields are reference-valued, so each appears in changeReferences, setAll and
	 * getAll; a new reference field needs an entry in all three.
	 */
	protected Object a0;
	protected Object a1;
	protected Object a2;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		if (a0 == from) a0 = to;
		if (a1 == from) a1 = to;
		if (a2 == from) a2 = to;
	}

	//Attribute person_organization
	public boolean testPerson_organization(EApproval_person_organization type) throws SdaiException {
		return test_instance(a0);
	}

	public EEntity getPerson_organization(EApproval_person_organization type) throws SdaiException {
		return (EEntity)get_instance(a0);
	}

	public void setPerson_organization(EApproval_person_organization type, EEntity value) throws SdaiException {
		// The old value a0 is passed to set_instance together with the new one, and the field
		// takes whatever set_instance returns.
		a0 = set_instance(a0, value);
	}

	public void unsetPerson_organization(EApproval_person_organization type) throws SdaiException {
		a0 = unset_instance(a0);
	}

	public static EAttribute attributePerson_organization(EApproval_person_organization type) throws SdaiException {
		return a0$;
	}

	//Attribute authorized_approval
	public boolean testAuthorized_approval(EApproval_person_organization type) throws SdaiException {
		return test_instance(a1);
	}

	public EApproval getAuthorized_approval(EApproval_person_organization type) throws SdaiException {
		return (EApproval)get_instance(a1);
	}

	public void setAuthorized_approval(EApproval_person_organization type, EApproval value) throws SdaiException {
		a1 = set_instance(a1, value);
	}

	public void unsetAuthorized_approval(EApproval_person_organization type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributeAuthorized_approval(EApproval_person_organization type) throws SdaiException {
		return a1$;
	}

	//Attribute role
	public boolean testRole(EApproval_person_organization type) throws SdaiException {
		return test_instance(a2);
	}

	public EEntity getRole(EApproval_person_organization type) throws SdaiException {
		return (EEntity)get_instance(a2);
	}

	/**
	 * The setter accepts any EEntity as the role; the parameter type alone does not narrow it.
	 */
	public void setRole(EApproval_person_organization type, EEntity value) throws SdaiException {
		a2 = set_instance(a2, value);
	}

	public void unsetRole(EApproval_person_organization type) throws SdaiException {
		a2 = unset_instance(a2);
	}

	public static EAttribute attributeRole(EApproval_person_organization type) throws SdaiException {
		return a2$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = unset_instance(a0);
			a1 = unset_instance(a1);
			a2 = unset_instance(a2);
			return;
		}
		// Slot numbers follow the descriptor indices: person_organization is 0,
		// authorized_approval is 1 and role is 2.
		a0 = values.entityValues[0].getInstance(0, this, a0$);
		a1 = values.entityValues[0].getInstance(1, this, a1$);
		a2 = values.entityValues[0].getInstance(2, this, a2$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setInstance(0, a0);
		values.entityValues[0].setInstance(1, a1);
		values.entityValues[0].setInstance(2, a2);
	}
}
