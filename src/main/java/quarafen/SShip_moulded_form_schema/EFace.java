/*
 * Accessors for a face's bounds, an AFace_bound aggregate with no setter; createBounds returns the
 * aggregate for the caller to fill.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of face. */
public interface EFace extends ERepresentation_item {
	boolean testBounds(EFace type) throws SdaiException;
	AFace_bound getBounds(EFace type) throws SdaiException;
	AFace_bound createBounds(EFace type) throws SdaiException;
	void unsetBounds(EFace type) throws SdaiException;
}
