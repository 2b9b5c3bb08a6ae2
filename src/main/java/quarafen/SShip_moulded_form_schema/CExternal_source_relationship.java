/*
 * Links two external sources, a relating one in a2 and a related one in a3, and also carries a
 * name in a0 and a description in a1. The string attributes pass through the string helpers. The
 * two references pass through the instance helpers, which take the previous value when setting or
 * clearing. All four fields share partial value 0, in slots 0 to 3, for both setAll and getAll,
 * and changeReferences redirects each reference on its own.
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
 * The entity external_source_relationship.
 */
public class CExternal_source_relationship extends CEntity implements EExternal_source_relationship {
	public static final CEntity_definition definition = initEntityDefinition(CExternal_source_relationship.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);
	protected static final CExplicit_attribute a3$ = initExplicitAttribute(definition, 3);

	protected String a0;
	protected String a1;
	protected Object a2;
	protected Object a3;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	/**
	 * No supertype call is needed. Both references are checked, so an instance used as both the
	 * relating and the related source is replaced in both places.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		if (a2 == from) a2 = to;
		if (a3 == from) a3 = to;
	}

	//Attribute name
	public boolean testName(EExternal_source_relationship type) throws SdaiException {
		return test_string(a0);
	}

	public String getName(EExternal_source_relationship type) throws SdaiException {
		return get_string(a0);
	}

	public void setName(EExternal_source_relationship type, String value) throws SdaiException {
		// Stores the result of set_string rather than the raw argument.
		a0 = set_string(value);
	}

	public void unsetName(EExternal_source_relationship type) throws SdaiException {
		a0 = unset_string();
	}

	public static EAttribute attributeName(EExternal_source_relationship type) throws SdaiException {
		return a0$;
	}

	//Attribute description
	public boolean testDescription(EExternal_source_relationship type) throws SdaiException {
		return test_string(a1);
	}

	public String getDescription(EExternal_source_relationship type) throws SdaiException {
		return get_string(a1);
	}

	public void setDescription(EExternal_source_relationship type, String value) throws SdaiException {
		// Same string handling as the name, kept in a separate field a1.
		a1 = set_string(value);
	}

	public void unsetDescription(EExternal_source_relationship type) throws SdaiException {
		a1 = unset_string();
	}

	public static EAttribute attributeDescription(EExternal_source_relationship type) throws SdaiException {
		return a1$;
	}

	//Attribute relating_source
	public boolean testRelating_source(EExternal_source_relationship type) throws SdaiException {
		return test_instance(a2);
	}

	public EExternal_source getRelating_source(EExternal_source_relationship type) throws SdaiException {
		// The cast to EExternal_source relies on what was stored; the setter's parameter type
		// accepts only external sources.
		return (EExternal_source)get_instance(a2);
	}

	public void setRelating_source(EExternal_source_relationship type, EExternal_source value) throws SdaiException {
		// The earlier reference goes in as the first argument, so set_instance sees both the old
		// and the new value.
		a2 = set_instance(a2, value);
	}

	public void unsetRelating_source(EExternal_source_relationship type) throws SdaiException {
		a2 = unset_instance(a2);
	}

	public static EAttribute attributeRelating_source(EExternal_source_relationship type) throws SdaiException {
		return a2$;
	}

	//Attribute related_source
	public boolean testRelated_source(EExternal_source_relationship type) throws SdaiException {
		return test_instance(a3);
	}

	public EExternal_source getRelated_source(EExternal_source_relationship type) throws SdaiException {
		return (EExternal_source)get_instance(a3);
	}

	public void setRelated_source(EExternal_source_relationship type, EExternal_source value) throws SdaiException {
		// Mirrors the relating-source setter, but stores into a3.
		a3 = set_instance(a3, value);
	}

	public void unsetRelated_source(EExternal_source_relationship type) throws SdaiException {
		a3 = unset_instance(a3);
	}

	public static EAttribute attributeRelated_source(EExternal_source_relationship type) throws SdaiException {
		return a3$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		// A null value set nulls both strings directly and unsets both references through
		// unset_instance.
		if (values == null) {
			a0 = null;
			a1 = null;
			a2 = unset_instance(a2);
			a3 = unset_instance(a3);
			return;
		}
		// Slots follow the attribute order: name in 0, description in 1, relating source in 2 and
		// related source in 3.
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
