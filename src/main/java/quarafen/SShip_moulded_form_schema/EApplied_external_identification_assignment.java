/*
 * Adds an items aggregate to external identification assignment. The AExternal_identification_item
 * is obtained through createItems, since no setter exists, and unsetItems removes it again.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of applied_external_identification_assignment. */
public interface EApplied_external_identification_assignment extends EExternal_identification_assignment {
	boolean testItems(EApplied_external_identification_assignment type) throws SdaiException;
	AExternal_identification_item getItems(EApplied_external_identification_assignment type) throws SdaiException;
	AExternal_identification_item createItems(EApplied_external_identification_assignment type) throws SdaiException;
	void unsetItems(EApplied_external_identification_assignment type) throws SdaiException;
}
