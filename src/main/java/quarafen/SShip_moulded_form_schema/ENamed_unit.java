/*
 * Accessors for the dimensions of a named unit, an EDimensional_exponents entity holding seven
 * exponents; EDerived_unit_element refers to named units as its factors.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of named_unit. */
public interface ENamed_unit extends EEntity {
	boolean testDimensions(ENamed_unit type) throws SdaiException;
	EDimensional_exponents getDimensions(ENamed_unit type) throws SdaiException;
	void setDimensions(ENamed_unit type, EDimensional_exponents value) throws SdaiException;
	void unsetDimensions(ENamed_unit type) throws SdaiException;
}
