/*
 * Accessors for a face that is also a geometric item: the ESurface that carries it and a
 * same_sense flag, in addition to the bounds inherited from EFace.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of face_surface. */
public interface EFace_surface extends EFace, EGeometric_representation_item {
	boolean testFace_geometry(EFace_surface type) throws SdaiException;
	ESurface getFace_geometry(EFace_surface type) throws SdaiException;
	void setFace_geometry(EFace_surface type, ESurface value) throws SdaiException;
	void unsetFace_geometry(EFace_surface type) throws SdaiException;

	boolean testSame_sense(EFace_surface type) throws SdaiException;
	/**
	 * Overloaded on EFace_surface, so it stays apart from getSame_sense(EEdge_curve) in the same
	 * package.
	 */
	boolean getSame_sense(EFace_surface type) throws SdaiException;
	void setSame_sense(EFace_surface type, boolean value) throws SdaiException;
	void unsetSame_sense(EFace_surface type) throws SdaiException;
}
