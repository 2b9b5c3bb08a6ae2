/*
 * Attaches one person and one person role to an assignment, both entity references reached through
 * test, get, set and unset accessors.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of person_assignment. */
public interface EPerson_assignment extends EEntity {
	boolean testAssigned_person(EPerson_assignment type) throws SdaiException;
	EPerson getAssigned_person(EPerson_assignment type) throws SdaiException;
	void setAssigned_person(EPerson_assignment type, EPerson value) throws SdaiException;
	void unsetAssigned_person(EPerson_assignment type) throws SdaiException;

	/**
	 * getRole returns EPerson_role, not the EOrganization_role used by organization assignments,
	 * so the two kinds of assignment take different role types.
	 */
	boolean testRole(EPerson_assignment type) throws SdaiException;
	EPerson_role getRole(EPerson_assignment type) throws SdaiException;
	void setRole(EPerson_assignment type, EPerson_role value) throws SdaiException;
	void unsetRole(EPerson_assignment type) throws SdaiException;
}
