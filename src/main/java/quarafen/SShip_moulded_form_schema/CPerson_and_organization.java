/*
 * Links one person and one organization through two instance references, each with test, get, set
 * and unset accessors. Both references are swapped by identity in changeReferences. setAll and
 * getAll map them to positions 0 and 1 of slot 0 of a ComplexEntityValue.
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
 * The entity person_and_organization.
 */
public class CPerson_and_organization extends CEntity implements EPerson_and_organization {
	public static final CEntity_definition definition = initEntityDefinition(CPerson_and_organization.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);

	protected Object a0;
	protected Object a1;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	/**
	 * No super call; the two direct references are the only ones redirected.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		// Each field is compared by identity, so only the exact instance being replaced is
		// changed.
		if (a0 == from) a0 = to;
		if (a1 == from) a1 = to;
	}

	//Attribute the_person
	public boolean testThe_person(EPerson_and_organization type) throws SdaiException {
		return test_instance(a0);
	}

	public EPerson getThe_person(EPerson_and_organization type) throws SdaiException {
		// The result is cast to EPerson, so a stored value of another type would fail here rather
		// than in the setter.
		return (EPerson)get_instance(a0);
	}

	public void setThe_person(EPerson_and_organization type, EPerson value) throws SdaiException {
		// The old reference is passed to set_instance, and its result is stored.
		a0 = set_instance(a0, value);
	}

	public void unsetThe_person(EPerson_and_organization type) throws SdaiException {
		a0 = unset_instance(a0);
	}

	public static EAttribute attributeThe_person(EPerson_and_organization type) throws SdaiException {
		return a0$;
	}

	//Attribute the_organization
	public boolean testThe_organization(EPerson_and_organization type) throws SdaiException {
		return test_instance(a1);
	}

	public EOrganization getThe_organization(EPerson_and_organization type) throws SdaiException {
		return (EOrganization)get_instance(a1);
	}

	public void setThe_organization(EPerson_and_organization type, EOrganization value) throws SdaiException {
		a1 = set_instance(a1, value);
	}

	public void unsetThe_organization(EPerson_and_organization type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributeThe_organization(EPerson_and_organization type) throws SdaiException {
		return a1$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			// The null branch unsets both references through the helper instead of nulling them
			// directly.
			a0 = unset_instance(a0);
			a1 = unset_instance(a1);
			return;
		}
		// Position 0 of slot 0 holds the person and position 1 the organization; getAll writes
		// them in the same order.
		a0 = values.entityValues[0].getInstance(0, this, a0$);
		a1 = values.entityValues[0].getInstance(1, this, a1$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setInstance(0, a0);
		values.entityValues[0].setInstance(1, a1);
	}
}
