/*
 * Relates two product definitions, a relating one and a related one, and labels the link with
 * string id, name and description. All five attributes follow the same test, get, set and unset
 * quartet, and every method may throw SdaiException.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of product_definition_relationship. */
public interface EProduct_definition_relationship extends EEntity {
	/**
	 * These three string attributes mirror those of EProduct_definition, but they belong to the
	 * relationship itself, not to either product definition it connects.
	 */
	boolean testId(EProduct_definition_relationship type) throws SdaiException;
	String getId(EProduct_definition_relationship type) throws SdaiException;
	void setId(EProduct_definition_relationship type, String value) throws SdaiException;
	void unsetId(EProduct_definition_relationship type) throws SdaiException;

	boolean testName(EProduct_definition_relationship type) throws SdaiException;
	String getName(EProduct_definition_relationship type) throws SdaiException;
	void setName(EProduct_definition_relationship type, String value) throws SdaiException;
	void unsetName(EProduct_definition_relationship type) throws SdaiException;

	boolean testDescription(EProduct_definition_relationship type) throws SdaiException;
	String getDescription(EProduct_definition_relationship type) throws SdaiException;
	void setDescription(EProduct_definition_relationship type, String value) throws SdaiException;
	void unsetDescription(EProduct_definition_relationship type) throws SdaiException;

	/**
	 * Relating and related are both typed EProduct_definition, so nothing in these signatures
	 * stops one definition from being set as both ends. Which end is which depends only on which
	 * setter is called.
	 */
	boolean testRelating_product_definition(EProduct_definition_relationship type) throws SdaiException;
	EProduct_definition getRelating_product_definition(EProduct_definition_relationship type) throws SdaiException;
	void setRelating_product_definition(EProduct_definition_relationship type, EProduct_definition value) throws SdaiException;
	void unsetRelating_product_definition(EProduct_definition_relationship type) throws SdaiException;

	boolean testRelated_product_definition(EProduct_definition_relationship type) throws SdaiException;
	EProduct_definition getRelated_product_definition(EProduct_definition_relationship type) throws SdaiException;
	void setRelated_product_definition(EProduct_definition_relationship type, EProduct_definition value) throws SdaiException;
	void unsetRelated_product_definition(EProduct_definition_relationship type) throws SdaiException;
}
