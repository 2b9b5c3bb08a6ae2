/*
 * Stores a representation context's two string attributes, an identifier and a type, with
 * test/get/set/unset accessors that route each value through the base class string helpers. Static
 * descriptors for both attributes are created against this class's entity definition and returned
 * by the static attributeX methods. setAll and getAll move both strings between the fields and
 * positions 0 and 1 of slot 0 in a ComplexEntityValue, and a null argument to setAll clears both.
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
 * The entity representation_context.
 */
public class CRepresentation_context extends CEntity implements ERepresentation_context {
	public static final CEntity_definition definition = initEntityDefinition(CRepresentation_context.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);

	protected String a0;
	protected String a1;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	/**
	 * Left empty because neither attribute refers to another entity instance, so nothing needs
	 * redirecting when an instance is replaced.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
	}

	//Attribute context_identifier
	public boolean testContext_identifier(ERepresentation_context type) throws SdaiException {
		return test_string(a0);
	}

	public String getContext_identifier(ERepresentation_context type) throws SdaiException {
		return get_string(a0);
	}

	public void setContext_identifier(ERepresentation_context type, String value) throws SdaiException {
		// The field takes set_string's return value, so whatever that helper produces is stored
		// rather than the raw argument.
		a0 = set_string(value);
	}

	public void unsetContext_identifier(ERepresentation_context type) throws SdaiException {
		a0 = unset_string();
	}

	public static EAttribute attributeContext_identifier(ERepresentation_context type) throws SdaiException {
		return a0$;
	}

	//Attribute context_type
	public boolean testContext_type(ERepresentation_context type) throws SdaiException {
		return test_string(a1);
	}

	public String getContext_type(ERepresentation_context type) throws SdaiException {
		return get_string(a1);
	}

	public void setContext_type(ERepresentation_context type, String value) throws SdaiException {
		a1 = set_string(value);
	}

	public void unsetContext_type(ERepresentation_context type) throws SdaiException {
		a1 = unset_string();
	}

	public static EAttribute attributeContext_type(ERepresentation_context type) throws SdaiException {
		return a1$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			a1 = null;
			return;
		}
		// Position 0 feeds context_identifier and position 1 feeds context_type, and getAll writes
		// them back to the same positions.
		a0 = values.entityValues[0].getString(0);
		a1 = values.entityValues[0].getString(1);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setString(0, a0);
		values.entityValues[0].setString(1, a1);
	}
}
