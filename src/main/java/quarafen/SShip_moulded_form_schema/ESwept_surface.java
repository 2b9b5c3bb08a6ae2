/*
 * Gives a swept surface one attribute, swept_curve, typed ECurve, with test, get, set and unset
 * accessors that may throw SdaiException.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of swept_surface. */
public interface ESwept_surface extends ESurface {
	boolean testSwept_curve(ESwept_surface type) throws SdaiException;
	ECurve getSwept_curve(ESwept_surface type) throws SdaiException;
	void setSwept_curve(ESwept_surface type, ECurve value) throws SdaiException;
	void unsetSwept_curve(ESwept_surface type) throws SdaiException;
}
