/*
 * Accessors for a document's id, name and description strings and its kind, each attribute with
 * test, get, set and unset.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of document. */
public interface EDocument extends EEntity {
	boolean testId(EDocument type) throws SdaiException;
	String getId(EDocument type) throws SdaiException;
	/**
	 * The static type of the type argument picks this overload, which keeps this setId distinct
	 * from setId declared on other interfaces such as EEffectivity.
	 */
	void setId(EDocument type, String value) throws SdaiException;
	void unsetId(EDocument type) throws SdaiException;

	boolean testName(EDocument type) throws SdaiException;
	String getName(EDocument type) throws SdaiException;
	void setName(EDocument type, String value) throws SdaiException;
	void unsetName(EDocument type) throws SdaiException;

	boolean testDescription(EDocument type) throws SdaiException;
	String getDescription(EDocument type) throws SdaiException;
	void setDescription(EDocument type, String value) throws SdaiException;
	void unsetDescription(EDocument type) throws SdaiException;

	boolean testKind(EDocument type) throws SdaiException;
	/**
	 * Kind is plain EEntity, so callers cast what get returns.
	 */
	EEntity getKind(EDocument type) throws SdaiException;
	void setKind(EDocument type, EEntity value) throws SdaiException;
	void unsetKind(EDocument type) throws SdaiException;
}
