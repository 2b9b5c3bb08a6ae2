/*
 * Checks one rule across the domain. It selects each representation that serves as the
 * used_representation of at least one property_definition_representation named 'local coordinate
 * system', then requires each selected representation to hold exactly one item named 'local axes
 * and origin'. init computes the verdict once into the violation field. rWr1 negates that field as
 * the rule result, and run records 'wr1' when it fails. Once a check sets the violation so that
 * NOT(violation) stops yielding 2, the remaining representations are skipped.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * One evaluation per instance: the initialized flag is never cleared, so later calls reuse the
 * verdict.
 */
public class RRepresentation_for_local_coordinate_system {

    /**
     * Set only after init finishes, so a failure partway makes the next call rebuild every field.
     */
    boolean _already_initialized = false;
    Value _e_violation;    //LOGICAL
    /**
     * One required name, so the inner j loop runs once per selected representation.
     */
    Value _e_arg_list;
    /**
     * Bag of selected representations, filled by the filter below and walked by the check loop.
     */
    Value _e_reps;


    public void init (SdaiContext context) throws SdaiException {
		if (_already_initialized)
	    	return;
		_e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
			// This starting verdict is what rWr1 negates when no representation is selected.
			_e_violation.set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1));

		// LET arg_list : LIST OF STRING := ['local axes and origin'];
		{
		Value aggr_init = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
		aggr_init.addMember(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "local axes and origin"));
		_e_arg_list = Value.alloc(SShip_moulded_form_schema._st_generallist_0_string);
		_e_arg_list.set(context,aggr_init);
		}
		// LET reps : BAG OF representation := all representations used by a
		//     property_definition_representation named 'local coordinate system';
		_e_reps = Value.alloc(SShip_moulded_form_schema._st_generalbag_0_representation);
		_e_reps.create();
		{
		ASdaiModel domain = context.domain;
		// Every representation instance reachable through context.domain is a candidate.
		Value s = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(context, domain.getInstances(CRepresentation.class));
		Value n = Value.alloc(s).create();

		// java type 11: nothing to filter, the result stays unset
		if (s.getActualJavaType() != Value.UNSET) {
			for (int index = 1; index <= s.getMemberCount(); index++) {
				Value member = s.getByIndex(index);
				// USEDIN(member, 'SHIP_MOULDED_FORM_SCHEMA.PROPERTY_DEFINITION_REPRESENTATION.USED_REPRESENTATION')
				Value users = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).bagToSet(context, Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(member, Value.alloc().addOrUnionOrConcatenate(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.PROPERTY_DEFINITION_REPRESENTATION.", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(ExpressTypes.STRING_TYPE).set(context, "USED_REPRESENTATION"))));
				Value named = Value.alloc(users).create();
				if (users.getActualJavaType() != Value.UNSET) {
					for (int index1 = 1; index1 <= users.getMemberCount(); index1++) {
						Value user = users.getByIndex(index1);
						// Only users whose whole name equals 'local coordinate system' count
						// toward keeping the representation.
						if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, user.getAttribute("name", context), Value.alloc(ExpressTypes.STRING_TYPE).set(context, "local coordinate system")).getLogical() == 2) {
							named.addMember(context, user);
						} else {
							if (users.getDeclaredType() instanceof EArray_type) {
								user.unset();
								named.addMember(context, user);
							}
						}
					}
				} else {
					named.unset();
				}
				// Kept when at least one user passes the name filter; for example, users named
				// 'local coordinate system' and 'datum' give size 1, which is greater than 0, so
				// the representation is kept.
				if (Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(named), Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0)).getLogical() == 2) {
					n.addMember(context, member);
				} else {
					// For an array source, a rejected member is unset but still added, so n has
					// one entry per source member.
					if (s.getDeclaredType() instanceof EArray_type) {
						member.unset();
						n.addMember(context, member);
					}
				}
			}
		} else {
			n.unset();
		}
		_e_reps.set(context, n);
		}


  		// REPEAT i := 1 TO SIZEOF(reps);
		{
		Value low_loop = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
		// Read once after reps is filled; if hiIndex is below 1, no check runs and the starting
		// verdict stands.
		Value up_loop = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_reps));
		Value step = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
		Value flag1 = Value.alloc(ExpressTypes.LOGICAL_TYPE);
		Value i = Value.alloc(ExpressTypes.INTEGER_TYPE);
		i.set(context, low_loop);
		while ((flag1.set(context,Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, i, up_loop))).getLogical() == 2)
		{
				
				// (NOT violation)
				if (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2)
				{
//       REPEAT j := 1 TO SIZEOF(arg_list);
					{
					Value low_loop1 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
					Value up_loop1 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_arg_list));
					Value step1 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1));
					Value flag2 = Value.alloc(ExpressTypes.LOGICAL_TYPE);
					Value j = Value.alloc(ExpressTypes.INTEGER_TYPE);
					j.set(context, low_loop1);
					while ((flag2.set(context,Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context, j, up_loop1))).getLogical() == 2)
					{
//     AND (NOT violation) THEN
						if (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation).getLogical() == 2)
						{
//     violation := SIZEOF([i_r\representation.items[k] WHERE
//                                        i_r\representation.items[k].name = arg_list[j]]) <> 1;
							{
							// Items of the i-th selected representation, each compared by name
							// with arg_list[j].
							Value s = _e_reps.indexing(i, null).getAttribute(CRepresentation.attributeItems(null), context);
							Value n = Value.alloc(s).create();

							if (s.getActualJavaType() != Value.UNSET) {
								//     i_r\representation.items[k] WHERE i_r\representation.items[k].name = arg_list[j]
								for (int index = 1; index <= s.getMemberCount(); index++) {
									Value member = s.getByIndex(index);
									// Exact string match; items named ['local axes and origin',
									// 'local axes and origin'] give size 2, which fails the
									// exactly-one test.
									if (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, member.getAttribute("name", context), _e_arg_list.indexing(j, null)).getLogical() == 2) {
										n.addMember(context, member);
									} else {
										if (s.getDeclaredType() instanceof EArray_type) {
											member.unset();
											n.addMember(context, member);
										}
									}
								}
							} else {
								// An unset items aggregate leaves n unset rather than empty.
								n.unset();
							}
  
							// Each passing check overwrites the verdict; the first check that
							// fails the exactly-one test blocks later checks through the
							// NOT(violation) gates.
							_e_violation.set(context, Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(n), Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1)));
							}
						}
//   REPEAT j := 1 TO SIZEOF(arg_list);
					{
					j.inc(step1);
					}
					}
					}
				}
			//   REPEAT i := 1 TO SIZEOF(reps);
				{
				// i advances even after a violation, so the loop always walks all of reps.
				i.inc(step);
				}
			}
		}
		_already_initialized = true;

    }

    /**
     * Runs init on first use and negates the cached verdict; later calls do no domain scan.
     */
    public int rWr1 (SdaiContext context) throws SdaiException {
		init(context);

	return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical();
}

    /**
     * Returns rWr1's code unchanged and appends 'wr1' on result 1, again on every run call that
     * sees it.
     */
    public int run (SdaiContext context, A_string messages) throws SdaiException {
	int result = rWr1(context);
	// 1: rule evaluated to FALSE
	if (result == 1) {
	    messages.addUnordered("wr1");
	}
	return result;
	}
    }
