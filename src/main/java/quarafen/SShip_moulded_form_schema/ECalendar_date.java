/*
 * Declares day and month of a calendar date, extending the base date, as int attributes, each with
 * test, get, set and unset.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of calendar_date. */
public interface ECalendar_date extends EDate {
	/**
	 * Day and month are plain ints, and the signatures put no limit on their range.
	 */
	boolean testDay_component(ECalendar_date type) throws SdaiException;
	int getDay_component(ECalendar_date type) throws SdaiException;
	void setDay_component(ECalendar_date type, int value) throws SdaiException;
	void unsetDay_component(ECalendar_date type) throws SdaiException;

	boolean testMonth_component(ECalendar_date type) throws SdaiException;
	int getMonth_component(ECalendar_date type) throws SdaiException;
	void setMonth_component(ECalendar_date type, int value) throws SdaiException;
	void unsetMonth_component(ECalendar_date type) throws SdaiException;
}
