/*
 * Adds a source attribute, an EExternal_source, to the assigned id and role inherited from
 * EIdentification_assignment.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of external_identification_assignment. */
public interface EExternal_identification_assignment extends EIdentification_assignment {
	boolean testSource(EExternal_identification_assignment type) throws SdaiException;
	/**
	 * This is overloaded by the type argument, so it stays separate from getSource on
	 * EDocument_reference.
	 */
	EExternal_source getSource(EExternal_identification_assignment type) throws SdaiException;
	void setSource(EExternal_identification_assignment type, EExternal_source value) throws SdaiException;
	void unsetSource(EExternal_identification_assignment type) throws SdaiException;
}
