/*
 * Adds an items aggregate to effectivity assignment. The AEffectivity_item is obtained through
 * createItems in place of a setter, and unsetItems removes it.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of applied_effectivity_assignment. */
public interface EApplied_effectivity_assignment extends EEffectivity_assignment {
	boolean testItems(EApplied_effectivity_assignment type) throws SdaiException;
	AEffectivity_item getItems(EApplied_effectivity_assignment type) throws SdaiException;
	AEffectivity_item createItems(EApplied_effectivity_assignment type) throws SdaiException;
	void unsetItems(EApplied_effectivity_assignment type) throws SdaiException;
}
