/*
 * Describes a product definition through two strings, id and description, and two entity
 * references, formation and frame_of_reference. All four have test, get, set and unset accessors.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of product_definition. */
public interface EProduct_definition extends EEntity {
	boolean testId(EProduct_definition type) throws SdaiException;
	String getId(EProduct_definition type) throws SdaiException;
	void setId(EProduct_definition type, String value) throws SdaiException;
	void unsetId(EProduct_definition type) throws SdaiException;

	boolean testDescription(EProduct_definition type) throws SdaiException;
	String getDescription(EProduct_definition type) throws SdaiException;
	void setDescription(EProduct_definition type, String value) throws SdaiException;
	void unsetDescription(EProduct_definition type) throws SdaiException;

	/**
	 * formation and frame_of_reference are typed only as EEntity, so their setters accept any
	 * entity instance. Their getters hand back an EEntity that callers must cast before using
	 * type-specific accessors.
	 */
	boolean testFormation(EProduct_definition type) throws SdaiException;
	EEntity getFormation(EProduct_definition type) throws SdaiException;
	void setFormation(EProduct_definition type, EEntity value) throws SdaiException;
	void unsetFormation(EProduct_definition type) throws SdaiException;

	boolean testFrame_of_reference(EProduct_definition type) throws SdaiException;
	EEntity getFrame_of_reference(EProduct_definition type) throws SdaiException;
	void setFrame_of_reference(EProduct_definition type, EEntity value) throws SdaiException;
	void unsetFrame_of_reference(EProduct_definition type) throws SdaiException;
}
