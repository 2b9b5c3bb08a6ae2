/*
 * Accessors for the cfs_faces aggregate of a connected face set, which is itself a representation
 * item.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of connected_face_set. */
public interface EConnected_face_set extends ERepresentation_item {
	boolean testCfs_faces(EConnected_face_set type) throws SdaiException;
	AFace getCfs_faces(EConnected_face_set type) throws SdaiException;
	/**
	 * The faces have no setter, so create hands back the AFace aggregate for the caller to fill.
	 */
	AFace createCfs_faces(EConnected_face_set type) throws SdaiException;
	void unsetCfs_faces(EConnected_face_set type) throws SdaiException;
}
