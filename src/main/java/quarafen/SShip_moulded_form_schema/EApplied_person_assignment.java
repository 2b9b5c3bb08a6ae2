/*
 * Adds an items aggregate to person assignment. The APerson_item comes from createItems, because
 * the interface declares no setter.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of applied_person_assignment. */
public interface EApplied_person_assignment extends EPerson_assignment {
	boolean testItems(EApplied_person_assignment type) throws SdaiException;
	APerson_item getItems(EApplied_person_assignment type) throws SdaiException;
	APerson_item createItems(EApplied_person_assignment type) throws SdaiException;
	void unsetItems(EApplied_person_assignment type) throws SdaiException;
}
