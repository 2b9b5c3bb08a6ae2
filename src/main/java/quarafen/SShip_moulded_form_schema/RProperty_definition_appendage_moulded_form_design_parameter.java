/*
 * Checks a rule on the property definitions attached to assignments whose class is named
 * "appendage moulded form design parameter". Each such definition must be the DEFINITION of
 * exactly one representation relation carrying that same name. init first selects the assignments
 * from the context's domain, then unions their items into a definition set. It then tests each
 * definition in turn until one fails. The outcome is kept in fields after the first call, and rWr1
 * and run call init before they read it.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RProperty_definition_appendage_moulded_form_design_parameter
{
	/**
	 * Marks init as done so later calls skip the work and reuse the stored violation, whatever
	 * context they pass.
	 */
	boolean _already_initialized = false;
	/**
	 * Starts as FALSE (1), so if no assignment matches, the rule holds and rWr1 returns TRUE.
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
			// The candidates are all applied classification assignments found in the context's
			// domain.
			_instance_set = _instance_set.setInstancesAggregate(_context, domain.getInstances(CApplied_classification_assignment.class));
				Value _aggr_t_6 = Value.alloc(_instance_set).create();
				if ( _instance_set.getActualJavaType() != Value.UNSET )
					for( int _i_7 = 1; _i_7<=_instance_set.getMemberCount(); ++_i_7 )
					{
					Value _t_ca = 
					_instance_set.getByIndex(_i_7);
					// Compares the assigned class's name, and only a definite TRUE keeps the
					// assignment.
					if(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_context, 
					_t_ca.getAttribute("assigned_class", _context).getAttribute("name", _context), 
					Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "appendage moulded form design parameter")).getLogical() == 2 )
						_aggr_t_6.addMember(_context, _t_ca);
					 else 
						if ( _instance_set.getDeclaredType() instanceof EArray_type )
						{
							// Only an array-declared source keeps rejected members, as unset
							// entries, so that indices still line up.
							_t_ca.unset();
							_aggr_t_6.addMember(_context, _t_ca);
						}
					}
				 else
					_aggr_t_6.unset();
			_e_c_a_set.set(_context, _aggr_t_6);
		}
		
			
		{
			// The bound comes from the filtered assignment set and is fixed before iteration
			// begins.
			Value _limitend_15 = 
			Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set));
			Value _limitstart_15 = 
			Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
			Value	_loopc_15 = null;
			Value	_loope_15 = null;

			Value	__e_8 = 
			Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
			for( _loopc_15 = _limitstart_15, _loope_15 = _limitend_15;
				((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, __e_8, _loope_15)).getLogical()==2);
				__e_8.inc( _loopc_15 ))
			{
				
					
				{
					
					Value _limitend_16 = 
					Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(
					_e_c_a_set.indexing(__e_8, null).getAttribute(CApplied_classification_assignment.attributeItems(null), _context)));
					Value _limitstart_16 = 
					Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
					Value	_loopc_16 = null;
					Value	_loope_16 = null;

					Value	__e_9 = 
					Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
					for( _loopc_16 = _limitstart_16, _loope_16 = _limitend_16;
						((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, __e_9, _loope_16)).getLogical()==2);
						__e_9.inc( _loopc_16 ))
					{
						
						// Puts each item of each selected assignment into one set, so shared items
						// are stored once.
						_e_t1_set.set(_context, 
							Value.alloc().addOrUnionOrConcatenate(_context, _e_t1_set, 
							_e_c_a_set.indexing(__e_8, null).getAttribute(CApplied_classification_assignment.attributeItems(null), _context)
							.indexing(__e_9, null)));
					}	
					
				}
			}	
		}
		
			
		{
			Value _limitend_17 = 
			Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set));
			Value _limitstart_17 = 
			Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
			Value	_loopc_17 = null;
			Value	_loope_17 = null;

			Value	__e_10 = 
			Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
			// Iteration ends at the first definition for which the violation becomes TRUE or
			// unknown.
			for( _loopc_17 = _limitstart_17, _loope_17 = _limitend_17;
				((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, __e_10, _loope_17)).getLogical()==2)
				&& ((Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical()==2);
				__e_10.inc( _loopc_17 ))
			{

				
				// Replaces the relation set for each definition rather than adding to it. It holds
				// the relations that reach the definition through the role named by the joined
				// "*.", "PROPERTY_DEFINITION_REPRESENTATION" and ".DEFINITION" strings.
				_e_t2_set.set(_context, 
					Value.alloc(ExpressTypes.SET_GENERIC_TYPE).bagToSet(_context, 
					Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(_e_t1_set.indexing(__e_10, null), 
					(Value.alloc().addOrUnionOrConcatenate(_context, 
					(Value.alloc().addOrUnionOrConcatenate(_context, 
					Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "*.", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "PROPERTY_DEFINITION_REPRESENTATION"))), Value.alloc(ExpressTypes.STRING_TYPE).set(_context, ".DEFINITION"))))));

				
					Value _aggr_t_8 = 
					_e_t2_set;
					Value _aggr_t_9 = 
					Value.alloc(_aggr_t_8).create();
					if ( _aggr_t_8.getActualJavaType() != Value.UNSET )
						for( int _i_10 = 1; _i_10<=_aggr_t_8.getMemberCount(); ++_i_10 )
						{
						Value _t_pdr = 
						_aggr_t_8.getByIndex(_i_10);
						// Filters by the relation's own name attribute, not by a classification.
						if(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_context, _t_pdr.getAttribute("name", _context), 
						Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "appendage moulded form design parameter")).getLogical() == 2 )
							_aggr_t_9.addMember(_context, _t_pdr);
						 else 
							if ( _aggr_t_8.getDeclaredType() instanceof EArray_type )
							{
								_t_pdr.unset();
								_aggr_t_9.addMember(_context, _t_pdr);
							}
						}
					 else
						_aggr_t_9.unset();
				// Exactly one named relation passes. For zero relations, size 0 = 1 is FALSE, the
				// negation is TRUE, and a violation is recorded; two relations fail the same way.
				_e_violation.set(_context, (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(
					Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(_context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(_aggr_t_9), 
					Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1)))));
			}	
			
		}	
		_already_initialized = true;
	}

	public int rWr1(SdaiContext _context) throws SdaiException
	{
		init(_context);
		// Returns the negated violation, so a found violation reads as FALSE (1).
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
