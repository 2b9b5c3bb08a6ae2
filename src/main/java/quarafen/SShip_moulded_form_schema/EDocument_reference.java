/*
 * Accessors for a reference to an EDocument with a source string; the role is read-only here, with
 * test and two getRole overloads but no set or unset.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The instance accessors of document_reference. */
public interface EDocument_reference extends EEntity {
	boolean testAssigned_document(EDocument_reference type) throws SdaiException;
	EDocument getAssigned_document(EDocument_reference type) throws SdaiException;
	void setAssigned_document(EDocument_reference type, EDocument value) throws SdaiException;
	void unsetAssigned_document(EDocument_reference type) throws SdaiException;

	boolean testSource(EDocument_reference type) throws SdaiException;
	String getSource(EDocument_reference type) throws SdaiException;
	void setSource(EDocument_reference type, String value) throws SdaiException;
	void unsetSource(EDocument_reference type) throws SdaiException;

	boolean testRole(EDocument_reference type) throws SdaiException;
	/**
	 * When given an SdaiContext, the role comes back as a generic Value; the overload below
	 * returns it as an EObject_role.
	 */
	Value getRole(EDocument_reference type, SdaiContext context) throws SdaiException;
	EObject_role getRole(EDocument_reference type) throws SdaiException;
}
