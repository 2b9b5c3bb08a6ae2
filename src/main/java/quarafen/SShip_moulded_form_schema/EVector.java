/*
 * Defines a vector by an orientation, which is an EDirection reference, and a magnitude held as a
 * primitive double. Both attributes have test, get, set and unset accessors.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of vector. */
public interface EVector extends EGeometric_representation_item {
	boolean testOrientation(EVector type) throws SdaiException;
	EDirection getOrientation(EVector type) throws SdaiException;
	void setOrientation(EVector type, EDirection value) throws SdaiException;
	void unsetOrientation(EVector type) throws SdaiException;

	/**
	 * getMagnitude returns a double, so an unset magnitude cannot be signalled by null;
	 * testMagnitude is the separate check.
	 */
	boolean testMagnitude(EVector type) throws SdaiException;
	double getMagnitude(EVector type) throws SdaiException;
	void setMagnitude(EVector type, double value) throws SdaiException;
	void unsetMagnitude(EVector type) throws SdaiException;
}
