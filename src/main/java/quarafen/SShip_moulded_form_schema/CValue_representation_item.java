/*
 * A value representation item that adds one value_component attribute to the name inherited from
 * CRepresentation_item. The value is stored as a plain Object and cast to Value when read. Unlike
 * CSurface and CVector, which also extend CRepresentation_item, it exchanges the name at slot 0
 * and the value at slot 1, position 0 of a ComplexEntityValue.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * The entity value_representation_item, a subtype of representation_item.
 */
public class CValue_representation_item extends CRepresentation_item implements EValue_representation_item {
	public static final CEntity_definition definition = initEntityDefinition(CValue_representation_item.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);

	protected Object a1;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		// Only the parent's redirects run here.
		super.changeReferences(from, to);
	}

	//Attribute value_component
	public boolean testValue_component(EValue_representation_item type) throws SdaiException {
		return test_instance(a1);
	}

	public Value getValue_component(EValue_representation_item type) throws SdaiException {
		return (Value)get_instance(a1);
	}

	public void setValue_component(EValue_representation_item type, Value value) throws SdaiException {
		a1 = value;
	}

	public void unsetValue_component(EValue_representation_item type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributeValue_component(EValue_representation_item type) throws SdaiException {
		return a1$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			a1 = unset_instance(a1);
			return;
		}
		a0 = values.entityValues[0].getString(0);
		// getInstance reads position 0 of slot 1, matching where getAll writes the value.
		a1 = values.entityValues[1].getInstance(0, this, a1$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setString(0, a0);
		values.entityValues[1].setInstance(0, a1);
	}
}
