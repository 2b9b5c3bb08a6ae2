/*
 * Declares the accessors of a B-spline surface: u and v degrees, a two-level aggregate of
 * cartesian control points, a surface_form string, and u_closed, v_closed and self_intersect as
 * ints. All of these can be set or created, while u_upper and v_upper can only be read.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The instance accessors of b_spline_surface. */
public interface EB_spline_surface extends ESurface {
	/**
	 * Each parametric direction has its own degree, so u and v get separate four-method groups.
	 */
	boolean testU_degree(EB_spline_surface type) throws SdaiException;
	int getU_degree(EB_spline_surface type) throws SdaiException;
	void setU_degree(EB_spline_surface type, int value) throws SdaiException;
	void unsetU_degree(EB_spline_surface type) throws SdaiException;

	boolean testV_degree(EB_spline_surface type) throws SdaiException;
	int getV_degree(EB_spline_surface type) throws SdaiException;
	void setV_degree(EB_spline_surface type, int value) throws SdaiException;
	void unsetV_degree(EB_spline_surface type) throws SdaiException;

	/**
	 * The control points are an AACartesian_point, an aggregate of aggregates, so the grid is
	 * built inside the object that createControl_points_list returns; there is no setter.
	 */
	boolean testControl_points_list(EB_spline_surface type) throws SdaiException;
	AACartesian_point getControl_points_list(EB_spline_surface type) throws SdaiException;
	AACartesian_point createControl_points_list(EB_spline_surface type) throws SdaiException;
	void unsetControl_points_list(EB_spline_surface type) throws SdaiException;

	boolean testSurface_form(EB_spline_surface type) throws SdaiException;
	String getSurface_form(EB_spline_surface type) throws SdaiException;
	void setSurface_form(EB_spline_surface type, String value) throws SdaiException;
	void unsetSurface_form(EB_spline_surface type) throws SdaiException;

	/**
	 * The closed flags, like self_intersect, are ints and not booleans.
	 */
	boolean testU_closed(EB_spline_surface type) throws SdaiException;
	int getU_closed(EB_spline_surface type) throws SdaiException;
	void setU_closed(EB_spline_surface type, int value) throws SdaiException;
	void unsetU_closed(EB_spline_surface type) throws SdaiException;

	boolean testV_closed(EB_spline_surface type) throws SdaiException;
	int getV_closed(EB_spline_surface type) throws SdaiException;
	void setV_closed(EB_spline_surface type, int value) throws SdaiException;
	void unsetV_closed(EB_spline_surface type) throws SdaiException;

	boolean testSelf_intersect(EB_spline_surface type) throws SdaiException;
	int getSelf_intersect(EB_spline_surface type) throws SdaiException;
	void setSelf_intersect(EB_spline_surface type, int value) throws SdaiException;
	void unsetSelf_intersect(EB_spline_surface type) throws SdaiException;

	/**
	 * u_upper and v_upper have no set or unset: the getter that takes a context returns a Value,
	 * the plain getter an int.
	 */
	boolean testU_upper(EB_spline_surface type) throws SdaiException;
	Value getU_upper(EB_spline_surface type, SdaiContext context) throws SdaiException;
	int getU_upper(EB_spline_surface type) throws SdaiException;

	boolean testV_upper(EB_spline_surface type) throws SdaiException;
	Value getV_upper(EB_spline_surface type, SdaiContext context) throws SdaiException;
	int getV_upper(EB_spline_surface type) throws SdaiException;
}
