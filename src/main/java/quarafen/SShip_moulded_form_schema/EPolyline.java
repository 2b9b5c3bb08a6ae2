/*
 * Stores a polyline's points as a Cartesian point aggregate obtained from createPoints, then read
 * with getPoints, checked with testPoints or removed with unsetPoints.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of polyline. */
public interface EPolyline extends ECurve {
	boolean testPoints(EPolyline type) throws SdaiException;
	ACartesian_point getPoints(EPolyline type) throws SdaiException;
	ACartesian_point createPoints(EPolyline type) throws SdaiException;
	void unsetPoints(EPolyline type) throws SdaiException;
}
