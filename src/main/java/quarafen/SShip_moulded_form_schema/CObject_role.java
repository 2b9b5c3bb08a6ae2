/*
 * Stores an object_role as two plain strings, name in a0 and description in a1, with a
 * test/get/set/unset set of accessors and a static descriptor lookup for each attribute. Neither
 * field refers to another entity, so changeReferences has nothing to update. setAll fills both
 * fields from positions 0 and 1 of slot 0 of a complex value, or nulls them when given null, and
 * getAll writes them back in the same order.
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
 * The entity object_role.
 */
public class CObject_role extends CEntity implements EObject_role {
	public static final CEntity_definition definition = initEntityDefinition(CObject_role.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);

	protected String a0;
	protected String a1;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	/**
	 * Left empty: with only string attributes there is no reference that replacing an entity could
	 * affect.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
	}

	//Attribute name
	public boolean testName(EObject_role type) throws SdaiException {
		return test_string(a0);
	}

	public String getName(EObject_role type) throws SdaiException {
		return get_string(a0);
	}

	public void setName(EObject_role type, String value) throws SdaiException {
		a0 = set_string(value);
	}

	public void unsetName(EObject_role type) throws SdaiException {
		// Unset stores whatever unset_string returns, whereas setAll with a null value set assigns
		// null directly; both states are read back through test_string.
		a0 = unset_string();
	}

	public static EAttribute attributeName(EObject_role type) throws SdaiException {
		return a0$;
	}

	//Attribute description
	public boolean testDescription(EObject_role type) throws SdaiException {
		return test_string(a1);
	}

	public String getDescription(EObject_role type) throws SdaiException {
		return get_string(a1);
	}

	public void setDescription(EObject_role type, String value) throws SdaiException {
		a1 = set_string(value);
	}

	public void unsetDescription(EObject_role type) throws SdaiException {
		a1 = unset_string();
	}

	public static EAttribute attributeDescription(EObject_role type) throws SdaiException {
		return a1$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			a1 = null;
			return;
		}
		a0 = values.entityValues[0].getString(0);
		a1 = values.entityValues[0].getString(1);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setString(0, a0);
		values.entityValues[0].setString(1, a1);
	}
}
