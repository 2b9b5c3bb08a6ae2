/*
 * Checks one global rule over the model domain: every executed action whose classification
 * includes "change realisation" must be referenced by exactly one applied date and time assignment
 * whose role name is "date time". init first filters the executed actions into executedSet, then
 * walks that set by index, rebuilding appliedSet for each action and storing the verdict in
 * violated. rWr1 calls init and returns the negation of violated, and run records "wr1" in the
 * problem list when that result is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** Global Rule 'date_time_for_change_realisation'. */
public class RDate_time_for_change_realisation {

	boolean _already_initialized = false;
	Value violated;
	Value executedSet;
	Value appliedSet;

	public void init(SdaiContext _context) throws SdaiException {
		if (_already_initialized) {
			return;
		}
		// The flag is set after evaluation, so the verdict is computed once per instance. Later
		// calls reuse it even if _context.domain has changed.

		violated = Value.alloc(ExpressTypes.LOGICAL_TYPE);
		// violated starts here; the loop below runs only while NOT(violated) reads 2, so this
		// starting value decides whether the first action is checked at all.
		violated.set(_context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(_context, 1));
		executedSet = Value.alloc(SShip_moulded_form_schema._st_generalset_0_executed_action);
		executedSet.create();
		appliedSet = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_date_and_time_assignment);
		appliedSet.create();
		// executed actions classified as "change realisation"
		Value executedQuery = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
		ASdaiModel domain = _context.domain;
		Value executedInstances = executedQuery.setInstancesAggregate(_context, domain.getInstances(CExecuted_action.class));
		Value executedSelected = Value.alloc(executedInstances).create();
		if (executedInstances.getActualJavaType() != Value.UNSET) {
			for (int i = 1; i <= executedInstances.getMemberCount(); i++) {
				Value member = executedInstances.getByIndex(i);
				// A member is kept only when the membership test yields 2; any other logical
				// result drops it.
				if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
						.value_in(_context, new FWhich_class().run(_context, member),
						Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "change realisation")).getLogical() == 2) {
					executedSelected.addMember(_context, member);
				} else if ((Object) executedInstances.getDeclaredType() instanceof EArray_type) {
					member.unset();
					executedSelected.addMember(_context, member);
				}
			}
		} else {
			// A source aggregate that is itself unset gives an unset selection rather than an
			// empty one.
			executedSelected.unset();
		}
		executedSet.set(_context, executedSelected);
		Value upperBound = Value.alloc(ExpressTypes.NUMBER_TYPE)
				.set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(executedSet));
		Value step = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
		Value index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
		// The loop stops at the first failing action; for example, with three actions where the
		// second has no matching assignment, index 3 is never examined.
		while ((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, index, upperBound).getLogical() == 2) &&
				(Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(violated).getLogical() == 2)) {
			// "date time" assignments referring to the current executed action
			Value appliedQuery = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
			ASdaiModel appliedDomain = _context.domain;
			// The assignment instances are fetched and filtered again for every action, so the
			// work grows with the number of actions times the number of assignments.
			Value appliedInstances = appliedQuery.setInstancesAggregate(_context, appliedDomain.getInstances(CApplied_date_and_time_assignment.class));
			Value appliedSelected = Value.alloc(appliedInstances).create();
			if (appliedInstances.getActualJavaType() != Value.UNSET) {
				for (int i = 1; i <= appliedInstances.getMemberCount(); i++) {
					Value member = appliedInstances.getByIndex(i);
					if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
							.AND(_context,
							Value.alloc(ExpressTypes.LOGICAL_TYPE)
							.value_in(_context, member.getAttribute("items", _context), executedSet.indexing(index, null)),
							Value.alloc(ExpressTypes.LOGICAL_TYPE)
							.equal(_context, member.getAttribute("role", _context).getAttribute("name", _context),
							Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "date time"))).getLogical() == 2) {
						appliedSelected.addMember(_context, member);
					} else if ((Object) appliedInstances.getDeclaredType() instanceof EArray_type) {
						member.unset();
						appliedSelected.addMember(_context, member);
					}
				}
			} else {
				appliedSelected.unset();
			}
			appliedSet.set(_context, appliedSelected);
			// Both zero and two or more matching assignments mark the rule as violated; only a
			// count of exactly one lets the loop move on to the next action.
			violated.set(_context, Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(_context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(appliedSet), Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1)));
			index.inc(step);
		}
		_already_initialized = true;
	}

	/** Method implementing Global Rule 'date_time_for_change_realisation'. */
	public int rWr1(SdaiContext _context) throws SdaiException {
		init(_context);
		return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(_context, (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(violated))).getLogical();
	}

	/** Method implementing Global Rule 'date_time_for_change_realisation'. */
	public int run(SdaiContext _context, A_string _problems) throws SdaiException {
		int result;
		// Only a result of 1 adds "wr1"; any other logical value from rWr1 is returned without a
		// problem entry.
		if ((result = rWr1(_context)) == 1) {
			_problems.addUnordered("wr1");
		}
		return result;
	}

}
