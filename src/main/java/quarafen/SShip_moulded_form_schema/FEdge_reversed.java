package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * Builds the reversed form of an edge as an oriented edge whose start and end are swapped. An
 * oriented edge is unwrapped and its orientation flipped rather than wrapped a second time.
 */
public class FEdge_reversed {
	Value anEdge;
	Value theReverse;

	public FEdge_reversed() {
	}

	public Value run(SdaiContext context, Value a0) throws SdaiException {
		anEdge = Value.alloc(CEdge.definition).set(a0);
		theReverse = Value.alloc(COriented_edge.definition);
		Value edge = new Value(CEdge.definition)
			.addParameter(anEdge.getAttribute(CEdge.attributeEdge_end(null), context))
			.addParameter(anEdge.getAttribute(CEdge.attributeEdge_start(null), context));
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.IN(context,
				Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.ORIENTED_EDGE", "SHIP_MOULDED_FORM_SCHEMA"),
				anEdge.typeOfV(context))
			.getLogical() == 2)
			// dummy_tri || edge(edge_end, edge_start) || oriented_edge(edge_element, NOT orientation)
			theReverse.set(context, SShip_moulded_form_schema.cDummy_tri(context).addComplex(edge)
				.addComplex(new Value(COriented_edge.definition)
					.addParameter(anEdge.groupReference(context, COriented_edge.class)
						.getAttribute(COriented_edge.attributeEdge_element(null), context))
					.addParameter(Value.alloc(ExpressTypes.LOGICAL_TYPE)
						.NOT(anEdge.groupReference(context, COriented_edge.class)
							.getAttribute(COriented_edge.attributeOrientation(null), context)))));
		else
			// dummy_tri || edge(edge_end, edge_start) || oriented_edge(an_edge, FALSE)
			theReverse.set(context, SShip_moulded_form_schema.cDummy_tri(context).addComplex(edge)
				.addComplex(new Value(COriented_edge.definition)
					.addParameter(anEdge)
					.addParameter(Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1))));
		return Value.alloc(COriented_edge.definition)
			.set(context, theReverse)
			.check(context, COriented_edge.definition);
	}
}
