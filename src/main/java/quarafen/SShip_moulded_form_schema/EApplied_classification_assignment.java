/*
 * Adds an items aggregate to classification assignment. createItems takes the place of a setter,
 * so the AClassification_item comes from that call and is not passed in.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of applied_classification_assignment. */
public interface EApplied_classification_assignment extends EClassification_assignment {
	boolean testItems(EApplied_classification_assignment type) throws SdaiException;
	AClassification_item getItems(EApplied_classification_assignment type) throws SdaiException;
	AClassification_item createItems(EApplied_classification_assignment type) throws SdaiException;
	void unsetItems(EApplied_classification_assignment type) throws SdaiException;
}
