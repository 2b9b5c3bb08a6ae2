/*
 * Accessors for a derived unit's elements, an ADerived_unit_element aggregate of
 * EDerived_unit_element entries.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of derived_unit. */
public interface EDerived_unit extends EEntity {
	boolean testElements(EDerived_unit type) throws SdaiException;
	ADerived_unit_element getElements(EDerived_unit type) throws SdaiException;
	/**
	 * The elements have no setter; create returns the aggregate that the caller fills.
	 */
	ADerived_unit_element createElements(EDerived_unit type) throws SdaiException;
	void unsetElements(EDerived_unit type) throws SdaiException;
}
