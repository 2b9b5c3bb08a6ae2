/*
 * Declares accessors tying an approval to a person or organization. person_organization and role
 * are generic EEntity references, and authorized_approval is typed EApproval. All three have test,
 * get, set and unset.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of approval_person_organization. */
public interface EApproval_person_organization extends EEntity {
	boolean testPerson_organization(EApproval_person_organization type) throws SdaiException;
	EEntity getPerson_organization(EApproval_person_organization type) throws SdaiException;
	void setPerson_organization(EApproval_person_organization type, EEntity value) throws SdaiException;
	void unsetPerson_organization(EApproval_person_organization type) throws SdaiException;

	boolean testAuthorized_approval(EApproval_person_organization type) throws SdaiException;
	EApproval getAuthorized_approval(EApproval_person_organization type) throws SdaiException;
	void setAuthorized_approval(EApproval_person_organization type, EApproval value) throws SdaiException;
	void unsetAuthorized_approval(EApproval_person_organization type) throws SdaiException;

	/**
	 * Unlike the read-only EObject_role of approval_assignment, role here is a settable EEntity,
	 * so its declared type does not restrict what is stored.
	 */
	boolean testRole(EApproval_person_organization type) throws SdaiException;
	EEntity getRole(EApproval_person_organization type) throws SdaiException;
	void setRole(EApproval_person_organization type, EEntity value) throws SdaiException;
	void unsetRole(EApproval_person_organization type) throws SdaiException;
}
