/*
 * Identifies a representation context by two strings, context_identifier and context_type, each
 * with test, get, set and unset accessors that may throw SdaiException.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of representation_context. */
public interface ERepresentation_context extends EEntity {
	/**
	 * The parameter named type shares its name with the context_type attribute, but it is the
	 * entity instance, not that attribute's value.
	 */
	boolean testContext_identifier(ERepresentation_context type) throws SdaiException;
	String getContext_identifier(ERepresentation_context type) throws SdaiException;
	void setContext_identifier(ERepresentation_context type, String value) throws SdaiException;
	void unsetContext_identifier(ERepresentation_context type) throws SdaiException;

	boolean testContext_type(ERepresentation_context type) throws SdaiException;
	String getContext_type(ERepresentation_context type) throws SdaiException;
	void setContext_type(ERepresentation_context type, String value) throws SdaiException;
	void unsetContext_type(ERepresentation_context type) throws SdaiException;
}
