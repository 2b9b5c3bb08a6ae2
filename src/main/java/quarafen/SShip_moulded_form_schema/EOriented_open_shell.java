/*
 * Extends the open shell accessors with a wrapped open shell element and a boolean orientation,
 * both settable. cfs_faces is declared with only a test and a getter that needs an SdaiContext and
 * returns a generic Value.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The instance accessors of oriented_open_shell. */
public interface EOriented_open_shell extends EOpen_shell {
	/**
	 * Because the element is typed EOpen_shell and this interface extends EOpen_shell, the element
	 * may itself be an oriented open shell.
	 */
	boolean testOpen_shell_element(EOriented_open_shell type) throws SdaiException;
	EOpen_shell getOpen_shell_element(EOriented_open_shell type) throws SdaiException;
	void setOpen_shell_element(EOriented_open_shell type, EOpen_shell value) throws SdaiException;
	void unsetOpen_shell_element(EOriented_open_shell type) throws SdaiException;

	boolean testOrientation(EOriented_open_shell type) throws SdaiException;
	boolean getOrientation(EOriented_open_shell type) throws SdaiException;
	void setOrientation(EOriented_open_shell type, boolean value) throws SdaiException;
	void unsetOrientation(EOriented_open_shell type) throws SdaiException;

	boolean testCfs_faces(EConnected_face_set type) throws SdaiException;
	Value getCfs_faces(EConnected_face_set type, SdaiContext context) throws SdaiException;
}
