/*
 * Links a property definition, held as any EEntity in a0, to the representation it uses, held in
 * a1. It also has a derived name attribute that is computed rather than stored. The two explicit
 * references use the CEntity instance helpers, are redirected by changeReferences, and pass
 * through positions 0 and 1 of entityValues[0] in setAll and getAll. The name is produced on
 * demand by FGet_name_value from a Value wrapping this instance. The SdaiContext for that call is
 * either passed in by the caller or found through the instance's model, repository and session.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CDerived_attribute;
import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.CEntity;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.EEntity;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * The entity property_definition_representation.
 */
public class CProperty_definition_representation extends CEntity implements EProperty_definition_representation {
	public static final CEntity_definition definition = initEntityDefinition(CProperty_definition_representation.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	/**
	 * Descriptor of the derived name attribute, at index 0 among derived attributes; no field
	 * backs it, so setAll and getAll never touch it.
	 */
	protected static final CDerived_attribute d0$ = initDerivedAttribute(definition, 0);

	protected Object a0;
	protected Object a1;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		// Only the explicit references are redirected; the derived name has no stored value to
		// change.
		if (a0 == from) a0 = to;
		if (a1 == from) a1 = to;
	}

	//Attribute definition
	public boolean testDefinition(EProperty_definition_representation type) throws SdaiException {
		return test_instance(a0);
	}

	public EEntity getDefinition(EProperty_definition_representation type) throws SdaiException {
		return (EEntity)get_instance(a0);
	}

	public void setDefinition(EProperty_definition_representation type, EEntity value) throws SdaiException {
		a0 = set_instance(a0, value);
	}

	public void unsetDefinition(EProperty_definition_representation type) throws SdaiException {
		a0 = unset_instance(a0);
	}

	public static EAttribute attributeDefinition(EProperty_definition_representation type) throws SdaiException {
		return a0$;
	}

	//Attribute used_representation
	public boolean testUsed_representation(EProperty_definition_representation type) throws SdaiException {
		return test_instance(a1);
	}

	public ERepresentation getUsed_representation(EProperty_definition_representation type) throws SdaiException {
		return (ERepresentation)get_instance(a1);
	}

	public void setUsed_representation(EProperty_definition_representation type, ERepresentation value) throws SdaiException {
		a1 = set_instance(a1, value);
	}

	public void unsetUsed_representation(EProperty_definition_representation type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributeUsed_representation(EProperty_definition_representation type) throws SdaiException {
		return a1$;
	}

	//Attribute name
	public boolean testName(EProperty_definition_representation type) throws SdaiException {
		// The derived name has no test: this call always throws SdaiException with FN_NAVL, and
		// the value is read through getName instead.
		throw new SdaiException(SdaiException.FN_NAVL);
	}

	public Value getName(EProperty_definition_representation type, SdaiContext context) throws SdaiException {
		// Wraps this instance in a Value typed by the entity definition and runs FGet_name_value
		// on it in the given context; the result is recomputed on every call and not kept in a
		// field.
		return new FGet_name_value().run(context, Value.alloc(definition).set(context, this));
	}

	public String getName(EProperty_definition_representation type) throws SdaiException {
		// Passes null for the type, which the other overload does not read. The context is found
		// by walking from the instance's model to its repository and session, so this relies on
		// the instance belonging to a model. The computed Value is then turned into a String.
		return getName(null, findEntityInstanceSdaiModel().getRepository().getSession().getSdaiContext()).getString();
	}

	public static EAttribute attributeName(EProperty_definition_representation type) throws SdaiException {
		return d0$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			// Clearing releases both references through unset_instance, which is given their old
			// values.
			a0 = unset_instance(a0);
			a1 = unset_instance(a1);
			return;
		}
		// Reads positions 0 and 1 of entityValues[0], the places getAll writes.
		a0 = values.entityValues[0].getInstance(0, this, a0$);
		a1 = values.entityValues[0].getInstance(1, this, a1$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setInstance(0, a0);
		values.entityValues[0].setInstance(1, a1);
	}
}
