/*
 * Adds an items aggregate to person and organization assignment. The APerson_and_organization_item
 * is obtained through createItems in place of a setter, and unsetItems clears it.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of applied_person_and_organization_assignment. */
public interface EApplied_person_and_organization_assignment extends EPerson_and_organization_assignment {
	boolean testItems(EApplied_person_and_organization_assignment type) throws SdaiException;
	APerson_and_organization_item getItems(EApplied_person_and_organization_assignment type) throws SdaiException;
	APerson_and_organization_item createItems(EApplied_person_and_organization_assignment type) throws SdaiException;
	void unsetItems(EApplied_person_and_organization_assignment type) throws SdaiException;
}
