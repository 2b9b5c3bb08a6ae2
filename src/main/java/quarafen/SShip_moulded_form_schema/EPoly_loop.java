/*
 * Builds a poly loop, which is both a representation item and a geometric representation item,
 * from a polygon aggregate of Cartesian points that is created rather than set.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of poly_loop. */
public interface EPoly_loop extends ERepresentation_item, EGeometric_representation_item {
	boolean testPolygon(EPoly_loop type) throws SdaiException;
	ACartesian_point getPolygon(EPoly_loop type) throws SdaiException;
	ACartesian_point createPolygon(EPoly_loop type) throws SdaiException;
	void unsetPolygon(EPoly_loop type) throws SdaiException;
}
