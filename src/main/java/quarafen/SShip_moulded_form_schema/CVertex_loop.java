/*
 * Implements vertex_loop by keeping one entity reference for loop_vertex in a1, next to the
 * inherited a0. Typed test, get, set and unset accessors work on a1 through the shared instance
 * helpers. setAll and getAll copy both values to and from a complex entity value using the same
 * slots, 1 for a0 and 3 for a1, so a copy out followed by a copy back in keeps them unchanged.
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
 * The entity vertex_loop, a subtype of loop.
 */
public class CVertex_loop extends CRepresentation_item implements EVertex_loop {
	public static final CEntity_definition definition = initEntityDefinition(CVertex_loop.class, SShip_moulded_form_schema.ss);

	/**
	 * Dictionary descriptor for attribute position 1 of this definition; setAll passes it, with
	 * this instance, to getInstance when it reads a1.
	 */
	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);

	protected Object a1;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		// Runs after the superclass has handled its own fields, and compares by identity, so a1 is
		// replaced only when it holds that exact object.
		if (a1 == from) a1 = to;
	}

	//Attribute loop_vertex
	public boolean testLoop_vertex(EVertex_loop type) throws SdaiException {
		return test_instance(a1);
	}

	public EVertex getLoop_vertex(EVertex_loop type) throws SdaiException {
		return (EVertex)get_instance(a1);
	}

	public void setLoop_vertex(EVertex_loop type, EVertex value) throws SdaiException {
		a1 = set_instance(a1, value);
	}

	public void unsetLoop_vertex(EVertex_loop type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributeLoop_vertex(EVertex_loop type) throws SdaiException {
		return a1$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			// A null value set clears a0 and unsets a1 through the helper, leaving neither
			// attribute set.
			a1 = unset_instance(a1);
			return;
		}
		a0 = values.entityValues[1].getString(0);
		a1 = values.entityValues[3].getInstance(0, this, a1$);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[1].setString(0, a0);
		values.entityValues[3].setInstance(0, a1);
	}
}
