/*
 * Extends the closed shell accessors with a wrapped closed shell element and a boolean
 * orientation, both settable. It also declares cfs_faces, which can only be tested, or read
 * through an SdaiContext as a generic Value.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The instance accessors of oriented_closed_shell. */
public interface EOriented_closed_shell extends EClosed_shell {
	/**
	 * The element is typed EClosed_shell, and EOriented_closed_shell extends EClosed_shell, so an
	 * oriented closed shell can be set to wrap another oriented one.
	 */
	boolean testClosed_shell_element(EOriented_closed_shell type) throws SdaiException;
	EClosed_shell getClosed_shell_element(EOriented_closed_shell type) throws SdaiException;
	void setClosed_shell_element(EOriented_closed_shell type, EClosed_shell value) throws SdaiException;
	void unsetClosed_shell_element(EOriented_closed_shell type) throws SdaiException;

	boolean testOrientation(EOriented_closed_shell type) throws SdaiException;
	boolean getOrientation(EOriented_closed_shell type) throws SdaiException;
	void setOrientation(EOriented_closed_shell type, boolean value) throws SdaiException;
	void unsetOrientation(EOriented_closed_shell type) throws SdaiException;

	/**
	 * cfs_faces takes the EConnected_face_set supertype as its type argument, and no setter or
	 * unset is declared for it here, so callers can only query it.
	 */
	boolean testCfs_faces(EConnected_face_set type) throws SdaiException;
	Value getCfs_faces(EConnected_face_set type, SdaiContext context) throws SdaiException;
}
