/*
 * Holds a person_assignment instance's two entity references: the assigned person in a0 and the
 * role in a1. Each field is paired with a static attribute descriptor built from the entity
 * definition at the same index. The test, get, set and unset methods pass the raw field to CEntity
 * helpers, and changeReferences swaps references that match by identity. setAll and getAll copy
 * both fields to and from slot 0 of a ComplexEntityValue, at positions 0 and 1.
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
 * An abstract assignment of a person in a role.
 */
public class CPerson_assignment extends CEntity implements EPerson_assignment {
	/**
	 * Dictionary entry for this entity in the schema, which getInstanceType returns. The attribute
	 * descriptors below are built from it, and static initializers run in textual order, so it is
	 * ready before they are.
	 */
	public static final CEntity_definition definition = initEntityDefinition(CPerson_assignment.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);

	/**
	 * Typed Object, which lets changeReferences assign an InverseEntity here; getAssigned_person
	 * casts the result of get_instance back to EPerson.
	 */
	protected Object a0;
	protected Object a1;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		// Compares by identity, so only the exact from object is replaced; each field is checked
		// on its own, and both are replaced if both refer to from.
		if (a0 == from) a0 = to;
		if (a1 == from) a1 = to;
	}

	//Attribute assigned_person
	public boolean testAssigned_person(EPerson_assignment type) throws SdaiException {
		return test_instance(a0);
	}

	public EPerson getAssigned_person(EPerson_assignment type) throws SdaiException {
		return (EPerson)get_instance(a0);
	}

	public void setAssigned_person(EPerson_assignment type, EPerson value) throws SdaiException {
		a0 = set_instance(a0, value);
	}

	public void unsetAssigned_person(EPerson_assignment type) throws SdaiException {
		a0 = unset_instance(a0);
	}

	public static EAttribute attributeAssigned_person(EPerson_assignment type) throws SdaiException {
		return a0$;
	}

	//Attribute role
	public boolean testRole(EPerson_assignment type) throws SdaiException {
		return test_instance(a1);
	}

	public EPerson_role getRole(EPerson_assignment type) throws SdaiException {
		return (EPerson_role)get_instance(a1);
	}

	public void setRole(EPerson_assignment type, EPerson_role value) throws SdaiException {
		a1 = set_instance(a1, value);
	}

	public void unsetRole(EPerson_assignment type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributeRole(EPerson_assignment type) throws SdaiException {
		return a1$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		// A null value set clears both references through unset_instance, which receives their old
		// values, instead of reading anything.
		if (values == null) {
			a0 = unset_instance(a0);
			a1 = unset_instance(a1);
			return;
		}
		// Both values come from entityValues[0] at positions 0 and 1, the same places getAll
		// writes, so a getAll followed by setAll puts the two references back.
		a0 = values.entityValues[0].getInstance(0, this, a0$);
		a1 = values.entityValues[0].getInstance(1, this, a1$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setInstance(0, a0);
		values.entityValues[0].setInstance(1, a1);
	}
}
