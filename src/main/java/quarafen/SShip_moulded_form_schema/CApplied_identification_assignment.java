/*
 * Runtime entity class that gives an identification assignment an items aggregate in a2 and binds
 * the class to its dictionary definition at load. The typed accessors manage a2, and usedin
 * helpers find instances referring to a given entity by role (a1$) or items (a2$). setAll fills
 * a2, the string a0 and the instance a1 from a ComplexEntityValue, and getAll stores them back in
 * the same places.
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

public class CApplied_identification_assignment extends CIdentification_assignment implements EApplied_identification_assignment {
	public static final CEntity_definition definition;
	
	public EEntity_definition getInstanceType() { return definition; }
	protected static final CExplicit_attribute a2$;
	protected AIdentification_item a2;
	
	static {		
		// The descriptor at index 2 comes from this definition, so this assignment has to run
		// first.
		definition = initEntityDefinition(CApplied_identification_assignment.class,SShip_moulded_form_schema.ss);
		a2$ = CEntity.initExplicitAttribute(definition, 2);
	}
    
    protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException
    {
        // Superclass redirection runs first, then entries of a2 that match from are replaced.
        super.changeReferences(from, to);
		changeReferencesAggregate(a2, from, to);
    }

	//Attribute role
	public static int usedinRole(EIdentification_assignment type, EIdentification_role ref_entity, ASdaiModel modelb, AEntity refs)
		throws SdaiException {
		// Role references are searched with a1$ on the referenced CEntity; a non-CEntity argument
		// fails the cast.
		return ((CEntity)ref_entity).makeUsedin(definition, a1$, modelb, refs);
	}

	//Attribute items
	public static int usedinItems(EApplied_identification_assignment type, EEntity ref_entity, ASdaiModel modelb, AEntity refs)
		throws SdaiException {
		return ((CEntity)ref_entity).makeUsedin(definition, a2$, modelb, refs);
	}

	public boolean testItems(EApplied_identification_assignment type) throws SdaiException {
		return test_aggregate(a2);
	}

	public AIdentification_item getItems(EApplied_identification_assignment type) throws SdaiException {
		// Reading before createItems, or after unsetItems, fails with code 430.
		if (a2 == null)
			throw new SdaiException(430);
		return a2;
	}

	public AIdentification_item createItems(EApplied_identification_assignment type) throws SdaiException {
		a2 = (AIdentification_item)create_aggregate_class(a2, a2$, AIdentification_item.class, 0);
		return a2;
	}

	public void unsetItems(EApplied_identification_assignment type) throws SdaiException {
		// The aggregate is unset first, then the field is nulled so later tests report it as
		// unset.
		unset_aggregate(a2);
		a2 = null;
	}

	public static EAttribute attributeItems(EApplied_identification_assignment type) throws SdaiException {
		return a2$;
	}

	protected void setAll(ComplexEntityValue explicit)
		throws SdaiException {
			// A null value clears all three fields; only a1 goes through unset_instance, while a0
			// is just set to null.
			if (explicit == null) {
				if (a2 instanceof CAggregate) ((CAggregate)a2).unsetAll();
				a2 = null;
				a0 = null;
				a1 = unset_instance(a1);
			}
			else {
				// entityValues[0] slot 0 carries items; entityValues[1] carries the string a0 in
				// slot 0 and a1 in slot 1.
				a2 = (AIdentification_item)
					explicit.entityValues[0].getInstanceAggregate(0, a2$, this);
				a0 =
					explicit.entityValues[1].getString(0);
				a1 =
					explicit.entityValues[1].getInstance(1, this,
						a1$);
			}
		}

	protected void getAll(ComplexEntityValue explicit)
		throws SdaiException {
			explicit.entityValues[0].setInstanceAggregate(0, a2);
			explicit.entityValues[1].setString(0, a0);
			explicit.entityValues[1].setInstance(1, a1);
		}
}
