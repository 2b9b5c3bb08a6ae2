/*
 * Declares the single name string of an approval status with test, get, set and unset.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of approval_status. */
public interface EApproval_status extends EEntity {
	boolean testName(EApproval_status type) throws SdaiException;
	String getName(EApproval_status type) throws SdaiException;
	void setName(EApproval_status type, String value) throws SdaiException;
	void unsetName(EApproval_status type) throws SdaiException;
}
