/*
 * Runtime entity class that adds an items aggregate, held in a1, to an effectivity assignment and
 * ties the class to its dictionary definition at load time. Items are created, tested, read and
 * unset through typed accessors. Role is computed on demand by FGet_role and has no field. setAll
 * fills a1 and a0 from a ComplexEntityValue, and getAll writes them back in the same positions.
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

public class CApplied_effectivity_assignment extends CEffectivity_assignment implements EApplied_effectivity_assignment {
	public static final CEntity_definition definition;
	
	public EEntity_definition getInstanceType() { return definition; }
	protected static final CExplicit_attribute a1$;
	protected AEffectivity_item a1;
	
	static {		
		// The definition is looked up first because the attribute descriptor at index 1 is
		// resolved against it.
		definition = initEntityDefinition(CApplied_effectivity_assignment.class,SShip_moulded_form_schema.ss);
		a1$ = CEntity.initExplicitAttribute(definition, 1);
	}
    
    protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException
    {
        // Calls the superclass first so inherited references move too, then rewrites matching
        // entries inside a1.
        super.changeReferences(from, to);
		changeReferencesAggregate(a1, from, to);
    }

	//Attribute assigned_effectivity
	public static int usedinAssigned_effectivity(EEffectivity_assignment type, EEffectivity ref_entity, ASdaiModel modelb, AEntity refs)
		throws SdaiException {
		// Delegates to makeUsedin on the referenced entity, which must be a CEntity, using this
		// definition and a0$.
		return ((CEntity)ref_entity).makeUsedin(definition, a0$, modelb, refs);
	}

	//Attribute role
	public boolean testRole(EEffectivity_assignment type) throws SdaiException {
		// No stored value exists to test, so the call always ends in FN_NAVL.
		throw new SdaiException(SdaiException.FN_NAVL);
	}

	public Value getRole(EEffectivity_assignment type, SdaiContext context) throws SdaiException {
		// The role is recomputed on each call; nothing caches it.
		return new FGet_role().run(context, Value.alloc(definition).set(context, this));
	}

	public EObject_role getRole(EEffectivity_assignment type) throws SdaiException {
		SdaiContext context = findEntityInstanceSdaiModel().getRepository().
			getSession().getSdaiContext();
		// Passes null as the type because the two-argument overload never reads it, then unwraps
		// the resulting Value into an instance.
		return (EObject_role)getRole(null, context).getInstance();
	}

	public static EAttribute attributeRole(EEffectivity_assignment type) throws SdaiException {
		return d0$;
	}

	//Attribute items
	public static int usedinItems(EApplied_effectivity_assignment type, EEntity ref_entity, ASdaiModel modelb, AEntity refs)
		throws SdaiException {
		return ((CEntity)ref_entity).makeUsedin(definition, a1$, modelb, refs);
	}

	public boolean testItems(EApplied_effectivity_assignment type) throws SdaiException {
		return test_aggregate(a1);
	}

	public AEffectivity_item getItems(EApplied_effectivity_assignment type) throws SdaiException {
		// While a1 is null, reading fails with code 430 rather than returning null.
		if (a1 == null)
			throw new SdaiException(430);
		return a1;
	}

	public AEffectivity_item createItems(EApplied_effectivity_assignment type) throws SdaiException {
		// The current a1 is handed to create_aggregate_class, and the returned aggregate replaces
		// the field.
		a1 = (AEffectivity_item)create_aggregate_class(a1, a1$, AEffectivity_item.class, 0);
		return a1;
	}

	public void unsetItems(EApplied_effectivity_assignment type) throws SdaiException {
		unset_aggregate(a1);
		a1 = null;
	}

	public static EAttribute attributeItems(EApplied_effectivity_assignment type) throws SdaiException {
		return a1$;
	}

	protected void setAll(ComplexEntityValue explicit)
		throws SdaiException {
			if (explicit == null) {
				// With a null value, the aggregate is emptied before the field is dropped, and a0
				// goes through unset_instance.
				if (a1 instanceof CAggregate) ((CAggregate)a1).unsetAll();
				a1 = null;
				a0 = unset_instance(a0);
			}
			else {
				// entityValues[0] slot 0 must stay the items aggregate and entityValues[1] slot 0
				// the a0 instance, matching getAll.
				a1 = (AEffectivity_item)
					explicit.entityValues[0].getInstanceAggregate(0, a1$, this);
				a0 =
					explicit.entityValues[1].getInstance(0, this,
						a0$);
			}
		}

	protected void getAll(ComplexEntityValue explicit)
		throws SdaiException {
			explicit.entityValues[0].setInstanceAggregate(0, a1);
			explicit.entityValues[1].setInstance(0, a0);
		}
}
