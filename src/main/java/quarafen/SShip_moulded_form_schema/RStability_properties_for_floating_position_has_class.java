/*
 * Checks a rule over the model in `ctx.domain`: each compound item classified as "stability
 * properties for one floating position" must contain at least one element that is also an item
 * classified as "stability property". `init` gathers both item sets from the applied
 * classification assignments. It then walks the compound items and records the outcome in
 * `_e_violation`. The outcome is computed once and cached. `rWr1` returns its negation as a
 * logical code, and `run` adds "wr1" to the message list when that code is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RStability_properties_for_floating_position_has_class
{
	/**
	 * Set only at the end of `init`, so later calls keep the first result, even when they pass a
	 * different context.
	 */
	boolean _already_initialized = false;
	/**
	 * Scratch set holding the elements of the compound item being checked; it is emptied again
	 * after each item.
	 */
	Value _e_t3_set;
	/**
	 * Logical outcome of the check; the loops keep going only while its negation is 2, the code
	 * read as TRUE throughout.
	 */
	Value _e_violation;
	/**
	 * Items of the floating-position assignments, which are typed as a set of compound
	 * representation items.
	 */
	Value _e_t1_set;
	/**
	 * Assignments whose class name matches the floating-position class.
	 */
	Value _e_c_a_set;
	/**
	 * Assignments whose class name matches "stability property".
	 */
	Value _e_c_a_set2;
	/**
	 * Holds the element list of the current compound item so that its j-th member can be picked
	 * out.
	 */
	Value _e_l_rep_item;
	/**
	 * Items of the "stability property" assignments, which the elements are intersected with.
	 */
	Value _e_t2_set;

	public void init(SdaiContext ctx) throws SdaiException
	{
		// Skips the whole scan on repeat calls and reuses the cached violation.
		if (_already_initialized) return;
		_e_t3_set=Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation_item);
		_e_t3_set.create();
		_e_violation=Value.alloc(ExpressTypes.LOGICAL_TYPE);
		// The check starts with code 1, so an empty model leaves the rule unflagged.
		_e_violation.set(ctx,(Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(ctx,1)));
		_e_t1_set=Value.alloc(SShip_moulded_form_schema._st_generalset_0_compound_representation_item);
		_e_t1_set.create();
		_e_c_a_set=Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
		_e_c_a_set.create();
		_e_c_a_set2=Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
		_e_c_a_set2.create();
		_e_l_rep_item=Value.alloc(SShip_moulded_form_schema._st_list_representation_item);
		_e_t2_set=Value.alloc(SShip_moulded_form_schema._st_generalset_0_compound_representation_item);
		_e_t2_set.create();
		// assignments of the class "stability properties for one floating position" and their items
		{
		Value _local_Value;
		_local_Value=Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
		ASdaiModel _instances = ctx.domain;
		Value _rtemp_;
		// Takes every applied classification assignment in the domain; the name filter below does
		// the selection.
		Value _local_tempXX = _local_Value.setInstancesAggregate(ctx, _instances.getInstances(CApplied_classification_assignment.class));
		Value _local_temp = Value.alloc(_local_tempXX).create();
		// An unset source gives an unset result instead of an empty set.
		if (_local_tempXX.getActualJavaType() != Value.UNSET)
			for (int ii = 1; ii <= _local_tempXX.getMemberCount(); ii++)
			{
				Value _x = _local_tempXX.getByIndex(ii);
				// Keeps only assignments whose `assigned_class.name` compares as 2, so a FALSE or
				// UNKNOWN comparison drops the instance.
				if (((Value.alloc(ExpressTypes.LOGICAL_TYPE)).equal(ctx,(_x.getAttribute("assigned_class",ctx).getAttribute("name",ctx)), (Value.alloc(ExpressTypes.STRING_TYPE).set(ctx,"stability properties for one floating position")))).getLogical() == 2)
				{
					_rtemp_ = _x;
					_local_temp.addMember(ctx, _rtemp_);
				}
				else if (((_local_tempXX.getDeclaredType()) instanceof EArray_type))
				{
					_x.unset();
					_rtemp_ = _x;
					_local_temp.addMember(ctx, _rtemp_);
				}
			}
		else
			_local_temp.unset();
		_e_c_a_set.set(ctx, _local_temp);
		// Flattens the items of every selected assignment into one set by union, so an item
		// assigned twice appears once.
		for (Value upper =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set)),step =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1)),_e_i =Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1);(Value.alloc(ExpressTypes.LOGICAL_TYPE)).lequal(ctx,_e_i,upper).getLogical()==2;_e_i.inc(step))
		{for (Value innerUpper =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set.indexing(_e_i, null).getAttribute(CApplied_classification_assignment.attributeItems(null),ctx))),innerStep =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1)),_e_j =Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1);(Value.alloc(ExpressTypes.LOGICAL_TYPE)).lequal(ctx,_e_j,innerUpper).getLogical()==2;_e_j.inc(innerStep))
		{		_e_t1_set.set(ctx,(Value.alloc().addOrUnionOrConcatenate(ctx, _e_t1_set, _e_c_a_set.indexing(_e_i, null).getAttribute(CApplied_classification_assignment.attributeItems(null),ctx).indexing(_e_j, null)))	);
		}}
		}
		// assignments of the class "stability property" and their items
		{
		Value _local_Value;
		_local_Value=Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
		ASdaiModel _instances = ctx.domain;
		Value _rtemp_;
		Value _local_tempXX = _local_Value.setInstancesAggregate(ctx, _instances.getInstances(CApplied_classification_assignment.class));
		Value _local_temp = Value.alloc(_local_tempXX).create();
		if (_local_tempXX.getActualJavaType() != Value.UNSET)
			for (int ii = 1; ii <= _local_tempXX.getMemberCount(); ii++)
			{
				Value _x = _local_tempXX.getByIndex(ii);
				if (((Value.alloc(ExpressTypes.LOGICAL_TYPE)).equal(ctx,(_x.getAttribute("assigned_class",ctx).getAttribute("name",ctx)), (Value.alloc(ExpressTypes.STRING_TYPE).set(ctx,"stability property")))).getLogical() == 2)
				{
					_rtemp_ = _x;
					_local_temp.addMember(ctx, _rtemp_);
				}
				else if (((_local_tempXX.getDeclaredType()) instanceof EArray_type))
				{
					_x.unset();
					_rtemp_ = _x;
					_local_temp.addMember(ctx, _rtemp_);
				}
			}
		else
			_local_temp.unset();
		_e_c_a_set2.set(ctx, _local_temp);
		// Same flattening as above for the "stability property" assignments, filling the set used
		// as the intersection target.
		for (Value upper =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set2)),step =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1)),_e_i =Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1);(Value.alloc(ExpressTypes.LOGICAL_TYPE)).lequal(ctx,_e_i,upper).getLogical()==2;_e_i.inc(step))
		{for (Value innerUpper =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set2.indexing(_e_i, null).getAttribute(CApplied_classification_assignment.attributeItems(null),ctx))),innerStep =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1)),_e_j =Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1);(Value.alloc(ExpressTypes.LOGICAL_TYPE)).lequal(ctx,_e_j,innerUpper).getLogical()==2;_e_j.inc(innerStep))
		{		_e_t2_set.set(ctx,(Value.alloc().addOrUnionOrConcatenate(ctx, _e_t2_set, _e_c_a_set2.indexing(_e_i, null).getAttribute(CApplied_classification_assignment.attributeItems(null),ctx).indexing(_e_j, null)))	);
		}}
		}
		// every compound item must have at least one element that is also a stability property item
		for (Value upper =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set)),step =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1)),_e_i =Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1);((Value.alloc(ExpressTypes.LOGICAL_TYPE)).lequal(ctx,_e_i,upper)).getLogical()==2&&Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical()==2;_e_i.inc(step))
		{for (Value innerUpper =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set.indexing(_e_i, null).getAttribute(CCompound_representation_item.attributeItem_element(null),ctx))),innerStep =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1)),_e_j =Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1);(Value.alloc(ExpressTypes.LOGICAL_TYPE)).lequal(ctx,_e_j,innerUpper).getLogical()==2;_e_j.inc(innerStep))
		{_e_l_rep_item.set(ctx,(_e_t1_set.indexing(_e_i, null).getAttribute(CCompound_representation_item.attributeItem_element(null),ctx)	));		_e_t3_set.set(ctx,(Value.alloc().addOrUnionOrConcatenate(ctx, _e_t3_set, _e_l_rep_item.indexing(_e_j, null)))	);
		}_e_violation.set(ctx,(((Value.alloc(ExpressTypes.LOGICAL_TYPE)).less(ctx,(Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc(SShip_moulded_form_schema._st_generalset_0_compound_representation_item).mulOrIntersect(ctx,_e_t3_set,_e_t2_set))),(Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx,1)))))	);
		// Emptying the scratch set here stops elements of earlier compound items from counting
		// toward the next one. For example, with elements {a,b} and stability items {b,c} the
		// intersection is {b}, its size of 1 is not below 1, and the check passes. With elements
		// {d} alone the size is 0, so a violation is set and the outer loop stops.
		_e_t3_set.create();}
		// Marked only after both collections and the check have finished.
		_already_initialized = true;
	}

	/**
	 * Runs `init` if needed and returns the negated violation as a logical code.
	 */
	public int rWr1(SdaiContext ctx) throws SdaiException
	{
		this.init(ctx);

		// Converts the negation to an int code; a violation of 2 gives 1.
		return ((Value.alloc(ExpressTypes.LOGICAL_TYPE)).set(ctx,(Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)))).getLogical();
	}

	/**
	 * Evaluates the rule and reports a failure through `msg`.
	 */
	public int run(SdaiContext ctx, A_string msg) throws SdaiException
	{
		int result = rWr1(ctx);

		// Only code 1 is reported; any other code is returned without a message.
		if (result == 1)
		{
			msg.addUnordered("wr1");
		}
		return result;
	}

}
