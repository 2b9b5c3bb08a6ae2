/*
 * Wraps a path element with a boolean orientation, each with test, get, set and unset. It also
 * redeclares edge_list from EPath as a reader that takes an SdaiContext, returns a Value and has
 * no setter.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The instance accessors of oriented_path. */
public interface EOriented_path extends EPath {
	boolean testPath_element(EOriented_path type) throws SdaiException;
	EPath getPath_element(EOriented_path type) throws SdaiException;
	void setPath_element(EOriented_path type, EPath value) throws SdaiException;
	void unsetPath_element(EOriented_path type) throws SdaiException;

	boolean testOrientation(EOriented_path type) throws SdaiException;
	boolean getOrientation(EOriented_path type) throws SdaiException;
	void setOrientation(EOriented_path type, boolean value) throws SdaiException;
	void unsetOrientation(EOriented_path type) throws SdaiException;

	/**
	 * EPath declares getEdge_list(EPath) returning AOriented_edge. This overload adds the
	 * SdaiContext and returns Value, so the two coexist on the same interface.
	 */
	boolean testEdge_list(EPath type) throws SdaiException;
	Value getEdge_list(EPath type, SdaiContext context) throws SdaiException;
}
