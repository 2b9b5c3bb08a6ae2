/*
 * Runtime entity class that adds an items aggregate, kept in a2, to the inherited document
 * reference attributes and registers its dictionary definition when the class loads. Accessors
 * create, test, read and unset a2. setAll and getAll copy a2 and two inherited values between the
 * instance and a ComplexEntityValue. Role is not stored: each read evaluates FGet_role over this
 * instance. Static usedin methods find instances that point at a given entity through one
 * attribute.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.AEntity;
import quarafen.lang.ASdaiModel;
import quarafen.lang.CAggregate;
import quarafen.lang.CEntity;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.EEntity;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class CApplied_document_reference extends CDocument_reference implements EApplied_document_reference {
	public static final CEntity_definition definition;
	
	public EEntity_definition getInstanceType() { return definition; }
	protected static final CExplicit_attribute a2$;
	protected ADocument_reference_item a2;
	
	static {		
		// definition must be assigned before the next line, which passes it in to fetch the
		// explicit attribute descriptor at index 2.
		definition = initEntityDefinition(CApplied_document_reference.class,SShip_moulded_form_schema.ss);
		a2$ = CEntity.initExplicitAttribute(definition, 2);
	}
    
    protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException
    {
        // Inherited references are redirected first, then every entry of the items aggregate that
        // points at from.
        super.changeReferences(from, to);
		changeReferencesAggregate(a2, from, to);
    }

	//Attribute assigned_document
	public static int usedinAssigned_document(EDocument_reference type, EDocument ref_entity, ASdaiModel modelb, AEntity refs)
		throws SdaiException {
		// ref_entity is cast to CEntity, so any other implementation fails with
		// ClassCastException; the search pairs this class's definition with a0$.
		return ((CEntity)ref_entity).makeUsedin(definition, a0$, modelb, refs);
	}

	//Attribute role
	public boolean testRole(EDocument_reference type) throws SdaiException {
		// Role is derived, so this test always throws FN_NAVL instead of answering set or unset.
		throw new SdaiException(SdaiException.FN_NAVL);
	}

	public Value getRole(EDocument_reference type, SdaiContext context) throws SdaiException {
		// Wraps this instance in a Value typed by definition and evaluates FGet_role on it in the
		// caller's context.
		return new FGet_role().run(context, Value.alloc(definition).set(context, this));
	}

	public EObject_role getRole(EDocument_reference type) throws SdaiException {
		// The context is reached through this instance's model, repository and session, so the
		// instance must belong to a model.
		SdaiContext context = findEntityInstanceSdaiModel().getRepository().
			getSession().getSdaiContext();
		return (EObject_role)getRole(null, context).getInstance();
	}

	public static EAttribute attributeRole(EDocument_reference type) throws SdaiException {
		return d0$;
	}

	//Attribute items
	public static int usedinItems(EApplied_document_reference type, EEntity ref_entity, ASdaiModel modelb, AEntity refs)
		throws SdaiException {
		return ((CEntity)ref_entity).makeUsedin(definition, a2$, modelb, refs);
	}

	public boolean testItems(EApplied_document_reference type) throws SdaiException {
		return test_aggregate(a2);
	}

	/**
	 * Code 430 is thrown until createItems has run, and again after unsetItems.
	 */
	public ADocument_reference_item getItems(EApplied_document_reference type) throws SdaiException {
		if (a2 == null)
			throw new SdaiException(430);
		return a2;
	}

	public ADocument_reference_item createItems(EApplied_document_reference type) throws SdaiException {
		a2 = (ADocument_reference_item)create_aggregate_class(a2, a2$, ADocument_reference_item.class, 0);
		return a2;
	}

	public void unsetItems(EApplied_document_reference type) throws SdaiException {
		unset_aggregate(a2);
		// Nulling the field makes testItems and getItems treat the attribute as unset.
		a2 = null;
	}

	public static EAttribute attributeItems(EApplied_document_reference type) throws SdaiException {
		return a2$;
	}

	protected void setAll(ComplexEntityValue explicit)
		throws SdaiException {
			// A null value resets everything: the aggregate is emptied through unsetAll when it is
			// a CAggregate, a0 is released with unset_instance, and the other fields become null.
			if (explicit == null) {
				if (a2 instanceof CAggregate) ((CAggregate)a2).unsetAll();
				a2 = null;
				a0 = unset_instance(a0);
				a1 = null;
			}
			else {
				// Positions must mirror getAll: entityValues[0] slot 0 holds items;
				// entityValues[1] slot 0 holds a0 and slot 1 holds the string a1.
				a2 = (ADocument_reference_item)
					explicit.entityValues[0].getInstanceAggregate(0, a2$, this);
				a0 =
					explicit.entityValues[1].getInstance(0, this,
						a0$);
				a1 =
					explicit.entityValues[1].getString(1);
			}
		}

	protected void getAll(ComplexEntityValue explicit)
		throws SdaiException {
			explicit.entityValues[0].setInstanceAggregate(0, a2);
			explicit.entityValues[1].setInstance(0, a0);
			explicit.entityValues[1].setString(1, a1);
		}
}
