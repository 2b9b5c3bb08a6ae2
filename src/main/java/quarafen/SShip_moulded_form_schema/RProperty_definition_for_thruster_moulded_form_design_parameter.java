/*
 * Checks that every item classified by an applied_classification_assignment whose assigned class
 * is named "thruster moulded form design parameter" is the definition of exactly one
 * property_definition_representation with that same name. init gathers the matching assignments
 * from the context's domain, merges their items into one set, then walks that set, looks up the
 * representations that refer to each item, and records a violation when the number with a matching
 * name is not 1. The result stays in instance fields, so rWr1 and run reuse whatever the first
 * successful init produced. run adds the label "wr1" to the caller's string aggregate when rWr1
 * yields 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RProperty_definition_for_thruster_moulded_form_design_parameter {
	/**
	 * Read and written only by init; once true, the Value fields below are taken as final by every
	 * later call.
	 */
	boolean _already_initialized = false;
	/**
	 * Logical verdict of the rule; each pass of the last loop in init overwrites it, so it holds
	 * the outcome for the last item checked.
	 */
	Value _e_violation;
	/**
	 * Union of the items of all selected assignments; this is the set the last loop walks.
	 */
	Value _e_t1_set;
	/**
	 * Assignments whose assigned class name matched, kept after the first filter.
	 */
	Value _e_c_a_set;
	/**
	 * Scratch set, refilled for each item with the representations that refer to it.
	 */
	Value _e_t2_set;

	public void init(SdaiContext sdaiContext) throws SdaiException {
		// The flag is set once the work is done. The first context passed fixes the result, and
		// if an exception escapes part way, the next call recomputes.
		if (this._already_initialized) {
			return;
		}
		// Seeds the verdict before any item is checked; whenever the final loop makes no pass,
		// this seed is what rWr1 negates.
		this._e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
		this._e_violation.set(sdaiContext, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(sdaiContext, 1));
		this._e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_property_definition);
		this._e_t1_set.create();
		this._e_c_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
		this._e_c_a_set.create();
		this._e_t2_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_property_definition_representation);
		this._e_t2_set.create();
		Value value = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
		ASdaiModel domain = sdaiContext.domain;
		// The starting population is every applied_classification_assignment instance in the
		// context's domain.
		Value source = value.setInstancesAggregate(sdaiContext, domain.getInstances(CApplied_classification_assignment.class));
		Value selected = Value.alloc(source).create();
		// An unset source leaves selected unset rather than empty.
		if (source.getActualJavaType() != Value.UNSET) {
			for (int i = 1; i <= source.getMemberCount(); 
					i++) {
				Value member = source.getByIndex(i);
				if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
						.equal(sdaiContext,
								member.getAttribute("assigned_class", sdaiContext).getAttribute("name",
										sdaiContext),
								Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext,
										"thruster moulded form design parameter")).getLogical() == 2) {
					selected.addMember(sdaiContext, member);
				} else if (source.getDeclaredType() instanceof EArray_type) {
					member.unset();
					selected.addMember(sdaiContext, member);
				}
			}
		} else {
			selected.unset();
		}
		this._e_c_a_set.set(sdaiContext, selected);
		// The bound is read once before the loop, from the filtered set as it stands at this
		// point.
		Value upperBound = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE)
				.hiIndex(this._e_c_a_set));
		Value step = Value.alloc(ExpressTypes.NUMBER_TYPE)
				.set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1));
		Value index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
		while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, index, upperBound)
				.getLogical() == 2) {
			// Nested walk over each selected assignment's items; for example, two assignments
			// holding 3 and 2 items give 5 union steps.
			Value itemsUpperBound = Value.alloc(ExpressTypes.NUMBER_TYPE)
					.set(Value.alloc(ExpressTypes.INTEGER_TYPE)
							.hiIndex(this._e_c_a_set.indexing(index, null).getAttribute(
									CApplied_classification_assignment.attributeItems(null),
									sdaiContext)));
			Value itemsStep = Value.alloc(ExpressTypes.NUMBER_TYPE)
					.set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1));
			Value itemsIndex = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
			while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, itemsIndex, itemsUpperBound)
					.getLogical() == 2) {
				// Each item is merged into the running set one at a time, and _e_t1_set is rebuilt
				// from its previous value.
				this._e_t1_set.set(sdaiContext, Value.alloc()
						.addOrUnionOrConcatenate(sdaiContext, this._e_t1_set,
								this._e_c_a_set.indexing(index, null)
										.getAttribute(
												CApplied_classification_assignment.attributeItems(null),
										sdaiContext)
										.indexing(itemsIndex, null)));
				itemsIndex.inc(itemsStep);
			}
			index.inc(step);
		}
		Value t1UpperBound = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE)
				.hiIndex(this._e_t1_set));
		Value t1Step = Value.alloc(ExpressTypes.NUMBER_TYPE)
				.set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1));
		Value t1Index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1);
		// Both tests run before every pass, so the walk ends after the last item or as soon as
		// NOT(_e_violation) stops giving 2; later items are not examined after a failure.
		while ((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(sdaiContext, t1Index, t1UpperBound)
				.getLogical() == 2)
				&& (Value.alloc(ExpressTypes.LOGICAL_TYPE)
						.NOT(this._e_violation)
						.getLogical() == 2)) {
			// Collects every instance that refers to the current item through
			// PROPERTY_DEFINITION_REPRESENTATION.DEFINITION, builds the role name by concatenating
			// its parts, and turns the resulting bag into a set.
			this._e_t2_set.set(sdaiContext, Value.alloc(ExpressTypes.SET_GENERIC_TYPE)
					.bagToSet(sdaiContext, Value.alloc(ExpressTypes.BAG_GENERIC_TYPE)
							.usedIn(this._e_t1_set.indexing(t1Index, null),
									Value.alloc().addOrUnionOrConcatenate(sdaiContext,
											Value.alloc().addOrUnionOrConcatenate(sdaiContext,
													Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, "*.",
															"SHIP_MOULDED_FORM_SCHEMA"),
													Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext,
															"PROPERTY_DEFINITION_REPRESENTATION")),
											Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext, ".DEFINITION")))));
			source = this._e_t2_set;
			selected = Value.alloc(source).create();
			if (source.getActualJavaType() != Value.UNSET) {
				for (int j = 1; j <= source.getMemberCount(); 
						j++) {
					Value member = source.getByIndex(j);
					// Same filter pattern as the assignment pass, this time applied to the
					// representation's own name.
					if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
							.equal(sdaiContext, member.getAttribute("name", sdaiContext),
									Value.alloc(ExpressTypes.STRING_TYPE).set(sdaiContext,
											"thruster moulded form design parameter")).getLogical() == 2) {
						selected.addMember(sdaiContext, member);
					} else if (source.getDeclaredType() instanceof EArray_type) {
						member.unset();
						selected.addMember(sdaiContext, member);
					}
				}
			} else {
				selected.unset();
			}
			// The item fails unless exactly one representation matched; zero matches and two
			// matches both set a violation.
			this._e_violation
					.set(sdaiContext,
							Value.alloc(ExpressTypes.LOGICAL_TYPE)
									.NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE)
											.equal(sdaiContext,
													Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(selected),
													Value.alloc(ExpressTypes.INTEGER_TYPE).set(sdaiContext, 1))));
			t1Index.inc(t1Step);
		}
		this._already_initialized = true;
	}

	/**
	 * Runs init on first use and returns the negated cached verdict as a logical code.
	 */
	public int rWr1(SdaiContext sdaiContext) throws SdaiException {
		init(sdaiContext);
		return Value.alloc(ExpressTypes.LOGICAL_TYPE)
				.set(sdaiContext, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(this._e_violation))
				.getLogical();
	}

	/**
	 * Passes rWr1's code back unchanged; only code 1 adds "wr1" to the aggregate.
	 */
	public int run(SdaiContext sdaiContext, A_string a_string) throws SdaiException {
		int i = rWr1(sdaiContext);
		if (i == 1) {
			a_string.addUnordered("wr1");
		}
		return i;
	}
}
