/*
 * Accessors for a measure pairing a value component, held as a generic Value, with a unit
 * component typed plain EEntity.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The instance accessors of measure_with_unit. */
public interface EMeasure_with_unit extends EEntity {
	boolean testValue_component(EMeasure_with_unit type) throws SdaiException;
	/**
	 * Typed Value rather than a primitive such as double, so the content is read out of the
	 * returned object.
	 */
	Value getValue_component(EMeasure_with_unit type) throws SdaiException;
	void setValue_component(EMeasure_with_unit type, Value value) throws SdaiException;
	void unsetValue_component(EMeasure_with_unit type) throws SdaiException;

	boolean testUnit_component(EMeasure_with_unit type) throws SdaiException;
	EEntity getUnit_component(EMeasure_with_unit type) throws SdaiException;
	void setUnit_component(EMeasure_with_unit type, EEntity value) throws SdaiException;
	void unsetUnit_component(EMeasure_with_unit type) throws SdaiException;
}
