/*
 * Links an approval to a date or time value through two reference fields: a0 is typed only as
 * EEntity, so any entity can be set, and a1 holds the approval. Both fields are written by
 * set_instance, unset_instance, getInstance in setAll and changeReferences, and they are read back
 * through get_instance with a cast. setAll and getAll map a0 and a1 to slots 0 and 1 of
 * entityValues[0], and setAll(null) unsets both references.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.CEntity;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.EEntity;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity approval_date_time.
 */
public class CApproval_date_time extends CEntity implements EApproval_date_time {
	public static final CEntity_definition definition = initEntityDefinition(CApproval_date_time.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a0$ = initExplicitAttribute(definition, 0);
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);

	/**
	 * Declared as Object rather than as the attribute type; the getters cast on the way out, to
	 * EEntity for a0 and to EApproval for a1.
	 */
	protected Object a0;
	protected Object a1;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		// Each field is checked on its own, so if both point at from, both are redirected.
		if (a0 == from) a0 = to;
		if (a1 == from) a1 = to;
	}

	//Attribute date_time
	public boolean testDate_time(EApproval_date_time type) throws SdaiException {
		return test_instance(a0);
	}

	public EEntity getDate_time(EApproval_date_time type) throws SdaiException {
		return (EEntity)get_instance(a0);
	}

	public void setDate_time(EApproval_date_time type, EEntity value) throws SdaiException {
		// set_instance receives the current field value as well as the new value, and its result
		// becomes the field.
		a0 = set_instance(a0, value);
	}

	public void unsetDate_time(EApproval_date_time type) throws SdaiException {
		a0 = unset_instance(a0);
	}

	public static EAttribute attributeDate_time(EApproval_date_time type) throws SdaiException {
		return a0$;
	}

	//Attribute dated_approval
	public boolean testDated_approval(EApproval_date_time type) throws SdaiException {
		return test_instance(a1);
	}

	public EApproval getDated_approval(EApproval_date_time type) throws SdaiException {
		return (EApproval)get_instance(a1);
	}

	public void setDated_approval(EApproval_date_time type, EApproval value) throws SdaiException {
		a1 = set_instance(a1, value);
	}

	public void unsetDated_approval(EApproval_date_time type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributeDated_approval(EApproval_date_time type) throws SdaiException {
		return a1$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = unset_instance(a0);
			a1 = unset_instance(a1);
			return;
		}
		// getInstance is given this instance and the attribute's descriptor along with the slot
		// number, so each read is tied to one attribute of this instance.
		a0 = values.entityValues[0].getInstance(0, this, a0$);
		a1 = values.entityValues[0].getInstance(1, this, a1$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[0].setInstance(0, a0);
		values.entityValues[0].setInstance(1, a1);
	}
}
