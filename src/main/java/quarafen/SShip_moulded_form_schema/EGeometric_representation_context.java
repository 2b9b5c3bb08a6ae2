/*
 * Accessors for the coordinate space dimension of a geometric representation context, stored as an
 * int.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of geometric_representation_context. */
public interface EGeometric_representation_context extends ERepresentation_context {
	boolean testCoordinate_space_dimension(EGeometric_representation_context type) throws SdaiException;
	int getCoordinate_space_dimension(EGeometric_representation_context type) throws SdaiException;
	/**
	 * The signature accepts any int, including zero or negative values; a three-dimensional space
	 * would store 3.
	 */
	void setCoordinate_space_dimension(EGeometric_representation_context type, int value) throws SdaiException;
	void unsetCoordinate_space_dimension(EGeometric_representation_context type) throws SdaiException;
}
