/*
 * Stores a relationship between two product definitions. The strings id, name and description sit
 * in a0 to a2, and the relating and related product definitions are references in a3 and a4.
 * Accessors pass the fields to CEntity string or instance helpers, and the reference getters cast
 * to EProduct_definition. changeReferences redirects only a3 and a4. setAll and getAll copy all
 * five fields through positions 0 to 4 of entityValues[0], each at the position equal to its field
 * number.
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
 * The entity product_definition_relationship.
 */
public class CProduct_definition_relationship extends CEntity implements EProduct_definition_relationship {
	public static final CEntity_definition definition = initEntityDefinition(CProduct_definition_relationship.class, SShip_moulded_form_schema.ss);

	/**
	 * One explicit-attribute descriptor per field, indices 0 to 4, each returned by the matching
	 * static attribute method.
	 */
	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);
	protected static final CExplicit_attribute a3$ = initExplicitAttribute(definition, 3);
	protected static final CExplicit_attribute a4$ = initExplicitAttribute(definition, 4);

	protected String a0;
	protected String a1;
	protected String a2;
	/**
	 * Held as Object, which lets changeReferences swap in an InverseEntity; the getters cast to
	 * EProduct_definition when reading.
	 */
	protected Object a3;
	protected Object a4;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		// Identity comparison per field: if both references point to from, both are replaced, and
		// an equal but distinct object is left alone.
		if (a3 == from) a3 = to;
		if (a4 == from) a4 = to;
	}

	//Attribute id
	public boolean testId(EProduct_definition_relationship type) throws SdaiException {
		return test_string(a0);
	}

	/**
	 * The type parameter is not read in any accessor here; it only selects the overload for this
	 * entity interface.
	 */
	public String getId(EProduct_definition_relationship type) throws SdaiException {
		return get_string(a0);
	}

	public void setId(EProduct_definition_relationship type, String value) throws SdaiException {
		a0 = set_string(value);
	}

	public void unsetId(EProduct_definition_relationship type) throws SdaiException {
		a0 = unset_string();
	}

	public static EAttribute attributeId(EProduct_definition_relationship type) throws SdaiException {
		return a0$;
	}

	//Attribute name
	public boolean testName(EProduct_definition_relationship type) throws SdaiException {
		return test_string(a1);
	}

	public String getName(EProduct_definition_relationship type) throws SdaiException {
		return get_string(a1);
	}

	public void setName(EProduct_definition_relationship type, String value) throws SdaiException {
		a1 = set_string(value);
	}

	public void unsetName(EProduct_definition_relationship type) throws SdaiException {
		a1 = unset_string();
	}

	public static EAttribute attributeName(EProduct_definition_relationship type) throws SdaiException {
		return a1$;
	}

	//Attribute description
	public boolean testDescription(EProduct_definition_relationship type) throws SdaiException {
		return test_string(a2);
	}

	public String getDescription(EProduct_definition_relationship type) throws SdaiException {
		return get_string(a2);
	}

	public void setDescription(EProduct_definition_relationship type, String value) throws SdaiException {
		a2 = set_string(value);
	}

	public void unsetDescription(EProduct_definition_relationship type) throws SdaiException {
		a2 = unset_string();
	}

	public static EAttribute attributeDescription(EProduct_definition_relationship type) throws SdaiException {
		return a2$;
	}

	//Attribute relating_product_definition
	public boolean testRelating_product_definition(EProduct_definition_relationship type) throws SdaiException {
		return test_instance(a3);
	}

	public EProduct_definition getRelating_product_definition(EProduct_definition_relationship type) throws SdaiException {
		// get_instance receives the raw field, which changeReferences may have redirected, and its
		// result is cast to EProduct_definition.
		return (EProduct_definition)get_instance(a3);
	}

	public void setRelating_product_definition(EProduct_definition_relationship type, EProduct_definition value) throws SdaiException {
		// Setting the relating side leaves a4 untouched; nothing in this class stops both ends
		// from holding the same product definition.
		a3 = set_instance(a3, value);
	}

	public void unsetRelating_product_definition(EProduct_definition_relationship type) throws SdaiException {
		a3 = unset_instance(a3);
	}

	public static EAttribute attributeRelating_product_definition(EProduct_definition_relationship type) throws SdaiException {
		return a3$;
	}

	//Attribute related_product_definition
	public boolean testRelated_product_definition(EProduct_definition_relationship type) throws SdaiException {
		return test_instance(a4);
	}

	public EProduct_definition getRelated_product_definition(EProduct_definition_relationship type) throws SdaiException {
		return (EProduct_definition)get_instance(a4);
	}

	public void setRelated_product_definition(EProduct_definition_relationship type, EProduct_definition value) throws SdaiException {
		a4 = set_instance(a4, value);
	}

	public void unsetRelated_product_definition(EProduct_definition_relationship type) throws SdaiException {
		a4 = unset_instance(a4);
	}

	public static EAttribute attributeRelated_product_definition(EProduct_definition_relationship type) throws SdaiException {
		return a4$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		// A null value set clears everything: the three strings become null, and both references
		// go through unset_instance with their old values.
		if (values == null) {
			a0 = null;
			a1 = null;
			a2 = null;
			a3 = unset_instance(a3);
			a4 = unset_instance(a4);
			return;
		}
		// Position n of entityValues[0] feeds field an, for n from 0 to 4, mirroring getAll; each
		// getInstance call also receives this instance and the field's descriptor.
		a0 = values.entityValues[0].getString(0);
		a1 = values.entityValues[0].getString(1);
		a2 = values.entityValues[0].getString(2);
		a3 = values.entityValues[0].getInstance(3, this, a3$);
		a4 = values.entityValues[0].getInstance(4, this, a4$);
	}

	/**
	 * Writes the five fields back to the same positions setAll reads, so the two methods stay
	 * paired.
	 */
	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setString(0, a0);
		values.entityValues[0].setString(1, a1);
		values.entityValues[0].setString(2, a2);
		values.entityValues[0].setInstance(3, a3);
		values.entityValues[0].setInstance(4, a4);
	}
}
