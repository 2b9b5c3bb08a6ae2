/*
 * Declares accessors for an action method's four string attributes, name, description, consequence
 * and purpose, each with its own test, get, set and unset group.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of action_method. */
public interface EAction_method extends EEntity {
	/**
	 * All four methods of a group act on the same attribute, so test tells whether get has a value
	 * to return and unset undoes set.
	 */
	boolean testName(EAction_method type) throws SdaiException;
	String getName(EAction_method type) throws SdaiException;
	void setName(EAction_method type, String value) throws SdaiException;
	void unsetName(EAction_method type) throws SdaiException;

	boolean testDescription(EAction_method type) throws SdaiException;
	String getDescription(EAction_method type) throws SdaiException;
	void setDescription(EAction_method type, String value) throws SdaiException;
	void unsetDescription(EAction_method type) throws SdaiException;

	boolean testConsequence(EAction_method type) throws SdaiException;
	String getConsequence(EAction_method type) throws SdaiException;
	void setConsequence(EAction_method type, String value) throws SdaiException;
	void unsetConsequence(EAction_method type) throws SdaiException;

	/**
	 * Purpose follows the same string pattern as the other three attributes and takes no wrapper
	 * type.
	 */
	boolean testPurpose(EAction_method type) throws SdaiException;
	String getPurpose(EAction_method type) throws SdaiException;
	void setPurpose(EAction_method type, String value) throws SdaiException;
	void unsetPurpose(EAction_method type) throws SdaiException;
}
