/*
 * Declares accessors for assigning an approval. The assigned approval can be read and written.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The instance accessors of approval_assignment. */
public interface EApproval_assignment extends EEntity {
	boolean testAssigned_approval(EApproval_assignment type) throws SdaiException;
	EApproval getAssigned_approval(EApproval_assignment type) throws SdaiException;
	void setAssigned_approval(EApproval_assignment type, EApproval value) throws SdaiException;
	void unsetAssigned_approval(EApproval_assignment type) throws SdaiException;

	/**
	 * Role can only be read: one getter evaluates it to a Value within the given context, the
	 * other returns it typed as EObject_role.
	 */
	boolean testRole(EApproval_assignment type) throws SdaiException;
	Value getRole(EApproval_assignment type, SdaiContext currentContext) throws SdaiException;
	EObject_role getRole(EApproval_assignment type) throws SdaiException;
}
