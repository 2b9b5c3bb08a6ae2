/*
 * Accessors for a line given as a point and a direction, where pnt is an ECartesian_point and dir
 * is an EVector.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of line. */
public interface ELine extends ECurve {
	boolean testPnt(ELine type) throws SdaiException;
	ECartesian_point getPnt(ELine type) throws SdaiException;
	void setPnt(ELine type, ECartesian_point value) throws SdaiException;
	void unsetPnt(ELine type) throws SdaiException;

	boolean testDir(ELine type) throws SdaiException;
	/**
	 * Dir is an EVector, not an EDirection as ref_direction is on EOffset_curve_3d.
	 */
	EVector getDir(ELine type) throws SdaiException;
	void setDir(ELine type, EVector value) throws SdaiException;
	void unsetDir(ELine type) throws SdaiException;
}
