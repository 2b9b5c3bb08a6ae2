/*
 * Wraps a face element with a boolean orientation, both with full test, get, set and unset
 * accessors. The face bounds are exposed only through a test and a context-taking getter that
 * returns a Value.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The instance accessors of oriented_face. */
public interface EOriented_face extends EFace {
	boolean testFace_element(EOriented_face type) throws SdaiException;
	EFace getFace_element(EOriented_face type) throws SdaiException;
	void setFace_element(EOriented_face type, EFace value) throws SdaiException;
	void unsetFace_element(EOriented_face type) throws SdaiException;

	/**
	 * getOrientation returns a primitive boolean, so an unset state cannot show up in its return
	 * value; testOrientation is the separate query.
	 */
	boolean testOrientation(EOriented_face type) throws SdaiException;
	boolean getOrientation(EOriented_face type) throws SdaiException;
	void setOrientation(EOriented_face type, boolean value) throws SdaiException;
	void unsetOrientation(EOriented_face type) throws SdaiException;

	boolean testBounds(EFace type) throws SdaiException;
	Value getBounds(EFace type, SdaiContext context) throws SdaiException;
}
