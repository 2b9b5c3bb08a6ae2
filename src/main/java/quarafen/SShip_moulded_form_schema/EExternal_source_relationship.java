/*
 * Accessors for a named, described link between two external sources, relating_source and
 * related_source, both typed EExternal_source. Each of the four attributes has its own test, get,
 * set and unset, and no method of one attribute takes another as input.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of external_source_relationship. */
public interface EExternal_source_relationship extends EEntity {
	boolean testName(EExternal_source_relationship type) throws SdaiException;
	String getName(EExternal_source_relationship type) throws SdaiException;
	void setName(EExternal_source_relationship type, String value) throws SdaiException;
	void unsetName(EExternal_source_relationship type) throws SdaiException;

	boolean testDescription(EExternal_source_relationship type) throws SdaiException;
	String getDescription(EExternal_source_relationship type) throws SdaiException;
	void setDescription(EExternal_source_relationship type, String value) throws SdaiException;
	void unsetDescription(EExternal_source_relationship type) throws SdaiException;

	boolean testRelating_source(EExternal_source_relationship type) throws SdaiException;
	/**
	 * Relating and related are distinct slots, so swapping the two values stores a different
	 * relationship.
	 */
	EExternal_source getRelating_source(EExternal_source_relationship type) throws SdaiException;
	void setRelating_source(EExternal_source_relationship type, EExternal_source value) throws SdaiException;
	void unsetRelating_source(EExternal_source_relationship type) throws SdaiException;

	boolean testRelated_source(EExternal_source_relationship type) throws SdaiException;
	EExternal_source getRelated_source(EExternal_source_relationship type) throws SdaiException;
	/**
	 * Both slots accept the same type, so nothing at compile time stops one source from being set
	 * as both relating and related.
	 */
	void setRelated_source(EExternal_source_relationship type, EExternal_source value) throws SdaiException;
	void unsetRelated_source(EExternal_source_relationship type) throws SdaiException;
}
