/*
 * Accessors for the id string of an effectivity, the entity that EEffectivity_assignment refers to
 * through assigned_effectivity.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of effectivity. */
public interface EEffectivity extends EEntity {
	boolean testId(EEffectivity type) throws SdaiException;
	String getId(EEffectivity type) throws SdaiException;
	void setId(EEffectivity type, String value) throws SdaiException;
	void unsetId(EEffectivity type) throws SdaiException;
}
