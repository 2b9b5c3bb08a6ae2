/*
 * Declares the accessors of an action: name and description as strings, and chosen_method as a
 * reference to an action method. Each attribute has a test, get, set and unset group.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of action. */
public interface EAction extends EEntity {
	/**
	 * The type argument gives each signature its own parameter type, so one class can implement
	 * several interfaces that declare the same attribute names.
	 */
	boolean testName(EAction type) throws SdaiException;
	String getName(EAction type) throws SdaiException;
	void setName(EAction type, String value) throws SdaiException;
	void unsetName(EAction type) throws SdaiException;

	boolean testDescription(EAction type) throws SdaiException;
	String getDescription(EAction type) throws SdaiException;
	void setDescription(EAction type, String value) throws SdaiException;
	void unsetDescription(EAction type) throws SdaiException;

	boolean testChosen_method(EAction type) throws SdaiException;
	EAction_method getChosen_method(EAction type) throws SdaiException;
	void setChosen_method(EAction type, EAction_method value) throws SdaiException;
	void unsetChosen_method(EAction type) throws SdaiException;
}
