/*
 * Holds a product_definition's two strings, id in a0 and description in a1, and two references
 * typed only as EEntity: formation in a2 and frame_of_reference in a3. Every accessor forwards its
 * field to a CEntity helper, string helpers for a0 and a1 and instance helpers for a2 and a3.
 * changeReferences redirects only the two references. setAll and getAll move all four fields
 * through positions 0 to 3 of entityValues[0], in field order.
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
 * The entity product_definition.
 */
public class CProduct_definition extends CEntity implements EProduct_definition {
	public static final CEntity_definition definition = initEntityDefinition(CProduct_definition.class, SShip_moulded_form_schema.ss);

	/**
	 * Descriptor indices 0 to 3 follow the field numbering, so each aN$ describes field aN and is
	 * what the matching static attribute method returns.
	 */
	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);
	protected static final CExplicit_attribute a3$ = initExplicitAttribute(definition, 3);

	protected String a0;
	protected String a1;
	/**
	 * Typed Object, which lets changeReferences store an InverseEntity here; getFormation casts
	 * the value back to EEntity.
	 */
	protected Object a2;
	protected Object a3;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	/**
	 * The two string fields are skipped because only a2 and a3 can hold entity references.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		if (a2 == from) a2 = to;
		if (a3 == from) a3 = to;
	}

	//Attribute id
	public boolean testId(EProduct_definition type) throws SdaiException {
		return test_string(a0);
	}

	/**
	 * Returns whatever get_string makes of a0; how an unset value is handled is left to that
	 * helper.
	 */
	public String getId(EProduct_definition type) throws SdaiException {
		return get_string(a0);
	}

	public void setId(EProduct_definition type, String value) throws SdaiException {
		a0 = set_string(value);
	}

	public void unsetId(EProduct_definition type) throws SdaiException {
		a0 = unset_string();
	}

	public static EAttribute attributeId(EProduct_definition type) throws SdaiException {
		return a0$;
	}

	//Attribute description
	public boolean testDescription(EProduct_definition type) throws SdaiException {
		return test_string(a1);
	}

	public String getDescription(EProduct_definition type) throws SdaiException {
		return get_string(a1);
	}

	public void setDescription(EProduct_definition type, String value) throws SdaiException {
		a1 = set_string(value);
	}

	public void unsetDescription(EProduct_definition type) throws SdaiException {
		a1 = unset_string();
	}

	public static EAttribute attributeDescription(EProduct_definition type) throws SdaiException {
		return a1$;
	}

	//Attribute formation
	public boolean testFormation(EProduct_definition type) throws SdaiException {
		return test_instance(a2);
	}

	public EEntity getFormation(EProduct_definition type) throws SdaiException {
		// Any entity type is accepted for this attribute, so callers receive only an EEntity and
		// must cast further themselves.
		return (EEntity)get_instance(a2);
	}

	public void setFormation(EProduct_definition type, EEntity value) throws SdaiException {
		// set_instance receives the old value as well as the new one, and its result becomes the
		// stored reference.
		a2 = set_instance(a2, value);
	}

	public void unsetFormation(EProduct_definition type) throws SdaiException {
		a2 = unset_instance(a2);
	}

	public static EAttribute attributeFormation(EProduct_definition type) throws SdaiException {
		return a2$;
	}

	//Attribute frame_of_reference
	public boolean testFrame_of_reference(EProduct_definition type) throws SdaiException {
		return test_instance(a3);
	}

	public EEntity getFrame_of_reference(EProduct_definition type) throws SdaiException {
		return (EEntity)get_instance(a3);
	}

	public void setFrame_of_reference(EProduct_definition type, EEntity value) throws SdaiException {
		a3 = set_instance(a3, value);
	}

	public void unsetFrame_of_reference(EProduct_definition type) throws SdaiException {
		a3 = unset_instance(a3);
	}

	public static EAttribute attributeFrame_of_reference(EProduct_definition type) throws SdaiException {
		return a3$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			// When cleared, the strings are nulled directly, while the references go through
			// unset_instance, which is given their old values.
			a0 = null;
			a1 = null;
			a2 = unset_instance(a2);
			a3 = unset_instance(a3);
			return;
		}
		// Positions 0 to 3 of entityValues[0] line up with a0 to a3, the same order in which
		// getAll writes them.
		a0 = values.entityValues[0].getString(0);
		a1 = values.entityValues[0].getString(1);
		a2 = values.entityValues[0].getInstance(2, this, a2$);
		a3 = values.entityValues[0].getInstance(3, this, a3$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setString(0, a0);
		values.entityValues[0].setString(1, a1);
		values.entityValues[0].setInstance(2, a2);
		values.entityValues[0].setInstance(3, a3);
	}
}
