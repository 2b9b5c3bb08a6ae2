/*
 * Adds an items aggregate to group assignment. The AGroup_item is obtained from createItems in
 * place of a setter.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of applied_group_assignment. */
public interface EApplied_group_assignment extends EGroup_assignment {
	boolean testItems(EApplied_group_assignment type) throws SdaiException;
	AGroup_item getItems(EApplied_group_assignment type) throws SdaiException;
	AGroup_item createItems(EApplied_group_assignment type) throws SdaiException;
	void unsetItems(EApplied_group_assignment type) throws SdaiException;
}
