/*
 * Models a representation as a name string, an items aggregate of representation items and a
 * context_of_items reference to a representation context. name and context_of_items use test, get,
 * set and unset; items uses create in place of set.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of representation. */
public interface ERepresentation extends EEntity {
	boolean testName(ERepresentation type) throws SdaiException;
	String getName(ERepresentation type) throws SdaiException;
	void setName(ERepresentation type, String value) throws SdaiException;
	void unsetName(ERepresentation type) throws SdaiException;

	/**
	 * createItems returns the ARepresentation_item aggregate to fill, and getItems returns the
	 * same aggregate type for reading.
	 */
	boolean testItems(ERepresentation type) throws SdaiException;
	ARepresentation_item getItems(ERepresentation type) throws SdaiException;
	ARepresentation_item createItems(ERepresentation type) throws SdaiException;
	void unsetItems(ERepresentation type) throws SdaiException;

	boolean testContext_of_items(ERepresentation type) throws SdaiException;
	ERepresentation_context getContext_of_items(ERepresentation type) throws SdaiException;
	void setContext_of_items(ERepresentation type, ERepresentation_context value) throws SdaiException;
	void unsetContext_of_items(ERepresentation type) throws SdaiException;
}
