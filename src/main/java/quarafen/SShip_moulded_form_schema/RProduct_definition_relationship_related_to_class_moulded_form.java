/*
 * Checks one rule over the data in sdaiContext.domain: each product_definition at either end of a
 * relationship classed "moulded form relationship" must be among the items classed "moulded form".
 * init filters the domain's applied_classification_assignment instances by assigned_class name and
 * unions the items of the matches into _e_t1_set. It gathers the related and relating
 * product_definition of those relationships into _e_t2_set, and the items of the "moulded form"
 * matches into _e_t3_set. _e_violation is set unless _e_t2_set is lequal to _e_t3_set. The fields
 * carry the result from init to rWr1, and run calls rWr1 and records the rule name when it fails.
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
 * Each instance evaluates the model once; because init never recomputes, checking a changed model
 * needs a new instance.
 */
public class RProduct_definition_relationship_related_to_class_moulded_form {
	
	/**
	 * Set only at the end of init, so an exception part-way leaves it false and the next call
	 * starts over.
	 */
	boolean _already_initialized = false;
	/**
	 * Items of the "moulded form" assignments; the right side of the final comparison.
	 */
	Value _e_t3_set; /* Group alias */
	/**
	 * Result of the check; rWr1 returns its negation.
	 */
	Value _e_violation; /* Group alias */
	/**
	 * Union of the items of every "moulded form relationship" assignment, stored as
	 * product_definition_relationship.
	 */
	Value _e_t1_set; /* Group alias */
	/**
	 * Assignments whose assigned_class name is "moulded form relationship".
	 */
	Value _e_c_a_set; /* Group alias */
	/**
	 * Assignments whose assigned_class name is "moulded form".
	 */
	Value _e_c2_a_set; /* Group alias */
	/**
	 * Related and relating product_definition of each relationship in _e_t1_set.
	 */
	Value _e_t2_set; /* Group alias */
	
	
	/**
	 * Computes everything once per instance. The flag is set after the work, so later calls
	 * return at once and reuse these fields, even when given another context.
	 */
	public void init(SdaiContext sdaiContext) throws SdaiException {
		
		if (_already_initialized) {
			return;
		}
		
		Value help_value;
		
		/* Local Instances */
		_e_t3_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_product_definition ); /*-getting group start-*/
		// create gives each set an existing aggregate before the union steps below add to it.
		_e_t3_set.create();
		
		_e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE );
		help_value = Value.alloc(ExpressTypes.BOOLEAN_TYPE );
		help_value.setLB(sdaiContext,1);
		// This starting value is always overwritten by the comparison at the end of init.
		_e_violation.set(sdaiContext,help_value);
		
		_e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_product_definition_relationship ); /*-getting group start-*/
		_e_t1_set.create();
		
		_e_c_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment ); /*-getting group start-*/
		_e_c_a_set.create();
		
		_e_c2_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment ); /*-getting group start-*/
		_e_c2_a_set.create();
		
		_e_t2_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_product_definition ); /*-getting group start-*/
		_e_t2_set.create();
		
		/* Statements */
		Value aggr_ca = Value.alloc(ExpressTypes.SET_GENERIC_TYPE );
		ASdaiModel model = sdaiContext.domain;
		// The input is every applied_classification_assignment in sdaiContext.domain; each is
		// matched on assigned_class.name.
		aggr_ca.setInstancesAggregate(sdaiContext,model.getInstances(CApplied_classification_assignment.class));
		Value mtch_ca = Value.alloc(aggr_ca);
		mtch_ca.create();
		
		/* actual java type 11 marks an unset aggregate; logical value 2 is TRUE */
		if(aggr_ca.getActualJavaType() == Value.UNSET){
			// An unset source gives an unset result rather than an empty set.
			mtch_ca.unset();
		}else{
			for(int k=1; k<=aggr_ca.getMemberCount(); k++) {
				Value tach_ca = aggr_ca.getByIndex(k);
				Value help_tach = tach_ca.getAttribute("assigned_class", sdaiContext);
				help_value = help_tach.getAttribute("name", sdaiContext);
				Value help_lenth = Value.alloc(ExpressTypes.LOGICAL_TYPE );
				// Only a TRUE comparison keeps the member, so a name that compares as UNKNOWN is
				// dropped like a mismatch.
				help_lenth.equal(sdaiContext,help_value,Value.alloc(ExpressTypes.STRING_TYPE ).set(sdaiContext, "moulded form relationship"));
				if (help_lenth.getLogical() == 2) {
					mtch_ca.addMember(sdaiContext,tach_ca);
				} else {
					// For an array-typed source a non-matching member is kept as an unset slot so
					// positions match the source; for other sources it is skipped.
					if(aggr_ca.getDeclaredType() instanceof EArray_type){
						tach_ca.unset();
						mtch_ca.addMember(sdaiContext,tach_ca);
					}
				}
			}/*end for*/
		}
		_e_c_a_set.set(sdaiContext, mtch_ca); /*-group selector-*/
		Value help_c0 = Value.alloc(ExpressTypes.NUMBER_TYPE );
		// HIINDEX of a set is its member count, so the outer loop visits each matched assignment
		// from index 1; an empty set gives 0 and no pass.
		help_c0.set(Value.alloc(ExpressTypes.INTEGER_TYPE ).hiIndex(_e_c_a_set));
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
		// Outer loop over matched assignments, inner loop over each one's items; every item goes
		// into _e_t1_set, and set union keeps one copy of an item shared by several assignments.
		while(Value.alloc(ExpressTypes.LOGICAL_TYPE ).lequal(sdaiContext,q_help_val_2, quantor_help ).getLogical() == 2){
			{ /*- Locals help_var -*/ 
				{ /*- Locals help_var -*/ 
					{ /*- Locals help_var -*/ 
						{ /*- Locals help_var -*/ 
							Value help_c6 = Value.alloc(ExpressTypes.NUMBER_TYPE );
							// The items aggregate of the current assignment is read again here,
							// and its HIINDEX bounds the inner loop.
							help_c6.set(Value.alloc(ExpressTypes.INTEGER_TYPE ).hiIndex(_e_c_a_set.indexing(q_help_val_2, null).getAttribute(CApplied_classification_assignment.attributeItems(null),sdaiContext)));
							Value quantor_help_items = help_c6;
							help_c1 = Value.alloc(ExpressTypes.NUMBER_TYPE );
							help_value = Value.alloc(ExpressTypes.INTEGER_TYPE );
							help_value.set(sdaiContext,1);
							help_c1.set(help_value);
							// star is rebuilt as 1, so both loops still step by one.
							star = help_c1;
							
							Value q_help_val_3 = Value.alloc(ExpressTypes.INTEGER_TYPE );
							help_value = Value.alloc(ExpressTypes.INTEGER_TYPE );
							help_value.set(sdaiContext,1);
							q_help_val_3.set(help_value);
							while(Value.alloc(ExpressTypes.LOGICAL_TYPE ).lequal(sdaiContext,q_help_val_3, quantor_help_items ).getLogical() == 2){
								{ /*- Locals help_var -*/ 
									_e_t1_set.set(sdaiContext, Value.alloc().addOrUnionOrConcatenate(sdaiContext,_e_t1_set, _e_c_a_set.indexing(q_help_val_2, null).getAttribute(CApplied_classification_assignment.attributeItems(null),sdaiContext).indexing(q_help_val_3, null)));
								}
								q_help_val_3.inc(star);
							}
							
						} /*endlocals*/ 
					} /*endlocals*/ 
				} /*endlocals*/ 
			} /*endlocals*/ 
			q_help_val_2.inc(star);
		}
		
		Value help_c2 = Value.alloc(ExpressTypes.NUMBER_TYPE );
		help_c2.set(Value.alloc(ExpressTypes.INTEGER_TYPE ).hiIndex(_e_t1_set));
		Value quantor_help2 = help_c2;
		
		Value help_c3 = Value.alloc(ExpressTypes.NUMBER_TYPE );
		help_value = Value.alloc(ExpressTypes.INTEGER_TYPE );
		help_value.set(sdaiContext,1);
		help_c3.set(help_value);
		Value star1 = help_c3;
		
		Value q_help_val_4 = Value.alloc(ExpressTypes.INTEGER_TYPE );
		help_value = Value.alloc(ExpressTypes.INTEGER_TYPE );
		help_value.set(sdaiContext,1);
		q_help_val_4.set(help_value);
		// Each relationship adds both ends: a relationship R linking P1 to P2 puts P1 and P2 into
		// _e_t2_set.
		while(Value.alloc(ExpressTypes.LOGICAL_TYPE ).lequal(sdaiContext,q_help_val_4, quantor_help2 ).getLogical() == 2){
			{ /*- Locals help_var -*/ 
				{ /*- Locals help_var -*/ 
					_e_t2_set.set(sdaiContext, Value.alloc().addOrUnionOrConcatenate(sdaiContext,_e_t2_set, _e_t1_set.indexing(q_help_val_4, null).getAttribute(CProduct_definition_relationship.attributeRelated_product_definition(null),sdaiContext)));
					_e_t2_set.set(sdaiContext, Value.alloc().addOrUnionOrConcatenate(sdaiContext,_e_t2_set, _e_t1_set.indexing(q_help_val_4, null).getAttribute(CProduct_definition_relationship.attributeRelating_product_definition(null),sdaiContext)));
				} /*endlocals*/ 
			} /*endlocals*/ 
			q_help_val_4.inc(star1);
		}
		
		// Same filter over the whole domain again, now matching the class name "moulded form".
		Value aggr_ca2 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE );
		ASdaiModel model1 = sdaiContext.domain;
		aggr_ca2.setInstancesAggregate(sdaiContext,model1.getInstances(CApplied_classification_assignment.class));
		Value mtch_ca2 = Value.alloc(aggr_ca2);
		mtch_ca2.create();
		
		if(aggr_ca2.getActualJavaType() == Value.UNSET){
			mtch_ca2.unset();
		}else{
			for(int k=1; k<=aggr_ca2.getMemberCount(); k++) {
				Value tach_ca2 = aggr_ca2.getByIndex(k); 
				Value help_tach2 = tach_ca2.getAttribute("assigned_class", sdaiContext);
				help_value = help_tach2.getAttribute("name", sdaiContext);
				Value help_lenth2 = Value.alloc(ExpressTypes.LOGICAL_TYPE );
				help_lenth2.equal(sdaiContext,help_value,Value.alloc(ExpressTypes.STRING_TYPE ).set(sdaiContext, "moulded form"));
				if (help_lenth2.getLogical() == 2) {
					mtch_ca2.addMember(sdaiContext,tach_ca2);
				} else {
					if(aggr_ca2.getDeclaredType() instanceof EArray_type){
						tach_ca2.unset();
						mtch_ca2.addMember(sdaiContext,tach_ca2);
					}
				}
			}/*end for*/
		}
		_e_c2_a_set.set(sdaiContext, mtch_ca2); /*-group selector-*/
		Value help_c4 = Value.alloc(ExpressTypes.NUMBER_TYPE );
		help_c4.set(Value.alloc(ExpressTypes.INTEGER_TYPE ).hiIndex(_e_c2_a_set));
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
		// As with the first set, the items of every "moulded form" match are unioned, here into
		// _e_t3_set.
		while(Value.alloc(ExpressTypes.LOGICAL_TYPE ).lequal(sdaiContext,q_help_val_5, quantor_help3 ).getLogical() == 2){
			{ /*- Locals help_var -*/ 
				{ /*- Locals help_var -*/ 
					{ /*- Locals help_var -*/ 
						{ /*- Locals help_var -*/ 
							Value help_c7 = Value.alloc(ExpressTypes.NUMBER_TYPE );
							help_c7.set(Value.alloc(ExpressTypes.INTEGER_TYPE ).hiIndex(_e_c2_a_set.indexing(q_help_val_5, null).getAttribute(CApplied_classification_assignment.attributeItems(null),sdaiContext)));
							Value quantor_help_items2 = help_c7;
							help_c5 = Value.alloc(ExpressTypes.NUMBER_TYPE );
							help_value = Value.alloc(ExpressTypes.INTEGER_TYPE );
							help_value.set(sdaiContext,1);
							help_c5.set(help_value);
							star2 = help_c5;
							
							Value q_help_val_6 = Value.alloc(ExpressTypes.INTEGER_TYPE );
							help_value = Value.alloc(ExpressTypes.INTEGER_TYPE );
							help_value.set(sdaiContext,1);
							q_help_val_6.set(help_value);
							while(Value.alloc(ExpressTypes.LOGICAL_TYPE ).lequal(sdaiContext,q_help_val_6, quantor_help_items2 ).getLogical() == 2){
								{ /*- Locals help_var -*/ 
									_e_t3_set.set(sdaiContext, Value.alloc().addOrUnionOrConcatenate(sdaiContext,_e_t3_set, _e_c2_a_set.indexing(q_help_val_5, null).getAttribute(CApplied_classification_assignment.attributeItems(null),sdaiContext).indexing(q_help_val_6, null)));
								}
								q_help_val_6.inc(star2);
							}
							
						} /*endlocals*/ 
					} /*endlocals*/ 
				} /*endlocals*/ 
			} /*endlocals*/ 
			q_help_val_5.inc(star2);
		}
		
		help_value = Value.alloc(ExpressTypes.LOGICAL_TYPE );
		Value help_t = Value.alloc(ExpressTypes.LOGICAL_TYPE );
		// lequal on two sets is the EXPRESS subset test: with _e_t2_set {P1, P2} and _e_t3_set
		// {P1, P2, P3} it is TRUE and the violation FALSE; remove P2 from _e_t3_set and the
		// violation becomes TRUE.
		help_t.lequal(sdaiContext,_e_t2_set, _e_t3_set);
		help_value.NOT(help_t);
		_e_violation.set(sdaiContext,help_value);
		
		// Reached only when every step above succeeded.
		_already_initialized = true;
		return;
	}
	
	/**
	 * Runs init on the first call and returns NOT _e_violation as a logical code; later calls only
	 * redo the negation.
	 */
	public int rWr1(SdaiContext sdaiContext) throws SdaiException {
		init(sdaiContext);
		
		Value help_value;
		help_value = Value.alloc(ExpressTypes.LOGICAL_TYPE );
		help_value.set(sdaiContext, Value.alloc(ExpressTypes.LOGICAL_TYPE ).NOT(_e_violation));
		return help_value.getLogical();
	}
	
	/**
	 * Appends "wr1" to reasons only when the result is FALSE; the code is returned either way, so
	 * any other result adds no reason.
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
