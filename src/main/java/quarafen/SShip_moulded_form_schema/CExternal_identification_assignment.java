/*
 * Extends an identification assignment with a source reference in a2, typed EExternal_source,
 * which is redirected, tested, read, set and cleared through the instance helpers. setAll and
 * getAll move the two inherited fields through partial 1 and the source through partial 0. A null
 * value set unsets both references and nulls a0.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * An identification assignment whose identifier comes from an external source.
 */
public class CExternal_identification_assignment extends CIdentification_assignment implements EExternal_identification_assignment {
	public static final CEntity_definition definition = initEntityDefinition(CExternal_identification_assignment.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);

	protected Object a2;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		// This runs after the supertype has handled the inherited fields; a2 is swapped only when
		// it is the very instance being replaced.
		if (a2 == from) a2 = to;
	}

	//Attribute source
	public boolean testSource(EExternal_identification_assignment type) throws SdaiException {
		return test_instance(a2);
	}

	public EExternal_source getSource(EExternal_identification_assignment type) throws SdaiException {
		return (EExternal_source)get_instance(a2);
	}

	public void setSource(EExternal_identification_assignment type, EExternal_source value) throws SdaiException {
		// The previous source is passed in with the new one, and set_instance's result is stored.
		a2 = set_instance(a2, value);
	}

	public void unsetSource(EExternal_identification_assignment type) throws SdaiException {
		a2 = unset_instance(a2);
	}

	public static EAttribute attributeSource(EExternal_identification_assignment type) throws SdaiException {
		return a2$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			a1 = unset_instance(a1);
			a2 = unset_instance(a2);
			return;
		}
		a0 = values.entityValues[1].getString(0);
		a1 = values.entityValues[1].getInstance(1, this, a1$);
		// The source is slot 0 of partial 0, while the inherited fields use slots 0 and 1 of
		// partial 1, and getAll repeats this order exactly.
		a2 = values.entityValues[0].getInstance(0, this, a2$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[1].setString(0, a0);
		values.entityValues[1].setInstance(1, a1);
		values.entityValues[0].setInstance(0, a2);
	}
}
