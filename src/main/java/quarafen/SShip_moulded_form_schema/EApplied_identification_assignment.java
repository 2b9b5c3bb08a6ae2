/*
 * Adds an items aggregate to identification assignment. The AIdentification_item comes from
 * createItems in place of a setter, and unsetItems clears it.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of applied_identification_assignment. */
public interface EApplied_identification_assignment extends EIdentification_assignment {
	boolean testItems(EApplied_identification_assignment type) throws SdaiException;
	AIdentification_item getItems(EApplied_identification_assignment type) throws SdaiException;
	AIdentification_item createItems(EApplied_identification_assignment type) throws SdaiException;
	void unsetItems(EApplied_identification_assignment type) throws SdaiException;
}
