/*
 * Pairs one person with one organization through two entity references, the_person and
 * the_organization. Each is read and written with test, get, set and unset methods that may throw
 * SdaiException.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of person_and_organization. */
public interface EPerson_and_organization extends EEntity {
	/**
	 * The setters take EPerson and EOrganization instances, both declared elsewhere in this
	 * package.
	 */
	boolean testThe_person(EPerson_and_organization type) throws SdaiException;
	EPerson getThe_person(EPerson_and_organization type) throws SdaiException;
	void setThe_person(EPerson_and_organization type, EPerson value) throws SdaiException;
	void unsetThe_person(EPerson_and_organization type) throws SdaiException;

	boolean testThe_organization(EPerson_and_organization type) throws SdaiException;
	EOrganization getThe_organization(EPerson_and_organization type) throws SdaiException;
	void setThe_organization(EPerson_and_organization type, EOrganization value) throws SdaiException;
	void unsetThe_organization(EPerson_and_organization type) throws SdaiException;
}
