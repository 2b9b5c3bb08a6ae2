/*
 * Defines a property by a name string, a description string and a definition reference typed only
 * as EEntity. Each has test, get, set and unset accessors that throw SdaiException.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of property_definition. */
public interface EProperty_definition extends EEntity {
	boolean testName(EProperty_definition type) throws SdaiException;
	String getName(EProperty_definition type) throws SdaiException;
	void setName(EProperty_definition type, String value) throws SdaiException;
	void unsetName(EProperty_definition type) throws SdaiException;

	boolean testDescription(EProperty_definition type) throws SdaiException;
	String getDescription(EProperty_definition type) throws SdaiException;
	void setDescription(EProperty_definition type, String value) throws SdaiException;
	void unsetDescription(EProperty_definition type) throws SdaiException;

	/**
	 * getDefinition returns EEntity, so callers cast the result to the concrete entity interface
	 * before using its own accessors.
	 */
	boolean testDefinition(EProperty_definition type) throws SdaiException;
	EEntity getDefinition(EProperty_definition type) throws SdaiException;
	void setDefinition(EProperty_definition type, EEntity value) throws SdaiException;
	void unsetDefinition(EProperty_definition type) throws SdaiException;
}
