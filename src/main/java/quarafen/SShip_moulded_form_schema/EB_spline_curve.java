/*
 * Declares the accessors of a B-spline curve: an integer degree, a list of cartesian control
 * points, a curve_form string, and closed_curve and self_intersect.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of b_spline_curve. */
public interface EB_spline_curve extends ECurve {
	boolean testDegree(EB_spline_curve type) throws SdaiException;
	int getDegree(EB_spline_curve type) throws SdaiException;
	void setDegree(EB_spline_curve type, int value) throws SdaiException;
	void unsetDegree(EB_spline_curve type) throws SdaiException;

	/**
	 * No setter exists for the control points; the ACartesian_point list is obtained from
	 * createControl_points_list and cleared with unset.
	 */
	boolean testControl_points_list(EB_spline_curve type) throws SdaiException;
	ACartesian_point getControl_points_list(EB_spline_curve type) throws SdaiException;
	ACartesian_point createControl_points_list(EB_spline_curve type) throws SdaiException;
	void unsetControl_points_list(EB_spline_curve type) throws SdaiException;

	boolean testCurve_form(EB_spline_curve type) throws SdaiException;
	String getCurve_form(EB_spline_curve type) throws SdaiException;
	void setCurve_form(EB_spline_curve type, String value) throws SdaiException;
	void unsetCurve_form(EB_spline_curve type) throws SdaiException;

	boolean testClosed_curve(EB_spline_curve type) throws SdaiException;
	/**
	 * closed_curve is exchanged as an int rather than a boolean, and so is self_intersect below,
	 * so callers work with integer values for both flags.
	 */
	int getClosed_curve(EB_spline_curve type) throws SdaiException;
	void setClosed_curve(EB_spline_curve type, int value) throws SdaiException;
	void unsetClosed_curve(EB_spline_curve type) throws SdaiException;

	boolean testSelf_intersect(EB_spline_curve type) throws SdaiException;
	int getSelf_intersect(EB_spline_curve type) throws SdaiException;
	void setSelf_intersect(EB_spline_curve type, int value) throws SdaiException;
	void unsetSelf_intersect(EB_spline_curve type) throws SdaiException;
}
