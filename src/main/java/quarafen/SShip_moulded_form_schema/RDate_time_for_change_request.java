/*
 * Checks one global rule over the model domain: every versioned action request whose
 * classification includes "change request" must be referenced by exactly one applied date and time
 * assignment with role name "date time". init selects those requests into requestSet, then for
 * each request by index gathers the matching assignments into appliedSet and updates violated,
 * stopping at the first request that fails. rWr1 runs init and returns NOT(violated), and run adds
 * "wr1" to the problem list when that value is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** Global Rule 'date_time_for_change_request'. */
public class RDate_time_for_change_request {

	boolean _already_initialized = false;
	Value violated;
	Value requestSet;
	Value appliedSet;

	public void init(SdaiContext _context) throws SdaiException {
		if (_already_initialized) {
			return;
		}
		// The flag is set at the end, so the verdict is cached per instance. Repeated calls do not
		// re-read _context.domain.

		violated = Value.alloc(ExpressTypes.LOGICAL_TYPE);
		// The loop guard requires NOT(violated) to read 2, so this initial value controls whether
		// any request is examined.
		violated.set(_context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(_context, 1));
		requestSet = Value.alloc(SShip_moulded_form_schema._st_generalset_0_versioned_action_request);
		requestSet.create();
		appliedSet = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_date_and_time_assignment);
		appliedSet.create();
		// versioned action requests classified as "change request"
		Value requestQuery = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
		ASdaiModel domain = _context.domain;
		Value requestInstances = requestQuery.setInstancesAggregate(_context, domain.getInstances(CVersioned_action_request.class));
		Value requestSelected = Value.alloc(requestInstances).create();
		if (requestInstances.getActualJavaType() != Value.UNSET) {
			for (int i = 1; i <= requestInstances.getMemberCount(); i++) {
				Value member = requestInstances.getByIndex(i);
				// Only a membership result of exactly 2 selects the request; every other logical
				// value excludes it.
				if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
						.value_in(_context, new FWhich_class().run(_context, member),
						Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "change request")).getLogical() == 2) {
					requestSelected.addMember(_context, member);
				} else if ((Object) requestInstances.getDeclaredType() instanceof EArray_type) {
					member.unset();
					requestSelected.addMember(_context, member);
				}
			}
		} else {
			// An unset source aggregate yields an unset selection, not an empty set.
			requestSelected.unset();
		}
		requestSet.set(_context, requestSelected);
		Value upperBound = Value.alloc(ExpressTypes.NUMBER_TYPE)
				.set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(requestSet));
		Value step = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
		Value index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
		// For example, with four requests where the first already has two "date time" assignments,
		// violated is set on index 1 and indexes 2 to 4 are skipped.
		while ((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, index, upperBound).getLogical() == 2) &&
				(Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(violated).getLogical() == 2)) {
			// "date time" assignments referring to the current request
			Value appliedQuery = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
			ASdaiModel appliedDomain = _context.domain;
			// The full list of assignments is fetched and filtered once per request, so cost is
			// requests times assignments.
			Value appliedInstances = appliedQuery.setInstancesAggregate(_context, appliedDomain.getInstances(CApplied_date_and_time_assignment.class));
			Value appliedSelected = Value.alloc(appliedInstances).create();
			if (appliedInstances.getActualJavaType() != Value.UNSET) {
				for (int i = 1; i <= appliedInstances.getMemberCount(); i++) {
					Value member = appliedInstances.getByIndex(i);
					if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
							.AND(_context,
							Value.alloc(ExpressTypes.LOGICAL_TYPE)
							.value_in(_context, member.getAttribute("items", _context), requestSet.indexing(index, null)),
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
			// A count other than exactly 1, whether 0 or more than 1, sets violated and ends the
			// loop.
			violated.set(_context, Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(_context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(appliedSet), Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1)));
			index.inc(step);
		}
		_already_initialized = true;
	}

	/** Method implementing Global Rule 'date_time_for_change_request'. */
	public int rWr1(SdaiContext _context) throws SdaiException {
		init(_context);
		return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(_context, (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(violated))).getLogical();
	}

	/** Method implementing Global Rule 'date_time_for_change_request'. */
	public int run(SdaiContext _context, A_string _problems) throws SdaiException {
		int result;
		// A problem entry is written only for a result of 1; other values pass through unreported.
		if ((result = rWr1(_context)) == 1) {
			_problems.addUnordered("wr1");
		}
		return result;
	}

}
