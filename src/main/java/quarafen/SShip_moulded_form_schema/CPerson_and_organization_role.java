/*
 * Holds a single string for a person_and_organization_role entity, with test, get, set and unset
 * accessors using the shared string helpers. It holds no instance references, so changeReferences
 * does nothing. setAll and getAll keep the string at position 0 of slot 0 of a ComplexEntityValue.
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
 * The entity person_and_organization_role.
 */
public class CPerson_and_organization_role extends CEntity implements EPerson_and_organization_role {
	public static final CEntity_definition definition = initEntityDefinition(CPerson_and_organization_role.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);

	protected String a0;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	/**
	 * Left empty because the only field is a string and holds no instance that a swap could reach.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
	}

	//Attribute name
	public boolean testName(EPerson_and_organization_role type) throws SdaiException {
		return test_string(a0);
	}

	public String getName(EPerson_and_organization_role type) throws SdaiException {
		// Goes through get_string, so the unset case follows that helper's rules rather than
		// returning a raw null.
		return get_string(a0);
	}

	public void setName(EPerson_and_organization_role type, String value) throws SdaiException {
		a0 = set_string(value);
	}

	public void unsetName(EPerson_and_organization_role type) throws SdaiException {
		a0 = unset_string();
	}

	public static EAttribute attributeName(EPerson_and_organization_role type) throws SdaiException {
		return a0$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			// Null input leaves the string unset.
			a0 = null;
			return;
		}
		// Reads position 0 of slot 0, the same place getAll writes to.
		a0 = values.entityValues[0].getString(0);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setString(0, a0);
	}
}
