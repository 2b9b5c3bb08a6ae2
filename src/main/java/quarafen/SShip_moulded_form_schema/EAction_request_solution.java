/*
 * Declares accessors linking an action method to a versioned action request, both as settable
 * references, plus description and name, which have no setters and can only be read.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The instance accessors of action_request_solution. */
public interface EAction_request_solution extends EEntity {
	/**
	 * Method and request each follow the full test, get, set and unset group.
	 */
	boolean testMethod(EAction_request_solution type) throws SdaiException;
	EAction_method getMethod(EAction_request_solution type) throws SdaiException;
	void setMethod(EAction_request_solution type, EAction_method value) throws SdaiException;
	void unsetMethod(EAction_request_solution type) throws SdaiException;

	boolean testRequest(EAction_request_solution type) throws SdaiException;
	EVersioned_action_request getRequest(EAction_request_solution type) throws SdaiException;
	void setRequest(EAction_request_solution type, EVersioned_action_request value) throws SdaiException;
	void unsetRequest(EAction_request_solution type) throws SdaiException;

	/**
	 * Description and name each have a getter that takes a context and returns a Value and a plain
	 * getter that returns a String, but neither has set or unset.
	 */
	boolean testDescription(EAction_request_solution type) throws SdaiException;
	Value getDescription(EAction_request_solution type, SdaiContext sdaiContext) throws SdaiException;
	String getDescription(EAction_request_solution type) throws SdaiException;

	boolean testName(EAction_request_solution type) throws SdaiException;
	Value getName(EAction_request_solution type, SdaiContext sdaiContext) throws SdaiException;
	String getName(EAction_request_solution type) throws SdaiException;
}
