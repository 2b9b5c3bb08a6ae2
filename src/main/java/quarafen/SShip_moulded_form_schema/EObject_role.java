/*
 * Accessors for the name and description of an object role, the type returned by the one-argument
 * getRole on several assignment interfaces.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of object_role. */
public interface EObject_role extends EEntity {
	boolean testName(EObject_role type) throws SdaiException;
	String getName(EObject_role type) throws SdaiException;
	void setName(EObject_role type, String value) throws SdaiException;
	void unsetName(EObject_role type) throws SdaiException;

	boolean testDescription(EObject_role type) throws SdaiException;
	String getDescription(EObject_role type) throws SdaiException;
	void setDescription(EObject_role type, String value) throws SdaiException;
	void unsetDescription(EObject_role type) throws SdaiException;
}
