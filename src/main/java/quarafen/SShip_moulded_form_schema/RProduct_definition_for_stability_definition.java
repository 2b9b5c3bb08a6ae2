/*
 * Evaluates one rule over every instance in the given context's domain and reports its outcome.
 * init first gathers the items of each classification assignment whose class is named "stability
 * definition". It then gathers the items of assignments named "stability table" and follows the
 * property definition representations that use those items back to their definitions. The rule is
 * violated when the two gathered sets differ. Results are kept in fields and computed once per
 * instance, so rWr1 and run only read them after the first init.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RProduct_definition_for_stability_definition
{
	/**
	 * Set only at the end of init, so an exception part way through leaves it false and the next
	 * call rebuilds every field from scratch; once true, a later context still sees the first
	 * results.
	 */
	boolean _already_initialized = false;
	Value _e_t3_set;
	/**
	 * Outcome of the final set comparison; rWr1 returns its negation.
	 */
	Value _e_violation;
	Value _e_t4_set;
	/**
	 * Union of the items of every "stability definition" assignment, compared against _e_t4_set.
	 */
	Value _e_t1_set;
	Value _e_c_a_set;
	Value _e_c2_a_set;
	/**
	 * Union of the items of every "stability table" assignment, each later looked up as a used
	 * representation.
	 */
	Value _e_t2_set;

	public void init(SdaiContext context) throws SdaiException
	{
	if (_already_initialized)
	{
    	return ;
		}
	_e_t3_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_property_definition_representation); _e_t3_set.create();
	_e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
	_e_violation.set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1));
	_e_t4_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_property_definition); _e_t4_set.create();
	_e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_property_definition); _e_t1_set.create();
	_e_c_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment); _e_c_a_set.create();
	_e_c2_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment); _e_c2_a_set.create();
	_e_t2_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation); _e_t2_set.create();
	{
//  classification assignments whose assigned class is named "stability definition"
					Value t0 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
					ASdaiModel _domain = context.domain;
					// Source of the filter below: every applied classification assignment in the
					// domain, walked with 1-based indexes.
					Value _aggCache = t0.setInstancesAggregate(context, _domain.getInstances(CApplied_classification_assignment.class));

					Value t;
					{
						{
						Value _valueOfIterator = _aggCache;
						t = Value.alloc(_aggCache).create();
						// An unset source leaves the filtered result unset rather than empty.
						if (!(_valueOfIterator.getActualJavaType() == Value.UNSET))
						{
						for (int k = 1; k <= _valueOfIterator.getMemberCount(); k++)
						{
							Value f = _valueOfIterator.getByIndex(k);
							// Only a comparison result of 2 counts as a match, so a class name
							// that compares FALSE or unknown drops the assignment.
							if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, 
								f.getAttribute("assigned_class", context).getAttribute("name", context), 
								Value.alloc(ExpressTypes.STRING_TYPE).set(context, "stability definition") 
								).getLogical() == 2)
							{
								t.addMember(context, f);
							}
							else if (_valueOfIterator.getDeclaredType() instanceof EArray_type)
							{
								// For a source declared as an array, a non-matching member is
								// unset but still added, so positions match the source.
								f.unset();
								t.addMember(context, f);
							}
						}
						}
						else
						{
							t.unset();
						}
						}
						_e_c_a_set.set(context, t);
					}
			}

	Value k;
	// With no matching assignments the bound is 0 and the loop never runs. With two assignments
	// holding three and two items, the inner loop runs three times and then twice, so up to five
	// items go into _e_t1_set.
	Value KU = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set));
	Value k2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
	// The loop goes on only while lequal yields 2, so an unset bound ends it before the first
	// pass.
	for ( k = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1); Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, k, KU).getLogical() == 2; k.inc(k2))
	{
		Value j;
		Value JU = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set.indexing(k, null).getAttribute(CApplied_classification_assignment.attributeItems(null), context)));
		Value j2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
		for ( j = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1); Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, j, JU).getLogical() == 2; j.inc(j2))
		{
			_e_t1_set.set(context, Value.alloc().addOrUnionOrConcatenate(context, _e_t1_set, _e_c_a_set.indexing(k, null).getAttribute(CApplied_classification_assignment.attributeItems(null), context).indexing(j, null) ));
		}
	}
	{
//  classification assignments whose assigned class is named "stability table"
					Value t0 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
					ASdaiModel _domain = context.domain;
					Value _aggCache = t0.setInstancesAggregate(context, _domain.getInstances(CApplied_classification_assignment.class));

					Value t;
					{
						{
						Value _valueOfIterator = _aggCache;
						t = Value.alloc(_aggCache).create();
						if (!(_valueOfIterator.getActualJavaType() == Value.UNSET))
						{
						for (int i = 1; i <= _valueOfIterator.getMemberCount(); i++)
						{
							Value n = _valueOfIterator.getByIndex(i);
							if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, 
								n.getAttribute("assigned_class", context).getAttribute("name", context), 
								Value.alloc(ExpressTypes.STRING_TYPE).set(context, "stability table") ).getLogical() == 2)
							{
								t.addMember(context, n);
							}
							else if (_valueOfIterator.getDeclaredType() instanceof EArray_type)
							{
								n.unset();
								t.addMember(context, n);
							}
						}
						}
						else
						{
							t.unset();
						}
						}
						_e_c2_a_set.set(context, t);
					}
			}

	// KU and k2 are reused for the "stability table" set; k restarts at 1 in each loop header.
	KU = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c2_a_set));
	k2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
	for ( k = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1); Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, k, KU).getLogical() == 2; k.inc(k2))
	{
		Value j;
		Value JU = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c2_a_set.indexing(k, null).getAttribute(CApplied_classification_assignment.attributeItems(null), context)));
		Value j2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
		for ( j = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1); Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, j, JU).getLogical() == 2; j.inc(j2))
		{
			_e_t2_set.set(context, Value.alloc().addOrUnionOrConcatenate(context, _e_t2_set, _e_c2_a_set.indexing(k, null).getAttribute(CApplied_classification_assignment.attributeItems(null), context).indexing(j, null) ));
		}
	}
	KU = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t2_set));
	k2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
	for ( k = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1); Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, k, KU).getLogical() == 2; k.inc(k2))
	{
		// usedIn finds the property definition representations that reference this item through
		// used_representation; bagToSet removes repeats before the union.
		_e_t3_set.set(context, Value.alloc().addOrUnionOrConcatenate(context, _e_t3_set, Value.alloc(ExpressTypes.SET_GENERIC_TYPE).bagToSet(context, Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(_e_t2_set.indexing(k, null), Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.PROPERTY_DEFINITION_REPRESENTATION.USED_REPRESENTATION", "SHIP_MOULDED_FORM_SCHEMA") ) )  ));
	}
	KU = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t3_set));
	k2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
	for ( k = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1); Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, k, KU).getLogical() == 2; k.inc(k2))
	{
		// The definition of each collected representation link; these must equal the stability
		// definition items for the rule to hold.
		_e_t4_set.set(context, Value.alloc().addOrUnionOrConcatenate(context, _e_t4_set, _e_t3_set.indexing(k, null).getAttribute(CProperty_definition_representation.attributeDefinition(null), context) ));
	}
	// Differing set contents make the violation TRUE, and equal contents make it FALSE.
	_e_violation.set(context, Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, _e_t1_set, _e_t4_set));
	_already_initialized = true;
	}
	public int rWr1(SdaiContext context) throws SdaiException
	{
		init(context);
		{
			// NOT turns a violation into the logical code 1, which run reports.
			return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical();
		}
	}
	public int run(SdaiContext context, A_string messageList) throws SdaiException
	{
	int result;
	result = rWr1(context);
	// 1 is the EXPRESS logical FALSE
	if (result == 1)
		messageList.addUnordered("wr1");
	// The code is returned unchanged; only FALSE adds the rule name, so any other code is returned
	// with no message.
	return result;
	}
}
