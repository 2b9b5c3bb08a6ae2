/*
 * Checks a population rule over the context's domain: items of classification assignments whose
 * class is named "ship moulded form" lead, through "equivalence" group assignments that include
 * them, to groups. Each item of an "item structure" assignment to one of those groups must then be
 * classed as "moulded form" or "moulded form relationship". init runs these stages in order, each
 * filling a field that the next stage reads, and caches the outcome in _e_violation. rWr1 calls
 * init and returns the negated verdict as a logical code. run wraps rWr1 and appends "wr1" to the
 * error list when that code is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

public class RValid_product_definition_for_class_moulded_form {
 /**
  * Guards init so the domain is scanned once per instance of this class; later calls reuse the
  * cached fields even if the domain has changed since.
  */
 boolean _already_initialized = false;

 /**
  * Running verdict: it is overwritten for each item examined in the last stage, and that scan
  * stops as soon as its negation is no longer TRUE.
  */
 Value _e_violation;
 /**
  * Items of the matching classification assignments, gathered one by one through union and later
  * used for membership tests.
  */
 Value _e_t1_set;
 Value _e_violate1;
 Value _e_violate2;
 Value _e_c_a_set;
 /**
  * Holds the "equivalence" assignments first and is then overwritten with the "item structure"
  * ones, so the stages must keep this order.
  */
 Value _e_gr_ass;
 /**
  * Groups assigned through an "equivalence" assignment that names at least one item of _e_t1_set.
  */
 Value _e_groups;

 /**
  * The stages below share state only through the fields, and each one needs the result of the
  * stage before it.
  */
 public void init(SdaiContext context) throws SdaiException {
  if (_already_initialized) {
    return;
  }
  // The flag is set after the work, so if anything below throws, the next call recomputes.
  _e_violation = Value.alloc(ExpressTypes.LOGICAL_TYPE);
  _e_violation.set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context,1));
  _e_t1_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_product_definition);
  _e_t1_set.create();
  _e_violate1 = Value.alloc(ExpressTypes.LOGICAL_TYPE);
  _e_violate2 = Value.alloc(ExpressTypes.LOGICAL_TYPE);
  _e_c_a_set = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_classification_assignment);
  _e_c_a_set.create();
  _e_gr_ass = Value.alloc(SShip_moulded_form_schema._st_generalset_0_applied_group_assignment);
  _e_gr_ass.create();
  _e_groups = Value.alloc(SShip_moulded_form_schema._st_generalset_0_group);
  _e_groups.create();

  Value e_tmp;
  Value e_tmp1;
  Value e_tmp2;
  Value e_tmp3;
  Value e_tmp4;
{
    // Snapshot of every applied_classification_assignment in the context's domain.
    e_tmp = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
    ASdaiModel e_tmp5 = context.domain;
    e_tmp1 = e_tmp.setInstancesAggregate(context,e_tmp5.getInstances(CApplied_classification_assignment.class));
  }
  e_tmp2 = Value.alloc(e_tmp1).create();
  // An unset source leaves the filtered result unset rather than empty.
  if (e_tmp1.getActualJavaType() != Value.UNSET) {
  for (int i3 = 1; i3 <= e_tmp1.getMemberCount(); i3++) {
  e_tmp3 = e_tmp1.getByIndex(i3);
  // Only a TRUE comparison (code 2) keeps a member; FALSE and UNKNOWN results both drop it.
  if ((Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context,e_tmp3.getAttribute("assigned_class",context).getAttribute("name",context),Value.alloc(ExpressTypes.STRING_TYPE).set(context,"ship moulded form"))).getLogical() == 2) {
      e_tmp2.addMember(context,e_tmp3);
  } else {
    // For an array source, a rejected member is kept as an unset slot so positions still line up;
    // other aggregate kinds simply skip it.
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
  _e_c_a_set.set(context,e_tmp4);
  // Indices run from 1 to the upper index, so an empty set makes no passes; two matching
  // assignments give the passes 1 and 2.
  Value e_lb = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set));
  Value e_inc = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,1));
  Value e_i = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,1);
  for (; ((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,e_i,e_lb)).getLogical() == 2); e_i.inc(e_inc)) {
    Value e_lb1 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_c_a_set.indexing(e_i,null).getAttribute(CApplied_classification_assignment.attributeItems(null),context)));
    Value e_inc1 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,1));
    Value e_i1 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,1);
    for (; ((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,e_i1,e_lb1)).getLogical() == 2); e_i1.inc(e_inc1)) {
      // Adds one item at a time, so 2 assignments of 3 items each make 6 unions into _e_t1_set.
      Value e_tmp6 = Value.alloc().addOrUnionOrConcatenate(context,_e_t1_set,_e_c_a_set.indexing(e_i,null).getAttribute(CApplied_classification_assignment.attributeItems(null),context).indexing(e_i1,null));
      _e_t1_set.set(context,e_tmp6);
    }
  }
  Value e_tmp7;
  Value e_tmp8;
  Value e_tmp9;
  Value e_tmp10;
  Value e_tmp11;
{
    e_tmp7 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
    ASdaiModel e_tmp12 = context.domain;
    e_tmp8 = e_tmp7.setInstancesAggregate(context,e_tmp12.getInstances(CApplied_group_assignment.class));
  }
  // Same filter pattern as above, now keeping the group assignments whose role is named
  // "equivalence".
  e_tmp9 = Value.alloc(e_tmp8).create();
  if (e_tmp8.getActualJavaType() != Value.UNSET) {
  for (int i9 = 1; i9 <= e_tmp8.getMemberCount(); i9++) {
  e_tmp10 = e_tmp8.getByIndex(i9);
  if ((Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context,e_tmp10.getAttribute("role",context).getAttribute("name",context),Value.alloc(ExpressTypes.STRING_TYPE).set(context,"equivalence"))).getLogical() == 2) {
      e_tmp9.addMember(context,e_tmp10);
  } else {
    if (e_tmp8.getDeclaredType() instanceof EArray_type) {
      e_tmp10.unset();
      e_tmp9.addMember(context,e_tmp10);
    }
  }
  }
  } else {
  e_tmp9.unset();
  }
  e_tmp11 = e_tmp9;
  _e_gr_ass.set(context,e_tmp11);
  Value e_lb2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_gr_ass));
  Value e_inc2 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,1));
  Value e_i2 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,1);
  for (; ((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,e_i2,e_lb2)).getLogical() == 2); e_i2.inc(e_inc2)) {
    Value e_lb3 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_gr_ass.indexing(e_i2,null).getAttribute(CApplied_group_assignment.attributeItems(null),context)));
    Value e_inc3 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,1));
    Value e_i3 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,1);
    for (; ((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,e_i3,e_lb3)).getLogical() == 2); e_i3.inc(e_inc3)) {
      // A group qualifies once any one item of its assignment is in _e_t1_set; each further
      // matching item adds it again through the same union.
      if ((Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context,_e_gr_ass.indexing(e_i2,null).getAttribute(CApplied_group_assignment.attributeItems(null),context).indexing(e_i3,null),_e_t1_set)).getLogical() == 2) {
        Value e_tmp13 = Value.alloc().addOrUnionOrConcatenate(context,_e_groups,_e_gr_ass.indexing(e_i2,null).getAttribute(CGroup_assignment.attributeAssigned_group(null),context));
        _e_groups.set(context,e_tmp13);
      }
    }
  }
  Value e_tmp14;
  Value e_tmp15;
  Value e_tmp16;
  Value e_tmp17;
  Value e_tmp18;
{
    e_tmp14 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
    ASdaiModel e_tmp19 = context.domain;
    e_tmp15 = e_tmp14.setInstancesAggregate(context,e_tmp19.getInstances(CApplied_group_assignment.class));
  }
  e_tmp16 = Value.alloc(e_tmp15).create();
  if (e_tmp15.getActualJavaType() != Value.UNSET) {
  for (int i16 = 1; i16 <= e_tmp15.getMemberCount(); i16++) {
  e_tmp17 = e_tmp15.getByIndex(i16);
  // All three tests must be TRUE: the items aggregate is non-empty, the role name is "item
  // structure", and the assigned group was found in the previous stage.
  if ((Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(context,
  (Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(context,
  (Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context,
  (Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(e_tmp17.getAttribute("items",context))),
  (Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,0)))),
  (Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context,e_tmp17.getAttribute("role",context).getAttribute("name",context),Value.alloc(ExpressTypes.STRING_TYPE).set(context,"item structure"))))),
  (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context,e_tmp17.getAttribute("assigned_group",context),_e_groups)))).getLogical() == 2) {
      e_tmp16.addMember(context,e_tmp17);
  } else {
    if (e_tmp15.getDeclaredType() instanceof EArray_type) {
      e_tmp17.unset();
      e_tmp16.addMember(context,e_tmp17);
    }
  }
  }
  } else {
  e_tmp16.unset();
  }
  e_tmp18 = e_tmp16;
  // Replaces the equivalence assignments, which later code no longer needs.
  _e_gr_ass.set(context,e_tmp18);
  Value e_lb4 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_gr_ass));
  Value e_inc4 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,1));
  Value e_i4 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,1);
  // Both loops also stop when NOT(_e_violation) is not TRUE, so one offending item ends the whole
  // scan and later items are never checked.
  for (; (((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,e_i4,e_lb4)).getLogical() == 2) && ((Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical() == 2)); e_i4.inc(e_inc4)) {
    Value e_lb5 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(_e_gr_ass.indexing(e_i4,null).getAttribute(CApplied_group_assignment.attributeItems(null),context)));
    Value e_inc5 = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,1));
    Value e_i5 = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context,1);
    for (; (((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(context,e_i5,e_lb5)).getLogical() == 2) && ((Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)).getLogical() == 2)); e_i5.inc(e_inc5)) {
      // FWhich_class runs twice per item, once for each class name tested.
      Value e_tmp20 = (Value.alloc(ExpressTypes.LOGICAL_TYPE).value_in(context,(new FWhich_class().run(context,_e_gr_ass.indexing(e_i4,null).getAttribute(CApplied_group_assignment.attributeItems(null),context).indexing(e_i5,null))),(Value.alloc(ExpressTypes.STRING_TYPE).set(context,"moulded form"))));
      _e_violate1.set(context,e_tmp20);
      Value e_tmp21 = (Value.alloc(ExpressTypes.LOGICAL_TYPE).value_in(context,(new FWhich_class().run(context,_e_gr_ass.indexing(e_i4,null).getAttribute(CApplied_group_assignment.attributeItems(null),context).indexing(e_i5,null))),(Value.alloc(ExpressTypes.STRING_TYPE).set(context,"moulded form relationship"))));
      _e_violate2.set(context,e_tmp21);
      // An item classed only as "moulded form" gives TRUE OR FALSE, so the violation becomes FALSE
      // and scanning goes on; an item in neither class makes it TRUE and stops the scan.
      Value e_tmp22 = (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT((Value.alloc(ExpressTypes.LOGICAL_TYPE).OR(context,_e_violate1,_e_violate2))));
      _e_violation.set(context,e_tmp22);
    }
  }
  _already_initialized = true;
 }

 /**
  * Every call goes through init, so the first call pays for the full scan; the returned code is
  * NOT of the cached violation.
  */
 public int rWr1(SdaiContext context) throws SdaiException {
  init(context);
  int result;
  result = (Value.alloc(ExpressTypes.LOGICAL_TYPE).set(context,(Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(_e_violation)))).getLogical();
  return result;
 }

 /**
  * Only a code of 1 records "wr1"; the code itself is still returned unchanged.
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
