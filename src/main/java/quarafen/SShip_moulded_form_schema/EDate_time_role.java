/*
 * Accessors for the name string of a date-time role, the type that EDate_and_time_assignment
 * points at through its role.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of date_time_role. */
public interface EDate_time_role extends EEntity {
	boolean testName(EDate_time_role type) throws SdaiException;
	String getName(EDate_time_role type) throws SdaiException;
	void setName(EDate_time_role type, String value) throws SdaiException;
	void unsetName(EDate_time_role type) throws SdaiException;
}
