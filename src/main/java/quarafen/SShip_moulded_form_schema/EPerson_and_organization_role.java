/*
 * Defines a role for a person and organization pair by one string attribute, name, with test, get,
 * set and unset accessors, each able to throw SdaiException.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of person_and_organization_role. */
public interface EPerson_and_organization_role extends EEntity {
	boolean testName(EPerson_and_organization_role type) throws SdaiException;
	String getName(EPerson_and_organization_role type) throws SdaiException;
	void setName(EPerson_and_organization_role type, String value) throws SdaiException;
	void unsetName(EPerson_and_organization_role type) throws SdaiException;
}
