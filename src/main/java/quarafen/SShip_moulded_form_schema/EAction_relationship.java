/*
 * Declares accessors for a link between two actions. It has string name and description attributes
 * plus relating_action and related_action references. Both references are typed EAction, so only
 * the accessor used tells which end of the link is meant.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of action_relationship. */
public interface EAction_relationship extends EEntity {
	/**
	 * The string attributes use the same four-method pattern as the references and differ from
	 * them only in value type.
	 */
	boolean testName(EAction_relationship type) throws SdaiException;
	String getName(EAction_relationship type) throws SdaiException;
	void setName(EAction_relationship type, String value) throws SdaiException;
	void unsetName(EAction_relationship type) throws SdaiException;

	boolean testDescription(EAction_relationship type) throws SdaiException;
	String getDescription(EAction_relationship type) throws SdaiException;
	void setDescription(EAction_relationship type, String value) throws SdaiException;
	void unsetDescription(EAction_relationship type) throws SdaiException;

	/**
	 * Both references take and return EAction, so the types alone do not stop the same action from
	 * being given to both setters.
	 */
	boolean testRelating_action(EAction_relationship type) throws SdaiException;
	EAction getRelating_action(EAction_relationship type) throws SdaiException;
	void setRelating_action(EAction_relationship type, EAction value) throws SdaiException;
	void unsetRelating_action(EAction_relationship type) throws SdaiException;

	boolean testRelated_action(EAction_relationship type) throws SdaiException;
	EAction getRelated_action(EAction_relationship type) throws SdaiException;
	void setRelated_action(EAction_relationship type, EAction value) throws SdaiException;
	void unsetRelated_action(EAction_relationship type) throws SdaiException;
}
