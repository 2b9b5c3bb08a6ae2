/*
 * Evaluates a validation rule over the context's domain models. Each item of an applied
 * classification assignment whose class is named "owner designation" must be referenced, through
 * applied organization assignment items, by exactly one organization assignment whose role is
 * named "managing company". init collects those items and checks them one at a time, stopping at
 * the first failure and storing the outcome in _e_violation. rWr1 calls init and returns NOT of
 * that flag as a logical code, and run adds "wr1" to the messages when that code is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RProduct_definition_for_managing_company {
	/**
	 * Set at the end of init; after that init returns at once and the fields keep their first
	 * results.
	 */
	boolean _already_initialized = false;
	/**
	 * Rule outcome; the check loop in init updates it for each item and stops once NOT of it no
	 * longer yields code 2.
	 */
	Value _e_violation;
	/**
	 * Union of the items of every assignment in _e_c_a_set.
	 */
	Value _e_t1_set;
	/**
	 * Assignments whose assigned class is named "owner designation".
	 */
	Value _e_c_a_set;
	/**
	 * Organization assignments referencing the item being checked; replaced, not merged, on each
	 * pass of the check loop.
	 */
	Value _e_t2_set;

	public void init(SdaiContext _context) throws SdaiException {
		// The result is computed once per instance and reused on later calls, even with another
		// context. The flag is set after the work, so a call that throws is retried.
		if (_already_initialized) {
			return;
		} else {
		}
		// The check loop runs only while NOT of this flag gives code 2, so this starting value
		// decides whether any item is checked; with no items it is also the final result.
		_e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
		_e_violation.set(_context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(_context,
				1));
		_e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_product_definition);
		_e_t1_set.create();
		_e_c_a_set = Value
				.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
		_e_c_a_set.create();
		_e_t2_set = Value
				.alloc(SShip_moulded_form_schema._st_generalset_0_applied_organization_assignment);
		_e_t2_set.create();
		Value v_0 = null;
		v_0 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
		// Every applied classification assignment in the context's domain models, filtered next by
		// class name.
		ASdaiModel sdaiModel = _context.domain;
		v_0 = v_0.setInstancesAggregate(_context, sdaiModel
				.getInstances(CApplied_classification_assignment.class));
		Value identArg = v_0;
		Value ident = null;
		Value v_2 = null;
		v_2 = Value.alloc(v_0).create();
		if (v_0.getActualJavaType() != Value.UNSET) {
			for (int i_0 = 1; i_0 <= v_0.getMemberCount(); i_0++) {
				ident = v_0.getByIndex(i_0);
				// Code 2 is the accepted outcome; a member is kept only when its assigned_class
				// name matches, and any other code drops it.
				if (Value
						.alloc(ExpressTypes.LOGICAL_TYPE)
						.equal(
								_context,
								ident.getAttribute("assigned_class", _context)
										.getAttribute("name", _context),
								Value.alloc(ExpressTypes.STRING_TYPE).set(_context,
										"owner designation")).getLogical() == 2) {
					v_2.addMember(_context, ident);
				} else if (identArg.getDeclaredType() instanceof EArray_type) {
					ident.unset();
					v_2.addMember(_context, ident);
				}
			}

		} else {
			v_2.unset();
		}
		_e_c_a_set.set(_context, v_2);
		Value property = null;
		Value v_3 = null;
		v_3 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
				Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set));
		Value v_4 = null;
		v_4 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
				Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
		property = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
		// Builds _e_t1_set as the union of the items of each kept assignment, looping from 1 to
		// each aggregate's highest index; set union drops items named by more than one assignment.
		while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, property, v_3)
				.getLogical() == 2) {
			Value v_5 = null;
			v_5 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
					Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(
							_e_c_a_set.indexing(property, null).getAttribute(
									CApplied_classification_assignment
											.attributeItems(null), _context)));
			Value v_6 = null;
			v_6 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
					Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
			Value property_1 = null;
			property_1 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
			while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, property_1, v_5)
					.getLogical() == 2) {
				_e_t1_set
						.set(
								_context,
								Value
										.alloc()
										.addOrUnionOrConcatenate(
												_context,
												_e_t1_set,
												_e_c_a_set
														.indexing(
																property,
																null)
														.getAttribute(
																CApplied_classification_assignment
																		.attributeItems(null),
																_context)
														.indexing(
																property_1,
																null)));
				property_1.inc(v_6);
			}
			property.inc(v_4);
		}
		Value v_7 = null;
		v_7 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
				Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set));
		Value v_8 = null;
		v_8 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
				Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
		Value property_i = null;
		property_i = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
		// Stops at the first item whose check leaves NOT of the flag other than code 2, so later
		// items go unchecked and the flag keeps the value from the last item checked.
		while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, property_i, v_7)
				.getLogical() == 2
				&& Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2) {
			// usedIn with the concatenated name "*.APPLIED_ORGANIZATION_ASSIGNMENT.ITEMS" returns
			// instances whose items attribute refers to this item; bagToSet removes repeats.
			_e_t2_set
					.set(
							_context,
							Value
									.alloc(ExpressTypes.SET_GENERIC_TYPE)
									.bagToSet(
											_context,
											Value
													.alloc(ExpressTypes.BAG_GENERIC_TYPE)
													.usedIn(
															_e_t1_set.indexing(
																	property_i,
																	null),
															Value
																	.alloc()
																	.addOrUnionOrConcatenate(
																			_context,
																			Value
																					.alloc(ExpressTypes.STRING_TYPE)
																					.set(
																							_context,
																							"*.",
																							"SHIP_MOULDED_FORM_SCHEMA"),
																			Value
																					.alloc(ExpressTypes.STRING_TYPE)
																					.set(
																							_context,
																							"APPLIED_ORGANIZATION_ASSIGNMENT.ITEMS")))));
			Value v_9 = null;
			v_9 = _e_t2_set;
			Value property_2 = null;
			Value identArg_1 = v_9;
			Value ident_1 = null;
			Value v_11 = null;
			v_11 = Value.alloc(v_9).create();
			if (v_9.getActualJavaType() != Value.UNSET) {
				for (int i_1 = 1; i_1 <= v_9.getMemberCount(); i_1++) {
					ident_1 = v_9.getByIndex(i_1);
					// Keeps only assignments whose role name is "managing company"; any other
					// comparison code drops the member.
					if (Value
							.alloc(ExpressTypes.LOGICAL_TYPE)
							.equal(
									_context,
									ident_1.getAttribute("role", _context)
											.getAttribute("name", _context),
									Value.alloc(ExpressTypes.STRING_TYPE).set(_context,
											"managing company")).getLogical() == 2) {
						v_11.addMember(_context, ident_1);
					} else if (identArg_1.getDeclaredType() instanceof EArray_type) {
						ident_1.unset();
						v_11.addMember(_context, ident_1);
					}
				}

			} else {
				v_11.unset();
			}
			property_2 = v_11;
			// The flag becomes NOT (SIZEOF(kept) = 1). An item with two managing-company
			// assignments gives size 2, sets the flag and ends the loop; exactly one lets the next
			// item be checked.
			_e_violation
					.set(
							_context,
							Value
									.alloc(ExpressTypes.LOGICAL_TYPE)
									.NOT(
											Value
													.alloc(ExpressTypes.LOGICAL_TYPE)
													.equal(
															_context,
															Value
																	.alloc(
																			ExpressTypes.INTEGER_TYPE)
																	.sizeOf(
																			property_2),
															Value
																	.alloc(
																			ExpressTypes.INTEGER_TYPE)
																	.set(
																			_context,
																			1))));
			// Step of 1 from v_8; the index is compared with v_7, the highest index of _e_t1_set.
			property_i.inc(v_8);
		}
			_already_initialized = true;
	}

	/**
	 * Calls init first, so the flag read here is the cached one; returns the logical code of NOT
	 * _e_violation.
	 */
	public int rWr1(SdaiContext _context) throws SdaiException {
		init(_context);
		return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(_context,
				Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical();
	}

	/**
	 * Adds "wr1" to messages when the code is 1 and returns the code unchanged.
	 */
	public int run(SdaiContext _context, A_string messages)
			throws SdaiException {
		int returnValue = rWr1(_context);
		if (returnValue == 1) {
			messages.addUnordered("wr1");
		}
		return returnValue;
	}
}
