/*
 * Describes a versioned action request by four string attributes: id, version, purpose and
 * description. Each is reached through its own test, get, set and unset methods, every one of
 * which may throw SdaiException.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of versioned_action_request. */
public interface EVersioned_action_request extends EEntity {
	boolean testId(EVersioned_action_request type) throws SdaiException;
	String getId(EVersioned_action_request type) throws SdaiException;
	void setId(EVersioned_action_request type, String value) throws SdaiException;
	void unsetId(EVersioned_action_request type) throws SdaiException;

	/**
	 * version is a String like the others, so these signatures impose no numeric format on the
	 * version text.
	 */
	boolean testVersion(EVersioned_action_request type) throws SdaiException;
	String getVersion(EVersioned_action_request type) throws SdaiException;
	void setVersion(EVersioned_action_request type, String value) throws SdaiException;
	void unsetVersion(EVersioned_action_request type) throws SdaiException;

	boolean testPurpose(EVersioned_action_request type) throws SdaiException;
	String getPurpose(EVersioned_action_request type) throws SdaiException;
	void setPurpose(EVersioned_action_request type, String value) throws SdaiException;
	void unsetPurpose(EVersioned_action_request type) throws SdaiException;

	/**
	 * The description accessors follow the same four-method pattern as id, version and purpose,
	 * with no aggregate or context-taking variant.
	 */
	boolean testDescription(EVersioned_action_request type) throws SdaiException;
	String getDescription(EVersioned_action_request type) throws SdaiException;
	void setDescription(EVersioned_action_request type, String value) throws SdaiException;
	void unsetDescription(EVersioned_action_request type) throws SdaiException;
}
