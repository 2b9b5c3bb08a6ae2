/*
 * Checks a rule on the property definitions attached to assignments whose class is named
 * "propeller moulded form design parameter". It gathers those assignments from the context's
 * domain and unions their items into a property-definition set. For each definition it collects
 * the used representations of the representation relations that point at it. It then counts how
 * many of those representations FWhich_class reports as containing "propeller location". init does
 * this work once and keeps the outcome in fields, and rWr1 and run call init before they read the
 * outcome.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RPropeller_moulded_form_design_parameter_with_class_references
{
	/**
	 * Set to true only at the end of init, so the work runs once per instance; a later call with
	 * another context still gets the first result.
	 */
	boolean _already_initialized = false;
	/**
	 * Gathers used representations across every property definition visited and is never cleared
	 * between them, so each count covers all definitions seen so far.
	 */
	Value	_e_t3_set;
	/**
	 * Starts as FALSE (logical 1), so with no matching assignments the loops never change it and
	 * rWr1 yields TRUE.
	 */
	Value	_e_violation;
	Value	_e_t1_set;
	Value	_e_c_a_set;
	Value	_e_t2_set;
	
	public void init(SdaiContext _context) throws SdaiException
	{
		if( _already_initialized )
			return;

		_e_t3_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_representation);
		_e_t3_set.create();

		_e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
		_e_violation.set(_context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(_context, 1));

		_e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_property_definition);
		_e_t1_set.create();

		_e_c_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
		_e_c_a_set.create();

		_e_t2_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_property_definition_representation);
		_e_t2_set.create();

		{

			Value _instance_set = 
			Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
			
			ASdaiModel domain = _context.domain; 
			// Takes every applied classification assignment in the context's domain, not just
			// those of one model.
			_instance_set = _instance_set.setInstancesAggregate(_context, domain.getInstances(CApplied_classification_assignment.class));
				Value _aggr_t_1 = Value.alloc(_instance_set).create();
				// If the instance aggregate is unset, the filtered result is unset too instead of
				// empty.
				if ( _instance_set.getActualJavaType() != Value.UNSET )
					for( int _i_2 = 1; _i_2<=_instance_set.getMemberCount(); ++_i_2 )
					{
					Value _t_ca = 
					_instance_set.getByIndex(_i_2);
					// Only a definite TRUE (2) keeps an assignment, so a FALSE or unknown name
					// comparison drops it.
					if(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_context, 
					_t_ca.getAttribute("assigned_class", _context).getAttribute("name", _context), 
					Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "propeller moulded form design parameter")).getLogical() == 2 )
						_aggr_t_1.addMember(_context, _t_ca);
					 else 
						if ( _instance_set.getDeclaredType() instanceof EArray_type )
						{
							// Non-matching members are kept as unset placeholders only when the
							// source is declared as an array, so positions are preserved.
							_t_ca.unset();
							_aggr_t_1.addMember(_context, _t_ca);
						}
					}
				 else
					_aggr_t_1.unset();
			_e_c_a_set.set(_context, _aggr_t_1);
		}
		
			
		{
			// The upper bound is read once before the loop starts, so it is fixed for the whole
			// loop.
			Value _limitend_11 = 
			Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set));
			Value _limitstart_11 = 
			Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
			Value	_loopc_11 = null;
			Value	_loope_11 = null;

			Value	__e_4 = 
			Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
			for( _loopc_11 = _limitstart_11, _loope_11 = _limitend_11;
				((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, __e_4, _loope_11)).getLogical()==2);
				__e_4.inc( _loopc_11 ))
			{
				
					
				{
					
					Value _limitend_12 = 
					Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(
					_e_c_a_set.indexing(__e_4, null).getAttribute(CApplied_classification_assignment.attributeItems(null), _context)));
					Value _limitstart_12 = 
					Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
					Value	_loopc_12 = null;
					Value	_loope_12 = null;

					Value	__e_5 = 
					Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
					for( _loopc_12 = _limitstart_12, _loope_12 = _limitend_12;
						((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, __e_5, _loope_12)).getLogical()==2);
						__e_5.inc( _loopc_12 ))
					{
						
						// Adds one item of the current assignment to the set, so an item shared by
						// two assignments ends up in it once.
						_e_t1_set.set(_context, 
							Value.alloc().addOrUnionOrConcatenate(_context, _e_t1_set, 
							_e_c_a_set.indexing(__e_4, null).getAttribute(CApplied_classification_assignment.attributeItems(null), _context)
							.indexing(__e_5, null)));
					}	
					
				}
			}	
		}
		
			
		{
			Value _limitend_13 = 
			Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set));
			Value _limitstart_13 = 
			Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
			Value	_loopc_13 = null;
			Value	_loope_13 = null;

			Value	__e_6 = 
			Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
			// The loop also stops once the violation is no longer FALSE, so the first violation
			// found ends the check.
			for( _loopc_13 = _limitstart_13, _loope_13 = _limitend_13;
				((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, __e_6, _loope_13)).getLogical()==2)
				&& ((Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical()==2);
				__e_6.inc( _loopc_13 ))
			{

				
				// Finds the representation relations whose DEFINITION refers to the current
				// property definition, turning the bag into a set to drop repeats.
				_e_t2_set.set(_context, 
					Value.alloc(ExpressTypes.SET_GENERIC_TYPE).bagToSet(_context, 
					Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(_e_t1_set.indexing(__e_6, null), 
					Value.alloc().addOrUnionOrConcatenate(_context, 
					Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "*.PROPERTY_DEFINITION_REPRESENTATION.", 
					"SHIP_MOULDED_FORM_SCHEMA"), 
					Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "DEFINITION")))));

					
				{
					Value _limitend_14 = 
					Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t2_set));
					Value _limitstart_14 = 
					Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
					Value	_loopc_14 = null;
					Value	_loope_14 = null;

					Value	__e_7 = 
					Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
					for( _loopc_14 = _limitstart_14, _loope_14 = _limitend_14;
						((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, __e_7, _loope_14)).getLogical()==2);
						__e_7.inc( _loopc_14 ))
					{
						
						_e_t3_set.set(_context, 
							Value.alloc().addOrUnionOrConcatenate(_context, _e_t3_set, 
							_e_t2_set.indexing(__e_7, null).getAttribute(CProperty_definition_representation.attributeUsed_representation(null), _context)));
					}	
					
				}
					Value _aggr_t_3 = 
					_e_t3_set;
					Value _aggr_t_4 = 
					Value.alloc(_aggr_t_3).create();
					if ( _aggr_t_3.getActualJavaType() != Value.UNSET )
						for( int _i_5 = 1; _i_5<=_aggr_t_3.getMemberCount(); ++_i_5 )
						{
						Value _t_pdr = 
						_aggr_t_3.getByIndex(_i_5);
						// Keeps a representation only if the collection FWhich_class returns for
						// it definitely contains "propeller location".
						if(Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(_context, Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "propeller location"), 
						new FWhich_class().run(_context, _t_pdr)).getLogical() == 2 )
							_aggr_t_4.addMember(_context, _t_pdr);
						 else 
							if ( _aggr_t_3.getDeclaredType() instanceof EArray_type )
							{
								_t_pdr.unset();
								_aggr_t_4.addMember(_context, _t_pdr);
							}
						}
					 else
						_aggr_t_4.unset();
				// More than one match is a violation: with matches A and B the size is 2, 2 > 1 is
				// TRUE, and the loop ends.
				_e_violation.set(_context, 
					Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(_context, 
					Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_aggr_t_4), 
					Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1)));
			}	
			
		}	
		_already_initialized = true;
	}

	public int rWr1(SdaiContext _context) throws SdaiException
	{
		init(_context);
		// Inverts the violation, so a violation of TRUE returns FALSE (1) and one of FALSE returns
		// TRUE (2).
		return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(_context, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical();
	}

	public int run(SdaiContext _context, A_string reasons) throws SdaiException
	{
		// A result of TRUE or unknown adds no reason, and the code is returned either way.
		int result = rWr1(_context);
		// only a definite FALSE (1) is reported
		if ( result == 1 ) { reasons.addUnordered("wr1"); }
		return result;
	}
};
