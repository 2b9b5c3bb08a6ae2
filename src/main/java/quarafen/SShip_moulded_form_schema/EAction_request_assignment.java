/*
 * Declares accessors for assigning a versioned action request, which can be read and written,
 * together with a role that can only be read.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The instance accessors of action_request_assignment. */
public interface EAction_request_assignment extends EEntity {
	boolean testAssigned_action_request(EAction_request_assignment type) throws SdaiException;
	EVersioned_action_request getAssigned_action_request(EAction_request_assignment type) throws SdaiException;
	void setAssigned_action_request(EAction_request_assignment type, EVersioned_action_request value) throws SdaiException;
	void unsetAssigned_action_request(EAction_request_assignment type) throws SdaiException;

	/**
	 * Role has no setter or unsetter; one getter returns it as a Value within a given SdaiContext,
	 * the other as a typed EObject_role.
	 */
	boolean testRole(EAction_request_assignment type) throws SdaiException;
	Value getRole(EAction_request_assignment type, SdaiContext sdaiContext) throws SdaiException;
	EObject_role getRole(EAction_request_assignment type) throws SdaiException;
}
