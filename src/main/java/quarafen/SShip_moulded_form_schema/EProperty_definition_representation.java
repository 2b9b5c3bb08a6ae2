/*
 * Connects a property definition, typed only as EEntity, to a representation it uses. Both
 * references have test, get, set and unset accessors, while name has only a test and two getters.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The instance accessors of property_definition_representation. */
public interface EProperty_definition_representation extends EEntity {
	boolean testDefinition(EProperty_definition_representation type) throws SdaiException;
	EEntity getDefinition(EProperty_definition_representation type) throws SdaiException;
	void setDefinition(EProperty_definition_representation type, EEntity value) throws SdaiException;
	void unsetDefinition(EProperty_definition_representation type) throws SdaiException;

	boolean testUsed_representation(EProperty_definition_representation type) throws SdaiException;
	ERepresentation getUsed_representation(EProperty_definition_representation type) throws SdaiException;
	void setUsed_representation(EProperty_definition_representation type, ERepresentation value) throws SdaiException;
	void unsetUsed_representation(EProperty_definition_representation type) throws SdaiException;

	/**
	 * name has no setter here. getName with an SdaiContext yields a generic Value, while the
	 * overload without one returns a String; Java tells the two apart by the parameter list alone.
	 */
	boolean testName(EProperty_definition_representation type) throws SdaiException;
	Value getName(EProperty_definition_representation type, SdaiContext context) throws SdaiException;
	String getName(EProperty_definition_representation type) throws SdaiException;
}
