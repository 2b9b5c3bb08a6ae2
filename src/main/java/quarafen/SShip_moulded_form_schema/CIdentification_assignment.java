/*
 * Holds an assigned identifier string and a reference to the identification role it is given in.
 * The string goes through the string helpers. The role goes through the instance helpers, which
 * take the old value when setting or clearing. Only the role can be redirected by
 * changeReferences. setAll and getAll map the identifier and the role to positions 0 and 1 of slot
 * 0.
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
 * An abstract assignment of an identifier in a role.
 */
public class CIdentification_assignment extends CEntity implements EIdentification_assignment {
	public static final CEntity_definition definition = initEntityDefinition(CIdentification_assignment.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);

	protected String a0;
	/**
	 * Kept as Object and cast to EIdentification_role only when read, which lets changeReferences
	 * put an InverseEntity into it.
	 */
	protected Object a1;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		// The identifier is a string, not a reference, so only the role is compared.
		if (a1 == from) a1 = to;
	}

	//Attribute assigned_id
	public boolean testAssigned_id(EIdentification_assignment type) throws SdaiException {
		return test_string(a0);
	}

	public String getAssigned_id(EIdentification_assignment type) throws SdaiException {
		return get_string(a0);
	}

	public void setAssigned_id(EIdentification_assignment type, String value) throws SdaiException {
		a0 = set_string(value);
	}

	public void unsetAssigned_id(EIdentification_assignment type) throws SdaiException {
		a0 = unset_string();
	}

	public static EAttribute attributeAssigned_id(EIdentification_assignment type) throws SdaiException {
		return a0$;
	}

	//Attribute role
	public boolean testRole(EIdentification_assignment type) throws SdaiException {
		return test_instance(a1);
	}

	public EIdentification_role getRole(EIdentification_assignment type) throws SdaiException {
		return (EIdentification_role)get_instance(a1);
	}

	public void setRole(EIdentification_assignment type, EIdentification_role value) throws SdaiException {
		// The previous role is passed along with the new one, as the instance helper requires
		// both.
		a1 = set_instance(a1, value);
	}

	public void unsetRole(EIdentification_assignment type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributeRole(EIdentification_assignment type) throws SdaiException {
		return a1$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		// Clearing resets the string directly but sends the reference through unset_instance, as
		// unsetRole does.
		if (values == null) {
			a0 = null;
			a1 = unset_instance(a1);
			return;
		}
		a0 = values.entityValues[0].getString(0);
		// The instance reader takes this object and the role descriptor as well as the position,
		// unlike getString, which takes only a position.
		a1 = values.entityValues[0].getInstance(1, this, a1$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setString(0, a0);
		// Writes the same positions that setAll reads, 0 for the identifier and 1 for the role.
		values.entityValues[0].setInstance(1, a1);
	}
}
