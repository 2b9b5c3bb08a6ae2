/*
 * Lets a path subtype refer to another path with an orientation flag and compute the inherited
 * edge_list from them instead of holding its own. The element and orientation live in a2 and a3,
 * the orientation as an int code. getEdge_list reads them by name through a Value wrapper, fetches
 * the element's edge list with the inherited a1$ attribute and lets FConditional_reverse produce
 * the result. setAll and getAll share one fixed slot layout of a ComplexEntityValue.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CDerived_attribute;
import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.CAggregate;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * The entity oriented_path, a subtype of path.
 */
public class COriented_path extends CPath implements EOriented_path {
	public static final CEntity_definition definition = initEntityDefinition(COriented_path.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);
	protected static final CExplicit_attribute a3$ = initExplicitAttribute(definition, 3);
	protected static final CDerived_attribute d0$ = initDerivedAttribute(definition, 0);

	protected Object a2;
	/**
	 * Code 0 marks unset, 1 false and 2 true.
	 */
	protected int a3;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		// super runs first so the inherited edge aggregate is redirected as well; a2 is swapped
		// only when it is the identical instance.
		if (a2 == from) a2 = to;
	}

	//Attribute path_element
	public boolean testPath_element(EOriented_path type) throws SdaiException {
		return test_instance(a2);
	}

	public EPath getPath_element(EOriented_path type) throws SdaiException {
		return (EPath)get_instance(a2);
	}

	public void setPath_element(EOriented_path type, EPath value) throws SdaiException {
		a2 = set_instance(a2, value);
	}

	public void unsetPath_element(EOriented_path type) throws SdaiException {
		a2 = unset_instance(a2);
	}

	public static EAttribute attributePath_element(EOriented_path type) throws SdaiException {
		return a2$;
	}

	//Attribute orientation
	public boolean testOrientation(EOriented_path type) throws SdaiException {
		return test_logical(a3);
	}

	public boolean getOrientation(EOriented_path type) throws SdaiException {
		// Compares the stored code with 2: setOrientation(true) gives 2 and reads back true, and
		// anything else reads back false.
		return get_logical(a3) == 2;
	}

	public void setOrientation(EOriented_path type, boolean value) throws SdaiException {
		a3 = value ? 2 : 1;
	}

	public void unsetOrientation(EOriented_path type) throws SdaiException {
		a3 = 0;
	}

	public static EAttribute attributeOrientation(EOriented_path type) throws SdaiException {
		return a3$;
	}

	//Attribute edge_list
	public boolean testEdge_list(EPath type) throws SdaiException {
		// Throws FN_NAVL on every call; the derived edge list can only be computed through
		// getEdge_list.
		throw new SdaiException(SdaiException.FN_NAVL);
	}

	public Value getEdge_list(EPath type, SdaiContext context) throws SdaiException {
		// edge_list := conditional_reverse(orientation, path_element.edge_list)
		Value self = Value.alloc(definition).set(context, this);
		// The element's edges come through the inherited a1$ attribute, so this instance's own a1
		// plays no part in the result.
		return new FConditional_reverse().run(context, self.getAttribute("orientation", context),
			self.getAttribute("path_element", context).getAttribute(a1$, context));
	}

	public static EAttribute attributeEdge_list(EPath type) throws SdaiException {
		return d0$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			// Clears the aggregate's contents first, then drops the reference.
			if (a1 instanceof CAggregate) a1.unsetAll();
			a1 = null;
			a2 = unset_instance(a2);
			a3 = 0;
			return;
		}
		// Here slot 0 holds the element and orientation, slot 1 the inherited edge aggregate and
		// slot 2 the inherited string; getAll must keep the same mapping.
		a0 = values.entityValues[2].getString(0);
		a1 = (AOriented_edge)values.entityValues[1].getInstanceAggregate(0, a1$, this);
		a2 = values.entityValues[0].getInstance(0, this, a2$);
		a3 = values.entityValues[0].getBoolean(1);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[2].setString(0, a0);
		values.entityValues[1].setInstanceAggregate(0, a1);
		values.entityValues[0].setInstance(0, a2);
		values.entityValues[0].setBoolean(1, a3);
	}
}
