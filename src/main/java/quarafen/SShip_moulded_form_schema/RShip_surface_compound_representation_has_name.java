/*
 * Checks one where-rule over the context's domain. It keeps the applied classification assignments
 * whose assigned class is named "ship surface" and merges all of their items into a single set.
 * Each of those items must then have exactly one member named "surface shape" in its item_element.
 * init performs this once and stores the outcome in the fields; rWr1 runs init and returns the
 * logical code of the negated violation flag; run relays that code and adds "wr1" to the given
 * string aggregate when it is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * Rule "ship_surface_compound_representation_has_name".
 * 
 */
public class RShip_surface_compound_representation_has_name {
	/**
	 * Set after the rule is evaluated, so init does its work only once per instance. Later calls,
	 * whatever the context, see the first outcome.
	 */
	boolean _already_initialized = false;
	
	/**
	 * Violation flag. It is rewritten by every name check, and the check loops halt as soon as NOT
	 * of it stops giving 2, so the final value reflects the first failing check, if there is one.
	 */
	Value _e_violation;
	/**
	 * Every item of every selected assignment, merged here by the collect loop and read back by
	 * index when checking.
	 */
	Value _e_t1_set;
	/**
	 * Assignments whose assigned class name matched; walked from 1 up to its hiIndex.
	 */
	Value _e_c_a_set;
	/**
	 * Names to count in each item_element; here the single name "surface shape".
	 */
	Value _e_arg_list;
	/**
	 * Working value that receives the current item's item_element before each count.
	 */
	Value _e_t2_set;
	
	public RShip_surface_compound_representation_has_name() {
	}
	
	
	/**
	 * Because all fields are rebuilt before the flag is set at the end, a failure midway leaves
	 * the flag false and the next call recomputes everything.
	 */
	public void init(SdaiContext _context) throws SdaiException { 
		if (_already_initialized) {
			return;
		}
		
		
		// Initial flag value; the check loops run only while NOT of it evaluates to 2.
		_e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
		_e_violation.set(_context, 
				Value.alloc(ExpressTypes.BOOLEAN_TYPE)
				.setLB(_context, 1));

		_e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_compound_representation_item);
		_e_t1_set.create();

		_e_c_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
		_e_c_a_set.create();

		// Filled as a generic aggregate, then copied into the typed string list just after.
		Value _e_list_of_strings = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
		{
			Value _ee_tmp;
			
			_ee_tmp = Value.alloc(ExpressTypes.STRING_TYPE);
			_e_list_of_strings.addMember(_context, _ee_tmp.set(_context, "surface shape"));
		}

		_e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);
		_e_arg_list.set(_context, _e_list_of_strings);

		_e_t2_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation_item);
		_e_t2_set.create();

		// select the classification assignments whose class is "ship surface"
		Value _TMP_SET_of_CApplied_classification_assignment = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
		ASdaiModel _tmp_model = _context.domain;
		// Gathers each CApplied_classification_assignment instance reachable through the context's
		// domain, across its models.
		Value _tmp_domain_aggregate = _TMP_SET_of_CApplied_classification_assignment.setInstancesAggregate(_context, _tmp_model.getInstances(CApplied_classification_assignment.class));
		Value _ex_xf___tmp = Value.alloc(_tmp_domain_aggregate).create();
		// An unset source yields an unset filter result, not an empty one.
		if (_tmp_domain_aggregate.getActualJavaType() == Value.UNSET) 
			_ex_xf___tmp.unset();
		else {
			for (int _i2 = 1; _i2 <= _tmp_domain_aggregate.getMemberCount(); _i2++) {
				Value _ei = _tmp_domain_aggregate.getByIndex(_i2);
				// Only a comparison result of 2 between assigned_class.name and "ship surface"
				// keeps the assignment; every other result leaves it out.
				if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_context, _ei.getAttribute("assigned_class", _context).getAttribute("name", _context), Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "ship surface")).getLogical() == 2)
					_ex_xf___tmp.addMember(_context, _ei);
				else if ((Object) _tmp_domain_aggregate.getDeclaredType() instanceof EArray_type) {
					// With an array-typed source, a rejected member is added back as unset so that
					// indices stay aligned.
					_ei.unset();
					_ex_xf___tmp.addMember(_context, _ei);
				}
			}
		}
		_e_c_a_set.set(_context, _ex_xf___tmp);

		// collect all classified items
		Value _te_tmp1 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
					Value.alloc(ExpressTypes.INTEGER_TYPE)
					.hiIndex(_e_c_a_set)
				);
		Value _te_tmp2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
					Value.alloc(ExpressTypes.INTEGER_TYPE)
					.set(_context, 1)
				);
		Value _te_tmp3 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
		// Collect loop over the selected assignments; for example, assignments with 4 and 1 items
		// give 5 union steps.
		for (; Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, _te_tmp3, _te_tmp1).getLogical() == 2; 
				_te_tmp3.inc(_te_tmp2)) {
			Value _te_tmp4 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
					Value.alloc(ExpressTypes.INTEGER_TYPE)
					.hiIndex(_e_c_a_set.indexing(_te_tmp3, null).getAttribute(CApplied_classification_assignment.attributeItems(null), _context))
				);
			Value _te_tmp5 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
					Value.alloc(ExpressTypes.INTEGER_TYPE)
					.set(_context, 1)
				);
			Value _t_tmp = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
			for (; Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, _t_tmp, _te_tmp4).getLogical() == 2;
					_t_tmp.inc(_te_tmp5)) {
				// Each step adds one item, looked up again through _e_c_a_set and its items
				// attribute.
				_e_t1_set.set(_context, Value.alloc().addOrUnionOrConcatenate(_context, _e_t1_set, _e_c_a_set.indexing(_te_tmp3, null).getAttribute(CApplied_classification_assignment.attributeItems(null), _context).indexing(_t_tmp, null)));
			}
		}

		// each required name must occur exactly once among the item elements
		Value _te_tmp6 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
					Value.alloc(ExpressTypes.INTEGER_TYPE)
					.hiIndex(_e_t1_set)
				);
		Value _te_tmp7 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
					Value.alloc(ExpressTypes.INTEGER_TYPE)
					.set(_context, 1)
				);
		Value _te_tmp8 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
		// Walks the collected items but leaves the loop after the first violation, leaving the
		// rest unchecked.
		for (; (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, _te_tmp8, _te_tmp6).getLogical() == 2) && (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2); 
				_te_tmp8.inc(_te_tmp7)) {
			Value _te_tmp9 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
					Value.alloc(ExpressTypes.INTEGER_TYPE)
					.hiIndex(_e_arg_list)
				);
			Value _te_tmp10 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(
					Value.alloc(ExpressTypes.INTEGER_TYPE)
					.set(_context, 1)
				);
			Value _te_tmp11 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
			// Walks the required names, with the same early exit.
			for (; (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, _te_tmp11, _te_tmp9).getLogical() == 2) && (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2); 
					_te_tmp11.inc(_te_tmp10)) {
				Value _t_element = _e_t1_set.indexing(_te_tmp8, null);
				// The search covers only item_element; the item itself is not compared by name.
				_t_element = _t_element.getAttribute(CCompound_representation_item.attributeItem_element(null), _context);
				_e_t2_set.set(_context, _t_element);
				{
					Value _en_ex = _e_t2_set;
					Value _en_result = Value.alloc(_en_ex).create();
					// When item_element is unset, _en_result is set unset rather than left empty.
					if (_en_ex.getActualJavaType() != Value.UNSET) {
						for (int _wi = 1; _wi <= _en_ex.getMemberCount(); _wi++) {
							Value _i = _en_ex.getByIndex(_wi);
							if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_context, _i.getAttribute("name", _context), _e_arg_list.indexing(_te_tmp11, null)).getLogical() == 2)
								_en_result.addMember(_context, _i);
							else if ((Object) _en_ex.getDeclaredType() instanceof EArray_type) {
								_i.unset();
								_en_result.addMember(_context, _i);
							}
						}
					}
					else {
						_en_result.unset();
					}
					// Example: no member named "surface shape" gives size 0, so nequal(0,1) sets
					// the violation and both loops stop; exactly one matching member clears it
					// again.
					_e_violation.set(_context, Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(_context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_en_result), Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1)));
				}
			}
		}
		// Marks the evaluation done only at the end of init.
		_already_initialized = true;
	}
		

	public int rWr1(SdaiContext _context) throws SdaiException {
		init(_context);
		// Uses the cached flag, so a domain changed after the first call is not seen by this
		// instance.
		return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(_context, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical();
	}
	
	public int run(SdaiContext context, A_string exp) throws SdaiException {
		int rWr1 = rWr1(context);
		// A code of 1 adds "wr1" to exp; the code is returned unchanged in every case.
		if (rWr1 == 1) {
			exp.addUnordered("wr1");
		}
		return rWr1;
	}
}
