/*
 * Links an assignment entity to an organization and to an organization role. Both are entity
 * references, read and written through test, get, set and unset methods that throw SdaiException.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of organization_assignment. */
public interface EOrganization_assignment extends EEntity {
	/**
	 * The setters take the referenced entity itself, typed EOrganization here and
	 * EOrganization_role below, rather than an identifier string.
	 */
	boolean testAssigned_organization(EOrganization_assignment type) throws SdaiException;
	EOrganization getAssigned_organization(EOrganization_assignment type) throws SdaiException;
	void setAssigned_organization(EOrganization_assignment type, EOrganization value) throws SdaiException;
	void unsetAssigned_organization(EOrganization_assignment type) throws SdaiException;

	boolean testRole(EOrganization_assignment type) throws SdaiException;
	EOrganization_role getRole(EOrganization_assignment type) throws SdaiException;
	void setRole(EOrganization_assignment type, EOrganization_role value) throws SdaiException;
	void unsetRole(EOrganization_assignment type) throws SdaiException;
}
