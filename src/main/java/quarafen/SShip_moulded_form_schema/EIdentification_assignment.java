/*
 * Accessors pairing an assigned id string with an EIdentification_role; unlike the assignments
 * whose roles are read-only, the role here has set and unset.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of identification_assignment. */
public interface EIdentification_assignment extends EEntity {
	boolean testAssigned_id(EIdentification_assignment type) throws SdaiException;
	String getAssigned_id(EIdentification_assignment type) throws SdaiException;
	void setAssigned_id(EIdentification_assignment type, String value) throws SdaiException;
	void unsetAssigned_id(EIdentification_assignment type) throws SdaiException;

	boolean testRole(EIdentification_assignment type) throws SdaiException;
	/**
	 * This returns EIdentification_role, not EObject_role as getRole does on EGroup_assignment, so
	 * the role of each assignment type is a different entity.
	 */
	EIdentification_role getRole(EIdentification_assignment type) throws SdaiException;
	void setRole(EIdentification_assignment type, EIdentification_role value) throws SdaiException;
	void unsetRole(EIdentification_assignment type) throws SdaiException;
}
