/*
 * Extends the edge entity with a referenced edge (a3) and an orientation flag (a4), and makes
 * edge_start and edge_end derived from them. Each derived getter wraps this instance in a Value,
 * reads the orientation and the element edge, and calls the boolean_choose function object with
 * the element's two vertices, in one order for edge_start and the opposite order for edge_end.
 * Overloads without a context look one up through the instance's model, repository and session,
 * then cast the result to a vertex. The inherited stored fields a0, a1 and a2 are still loaded and
 * saved by setAll and getAll, alongside a3 and a4.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CDerived_attribute;
import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * The entity oriented_edge, a subtype of edge.
 */
public class COriented_edge extends CEdge implements EOriented_edge {
	public static final CEntity_definition definition = initEntityDefinition(COriented_edge.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a3$ = initExplicitAttribute(definition, 3);
	protected static final CExplicit_attribute a4$ = initExplicitAttribute(definition, 4);
	protected static final CDerived_attribute d0$ = initDerivedAttribute(definition, 0);
	protected static final CDerived_attribute d1$ = initDerivedAttribute(definition, 1);

	protected Object a3;
	/**
	 * Orientation is held as an int: 2 for true, 1 for false and 0 for unset. getOrientation is
	 * true only for 2.
	 */
	protected int a4;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		if (a3 == from) a3 = to;
	}

	//Attribute edge_element
	public boolean testEdge_element(EOriented_edge type) throws SdaiException {
		return test_instance(a3);
	}

	public EEdge getEdge_element(EOriented_edge type) throws SdaiException {
		return (EEdge)get_instance(a3);
	}

	public void setEdge_element(EOriented_edge type, EEdge value) throws SdaiException {
		a3 = set_instance(a3, value);
	}

	public void unsetEdge_element(EOriented_edge type) throws SdaiException {
		a3 = unset_instance(a3);
	}

	public static EAttribute attributeEdge_element(EOriented_edge type) throws SdaiException {
		return a3$;
	}

	//Attribute orientation
	public boolean testOrientation(EOriented_edge type) throws SdaiException {
		return test_logical(a4);
	}

	public boolean getOrientation(EOriented_edge type) throws SdaiException {
		return get_logical(a4) == 2;
	}

	public void setOrientation(EOriented_edge type, boolean value) throws SdaiException {
		a4 = value ? 2 : 1;
	}

	public void unsetOrientation(EOriented_edge type) throws SdaiException {
		a4 = 0;
	}

	public static EAttribute attributeOrientation(EOriented_edge type) throws SdaiException {
		return a4$;
	}

	//Attribute edge_start
	public boolean testEdge_start(EEdge type) throws SdaiException {
		// Always throws SdaiException with FN_NAVL; the start vertex is available only through the
		// derived getters.
		throw new SdaiException(SdaiException.FN_NAVL);
	}

	public Value getEdge_start(EEdge type, SdaiContext context) throws SdaiException {
		// edge_start := boolean_choose(orientation, edge_element.edge_start, edge_element.edge_end)
		Value self = Value.alloc(definition).set(context, this);
		// element holds the referenced edge. The a1$ and a2$ used below are the inherited
		// descriptors that setAll uses for the stored start and end references.
		Value element = self.getAttribute(a3$, context);
		// Arguments go in the order orientation, element start, element end; getEdge_end passes
		// the same two vertices swapped.
		return new FBoolean_choose().run(context, self.getAttribute(a4$, context),
			element.getAttribute(a1$, context), element.getAttribute(a2$, context));
	}

	public EVertex getEdge_start(EEdge type) throws SdaiException {
		// Passes null as the type argument and fetches the context from the owning model's
		// repository session. The Value returned by the context overload is unwrapped with
		// getInstance and cast to EVertex.
		return (EVertex)getEdge_start(null, findEntityInstanceSdaiModel().getRepository().getSession().getSdaiContext()).getInstance();
	}

	public static EAttribute attributeEdge_start(EEdge type) throws SdaiException {
		return d0$;
	}

	//Attribute edge_end
	public boolean testEdge_end(EEdge type) throws SdaiException {
		throw new SdaiException(SdaiException.FN_NAVL);
	}

	public Value getEdge_end(EEdge type, SdaiContext context) throws SdaiException {
		// edge_end := boolean_choose(orientation, edge_element.edge_end, edge_element.edge_start)
		Value self = Value.alloc(definition).set(context, this);
		Value element = self.getAttribute(a3$, context);
		// These are the same vertices as in getEdge_start in swapped order, so for a given
		// orientation edge_start and edge_end are taken from opposite argument positions.
		return new FBoolean_choose().run(context, self.getAttribute(a4$, context),
			element.getAttribute(a2$, context), element.getAttribute(a1$, context));
	}

	public EVertex getEdge_end(EEdge type) throws SdaiException {
		return (EVertex)getEdge_end(null, findEntityInstanceSdaiModel().getRepository().getSession().getSdaiContext()).getInstance();
	}

	public static EAttribute attributeEdge_end(EEdge type) throws SdaiException {
		return d1$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			a1 = unset_instance(a1);
			a2 = unset_instance(a2);
			a3 = unset_instance(a3);
			a4 = 0;
			return;
		}
		// The stored a1 and a2 are still read from slot 0, even though edge_start and edge_end are
		// derived here. Slot 2 holds the name and slot 1 this entity's own attributes, and getAll
		// writes to the same slots.
		a0 = values.entityValues[2].getString(0);
		a1 = values.entityValues[0].getInstance(0, this, a1$);
		a2 = values.entityValues[0].getInstance(1, this, a2$);
		a3 = values.entityValues[1].getInstance(0, this, a3$);
		a4 = values.entityValues[1].getBoolean(1);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[2].setString(0, a0);
		values.entityValues[0].setInstance(0, a1);
		values.entityValues[0].setInstance(1, a2);
		values.entityValues[1].setInstance(0, a3);
		values.entityValues[1].setBoolean(1, a4);
	}
}
