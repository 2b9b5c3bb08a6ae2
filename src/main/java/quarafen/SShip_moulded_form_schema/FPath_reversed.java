/*
 * Reverses a path and returns the result as an oriented path. run first tests whether the type
 * list of the argument contains ORIENTED_PATH, and that test picks one of two constructions. Both
 * build a complex value whose path part holds the edge list reversed by
 * FList_of_topology_reversed. The value is then checked against the oriented path definition.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * Builds the reversed form of a path as an oriented path.
 */
public class FPath_reversed {
	/**
	 * Both fields are overwritten by each run call: aPath holds the argument and theReverse holds
	 * the value being built.
	 */
	Value aPath;
	Value theReverse;
	
	public FPath_reversed() {
	}
	
	public Value run(SdaiContext context, Value a0) throws SdaiException {
		aPath = Value.alloc(CPath.definition).set(a0);
		theReverse = Value.alloc(COriented_path.definition);
		// For an input that is already oriented, the new oriented part reuses the input's path
		// element and logically negates its orientation. Otherwise the input itself becomes the
		// path element, and its orientation is the boolean produced by setLB(context, 1).
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
			.IN(
				context, 
				Value.alloc(ExpressTypes.STRING_TYPE)
					.set(context, "*.ORIENTED_PATH", "SHIP_MOULDED_FORM_SCHEMA"), 
				aPath.typeOfV(context))
			.getLogical() == 2) {
			Value v0;
			Value v1;
			v0 = theReverse;
			// The path part and the oriented-path part are added one after the other to the value
			// from cDummy_tri, and the whole complex is assigned to theReverse.
			v1 = SShip_moulded_form_schema.cDummy_tri(context).addComplex(
						new Value(CPath.definition)
							.addParameter(new FList_of_topology_reversed()
								.run(
								context, 
								aPath.getAttribute(CPath.attributeEdge_list(null), context))));
			v1 = v1.addComplex(
					new Value(COriented_path.definition)
					.addParameter(aPath.groupReference(context, COriented_path.class)
						.getAttribute(COriented_path.attributePath_element(null), context))
					.addParameter(Value.alloc(ExpressTypes.LOGICAL_TYPE)
						.NOT(aPath.groupReference(context, COriented_path.class)
								.getAttribute(COriented_path.attributeOrientation(null), context))));
			v0.set(context, v1);
		} else
			theReverse.set(context, SShip_moulded_form_schema.cDummy_tri(context).addComplex(
						new Value(CPath.definition)
							.addParameter(new FList_of_topology_reversed()
								.run(
								context, 
								aPath.getAttribute(CPath.attributeEdge_list(null), context))))
							.addComplex(
										new Value(COriented_path.definition)
							.addParameter(aPath)
							.addParameter(Value.alloc(ExpressTypes.BOOLEAN_TYPE)
								.setLB(context, 1))));
		// Both branches end here, so the oriented path check applies to either construction.
		return Value.alloc(COriented_path.definition)
			.set(context, theReverse)
			.check(context, COriented_path.definition);
	}
}
