/*
 * Holds a document's id, name and description strings plus a kind reference that may point at any
 * entity instance. Each of the four attributes has test, get, set and unset accessors backed by
 * fields a0 to a3, matched to dictionary attributes a0$ to a3$ by number. setAll and getAll copy
 * all four through slots 0 to 3 of entityValues[0] in field order. changeReferences touches only
 * the kind reference, since the other three attributes are strings.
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
 * The entity document.
 */
public class CDocument extends CEntity implements EDocument {
	public static final CEntity_definition definition = initEntityDefinition(CDocument.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);
	protected static final CExplicit_attribute a3$ = initExplicitAttribute(definition, 3);

	protected String a0;
	protected String a1;
	protected String a2;
	/**
	 * Kept as Object rather than EEntity so changeReferences can swap in an InverseEntity; getKind
	 * casts back to EEntity.
	 */
	protected Object a3;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		if (a3 == from) a3 = to;
	}

	//Attribute id
	public boolean testId(EDocument type) throws SdaiException {
		return test_string(a0);
	}

	public String getId(EDocument type) throws SdaiException {
		return get_string(a0);
	}

	public void setId(EDocument type, String value) throws SdaiException {
		// As with every string attribute here, what gets stored is the result of set_string, not
		// the raw argument.
		a0 = set_string(value);
	}

	public void unsetId(EDocument type) throws SdaiException {
		a0 = unset_string();
	}

	public static EAttribute attributeId(EDocument type) throws SdaiException {
		return a0$;
	}

	//Attribute name
	public boolean testName(EDocument type) throws SdaiException {
		return test_string(a1);
	}

	public String getName(EDocument type) throws SdaiException {
		return get_string(a1);
	}

	public void setName(EDocument type, String value) throws SdaiException {
		a1 = set_string(value);
	}

	public void unsetName(EDocument type) throws SdaiException {
		a1 = unset_string();
	}

	public static EAttribute attributeName(EDocument type) throws SdaiException {
		return a1$;
	}

	//Attribute description
	public boolean testDescription(EDocument type) throws SdaiException {
		return test_string(a2);
	}

	public String getDescription(EDocument type) throws SdaiException {
		return get_string(a2);
	}

	public void setDescription(EDocument type, String value) throws SdaiException {
		a2 = set_string(value);
	}

	public void unsetDescription(EDocument type) throws SdaiException {
		a2 = unset_string();
	}

	public static EAttribute attributeDescription(EDocument type) throws SdaiException {
		return a2$;
	}

	//Attribute kind
	public boolean testKind(EDocument type) throws SdaiException {
		return test_instance(a3);
	}

	public EEntity getKind(EDocument type) throws SdaiException {
		return (EEntity)get_instance(a3);
	}

	public void setKind(EDocument type, EEntity value) throws SdaiException {
		// set_instance receives the previous reference along with the new one, and its result
		// becomes the field.
		a3 = set_instance(a3, value);
	}

	public void unsetKind(EDocument type) throws SdaiException {
		a3 = unset_instance(a3);
	}

	public static EAttribute attributeKind(EDocument type) throws SdaiException {
		return a3$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		// On a null argument the three strings are dropped directly, while the reference is
		// cleared through unset_instance with its old value.
		if (values == null) {
			a0 = null;
			a1 = null;
			a2 = null;
			a3 = unset_instance(a3);
			return;
		}
		// Slots 0, 1 and 2 are strings and slot 3 is the instance, matching the getAll writes
		// below; reordering either method alone would swap id, name and description on a round
		// trip.
		a0 = values.entityValues[0].getString(0);
		a1 = values.entityValues[0].getString(1);
		a2 = values.entityValues[0].getString(2);
		a3 = values.entityValues[0].getInstance(3, this, a3$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setString(0, a0);
		values.entityValues[0].setString(1, a1);
		values.entityValues[0].setString(2, a2);
		values.entityValues[0].setInstance(3, a3);
	}
}
