/*
 * Stores an organization as three strings: id in a0, name in a1 and description in a2. Each has
 * test/get/set/unset accessors that go through the base-class string helpers, plus a static method
 * returning its attribute descriptor; the descriptors are built once, by index, from the schema.
 * No field refers to another entity, so changeReferences does nothing. setAll copies positions 0
 * to 2 of slot 0 of a complex value into the fields, or nulls all three when given null, and
 * getAll writes them back at the same positions.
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
 * The entity organization.
 */
public class COrganization extends CEntity implements EOrganization {
	public static final CEntity_definition definition = initEntityDefinition(COrganization.class, SShip_moulded_form_schema.ss);

	/**
	 * Descriptor indices 0, 1 and 2 follow the field order and the positions used in setAll and
	 * getAll. Reordering one of these without the others would put values in the wrong attributes.
	 */
	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);

	protected String a0;
	protected String a1;
	protected String a2;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	/**
	 * Empty, because string fields cannot hold an entity reference.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
	}

	//Attribute id
	public boolean testId(EOrganization type) throws SdaiException {
		return test_string(a0);
	}

	public String getId(EOrganization type) throws SdaiException {
		return get_string(a0);
	}

	public void setId(EOrganization type, String value) throws SdaiException {
		a0 = set_string(value);
	}

	public void unsetId(EOrganization type) throws SdaiException {
		a0 = unset_string();
	}

	public static EAttribute attributeId(EOrganization type) throws SdaiException {
		return a0$;
	}

	//Attribute name
	public boolean testName(EOrganization type) throws SdaiException {
		return test_string(a1);
	}

	public String getName(EOrganization type) throws SdaiException {
		return get_string(a1);
	}

	public void setName(EOrganization type, String value) throws SdaiException {
		a1 = set_string(value);
	}

	public void unsetName(EOrganization type) throws SdaiException {
		a1 = unset_string();
	}

	public static EAttribute attributeName(EOrganization type) throws SdaiException {
		return a1$;
	}

	//Attribute description
	public boolean testDescription(EOrganization type) throws SdaiException {
		return test_string(a2);
	}

	public String getDescription(EOrganization type) throws SdaiException {
		return get_string(a2);
	}

	public void setDescription(EOrganization type, String value) throws SdaiException {
		a2 = set_string(value);
	}

	public void unsetDescription(EOrganization type) throws SdaiException {
		a2 = unset_string();
	}

	public static EAttribute attributeDescription(EOrganization type) throws SdaiException {
		return a2$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		// A null value set clears every field directly to null instead of calling unset_string.
		if (values == null) {
			a0 = null;
			a1 = null;
			a2 = null;
			return;
		}
		a0 = values.entityValues[0].getString(0);
		a1 = values.entityValues[0].getString(1);
		a2 = values.entityValues[0].getString(2);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setString(0, a0);
		values.entityValues[0].setString(1, a1);
		values.entityValues[0].setString(2, a2);
	}
}
