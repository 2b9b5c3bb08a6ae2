/*
 * Accessors for an assignment of an EGroup, with a role that is read-only here: test and two
 * getRole overloads, but no set or unset.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The instance accessors of group_assignment. */
public interface EGroup_assignment extends EEntity {
	boolean testAssigned_group(EGroup_assignment type) throws SdaiException;
	EGroup getAssigned_group(EGroup_assignment type) throws SdaiException;
	void setAssigned_group(EGroup_assignment type, EGroup value) throws SdaiException;
	void unsetAssigned_group(EGroup_assignment type) throws SdaiException;

	boolean testRole(EGroup_assignment type) throws SdaiException;
	/**
	 * When given an SdaiContext, the role returns as a generic Value; without one, it returns as
	 * an EObject_role.
	 */
	Value getRole(EGroup_assignment type, SdaiContext context) throws SdaiException;
	EObject_role getRole(EGroup_assignment type) throws SdaiException;
}
