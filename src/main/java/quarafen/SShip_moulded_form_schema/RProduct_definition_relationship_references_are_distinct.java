/*
 * Checks the product definition relationships in the context's domain for one whose related and
 * relating product definitions are the same instance, and fails the rule if one is found. init
 * stores the finding in a field once per instance; rWr1 negates it, and run records the rule name
 * when the result is FALSE.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RProduct_definition_relationship_references_are_distinct
{
	/**
	 * Once true, init returns at once, so results from the first context are reused.
	 */
	boolean _already_initialized = false;
	Value _e_cyclic_relationship;

	public void init(SdaiContext context) throws SdaiException
	{
	if (_already_initialized)
	{
    	return ;
		}
	_e_cyclic_relationship = Value.alloc(ExpressTypes.LOGICAL_TYPE);
	_e_cyclic_relationship.set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1));
	Value k;
	// The upper bound is the number of relationship instances; with none, the loop body never runs
	// and the flag keeps its initial value.
	Value KU = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(
							Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(context, context.domain.getInstances(CProduct_definition_relationship.class)) ));
	Value k2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
	for ( k = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1); Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, k, KU).getLogical() == 2; k.inc(k2))
	{
	// nothing more is checked once a relationship relating a definition to itself is found
	if (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_cyclic_relationship).getLogical() == 2)
	{
					// Compares the two referenced definitions as instances; an unknown outcome
					// also stops later checks, because NOT of it is not 2.
					_e_cyclic_relationship.set(context, Value.alloc(ExpressTypes.LOGICAL_TYPE).instanceEqual(context, 
						Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(context, context.domain.getInstances(CProduct_definition_relationship.class)).indexing(k, null).getAttribute("related_product_definition", context), 
						Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(context, context.domain.getInstances(CProduct_definition_relationship.class)).indexing(k, null).getAttribute("relating_product_definition", context) ));
	}
	}
	_already_initialized = true;
	}
	public int rWr1(SdaiContext context) throws SdaiException
	{
		init(context);
		{
			// A relationship to itself makes this return 1.
			return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_cyclic_relationship)).getLogical();
		}
	}
	public int run(SdaiContext context, A_string messageList) throws SdaiException
	{
	int result;
	result = rWr1(context);
	// 1 is the EXPRESS logical FALSE
	if (result == 1)
		messageList.addUnordered("wr1");
	return result;
	}
}
