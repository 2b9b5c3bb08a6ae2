/*
 * Checks that each compound item classified as "stability properties for one floating position"
 * has exactly one element with each of two required names. `init` collects those compound items
 * from the applied classification assignments in `ctx.domain`. For each item and each required
 * name, it counts the elements carrying that name. The first count other than 1 sets
 * `_e_violation` and ends both loops. The result is computed once, and `rWr1` and `run` report it
 * the same way as the class-based rule.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RStability_properties_for_floating_position_has_name
{
	/**
	 * Makes `init` run only once, so a second context sees the cached outcome.
	 */
	boolean _already_initialized = false;
	/**
	 * Logical outcome; both check loops stop as soon as its negation stops yielding 2.
	 */
	Value _e_violation;
	/**
	 * Flattened items of the selected assignments, typed as compound representation items.
	 */
	Value _e_t1_set;
	Value _e_c_a_set;
	/**
	 * Required element names; each must occur exactly once per compound item.
	 */
	Value _e_arg_list;
	/**
	 * Reused per name as the element set of the current compound item, overwritten before each
	 * query.
	 */
	Value _e_t2_set;

	public void init(SdaiContext ctx) throws SdaiException
	{
		if (_already_initialized) return;
		_e_violation=Value.alloc(ExpressTypes.LOGICAL_TYPE);
		// Starts at code 1, so with no compound items the rule is not flagged.
		_e_violation.set(ctx,(Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(ctx,1)));
		_e_t1_set=Value.alloc(SShip_moulded_form_schema._st_generalset_0_compound_representation_item);
		_e_t1_set.create();
		_e_c_a_set=Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
		_e_c_a_set.create();
		Value _argument_list=Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE);
		_argument_list.create();
		// The order here sets the order in which names are tested; the first missing or repeated
		// name stops the scan.
		_argument_list.addMember(ctx, (Value.alloc(ExpressTypes.STRING_TYPE).set(ctx,"centre of gravity above keel")));
		_argument_list.addMember(ctx, (Value.alloc(ExpressTypes.STRING_TYPE).set(ctx,"definition of starting floating position")));
		_e_arg_list=Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);
		// Converts the generic aggregate into the schema's list-of-string type so it can be
		// indexed by `_e_j`.
		_e_arg_list.set(ctx, _argument_list);
		_e_t2_set=Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation_item);
		_e_t2_set.create();
		// assignments of the class "stability properties for one floating position" and their items
		{
		Value _local_Value;
		_local_Value=Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
		ASdaiModel _instances = ctx.domain;
		Value _rtemp_;
		// Reads every applied classification assignment in the domain and keeps those whose class
		// name matches below.
		Value _local_tempXX = _local_Value.setInstancesAggregate(ctx, _instances.getInstances(CApplied_classification_assignment.class));
		Value _local_temp = Value.alloc(_local_tempXX).create();
		if (_local_tempXX.getActualJavaType() != Value.UNSET)
			for (int ii = 1; ii <= _local_tempXX.getMemberCount(); ii++)
			{
				Value _x = _local_tempXX.getByIndex(ii);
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
		// Unions the items of each matching assignment into `_e_t1_set`, so duplicates across
		// assignments collapse.
		for (Value upper =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set)),step =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1)),_e_i =Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1);(Value.alloc(ExpressTypes.LOGICAL_TYPE)).lequal(ctx,_e_i,upper).getLogical()==2;_e_i.inc(step))
		{for (Value innerUpper =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set.indexing(_e_i, null).getAttribute(CApplied_classification_assignment.attributeItems(null),ctx))),innerStep =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1)),_e_j =Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1);(Value.alloc(ExpressTypes.LOGICAL_TYPE)).lequal(ctx,_e_j,innerUpper).getLogical()==2;_e_j.inc(innerStep))
		{		_e_t1_set.set(ctx,(Value.alloc().addOrUnionOrConcatenate(ctx, _e_t1_set, _e_c_a_set.indexing(_e_i, null).getAttribute(CApplied_classification_assignment.attributeItems(null),ctx).indexing(_e_j, null)))	);
		}}
		}
		// each compound item must have exactly one element with each of the required names
		for (Value upper =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set)),step =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1)),_e_i =Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1);((Value.alloc(ExpressTypes.LOGICAL_TYPE)).lequal(ctx,_e_i,upper)).getLogical()==2&&Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical()==2;_e_i.inc(step))
		{for (Value innerUpper =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_arg_list)),innerStep =(Value.alloc(ExpressTypes.NUMBER_TYPE)).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1)),_e_j =Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1);((Value.alloc(ExpressTypes.LOGICAL_TYPE)).lequal(ctx,_e_j,innerUpper)).getLogical()==2&&Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical()==2;_e_j.inc(innerStep))
		{_e_t2_set.set(ctx,(_e_t1_set.indexing(_e_i, null).getAttribute(CCompound_representation_item.attributeItem_element(null),ctx)	));
		// Filters the current item's elements down to those whose name equals the j-th required
		// name.
		Value _query_source = _e_t2_set;
		Value _query_result = Value.alloc(_query_source).create();
		if (_query_source.getActualJavaType() != Value.UNSET)
			for (int ii = 1; ii <= _query_source.getMemberCount(); ii++)
			{
				Value _x = _query_source.getByIndex(ii);
				// Only a comparison result of 2 keeps an element; unset or UNKNOWN names are left
				// out.
				if (((Value.alloc(ExpressTypes.LOGICAL_TYPE)).equal(ctx,(_x.getAttribute("name",ctx)), _e_arg_list.indexing(_e_j, null))).getLogical() == 2)
				{
					_query_result.addMember(ctx, _x);
				}
				else if (((_query_source.getDeclaredType()) instanceof EArray_type))
				{
					// Array sources keep non-matching positions as unset members; the element set
					// here is a set, so this does not apply.
					_x.unset();
					_query_result.addMember(ctx, _x);
				}
			}
		else
			_query_result.unset();
		// Any count but 1 fails. For example, two elements named "centre of gravity above keel"
		// give a count of 2 and a violation, while a missing "definition of starting floating
		// position" gives 0 and also fails.
		_e_violation.set(ctx,((Value.alloc(ExpressTypes.LOGICAL_TYPE)).nequal(ctx,(Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_query_result)),(Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx,1)))));
		}}
		// Set after the check so that later calls skip the scan.
		_already_initialized = true;
	}

	/**
	 * Ensures `init` has run, then reports the negated violation.
	 */
	public int rWr1(SdaiContext ctx) throws SdaiException
	{
		this.init(ctx);

		// A violation of 2 yields code 1, which `run` treats as failure.
		return ((Value.alloc(ExpressTypes.LOGICAL_TYPE)).set(ctx,(Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)))).getLogical();
	}

	/**
	 * Evaluates the rule and, on failure, records "wr1" in `msg`.
	 */
	public int run(SdaiContext ctx, A_string msg) throws SdaiException
	{
		int result = rWr1(ctx);

		// Codes other than 1 are returned without adding a message.
		if (result == 1)
		{
			msg.addUnordered("wr1");
		}
		return result;
	}

}
