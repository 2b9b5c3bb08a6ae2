/*
 * Evaluates a validation rule over the instances of the context's domain models. Items named by
 * applied classification assignments whose class is called "hydrostatic definition" must match a
 * second set exactly. That second set holds the definitions of property definition representations
 * that use representations named as items by assignments classed "hydrostatic table". init builds
 * these sets once into the instance fields and stores whether they differ. rWr1 calls init and
 * returns NOT of that flag as a logical code, and run adds "wr1" to the messages when that code is
 * 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RProduct_definition_for_hydrostatic_definition_requires_reference {
	/**
	 * Set only at the end of init; once true, init returns at once and every field below keeps its
	 * first result.
	 */
	boolean _already_initialized = false;
	/**
	 * Property definition representations whose used_representation refers to a member of
	 * _e_t2_set.
	 */
	Value _e_t3_set;
	/**
	 * Holds the rule outcome; init ends by setting it to whether _e_t1_set and _e_t4_set differ,
	 * replacing the starting value written near the top of init.
	 */
	Value _e_violation;
	/**
	 * Union of the definition attribute of every member of _e_t3_set; compared with _e_t1_set at
	 * the end of init.
	 */
	Value _e_t4_set;
	/**
	 * Union of the items of every assignment in _e_c_a_set.
	 */
	Value _e_t1_set;
	/**
	 * Assignments whose assigned class is named "hydrostatic definition".
	 */
	Value _e_c_a_set;
	/**
	 * Assignments whose assigned class is named "hydrostatic table".
	 */
	Value _e_c2_a_set;
	/**
	 * Union of the items of every assignment in _e_c2_a_set.
	 */
	Value _e_t2_set;

	public void init(SdaiContext _context) throws SdaiException {
		// The result is computed once per instance, and later calls reuse it even with another
		// context or changed model data. The flag is set after the work, so a call that throws
		// leaves the next call to do the work again.
		if (_already_initialized) {
			return;
		} else {
		}
		// Each set field starts empty here, so the unions built below accumulate only this call's
		// results.
		_e_t3_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_property_definition_representation);
		_e_t3_set.create();
		_e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
		_e_violation.set(_context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(_context,
				1));
		_e_t4_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_property_definition);
		_e_t4_set.create();
		_e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_property_definition);
		_e_t1_set.create();
		_e_c_a_set = Value
				.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
		_e_c_a_set.create();
		_e_c2_a_set = Value
				.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
		_e_c2_a_set.create();
		_e_t2_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation);
		_e_t2_set.create();
		Value v_1 = null;
		v_1 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
		// Collects every applied classification assignment in the context's domain models as one
		// set, filtered next by class name.
		ASdaiModel sdaiModel = _context.domain;
		v_1 = v_1.setInstancesAggregate(_context, sdaiModel
				.getInstances(CApplied_classification_assignment.class));
		Value identArg = v_1;
		Value ident = null;
		Value v_3 = null;
		v_3 = Value.alloc(v_1).create();
		// An unset source gives an unset filtered result; otherwise members are tested one by one,
		// positions starting at 1.
		if (v_1.getActualJavaType() != Value.UNSET) {
			for (int i_0 = 1; i_0 <= v_1.getMemberCount(); i_0++) {
				ident = v_1.getByIndex(i_0);
				// Code 2 is the outcome these tests accept, the same code that keeps the counting
				// loops below running while the index is in bounds. A member is kept only when its
				// assigned_class name matches; any other code drops it.
				if (Value
						.alloc(ExpressTypes.LOGICAL_TYPE)
						.equal(
								_context,
								ident.getAttribute("assigned_class", _context)
										.getAttribute("name", _context),
								Value.alloc(ExpressTypes.STRING_TYPE).set(
										_context,
										"hydrostatic definition"))
						.getLogical() == 2) {
					v_3.addMember(_context, ident);
				} else if (identArg.getDeclaredType() instanceof EArray_type) {
					ident.unset();
					v_3.addMember(_context, ident);
				}
			}

		} else {
			v_3.unset();
		}
		_e_c_a_set.set(_context, v_3);
		Value property = null;
		Value v_4 = null;
		// Outer loop bound is the highest index of the filtered set; v_5 is the step of 1.
		v_4 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
				Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set));
		Value v_5 = null;
		v_5 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
				Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
		property = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
		// Example: two assignments with items [A, B] and [B, C] give _e_t1_set = {A, B, C},
		// because each addition is a set union and drops the repeated B.
		while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, property, v_4)
				.getLogical() == 2) {
			Value v_6 = null;
			// Inner bound: the highest index of the current assignment's items aggregate.
			v_6 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
					Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(
							_e_c_a_set.indexing(property, null).getAttribute(
									CApplied_classification_assignment
											.attributeItems(null), _context)));
			Value v_7 = null;
			v_7 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
					Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
			Value property_1 = null;
			property_1 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
			while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, property_1, v_6)
					.getLogical() == 2) {
				// Each step replaces _e_t1_set with the union of itself and one item, so the set
				// grows one element at a time.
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
				property_1.inc(v_7);
			}
			property.inc(v_5);
		}
		Value v_8 = null;
		// Same domain query as above, now filtered on "hydrostatic table".
		v_8 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
		ASdaiModel sdaiModel_1 = _context.domain;
		v_8 = v_8.setInstancesAggregate(_context, sdaiModel_1
				.getInstances(CApplied_classification_assignment.class));
		Value identArg_1 = v_8;
		Value ident_1 = null;
		Value v_10 = null;
		v_10 = Value.alloc(v_8).create();
		if (v_8.getActualJavaType() != Value.UNSET) {
			for (int i_1 = 1; i_1 <= v_8.getMemberCount(); i_1++) {
				ident_1 = v_8.getByIndex(i_1);
				if (Value
						.alloc(ExpressTypes.LOGICAL_TYPE)
						.equal(
								_context,
								ident_1.getAttribute("assigned_class", _context)
										.getAttribute("name", _context),
								Value.alloc(ExpressTypes.STRING_TYPE).set(_context,
										"hydrostatic table"))
						.getLogical() == 2) {
					v_10.addMember(_context, ident_1);
				} else if (identArg_1.getDeclaredType() instanceof EArray_type) {
					ident_1.unset();
					v_10.addMember(_context, ident_1);
				}
			}

		} else {
			v_10.unset();
		}
		// Filtered the same way as _e_c_a_set; its items are then gathered into _e_t2_set just as
		// _e_t1_set was.
		_e_c2_a_set.set(_context, v_10);
		Value property_2 = null;
		Value v_11 = null;
		v_11 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
				Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c2_a_set));
		Value v_12 = null;
		v_12 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
				Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
		property_2 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
		while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, property_2, v_11)
				.getLogical() == 2) {
			Value v_13 = null;
			v_13 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
					Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(
							_e_c2_a_set.indexing(property_2, null)
									.getAttribute(
											CApplied_classification_assignment
													.attributeItems(null),
											_context)));
			Value v_14 = null;
			v_14 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
					Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
			Value property_3 = null;
			property_3 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
			while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, property_3, v_13)
					.getLogical() == 2) {
				_e_t2_set
						.set(
								_context,
								Value
										.alloc()
										.addOrUnionOrConcatenate(
												_context,
												_e_t2_set,
												_e_c2_a_set
														.indexing(
																property_2,
																null)
														.getAttribute(
																CApplied_classification_assignment
																		.attributeItems(null),
																_context)
														.indexing(
																property_3,
																null)));
				property_3.inc(v_14);
			}
			property_2.inc(v_12);
		}
		Value v_15 = null;
		v_15 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
				Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t2_set));
		Value v_16 = null;
		v_16 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
				Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
		Value property_4 = null;
		property_4 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
		// For each collected representation, usedIn finds the instances whose
		// property_definition_representation.used_representation refers to it; bagToSet drops
		// repeats before the union.
		while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, property_4, v_15)
				.getLogical() == 2) {
			_e_t3_set
					.set(
							_context,
							Value
									.alloc()
									.addOrUnionOrConcatenate(
											_context,
											_e_t3_set,
											Value
													.alloc(ExpressTypes.SET_GENERIC_TYPE)
													.bagToSet(
															_context,
															Value
																	.alloc(ExpressTypes.BAG_GENERIC_TYPE)
																	.usedIn(
																			_e_t2_set
																					.indexing(
																							property_4,
																							null),
																			Value
																					.alloc(ExpressTypes.STRING_TYPE)
																					.set(
																							_context,
																							"*.PROPERTY_DEFINITION_REPRESENTATION.USED_REPRESENTATION",
																							"SHIP_MOULDED_FORM_SCHEMA")))));
			property_4.inc(v_16);
		}
		Value v_17 = null;
		v_17 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
				Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t3_set));
		Value v_18 = null;
		v_18 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
				Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
		Value property_5 = null;
		property_5 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
		// Gathers the definition attribute of each property definition representation found above.
		while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, property_5, v_17)
				.getLogical() == 2) {
			_e_t4_set
					.set(
							_context,
							Value
									.alloc()
									.addOrUnionOrConcatenate(
											_context,
											_e_t4_set,
											_e_t3_set
													.indexing(
															property_5,
															null)
													.getAttribute(
															CProperty_definition_representation
																	.attributeDefinition(null),
															_context)));
			property_5.inc(v_18);
		}
		// The rule holds only when the two sets do not differ; for example {A, B, C} against {A,
		// B} leaves a violation.
		_e_violation.set(_context, Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(_context,
				_e_t1_set, _e_t4_set));
			_already_initialized = true;
	}

	/**
	 * Runs init if needed and returns the logical code of NOT _e_violation; later calls on the
	 * same instance return the cached answer.
	 */
	public int rWr1(SdaiContext _context) throws SdaiException {
		init(_context);
		return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(_context,
				Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical();
	}

	/**
	 * Appends "wr1" to messages when the rule code is 1 and returns the code unchanged, so callers
	 * get both.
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
