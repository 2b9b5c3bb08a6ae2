/*
 * Keeps three string attributes and three string aggregates for a person entity, each with its own
 * accessor group. The strings go through set_string and unset_string. Each aggregate follows a
 * create-then-get pattern: the get accessor throws until the matching create accessor has run, and
 * unset both clears and nulls the field. setAll and getAll map all six fields to positions 0 to 5
 * of slot 0 of a ComplexEntityValue, so that order is part of the layout.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.A_string;
import quarafen.lang.CAggregate;
import quarafen.lang.CEntity;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity person.
 */
public class CPerson extends CEntity implements EPerson {
	public static final CEntity_definition definition = initEntityDefinition(CPerson.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);
	protected static final CExplicit_attribute a3$ = initExplicitAttribute(definition, 3);
	protected static final CExplicit_attribute a4$ = initExplicitAttribute(definition, 4);
	protected static final CExplicit_attribute a5$ = initExplicitAttribute(definition, 5);

	protected String a0;
	protected String a1;
	protected String a2;
	/**
	 * The three aggregate fields start null and stay null until a create accessor or setAll fills
	 * them.
	 */
	protected A_string a3;
	protected A_string a4;
	protected A_string a5;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	/**
	 * There is no super call, so only references held inside the three aggregates are redirected;
	 * the string fields hold no instances.
	 */
	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		changeReferencesAggregate(a3, from, to);
		changeReferencesAggregate(a4, from, to);
		changeReferencesAggregate(a5, from, to);
	}

	//Attribute id
	public boolean testId(EPerson type) throws SdaiException {
		return test_string(a0);
	}

	public String getId(EPerson type) throws SdaiException {
		// Reads through get_string rather than returning the field directly, so the unset state is
		// handled by that helper.
		return get_string(a0);
	}

	public void setId(EPerson type, String value) throws SdaiException {
		a0 = set_string(value);
	}

	public void unsetId(EPerson type) throws SdaiException {
		a0 = unset_string();
	}

	public static EAttribute attributeId(EPerson type) throws SdaiException {
		return a0$;
	}

	//Attribute last_name
	public boolean testLast_name(EPerson type) throws SdaiException {
		return test_string(a1);
	}

	public String getLast_name(EPerson type) throws SdaiException {
		return get_string(a1);
	}

	public void setLast_name(EPerson type, String value) throws SdaiException {
		a1 = set_string(value);
	}

	public void unsetLast_name(EPerson type) throws SdaiException {
		a1 = unset_string();
	}

	public static EAttribute attributeLast_name(EPerson type) throws SdaiException {
		return a1$;
	}

	//Attribute first_name
	public boolean testFirst_name(EPerson type) throws SdaiException {
		return test_string(a2);
	}

	public String getFirst_name(EPerson type) throws SdaiException {
		return get_string(a2);
	}

	public void setFirst_name(EPerson type, String value) throws SdaiException {
		a2 = set_string(value);
	}

	public void unsetFirst_name(EPerson type) throws SdaiException {
		a2 = unset_string();
	}

	public static EAttribute attributeFirst_name(EPerson type) throws SdaiException {
		return a2$;
	}

	//Attribute middle_names
	public boolean testMiddle_names(EPerson type) throws SdaiException {
		return test_aggregate(a3);
	}

	public A_string getMiddle_names(EPerson type) throws SdaiException {
		// Raises code 430 while the aggregate is null, that is before createMiddle_names or after
		// an unset.
		if (a3 == null)
			throw new SdaiException(430);
		return a3;
	}

	public A_string createMiddle_names(EPerson type) throws SdaiException {
		// The current aggregate goes into create_aggregate_class, and the returned object becomes
		// the field, so later gets see this aggregate.
		a3 = (A_string)create_aggregate_class(a3, a3$, A_string.class, 0);
		return a3;
	}

	public void unsetMiddle_names(EPerson type) throws SdaiException {
		// The aggregate is unset first and then the field is nulled, so a later get raises code
		// 430 again.
		unset_aggregate(a3);
		a3 = null;
	}

	public static EAttribute attributeMiddle_names(EPerson type) throws SdaiException {
		return a3$;
	}

	//Attribute prefix_titles
	public boolean testPrefix_titles(EPerson type) throws SdaiException {
		return test_aggregate(a4);
	}

	public A_string getPrefix_titles(EPerson type) throws SdaiException {
		// Like middle names, this raises code 430 until createPrefix_titles has run.
		if (a4 == null)
			throw new SdaiException(430);
		return a4;
	}

	public A_string createPrefix_titles(EPerson type) throws SdaiException {
		a4 = (A_string)create_aggregate_class(a4, a4$, A_string.class, 0);
		return a4;
	}

	public void unsetPrefix_titles(EPerson type) throws SdaiException {
		unset_aggregate(a4);
		a4 = null;
	}

	public static EAttribute attributePrefix_titles(EPerson type) throws SdaiException {
		return a4$;
	}

	//Attribute suffix_titles
	public boolean testSuffix_titles(EPerson type) throws SdaiException {
		return test_aggregate(a5);
	}

	public A_string getSuffix_titles(EPerson type) throws SdaiException {
		// Raises code 430 until createSuffix_titles has stored an aggregate.
		if (a5 == null)
			throw new SdaiException(430);
		return a5;
	}

	public A_string createSuffix_titles(EPerson type) throws SdaiException {
		a5 = (A_string)create_aggregate_class(a5, a5$, A_string.class, 0);
		return a5;
	}

	public void unsetSuffix_titles(EPerson type) throws SdaiException {
		unset_aggregate(a5);
		a5 = null;
	}

	public static EAttribute attributeSuffix_titles(EPerson type) throws SdaiException {
		return a5$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			// Strings are nulled directly, while each aggregate is emptied before its reference is
			// dropped so that the old contents are not left behind.
			a0 = null;
			a1 = null;
			a2 = null;
			if (a3 instanceof CAggregate) a3.unsetAll();
			a3 = null;
			if (a4 instanceof CAggregate) a4.unsetAll();
			a4 = null;
			if (a5 instanceof CAggregate) a5.unsetAll();
			a5 = null;
			return;
		}
		// Every field comes from slot 0, at the position equal to its attribute index (0 for id, 3
		// for middle_names and so on).
		a0 = values.entityValues[0].getString(0);
		a1 = values.entityValues[0].getString(1);
		a2 = values.entityValues[0].getString(2);
		a3 = (A_string)values.entityValues[0].getInstanceAggregate(3, a3$, this);
		a4 = (A_string)values.entityValues[0].getInstanceAggregate(4, a4$, this);
		a5 = (A_string)values.entityValues[0].getInstanceAggregate(5, a5$, this);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		// Writes the same positions in slot 0 that setAll reads, so a value written and then read
		// back arrives unchanged.
		values.entityValues[0].setString(0, a0);
		values.entityValues[0].setString(1, a1);
		values.entityValues[0].setString(2, a2);
		values.entityValues[0].setInstanceAggregate(3, a3);
		values.entityValues[0].setInstanceAggregate(4, a4);
		values.entityValues[0].setInstanceAggregate(5, a5);
	}
}
