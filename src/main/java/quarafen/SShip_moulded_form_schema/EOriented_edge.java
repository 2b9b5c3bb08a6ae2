/*
 * Describes an edge that wraps another edge with a boolean orientation. edge_element and
 * orientation have full test, get, set and unset accessors. edge_start and edge_end are read-only,
 * each offered both as a context-evaluated Value and as a plain EVertex.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The instance accessors of oriented_edge. */
public interface EOriented_edge extends EEdge {
	boolean testEdge_element(EOriented_edge type) throws SdaiException;
	EEdge getEdge_element(EOriented_edge type) throws SdaiException;
	void setEdge_element(EOriented_edge type, EEdge value) throws SdaiException;
	void unsetEdge_element(EOriented_edge type) throws SdaiException;

	boolean testOrientation(EOriented_edge type) throws SdaiException;
	boolean getOrientation(EOriented_edge type) throws SdaiException;
	void setOrientation(EOriented_edge type, boolean value) throws SdaiException;
	void unsetOrientation(EOriented_edge type) throws SdaiException;

	/**
	 * The two getEdge_start overloads differ by the SdaiContext argument and by return type: Value
	 * with a context, EVertex without; getEdge_end follows the same split.
	 */
	boolean testEdge_start(EEdge type) throws SdaiException;
	Value getEdge_start(EEdge type, SdaiContext context) throws SdaiException;
	EVertex getEdge_start(EEdge type) throws SdaiException;

	boolean testEdge_end(EEdge type) throws SdaiException;
	Value getEdge_end(EEdge type, SdaiContext context) throws SdaiException;
	EVertex getEdge_end(EEdge type) throws SdaiException;
}
