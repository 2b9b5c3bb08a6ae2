/*
 * Accessors for the name and description strings of an identification role, the entity that
 * EIdentification_assignment uses as its role.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of identification_role. */
public interface EIdentification_role extends EEntity {
	boolean testName(EIdentification_role type) throws SdaiException;
	/**
	 * Overloaded on EIdentification_role, so it does not clash with getName on EObject_role or
	 * EGroup.
	 */
	String getName(EIdentification_role type) throws SdaiException;
	void setName(EIdentification_role type, String value) throws SdaiException;
	void unsetName(EIdentification_role type) throws SdaiException;

	boolean testDescription(EIdentification_role type) throws SdaiException;
	String getDescription(EIdentification_role type) throws SdaiException;
	void setDescription(EIdentification_role type, String value) throws SdaiException;
	void unsetDescription(EIdentification_role type) throws SdaiException;
}
