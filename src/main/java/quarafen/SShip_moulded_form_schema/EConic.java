/*
 * Declares a conic's position as a generic EEntity reference that can be tested, read, set and
 * unset.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of conic. */
public interface EConic extends ECurve {
	boolean testPosition(EConic type) throws SdaiException;
	EEntity getPosition(EConic type) throws SdaiException;
	void setPosition(EConic type, EEntity value) throws SdaiException;
	void unsetPosition(EConic type) throws SdaiException;
}
