/*
 * Accessors for the direction_ratios of a direction, a geometric representation item whose
 * components are held in an A_double aggregate.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.A_double;
import quarafen.lang.SdaiException;

/** The instance accessors of direction. */
public interface EDirection extends EGeometric_representation_item {
	boolean testDirection_ratios(EDirection type) throws SdaiException;
	A_double getDirection_ratios(EDirection type) throws SdaiException;
	/**
	 * There is no setter; create returns the A_double aggregate into which the caller puts the
	 * ratios.
	 */
	A_double createDirection_ratios(EDirection type) throws SdaiException;
	void unsetDirection_ratios(EDirection type) throws SdaiException;
}
