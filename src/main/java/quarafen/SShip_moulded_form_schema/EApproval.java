/*
 * Declares accessors for an approval: status as a reference to an approval_status entity and level
 * as a string. Each has a full test, get, set and unset group, so either one can be cleared on its
 * own.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of approval. */
public interface EApproval extends EEntity {
	boolean testStatus(EApproval type) throws SdaiException;
	EApproval_status getStatus(EApproval type) throws SdaiException;
	void setStatus(EApproval type, EApproval_status value) throws SdaiException;
	void unsetStatus(EApproval type) throws SdaiException;

	boolean testLevel(EApproval type) throws SdaiException;
	String getLevel(EApproval type) throws SdaiException;
	void setLevel(EApproval type, String value) throws SdaiException;
	void unsetLevel(EApproval type) throws SdaiException;
}
