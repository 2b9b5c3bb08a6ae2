/*
 * Ties an assignment to one person_and_organization pair and to one role for that pair. Both are
 * entity references with test, get, set and unset accessors.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of person_and_organization_assignment. */
public interface EPerson_and_organization_assignment extends EEntity {
	/**
	 * The assigned value is an EPerson_and_organization, so reaching the person or the
	 * organization takes a second call on that entity, such as getThe_person.
	 */
	boolean testAssigned_person_and_organization(EPerson_and_organization_assignment type) throws SdaiException;
	EPerson_and_organization getAssigned_person_and_organization(EPerson_and_organization_assignment type) throws SdaiException;
	void setAssigned_person_and_organization(EPerson_and_organization_assignment type, EPerson_and_organization value) throws SdaiException;
	void unsetAssigned_person_and_organization(EPerson_and_organization_assignment type) throws SdaiException;

	boolean testRole(EPerson_and_organization_assignment type) throws SdaiException;
	EPerson_and_organization_role getRole(EPerson_and_organization_assignment type) throws SdaiException;
	void setRole(EPerson_and_organization_assignment type, EPerson_and_organization_role value) throws SdaiException;
	void unsetRole(EPerson_and_organization_assignment type) throws SdaiException;
}
