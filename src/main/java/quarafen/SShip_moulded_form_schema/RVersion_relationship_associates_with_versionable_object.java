/*
 * Checks that every item of an applied identification assignment that takes part in an
 * identification assignment relationship is classified as a versionable object. init walks all
 * applied identification assignments by position. It rebuilds their instance aggregate from the
 * domain wherever one is indexed. For assignments referenced through either relationship role, it
 * tests each item with FWhich_class and stores the outcome in _e_violate. rWr1 negates that flag,
 * and run adds "wr1" to the caller's list when the result is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RVersion_relationship_associates_with_versionable_object  {

	/**
	 * Guards init so the domain is scanned once per object; later calls reuse _e_violate.
	 */
	boolean _already_initialized = false;

	Value _e_violate;

	
	public void init(SdaiContext sc) 
			throws SdaiException {

		if (_already_initialized) {
			return;
		}


		_e_violate= Value.alloc(ExpressTypes.LOGICAL_TYPE);
		_e_violate.set(sc, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(sc, 1));

		// run
		Value loopStep0;
		Value loopcount0;
		// The outer bound is the high index of all applied identification assignments, read from a
		// fresh instance aggregate.
		loopcount0= Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(sc, sc.domain.getInstances(CApplied_identification_assignment.class))));
		loopStep0= Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1));
		// The loop ends at the bound or as soon as NOT(_e_violate) is not 2, so the first failing
		// item stops the whole scan.
		for (Value loopCount0= Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1)
				 ; (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sc, loopCount0, loopcount0).getLogical() == 2) && (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violate).getLogical() == 2)
				 ; loopCount0.inc(loopStep0)) {
				
			// only assignments used as relating or related side of an identification assignment relationship
			if (Value.alloc(ExpressTypes.LOGICAL_TYPE).OR(sc,
					Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(sc, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(sc, sc.domain.getInstances(CApplied_identification_assignment.class)).indexing(loopCount0, null), Value.alloc().addOrUnionOrConcatenate(sc, Value.alloc(ExpressTypes.STRING_TYPE).set(sc, "*.IDENTIFICATION_ASSIGNMENT_RELATIONSHIP.", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(ExpressTypes.STRING_TYPE).set(sc, "RELATING_IDENTIFICATION_ASSIGNMENT")))), Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 0)),
					Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(sc, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(sc, sc.domain.getInstances(CApplied_identification_assignment.class)).indexing(loopCount0, null), Value.alloc().addOrUnionOrConcatenate(sc, Value.alloc(ExpressTypes.STRING_TYPE).set(sc, "*.IDENTIFICATION_ASSIGNMENT_RELATIONSHIP.", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(ExpressTypes.STRING_TYPE).set(sc, "RELATED_IDENTIFICATION_ASSIGNMENT")))), Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 0))).getLogical() == 2) {
				// Reached only when usedIn finds the assignment under at least one role. The role
				// name is built by concatenation, for example
				// "*.IDENTIFICATION_ASSIGNMENT_RELATIONSHIP." plus
				// "RELATING_IDENTIFICATION_ASSIGNMENT". Assignments referenced by no relationship
				// are skipped without touching _e_violate.
				Value loopStep1;
				Value loopcount1;
				// The inner bound is the high index of the current assignment's items attribute.
				loopcount1= Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(sc, sc.domain.getInstances(CApplied_identification_assignment.class)).indexing(loopCount0, null).getAttribute("items", sc)));
				loopStep1= Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1));
				for (Value loopCount1= Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1)
						 ; (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sc, loopCount1, loopcount1).getLogical() == 2) && (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violate).getLogical() == 2)
						 ; loopCount1.inc(loopStep1)) {
					// Each item overwrites _e_violate rather than combining with earlier results.
					// For example, with items [A, B], A classified as "versionable object" and B
					// not, B sets the flag and both loops exit.
					_e_violate.set(sc, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).value_in(sc, new FWhich_class().run(sc, Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(sc, sc.domain.getInstances(CApplied_identification_assignment.class)).indexing(loopCount0, null).getAttribute("items", sc).indexing(loopCount1, null)), Value.alloc(ExpressTypes.STRING_TYPE).set(sc, "versionable object"))));
				}
			}
		}
		_already_initialized = true;
	}

	public int rWr1(SdaiContext sc) 
			throws SdaiException {
		init(sc);

		// The result is the negated flag from the last item checked, or its starting value if no
		// item was reached.
		return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(sc, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violate)).getLogical();
	}
	
	public int run(SdaiContext sc, A_string x) 
			throws SdaiException {

		int _result = rWr1(sc);
		
		// Only 1 causes "wr1" to be added to x.
		if (_result == 1) {
			x.addUnordered("wr1");
		}
		
		return _result;
	}
	
}
