/*
 * Associates an object role, typed EObject_role, with an item_with_role typed only as EEntity, so
 * any entity instance can be set to carry the role. Both attributes have test, get, set and unset
 * accessors.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of role_association. */
public interface ERole_association extends EEntity {
	boolean testRole(ERole_association type) throws SdaiException;
	EObject_role getRole(ERole_association type) throws SdaiException;
	void setRole(ERole_association type, EObject_role value) throws SdaiException;
	void unsetRole(ERole_association type) throws SdaiException;

	boolean testItem_with_role(ERole_association type) throws SdaiException;
	EEntity getItem_with_role(ERole_association type) throws SdaiException;
	void setItem_with_role(ERole_association type, EEntity value) throws SdaiException;
	void unsetItem_with_role(ERole_association type) throws SdaiException;
}
