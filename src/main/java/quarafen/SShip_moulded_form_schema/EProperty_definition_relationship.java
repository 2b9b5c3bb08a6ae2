/*
 * Links two property definitions, a relating one and a related one, and names and describes the
 * link with two strings. All four attributes have test, get, set and unset accessors that may
 * throw SdaiException.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of property_definition_relationship. */
public interface EProperty_definition_relationship extends EEntity {
	/**
	 * This name and description describe the relationship itself, separate from the name and
	 * description that each EProperty_definition carries.
	 */
	boolean testName(EProperty_definition_relationship type) throws SdaiException;
	String getName(EProperty_definition_relationship type) throws SdaiException;
	void setName(EProperty_definition_relationship type, String value) throws SdaiException;
	void unsetName(EProperty_definition_relationship type) throws SdaiException;

	boolean testDescription(EProperty_definition_relationship type) throws SdaiException;
	String getDescription(EProperty_definition_relationship type) throws SdaiException;
	void setDescription(EProperty_definition_relationship type, String value) throws SdaiException;
	void unsetDescription(EProperty_definition_relationship type) throws SdaiException;

	/**
	 * Both ends are typed EProperty_definition, so swapping the relating and related arguments
	 * still compiles and only changes which setter holds which definition.
	 */
	boolean testRelating_property_definition(EProperty_definition_relationship type) throws SdaiException;
	EProperty_definition getRelating_property_definition(EProperty_definition_relationship type) throws SdaiException;
	void setRelating_property_definition(EProperty_definition_relationship type, EProperty_definition value) throws SdaiException;
	void unsetRelating_property_definition(EProperty_definition_relationship type) throws SdaiException;

	boolean testRelated_property_definition(EProperty_definition_relationship type) throws SdaiException;
	EProperty_definition getRelated_property_definition(EProperty_definition_relationship type) throws SdaiException;
	void setRelated_property_definition(EProperty_definition_relationship type, EProperty_definition value) throws SdaiException;
	void unsetRelated_property_definition(EProperty_definition_relationship type) throws SdaiException;
}
