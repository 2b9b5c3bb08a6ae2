/*
 * Checks one rule over the data in the context's domain: every representation used by an entity
 * named "rudder moulded form design parameter" must hold exactly one item for each of eight fixed
 * rudder parameter names. init collects those representations and the names, then walks them in
 * nested loops and stores the outcome in _e_violation. rWr1 runs init and returns the negated
 * flag, and run records "wr1" in the caller's list when that result is 1. Work is done once per
 * instance, because init skips everything after its flag is set.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RRepresentation_for_rudder_moulded_form_design_parameter {
	/**
	 * Becomes true only after init finishes; later calls then return without reading the model.
	 */
	boolean _already_initialized= false;
	/**
	 * Logical outcome that turns true at the first representation breaking the one-item-per-name
	 * rule.
	 */
	Value _e_violation;
	Value _e_arg_list;
	Value _e_reps;

	/* 
	 *procedure initialization of the rule
	 */

	public void init(SdaiContext context) throws SdaiException {

		if(_already_initialized) {
			return;
		}
		// The flag is set after the work, so a failed evaluation is retried on this
		// instance.

		//create the variables
		_e_violation= Value.alloc(ExpressTypes.LOGICAL_TYPE);
		// The loops run only while NOT(_e_violation) is 2, so this start value must read as false.
		_e_violation.set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context,1));
		// Each name's position here becomes its index in _e_arg_list.
		Value argNames= Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
		{
			Value name= Value.alloc(ExpressTypes.STRING_TYPE).set(context, "rudder height");
			argNames.addMember(context, name);
			name= Value.alloc(ExpressTypes.STRING_TYPE).set(context, "rudder mean height");
			argNames.addMember(context, name);
			name= Value.alloc(ExpressTypes.STRING_TYPE).set(context, "rudder length");
			argNames.addMember(context, name);
			name= Value.alloc(ExpressTypes.STRING_TYPE).set(context, "rudder mean length");
			argNames.addMember(context, name);
			name= Value.alloc(ExpressTypes.STRING_TYPE).set(context, "rudder thickness");
			argNames.addMember(context, name);
			name= Value.alloc(ExpressTypes.STRING_TYPE).set(context, "projected rudder area");
			argNames.addMember(context, name);
			name= Value.alloc(ExpressTypes.STRING_TYPE).set(context, "type of the rudder");
			argNames.addMember(context, name);
			name= Value.alloc(ExpressTypes.STRING_TYPE).set(context, "rudder location");
			argNames.addMember(context, name);
		}
		_e_arg_list= Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);
		_e_arg_list.set(context, argNames);

		_e_reps= Value.alloc(SShip_moulded_form_schema._st_generalbag_0_representation);
		_e_reps.create();
		{
			Value allInstances= Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
			ASdaiModel domain= context.domain;
			// Takes every CRepresentation instance across the context's domain.
			allInstances= allInstances.setInstancesAggregate(context, domain.getInstances(CRepresentation.class));
			Value candidates= Value.alloc(allInstances).create();
			if(allInstances.getActualJavaType() != Value.UNSET) {
				for(int i= 1;i <= allInstances.getMemberCount();++i) {
					Value rep= allInstances.getByIndex(i);
					{
						Value usages= Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
						{
							Value roleValue= Value.alloc(ExpressTypes.STRING_TYPE);
							Value roleName= roleValue.set(context,"*.PROPERTY_DEFINITION_REPRESENTATION.USED_REPRESENTATION","SHIP_MOULDED_FORM_SCHEMA");
							// Collects the entities that reference rep through the named role,
							// then turns that bag into a set.
							Value usedInBag=Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(rep,roleName);
							usages= usages.bagToSet(context,usedInBag);
						}
						Value matches= Value.alloc(usages).create();
						if(usages.getActualJavaType() != Value.UNSET) {
							for(int j= 1;j <= usages.getMemberCount();++j) {
								Value usage= usages.getByIndex(j);
								{
									// Only a result of 2 counts as a match; any other result
									// rejects the usage.
									if(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, usage.getAttribute("name", context),Value.alloc(ExpressTypes.STRING_TYPE).set(context,"rudder moulded form design parameter")).getLogical() == 2) {
										matches.addMember(context, usage);
									} else if(usages.getDeclaredType() instanceof EArray_type) {
										usage.unset();
										matches.addMember(context, usage);
									}
								}
							}

						} else {
							matches.unset();
						}
						// Keeps the representation when one or more referencing entities carry the
						// expected name.
						if(Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(matches),Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,0)).getLogical() == 2) { 
							candidates.addMember(context, rep);
						} else if(allInstances.getDeclaredType() instanceof EArray_type) {
							rep.unset();
							candidates.addMember(context, rep);
						}
					}
				}

			} else {
				candidates.unset();
			}
			_e_reps.set(context, candidates);
		}

		// each representation must hold exactly one item for every listed name
		Value upperBound= Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_reps));
		Value step= Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,1));
		Value repIndex= Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,1);
		// Stops at the first violation, so the flag keeps its true value and later representations
		// are skipped.
		while(Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, repIndex, upperBound).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2) {
			Value argCount= Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_arg_list));
			Value argStep= Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,1));
			Value argIndex= Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,1);
			while(Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, argIndex, argCount).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2) {
				// Items are fetched again for each name, from the representation at repIndex.
				Value items= _e_reps.indexing(repIndex, null).getAttribute(CRepresentation.attributeItems(null), context);
				Value namedItems= Value.alloc(items).create();
				if(items.getActualJavaType() != Value.UNSET) {
					for(int k= 1;k <= items.getMemberCount();++k) {
						Value item= items.getByIndex(k);
						if(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, item.getAttribute("name", context),_e_arg_list.indexing(argIndex, null)).getLogical() == 2) {
							namedItems.addMember(context, item);
						} else if(items.getDeclaredType() instanceof EArray_type) {
							item.unset();
							namedItems.addMember(context, item);
						}
					}
				} else {
					namedItems.unset();
				}
				// Zero matches and two or more both fail: an item list with no "rudder location"
				// sets the flag at name index 8.
				_e_violation.set(context, Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(namedItems),Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,1)));
				argIndex.inc(argStep);
			}
			repIndex.inc(step);
		}
		_already_initialized= true;
	}


	/*
	 *embedded function rWR1
	 */
	public int rWr1(SdaiContext context) throws SdaiException {
		init(context);
		// Negates the flag, so a violation produces the code that run reports.
		return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context,Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical();
	}

	/*
	 *end of embedded function rWR1
	 */
	public int run(SdaiContext context,A_string violatedRules) throws SdaiException {
		int result= rWr1(context);
		// Only the code 1 adds "wr1"; any other result leaves the list unchanged.
		if(result == 1) {
			violatedRules.addUnordered("wr1");
		}
		return result;
	}

}
