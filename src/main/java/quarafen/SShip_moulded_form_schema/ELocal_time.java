/*
 * Accessors for a local time's hour, minute and second components plus a zone entity, each with
 * test, get, set and unset.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of local_time. */
public interface ELocal_time extends EEntity {
	boolean testHour_component(ELocal_time type) throws SdaiException;
	/**
	 * Hour and minute are ints, and the signatures put no range on them, so bounds such as 0 to 59
	 * are not enforced by the types.
	 */
	int getHour_component(ELocal_time type) throws SdaiException;
	void setHour_component(ELocal_time type, int value) throws SdaiException;
	void unsetHour_component(ELocal_time type) throws SdaiException;

	boolean testMinute_component(ELocal_time type) throws SdaiException;
	int getMinute_component(ELocal_time type) throws SdaiException;
	void setMinute_component(ELocal_time type, int value) throws SdaiException;
	void unsetMinute_component(ELocal_time type) throws SdaiException;

	boolean testSecond_component(ELocal_time type) throws SdaiException;
	/**
	 * Seconds are a double, so a time like 10:15:30.5 keeps its fractional half second.
	 */
	double getSecond_component(ELocal_time type) throws SdaiException;
	void setSecond_component(ELocal_time type, double value) throws SdaiException;
	void unsetSecond_component(ELocal_time type) throws SdaiException;

	boolean testZone(ELocal_time type) throws SdaiException;
	EEntity getZone(ELocal_time type) throws SdaiException;
	void setZone(ELocal_time type, EEntity value) throws SdaiException;
	void unsetZone(ELocal_time type) throws SdaiException;
}
