/*
 * Accessors attaching a description string to an entity: attribute_value holds the text and
 * described_item holds the entity it belongs to.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of description_attribute. */
public interface EDescription_attribute extends EEntity {
	boolean testAttribute_value(EDescription_attribute type) throws SdaiException;
	String getAttribute_value(EDescription_attribute type) throws SdaiException;
	void setAttribute_value(EDescription_attribute type, String value) throws SdaiException;
	void unsetAttribute_value(EDescription_attribute type) throws SdaiException;

	boolean testDescribed_item(EDescription_attribute type) throws SdaiException;
	/**
	 * Typed EEntity, so set accepts an entity of any type and callers cast the result of get.
	 */
	EEntity getDescribed_item(EDescription_attribute type) throws SdaiException;
	void setDescribed_item(EDescription_attribute type, EEntity value) throws SdaiException;
	void unsetDescribed_item(EDescription_attribute type) throws SdaiException;
}
