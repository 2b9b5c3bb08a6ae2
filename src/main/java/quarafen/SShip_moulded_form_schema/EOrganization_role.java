/*
 * Gives an organization role one string attribute, name, with test, get, set and unset accessors
 * that may each throw SdaiException.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of organization_role. */
public interface EOrganization_role extends EEntity {
	boolean testName(EOrganization_role type) throws SdaiException;
	String getName(EOrganization_role type) throws SdaiException;
	void setName(EOrganization_role type, String value) throws SdaiException;
	void unsetName(EOrganization_role type) throws SdaiException;
}
