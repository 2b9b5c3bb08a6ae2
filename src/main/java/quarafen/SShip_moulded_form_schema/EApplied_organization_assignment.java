/*
 * Adds an items aggregate to organization assignment. The AOrganization_item is obtained through
 * createItems, since no setter exists.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of applied_organization_assignment. */
public interface EApplied_organization_assignment extends EOrganization_assignment {
	boolean testItems(EApplied_organization_assignment type) throws SdaiException;
	AOrganization_item getItems(EApplied_organization_assignment type) throws SdaiException;
	AOrganization_item createItems(EApplied_organization_assignment type) throws SdaiException;
	void unsetItems(EApplied_organization_assignment type) throws SdaiException;
}
