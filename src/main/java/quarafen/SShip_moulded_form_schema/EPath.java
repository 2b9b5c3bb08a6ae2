/*
 * Holds a path's edge_list, an aggregate of oriented edges that is made with createEdge_list
 * instead of being set, then read, tested or unset.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of path. */
public interface EPath extends ERepresentation_item {
	boolean testEdge_list(EPath type) throws SdaiException;
	AOriented_edge getEdge_list(EPath type) throws SdaiException;
	AOriented_edge createEdge_list(EPath type) throws SdaiException;
	void unsetEdge_list(EPath type) throws SdaiException;
}
