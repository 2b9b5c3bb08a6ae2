/*
 * Accessors for the position of an elementary surface, typed EEntity, so any entity passes set and
 * get needs a cast.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of elementary_surface. */
public interface EElementary_surface extends ESurface {
	boolean testPosition(EElementary_surface type) throws SdaiException;
	EEntity getPosition(EElementary_surface type) throws SdaiException;
	void setPosition(EElementary_surface type, EEntity value) throws SdaiException;
	void unsetPosition(EElementary_surface type) throws SdaiException;
}
