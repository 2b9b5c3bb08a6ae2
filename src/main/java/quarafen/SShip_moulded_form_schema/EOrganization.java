/*
 * Declares accessors for an organization entity's three string attributes: id, name and
 * description. Each attribute has its own test, get, set and unset quartet, and every method may
 * throw SdaiException.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of organization. */
public interface EOrganization extends EEntity {
	/**
	 * The type argument is of this interface's own type. testId returns a boolean, so callers can
	 * query the id's state without reading the string.
	 */
	boolean testId(EOrganization type) throws SdaiException;
	String getId(EOrganization type) throws SdaiException;
	void setId(EOrganization type, String value) throws SdaiException;
	void unsetId(EOrganization type) throws SdaiException;

	boolean testName(EOrganization type) throws SdaiException;
	String getName(EOrganization type) throws SdaiException;
	void setName(EOrganization type, String value) throws SdaiException;
	void unsetName(EOrganization type) throws SdaiException;

	boolean testDescription(EOrganization type) throws SdaiException;
	String getDescription(EOrganization type) throws SdaiException;
	void setDescription(EOrganization type, String value) throws SdaiException;
	void unsetDescription(EOrganization type) throws SdaiException;
}
