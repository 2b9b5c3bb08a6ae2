/*
 * Checks that every action whose class, as reported by FWhich_class, includes "version creation"
 * has a description. init filters all actions in the context's domain into _e_t1_set, then keeps
 * those whose description does not exist, and stores whether that remainder is non-empty in
 * _e_violate. rWr1 returns the negation as a logical code, and run adds "wr1" to the error list
 * when that code is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RVersion_creation_has_mandatory_attribute_description {
 boolean _already_initialized = false;

 Value _e_violate;
 Value _e_t1_set;

 public void init(SdaiContext context) throws SdaiException {
  if (_already_initialized) {
    return;
  }
  // The flag is set after the work, so if anything below throws, the next call recomputes.
  // Otherwise the verdict is computed once and reused.
  _e_violate = Value.alloc(ExpressTypes.LOGICAL_TYPE);
  _e_violate.set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context,1));
  _e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_action);
  _e_t1_set.create();

  Value e_tmp;
  Value e_tmp1;
  Value e_tmp2;
  Value e_tmp3;
  Value e_tmp4;
  Value e_tmp5;
{
    e_tmp = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
    ASdaiModel e_tmp6 = context.domain;
    e_tmp1 = e_tmp.setInstancesAggregate(context,e_tmp6.getInstances(CAction.class));
  }
  e_tmp2 = Value.alloc(e_tmp1).create();
  if (e_tmp1.getActualJavaType() != Value.UNSET) {
  for (int i3 = 1; i3 <= e_tmp1.getMemberCount(); i3++) {
  e_tmp3 = e_tmp1.getByIndex(i3);
  // Only a TRUE membership test keeps an action; FALSE or UNKNOWN drops it, and an array source
  // keeps an unset slot in its place.
  if ((Value.alloc(ExpressTypes.LOGICAL_TYPE).value_in(context,(new FWhich_class().run(context,e_tmp3)),(Value.alloc(ExpressTypes.STRING_TYPE).set(context,"version creation")))).getLogical() == 2) {
      e_tmp2.addMember(context,e_tmp3);
  } else {
    if (e_tmp1.getDeclaredType() instanceof EArray_type) {
      e_tmp3.unset();
      e_tmp2.addMember(context,e_tmp3);
    }
  }
  }
  } else {
  e_tmp2.unset();
  }
  e_tmp4 = e_tmp2;
  _e_t1_set.set(context,e_tmp4);
  Value e_tmp7;
  Value e_tmp8;
  Value e_tmp9;
  e_tmp7 = _e_t1_set;
  e_tmp8 = Value.alloc(e_tmp7).create();
  if (e_tmp7.getActualJavaType() != Value.UNSET) {
  for (int i3 = 1; i3 <= e_tmp7.getMemberCount(); i3++) {
  e_tmp9 = e_tmp7.getByIndex(i3);
  // Keeps actions whose description attribute does not exist; for example, 3 matching actions with
  // one lacking a description leave a remainder of size 1.
  if ((Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT((Value.alloc(ExpressTypes.BOOLEAN_TYPE).exists(e_tmp9.getAttribute("description",context))))).getLogical() == 2) {
      e_tmp8.addMember(context,e_tmp9);
  } else {
    if (e_tmp7.getDeclaredType() instanceof EArray_type) {
      e_tmp9.unset();
      e_tmp8.addMember(context,e_tmp9);
    }
  }
  }
  } else {
  e_tmp8.unset();
  }
  e_tmp5 = e_tmp8;
  // A size above 0 makes the violation TRUE, so with no matching actions, or none lacking a
  // description, the violation is FALSE.
  Value e_tmp10 = (Value.alloc(ExpressTypes.LOGICAL_TYPE).greater(context,(Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(e_tmp5)),(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,0))));
  _e_violate.set(context,e_tmp10);
  _already_initialized = true;
 }

 /**
  * Returns NOT of the cached violation as a logical code.
  */
 public int rWr1(SdaiContext context) throws SdaiException {
  init(context);
  int result;
  result = (Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context,(Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violate)))).getLogical();
  return result;
 }

 /**
  * Only a code of 1 records "wr1"; the code is returned either way.
  */
 public int run(SdaiContext context,A_string errors) throws SdaiException
 {
  int result;
  result = rWr1(context);
  if(result == 1)
   errors.addUnordered("wr1");
  return result;
 }

}
