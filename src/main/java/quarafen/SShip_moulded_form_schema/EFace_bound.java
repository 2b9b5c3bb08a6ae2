/*
 * Accessors for one bound of a face: the bounding entity, typed plain EEntity, and a boolean
 * orientation.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of face_bound. */
public interface EFace_bound extends ERepresentation_item {
	boolean testBound(EFace_bound type) throws SdaiException;
	EEntity getBound(EFace_bound type) throws SdaiException;
	void setBound(EFace_bound type, EEntity value) throws SdaiException;
	void unsetBound(EFace_bound type) throws SdaiException;

	boolean testOrientation(EFace_bound type) throws SdaiException;
	/**
	 * This is returned as a primitive boolean, so the result alone cannot show an unset
	 * orientation; testOrientation is the query for that.
	 */
	boolean getOrientation(EFace_bound type) throws SdaiException;
	void setOrientation(EFace_bound type, boolean value) throws SdaiException;
	void unsetOrientation(EFace_bound type) throws SdaiException;
}
