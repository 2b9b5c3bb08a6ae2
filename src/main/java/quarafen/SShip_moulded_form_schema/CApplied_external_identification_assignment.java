/*
 * Runtime entity class that extends an external identification assignment with an items aggregate
 * held in a3 and binds the class to its dictionary definition at load. Typed accessors manage a3.
 * Static usedin helpers search for instances referring to a given entity through role (a1$),
 * source (a2$) or items (a3$). setAll and getAll move four values across three entity value groups
 * of a ComplexEntityValue, and both must use the same positions.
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
import quarafen.lang.SdaiException;

public class CApplied_external_identification_assignment extends CExternal_identification_assignment implements EApplied_external_identification_assignment {
	public static final CEntity_definition definition;
	
	public EEntity_definition getInstanceType() { return definition; }
	protected static final CExplicit_attribute a3$;
	protected AExternal_identification_item a3;
	
	static {		
		definition = initEntityDefinition(CApplied_external_identification_assignment.class,SShip_moulded_form_schema.ss);
		// Index 3 is read from the definition assigned on the line above, so the two assignments
		// cannot swap.
		a3$ = CEntity.initExplicitAttribute(definition, 3);
	}
    
    protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException
    {
        super.changeReferences(from, to);
		// Superclass references first, then entries of a3 equal to from are pointed at to.
		changeReferencesAggregate(a3, from, to);
    }

	//Attribute role
	public static int usedinRole(EIdentification_assignment type, EIdentification_role ref_entity, ASdaiModel modelb, AEntity refs)
		throws SdaiException {
		// The role search uses a1$ and the source search below uses a2$, both paired with this
		// class's definition.
		return ((CEntity)ref_entity).makeUsedin(definition, a1$, modelb, refs);
	}

	//Attribute source
	public static int usedinSource(EExternal_identification_assignment type, EExternal_source ref_entity, ASdaiModel modelb, AEntity refs)
		throws SdaiException {
		return ((CEntity)ref_entity).makeUsedin(definition, a2$, modelb, refs);
	}

	//Attribute items
	public static int usedinItems(EApplied_external_identification_assignment type, EEntity ref_entity, ASdaiModel modelb, AEntity refs)
		throws SdaiException {
		return ((CEntity)ref_entity).makeUsedin(definition, a3$, modelb, refs);
	}

	public boolean testItems(EApplied_external_identification_assignment type) throws SdaiException {
		return test_aggregate(a3);
	}

	public AExternal_identification_item getItems(EApplied_external_identification_assignment type) throws SdaiException {
		// Fails with code 430 when no aggregate exists, that is before createItems or after
		// unsetItems.
		if (a3 == null)
			throw new SdaiException(430);
		return a3;
	}

	public AExternal_identification_item createItems(EApplied_external_identification_assignment type) throws SdaiException {
		a3 = (AExternal_identification_item)create_aggregate_class(a3, a3$, AExternal_identification_item.class, 0);
		return a3;
	}

	public void unsetItems(EApplied_external_identification_assignment type) throws SdaiException {
		unset_aggregate(a3);
		// Dropping the reference after unset_aggregate is what testItems later reads as unset.
		a3 = null;
	}

	public static EAttribute attributeItems(EApplied_external_identification_assignment type) throws SdaiException {
		return a3$;
	}

	protected void setAll(ComplexEntityValue explicit)
		throws SdaiException {
			// For a null value, the aggregate is cleared, a2 and a1 are released through
			// unset_instance, and a0 is simply set to null.
			if (explicit == null) {
				if (a3 instanceof CAggregate) ((CAggregate)a3).unsetAll();
				a3 = null;
				a2 = unset_instance(a2);
				a0 = null;
				a1 = unset_instance(a1);
			}
			else {
				// Layout: entityValues[0] slot 0 holds a3; entityValues[1] slot 0 holds a2;
				// entityValues[2] slot 0 holds the string a0 and slot 1 holds a1.
				a3 = (AExternal_identification_item)
					explicit.entityValues[0].getInstanceAggregate(0, a3$, this);
				a2 =
					explicit.entityValues[1].getInstance(0, this,
						a2$);
				a0 =
					explicit.entityValues[2].getString(0);
				a1 =
					explicit.entityValues[2].getInstance(1, this,
						a1$);
			}
		}

	protected void getAll(ComplexEntityValue explicit)
		throws SdaiException {
			// Writes back in exactly the order setAll reads, so a getAll followed by setAll
			// restores the same four values.
			explicit.entityValues[0].setInstanceAggregate(0, a3);
			explicit.entityValues[1].setInstance(0, a2);
			explicit.entityValues[2].setString(0, a0);
			explicit.entityValues[2].setInstance(1, a1);
		}
}
