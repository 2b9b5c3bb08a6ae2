/*
 * Accessors linking an assigned date-and-time entity to an EDate_time_role, with test, get, set
 * and unset for each attribute.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of date_and_time_assignment. */
public interface EDate_and_time_assignment extends EEntity {
	boolean testAssigned_date_and_time(EDate_and_time_assignment type) throws SdaiException;
	/**
	 * Returned as plain EEntity, so the caller casts to the concrete date-and-time type, and set
	 * likewise accepts any entity.
	 */
	EEntity getAssigned_date_and_time(EDate_and_time_assignment type) throws SdaiException;
	void setAssigned_date_and_time(EDate_and_time_assignment type, EEntity value) throws SdaiException;
	void unsetAssigned_date_and_time(EDate_and_time_assignment type) throws SdaiException;

	boolean testRole(EDate_and_time_assignment type) throws SdaiException;
	EDate_time_role getRole(EDate_and_time_assignment type) throws SdaiException;
	void setRole(EDate_and_time_assignment type, EDate_time_role value) throws SdaiException;
	void unsetRole(EDate_and_time_assignment type) throws SdaiException;
}
