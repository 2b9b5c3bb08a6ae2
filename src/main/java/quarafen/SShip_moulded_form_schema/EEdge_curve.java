/*
 * Accessors for an edge that is also a geometric item: the ECurve giving its geometry and a
 * same_sense flag, added to the start and end inherited from EEdge.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of edge_curve. */
public interface EEdge_curve extends EEdge, EGeometric_representation_item {
	boolean testEdge_geometry(EEdge_curve type) throws SdaiException;
	ECurve getEdge_geometry(EEdge_curve type) throws SdaiException;
	void setEdge_geometry(EEdge_curve type, ECurve value) throws SdaiException;
	void unsetEdge_geometry(EEdge_curve type) throws SdaiException;

	boolean testSame_sense(EEdge_curve type) throws SdaiException;
	/**
	 * This is a primitive boolean, so the result cannot show an unset flag; testSame_sense is the
	 * query for that.
	 */
	boolean getSame_sense(EEdge_curve type) throws SdaiException;
	void setSame_sense(EEdge_curve type, boolean value) throws SdaiException;
	void unsetSame_sense(EEdge_curve type) throws SdaiException;
}
