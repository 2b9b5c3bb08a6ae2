/*
 * Accessors attaching a name string to an entity, where attribute_value holds the text and
 * named_item holds the entity being named.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of name_attribute. */
public interface EName_attribute extends EEntity {
	boolean testAttribute_value(EName_attribute type) throws SdaiException;
	String getAttribute_value(EName_attribute type) throws SdaiException;
	void setAttribute_value(EName_attribute type, String value) throws SdaiException;
	void unsetAttribute_value(EName_attribute type) throws SdaiException;

	boolean testNamed_item(EName_attribute type) throws SdaiException;
	/**
	 * Typed EEntity, so any entity may be named, and callers cast what get returns.
	 */
	EEntity getNamed_item(EName_attribute type) throws SdaiException;
	void setNamed_item(EName_attribute type, EEntity value) throws SdaiException;
	void unsetNamed_item(EName_attribute type) throws SdaiException;
}
