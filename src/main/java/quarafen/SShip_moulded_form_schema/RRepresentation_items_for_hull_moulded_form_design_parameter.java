/*
 * Checks one rule over the representations in a context's domain. It selects each representation
 * used by a property definition representation named "hull moulded form design parameter". The
 * rule then fails when any selected representation has more than one item sharing one of eleven
 * listed parameter names. init computes this once and caches it in fields; rWr1 calls init and
 * returns the negated flag as a logical code. run calls rWr1 and adds "wr1" to the caller's
 * messages when that code is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RRepresentation_items_for_hull_moulded_form_design_parameter
{
	/**
	 * Set once evaluation ends, so any later call returns at once, but not one after an exception
	 * partway through.
	 */
	boolean _already_initialized = false;
	/**
	 * Logical outcome of the search, true once a selected representation holds more than one item
	 * with the same listed name; rWr1 returns its negation.
	 */
	Value _e_found;
	/**
	 * Names the inner search loop checks, read by argIndex from 1 up to the list's high index.
	 */
	Value _e_arg_list;
	/**
	 * Representations kept by the usage filter; the outer search loop indexes into it from 1.
	 */
	Value _e_reps;
	
	/**
	 * Evaluates the rule's local variables once per instance.
	 **/
	public void init(SdaiContext ctx) throws SdaiException
	{
		// Later calls reuse the cached result even with a different context, so the verdict
		// reflects the domain of the first call that finished.
		if( _already_initialized )
		{
			return;
		}
		
		
		_e_found = Value.alloc(ExpressTypes.LOGICAL_TYPE);
		// Starts false (logical 1), which the search loops rely on: they run only while NOT of
		// this value is true (2).
		_e_found.set(ctx, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(ctx, 1));
		
		Value argNames;
		
		argNames = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
		
		argNames.addMember(ctx, Value.alloc(ExpressTypes.STRING_TYPE).set(ctx, "moulded form outer surface"));
		argNames.addMember(ctx, Value.alloc(ExpressTypes.STRING_TYPE).set(ctx, "moulded form displacement"));
		argNames.addMember(ctx, Value.alloc(ExpressTypes.STRING_TYPE).set(ctx, "waterline angle of entrance at stern"));
		argNames.addMember(ctx, Value.alloc(ExpressTypes.STRING_TYPE).set(ctx, "waterline angle of entrance at bow"));
		argNames.addMember(ctx, Value.alloc(ExpressTypes.STRING_TYPE).set(ctx, "max frame section area location"));
		argNames.addMember(ctx, Value.alloc(ExpressTypes.STRING_TYPE).set(ctx, "hull length pp"));
		argNames.addMember(ctx, Value.alloc(ExpressTypes.STRING_TYPE).set(ctx, "hull length waterline"));
		argNames.addMember(ctx, Value.alloc(ExpressTypes.STRING_TYPE).set(ctx, "hull breadth"));
		argNames.addMember(ctx, Value.alloc(ExpressTypes.STRING_TYPE).set(ctx, "hull depth"));
		argNames.addMember(ctx, Value.alloc(ExpressTypes.STRING_TYPE).set(ctx, "hull design draught"));
		argNames.addMember(ctx, Value.alloc(ExpressTypes.STRING_TYPE).set(ctx, "gunwale radius"));
		
		// Puts the names into a typed list of strings so the search loop can index it by argIndex.
		_e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);
		
		_e_arg_list.set(ctx, argNames);
		
		_e_reps = Value.alloc(SShip_moulded_form_schema._st_generalbag_0_representation);
		
		_e_reps.create();
		
		Value allReps = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
		ASdaiModel domain;
		domain = ctx.domain;
		
		// Gathers every representation instance in the context's domain for the usage filter
		// below.
		allReps = allReps.setInstancesAggregate(ctx, domain.getInstances(CRepresentation.class));
		// Representations used by a property definition representation with the expected name
		Value selectedReps = Value.alloc(allReps).create();
		if( allReps.getActualJavaType() != Value.UNSET )
		{
			for( int i = 1; i <= allReps.getMemberCount(); i++ )
			{
				Value rep = allReps.getByIndex(i);
				Value usedReps = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
				// Finds the instances that refer to rep through the used representation role of a
				// property definition representation; the role string is built by concatenating
				// two string values.
				Value usedRepsBag = Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(rep,
					Value.alloc().addOrUnionOrConcatenate(ctx, Value.alloc(ExpressTypes.STRING_TYPE).set(ctx,
					"*.PROPERTY_DEFINITION_REPRESENTATION.", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(
					ExpressTypes.STRING_TYPE).set(ctx, "USED_REPRESENTATION")));
				
				// Turns the bag into a set, so an instance that refers to rep twice is tested
				// once.
				usedReps = usedReps.bagToSet(ctx, usedRepsBag);
				Value matchingUsedReps = Value.alloc(usedReps).create();
				if( usedReps.getActualJavaType() != Value.UNSET )
				{
					for( int j = 1; j <= usedReps.getMemberCount(); j++ )
					{
						Value usedRep = usedReps.getByIndex(j);
						Value nameMatches = Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(ctx,
							usedRep.getAttribute("name", ctx), Value.alloc(ExpressTypes.STRING_TYPE).set(ctx,
							"hull moulded form design parameter"));
						
						// Only a definite true (2) keeps the instance; false or unknown drops it,
						// except that an array source keeps the slot as an unset entry.
						if( nameMatches.getLogical() == 2 )
						{
							matchingUsedReps.addMember(ctx, usedRep);
						}
						else if( usedReps.getDeclaredType() instanceof EArray_type )
						{
							usedRep.unset();
							matchingUsedReps.addMember(ctx, usedRep);
						}
					}
				}
				else
				{
					matchingUsedReps.unset();
				}
				// Keeps rep when at least one referencing instance has the expected name: two
				// referencing instances of which one matches give size 1 > 0.
				Value hasUsage = Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(ctx,
					Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(matchingUsedReps), Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 0));
				
				if( hasUsage.getLogical() == 2 )
				{
					selectedReps.addMember(ctx, rep);
				}
				else if( allReps.getDeclaredType() instanceof EArray_type )
				{
					rep.unset();
					selectedReps.addMember(ctx, rep);
				}
			}
		}
		else
		{
			selectedReps.unset();
		}
		
		_e_reps.set(ctx, selectedReps);
		
		Value repsHigh = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_reps));
		Value repsStep = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1));
		Value repIndex = Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1);
		
		// Both conditions are tested before every pass, so the search stops at the first
		// representation that sets the flag to true.
		while( Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(ctx, repIndex, repsHigh).getLogical() == 2
			&& Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_found).getLogical() == 2 )
		{
			Value argsHigh = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(
				_e_arg_list));
			Value argsStep = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1));
			Value argIndex = Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1);
			
			while( Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(ctx, argIndex, argsHigh).getLogical() == 2
				&& Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_found).getLogical() == 2 )
			{
				// Reads the current representation's items again for each name, then keeps those
				// whose name equals the current list entry.
				Value items = _e_reps.indexing(repIndex, null).getAttribute(CRepresentation.attributeItems(null),
					ctx);
				Value matchingItems = Value.alloc(items).create();
				if( items.getActualJavaType() != Value.UNSET )
				{
					for( int k = 1; k <= items.getMemberCount(); k++ )
					{
						Value item = items.getByIndex(k);
						Value itemMatches = Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(ctx,
							item.getAttribute("name", ctx), _e_arg_list.indexing(argIndex, null));
						
						if( itemMatches.getLogical() == 2 )
						{
							matchingItems.addMember(ctx, item);
						}
						else if( items.getDeclaredType() instanceof EArray_type )
						{
							item.unset();
							matchingItems.addMember(ctx, item);
						}
					}
				}
				else
				{
					matchingItems.unset();
				}
				
				// Items named "hull breadth", "hull breadth", "hull depth" give size 2 > 1 for
				// "hull breadth", so the flag becomes true and both loops end; a single match
				// (size 1) leaves it false.
				Value multipleMatches = Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(ctx,
					Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(matchingItems),
					Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, 1));
				
				// The flag is overwritten for every name, but both loops stop once it is true, so
				// a true value is never replaced.
				_e_found.set(ctx, multipleMatches);
				
				argIndex.inc(argsStep);
			}
			
			repIndex.inc(repsStep);
		}
		_already_initialized = true;
	}
	
	public int rWr1(SdaiContext ctx) throws SdaiException
	{
		init(ctx);
		
		Value tmp = Value.alloc(ExpressTypes.LOGICAL_TYPE);
		
		tmp = tmp.set(ctx, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_found));
		
		// Returns 2 when no duplicate name was found and 1 when one was.
		return tmp.getLogical();
	}
	
	
	public int run(SdaiContext ctx, A_string messages) throws SdaiException
	{
		int result = rWr1(ctx);
		
		// Only a result of 1 records the rule label; any other value is returned without a
		// message.
		if( result == 1 )
		{
			messages.addUnordered("wr1");
		}
		
		return result;
	}
}
