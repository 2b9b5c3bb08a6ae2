/*
 * Accessors for the single year component of a date.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of date. */
public interface EDate extends EEntity {
	boolean testYear_component(EDate type) throws SdaiException;
	/**
	 * An int cannot be null, so this return alone cannot show an unset year; testYear_component is
	 * the separate query for that.
	 */
	int getYear_component(EDate type) throws SdaiException;
	void setYear_component(EDate type, int value) throws SdaiException;
	void unsetYear_component(EDate type) throws SdaiException;
}
