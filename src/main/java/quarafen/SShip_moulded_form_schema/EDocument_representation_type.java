/*
 * Accessors pairing a name string with the EDocument it represents, each attribute with test, get,
 * set and unset.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of document_representation_type. */
public interface EDocument_representation_type extends EEntity {
	boolean testName(EDocument_representation_type type) throws SdaiException;
	/**
	 * The parameter type of this method differs from getName on EDocument, so an object
	 * implementing both keeps the two apart.
	 */
	String getName(EDocument_representation_type type) throws SdaiException;
	void setName(EDocument_representation_type type, String value) throws SdaiException;
	void unsetName(EDocument_representation_type type) throws SdaiException;

	boolean testRepresented_document(EDocument_representation_type type) throws SdaiException;
	/**
	 * This returns EDocument directly, unlike the attributes elsewhere that are typed plain
	 * EEntity, so the setter only compiles when given a document.
	 */
	EDocument getRepresented_document(EDocument_representation_type type) throws SdaiException;
	void setRepresented_document(EDocument_representation_type type, EDocument value) throws SdaiException;
	void unsetRepresented_document(EDocument_representation_type type) throws SdaiException;
}
