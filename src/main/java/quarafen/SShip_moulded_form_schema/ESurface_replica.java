/*
 * Describes a surface replica by its parent surface, typed ESurface, and a transformation typed
 * only as EEntity. Both have test, get, set and unset accessors.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of surface_replica. */
public interface ESurface_replica extends ESurface {
	/**
	 * Because ESurface_replica extends ESurface, a replica can itself be passed to
	 * setParent_surface.
	 */
	boolean testParent_surface(ESurface_replica type) throws SdaiException;
	ESurface getParent_surface(ESurface_replica type) throws SdaiException;
	void setParent_surface(ESurface_replica type, ESurface value) throws SdaiException;
	void unsetParent_surface(ESurface_replica type) throws SdaiException;

	boolean testTransformation(ESurface_replica type) throws SdaiException;
	EEntity getTransformation(ESurface_replica type) throws SdaiException;
	void setTransformation(ESurface_replica type, EEntity value) throws SdaiException;
	void unsetTransformation(ESurface_replica type) throws SdaiException;
}
