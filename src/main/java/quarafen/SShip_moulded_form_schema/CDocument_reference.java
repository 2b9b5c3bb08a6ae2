/*
 * Holds a document reference's assigned_document link and source string, and derives its role on
 * demand. The two stored attributes follow the usual test, get, set and unset pattern over fields
 * a0 and a1, and move through slots 0 and 1 of entityValues[0]. The role has no field: it is
 * computed on each call by running FGet_role on a Value wrapping this instance, and testing it
 * always throws FN_NAVL. The one-argument getRole finds the context through the instance's model,
 * repository and session, then delegates to the two-argument form.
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
 * An abstract reference to a document; applied_document_reference adds the items.
 */
public class CDocument_reference extends CEntity implements EDocument_reference {
	public static final CEntity_definition definition = initEntityDefinition(CDocument_reference.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	/**
	 * Derived attribute 0 of the definition, the role; it has no backing field and is what
	 * attributeRole returns.
	 */
	protected static final CDerived_attribute d0$ = initDerivedAttribute(definition, 0);

	protected Object a0;
	protected String a1;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		if (a0 == from) a0 = to;
	}

	//Attribute assigned_document
	public boolean testAssigned_document(EDocument_reference type) throws SdaiException {
		return test_instance(a0);
	}

	public EDocument getAssigned_document(EDocument_reference type) throws SdaiException {
		return (EDocument)get_instance(a0);
	}

	public void setAssigned_document(EDocument_reference type, EDocument value) throws SdaiException {
		a0 = set_instance(a0, value);
	}

	public void unsetAssigned_document(EDocument_reference type) throws SdaiException {
		a0 = unset_instance(a0);
	}

	public static EAttribute attributeAssigned_document(EDocument_reference type) throws SdaiException {
		return a0$;
	}

	//Attribute source
	public boolean testSource(EDocument_reference type) throws SdaiException {
		return test_string(a1);
	}

	public String getSource(EDocument_reference type) throws SdaiException {
		return get_string(a1);
	}

	public void setSource(EDocument_reference type, String value) throws SdaiException {
		a1 = set_string(value);
	}

	public void unsetSource(EDocument_reference type) throws SdaiException {
		a1 = unset_string();
	}

	public static EAttribute attributeSource(EDocument_reference type) throws SdaiException {
		return a1$;
	}

	//Attribute role
	public boolean testRole(EDocument_reference type) throws SdaiException {
		// Role is derived, so there is nothing stored to test.
		throw new SdaiException(SdaiException.FN_NAVL);
	}

	public Value getRole(EDocument_reference type, SdaiContext context) throws SdaiException {
		// The type argument is not read. The result depends only on the supplied context and this
		// instance, and is recomputed on every call with nothing cached.
		return new FGet_role().run(context, Value.alloc(definition).set(context, this));
	}

	public EObject_role getRole(EDocument_reference type) throws SdaiException {
		// Passes null for type, which the two-argument form ignores, and casts the computed
		// Value's instance to EObject_role. It reaches the context through the model, repository
		// and session chain of this instance.
		return (EObject_role)getRole(null, findEntityInstanceSdaiModel().getRepository().getSession().getSdaiContext()).getInstance();
	}

	public static EAttribute attributeRole(EDocument_reference type) throws SdaiException {
		return d0$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = unset_instance(a0);
			a1 = null;
			return;
		}
		a0 = values.entityValues[0].getInstance(0, this, a0$);
		a1 = values.entityValues[0].getString(1);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setInstance(0, a0);
		values.entityValues[0].setString(1, a1);
	}
}
