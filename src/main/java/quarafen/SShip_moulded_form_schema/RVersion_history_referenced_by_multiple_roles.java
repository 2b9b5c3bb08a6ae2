/*
 * Checks that every group classified as a version history has at least one applied group
 * assignment whose role name is not "versions", "current version" or "relationships". init
 * collects those groups into _e_t1_set and walks them by position. For each group it gathers
 * matching assignments into _e_a_set and sets _e_violate from whether that set is empty. rWr1 runs
 * init and negates _e_violate, and run records "wr1" in the caller's string list when rWr1 returns
 * 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RVersion_history_referenced_by_multiple_roles  {

	/**
	 * Set only at the end of init, so the checks run once per object; later calls return the
	 * cached _e_violate even when given another context.
	 */
	boolean _already_initialized = false;

	Value _e_violate;
	/**
	 * Holds the groups whose FWhich_class result contains "version history"; it is filled once and
	 * then indexed by the outer loop counter.
	 */
	Value _e_t1_set;
	/**
	 * Overwritten on each outer pass, so after init it holds only the assignments found for the
	 * last group checked.
	 */
	Value _e_a_set;

	
	public void init(SdaiContext sc) 
			throws SdaiException {

		if (_already_initialized) {
			return;
		}


		_e_violate= Value.alloc(ExpressTypes.LOGICAL_TYPE);
		_e_violate.set(sc, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(sc, 1));
		_e_t1_set= Value.alloc(SShip_moulded_form_schema._st_generalset_0_group);
		_e_t1_set.create();
		_e_a_set= Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_group_assignment);
		_e_a_set.create();

		// run
		// groups classified as version histories
		Value t1Result;
		{
			Value tempResult;
			Value instances;
			instances= Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(sc, sc.domain.getInstances(CGroup.class));
			tempResult= Value.alloc(instances).create();
			// An unset instance aggregate yields an unset result rather than an empty one.
			if (instances.getActualJavaType() == Value.UNSET) {
				tempResult.unset();
			} else {
				for (int ind= 1; ind <= instances.getMemberCount(); ind++) {
					Value loop1_1= instances.getByIndex(ind);
					if (Value.alloc(ExpressTypes.LOGICAL_TYPE).value_in(sc, new FWhich_class().run(sc, loop1_1), Value.alloc(ExpressTypes.STRING_TYPE).set(sc, "version history")).getLogical() == 2) {
						tempResult.addMember(sc, loop1_1);
					} else {
						// For array sources a non-matching member is unset and still added, so the
						// result keeps one member per source position.
						if (instances.getDeclaredType() instanceof EArray_type) {
							loop1_1.unset();
							tempResult.addMember(sc, loop1_1);
						}
					}
				}
			}
			t1Result= tempResult;
		}
		_e_t1_set.set(sc, t1Result);

		Value loopStep0;
		Value loopcount0;
		// The loop bound is the high index of _e_t1_set, so the counter walks positions 1 up to
		// that index.
		loopcount0= Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set));
		loopStep0= Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1));
		// Besides the bound, the loop exits as soon as NOT(_e_violate) is no longer 2, so scanning
		// stops at the first group that fails.
		for (Value loopCount0= Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1)
				 ; (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sc, loopCount0, loopcount0).getLogical() == 2) && (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violate).getLogical() == 2)
				 ; loopCount0.inc(loopStep0)) {
				
			// Role names that do not count towards the rule; an assignment with any other role
			// name satisfies it.
			Value subtypes= Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
			subtypes.addMember(sc, Value.alloc(ExpressTypes.STRING_TYPE).set(sc, "versions"));
			subtypes.addMember(sc, Value.alloc(ExpressTypes.STRING_TYPE).set(sc, "current version"));
			subtypes.addMember(sc, Value.alloc(ExpressTypes.STRING_TYPE).set(sc, "relationships"));
				
			Value whereResult;
			{
				Value tempResult;
				Value instances;
				instances= Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(sc, sc.domain.getInstances(CApplied_group_assignment.class));
				tempResult= Value.alloc(instances).create();
				if (instances.getActualJavaType() == Value.UNSET) {
					tempResult.unset();
				} else {
					for (int ind= 1; ind <= instances.getMemberCount(); ind++) {
						Value loop2_1= instances.getByIndex(ind);
						// An assignment is kept when its assigned_group equals the current group
						// and its role's name is not among the excluded names.
						if (Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(sc, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(sc, loop2_1.getAttribute("assigned_group", sc), _e_t1_set.indexing(loopCount0, null)), Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(sc, loop2_1.getAttribute("role", sc).getAttribute("name", sc), subtypes))).getLogical() == 2) {
							tempResult.addMember(sc, loop2_1);
						} else {
							if (instances.getDeclaredType() instanceof EArray_type) {
								loop2_1.unset();
								tempResult.addMember(sc, loop2_1);
							}
						}
					}
				}
				whereResult= tempResult;
			}

			_e_a_set.set(sc, whereResult);
			// For example, a group whose only assignments have the roles "versions" and "current
			// version" gives an empty _e_a_set; size 0 is less than 1, so _e_violate is set and
			// the loop ends.
			_e_violate.set(sc, Value.alloc(ExpressTypes.LOGICAL_TYPE).less(sc, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_e_a_set), Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 1)));
		}
		_already_initialized = true;
	}

	public int rWr1(SdaiContext sc) 
			throws SdaiException {
		init(sc);

		return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(sc, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violate)).getLogical();
	}
	
	public int run(SdaiContext sc, A_string x) 
			throws SdaiException {

		int _result = rWr1(sc);
		
		// Only a result of 1 records the rule name; any other logical value leaves x unchanged.
		if (_result == 1) {
			x.addUnordered("wr1");
		}
		
		return _result;
	}
	
}
