/*
 * Accessors for the loop_vertex attribute of vertex_loop. Each takes a vertex_loop argument and
 * can throw SdaiException.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of vertex_loop. */
public interface EVertex_loop extends ERepresentation_item {
	/**
	 * Reports whether loop_vertex is set; use it before getLoop_vertex to tell an unset attribute
	 * from a set one.
	 */
	boolean testLoop_vertex(EVertex_loop type) throws SdaiException;
	EVertex getLoop_vertex(EVertex_loop type) throws SdaiException;
	void setLoop_vertex(EVertex_loop type, EVertex value) throws SdaiException;
	/**
	 * Clears loop_vertex so that testLoop_vertex reports it as not set.
	 */
	void unsetLoop_vertex(EVertex_loop type) throws SdaiException;
}
