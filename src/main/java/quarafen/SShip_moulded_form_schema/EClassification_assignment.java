/*
 * Declares accessors assigning a class, given as an EGroup, together with a role. Each has test,
 * get, set and unset.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of classification_assignment. */
public interface EClassification_assignment extends EEntity {
	boolean testAssigned_class(EClassification_assignment type) throws SdaiException;
	EGroup getAssigned_class(EClassification_assignment type) throws SdaiException;
	void setAssigned_class(EClassification_assignment type, EGroup value) throws SdaiException;
	void unsetAssigned_class(EClassification_assignment type) throws SdaiException;

	/**
	 * Role is a settable EEntity reference, so its declared type allows any entity to be stored as
	 * the role.
	 */
	boolean testRole(EClassification_assignment type) throws SdaiException;
	EEntity getRole(EClassification_assignment type) throws SdaiException;
	void setRole(EClassification_assignment type, EEntity value) throws SdaiException;
	void unsetRole(EClassification_assignment type) throws SdaiException;
}
