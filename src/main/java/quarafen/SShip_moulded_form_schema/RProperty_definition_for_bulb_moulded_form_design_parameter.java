/*
 * Checks a rule on the context's domain: each item classified under "bulb moulded form design
 * parameter" must be referenced by exactly one property definition representation with that same
 * name. init works in three blocks that share state through the fields. The first picks the
 * matching applied classification assignments into _e_c_a_set. The second unions all their items
 * into _e_t1_set. The third, for each item, gathers the referencing representations into _e_t2_set
 * and updates _e_violation. rWr1 runs init first and returns NOT(_e_violation) as a logical code,
 * and run forwards that code and records "wr1" when it is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RProperty_definition_for_bulb_moulded_form_design_parameter {
	
	/**
	 * This is set after the work in init, so the check runs only once per instance. Later rWr1
	 * calls reuse the first outcome even if the domain has changed since.
	 */
	boolean _already_initialized = false;
	
	/**
	 * Outcome that rWr1 negates; the third block overwrites it for each item it examines, so it
	 * holds the result for the last item checked.
	 */
	Value _e_violation;
	/**
	 * Items gathered from every selected assignment; its highest index bounds the third block's
	 * loop.
	 */
	Value _e_t1_set;
	/**
	 * Assignments whose assigned_class name matches the class string; the first block fills it and
	 * the second block reads it by position.
	 */
	Value _e_c_a_set;
	/**
	 * Scratch set of representations referencing the current item; each pass of the third block
	 * replaces it.
	 */
	Value _e_t2_set;
	
	/**
	 * Blocks must run in this order because each reads the set the previous one filled. The flag
	 * is set only after the last block, so if an SdaiException escapes midway, the next call
	 * reallocates every field and starts over.
	 */
	public void init(SdaiContext _ctx) throws SdaiException {
		if (_already_initialized) {
			return;
		}
		
		// The starting value comes from a boolean set through setLB with 1; if NOT of it does not
		// yield 2, the third block's loop body never runs and rWr1 returns the negation of this
		// value.
		_e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
		_e_violation.set (
			_ctx,
			Value.alloc ( ExpressTypes.BOOLEAN_TYPE ).setLB ( _ctx, 1 )
		);
		
		_e_t1_set = Value.alloc
(
  SShip_moulded_form_schema._st_generalset_0_property_definition
);
		_e_t1_set.create();
		
		_e_c_a_set = Value.alloc
(
  SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment
);
		_e_c_a_set.create();
		
		_e_t2_set = Value.alloc
(
  SShip_moulded_form_schema._st_generalset_0_property_definition_representation
);
		_e_t2_set.create();
		
		// classification assignments of the class "bulb moulded form design parameter"
	{
		// The domain is read only here, when init first completes, so instances added to it
		// afterwards are not seen by this object.
		ASdaiModel domain = _ctx.domain;
		Value _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_1_s0_result_set = Value.alloc (
			ExpressTypes.SET_GENERIC_TYPE
		).setInstancesAggregate ( _ctx, domain.getInstances ( CApplied_classification_assignment.class ) );
		Value _agg_select_inst_tmp = Value.alloc ( _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_1_s0_result_set ).create();
		// An unset instance aggregate leaves the filtered result unset as well, and that unset
		// value is what _e_c_a_set receives.
		if ( _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_1_s0_result_set.getActualJavaType() != Value.UNSET ) {
			for (
				int _i = 1;
				_i <= _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_1_s0_result_set.getMemberCount();
				_i++
			) {
				Value _q_tmp = _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_1_s0_result_set.getByIndex ( _i );
				// A member is kept only when the name of its assigned_class compares equal to the
				// class string with code 2; any other code drops it.
				if ( Value.alloc ( ExpressTypes.LOGICAL_TYPE ).equal ( _ctx,
						_q_tmp.getAttribute ( "assigned_class", _ctx ).getAttribute ( "name", _ctx ),
						Value.alloc ( ExpressTypes.STRING_TYPE ).set ( _ctx, "bulb moulded form design parameter" ) )
						.getLogical() == 2 ) {
					_agg_select_inst_tmp.addMember ( _ctx, _q_tmp );
				} else if ( _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_1_s0_result_set.getDeclaredType() instanceof EArray_type ) {
					_q_tmp.unset();
					_agg_select_inst_tmp.addMember ( _ctx, _q_tmp );
				}
			}
		} else {
			_agg_select_inst_tmp.unset();
		}
		_e_c_a_set.set ( _ctx, _agg_select_inst_tmp );
	}
		
		// collect the items of all selected classification assignments
	{
		Value _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_to;
		Value _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_step;
		Value _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_index;
		// Loop bound is the highest index of _e_c_a_set; under EXPRESS HIINDEX an empty set gives
		// 0, so 1 <= 0 fails and nothing is collected.
		_alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_to = Value.alloc ( ExpressTypes.NUMBER_TYPE ).set (
			Value.alloc ( ExpressTypes.INTEGER_TYPE ).hiIndex ( _e_c_a_set )
		);
		_alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_step = Value.alloc ( ExpressTypes.NUMBER_TYPE ).set (
			Value.alloc ( ExpressTypes.INTEGER_TYPE ).set ( _ctx, 1 )
		);
		_alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_index = Value.alloc ( ExpressTypes.INTEGER_TYPE ).set ( _ctx, 1 );
		// The loop proceeds only while lequal yields code 2; with step 1 the index visits 1
		// through the bound.
		while (Value.alloc ( ExpressTypes.LOGICAL_TYPE ).lequal ( _ctx, _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_index, _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_to )
.getLogical()
 == 2
) {
			Value _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_1_to;
			Value _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_1_step;
			Value _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_1_index;
			// Inner bound is the highest index of the current assignment's items attribute, which
			// is fetched again by position from _e_c_a_set.
			_alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_1_to = Value.alloc ( ExpressTypes.NUMBER_TYPE ).set (
				Value.alloc ( ExpressTypes.INTEGER_TYPE ).hiIndex ( _e_c_a_set
					.indexing ( _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_index, null )
					.getAttribute ( CApplied_classification_assignment.attributeItems ( null ), _ctx ) )
			);
			_alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_1_step = Value.alloc ( ExpressTypes.NUMBER_TYPE ).set (
				Value.alloc ( ExpressTypes.INTEGER_TYPE ).set ( _ctx, 1 )
			);
			_alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_1_index = Value.alloc ( ExpressTypes.INTEGER_TYPE ).set ( _ctx, 1 );
			while (Value.alloc ( ExpressTypes.LOGICAL_TYPE ).lequal ( _ctx, _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_1_index, _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_1_to )
.getLogical()
 == 2
) {
				// Items are unioned into _e_t1_set one at a time; for example, two assignments
				// holding 2 and 3 items give five union steps.
				_e_t1_set.set (
					_ctx,
				 	Value.alloc().addOrUnionOrConcatenate(_ctx, 
						_e_t1_set,
						_e_c_a_set
							.indexing ( _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_index, null )
							.getAttribute ( CApplied_classification_assignment.attributeItems ( null ), _ctx )
							.indexing ( _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_1_index, null )
					)
				);
				// The inner index advances inside the inner loop, so all items of assignment 1 are
				// added before any item of assignment 2.
				_alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_1_index.inc ( _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_1_step );
			}
			_alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_index.inc ( _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_5_2_s0_step );
		}
	}
		
		// every collected item needs exactly one representation with the class name
	{
		Value _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_6_1_s0_to;
		Value _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_6_1_s0_step;
		Value _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_6_1_s0_index;
		_alg_RProperty_definition_for_bulb_moulded_form_design_parameter_6_1_s0_to = Value.alloc ( ExpressTypes.NUMBER_TYPE ).set (
			Value.alloc ( ExpressTypes.INTEGER_TYPE ).hiIndex ( _e_t1_set )
		);
		_alg_RProperty_definition_for_bulb_moulded_form_design_parameter_6_1_s0_step = Value.alloc ( ExpressTypes.NUMBER_TYPE ).set (
			Value.alloc ( ExpressTypes.INTEGER_TYPE ).set ( _ctx, 1 )
		);
		_alg_RProperty_definition_for_bulb_moulded_form_design_parameter_6_1_s0_index = Value.alloc ( ExpressTypes.INTEGER_TYPE ).set ( _ctx, 1 );
		// Besides the index bound, the loop stops once NOT(_e_violation) no longer yields 2, so
		// items after the first failing one are never examined.
		while ((Value.alloc ( ExpressTypes.LOGICAL_TYPE ).lequal ( _ctx, _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_6_1_s0_index, _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_6_1_s0_to )
.getLogical()
 == 2) &&
(Value.alloc ( ExpressTypes.LOGICAL_TYPE ).NOT ( _e_violation )
.getLogical()
 == 2)
) {
			// usedIn collects the instances referencing the current item in the role spelled by
			// the three concatenated strings ("*.", the entity name, ".DEFINITION"); bagToSet
			// turns that bag into a set.
			_e_t2_set.set (
				_ctx,
				Value.alloc ( ExpressTypes.SET_GENERIC_TYPE ).bagToSet ( _ctx,
					Value.alloc ( ExpressTypes.BAG_GENERIC_TYPE ).usedIn (
						_e_t1_set.indexing ( _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_6_1_s0_index, null ),
						Value.alloc().addOrUnionOrConcatenate(_ctx,
							Value.alloc().addOrUnionOrConcatenate(_ctx,
								Value.alloc ( ExpressTypes.STRING_TYPE ).set ( _ctx,"*.","SHIP_MOULDED_FORM_SCHEMA" ),
								Value.alloc ( ExpressTypes.STRING_TYPE ).set ( _ctx,"PROPERTY_DEFINITION_REPRESENTATION" )
							),
							Value.alloc ( ExpressTypes.STRING_TYPE ).set ( _ctx,".DEFINITION" )
						)
					)
				)
			);
			// A fresh temporary per item keeps matches from earlier items out of this item's
			// count.
			Value _agg_select_inst_tmp = Value.alloc ( _e_t2_set ).create();
			if ( _e_t2_set.getActualJavaType() != Value.UNSET ) {
				for (
					int _i = 1;
					_i <= _e_t2_set.getMemberCount();
					_i++
				) {
					Value _q_tmp = _e_t2_set.getByIndex ( _i );
					// A representation counts only when its own name attribute equals the class
					// string with code 2.
					if ( Value.alloc ( ExpressTypes.LOGICAL_TYPE ).equal ( _ctx,
							_q_tmp.getAttribute ( "name", _ctx ),
							Value.alloc ( ExpressTypes.STRING_TYPE ).set ( _ctx, "bulb moulded form design parameter" ) )
							.getLogical() == 2 ) {
						_agg_select_inst_tmp.addMember ( _ctx, _q_tmp );
					} else if ( _e_t2_set.getDeclaredType() instanceof EArray_type ) {
						_q_tmp.unset();
						_agg_select_inst_tmp.addMember ( _ctx, _q_tmp );
					}
				}
			} else {
				_agg_select_inst_tmp.unset();
			}
			// The flag becomes NOT(SIZEOF(matches) = 1). One match passes, while 0 or 2 matches
			// both set it; two representations both carrying the class name give size 2 and end
			// the loop.
			_e_violation.set (
				_ctx,
				Value.alloc ( ExpressTypes.LOGICAL_TYPE ).NOT (
					Value.alloc ( ExpressTypes.LOGICAL_TYPE ).equal ( _ctx,
						Value.alloc ( ExpressTypes.INTEGER_TYPE ).sizeOf ( _agg_select_inst_tmp ),
						Value.alloc ( ExpressTypes.INTEGER_TYPE ).set ( _ctx, 1 )
					)
				)
			);
			_alg_RProperty_definition_for_bulb_moulded_form_design_parameter_6_1_s0_index.inc ( _alg_RProperty_definition_for_bulb_moulded_form_design_parameter_6_1_s0_step );
		}
	}
		_already_initialized = true;
	}
	
	public int rWr1(SdaiContext _ctx) throws SdaiException {
		init(_ctx);
		// The code comes straight from NOT(_e_violation); init guarantees the field is allocated
		// before it is read.
		return Value.alloc ( ExpressTypes.LOGICAL_TYPE ).set ( _ctx, 
Value.alloc ( ExpressTypes.LOGICAL_TYPE ).NOT ( _e_violation )
 )
.getLogical();
	}
	
	public int run(SdaiContext _ctx, A_string _msg) throws SdaiException {
		
		int result = 0;
		result = rWr1 ( 
			_ctx
		);
		// Only code 1 adds "wr1" to _msg; any other code returned by rWr1 adds nothing, and the
		// code itself is returned unchanged.
		if ( result == 1 ) {
			_msg.addUnordered("wr1");
		}
		return result;
	}
}
