/*
 * Holds the three explicit attributes of an action instance, two strings and one reference to an
 * action method, and moves them between its fields and a ComplexEntityValue. Each attribute gets
 * test, get, set and unset methods over one field, plus a static method returning that attribute's
 * descriptor. setAll fills the fields from slots 0 to 2 of entityValues[0], or clears all three
 * when given null. getAll writes them back to the same slots, so the two methods must keep one
 * slot order. changeReferences redirects the one reference field when the instance it points to is
 * replaced.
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
 * The entity action.
 */
public class CAction extends CEntity implements EAction {
	public static final CEntity_definition definition = initEntityDefinition(CAction.class, SShip_moulded_form_schema.ss);

	/**
	 * Descriptor indices 0 to 2 match the slot numbers used in setAll and getAll, so adding or
	 * reordering an attribute means changing both places.
	 */
	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);

	protected String a0;
	protected String a1;
	protected Object a2;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		// Compares by identity, so only the exact from object is swapped; the two string fields
		// hold no references and are left alone.
		if (a2 == from) a2 = to;
	}

	//Attribute name
	public boolean testName(EAction type) throws SdaiException {
		return test_string(a0);
	}

	public String getName(EAction type) throws SdaiException {
		return get_string(a0);
	}

	public void setName(EAction type, String value) throws SdaiException {
		a0 = set_string(value);
	}

	public void unsetName(EAction type) throws SdaiException {
		a0 = unset_string();
	}

	public static EAttribute attributeName(EAction type) throws SdaiException {
		return a0$;
	}

	//Attribute description
	public boolean testDescription(EAction type) throws SdaiException {
		return test_string(a1);
	}

	public String getDescription(EAction type) throws SdaiException {
		return get_string(a1);
	}

	public void setDescription(EAction type, String value) throws SdaiException {
		a1 = set_string(value);
	}

	public void unsetDescription(EAction type) throws SdaiException {
		a1 = unset_string();
	}

	public static EAttribute attributeDescription(EAction type) throws SdaiException {
		return a1$;
	}

	//Attribute chosen_method
	public boolean testChosen_method(EAction type) throws SdaiException {
		return test_instance(a2);
	}

	public EAction_method getChosen_method(EAction type) throws SdaiException {
		return (EAction_method)get_instance(a2);
	}

	public void setChosen_method(EAction type, EAction_method value) throws SdaiException {
		a2 = set_instance(a2, value);
	}

	public void unsetChosen_method(EAction type) throws SdaiException {
		a2 = unset_instance(a2);
	}

	public static EAttribute attributeChosen_method(EAction type) throws SdaiException {
		return a2$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			a1 = null;
			a2 = unset_instance(a2);
			return;
		}
		a0 = values.entityValues[0].getString(0);
		a1 = values.entityValues[0].getString(1);
		a2 = values.entityValues[0].getInstance(2, this, a2$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setString(0, a0);
		values.entityValues[0].setString(1, a1);
		values.entityValues[0].setInstance(2, a2);
	}
}
