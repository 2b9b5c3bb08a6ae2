/*
 * Holds a versioned action request as four string attributes (id, version, purpose and
 * description), each with test/get/set/unset accessors that pass the value through the base class
 * string helpers. Four static attribute descriptors are bound to the entity definition at indices
 * 0 to 3 and returned by the matching static attributeX methods, which ignore their type argument.
 * setAll fills the four fields from positions 0 to 3 of slot 0 of a ComplexEntityValue, or clears
 * them all when given null. getAll writes them back to the same positions.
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
 * The entity versioned_action_request.
 */
public class CVersioned_action_request extends CEntity implements EVersioned_action_request {
	/**
	 * Created once when the class loads, from this class and the schema's ss object, and returned
	 * by getInstanceType.
	 */
	public static final CEntity_definition definition = initEntityDefinition(CVersioned_action_request.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);
	protected static final CExplicit_attribute a3$ = initExplicitAttribute(definition, 3);

	protected String a0;
	protected String a1;
	protected String a2;
	protected String a3;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	/**
	 * Empty because all four attributes are strings, so there are no entity references to
	 * redirect.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
	}

	//Attribute id
	public boolean testId(EVersioned_action_request type) throws SdaiException {
		return test_string(a0);
	}

	public String getId(EVersioned_action_request type) throws SdaiException {
		return get_string(a0);
	}

	public void setId(EVersioned_action_request type, String value) throws SdaiException {
		a0 = set_string(value);
	}

	public void unsetId(EVersioned_action_request type) throws SdaiException {
		// The field takes unset_string's return value rather than a literal null, so the unset
		// state is whatever that helper produces.
		a0 = unset_string();
	}

	public static EAttribute attributeId(EVersioned_action_request type) throws SdaiException {
		return a0$;
	}

	//Attribute version
	public boolean testVersion(EVersioned_action_request type) throws SdaiException {
		return test_string(a1);
	}

	public String getVersion(EVersioned_action_request type) throws SdaiException {
		return get_string(a1);
	}

	public void setVersion(EVersioned_action_request type, String value) throws SdaiException {
		a1 = set_string(value);
	}

	public void unsetVersion(EVersioned_action_request type) throws SdaiException {
		a1 = unset_string();
	}

	public static EAttribute attributeVersion(EVersioned_action_request type) throws SdaiException {
		return a1$;
	}

	//Attribute purpose
	public boolean testPurpose(EVersioned_action_request type) throws SdaiException {
		return test_string(a2);
	}

	public String getPurpose(EVersioned_action_request type) throws SdaiException {
		return get_string(a2);
	}

	public void setPurpose(EVersioned_action_request type, String value) throws SdaiException {
		a2 = set_string(value);
	}

	public void unsetPurpose(EVersioned_action_request type) throws SdaiException {
		a2 = unset_string();
	}

	public static EAttribute attributePurpose(EVersioned_action_request type) throws SdaiException {
		return a2$;
	}

	//Attribute description
	public boolean testDescription(EVersioned_action_request type) throws SdaiException {
		return test_string(a3);
	}

	public String getDescription(EVersioned_action_request type) throws SdaiException {
		return get_string(a3);
	}

	public void setDescription(EVersioned_action_request type, String value) throws SdaiException {
		a3 = set_string(value);
	}

	public void unsetDescription(EVersioned_action_request type) throws SdaiException {
		a3 = unset_string();
	}

	public static EAttribute attributeDescription(EVersioned_action_request type) throws SdaiException {
		return a3$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		// A null value set resets all four strings to null directly, without the unset_string
		// helper that the unset methods use.
		if (values == null) {
			a0 = null;
			a1 = null;
			a2 = null;
			a3 = null;
			return;
		}
		// Field index and position agree, from a0 at 0 through a3 at 3, in the same order getAll
		// writes. A round trip therefore keeps each string in its own attribute.
		a0 = values.entityValues[0].getString(0);
		a1 = values.entityValues[0].getString(1);
		a2 = values.entityValues[0].getString(2);
		a3 = values.entityValues[0].getString(3);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setString(0, a0);
		values.entityValues[0].setString(1, a1);
		values.entityValues[0].setString(2, a2);
		values.entityValues[0].setString(3, a3);
	}
}
