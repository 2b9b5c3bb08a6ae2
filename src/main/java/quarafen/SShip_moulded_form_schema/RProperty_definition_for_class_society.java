/*
 * Checks the context's domain so that each item classified under "class notation" has exactly one
 * applied organization assignment, naming it in its items, whose role name is "class society".
 * init collects the matching classification assignments into _e_c_a_set and unions their items
 * into _e_t1_set. It then, per item, gathers the referencing organization assignments into
 * _e_t2_set and counts those with the required role. _e_violation keeps the last count's outcome,
 * and rWr1 returns NOT of it after running init. run forwards that code and adds "wr1" to the
 * message list when it is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RProperty_definition_for_class_society {
	
	/**
	 * This is set after the computation, so init works only once per instance. Later rWr1 calls
	 * return the first outcome even if the domain changes.
	 */
	boolean _already_initialized = false;
	
	/**
	 * Negated by rWr1; rewritten for each item the third block checks, ending with the last item
	 * examined.
	 */
	Value _e_violation;
	/**
	 * Items of all selected classification assignments; bounds the third block's loop.
	 */
	Value _e_t1_set;
	/**
	 * Classification assignments whose assigned_class name is "class notation".
	 */
	Value _e_c_a_set;
	/**
	 * Organization assignments that list the current item; replaced on each pass of the third
	 * block.
	 */
	Value _e_t2_set;
	
	/**
	 * The blocks depend on each other's output, so they run in this order. The flag is set only at
	 * the end, so a failure partway causes a full recomputation on the next call.
	 */
	public void init(SdaiContext _ctx) throws SdaiException {
		if (_already_initialized) {
			return;
		}
		
		// Starting value from a boolean set via setLB with 1; the third loop's body runs only
		// while NOT of it yields 2.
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
  SShip_moulded_form_schema._st_generalset_0_applied_organization_assignment
);
		_e_t2_set.create();
		
		// classification assignments of the class "class notation"
	{
		// The domain is read once, here; later edits to it are not seen by a finished instance.
		ASdaiModel domain = _ctx.domain;
		Value _alg_RProperty_definition_for_class_society_5_1_s0_result_set = Value.alloc (
			ExpressTypes.SET_GENERIC_TYPE
		).setInstancesAggregate ( _ctx, domain.getInstances ( CApplied_classification_assignment.class ) );
		Value _agg_select_inst_tmp = Value.alloc ( _alg_RProperty_definition_for_class_society_5_1_s0_result_set ).create();
		// An unset instance aggregate makes the filtered result, and so _e_c_a_set, unset.
		if ( _alg_RProperty_definition_for_class_society_5_1_s0_result_set.getActualJavaType() != Value.UNSET ) {
			for (
				int _i = 1;
				_i <= _alg_RProperty_definition_for_class_society_5_1_s0_result_set.getMemberCount();
				_i++
			) {
				Value _q_tmp = _alg_RProperty_definition_for_class_society_5_1_s0_result_set.getByIndex ( _i );
				// The filter is on the assigned class name "class notation", not on the role name
				// checked later.
				if ( Value.alloc ( ExpressTypes.LOGICAL_TYPE ).equal ( _ctx,
						_q_tmp.getAttribute ( "assigned_class", _ctx ).getAttribute ( "name", _ctx ),
						Value.alloc ( ExpressTypes.STRING_TYPE ).set ( _ctx, "class notation" ) )
						.getLogical() == 2 ) {
					_agg_select_inst_tmp.addMember ( _ctx, _q_tmp );
				} else if ( _alg_RProperty_definition_for_class_society_5_1_s0_result_set.getDeclaredType() instanceof EArray_type ) {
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
		Value _alg_RProperty_definition_for_class_society_6_1_s0_to;
		Value _alg_RProperty_definition_for_class_society_6_1_s0_step;
		Value _alg_RProperty_definition_for_class_society_6_1_s0_index;
		// HIINDEX of _e_c_a_set is the bound; an empty set gives 0 and skips the collection
		// entirely.
		_alg_RProperty_definition_for_class_society_6_1_s0_to = Value.alloc ( ExpressTypes.NUMBER_TYPE ).set (
			Value.alloc ( ExpressTypes.INTEGER_TYPE ).hiIndex ( _e_c_a_set )
		);
		_alg_RProperty_definition_for_class_society_6_1_s0_step = Value.alloc ( ExpressTypes.NUMBER_TYPE ).set (
			Value.alloc ( ExpressTypes.INTEGER_TYPE ).set ( _ctx, 1 )
		);
		_alg_RProperty_definition_for_class_society_6_1_s0_index = Value.alloc ( ExpressTypes.INTEGER_TYPE ).set ( _ctx, 1 );
		while (Value.alloc ( ExpressTypes.LOGICAL_TYPE ).lequal ( _ctx, _alg_RProperty_definition_for_class_society_6_1_s0_index, _alg_RProperty_definition_for_class_society_6_1_s0_to )
.getLogical()
 == 2
) {
			Value _alg_RProperty_definition_for_class_society_6_1_s0_1_to;
			Value _alg_RProperty_definition_for_class_society_6_1_s0_1_step;
			Value _alg_RProperty_definition_for_class_society_6_1_s0_1_index;
			// Inner bound is the highest index of the current assignment's items, re-read by
			// position.
			_alg_RProperty_definition_for_class_society_6_1_s0_1_to = Value.alloc ( ExpressTypes.NUMBER_TYPE ).set (
				Value.alloc ( ExpressTypes.INTEGER_TYPE ).hiIndex ( _e_c_a_set
					.indexing ( _alg_RProperty_definition_for_class_society_6_1_s0_index, null )
					.getAttribute ( CApplied_classification_assignment.attributeItems ( null ), _ctx ) )
			);
			_alg_RProperty_definition_for_class_society_6_1_s0_1_step = Value.alloc ( ExpressTypes.NUMBER_TYPE ).set (
				Value.alloc ( ExpressTypes.INTEGER_TYPE ).set ( _ctx, 1 )
			);
			_alg_RProperty_definition_for_class_society_6_1_s0_1_index = Value.alloc ( ExpressTypes.INTEGER_TYPE ).set ( _ctx, 1 );
			while (Value.alloc ( ExpressTypes.LOGICAL_TYPE ).lequal ( _ctx, _alg_RProperty_definition_for_class_society_6_1_s0_1_index, _alg_RProperty_definition_for_class_society_6_1_s0_1_to )
.getLogical()
 == 2
) {
				// Items enter _e_t1_set by union one at a time; for example, assignments with 2
				// and 2 items make four additions.
				_e_t1_set.set (
					_ctx,
				 	Value.alloc().addOrUnionOrConcatenate(_ctx, 
						_e_t1_set,
						_e_c_a_set
							.indexing ( _alg_RProperty_definition_for_class_society_6_1_s0_index, null )
							.getAttribute ( CApplied_classification_assignment.attributeItems ( null ), _ctx )
							.indexing ( _alg_RProperty_definition_for_class_society_6_1_s0_1_index, null )
					)
				);
				// The inner index moves first, so all items of one assignment are added before the
				// next assignment.
				_alg_RProperty_definition_for_class_society_6_1_s0_1_index.inc ( _alg_RProperty_definition_for_class_society_6_1_s0_1_step );
			}
			_alg_RProperty_definition_for_class_society_6_1_s0_index.inc ( _alg_RProperty_definition_for_class_society_6_1_s0_step );
		}
	}
		
		// every collected item needs exactly one organization assignment with the role "class society"
	{
		Value _alg_RProperty_definition_for_class_society_7_1_s0_to;
		Value _alg_RProperty_definition_for_class_society_7_1_s0_step;
		Value _alg_RProperty_definition_for_class_society_7_1_s0_index;
		_alg_RProperty_definition_for_class_society_7_1_s0_to = Value.alloc ( ExpressTypes.NUMBER_TYPE ).set (
			Value.alloc ( ExpressTypes.INTEGER_TYPE ).hiIndex ( _e_t1_set )
		);
		_alg_RProperty_definition_for_class_society_7_1_s0_step = Value.alloc ( ExpressTypes.NUMBER_TYPE ).set (
			Value.alloc ( ExpressTypes.INTEGER_TYPE ).set ( _ctx, 1 )
		);
		_alg_RProperty_definition_for_class_society_7_1_s0_index = Value.alloc ( ExpressTypes.INTEGER_TYPE ).set ( _ctx, 1 );
		// The loop also ends once NOT(_e_violation) stops yielding 2; the first failing item fixes
		// the result and later items go unchecked.
		while ((Value.alloc ( ExpressTypes.LOGICAL_TYPE ).lequal ( _ctx, _alg_RProperty_definition_for_class_society_7_1_s0_index, _alg_RProperty_definition_for_class_society_7_1_s0_to )
.getLogical()
 == 2) &&
(Value.alloc ( ExpressTypes.LOGICAL_TYPE ).NOT ( _e_violation )
.getLogical()
 == 2)
) {
			// usedIn finds the instances listing the item under the role named by the literal,
			// with the schema name passed alongside; bagToSet turns the bag into a set.
			_e_t2_set.set (
				_ctx,
				Value.alloc ( ExpressTypes.SET_GENERIC_TYPE ).bagToSet ( _ctx,
					Value.alloc ( ExpressTypes.BAG_GENERIC_TYPE ).usedIn (
						_e_t1_set.indexing ( _alg_RProperty_definition_for_class_society_7_1_s0_index, null ),
						Value.alloc ( ExpressTypes.STRING_TYPE ).set ( _ctx,"*.APPLIED_ORGANIZATION_ASSIGNMENT.ITEMS","SHIP_MOULDED_FORM_SCHEMA" )
					)
				)
			);
			// A fresh temporary per item keeps earlier matches out of this item's count.
			Value _agg_select_inst_tmp = Value.alloc ( _e_t2_set ).create();
			if ( _e_t2_set.getActualJavaType() != Value.UNSET ) {
				for (
					int _i = 1;
					_i <= _e_t2_set.getMemberCount();
					_i++
				) {
					Value _q_tmp = _e_t2_set.getByIndex ( _i );
					// The comparison follows role then name, so an assignment counts only when its
					// role's name equals "class society" with code 2.
					if ( Value.alloc ( ExpressTypes.LOGICAL_TYPE ).equal ( _ctx,
							_q_tmp.getAttribute ( "role", _ctx ).getAttribute ( "name", _ctx ),
							Value.alloc ( ExpressTypes.STRING_TYPE ).set ( _ctx, "class society" ) )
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
			// The flag becomes NOT(SIZEOF(matches) = 1). One "class society" assignment passes,
			// none fails, and two such assignments give size 2 and fail.
			_e_violation.set (
				_ctx,
				Value.alloc ( ExpressTypes.LOGICAL_TYPE ).NOT (
					Value.alloc ( ExpressTypes.LOGICAL_TYPE ).equal ( _ctx,
						Value.alloc ( ExpressTypes.INTEGER_TYPE ).sizeOf ( _agg_select_inst_tmp ),
						Value.alloc ( ExpressTypes.INTEGER_TYPE ).set ( _ctx, 1 )
					)
				)
			);
			_alg_RProperty_definition_for_class_society_7_1_s0_index.inc ( _alg_RProperty_definition_for_class_society_7_1_s0_step );
		}
	}
		_already_initialized = true;
	}
	
	public int rWr1(SdaiContext _ctx) throws SdaiException {
		init(_ctx);
		// init runs first, so _e_violation exists before its negation is returned as a logical
		// code.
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
		// Only code 1 adds "wr1" to _msg; the code is returned unchanged either way.
		if ( result == 1 ) {
			_msg.addUnordered("wr1");
		}
		return result;
	}
}
