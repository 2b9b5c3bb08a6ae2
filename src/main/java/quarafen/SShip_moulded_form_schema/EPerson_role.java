/*
 * Gives a person role a single string name with test, get, set and unset accessors, each declared
 * to throw SdaiException.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of person_role. */
public interface EPerson_role extends EEntity {
	boolean testName(EPerson_role type) throws SdaiException;
	String getName(EPerson_role type) throws SdaiException;
	void setName(EPerson_role type, String value) throws SdaiException;
	void unsetName(EPerson_role type) throws SdaiException;
}
