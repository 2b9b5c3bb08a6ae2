/*
 * Declares the item_element aggregate of a compound representation item. It is an
 * ARepresentation_item obtained through createItem_element, since there is no setter.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of compound_representation_item. */
public interface ECompound_representation_item extends ERepresentation_item {
	boolean testItem_element(ECompound_representation_item type) throws SdaiException;
	ARepresentation_item getItem_element(ECompound_representation_item type) throws SdaiException;
	ARepresentation_item createItem_element(ECompound_representation_item type) throws SdaiException;
	void unsetItem_element(ECompound_representation_item type) throws SdaiException;
}
