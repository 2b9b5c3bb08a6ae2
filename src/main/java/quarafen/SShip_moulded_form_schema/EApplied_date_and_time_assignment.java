/*
 * Adds an items aggregate to date and time assignment. There is no setter; the ADate_and_time_item
 * is obtained from createItems, and unset removes it.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of applied_date_and_time_assignment. */
public interface EApplied_date_and_time_assignment extends EDate_and_time_assignment {
	boolean testItems(EApplied_date_and_time_assignment type) throws SdaiException;
	ADate_and_time_item getItems(EApplied_date_and_time_assignment type) throws SdaiException;
	ADate_and_time_item createItems(EApplied_date_and_time_assignment type) throws SdaiException;
	void unsetItems(EApplied_date_and_time_assignment type) throws SdaiException;
}
