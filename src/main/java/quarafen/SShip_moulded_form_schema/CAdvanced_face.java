package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.EArray_type;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.AEntity;
import quarafen.lang.ASdaiModel;
import quarafen.lang.CAggregate;
import quarafen.lang.CEntity;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.ExpressTypes;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * Advanced face entity: a face surface whose rules Wr1 to Wr10 each return their result as a
 * logical int, with dim derived through FDimension_of.
 */
public class CAdvanced_face extends CFace_surface implements EAdvanced_face {
    /**
     * Built once when the class loads, from this class and SShip_moulded_form_schema.ss.
     */
    public static final CEntity_definition definition = initEntityDefinition(CAdvanced_face.class, SShip_moulded_form_schema.ss);

    public EEntity_definition getInstanceType() {
        return definition;
    }

    protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
        // Adds nothing to the inherited behavior, which the super call alone supplies.
        super.changeReferences(from, to);
    }

    public static int usedinBounds(EFace type, EFace_bound inst, ASdaiModel model, AEntity inverse) throws SdaiException {
        // type only selects this overload. inst must be a CEntity, or the cast throws
        // ClassCastException.
        return ((CEntity)inst).makeUsedin(definition, a1$, model, inverse);
    }

    public boolean testDim(EGeometric_representation_item dim) throws SdaiException {
        // dim cannot be tested on this entity, so this always throws; read the value through
        // getDim instead.
        throw new SdaiException(500);
    }

    public Value getDim(EGeometric_representation_item dim, SdaiContext Scontext) throws SdaiException {
        FDimension_of Finst = new FDimension_of();
        // dim is not used here. The value is FDimension_of applied to this instance.
        return Finst.run(Scontext, Value.alloc(definition).set(Scontext, this));
    }

    public int getDim(EGeometric_representation_item dim) throws SdaiException {
        // The instance must belong to a model, because the context is reached through its model,
        // repository and session. Passing null for dim is fine, since the two-argument form
        // ignores it.
        SdaiContext Scontext = findEntityInstanceSdaiModel().getRepository().getSession().getSdaiContext();
        return getDim(null, Scontext).getInteger();
    }

    public static EAttribute attributeDim(EGeometric_representation_item type_dummy) throws SdaiException {
        // The parameter only selects the overload; this always returns d0$.
        return d0$;
    }

    public static int usedinFace_geometry(EFace_surface type, ESurface inst, ASdaiModel model, AEntity inverse) throws SdaiException {
        // type only selects this overload. inst must be a CEntity, or the cast throws
        // ClassCastException.
        return ((CEntity)inst).makeUsedin(definition, a2$, model, inverse);
    }
    
    protected void setAll(ComplexEntityValue evList) throws SdaiException {
        // A null value list resets every field. a1 is emptied through unsetAll before its
        // reference is dropped, but only when it is a CAggregate.
        if (evList == null) {
            if (a1 instanceof CAggregate) {
                a1.unsetAll();
            }
            a1 = null;
            a2 = unset_instance(a2);
            a3 = 0;
            a0 = null;
            return;
        }
        // These slot indices must match getAll. a1 comes from entity value 1, a2 and a3 from
        // entity value 2 at positions 0 and 1, and a0 from entity value 4.
        a1 = (AFace_bound)evList.entityValues[1].getInstanceAggregate(0, a1$, this);
        a2 = evList.entityValues[2].getInstance(0, this, a2$);
        a3 = evList.entityValues[2].getBoolean(1);
        a0 = evList.entityValues[4].getString(0);
    }

    protected void getAll(ComplexEntityValue evList) throws SdaiException {
        // Writes the same slots setAll reads. Changing an index in one method but not the other
        // breaks the round trip.
        evList.entityValues[1].setInstanceAggregate(0, a1);
        evList.entityValues[2].setInstance(0, a2);
        evList.entityValues[2].setBoolean(1, a3);
        evList.entityValues[4].setString(0, a0);
    }

    // Edges of edge loop bounds must start and end at vertex points with cartesian point geometry.
    public int rAdvanced_faceWr4(SdaiContext Scontext) throws SdaiException {
        Value V11 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).set(Scontext, get(CFace.attributeBounds(null)));
        Value V7 = Value.alloc(V11).create();
        // Each pass builds a filtered copy of its source aggregate, in the manner of an EXPRESS
        // QUERY. When the source fails the check against 11, the copy is unset instead of being
        // filled.
        if (V11.getActualJavaType() != 11) {
            for (int i8 = 1; i8 <= V11.getMemberCount(); i8++) {
                Value V10 = V11.getByIndex(i8);
                Value V9 = Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.EDGE_LOOP", "SHIP_MOULDED_FORM_SCHEMA"), V10.getAttribute("bound", Scontext).typeOfV(Scontext));
                if (V9.getLogical() == 2) {
                    V7.addMember(Scontext, V10);
                } else if (V11.getDeclaredType() instanceof EArray_type) {
                    V10.unset();
                    V7.addMember(Scontext, V10);
                }
            }
        } else {
            V7.unset();
        }
        // From here V11 holds only the bounds whose loop is an edge loop, so the second pass never
        // sees vertex loops or other bounds.
        V11 = V7;
        Value V8 = Value.alloc(V11).create();
        if (V11.getActualJavaType() != 11) {
            for (int i7 = 1; i7 <= V11.getMemberCount(); i7++) {
                Value V6 = V11.getByIndex(i7);
                // The bound is read through CPath, so edge_list is the loop's list of edges.
                Value V7abc6 = V6.getAttribute("bound", Scontext).groupReference(Scontext, CPath.class).getAttribute("edge_list", Scontext);
                Value V6abc6 = Value.alloc(V7abc6).create();
                if (V7abc6.getActualJavaType() != 11) {
                    for (int i6 = 1; i6 <= V7abc6.getMemberCount(); i6++) {
                        Value V5 = V7abc6.getByIndex(i6);
                        // An edge offends unless all four tests hold: its start is a vertex point
                        // with cartesian point geometry, and its end is a vertex point with
                        // cartesian point geometry.
                        Value V9abc5 = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.VERTEX_POINT", "SHIP_MOULDED_FORM_SCHEMA"), V5.groupReference(Scontext, CEdge.class).getAttribute("edge_start", Scontext).typeOfV(Scontext)), Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.CARTESIAN_POINT", "SHIP_MOULDED_FORM_SCHEMA"), V5.groupReference(Scontext, CEdge.class).getAttribute("edge_start", Scontext).groupReference(Scontext, CVertex_point.class).getAttribute("vertex_geometry", Scontext).typeOfV(Scontext))), Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.VERTEX_POINT", "SHIP_MOULDED_FORM_SCHEMA"), V5.groupReference(Scontext, CEdge.class).getAttribute("edge_end", Scontext).typeOfV(Scontext))), Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.CARTESIAN_POINT", "SHIP_MOULDED_FORM_SCHEMA"), V5.groupReference(Scontext, CEdge.class).getAttribute("edge_end", Scontext).groupReference(Scontext, CVertex_point.class).getAttribute("vertex_geometry", Scontext).typeOfV(Scontext))));
                        if (V9abc5.getLogical() == 2) {
                            V6abc6.addMember(Scontext, V5);
                        } else if (V7abc6.getDeclaredType() instanceof EArray_type) {
                            V5.unset();
                            V6abc6.addMember(Scontext, V5);
                        }
                    }
                } else {
                    V6abc6.unset();
                }
                // A bound is collected when at least one of its edges offends. A bound with an
                // empty edge list is never collected.
                Value V9abc7 = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(V6abc6), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0)));
                if (V9abc7.getLogical() == 2) {
                    V8.addMember(Scontext, V6);
                } else if (V11.getDeclaredType() instanceof EArray_type) {
                    V6.unset();
                    V8.addMember(Scontext, V6);
                }
            }
        } else {
            V8.unset();
        }
        // Holds only when no bound was collected. For example, take two edge loop bounds where one
        // edge of the second ends at a vertex point whose geometry is not a cartesian point. V8
        // then holds 1 bound, 1 is not 0, and the equality fails.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(V8), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0))).getLogical();
    }

    // Each edge curve of edge loop bounds must be exactly one of line, conic, polyline, surface curve or B-spline curve.
    public int rAdvanced_faceWr3(SdaiContext Scontext) throws SdaiException {
        Value V8 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).set(Scontext, get(CFace.attributeBounds(null)));
        Value V7 = Value.alloc(V8).create();
        if (V8.getActualJavaType() != 11) {
            for (int i8 = 1; i8 <= V8.getMemberCount(); i8++) {
                Value V10 = V8.getByIndex(i8);
                Value V9 = Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.EDGE_LOOP", "SHIP_MOULDED_FORM_SCHEMA"), V10.getAttribute("bound", Scontext).typeOfV(Scontext));
                if (V9.getLogical() == 2) {
                    V7.addMember(Scontext, V10);
                } else if (V8.getDeclaredType() instanceof EArray_type) {
                    V10.unset();
                    V7.addMember(Scontext, V10);
                }
            }
        } else {
            V7.unset();
        }
        V8 = V7;
        Value V8abc6 = Value.alloc(V8).create();
        if (V8.getActualJavaType() != 11) {
            for (int i7 = 1; i7 <= V8.getMemberCount(); i7++) {
                Value V7abc5 = V8.getByIndex(i7);
                Value V9abc6 = V7abc5.getAttribute("bound", Scontext).groupReference(Scontext, CPath.class).getAttribute("edge_list", Scontext);
                Value V7abc6 = Value.alloc(V9abc6).create();
                if (V9abc6.getActualJavaType() != 11) {
                    for (int i6 = 1; i6 <= V9abc6.getMemberCount(); i6++) {
                        Value V6 = V9abc6.getByIndex(i6);
                        Value V6abc5 = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
                        V6abc5.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.LINE", "SHIP_MOULDED_FORM_SCHEMA"));
                        V6abc5.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.CONIC", "SHIP_MOULDED_FORM_SCHEMA"));
                        V6abc5.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.POLYLINE", "SHIP_MOULDED_FORM_SCHEMA"));
                        V6abc5.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.SURFACE_CURVE", "SHIP_MOULDED_FORM_SCHEMA"));
                        V6abc5.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.B_SPLINE_CURVE", "SHIP_MOULDED_FORM_SCHEMA"));
                        // The five names are intersected with the type names of the edge geometry,
                        // and the size must be exactly 1. A complex curve that is both a polyline
                        // and a surface curve gives 2 and offends. A curve matching none of the
                        // names gives 0 and offends too.
                        Value V9abc7 = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc().mulOrIntersect(Scontext, V6abc5, V6.getAttribute("edge_element", Scontext).groupReference(Scontext, CEdge_curve.class).getAttribute("edge_geometry", Scontext).typeOfV(Scontext))), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 1)));
                        if (V9abc7.getLogical() == 2) {
                            V7abc6.addMember(Scontext, V6);
                        } else if (V9abc6.getDeclaredType() instanceof EArray_type) {
                            V6.unset();
                            V7abc6.addMember(Scontext, V6);
                        }
                    }
                } else {
                    V7abc6.unset();
                }
                // A bound is collected when any of its edges offends. The rule then holds only if
                // no bound was collected.
                Value V9abc8 = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(V7abc6), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0)));
                if (V9abc8.getLogical() == 2) {
                    V8abc6.addMember(Scontext, V7abc5);
                } else if (V8.getDeclaredType() instanceof EArray_type) {
                    V7abc5.unset();
                    V8abc6.addMember(Scontext, V7abc5);
                }
            }
        } else {
            V8abc6.unset();
        }
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(V8abc6), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0))).getLogical();
    }

    // A swept surface geometry must have a swept curve that is exactly one of line, conic, polyline or B-spline curve.
    public int rAdvanced_faceWr6(SdaiContext Scontext) throws SdaiException {
        Value V10 = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
        V10.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.LINE", "SHIP_MOULDED_FORM_SCHEMA"));
        V10.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.CONIC", "SHIP_MOULDED_FORM_SCHEMA"));
        V10.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.POLYLINE", "SHIP_MOULDED_FORM_SCHEMA"));
        V10.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.B_SPLINE_CURVE", "SHIP_MOULDED_FORM_SCHEMA"));
        // A face geometry that is not a swept surface passes at once through the OR. Only swept
        // surfaces have their swept curve checked against the four names, and the intersection
        // size must be 1.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).OR(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.SWEPT_SURFACE", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(CSurface.definition).set(Scontext, get(CFace_surface.attributeFace_geometry(null))).typeOfV(Scontext))), Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc().mulOrIntersect(Scontext, V10, Value.alloc(CSurface.definition).set(Scontext, get(CFace_surface.attributeFace_geometry(null))).groupReference(Scontext, CSwept_surface.class).getAttribute(CSwept_surface.attributeSwept_curve(null), Scontext).typeOfV(Scontext))), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 1)))).getLogical();
    }

    // The face geometry must be exactly one of elementary surface, B-spline surface or swept surface.
    public int rAdvanced_faceWr1(SdaiContext Scontext) throws SdaiException {
        Value V10 = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
        V10.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.ELEMENTARY_SURFACE", "SHIP_MOULDED_FORM_SCHEMA"));
        V10.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.B_SPLINE_SURFACE", "SHIP_MOULDED_FORM_SCHEMA"));
        V10.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.SWEPT_SURFACE", "SHIP_MOULDED_FORM_SCHEMA"));
        // The intersection with the three names must be exactly 1. A complex surface hitting two
        // of them fails just as surely as one hitting none.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc().mulOrIntersect(Scontext, V10, Value.alloc(CSurface.definition).set(Scontext, get(CFace_surface.attributeFace_geometry(null))).typeOfV(Scontext))), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 1))).getLogical();
    }

    // No edge loop bound may also be an oriented path.
    public int rAdvanced_faceWr5(SdaiContext Scontext) throws SdaiException {
        Value V11 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).set(Scontext, get(CFace.attributeBounds(null)));
        Value V7 = Value.alloc(V11).create();
        if (V11.getActualJavaType() != 11) {
            for (int i8 = 1; i8 <= V11.getMemberCount(); i8++) {
                Value V10 = V11.getByIndex(i8);
                Value V9 = Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.EDGE_LOOP", "SHIP_MOULDED_FORM_SCHEMA"), V10.getAttribute("bound", Scontext).typeOfV(Scontext));
                if (V9.getLogical() == 2) {
                     V7.addMember(Scontext, V10);
                } else if (V11.getDeclaredType() instanceof EArray_type) {
                    V10.unset();
                    V7.addMember(Scontext, V10);
                }
            }
        } else {
            V7.unset();
        }
        V11 = V7;
        Value V8 = Value.alloc(V11).create();
        if (V11.getActualJavaType() != 11) {
            for (int i7 = 1; i7 <= V11.getMemberCount(); i7++) {
                Value V6 = V11.getByIndex(i7);
                // Bounds reaching this pass are already edge loops. Any of them that is also an
                // oriented path is collected, and one such bound makes the rule fail.
                Value V9abc6 = Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.ORIENTED_PATH", "SHIP_MOULDED_FORM_SCHEMA"), V6.getAttribute("bound", Scontext).typeOfV(Scontext));
                if (V9abc6.getLogical() == 2) {
                    V8.addMember(Scontext, V6);
                } else if (V11.getDeclaredType() instanceof EArray_type) {
                    V6.unset();
                    V8.addMember(Scontext, V6);
                }
            }
        } else {
            V8.unset();
        }
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(V8), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0))).getLogical();
    }

    // Polylines used as edge curves or as the swept curve must have at least three points.
    public int rAdvanced_faceWr10(SdaiContext Scontext) throws SdaiException {
        Value V11 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).set(Scontext, get(CFace.attributeBounds(null)));
        Value V6 = Value.alloc(V11).create();
        if (V11.getActualJavaType() != 11) {
            for (int i8 = 1; i8 <= V11.getMemberCount(); i8++) {
                Value V10 = V11.getByIndex(i8);
                Value V9 = Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.EDGE_LOOP", "SHIP_MOULDED_FORM_SCHEMA"), V10.getAttribute("bound", Scontext).typeOfV(Scontext));
                if (V9.getLogical() == 2) {
                    V6.addMember(Scontext, V10);
                } else if (V11.getDeclaredType() instanceof EArray_type) {
                    V10.unset();
                    V6.addMember(Scontext, V10);
                }
            }
        } else {
            V6.unset();
        }
        V11 = V6;
        Value V7 = Value.alloc(V11).create();
        if (V11.getActualJavaType() != 11) {
            for (int i7 = 1; i7 <= V11.getMemberCount(); i7++) {
                Value V5 = V11.getByIndex(i7);
                Value V7abc5 = V5.getAttribute("bound", Scontext).groupReference(Scontext, CPath.class).getAttribute("edge_list", Scontext);
                Value V5abc7 = Value.alloc(V7abc5).create();
                if (V7abc5.getActualJavaType() != 11) {
                    for (int i6 = 1; i6 <= V7abc5.getMemberCount(); i6++) {
                        Value V4 = V7abc5.getByIndex(i6);
                        // An edge offends when its edge geometry is a polyline with fewer than 3
                        // points. For example, 2 points gives 2 >= 3 false, NOT turns that true,
                        // and the edge is kept as an offender.
                        Value V6abc6 = Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.POLYLINE", "SHIP_MOULDED_FORM_SCHEMA"), V4.groupReference(Scontext, COriented_edge.class).getAttribute("edge_element", Scontext).groupReference(Scontext, CEdge_curve.class).getAttribute("edge_geometry", Scontext).typeOfV(Scontext)), Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).gequal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(V4.groupReference(Scontext, COriented_edge.class).getAttribute("edge_element", Scontext).groupReference(Scontext, CEdge_curve.class).getAttribute("edge_geometry", Scontext).groupReference(Scontext, CPolyline.class).getAttribute("points", Scontext)), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 3))));
                        if (V6abc6.getLogical() == 2) {
                            V5abc7.addMember(Scontext, V4);
                        } else if (V7abc5.getDeclaredType() instanceof EArray_type) {
                            V4.unset();
                            V5abc7.addMember(Scontext, V4);
                        }
                    }
                } else {
                    V5abc7.unset();
                }
                Value V9abc8 = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(V5abc7), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0)));
                if (V9abc8.getLogical() == 2) {
                    V7.addMember(Scontext, V5);
                } else if (V11.getDeclaredType() instanceof EArray_type) {
                    V5.unset();
                    V7.addMember(Scontext, V5);
                }
            }
        } else {
            V7.unset();
        }
        // The result ANDs two parts that must both hold. The swept part passes when the geometry
        // is not a swept surface, its swept curve is not a polyline, or that polyline has at least
        // 3 points. The edge part passes when V7 is empty, meaning no edge loop bound has a short
        // polyline edge.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).OR(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).OR(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.SWEPT_SURFACE", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(CSurface.definition).set(Scontext, get(CFace_surface.attributeFace_geometry(null))).typeOfV(Scontext))), Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.POLYLINE", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(CSurface.definition).set(Scontext, get(CFace_surface.attributeFace_geometry(null))).groupReference(Scontext, CSwept_surface.class).getAttribute(CSwept_surface.attributeSwept_curve(null), Scontext).typeOfV(Scontext)))), Value.alloc(ExpressTypes.LOGICAL_TYPE).gequal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc(CSurface.definition).set(Scontext, get(CFace_surface.attributeFace_geometry(null))).groupReference(Scontext, CSwept_surface.class).getAttribute(CSwept_surface.attributeSwept_curve(null), Scontext).groupReference(Scontext, CPolyline.class).getAttribute(CPolyline.attributePoints(null), Scontext)), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 3))), Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(V7), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0)))).getLogical();
    }
    
    // Edge elements of oriented edges in edge loop bounds must be edge curves.
    public int rAdvanced_faceWr2(SdaiContext Scontext) throws SdaiException {
        Value V11 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).set(Scontext, get(CFace.attributeBounds(null)));
        Value V6 = Value.alloc(V11).create();
        if (V11.getActualJavaType() != 11) {
            for (int i8 = 1; i8 <= V11.getMemberCount(); i8++) {
                Value V10 = V11.getByIndex(i8);
                Value V9 = Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.EDGE_LOOP", "SHIP_MOULDED_FORM_SCHEMA"), V10.getAttribute("bound", Scontext).typeOfV(Scontext));
                if (V9.getLogical() == 2) {
                    V6.addMember(Scontext, V10);
                } else if (V11.getDeclaredType() instanceof EArray_type) {
                    V10.unset();
                    V6.addMember(Scontext, V10);
                }
            }
        } else {
            V6.unset();
        }
        V11 = V6;
        Value V7 = Value.alloc(V11).create();
        if (V11.getActualJavaType() != 11) {
            for (int i7 = 1; i7 <= V11.getMemberCount(); i7++) {
                Value V5 = V11.getByIndex(i7);
                Value V7abc7 = V5.getAttribute("bound", Scontext).groupReference(Scontext, CPath.class).getAttribute("edge_list", Scontext);
                Value V5abc7 = Value.alloc(V7abc7).create();
                if (V7abc7.getActualJavaType() != 11) {
                    for (int i6 = 1; i6 <= V7abc7.getMemberCount(); i6++) {
                        Value V4 = V7abc7.getByIndex(i6);
                        // An edge offends when the type names of its edge element lack EDGE_CURVE.
                        Value V6abc5 = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.EDGE_CURVE", "SHIP_MOULDED_FORM_SCHEMA"), V4.groupReference(Scontext, COriented_edge.class).getAttribute("edge_element", Scontext).typeOfV(Scontext)));
                        if (V6abc5.getLogical() == 2) {
                            V5abc7.addMember(Scontext, V4);
                        } else if (V7abc7.getDeclaredType() instanceof EArray_type) {
                            V4.unset();
                            V5abc7.addMember(Scontext, V4);
                        }
                    }
                } else {
                    V5abc7.unset();
                }
                // A bound is collected when at least one of its edges was collected above.
                Value V9abc8 = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(V5abc7), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0)));
                if (V9abc8.getLogical() == 2) {
                    V7.addMember(Scontext, V5);
                } else if (V11.getDeclaredType() instanceof EArray_type) {
                    V5.unset();
                    V7.addMember(Scontext, V5);
                }
            }
        } else {
            V7.unset();
        }
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(V7), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0))).getLogical();
    }

    // Vertex loop bounds must use vertex points with cartesian point geometry.
    public int rAdvanced_faceWr7(SdaiContext Scontext) throws SdaiException {
        Value V8 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).set(Scontext, get(CFace.attributeBounds(null)));
        Value V6 = Value.alloc(V8).create();
        if (V8.getActualJavaType() != 11) {
            for (int i8 = 1; i8 <= V8.getMemberCount(); i8++) {
                Value V10 = V8.getByIndex(i8);
                Value V9 = Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.VERTEX_LOOP", "SHIP_MOULDED_FORM_SCHEMA"), V10.getAttribute("bound", Scontext).typeOfV(Scontext));
                if (V9.getLogical() == 2) {
                    V6.addMember(Scontext, V10);
                } else if (V8.getDeclaredType() instanceof EArray_type) {
                    V10.unset();
                    V6.addMember(Scontext, V10);
                }
            }
        } else {
            V6.unset();
        }
        V8 = V6;
        Value V7 = Value.alloc(V8).create();
        if (V8.getActualJavaType() != 11) {
            for (int i7 = 1; i7 <= V8.getMemberCount(); i7++) {
                Value V5 = V8.getByIndex(i7);
                // The bound is collected unless both tests hold: its loop vertex is a vertex
                // point, and that vertex's geometry is a cartesian point.
                Value V9abc7 = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.VERTEX_POINT", "SHIP_MOULDED_FORM_SCHEMA"), V5.groupReference(Scontext, CFace_bound.class).getAttribute("bound", Scontext).groupReference(Scontext, CVertex_loop.class).getAttribute("loop_vertex", Scontext).typeOfV(Scontext)), Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.CARTESIAN_POINT", "SHIP_MOULDED_FORM_SCHEMA"), V5.groupReference(Scontext, CFace_bound.class).getAttribute("bound", Scontext).groupReference(Scontext, CVertex_loop.class).getAttribute("loop_vertex", Scontext).groupReference(Scontext, CVertex_point.class).getAttribute("vertex_geometry", Scontext).typeOfV(Scontext))));
                if (V9abc7.getLogical() == 2) {
                    V7.addMember(Scontext, V5);
                } else if (V8.getDeclaredType() instanceof EArray_type) {
                    V5.unset();
                    V7.addMember(Scontext, V5);
                }
            }
        } else {
            V7.unset();
        }
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(V7), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0))).getLogical();
    }

    // Each bound must be exactly one of edge loop or vertex loop.
    public int rAdvanced_faceWr8(SdaiContext Scontext) throws SdaiException {
        Value V7 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).set(Scontext, get(CFace.attributeBounds(null)));
        Value V5 = Value.alloc(V7).create();
        if (V7.getActualJavaType() != 11) {
            for (int i7 = 1; i7 <= V7.getMemberCount(); i7++) {
                Value V9 = V7.getByIndex(i7);
                Value V8abc8 = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
                V8abc8.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.EDGE_LOOP", "SHIP_MOULDED_FORM_SCHEMA"));
                V8abc8.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.VERTEX_LOOP", "SHIP_MOULDED_FORM_SCHEMA"));
                // The intersection of EDGE_LOOP and VERTEX_LOOP with the bound's type names must
                // have size 1. A bound that is neither, or a complex instance that is both, is
                // collected.
                Value V10abc7 = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc().mulOrIntersect(Scontext, V8abc8, V9.getAttribute("bound", Scontext).typeOfV(Scontext))), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 1)));
                if (V10abc7.getLogical() == 2) {
                    V5.addMember(Scontext, V9);
                } else if (V7.getDeclaredType() instanceof EArray_type) {
                    V9.unset();
                    V5.addMember(Scontext, V9);
                }
            }
        } else {
            V5.unset();
        }
        // Holds only when no bound was collected. Bounds given as an empty set therefore pass.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(V5), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0))).getLogical();
    }

    // Surface curves used as edge curves may only have pcurves as associated geometry.
    public int rAdvanced_faceWr9(SdaiContext Scontext) throws SdaiException {
        Value V11 = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).set(Scontext, get(CFace.attributeBounds(null)));
        Value V6 = Value.alloc(V11).create();
        if (V11.getActualJavaType() != 11) {
            for (int i8 = 1; i8 <= V11.getMemberCount(); i8++) {
                Value V10 = V11.getByIndex(i8);
                Value V9 = Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.EDGE_LOOP", "SHIP_MOULDED_FORM_SCHEMA"), V10.getAttribute("bound", Scontext).typeOfV(Scontext));
                if (V9.getLogical() == 2) {
                    V6.addMember(Scontext, V10);
                } else if (V11.getDeclaredType() instanceof EArray_type) {
                    V10.unset();
                    V6.addMember(Scontext, V10);
                }
            }
        } else {
            V6.unset();
        }
        V11 = V6;
        Value V7 = Value.alloc(V11).create();
        if (V11.getActualJavaType() != 11) {
            for (int i7 = 1; i7 <= V11.getMemberCount(); i7++) {
                Value V5 = V11.getByIndex(i7);
                Value V7abc6 = V5.getAttribute("bound", Scontext).groupReference(Scontext, CPath.class).getAttribute("edge_list", Scontext);
                Value V5abc7 = Value.alloc(V7abc6).create();
                if (V7abc6.getActualJavaType() != 11) {
                    for (int i6 = 1; i6 <= V7abc6.getMemberCount(); i6++) {
                        Value V4 = V7abc6.getByIndex(i6);
                        // The associated geometry is reached through edge element, edge curve and
                        // surface curve for every edge. This happens before the edge is known to
                        // have a surface curve as its geometry.
                        Value V8abc4 = V4.getAttribute("edge_element", Scontext).groupReference(Scontext, CEdge_curve.class).getAttribute("edge_geometry", Scontext).groupReference(Scontext, CSurface_curve.class).getAttribute("associated_geometry", Scontext);
                        Value V6abc4 = Value.alloc(V8abc4).create();
                        if (V8abc4.getActualJavaType() != 11) {
                            for (int i5 = 1; i5 <= V8abc4.getMemberCount(); i5++) {
                                Value V3 = V8abc4.getByIndex(i5);
                                // Only associated items whose type names lack PCURVE are kept.
                                Value V9abc4 = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.PCURVE", "SHIP_MOULDED_FORM_SCHEMA"), V3.typeOfV(Scontext)));
                                if (V9abc4.getLogical() == 2) {
                                    V6abc4.addMember(Scontext, V3);
                                } else if (V8abc4.getDeclaredType() instanceof EArray_type) {
                                    V3.unset();
                                    V6abc4.addMember(Scontext, V3);
                                }
                            }
                        } else {
                            V6abc4.unset();
                        }
                        // An edge offends only when its edge geometry is a surface curve and at
                        // least one non-pcurve item was found. For any other edge geometry the
                        // collected items do not affect the result.
                        Value V6abc6 = Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.SURFACE_CURVE", "SHIP_MOULDED_FORM_SCHEMA"), V4.groupReference(Scontext, COriented_edge.class).getAttribute("edge_element", Scontext).groupReference(Scontext, CEdge_curve.class).getAttribute("edge_geometry", Scontext).typeOfV(Scontext)), Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(V6abc4), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0))));
                        if (V6abc6.getLogical() == 2) {
                            V5abc7.addMember(Scontext, V4);
                        } else if (V7abc6.getDeclaredType() instanceof EArray_type) {
                            V4.unset();
                            V5abc7.addMember(Scontext, V4);
                        }
                    }
                } else {
                    V5abc7.unset();
                }
                Value V9abc8 = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(V5abc7), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0)));
                if (V9abc8.getLogical() == 2) {
                    V7.addMember(Scontext, V5);
                } else if (V11.getDeclaredType() instanceof EArray_type) {
                    V5.unset();
                    V7.addMember(Scontext, V5);
                }
            }
        } else {
            V7.unset();
        }
        // Holds only when no edge loop bound has an offending edge.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(V7), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0))).getLogical();
    }
}
