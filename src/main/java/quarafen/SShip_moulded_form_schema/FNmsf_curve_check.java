/*
 * Checks whether a curve has a geometric form this schema accepts, returning an EXPRESS BOOLEAN
 * Value. run tests TYPEOF(curve) against a fixed sequence of cases. Carrying more than one of five
 * listed curve types fails. A B-spline whose self_intersect is FALSE, or any curve whose
 * b_spline_curve self_intersect reads as UNKNOWN, passes, and so does a single conic-or-line
 * match. Replicas and qualifying 3D offset curves recurse into their parent or basis curve.
 * Pcurves and surface curves combine this check with FNmsf_surface_check, and a polyline passes
 * with at least three points; anything else falls through to FALSE.
 */
package quarafen.SShip_moulded_form_schema;

import static quarafen.lang.ExpressTypes.*;

import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * Each recursive step builds a new instance, so the caller's curve field is not overwritten while
 * a nested check runs.
 */
public class FNmsf_curve_check {
	/**
	 * Holds the argument for the current call only; it is assigned at the start of run.
	 */
	Value curve;
	
	// logical values: 1 = FALSE, 2 = TRUE, 3 = UNKNOWN
	public Value run(SdaiContext context, Value atp) throws SdaiException {
		// The argument is typed as a representation item, and each branch below reaches subtype
		// attributes through groupReference on the matching entity class.
		curve = Value.alloc(CRepresentation_item.definition).set(atp);
		
		// Built fresh on every call; its intersection with TYPEOF(curve) counts how many of these
		// five type names the curve carries.
		Value cur_types = Value.alloc(AGGREGATE_GENERIC_TYPE).create();
		
		// Insertion order does not matter, since only the size of the intersection is used.
		cur_types.addMember(context, Value.alloc(STRING_TYPE).set(context,"*.BOUNDED_CURVE", "SHIP_MOULDED_FORM_SCHEMA"));
		cur_types.addMember(context, Value.alloc(STRING_TYPE).set(context, "*.CONIC", "SHIP_MOULDED_FORM_SCHEMA"));
		cur_types.addMember(context, Value.alloc(STRING_TYPE).set(context, "*.CURVE_REPLICA", "SHIP_MOULDED_FORM_SCHEMA"));
		cur_types.addMember(context, Value.alloc(STRING_TYPE).set(context, "*.LINE", "SHIP_MOULDED_FORM_SCHEMA"));
		cur_types.addMember(context, Value.alloc(STRING_TYPE).set(context, "*.OFFSET_CURVE_3D", "SHIP_MOULDED_FORM_SCHEMA"));
// LOCAL
//  cur_types	: SET OF STRING := ['*.BOUNDED_CURVE','*.CONIC','*.CURVE_REPLICA', '*.LINE', '*.OFFSET_CURVE_3D'];
// END_LOCAL;
		
		if (Value.alloc(LOGICAL_TYPE).greater(context,Value.alloc(INTEGER_TYPE).sizeOf(Value.alloc().mulOrIntersect(context, cur_types, curve.typeOfV(context))),Value.alloc(INTEGER_TYPE).set(context, 1)).getLogical() == 2) {// SIZEOF(cur_types * TYPEOF(curve)) > 1 THEN
			// Reached when two or more of the five names match. For example, a curve whose TYPEOF
			// holds both '*.BOUNDED_CURVE' and '*.CURVE_REPLICA' gives an intersection of size 2
			// and fails. A size of 0 or 1 goes on to the B-spline test below. That test compares
			// self_intersect with BOOLEAN FALSE inside the AND with the type test, and separately
			// with LOGICAL UNKNOWN as the second OR operand. The UNKNOWN half is therefore not
			// gated on the '*.B_SPLINE_CURVE' type test.
			return Value.alloc(BOOLEAN_TYPE).set(context, Value.alloc(BOOLEAN_TYPE).setLB(context, 1)).check(context, BOOLEAN_TYPE);// RETURN(FALSE);
		} else {
			
// IF (('*.B_SPLINE_CURVE' IN TYPEOF(curve)) AND
//      (curve\b_spline_curve.self_intersect = FALSE)) OR
//     (curve\b_spline_curve.self_intersect = UNKNOWN) THEN
			if (Value.alloc(LOGICAL_TYPE).OR(
					context,
					Value.alloc(LOGICAL_TYPE).AND(
							context,
							Value.alloc(LOGICAL_TYPE).IN(
									context,
									Value.alloc(STRING_TYPE).set(
											context,
											"*.B_SPLINE_CURVE",
											"SHIP_MOULDED_FORM_SCHEMA"),
									curve.typeOfV(context)),
							Value.alloc(LOGICAL_TYPE).equal(
									context,
									curve.groupReference(context,CB_spline_curve.class).getAttribute(CB_spline_curve.attributeSelf_intersect(null),context),
									Value.alloc(BOOLEAN_TYPE).setLB(context, 1))),
					Value.alloc(LOGICAL_TYPE).equal(
							context,
							curve.groupReference(
									context,
									CB_spline_curve.class)
									.getAttribute(
											CB_spline_curve.attributeSelf_intersect(null),
											context),
							Value.alloc(LOGICAL_TYPE).setLB(context,
									3))).getLogical() == 2) {
// RETURN(TRUE);
				return Value.alloc(BOOLEAN_TYPE).set(
							context,
							Value.alloc(BOOLEAN_TYPE).setLB(context, 2))
							.check(context, BOOLEAN_TYPE);
			} else {
	
				// Only reached when the B-spline test is not TRUE; from here each later case is
				// tried in turn, and the first matching type decides the result.
				Value li_types = Value.alloc(AGGREGATE_GENERIC_TYPE).create();
				
				// With only these two names, an intersection of exactly one returns TRUE at once,
				// for example TYPEOF holding '*.LINE' but not '*.CONIC'. The replica and offset
				// branches that follow call run on a fresh instance and pass its result through
				// check as a BOOLEAN. The pcurve branch ANDs the curve check of items[1] of
				// reference_to_curve with the surface check of basis_surface.
				li_types.addMember(context, Value.alloc(STRING_TYPE).set(context, "*.CONIC", "SHIP_MOULDED_FORM_SCHEMA"));
				li_types.addMember(context, Value.alloc(STRING_TYPE).set(context, "*.LINE", "SHIP_MOULDED_FORM_SCHEMA"));

// 		  LOCAL
// 		    li_types : SET OF STRING := ['*.CONIC', '*.LINE'];
// 		  END_LOCAL ;

// IF SIZEOF(li_types * TYPEOF(curve)) = 1 THEN
				if (Value.alloc(LOGICAL_TYPE).equal(context,Value.alloc(INTEGER_TYPE).sizeOf(Value.alloc().mulOrIntersect(context, li_types, curve.typeOfV(context))),Value.alloc(INTEGER_TYPE).set(context, 1)).getLogical() == 2) {
// RETURN(TRUE);
					return Value.alloc(BOOLEAN_TYPE).set(context, Value.alloc(BOOLEAN_TYPE).setLB(context, 2)).check(context, BOOLEAN_TYPE);
							
				} else {	

// ELSE IF ('*.CURVE_REPLICA' IN TYPEOF(curve)) THEN
					if (Value.alloc(LOGICAL_TYPE).IN(context, Value.alloc(STRING_TYPE).set(context,"*.CURVE_REPLICA", "SHIP_MOULDED_FORM_SCHEMA"), curve.typeOfV(context)).getLogical() == 2) {
// RETURN(nmsf_curve_check(curve\curve_replica.parent_curve));
						return Value.alloc(BOOLEAN_TYPE).set(context,new FNmsf_curve_check().run(context,curve.groupReference(context, CCurve_replica.class).getAttribute(CCurve_replica.attributeParent_curve(null), context))).check(context, BOOLEAN_TYPE);
					} else {

// ELSE IF (('*.OFFSET_CURVE_3D' IN TYPEOF(curve)) AND
//     ((curve\offset_curve_3d.self_intersect = FALSE) OR
//      (curve\offset_curve_3d.self_intersect = UNKNOWN))) AND
//    NOT('*.POLYLINE' IN
//         TYPEOF(curve\offset_curve_3d.basis_curve)) THEN
						if (Value.alloc(LOGICAL_TYPE).AND(
									context,
									Value.alloc(LOGICAL_TYPE).AND(
											context,
											Value.alloc(LOGICAL_TYPE).IN(context, Value.alloc(STRING_TYPE).set(context, "*.OFFSET_CURVE_3D", "SHIP_MOULDED_FORM_SCHEMA"), curve.typeOfV(context)),
											Value.alloc(LOGICAL_TYPE).OR(
													context,
													Value.alloc(LOGICAL_TYPE).equal(context,curve.groupReference(context, COffset_curve_3d.class).getAttribute(COffset_curve_3d.attributeSelf_intersect(null),context),Value.alloc(BOOLEAN_TYPE).setLB(context, 1)),
													Value.alloc(LOGICAL_TYPE).equal(context,curve.groupReference(
																				context,
																				COffset_curve_3d.class)
																				.getAttribute(
																						COffset_curve_3d.attributeSelf_intersect(null),
																						context),
															Value.alloc(LOGICAL_TYPE).setLB(context,
																			3)))),
									Value.alloc(LOGICAL_TYPE).NOT(
											Value.alloc(
													LOGICAL_TYPE).IN(
															context,
															Value.alloc(
																	STRING_TYPE)
																	.set(
																			context,
																			"*.POLYLINE",
																			"SHIP_MOULDED_FORM_SCHEMA"),
															curve.groupReference(
																			context,
																			COffset_curve_3d.class)
																	.getAttribute(
																			COffset_curve_3d.attributeBasis_curve(null),
																			context)
																	.typeOfV(
																			context)))).getLogical() == 2) {
// RETURN(nmsf_curve_check(curve\offset_curve_3d.basis_curve));
						 	return Value.alloc(BOOLEAN_TYPE)
									.set(
											context,
											new FNmsf_curve_check()
													.run(
															context,
															curve
																	.groupReference(
																			context,
																			COffset_curve_3d.class)
																	.getAttribute(
																			COffset_curve_3d.attributeBasis_curve(null),
																			context)))
									.check(context, BOOLEAN_TYPE);
								
						} else {
// ELSE IF ('*.PCURVE' IN TYPEOF(curve)) THEN
							if (Value.alloc(LOGICAL_TYPE).IN(context,Value.alloc(STRING_TYPE).set(context,"*.PCURVE", "SHIP_MOULDED_FORM_SCHEMA"),curve.typeOfV(context)).getLogical() == 2) {
// RETURN((nmsf_curve_check(curve\pcurve.reference_to_curve\representation.items[1])) AND
//      nmsf_surface_check(curve\pcurve.basis_surface));
								return Value.alloc(BOOLEAN_TYPE).set(context,Value.alloc(LOGICAL_TYPE).AND(context,
										new FNmsf_curve_check().run(context,curve.groupReference(
																				context,
																				CPcurve.class)
																				.getAttribute(
																						CPcurve.attributeReference_to_curve(null),
																						context)
																				.groupReference(
																						context,
																						CRepresentation.class)
																				.getAttribute(
																						CRepresentation.attributeItems(null),
																						context)
																				.indexing(
																						Value.alloc(INTEGER_TYPE).set(context, 1),
																						null)), 
										new FNmsf_surface_check().run(context,curve.groupReference(
																				context,
																				CPcurve.class)
																				.getAttribute(
																						CPcurve.attributeBasis_surface(null),
																						context)))).check(context, BOOLEAN_TYPE);
							} else {
// ELSE IF ('*.SURFACE_CURVE' IN TYPEOF(curve)) THEN
								if (Value.alloc(LOGICAL_TYPE).IN(context,Value.alloc(STRING_TYPE).set(context,"*.SURFACE_CURVE","SHIP_MOULDED_FORM_SCHEMA"),curve.typeOfV(context)).getLogical() == 2) {
// IF nmsf_curve_check(curve\surface_curve.curve_3d) THEN
									if (new FNmsf_curve_check().run(context,curve.groupReference(
																					context,
																					CSurface_curve.class)
																			.getAttribute(
																					CSurface_curve.attributeCurve_3d(null),
																					context)).getLogical()== 2) {
//     REPEAT i := 1 TO SIZEOF(curve\surface_curve.
// 			    associated_geometry) ;
										Value idx2, lim2;
										// The surface-curve branch runs the loop only after
										// curve_3d passes this curve check. If curve_3d does not
										// pass, control skips both the loop and the polyline test
										// and ends at the final FALSE. Indices run from 1 to
										// SIZEOF(associated_geometry).
										idx2 = Value.alloc(INTEGER_TYPE).set(context,1);
										// The bound is computed once before the loop. An empty
										// associated_geometry gives 0, so the body is skipped and
										// TRUE is returned.
										lim2 = Value.alloc(NUMBER_TYPE).set(Value.alloc(INTEGER_TYPE).sizeOf(curve.groupReference(context,CSurface_curve.class).getAttribute(CSurface_curve.attributeAssociated_geometry(null), context)));
										Value stp2 = Value.alloc(NUMBER_TYPE).set(Value.alloc(INTEGER_TYPE).set(context, 1));
            
										// Each entry is classified by TYPEOF: a surface must pass
										// FNmsf_surface_check, a pcurve must pass this curve
										// check, and an entry that is neither is skipped. Each NOT
										// test is TRUE only when the nested result is definitely
										// FALSE, so only then does the loop return FALSE. For two
										// entries, a passing surface followed by a failing pcurve,
										// the loop returns FALSE at i = 2.
										while (Value.alloc(LOGICAL_TYPE).lequal(context,idx2, lim2).getLogical() == 2) {
//     IF '*.SURFACE' IN
// 	    TYPEOF(curve\surface_curve.associated_geometry[i]) THEN
											if (Value.alloc(LOGICAL_TYPE).IN(
													context,
													Value.alloc(STRING_TYPE).set(context,	"*.SURFACE",
															"SHIP_MOULDED_FORM_SCHEMA"),
													curve.groupReference(context,CSurface_curve.class).getAttribute(CSurface_curve.attributeAssociated_geometry(null),context)
													.indexing(idx2,null).typeOfV(context)).getLogical() == 2) {
// 	   IF NOT nmsf_surface_check(
// 		 	 curve\surface_curve.associated_geometry[i]) THEN
												if (Value.alloc(LOGICAL_TYPE).NOT(new FNmsf_surface_check().run(
																						context,
																						curve.groupReference(context,
																											 CSurface_curve.class)
																							.getAttribute(
																										CSurface_curve.attributeAssociated_geometry(null),
																										context)
																							.indexing(idx2,null))).getLogical() == 2) {
// 	   RETURN(FALSE);
													return Value.alloc(BOOLEAN_TYPE).set(context, Value.alloc(BOOLEAN_TYPE).setLB(context, 1)).check(context, BOOLEAN_TYPE);
												}
											} else {

//	 ELSE IF '*.PCURVE' IN 
// 	     TYPEOF(curve\surface_curve.associated_geometry[i]) THEN
												if (Value.alloc(LOGICAL_TYPE).IN(
															  context,
															  Value.alloc(STRING_TYPE).set(
																	  context,
																	  "*.PCURVE",
																	  "SHIP_MOULDED_FORM_SCHEMA"),
															  curve.groupReference(
																	  context,
																	  CSurface_curve.class)
															  .getAttribute(
																	  CSurface_curve.attributeAssociated_geometry(null),
																	  context)
															  .indexing(idx2, null)
															  .typeOfV(context)).getLogical() == 2) {
// 	    IF NOT nmsf_curve_check(curve\surface_curve.associated_geometry[i]) THEN
													if (Value.alloc(LOGICAL_TYPE).NOT(
															 new FNmsf_curve_check()
															 	 .run(
															 			 context,
															 			 curve.groupReference(
																		 context,
																		 CSurface_curve.class)
															 			.getAttribute(
															 					CSurface_curve.attributeAssociated_geometry(null),
															 					context)
															 			.indexing(
															 					idx2,
															 					null))).getLogical() == 2) {

//       			RETURN(FALSE);
														return Value.alloc(BOOLEAN_TYPE).set(context,Value.alloc(BOOLEAN_TYPE).setLB(context,	1)).check(context, BOOLEAN_TYPE);
													} // END_IF;
												} // END_IF;
											} // END_IF;
											// The step is 1, so every entry is visited once, and
											// finishing without a failure gives TRUE. Outside this
											// branch, a polyline with at least three points
											// returns TRUE. A polyline with fewer points falls to
											// the final FALSE, as does any curve that matches none
											// of the cases.
											idx2.inc(stp2);
										}

// END_REPEAT;
// RETURN(TRUE);
										return Value.alloc(BOOLEAN_TYPE).set(context,Value.alloc(BOOLEAN_TYPE).setLB(context,	2)).check(context, BOOLEAN_TYPE);
									}
// END_IF;
								} else {
// ELSE IF ('*.POLYLINE' IN TYPEOF(curve)) THEN							
									if (Value.alloc(LOGICAL_TYPE).IN(context,Value.alloc(STRING_TYPE).set(context,"*.POLYLINE", "SHIP_MOULDED_FORM_SCHEMA"),curve.typeOfV(context)).getLogical() == 2) {
//       	IF SIZEOF(curve\polyline.points) >= 3 THEN
										if (Value.alloc(LOGICAL_TYPE).gequal(context, Value.alloc(INTEGER_TYPE).sizeOf(curve.groupReference(context,	CPolyline.class).getAttribute(CPolyline.attributePoints(null),	context)),Value.alloc(INTEGER_TYPE).set(context, 3)).getLogical() == 2) {
//RETURN(TRUE);
											return Value.alloc(BOOLEAN_TYPE).set(context,Value.alloc(BOOLEAN_TYPE).setLB(context,2)).check(context, BOOLEAN_TYPE);

										}
// END_IF;
									}
// END_IF;
								}
							}
						}// else Offset_3d
					}// else Curve_replica
				} // else Conic Line
			}// else Bspline	
		}
//  RETURN(FALSE);
//  END_FUNCTION;

		return Value.alloc(BOOLEAN_TYPE).set(context, Value.alloc(BOOLEAN_TYPE).setLB(context, 1)).check(context, BOOLEAN_TYPE);
	}
}
