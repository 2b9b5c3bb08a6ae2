/*
 * Holds a single value_component, a generic Value, on a representation item. It is set through
 * setValue_component and otherwise handled by the matching test, get and unset calls.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The instance accessors of value_representation_item. */
public interface EValue_representation_item extends ERepresentation_item {
	boolean testValue_component(EValue_representation_item type) throws SdaiException;
	Value getValue_component(EValue_representation_item type) throws SdaiException;
	void setValue_component(EValue_representation_item type, Value value) throws SdaiException;
	void unsetValue_component(EValue_representation_item type) throws SdaiException;
}
