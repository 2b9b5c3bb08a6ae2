/*
 * Declares a cartesian point's coordinates as an A_double aggregate. It has test, get and unset,
 * and is obtained through createCoordinates because no setter exists.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.A_double;
import quarafen.lang.SdaiException;

/** The instance accessors of cartesian_point. */
public interface ECartesian_point extends EGeometric_representation_item {
	boolean testCoordinates(ECartesian_point type) throws SdaiException;
	A_double getCoordinates(ECartesian_point type) throws SdaiException;
	A_double createCoordinates(ECartesian_point type) throws SdaiException;
	void unsetCoordinates(ECartesian_point type) throws SdaiException;
}
