/*
 * Evaluates one rule over the instances in the context's domain and reports whether it holds. init
 * gathers the classification assignments whose assigned class is named "stability table" and
 * merges their items into _e_t1_set. It does the same for the name "stability properties for one
 * floating position", merging into _e_t2_set. It then walks each gathered representation, collects
 * its items into _e_t3_set, and sets _e_violation from whether any of them also lies in _e_t2_set,
 * stopping at the first failing representation. rWr1 negates the cached violation, and run records
 * "wr1" in the caller's list when that result is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RRepresentation_for_stability_table_restricted {
	/**
	 * Guards init. Every _e_ field below is filled by init and read by rWr1, so the fields hold
	 * meaningful values only after init has completed once.
	 */
	boolean _already_initialized = false;

	/**
	 * Scratch set: it is refilled with one representation's items on each pass of the final loop,
	 * then emptied again before the next pass.
	 */
	Value _e_t3_set;
	/**
	 * Starts from a boolean built with setLB(..., 1) and is overwritten on each pass of the final
	 * loop. When _e_t1_set is empty it keeps that starting value.
	 */
	Value _e_violation;
	Value _e_t1_set;
	/**
	 * Holds the assignments whose class name matched "stability table". _e_c2_a_set below does the
	 * same for the floating-position name.
	 */
	Value _e_c_a_set;
	Value _e_c2_a_set;
	Value _e_t2_set;


	/**
	 * Runs only once per instance. The flag is set after the work, so a later call reuses the
	 * first result, even with another context; after an exception escaped from here it runs again.
	 */
	public void init(SdaiContext rcontext) throws SdaiException {
		if (_already_initialized)
			return;
				
		_e_t3_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation_item);
		_e_t3_set.create ();
		
		
		_e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
		_e_violation.set (rcontext, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(rcontext, 1));
		
		
		_e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation);
		_e_t1_set.create ();
		
		
		_e_c_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
		_e_c_a_set.create ();
		
		
		_e_c2_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
		_e_c2_a_set.create ();
		
		
		_e_t2_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation_item);
		_e_t2_set.create ();
		
		
		
		// Filter step: keeps only the assignments whose assigned_class.name compares equal to the
		// literal "stability table".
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
		// If the extent aggregate is unset, the filtered result is made unset too, rather than
		// left empty.
		if (agg.getActualJavaType() != Value.UNSET) {
			for (int _i = 1; _i <= agg.getMemberCount(); _i ++) {
				_p_tmpx = agg.getByIndex(_i);
				_p_tmpx2 = _p_tmpx.getAttribute("assigned_class", rcontext);
				_p_namePart = _p_tmpx2.getAttribute("name", rcontext);
				_p_tmpx3 = Value.alloc(ExpressTypes.LOGICAL_TYPE);
				_p_tmpx3 = _p_tmpx3.equal (rcontext, 
                    _p_namePart, 
                    Value.alloc(ExpressTypes.STRING_TYPE).set(rcontext, "stability table"));
				// Only a comparison whose logical code is 2 keeps the member. Any other outcome
				// drops it, unless the aggregate is declared as an array.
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
		
		
		// Bounds for the merging loop. _tmpindex_1 is the highest index of the filtered set,
		// _tmpindex_3 is the 1-based cursor and _tmpindex_2 is the step of 1. With three matching
		// assignments the loop visits indices 1, 2 and 3.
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
			// The items attribute is read here only to get its upper bound for the inner loop. The
			// inner loop indexes the assignment and reads the attribute again for every element.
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
				// Merges one item at a time into _e_t1_set and assigns the result back. After both
				// loops the set holds the items of every matching assignment.
				_p_tmp_result_1 = Value.alloc().addOrUnionOrConcatenate(rcontext, 
     _e_t1_set, 
     _p_tmpindex_4);
				_e_t1_set.set(rcontext, _p_tmp_result_1);				
				_p_tmpindex_7.inc (_p_tmpindex_6);
			}
			_tmpindex_3.inc (_tmpindex_2);
		}
		
		
		// Second pass, identical in shape to the first. It differs only in the class name compared
		// and in filling _e_c2_a_set and then _e_t2_set.
		Value _tmpfor_agg2 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
		
		Value _p_tmpx22;
		
		Value _p_tmpx23;	
		Value _p_tmpx32;	
		Value _p_namePart2 = null;	
		Value _p_tmp_result2 = null;	
        Value tmpInstances2 = _p_entityExtent.getInstances(CApplied_classification_assignment.class);
    	Value agg2 = _tmpfor_agg2.setInstancesAggregate(rcontext, tmpInstances2);
		
		_p_tmp_result2 = Value.alloc(agg2).create ();
		if (agg2.getActualJavaType() != Value.UNSET) {
			for (int _i2 = 1; _i2 <= agg2.getMemberCount(); _i2 ++) {
				_p_tmpx22 = agg2.getByIndex(_i2);
				_p_tmpx23 = _p_tmpx22.getAttribute("assigned_class", rcontext);
				_p_namePart2 = _p_tmpx23.getAttribute("name", rcontext);
				_p_tmpx32 = Value.alloc(ExpressTypes.LOGICAL_TYPE);
				_p_tmpx32 = _p_tmpx32.equal (rcontext, 
                    _p_namePart2, 
                    Value.alloc(ExpressTypes.STRING_TYPE).set(rcontext, "stability properties for one floating position"));
				if (_p_tmpx32.getLogical() == 2) {
					_p_tmp_result2.addMember(rcontext, _p_tmpx22);
				} else if (agg2.getDeclaredType() instanceof EArray_type){
					_p_tmpx22.unset();
					_p_tmp_result2.addMember(rcontext, _p_tmpx22);
				}	
			}
		} else {
			_p_tmp_result2.unset();
		}
		// These assignments are classified under the floating-position name. Their items become
		// the reference set _e_t2_set that every representation is tested against.
		_e_c2_a_set.set (rcontext, _p_tmp_result2);
		
		
		Value _tmpindex_12 = Value.alloc(ExpressTypes.NUMBER_TYPE);
		_tmpindex_12.set (Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c2_a_set));
		Value _tmpindex_22 = Value.alloc(ExpressTypes.NUMBER_TYPE);
		_tmpindex_22.set (Value.alloc(ExpressTypes.INTEGER_TYPE).set(rcontext, 1));
		Value _tmpindex_32 = Value.alloc(ExpressTypes.INTEGER_TYPE);
		_tmpindex_32.set(rcontext, 1);
		
		Value _p_tmp_result_12 = null;
		Value _p_tmpindex_42;
		Value _p_tmpindex_52;
		Value _p_tmpindex_62;
		Value _p_tmpindex_72;
		
		while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(rcontext, _tmpindex_32, _tmpindex_12).getLogical() == 2) { 			
			_p_tmpindex_52 = Value.alloc(ExpressTypes.NUMBER_TYPE);
			_p_tmpindex_42 = _e_c2_a_set.indexing(_tmpindex_32, null);
			_p_namePart2 = _p_tmpindex_42.getAttribute(CApplied_classification_assignment.attributeItems(null), rcontext);
			_p_tmpindex_52.set (Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_p_namePart2));
			_p_tmpindex_62 = Value.alloc(ExpressTypes.NUMBER_TYPE);
			_p_tmpindex_62.set (Value.alloc(ExpressTypes.INTEGER_TYPE).set(rcontext, 1));
			_p_tmpindex_72 = Value.alloc(ExpressTypes.INTEGER_TYPE);
			_p_tmpindex_72.set(rcontext, 1);
			while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(rcontext, _p_tmpindex_72, _p_tmpindex_52).getLogical() == 2) { 			
				_p_tmpindex_42 = _e_c2_a_set.indexing(_tmpindex_32, null);
				_p_namePart2 = _p_tmpindex_42.getAttribute(CApplied_classification_assignment.attributeItems(null), rcontext);
				_p_tmpindex_42 = _p_namePart2.indexing(_p_tmpindex_72, null);
				_p_tmp_result_12 = Value.alloc().addOrUnionOrConcatenate(rcontext, 
     _e_t2_set, 
     _p_tmpindex_42);
				_e_t2_set.set(rcontext, _p_tmp_result_12);				
				_p_tmpindex_72.inc (_p_tmpindex_62);
			}
			_tmpindex_32.inc (_tmpindex_22);
		}
		
		
		// Check loop. _tmpindex_13 is the upper bound of _e_t1_set. The loop also ends once
		// NOT(_e_violation) no longer yields code 2, so representations after the first failing
		// one are never examined.
		Value _tmpindex_13 = Value.alloc(ExpressTypes.NUMBER_TYPE);
		_tmpindex_13.set (Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set));
		Value _tmpindex_23 = Value.alloc(ExpressTypes.NUMBER_TYPE);
		_tmpindex_23.set (Value.alloc(ExpressTypes.INTEGER_TYPE).set(rcontext, 1));
		Value _tmpindex_33 = Value.alloc(ExpressTypes.INTEGER_TYPE);
		_tmpindex_33.set(rcontext, 1);
		 
		while ((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(rcontext, _tmpindex_33, _tmpindex_13).getLogical() == 2) &&
          (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2)) {
			_p_tmpindex_52 = Value.alloc(ExpressTypes.NUMBER_TYPE);
			_p_tmpindex_42 = _e_t1_set.indexing(_tmpindex_33, null);
			// Reads the representation's items through the CRepresentation accessor, not the
			// classification-assignment accessor used in the merging loops.
			_p_namePart2 = _p_tmpindex_42.getAttribute(CRepresentation.attributeItems(null), rcontext);
			_p_tmpindex_52.set (Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_p_namePart2));
			_p_tmpindex_62 = Value.alloc(ExpressTypes.NUMBER_TYPE);
			_p_tmpindex_62.set (Value.alloc(ExpressTypes.INTEGER_TYPE).set(rcontext, 1));
			_p_tmpindex_72 = Value.alloc(ExpressTypes.INTEGER_TYPE);
			_p_tmpindex_72.set(rcontext, 1);
			while (Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(rcontext, _p_tmpindex_72, _p_tmpindex_52).getLogical() == 2) { 			
				_p_tmpindex_42 = _e_t1_set.indexing(_tmpindex_33, null);
				_p_namePart2 = _p_tmpindex_42.getAttribute(CRepresentation.attributeItems(null), rcontext);
				_p_tmpindex_42 = _p_namePart2.indexing(_p_tmpindex_72, null);
				_p_tmp_result_12 = Value.alloc().addOrUnionOrConcatenate(rcontext, 
     _e_t3_set, 
     _p_tmpindex_42);
				_e_t3_set.set(rcontext, _p_tmp_result_12);				
				_p_tmpindex_72.inc (_p_tmpindex_62);
			}
			// a violation if this representation shares no item with the floating position items
			_e_violation.set(rcontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).less(rcontext, 
     Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation_item).mulOrIntersect(rcontext, 
      _e_t3_set, 
      _e_t2_set)), 
     Value.alloc(ExpressTypes.INTEGER_TYPE).set(rcontext, 1)));
				// Emptying the scratch set makes each pass test only the current representation.
				// For example, items {a, b} against _e_t2_set {b, c} give an intersection of size
				// 1, which is not below 1, so there is no violation.
				_e_t3_set.create ();
			_tmpindex_33.inc (_tmpindex_23);
		}
		// Set only after all loops finish. If an exception interrupts init, the flag stays clear
		// and the next call reallocates and recomputes every field.
		_already_initialized = true;
	}

	/**
	 * Returns the logical code of NOT(_e_violation). Because init computes once and then returns
	 * early, repeated calls give the same code even if the domain has changed.
	 */
	public int rWr1 (SdaiContext rcontext) throws SdaiException {
		init(rcontext);
		Value _p_tmpx33 = Value.alloc(ExpressTypes.LOGICAL_TYPE);
		_p_tmpx33.set(rcontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation));
		return _p_tmpx33.getLogical();
	}

	/**
	 * Runs the single rule wr1 and returns its code unchanged. Only a code of 1 is added to
	 * matched; other codes are returned without being listed.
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
