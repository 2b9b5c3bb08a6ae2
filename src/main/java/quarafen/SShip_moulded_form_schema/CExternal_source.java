/*
 * Holds an external_source's source_id string in a0 and computes its description on demand by
 * running FGet_description_value over this instance. The derived getter either takes an
 * SdaiContext or, in its one-argument form, fetches one from the owning model's repository session
 * and returns the result as a string. No description is stored, so testing it throws. Only a0
 * travels through setAll and getAll.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CDerived_attribute;
import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.CEntity;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * The entity external_source.
 */
public class CExternal_source extends CEntity implements EExternal_source {
	public static final CEntity_definition definition = initEntityDefinition(CExternal_source.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CDerived_attribute d0$ = initDerivedAttribute(definition, 0);

	protected String a0;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	/**
	 * Nothing to redirect, because the only stored attribute is a string.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
	}

	//Attribute source_id
	public boolean testSource_id(EExternal_source type) throws SdaiException {
		return test_string(a0);
	}

	public String getSource_id(EExternal_source type) throws SdaiException {
		return get_string(a0);
	}

	public void setSource_id(EExternal_source type, String value) throws SdaiException {
		a0 = set_string(value);
	}

	public void unsetSource_id(EExternal_source type) throws SdaiException {
		a0 = unset_string();
	}

	public static EAttribute attributeSource_id(EExternal_source type) throws SdaiException {
		return a0$;
	}

	//Attribute description
	public boolean testDescription(EExternal_source type) throws SdaiException {
		// Throws SdaiException FN_NAVL on every call, since the description is computed and never
		// stored.
		throw new SdaiException(SdaiException.FN_NAVL);
	}

	public Value getDescription(EExternal_source type, SdaiContext context) throws SdaiException {
		// Wraps this instance in a Value as the function's argument; the type parameter plays no
		// part in the result.
		return new FGet_description_value().run(context, Value.alloc(definition).set(context, this));
	}

	public String getDescription(EExternal_source type) throws SdaiException {
		// Passes null for the type argument to reach the context overload, then reads the
		// resulting Value as a string.
		return getDescription(null, findEntityInstanceSdaiModel().getRepository().getSession().getSdaiContext()).getString();
	}

	public static EAttribute attributeDescription(EExternal_source type) throws SdaiException {
		return d0$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			return;
		}
		a0 = values.entityValues[0].getString(0);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setString(0, a0);
	}
}
