/*
 * Adds an items aggregate to document reference. The ADocument_reference_item comes from
 * createItems, because no setter is declared.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of applied_document_reference. */
public interface EApplied_document_reference extends EDocument_reference {
	boolean testItems(EApplied_document_reference type) throws SdaiException;
	ADocument_reference_item getItems(EApplied_document_reference type) throws SdaiException;
	ADocument_reference_item createItems(EApplied_document_reference type) throws SdaiException;
	void unsetItems(EApplied_document_reference type) throws SdaiException;
}
