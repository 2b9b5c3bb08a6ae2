/*
 * Declares accessors pairing an approval with a date_time. The date_time is held as a generic
 * EEntity, so the interface does not limit which entity type is stored there, while dated_approval
 * is typed EApproval. Both can be set and unset.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of approval_date_time. */
public interface EApproval_date_time extends EEntity {
	boolean testDate_time(EApproval_date_time type) throws SdaiException;
	EEntity getDate_time(EApproval_date_time type) throws SdaiException;
	void setDate_time(EApproval_date_time type, EEntity value) throws SdaiException;
	void unsetDate_time(EApproval_date_time type) throws SdaiException;

	boolean testDated_approval(EApproval_date_time type) throws SdaiException;
	EApproval getDated_approval(EApproval_date_time type) throws SdaiException;
	void setDated_approval(EApproval_date_time type, EApproval value) throws SdaiException;
	void unsetDated_approval(EApproval_date_time type) throws SdaiException;
}
