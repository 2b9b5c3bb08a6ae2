/*
 * Accessors for a surface offset from a basis surface by a double distance, with an int
 * self_intersect, each with test, get, set and unset.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of offset_surface. */
public interface EOffset_surface extends ESurface {
	boolean testBasis_surface(EOffset_surface type) throws SdaiException;
	/**
	 * Since EOffset_surface extends ESurface, another offset surface can be its basis.
	 */
	ESurface getBasis_surface(EOffset_surface type) throws SdaiException;
	void setBasis_surface(EOffset_surface type, ESurface value) throws SdaiException;
	void unsetBasis_surface(EOffset_surface type) throws SdaiException;

	boolean testDistance(EOffset_surface type) throws SdaiException;
	/**
	 * The signature places no sign restriction on this double, so zero or negative distances
	 * compile.
	 */
	double getDistance(EOffset_surface type) throws SdaiException;
	void setDistance(EOffset_surface type, double value) throws SdaiException;
	void unsetDistance(EOffset_surface type) throws SdaiException;

	boolean testSelf_intersect(EOffset_surface type) throws SdaiException;
	int getSelf_intersect(EOffset_surface type) throws SdaiException;
	void setSelf_intersect(EOffset_surface type, int value) throws SdaiException;
	void unsetSelf_intersect(EOffset_surface type) throws SdaiException;
}
