/*
 * Runtime entity class that adds an items aggregate in a1 to a group assignment and registers its
 * dictionary definition when loaded. The accessors create, test, read and unset a1. Role is
 * derived by running FGet_role on this instance. setAll and getAll exchange a1 and a0 with a
 * ComplexEntityValue, using mirrored positions.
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

public class CApplied_group_assignment extends CGroup_assignment implements EApplied_group_assignment {
	public static final CEntity_definition definition;
	
	public EEntity_definition getInstanceType() { return definition; }
	protected static final CExplicit_attribute a1$;
	protected AGroup_item a1;
	
	static {		
		// Assigned before the descriptor lookup because that lookup, index 1, needs the
		// definition.
		definition = initEntityDefinition(CApplied_group_assignment.class,SShip_moulded_form_schema.ss);
		a1$ = CEntity.initExplicitAttribute(definition, 1);
	}
    
    protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException
    {
        // Inherited references are replaced before those inside the items aggregate.
        super.changeReferences(from, to);
		changeReferencesAggregate(a1, from, to);
    }

	//Attribute assigned_group
	public static int usedinAssigned_group(EGroup_assignment type, EGroup ref_entity, ASdaiModel modelb, AEntity refs)
		throws SdaiException {
		// Requires ref_entity to be a CEntity; the lookup pairs this definition with a0$.
		return ((CEntity)ref_entity).makeUsedin(definition, a0$, modelb, refs);
	}

	//Attribute role
	public boolean testRole(EGroup_assignment type) throws SdaiException {
		// Always throws FN_NAVL because the role is computed rather than stored.
		throw new SdaiException(SdaiException.FN_NAVL);
	}

	public Value getRole(EGroup_assignment type, SdaiContext context) throws SdaiException {
		// Each call builds a fresh Value for this instance and evaluates FGet_role against it.
		return new FGet_role().run(context, Value.alloc(definition).set(context, this));
	}

	public EObject_role getRole(EGroup_assignment type) throws SdaiException {
		// Reaches the context through the owning model, so an instance outside any model cannot
		// resolve its role here.
		SdaiContext context = findEntityInstanceSdaiModel().getRepository().
			getSession().getSdaiContext();
		return (EObject_role)getRole(null, context).getInstance();
	}

	public static EAttribute attributeRole(EGroup_assignment type) throws SdaiException {
		return d0$;
	}

	//Attribute items
	public static int usedinItems(EApplied_group_assignment type, EEntity ref_entity, ASdaiModel modelb, AEntity refs)
		throws SdaiException {
		return ((CEntity)ref_entity).makeUsedin(definition, a1$, modelb, refs);
	}

	public boolean testItems(EApplied_group_assignment type) throws SdaiException {
		return test_aggregate(a1);
	}

	public AGroup_item getItems(EApplied_group_assignment type) throws SdaiException {
		// Code 430 signals an aggregate that was never created or has been unset.
		if (a1 == null)
			throw new SdaiException(430);
		return a1;
	}

	public AGroup_item createItems(EApplied_group_assignment type) throws SdaiException {
		// Returns the aggregate that create_aggregate_class produced, which also becomes the
		// stored a1.
		a1 = (AGroup_item)create_aggregate_class(a1, a1$, AGroup_item.class, 0);
		return a1;
	}

	public void unsetItems(EApplied_group_assignment type) throws SdaiException {
		unset_aggregate(a1);
		a1 = null;
	}

	public static EAttribute attributeItems(EApplied_group_assignment type) throws SdaiException {
		return a1$;
	}

	protected void setAll(ComplexEntityValue explicit)
		throws SdaiException {
			if (explicit == null) {
				// Null means reset: the aggregate is emptied when it is a CAggregate, then a1 is
				// nulled and a0 released.
				if (a1 instanceof CAggregate) ((CAggregate)a1).unsetAll();
				a1 = null;
				a0 = unset_instance(a0);
			}
			else {
				// Must stay in step with getAll: entityValues[0] slot 0 for items and
				// entityValues[1] slot 0 for a0.
				a1 = (AGroup_item)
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
