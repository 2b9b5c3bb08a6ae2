/*
 * Holds one action-relationship record: two strings and two references to action instances, each
 * with test, get, set and unset accessors that hand off to inherited CEntity helpers. The static
 * definition and four attribute descriptors are built when the class loads, with indices 0 to 3
 * that match the slot positions setAll and getAll use in entityValues[0]. changeReferences rewires
 * the two reference fields when an instance they point at is replaced. The static usedin methods
 * ask a target action which relationships point at it through one attribute.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.lang.AEntity;
import quarafen.lang.ASdaiModel;
import quarafen.lang.CEntity;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

public class CAction_relationship extends CEntity implements EAction_relationship {

	/**
	 * Java runs static initialisers in textual order, and each descriptor below is built from this
	 * definition, so it must stay declared before them.
	 */
	static final public CEntity_definition definition = initEntityDefinition(CAction_relationship.class,SShip_moulded_form_schema.ss);
	protected static final CExplicit_attribute name$ = initExplicitAttribute(definition,0);
	protected String name;
	protected static final CExplicit_attribute description$ = initExplicitAttribute(definition,1);
	protected String description;
	protected static final CExplicit_attribute relating_action$ = initExplicitAttribute(definition,2);
	/**
	 * Stored as Object; getRelating_action casts the result of get_instance back to EAction.
	 */
	protected Object relating_action;
	protected static final CExplicit_attribute related_action$ = initExplicitAttribute(definition,3);
	protected Object related_action;

	public quarafen.dictionary.EEntity_definition getInstanceType() {
		return definition;
	}

	/**
	 * Compares by identity, not equals, so only the exact from object is swapped. Both fields are
	 * checked independently, so if relating and related hold the same instance, both are
	 * rewritten. The string fields hold no instances and are left alone.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		if (relating_action == from) {
			relating_action = to;
		}
		if (related_action == from) {
			related_action = to;
		}
	}

	public boolean testName(EAction_relationship type) throws SdaiException {
		return test_string(name);
	}
	public String getName(EAction_relationship type) throws SdaiException {
		return get_string(name);
	}
	public void setName(EAction_relationship type, String value) throws SdaiException {
		name = set_string(value);
	}
	public void unsetName(EAction_relationship type) throws SdaiException {
		name = unset_string();
	}
	public static quarafen.dictionary.EAttribute attributeName(EAction_relationship type) throws SdaiException {
		return name$;
	}
	public boolean testDescription(EAction_relationship type) throws SdaiException {
		return test_string(description);
	}
	public String getDescription(EAction_relationship type) throws SdaiException {
		return get_string(description);
	}
	public void setDescription(EAction_relationship type, String value) throws SdaiException {
		description = set_string(value);
	}
	public void unsetDescription(EAction_relationship type) throws SdaiException {
		description = unset_string();
	}
	public static quarafen.dictionary.EAttribute attributeDescription(EAction_relationship type) throws SdaiException {
		return description$;
	}
	/**
	 * Casts target to CEntity, so a target that implements EAction without extending CEntity fails
	 * with ClassCastException. The count comes from makeUsedin on the target, given this entity's
	 * definition and the relating descriptor, with domain and owning_entities passed straight
	 * through.
	 */
	public static int usedinRelating_action(EAction_relationship type, EAction target, ASdaiModel domain, AEntity owning_entities) throws SdaiException {
		return ((CEntity)target).makeUsedin(definition,relating_action$,domain,owning_entities);
	}
	public boolean testRelating_action(EAction_relationship type) throws SdaiException {
		return test_instance(relating_action);
	}
	/**
	 * A stored reference that is not an EAction would fail here with ClassCastException.
	 */
	public EAction getRelating_action(EAction_relationship type) throws SdaiException {
		return (EAction)get_instance(relating_action);
	}
	/**
	 * The old value is passed to set_instance together with the new one, and whatever it returns
	 * replaces the field.
	 */
	public void setRelating_action(EAction_relationship type, EAction value) throws SdaiException {
		relating_action = set_instance(relating_action, value);
	}
	public void unsetRelating_action(EAction_relationship type) throws SdaiException {
		relating_action = unset_instance(relating_action);
	}
	public static quarafen.dictionary.EAttribute attributeRelating_action(EAction_relationship type) throws SdaiException {
		return relating_action$;
	}
	public static int usedinRelated_action(EAction_relationship type, EAction target, ASdaiModel domain, AEntity owning_entities) throws SdaiException {
		return ((CEntity)target).makeUsedin(definition,related_action$,domain,owning_entities);
	}
	public boolean testRelated_action(EAction_relationship type) throws SdaiException {
		return test_instance(related_action);
	}
	public EAction getRelated_action(EAction_relationship type) throws SdaiException {
		return (EAction)get_instance(related_action);
	}
	public void setRelated_action(EAction_relationship type, EAction value) throws SdaiException {
		related_action = set_instance(related_action, value);
	}
	public void unsetRelated_action(EAction_relationship type) throws SdaiException {
		related_action = unset_instance(related_action);
	}
	public static quarafen.dictionary.EAttribute attributeRelated_action(EAction_relationship type) throws SdaiException {
		return related_action$;
	}
	/**
	 * A null complex clears every attribute: strings are set straight to null, while references go
	 * through unset_instance with their old value. Otherwise values are read from entityValues[0]
	 * at positions 0 to 3, the same indices the descriptors were created with. getInstance also
	 * receives this and the matching descriptor for each reference.
	 */
	protected void setAll(ComplexEntityValue complex) throws SdaiException {
		if(complex == null) {
			this.name = null;
			this.description = null;
			this.relating_action = unset_instance(this.relating_action);
			this.related_action = unset_instance(this.related_action);
		}
		else {
			this.name = complex.entityValues[0].getString(0);
			this.description = complex.entityValues[0].getString(1);
			this.relating_action = complex.entityValues[0].getInstance(2,this,relating_action$);
			this.related_action = complex.entityValues[0].getInstance(3,this,related_action$);
		}
	}
	/**
	 * Writes to the same positions setAll reads, so an index changed here must change there too,
	 * or attributes would be swapped on reload.
	 */
	protected void getAll(ComplexEntityValue complex) throws SdaiException {
		complex.entityValues[0].setString(0,this.name);
		complex.entityValues[0].setString(1,this.description);
		complex.entityValues[0].setInstance(2,this.relating_action);
		complex.entityValues[0].setInstance(3,this.related_action);
	}
}
