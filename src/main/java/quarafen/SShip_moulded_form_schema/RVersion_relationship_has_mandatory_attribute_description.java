/*
 * Flags identification assignment relationships classified as version relationships that lack a
 * description. init filters all such relationships through FWhich_class for "version relationship"
 * into _e_t1_set. It then reduces that set to members without a description and sets _e_violate
 * when that reduction is non-empty. The result is cached for the object's life. run returns rWr1's
 * negated flag and records "wr1" in the caller's list for a result of 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RVersion_relationship_has_mandatory_attribute_description  {

	/**
	 * Prevents recomputation; once true, init returns immediately with the earlier outcome.
	 */
	boolean _already_initialized = false;

	Value _e_violate;
	Value _e_t1_set;

	
	public void init(SdaiContext sc) 
			throws SdaiException {

		if (_already_initialized) {
			return;
		}


		_e_violate= Value.alloc(ExpressTypes.LOGICAL_TYPE);
		_e_violate.set(sc, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(sc, 1));
		_e_t1_set= Value.alloc(SShip_moulded_form_schema._st_generalset_0_identification_assignment_relationship);
		_e_t1_set.create();

		// run
		Value whereResult;
		{
			Value tempResult;
			Value instances;
			instances= Value.alloc(ExpressTypes.SET_GENERIC_TYPE).setInstancesAggregate(sc, sc.domain.getInstances(CIdentification_assignment_relationship.class));
			tempResult= Value.alloc(instances).create();
			if (instances.getActualJavaType() == Value.UNSET) {
				tempResult.unset();
			} else {
				for (int ind= 1; ind <= instances.getMemberCount(); ind++) {
					Value loop2_1= instances.getByIndex(ind);
					// Only relationships whose class list contains "version relationship" are kept
					// for the description check.
					if (Value.alloc(ExpressTypes.LOGICAL_TYPE).value_in(sc, new FWhich_class().run(sc, loop2_1), Value.alloc(ExpressTypes.STRING_TYPE).set(sc, "version relationship")).getLogical() == 2) {
						tempResult.addMember(sc, loop2_1);
					} else {
						if (instances.getDeclaredType() instanceof EArray_type) {
							loop2_1.unset();
							tempResult.addMember(sc, loop2_1);
						}
					}
				}
			}
			whereResult= tempResult;
		}

		_e_t1_set.set(sc, whereResult);
		// version relationships without a description
		Value reduceResult2_3;
		{
			Value tempResult;
			Value instances;
			Value loop1_1_1;
			// The reduction reads the filtered set, so it depends on the assignment just above
			// running first.
			instances= _e_t1_set;
			tempResult= Value.alloc(instances).create();
			if (instances.getActualJavaType() == Value.UNSET) {
				tempResult.unset();
			} else {
				for (int ind= 1; ind <= instances.getMemberCount(); ind++) {
					loop1_1_1= instances.getByIndex(ind);
					// A member is kept when its description attribute does not exist.
					if (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.BOOLEAN_TYPE).exists(loop1_1_1.getAttribute("description", sc)))
					.getLogical() == 2) {
						tempResult.addMember(sc, loop1_1_1);
					}
					else
						if (instances.getDeclaredType() instanceof EArray_type) {
							loop1_1_1.unset();
							tempResult.addMember(sc, loop1_1_1);
						}
				}
			}
			reduceResult2_3= tempResult;
		}
		// For example, two version relationships that both have descriptions leave an empty
		// reduction; size 0 is not greater than 0, so no violation is recorded.
		_e_violate.set(sc, Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(sc, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(reduceResult2_3), Value.alloc(ExpressTypes.INTEGER_TYPE).set(sc, 0)));
		_already_initialized = true;
	}

	public int rWr1(SdaiContext sc) 
			throws SdaiException {
		init(sc);

		return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(sc, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violate)).getLogical();
	}
	
	public int run(SdaiContext sc, A_string x) 
			throws SdaiException {

		int _result = rWr1(sc);
		
		// Any result other than 1 leaves x unchanged.
		if (_result == 1) {
			x.addUnordered("wr1");
		}
		
		return _result;
	}
	
}
