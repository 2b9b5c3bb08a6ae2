/*
 * Holds the four string attributes of an action method (name, description, consequence and
 * purpose) and copies them to and from a ComplexEntityValue. Each attribute has test, get, set and
 * unset methods over one field, and a static method returning its descriptor, which is built once
 * per class from the shared definition. No field refers to another instance, so changeReferences
 * has nothing to redirect. setAll and getAll use slots 0 to 3 of entityValues[0] in field order,
 * so a new attribute needs a descriptor, a field and a slot in both methods.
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
 * The entity action_method.
 */
public class CAction_method extends CEntity implements EAction_method {
	public static final CEntity_definition definition = initEntityDefinition(CAction_method.class, SShip_moulded_form_schema.ss);

	/**
	 * Each descriptor index equals the field's number and its slot in entityValues[0]: for example
	 * a3$ has index 3, and a3 is read from and written to slot 3.
	 */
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
	 * Empty because all four fields are strings, and none of them can point at an instance that is
	 * being replaced.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
	}

	//Attribute name
	public boolean testName(EAction_method type) throws SdaiException {
		return test_string(a0);
	}

	public String getName(EAction_method type) throws SdaiException {
		return get_string(a0);
	}

	public void setName(EAction_method type, String value) throws SdaiException {
		// Writes go through set_string and unsetName goes through unset_string, while setAll(null)
		// assigns null directly; keep the three consistent if the stored form of an unset string
		// changes.
		a0 = set_string(value);
	}

	public void unsetName(EAction_method type) throws SdaiException {
		a0 = unset_string();
	}

	public static EAttribute attributeName(EAction_method type) throws SdaiException {
		return a0$;
	}

	//Attribute description
	public boolean testDescription(EAction_method type) throws SdaiException {
		return test_string(a1);
	}

	public String getDescription(EAction_method type) throws SdaiException {
		return get_string(a1);
	}

	public void setDescription(EAction_method type, String value) throws SdaiException {
		a1 = set_string(value);
	}

	public void unsetDescription(EAction_method type) throws SdaiException {
		a1 = unset_string();
	}

	public static EAttribute attributeDescription(EAction_method type) throws SdaiException {
		return a1$;
	}

	//Attribute consequence
	public boolean testConsequence(EAction_method type) throws SdaiException {
		return test_string(a2);
	}

	public String getConsequence(EAction_method type) throws SdaiException {
		return get_string(a2);
	}

	public void setConsequence(EAction_method type, String value) throws SdaiException {
		a2 = set_string(value);
	}

	public void unsetConsequence(EAction_method type) throws SdaiException {
		a2 = unset_string();
	}

	public static EAttribute attributeConsequence(EAction_method type) throws SdaiException {
		return a2$;
	}

	//Attribute purpose
	public boolean testPurpose(EAction_method type) throws SdaiException {
		return test_string(a3);
	}

	public String getPurpose(EAction_method type) throws SdaiException {
		return get_string(a3);
	}

	public void setPurpose(EAction_method type, String value) throws SdaiException {
		a3 = set_string(value);
	}

	public void unsetPurpose(EAction_method type) throws SdaiException {
		a3 = unset_string();
	}

	public static EAttribute attributePurpose(EAction_method type) throws SdaiException {
		return a3$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		// A null argument clears all four strings to null and reads no slot.
		if (values == null) {
			a0 = null;
			a1 = null;
			a2 = null;
			a3 = null;
			return;
		}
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
