/*
 * Accessors for an external source, in which source_id is read-write while description has only
 * test and two getters.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The instance accessors of external_source. */
public interface EExternal_source extends EEntity {
	boolean testSource_id(EExternal_source type) throws SdaiException;
	String getSource_id(EExternal_source type) throws SdaiException;
	void setSource_id(EExternal_source type, String value) throws SdaiException;
	void unsetSource_id(EExternal_source type) throws SdaiException;

	boolean testDescription(EExternal_source type) throws SdaiException;
	/**
	 * When given an SdaiContext, the description returns as a generic Value; the overload below
	 * returns a String.
	 */
	Value getDescription(EExternal_source type, SdaiContext context) throws SdaiException;
	String getDescription(EExternal_source type) throws SdaiException;
}
