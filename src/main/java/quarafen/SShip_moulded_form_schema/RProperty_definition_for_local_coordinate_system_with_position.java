/*
 * Checks one rule over the applied classification assignments in the context's domain and reports
 * whether it holds. init keeps the assignments whose assigned class has a fixed name and unions
 * all their items into a set of property definitions. For each definition it then counts the
 * property definition representations that point at it through DEFINITION and carry a second fixed
 * name; a count other than one sets the violation flag and ends the scan. rWr1 runs init and
 * returns the negated flag, and run adds "wr1" to the caller's signature when that result code is
 * 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RProperty_definition_for_local_coordinate_system_with_position {
	/**
	 * Guards init; it becomes true only once the whole evaluation has finished.
	 */
	boolean _already_initialized = false;
    /**
     * Logical outcome of the rule; rWr1 returns its negation, and the checking loop in init runs
     * only while NOT of it yields 2.
     */
    Value _e_violation;
    /**
     * Union of the items of every selected assignment; the checking loop reads it by 1-based
     * index.
     */
    Value _e_t1_set;
    /**
     * Assignments whose class name matched; its highest index bounds the collecting loop.
     */
    Value _e_c_a_set;
    /**
     * Overwritten for each definition checked, so after init it holds the representations of the
     * last definition visited.
     */
    Value _e_t2_set;
    
    public void init(SdaiContext ctx)
            throws SdaiException {
    	
        // The flag is set once the work is done. Every later call, with any context, returns
        // without recomputing, and after an exception partway the next call starts over.
        if (_already_initialized) {
            return;
        }
        
        // The checking loop runs only while NOT of this value is 2, so the starting value set here
        // decides whether any definition is checked at all.
        _e_violation					 = Value.alloc(ExpressTypes.LOGICAL_TYPE);
        _e_violation.set(ctx, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(ctx,1));
        _e_t1_set 					 = Value.alloc(SShip_moulded_form_schema._st_generalset_0_property_definition);
        _e_t1_set.create();
        _e_c_a_set						 = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
        _e_c_a_set.create();
        _e_t2_set 					 = Value.alloc(SShip_moulded_form_schema._st_generalset_0_property_definition_representation);
        _e_t2_set.create();

        Value __set_expr = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
        ASdaiModel apr_domain = ctx.domain;
        		
        // Every applied classification assignment in ctx.domain, wrapped as an aggregate value
        // that the filter below reads by index.
        Value pd_insts = __set_expr.setInstancesAggregate(ctx, apr_domain.getInstances(CApplied_classification_assignment.class));

        // Create Aggregate
        Value _loop_retval = Value.alloc (pd_insts).create ();

        // QUERY: keep the assignments whose assigned class has the expected name
        if(pd_insts.getActualJavaType() != Value.UNSET)
         for (int IDX = 1; IDX <= pd_insts.getMemberCount(); IDX++) 
         {
        	Value pd = pd_insts.getByIndex(IDX);
                        
        	// equal yields a logical code, and only 2 counts as a match; the literal is compared
        	// exactly as written.
        	Value assigned_class_temp= (Value.alloc (ExpressTypes.LOGICAL_TYPE)).equal(ctx, pd. getAttribute ("assigned_class", ctx).getAttribute ("name", ctx), Value.alloc(ExpressTypes.STRING_TYPE).set(ctx,"local co ordinate system with position reference"));

        	if( assigned_class_temp.getLogical() == 2 )
        	{
        		_loop_retval.addMember(ctx,  pd);
        	 }
        	else if(pd_insts.getDeclaredType() instanceof EArray_type) {
        		pd.unset();
        		_loop_retval.addMember(ctx,  pd);
        	}
        } 
        else
        {
        	_loop_retval.unset();
        }

        _e_c_a_set.set(ctx,_loop_retval);
        
        
        // Both collecting loops count from 1 in steps of 1 using Value arithmetic, so two selected
        // assignments give outer passes 1 and 2.
        Value _end = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set));
        Value _step = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx,1));
        
        // Collect the items of all selected classification assignments
        Value _count_end, _count_step, _count_index;
          for(Value _var = Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx,1); 
        				(Value.alloc(ExpressTypes.LOGICAL_TYPE)).lequal(ctx, _var, _end).getLogical() == 2; 
        				_var.inc(_step))
          {
        	  _count_end = Value.alloc (ExpressTypes.NUMBER_TYPE).set (Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set.indexing(_var, null).getAttribute(CApplied_classification_assignment.attributeItems(null), ctx)));
              			  _count_step = Value.alloc (ExpressTypes.NUMBER_TYPE).set (Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx,1));
              			  for (_count_index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx,1); (Value.alloc (ExpressTypes.LOGICAL_TYPE)).lequal (ctx, _count_index, _count_end).getLogical() == 2; _count_index.inc (_count_step)) 
              			  {
              				  // Each item is unioned into the running set one at a time; an
              				  // assignment with three items runs this line three times.
              				  _e_t1_set.set(ctx, Value.alloc().addOrUnionOrConcatenate(ctx, _e_t1_set, _e_c_a_set.indexing(_var, null).getAttribute(CApplied_classification_assignment.attributeItems(null),ctx).indexing(_count_index, null)));
              			  }
        	         }

          // Each collected property definition needs exactly one representation with the expected name
          Value _count_end_ = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_t1_set));
          // If no definition was collected, the body below never runs and the flag keeps its
          // starting value.
          Value _count_step_ = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx,1));
        	  for (Value _count_index_ = Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx,1);
        					  Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(ctx, _count_index_, _count_end_).getLogical() == 2
        					  && 
        					  (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical() == 2; 
        			  _count_index_.inc (_count_step_)
      		  )
        	  {
                           // Gathers the property definition representations whose DEFINITION
                           // attribute refers to the current definition, as a bag, then converts
                           // it to a set before the name filter.
                           _e_t2_set.set(ctx,Value.alloc(ExpressTypes.SET_GENERIC_TYPE).bagToSet(ctx, Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(_e_t1_set.indexing(_count_index_,
        						null),Value.alloc(ExpressTypes.STRING_TYPE).set(ctx, "*.PROPERTY_DEFINITION_REPRESENTATION.DEFINITION", "SHIP_MOULDED_FORM_SCHEMA"))));
        		 
        						 Value qu = _e_t2_set;
        			        Value _alltrue_loop_retval = Value.alloc (qu).create ();

        			        // QUERY
        			        if (qu.getActualJavaType() != Value.UNSET) 
        			        for (int IDX2 = 1; IDX2 <= qu.getMemberCount(); IDX2++) 
        			        {
        			        	Value q = qu.getByIndex(IDX2);
        			        	// This name literal is separate from the classification name
        			        	// tested in the first filter.
        			        	Value assigned_temp= (Value.alloc (ExpressTypes.LOGICAL_TYPE)).equal(ctx, q.getAttribute ("name", ctx), Value.alloc(ExpressTypes.STRING_TYPE).set(ctx, "local coordinate system with position reference"));
        			        	 if(assigned_temp.getLogical()==2)
        			        		 _alltrue_loop_retval.addMember(ctx,  q);
        			        	else if((Object)qu.getDeclaredType() instanceof EArray_type)
        			        	{
        			        		q.unset();
        			        		_alltrue_loop_retval.addMember(ctx,  q);
          			        	}
        			        } 
        			        else
        			        	_alltrue_loop_retval.unset();

        			        // The flag becomes NOT(size = 1): a count of 0 or 2 makes it true and
        			        // ends the loop, while a count of exactly 1 keeps it false so the next
        			        // definition is checked.
        			        _e_violation.set(ctx,(Value.alloc (ExpressTypes.LOGICAL_TYPE)).NOT((Value.alloc (ExpressTypes.LOGICAL_TYPE)).equal(ctx, Value.alloc (ExpressTypes.INTEGER_TYPE).sizeOf(_alltrue_loop_retval), Value.alloc (ExpressTypes.INTEGER_TYPE).set(ctx,1))));
              			  
              			  }  
        _already_initialized = true;
    }  
    
    public int rWr1(SdaiContext ctx)
    throws SdaiException {
        init(ctx);

        // init does work only on the first successful call; after that this just negates the
        // stored flag and returns its logical code.
        return Value.alloc (ExpressTypes.LOGICAL_TYPE).set (ctx,Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT (_e_violation)).getLogical ();       
    	}

    public int run(SdaiContext ctx, A_string signature)
            throws SdaiException {
        int result = rWr1(ctx);

        // Only code 1 adds the rule name; any other code, such as 2, leaves the signature
        // unchanged.
        if (result == 1) {
            signature.addUnordered("wr1");
        }
        return result;
    }	
}
