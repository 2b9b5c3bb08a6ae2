/*
 * Checks a rule on the property definitions attached to assignments whose class is named "bottom
 * moulded form design parameter". Each such definition must have exactly one representation
 * relation, with that same name, that refers to it as its definition. init selects the classified
 * assignments from the context's domain and merges their items into one definition set. It then
 * scans the definitions and stops at the first failure. The result is computed once and kept in
 * fields, which rWr1 and run read after calling init.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RProperty_definition_for_bottom_moulded_form_design_parameter
{
	/**
	 * Once true, init returns at once, so the first context's result is the one every caller sees.
	 */
	boolean _already_initialized = false;
	/**
	 * Begins as FALSE (1); the scan can only make it TRUE or unknown, and doing so ends the scan.
	 */
	Value	_e_violation;
	Value	_e_t1_set;
	Value	_e_c_a_set;
	Value	_e_t2_set;
	
	public void init(SdaiContext _context) throws SdaiException
	{
		if( _already_initialized )
			return;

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
			// Reads every applied classification assignment visible in the context's domain.
			_instance_set = _instance_set.setInstancesAggregate(_context, domain.getInstances(CApplied_classification_assignment.class));
				Value _aggr_t_11 = Value.alloc(_instance_set).create();
				if ( _instance_set.getActualJavaType() != Value.UNSET )
					for( int _i_12 = 1; _i_12<=_instance_set.getMemberCount(); ++_i_12 )
					{
					Value _t_ca = 
					_instance_set.getByIndex(_i_12);
					// An assignment is selected only when its class name definitely equals the
					// bottom label.
					if(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_context, 
					_t_ca.getAttribute("assigned_class", _context).getAttribute("name", _context), 
					Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "bottom moulded form design parameter")).getLogical() == 2 )
						_aggr_t_11.addMember(_context, _t_ca);
					 else 
						if ( _instance_set.getDeclaredType() instanceof EArray_type )
						{
							// Rejected members survive as unset entries only for an array-declared
							// source, to keep positions stable.
							_t_ca.unset();
							_aggr_t_11.addMember(_context, _t_ca);
						}
					}
				 else
					_aggr_t_11.unset();
			_e_c_a_set.set(_context, _aggr_t_11);
		}
		
			
		{
			// Uses the upper index of the filtered assignments, taken once before looping.
			Value _limitend_18 = 
			Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set));
			Value _limitstart_18 = 
			Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
			Value	_loopc_18 = null;
			Value	_loope_18 = null;

			Value	__e_11 = 
			Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
			for( _loopc_18 = _limitstart_18, _loope_18 = _limitend_18;
				((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, __e_11, _loope_18)).getLogical()==2);
				__e_11.inc( _loopc_18 ))
			{
				
					
				{
					
					Value _limitend_19 = 
					Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(
					_e_c_a_set.indexing(__e_11, null).getAttribute(CApplied_classification_assignment.attributeItems(null), _context)));
					Value _limitstart_19 = 
					Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
					Value	_loopc_19 = null;
					Value	_loope_19 = null;

					Value	__e_12 = 
					Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
					for( _loopc_19 = _limitstart_19, _loope_19 = _limitend_19;
						((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, __e_12, _loope_19)).getLogical()==2);
						__e_12.inc( _loopc_19 ))
					{
						
						// Builds the definition set from each assignment's items in turn, so an
						// item under two assignments is kept once.
						_e_t1_set.set(_context, 
							Value.alloc().addOrUnionOrConcatenate(_context, _e_t1_set, 
							_e_c_a_set.indexing(__e_11, null).getAttribute(CApplied_classification_assignment.attributeItems(null), _context)
							.indexing(__e_12, null)));
					}	
					
				}
			}	
		}
		
			
		{
			Value _limitend_20 = 
			Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set));
			Value _limitstart_20 = 
			Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
			Value	_loopc_20 = null;
			Value	_loope_20 = null;

			Value	__e_13 = 
			Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
			// The violation test in the loop condition skips the remaining definitions after the
			// first failure.
			for( _loopc_20 = _limitstart_20, _loope_20 = _limitend_20;
				((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, __e_13, _loope_20)).getLogical()==2)
				&& ((Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical()==2);
				__e_13.inc( _loopc_20 ))
			{

				
				// Each pass looks up the relations referring to the current definition through
				// their DEFINITION attribute and overwrites the previous pass's set.
				_e_t2_set.set(_context, 
					Value.alloc(ExpressTypes.SET_GENERIC_TYPE).bagToSet(_context, 
					Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(_e_t1_set.indexing(__e_13, null), 
					(Value.alloc().addOrUnionOrConcatenate(_context, 
					(Value.alloc().addOrUnionOrConcatenate(_context, 
					Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "*.", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "PROPERTY_DEFINITION_REPRESENTATION"))), Value.alloc(ExpressTypes.STRING_TYPE).set(_context, ".DEFINITION"))))));

				
					Value _aggr_t_14 = 
					_e_t2_set;
					Value _aggr_t_15 = 
					Value.alloc(_aggr_t_14).create();
					if ( _aggr_t_14.getActualJavaType() != Value.UNSET )
						for( int _i_16 = 1; _i_16<=_aggr_t_14.getMemberCount(); ++_i_16 )
						{
						Value _t_pdr = 
						_aggr_t_14.getByIndex(_i_16);
						// Only relations whose name attribute definitely equals the bottom label
						// are counted.
						if(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_context, _t_pdr.getAttribute("name", _context), 
						Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "bottom moulded form design parameter")).getLogical() == 2 )
							_aggr_t_15.addMember(_context, _t_pdr);
						 else 
							if ( _aggr_t_14.getDeclaredType() instanceof EArray_type )
							{
								_t_pdr.unset();
								_aggr_t_15.addMember(_context, _t_pdr);
							}
						}
					 else
						_aggr_t_15.unset();
				// The rule needs a count of exactly 1. For example, two matching relations give 2
				// = 1 as FALSE, so the violation becomes TRUE.
				_e_violation.set(_context, (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(
					Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_aggr_t_15), 
					Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1)))));
			}	
			
		}	
		_already_initialized = true;
	}

	public int rWr1(SdaiContext _context) throws SdaiException
	{
		init(_context);
		// Negates the violation, so TRUE (2) means the rule holds for every definition checked.
		return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(_context, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical();
	}

	public int run(SdaiContext _context, A_string reasons) throws SdaiException
	{
		int result = rWr1(_context);
		// only a definite FALSE (1) is reported
		if ( result == 1 ) { reasons.addUnordered("wr1"); }
		return result;
	}
};
