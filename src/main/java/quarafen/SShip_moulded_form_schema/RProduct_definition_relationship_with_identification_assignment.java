/*
 * Checks that each item of an assignment classed "item relationship" is referenced by exactly one
 * applied_identification_assignment with role name "globally unambiguous identifier". init filters
 * the domain's applied_classification_assignment instances by the class name held in _e_arg_list
 * and unions their items into _e_t1_set. For each item it uses USEDIN to find the identification
 * assignments that list it, keeps those with the required role, and sets _e_violation unless
 * exactly one remains. Each loop pass first requires NOT _e_violation to be TRUE, so the first
 * failing item decides the result. rWr1 returns the negated violation, and run records "wr1" when
 * that is FALSE.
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
 * Each instance caches one evaluation; init does the work once and later calls reuse the fields.
 */
public class RProduct_definition_relationship_with_identification_assignment {
	
	/**
	 * Set only after all loops finish, so an exception leaves it false and the next call
	 * recomputes.
	 */
	boolean _already_initialized = false;
	/**
	 * Result of the check; rWr1 returns its negation.
	 */
	Value _e_violation; /* Group alias */
	/**
	 * Items of the matched classification assignments, stored as product_definition_relationship.
	 */
	Value _e_t1_set; /* Group alias */
	/**
	 * Assignments whose assigned_class name equals the current entry of _e_arg_list.
	 */
	Value _e_c_a_set; /* Group alias */
	/**
	 * Class names to match; holds the single entry "item relationship".
	 */
	Value _e_arg_list; /* Group alias */
	/**
	 * Per item: its identification assignments with the required role.
	 */
	Value _e_t2_set; /* Group alias */
	
	
	/**
	 * Computes everything once per instance. The flag is set after the work, so later calls
	 * return at once and reuse these fields.
	 */
	public void init(SdaiContext sdaiContext) throws SdaiException {
		
		if (_already_initialized) {
			return;
		}
		
		Value help_value;
		
		/* Local Instances */
		_e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE );
		help_value = Value.alloc(ExpressTypes.BOOLEAN_TYPE );
		help_value.setLB(sdaiContext,1);
		// This starting value decides whether any loop body runs, since each pass needs NOT
		// _e_violation to be TRUE; it is also the final result when _e_t1_set is empty.
		_e_violation.set(sdaiContext,help_value);
		
		_e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_product_definition_relationship ); /*-getting group start-*/
		_e_t1_set.create();
		
		_e_c_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment ); /*-getting group start-*/
		_e_c_a_set.create();
		
		help_value = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE );
		help_value.create();
		help_value.addMember(sdaiContext, Value.alloc(ExpressTypes.STRING_TYPE ).set(sdaiContext, "item relationship"));
		_e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string ); /*-getting group start-*/
		_e_arg_list.set(sdaiContext,help_value);
		
		_e_t2_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_identification_assignment ); /*-getting group start-*/
		_e_t2_set.create();
		
		/* Statements */
		Value help_c0 = Value.alloc(ExpressTypes.NUMBER_TYPE );
		// The list has one entry, so HIINDEX is 1 and the first loop makes a single pass.
		help_c0.set(Value.alloc(ExpressTypes.INTEGER_TYPE ).hiIndex(_e_arg_list));
		Value quantor_help = help_c0;
		
		Value help_c1 = Value.alloc(ExpressTypes.NUMBER_TYPE );
		help_value = Value.alloc(ExpressTypes.INTEGER_TYPE );
		help_value.set(sdaiContext,1);
		help_c1.set(help_value);
		Value star = help_c1;
		
		Value q_help_val_2 = Value.alloc(ExpressTypes.INTEGER_TYPE );
		help_value = Value.alloc(ExpressTypes.INTEGER_TYPE );
		help_value.set(sdaiContext,1);
		q_help_val_2.set(help_value);
		/* logical value 2 is TRUE; actual java type 11 marks an unset aggregate */
		cycle:
			while(Value.alloc(ExpressTypes.LOGICAL_TYPE ).lequal(sdaiContext,q_help_val_2, quantor_help ).getLogical() == 2){
				{ /*- Locals help_var -*/ 
					{ /*- Locals help_var -*/ 
						Value help_t = Value.alloc(ExpressTypes.LOGICAL_TYPE );
						// Leaves the loop once a violation is set; in the single pass this tests
						// only the starting value.
						help_t.NOT(_e_violation);
						if (help_t.getLogical() != 2) {
							break cycle;
						}
						
						Value aggr_ca = Value.alloc(ExpressTypes.SET_GENERIC_TYPE );
						ASdaiModel model = sdaiContext.domain;
						aggr_ca.setInstancesAggregate(sdaiContext,model.getInstances(CApplied_classification_assignment.class));
						Value mtch_ca = Value.alloc(aggr_ca);
						mtch_ca.create();
						
						if(aggr_ca.getActualJavaType() == Value.UNSET){
							mtch_ca.unset();
						}else{
							for(int k=1; k<=aggr_ca.getMemberCount(); k++) {
								Value tach_ca = aggr_ca.getByIndex(k);
								Value help_tach = tach_ca.getAttribute("assigned_class", sdaiContext);
								help_value = help_tach.getAttribute("name", sdaiContext);
								Value help_lenth = Value.alloc(ExpressTypes.LOGICAL_TYPE );
								// Each assignment's class name is compared with the list entry at
								// the current index; only a TRUE result keeps it.
								help_lenth.equal(sdaiContext,help_value,_e_arg_list.indexing(q_help_val_2, null));
								if (help_lenth.getLogical() == 2) {
									mtch_ca.addMember(sdaiContext,tach_ca);
								} else {
									if(aggr_ca.getDeclaredType() instanceof EArray_type){
										tach_ca.unset();
										mtch_ca.addMember(sdaiContext,tach_ca);
									}
								}
							}/*end for*/
						}
						// Each pass replaces _e_c_a_set instead of adding to it.
						_e_c_a_set.set(sdaiContext, mtch_ca); /*-group selector-*/
					} /*endlocals*/ 
				} /*endlocals*/ 
				q_help_val_2.inc(star);
			}
		
		Value help_c2 = Value.alloc(ExpressTypes.NUMBER_TYPE );
		help_c2.set(Value.alloc(ExpressTypes.INTEGER_TYPE ).hiIndex(_e_c_a_set));
		Value quantor_help2 = help_c2;
		
		Value help_c3 = Value.alloc(ExpressTypes.NUMBER_TYPE );
		help_value = Value.alloc(ExpressTypes.INTEGER_TYPE );
		help_value.set(sdaiContext,1);
		help_c3.set(help_value);
		Value star1 = help_c3;
		
		Value q_help_val_3 = Value.alloc(ExpressTypes.INTEGER_TYPE );
		help_value = Value.alloc(ExpressTypes.INTEGER_TYPE );
		help_value.set(sdaiContext,1);
		q_help_val_3.set(help_value);
		// Outer loop over matched assignments, inner loop over their items; every item is unioned
		// into _e_t1_set.
		while(Value.alloc(ExpressTypes.LOGICAL_TYPE ).lequal(sdaiContext,q_help_val_3, quantor_help2 ).getLogical() == 2){
			{ /*- Locals help_var -*/ 
				{ /*- Locals help_var -*/ 
					Value help_c6 = Value.alloc(ExpressTypes.NUMBER_TYPE );
					help_c6.set(Value.alloc(ExpressTypes.INTEGER_TYPE ).hiIndex(_e_c_a_set.indexing(q_help_val_3, null).getAttribute(CApplied_classification_assignment.attributeItems(null),sdaiContext)));
					Value quantor_help_items = help_c6;
					
					Value q_help_val_4 = Value.alloc(ExpressTypes.INTEGER_TYPE );
					help_value = Value.alloc(ExpressTypes.INTEGER_TYPE );
					help_value.set(sdaiContext,1);
					q_help_val_4.set(help_value);
					while(Value.alloc(ExpressTypes.LOGICAL_TYPE ).lequal(sdaiContext,q_help_val_4, quantor_help_items ).getLogical() == 2){
						{ /*- Locals help_var -*/ 
							_e_t1_set.set(sdaiContext, Value.alloc().addOrUnionOrConcatenate(sdaiContext,_e_t1_set, _e_c_a_set.indexing(q_help_val_3, null).getAttribute(CApplied_classification_assignment.attributeItems(null),sdaiContext).indexing(q_help_val_4, null)));
						} /*endlocals*/ 
						q_help_val_4.inc(star1);
					}
					
				} /*endlocals*/ 
			} /*endlocals*/ 
			q_help_val_3.inc(star1);
		}
		
		Value help_c4 = Value.alloc(ExpressTypes.NUMBER_TYPE );
		help_c4.set(Value.alloc(ExpressTypes.INTEGER_TYPE ).hiIndex(_e_t1_set));
		Value quantor_help3 = help_c4;
		
		Value help_c5 = Value.alloc(ExpressTypes.NUMBER_TYPE );
		help_value = Value.alloc(ExpressTypes.INTEGER_TYPE );
		help_value.set(sdaiContext,1);
		help_c5.set(help_value);
		Value star2 = help_c5;
		
		Value q_help_val_5 = Value.alloc(ExpressTypes.INTEGER_TYPE );
		help_value = Value.alloc(ExpressTypes.INTEGER_TYPE );
		help_value.set(sdaiContext,1);
		q_help_val_5.set(help_value);
		// The break at the top of each pass stops the walk after the first failing item, so a
		// later passing item cannot overwrite the violation.
		cycle:
			while(Value.alloc(ExpressTypes.LOGICAL_TYPE ).lequal(sdaiContext,q_help_val_5, quantor_help3 ).getLogical() == 2){
				{ /*- Locals help_var -*/ 
					{ /*- Locals help_var -*/ 
						Value help_t = Value.alloc(ExpressTypes.LOGICAL_TYPE );
						help_t.NOT(_e_violation);
						if (help_t.getLogical() != 2) {
							break cycle;
						}
						
						help_value = Value.alloc(ExpressTypes.SET_GENERIC_TYPE );
						// USEDIN gives every instance that holds this item in the ITEMS attribute
						// of applied_identification_assignment; bagToSet keeps one copy of each.
						help_value.bagToSet(sdaiContext,Value.alloc(ExpressTypes.BAG_GENERIC_TYPE ).usedIn(_e_t1_set.indexing(q_help_val_5, null),Value.alloc(ExpressTypes.STRING_TYPE ).set(sdaiContext, "*.APPLIED_IDENTIFICATION_ASSIGNMENT.ITEMS",
							"SHIP_MOULDED_FORM_SCHEMA")));
						_e_t2_set.set(sdaiContext, help_value);
						// aggr_ca2 is the same Value as _e_t2_set, so the filter reads the USEDIN
						// result, which is replaced by the filtered set only after the loop.
						Value aggr_ca2 = _e_t2_set;
						Value mtch_id = Value.alloc(aggr_ca2);
						mtch_id.create();
						
						if(aggr_ca2.getActualJavaType() == Value.UNSET){
							mtch_id.unset();
						}else{
							for(int k=1; k<=aggr_ca2.getMemberCount(); k++) {
								Value id = aggr_ca2.getByIndex(k);
								Value help_id2 = id.getAttribute("role", sdaiContext);
								help_value = help_id2.getAttribute("name", sdaiContext);
								Value help_lenth2 = Value.alloc(ExpressTypes.LOGICAL_TYPE );
								// Only identifications whose role name equals "globally
								// unambiguous identifier" are kept.
								help_lenth2.equal(sdaiContext,help_value,Value.alloc(ExpressTypes.STRING_TYPE ).set(sdaiContext, "globally unambiguous identifier"));
								if (help_lenth2.getLogical() == 2) {
									mtch_id.addMember(sdaiContext,id);
								} else {
									if(aggr_ca2.getDeclaredType() instanceof EArray_type){
										id.unset();
										mtch_id.addMember(sdaiContext,id);
									}
								}
							}/*end for*/
						}
						_e_t2_set.set(sdaiContext, mtch_id); /*-group selector-*/
					} /*endlocals*/ 
					Value help_int2 = Value.alloc(ExpressTypes.INTEGER_TYPE );
					// An item with one matching identification gives size 1, so the violation is
					// FALSE and the walk goes on; zero or two set it TRUE, the next pass breaks,
					// and rWr1 returns FALSE.
					help_int2.sizeOf(_e_t2_set);
					help_value = Value.alloc(ExpressTypes.INTEGER_TYPE );
					help_value.set(sdaiContext,1);
					Value help_t2 = Value.alloc(ExpressTypes.LOGICAL_TYPE );
					help_t2.equal(sdaiContext,help_int2,help_value);
					help_value = Value.alloc(ExpressTypes.LOGICAL_TYPE );
					help_value.NOT(help_t2);
					_e_violation.set(sdaiContext,help_value);
				} /*endlocals*/ 
				q_help_val_5.inc(star2);
			}
		
		// Reached only after both loops end normally or by break.
		_already_initialized = true;
		return;
	}
	
	
	/**
	 * Runs init on the first call and returns NOT _e_violation as a logical code.
	 */
	public int rWr1(SdaiContext sdaiContext) throws SdaiException {
		init(sdaiContext);
		
		Value help_value;
		help_value = Value.alloc(ExpressTypes.LOGICAL_TYPE );
		help_value.set(sdaiContext, Value.alloc(ExpressTypes.LOGICAL_TYPE ).NOT(_e_violation));
		return help_value.getLogical();
	}
	
	/**
	 * Adds "wr1" to reasons only for a FALSE result and returns the code unchanged.
	 */
	public int run(SdaiContext sdaiContext, A_string reasons) throws SdaiException {
		int k;
		k = rWr1(sdaiContext);
		/* logical value 1 is FALSE: the rule is violated */
		if( k == 1 ) {
			reasons.addUnordered("wr1");
		}
		return k;
	}
}
