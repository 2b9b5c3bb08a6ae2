/*
 * Checks that each representation classified as "stability table" has exactly one item named after
 * each entry of _e_arg_list. init collects the matching classification assignments from the
 * context's domain and merges their items into _e_t1_set. Then, for every representation and
 * required name, it counts the items carrying that name and sets _e_violation when the count
 * differs from 1. Both check loops stop at the first violation. rWr1 returns the negated cached
 * violation, and run records "wr1" when that code is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RRepresentation_for_stability_table_restricted_by_class_id {
	boolean _already_initialized = false;

	/**
	 * Starts from a boolean built with setLB(..., 1) and is overwritten for each representation
	 * and name pair checked. With no representations it keeps that starting value.
	 */
	Value _e_violation;
	Value _e_t1_set;
	Value _e_c_a_set;
	/**
	 * List of required item names. It holds the single entry "mean shell thickness", so the inner
	 * check loop runs once per representation.
	 */
	Value _e_arg_list;


	/**
	 * Runs only once per instance. The flag is set after the work, so later calls keep the first
	 * result, even with another context, and a call after an exception runs again.
	 */
	public void init(SdaiContext rcontext) throws SdaiException {
		if (_already_initialized)
			return;
				
		_e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
		_e_violation.set (rcontext, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(rcontext, 1));
		
		
		_e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation);
		_e_t1_set.create ();
		
		
		_e_c_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
		_e_c_a_set.create ();
		
		
				
		// The names are added to a generic aggregate, which is then assigned into the typed string
		// list. Another addMember call here would add a name that every representation must carry
		// exactly once.
		Value _tmp_constructor = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE);
		_e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);
		_tmp_constructor.create ();
		
		_tmp_constructor.addMember (rcontext, Value.alloc(ExpressTypes.STRING_TYPE).set(rcontext, "mean shell thickness"));
		_e_arg_list.set(rcontext, _tmp_constructor);
		
		
		Value _tmpfor_agg = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
		
		ASdaiModel _p_entityExtent = rcontext.domain;
		Value _p_tmpx;
		
		Value _p_tmpx2;	
		Value _p_tmpx3;	
		Value _p_namePart = null;	
		Value _p_tmp_result = null;	
    // Takes every CApplied_classification_assignment in rcontext.domain, so the result depends on
    // the domain given at the first successful call.
    Value tmpInstances = _p_entityExtent.getInstances(CApplied_classification_assignment.class);
    Value agg = _tmpfor_agg.setInstancesAggregate(rcontext, tmpInstances);
		
		_p_tmp_result = Value.alloc(agg).create ();
		if (agg.getActualJavaType() != Value.UNSET) {
			for (int _i = 1; _i <= agg.getMemberCount(); _i ++) {
				_p_tmpx = agg.getByIndex(_i);
				_p_tmpx2 = _p_tmpx.getAttribute("assigned_class", rcontext);
				_p_namePart = _p_tmpx2.getAttribute("name", rcontext);
				_p_tmpx3 = Value.alloc(ExpressTypes.LOGICAL_TYPE);
				_p_tmpx3 = _p_tmpx3.equal (rcontext, 
                    _p_namePart, 
                    Value.alloc(ExpressTypes.STRING_TYPE).set(rcontext, "stability table"));
				if (_p_tmpx3.getLogical() == 2) {
					_p_tmp_result.addMember(rcontext, _p_tmpx);
				} else if (agg.getDeclaredType() instanceof EArray_type){
					// arrays keep their positions: unmatched members become indeterminate
					_p_tmpx.unset();
					_p_tmp_result.addMember(rcontext, _p_tmpx);
				}	
			}
		} else {
			_p_tmp_result.unset();
		}
		_e_c_a_set.set (rcontext, _p_tmp_result);
		
		
		// Bounds for the merging loop: the cursor runs from 1 up to the highest index of the
		// filtered assignment set, in steps of 1.
		Value _tmpindex_1 = Value.alloc(ExpressTypes.NUMBER_TYPE);
		_tmpindex_1.set (Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set));
		Value _tmpindex_2 = Value.alloc(ExpressTypes.NUMBER_TYPE);
		_tmpindex_2.set (Value.alloc(ExpressTypes.INTEGER_TYPE).set(rcontext, 1));
		Value _tmpindex_3 = Value.alloc(ExpressTypes.INTEGER_TYPE);
		_tmpindex_3.set(rcontext, 1);
		
		Value _p_tmp_result_1 = null;
		Value _p_tmpindex_4;
		Value _p_tmpindex_5;
		Value _p_tmpindex_6;
		Value _p_tmpindex_7;
		
		while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(rcontext, _tmpindex_3, _tmpindex_1).getLogical() == 2) { 			
			_p_tmpindex_5 = Value.alloc(ExpressTypes.NUMBER_TYPE);
			_p_tmpindex_4 = _e_c_a_set.indexing(_tmpindex_3, null);
			_p_namePart = _p_tmpindex_4.getAttribute(CApplied_classification_assignment.attributeItems(null), rcontext);
			_p_tmpindex_5.set (Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_p_namePart));
			_p_tmpindex_6 = Value.alloc(ExpressTypes.NUMBER_TYPE);
			_p_tmpindex_6.set (Value.alloc(ExpressTypes.INTEGER_TYPE).set(rcontext, 1));
			_p_tmpindex_7 = Value.alloc(ExpressTypes.INTEGER_TYPE);
			_p_tmpindex_7.set(rcontext, 1);
			while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(rcontext, _p_tmpindex_7, _p_tmpindex_5).getLogical() == 2) { 			
				_p_tmpindex_4 = _e_c_a_set.indexing(_tmpindex_3, null);
				_p_namePart = _p_tmpindex_4.getAttribute(CApplied_classification_assignment.attributeItems(null), rcontext);
				_p_tmpindex_4 = _p_namePart.indexing(_p_tmpindex_7, null);
				// Merges each item of each matching assignment into _e_t1_set, one member at a
				// time, assigning the result back after each merge.
				_p_tmp_result_1 = Value.alloc().addOrUnionOrConcatenate(rcontext, 
     _e_t1_set, 
     _p_tmpindex_4);
				_e_t1_set.set(rcontext, _p_tmp_result_1);				
				_p_tmpindex_7.inc (_p_tmpindex_6);
			}
			_tmpindex_3.inc (_tmpindex_2);
		}
		
		
		// Outer check loop over _e_t1_set. Like the inner loop, it stops once NOT(_e_violation) no
		// longer yields code 2.
		Value _tmpindex_13 = Value.alloc(ExpressTypes.NUMBER_TYPE);
		_tmpindex_13.set (Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set));
		Value _tmpindex_23 = Value.alloc(ExpressTypes.NUMBER_TYPE);
		_tmpindex_23.set (Value.alloc(ExpressTypes.INTEGER_TYPE).set(rcontext, 1));
		Value _tmpindex_33 = Value.alloc(ExpressTypes.INTEGER_TYPE);
		_tmpindex_33.set(rcontext, 1);
		 
		while ((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(rcontext, _tmpindex_33, _tmpindex_13).getLogical() == 2) &&
          (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2)) {
			_p_tmpindex_5 = Value.alloc(ExpressTypes.NUMBER_TYPE);
			// The inner bound is the highest index of _e_arg_list, which is 1 here, so
			// _p_tmpindex_7 only takes the value 1.
			_p_tmpindex_5.set (Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_arg_list));
			_p_tmpindex_6 = Value.alloc(ExpressTypes.NUMBER_TYPE);
			_p_tmpindex_6.set (Value.alloc(ExpressTypes.INTEGER_TYPE).set(rcontext, 1));
			_p_tmpindex_7 = Value.alloc(ExpressTypes.INTEGER_TYPE);
			_p_tmpindex_7.set(rcontext, 1);
			while ((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(rcontext, _p_tmpindex_7, _p_tmpindex_5).getLogical() == 2) &&
              (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2)) {
				_p_tmpindex_4 = _e_t1_set.indexing(_tmpindex_33, null);
				_p_tmpx = _p_tmpindex_4.getAttribute(CRepresentation.attributeItems(null), rcontext);
				// items of this representation carrying the required name
				_p_tmp_result_1 = Value.alloc(_p_tmpx).create ();
				// An unset items attribute makes the filtered result unset rather than empty.
				if (_p_tmpx.getActualJavaType() != Value.UNSET) {
					for (int _i2 = 1; _i2 <= _p_tmpx.getMemberCount(); _i2 ++) {
						_p_tmpx3 = _p_tmpx.getByIndex(_i2);
						_p_namePart = _p_tmpx3.getAttribute("name", rcontext);
						_p_tmpx2 = Value.alloc(ExpressTypes.LOGICAL_TYPE);
						_p_tmpx2 = _p_tmpx2.equal (rcontext, 
                             _p_namePart, 
                             _e_arg_list.indexing(_p_tmpindex_7, null));
						if (_p_tmpx2.getLogical() == 2) {
							_p_tmp_result_1.addMember(rcontext, _p_tmpx3);
						} else if (_p_tmpx.getDeclaredType() instanceof EArray_type){
							_p_tmpx3.unset();
							_p_tmp_result_1.addMember(rcontext, _p_tmpx3);
						}	
					}
				} else {
					_p_tmp_result_1.unset();
				}
				// Exactly one match is required: no match, or a name carried by two items, gives a
				// size other than 1 and sets the violation. For example, items named "mean shell
				// thickness" and "x" give size 1 and no violation.
				_e_violation.set(rcontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(rcontext, 
     Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_p_tmp_result_1), 
     Value.alloc(ExpressTypes.INTEGER_TYPE).set(rcontext, 1)));
				_p_tmpindex_7.inc (_p_tmpindex_6);
			}
			_tmpindex_33.inc (_tmpindex_23);
		}
		// Set only after all loops finish. If an exception interrupts init, the next call
		// reallocates and recomputes every field.
		_already_initialized = true;
	}

	/**
	 * Returns the logical code of NOT(_e_violation). The value is computed once by init and reused
	 * on later calls, whatever context they pass.
	 */
	public int rWr1 (SdaiContext rcontext) throws SdaiException {
		init(rcontext);
		Value _p_tmpx33 = Value.alloc(ExpressTypes.LOGICAL_TYPE);
		_p_tmpx33.set(rcontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation));
		return _p_tmpx33.getLogical();
	}

	/**
	 * Runs the single rule wr1 and returns its code unchanged. Only a code of 1 is added to
	 * matched.
	 */
	public int run(SdaiContext rcontext, A_string matched) throws SdaiException {
		int r = 0;
		r = rWr1 (rcontext);
		// rule evaluated to FALSE: record the failed rule
		if (r == 1) {
			matched.addUnordered("wr1");
		}
		return r;
	}
}
