/*
 * Stores a person's id, last name and first name as single strings, and middle names, prefix
 * titles and suffix titles as A_string aggregates. The strings use test, get, set and unset; the
 * aggregates replace set with a create method that returns the A_string to fill.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.A_string;
import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of person. */
public interface EPerson extends EEntity {
	boolean testId(EPerson type) throws SdaiException;
	String getId(EPerson type) throws SdaiException;
	void setId(EPerson type, String value) throws SdaiException;
	void unsetId(EPerson type) throws SdaiException;

	boolean testLast_name(EPerson type) throws SdaiException;
	String getLast_name(EPerson type) throws SdaiException;
	void setLast_name(EPerson type, String value) throws SdaiException;
	void unsetLast_name(EPerson type) throws SdaiException;

	boolean testFirst_name(EPerson type) throws SdaiException;
	String getFirst_name(EPerson type) throws SdaiException;
	void setFirst_name(EPerson type, String value) throws SdaiException;
	void unsetFirst_name(EPerson type) throws SdaiException;

	/**
	 * getMiddle_names and createMiddle_names both return A_string and no setter exists, so a list
	 * is built by calling create and then working on the returned aggregate; prefix and suffix
	 * titles work the same way.
	 */
	boolean testMiddle_names(EPerson type) throws SdaiException;
	A_string getMiddle_names(EPerson type) throws SdaiException;
	A_string createMiddle_names(EPerson type) throws SdaiException;
	void unsetMiddle_names(EPerson type) throws SdaiException;

	boolean testPrefix_titles(EPerson type) throws SdaiException;
	A_string getPrefix_titles(EPerson type) throws SdaiException;
	A_string createPrefix_titles(EPerson type) throws SdaiException;
	void unsetPrefix_titles(EPerson type) throws SdaiException;

	boolean testSuffix_titles(EPerson type) throws SdaiException;
	A_string getSuffix_titles(EPerson type) throws SdaiException;
	A_string createSuffix_titles(EPerson type) throws SdaiException;
	void unsetSuffix_titles(EPerson type) throws SdaiException;
}
