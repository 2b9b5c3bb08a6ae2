/*
 * Represents an advanced face on top of the face surface class and checks its where rules. setAll
 * and getAll move the a1, a2, a3 and a0 fields to and from a complex entity value, using the same
 * slots in both directions. Each rAdvanced_face method reads the bounds or the face geometry
 * through get and builds intermediate aggregates of Value objects by filtering. Most rules first
 * keep only edge loop or vertex loop bounds, then collect offending edges or bounds, and return
 * the logical code of a final test that usually asks whether the collected aggregate has size 0.
 */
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

public class CAdvanced_face extends CFace_surface implements EAdvanced_face {
    /**
     * Shared by every instance. getInstanceType returns it, both usedin methods pass it to
     * makeUsedin, and getDim wraps this instance in a Value allocated from it.
     */
    public static final CEntity_definition definition = initEntityDefinition(CAdvanced_face.class, SShip_moulded_form_schema.ss);

    /**
     * Returns the static definition, the same object for every instance.
     */
    public EEntity_definition getInstanceType() {
        return definition;
    }

    /**
     * Only forwards to the parent class; nothing is redirected at this level.
     */
    protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
        super.changeReferences(from, to);
    }

    /**
     * The type argument is never read; it only picks this overload among the usedin methods. The
     * work is done by makeUsedin on the face bound, given this definition and the a1$ attribute,
     * and its int result is returned as is.
     */
    public static int usedinBounds(EFace type, EFace_bound inst, ASdaiModel model, AEntity inverse) throws SdaiException {
        return ((CEntity)inst).makeUsedin(definition, a1$, model, inverse);
    }

    /**
     * Always throws with the FN_NAVL code, whatever dim is, so a test call can never report
     * whether the derived value is present.
     */
    public boolean testDim(EGeometric_representation_item dim) throws SdaiException {
        throw new SdaiException(SdaiException.FN_NAVL);
    }

    /**
     * Computes the derived value on each call instead of reading a field: this instance is wrapped
     * in a Value of this entity definition and handed to FDimension_of. The dim argument is not
     * read.
     */
    public Value getDim(EGeometric_representation_item dim, SdaiContext Scontext) throws SdaiException {
        return new FDimension_of().run(Scontext, Value.alloc(definition).set(Scontext, this));
    }

    /**
     * Form for callers without a context. It fetches one through the owning model, repository and
     * session, calls the two-argument form with null, and unwraps the resulting Value as an int.
     */
    public int getDim(EGeometric_representation_item dim) throws SdaiException {
        // Needs the instance to belong to a model, since the chain of calls starts from
        // findEntityInstanceSdaiModel.
        SdaiContext Scontext = findEntityInstanceSdaiModel().getRepository().getSession().getSdaiContext();
        return getDim(null, Scontext).getInteger();
    }

    /**
     * Returns d0$ on every call; the argument is not read and only selects the overload.
     */
    public static EAttribute attributeDim(EGeometric_representation_item type_dummy) throws SdaiException {
        return d0$;
    }

    /**
     * As with usedinBounds, the type argument is not read. makeUsedin runs on the surface with
     * this definition and the a2$ attribute, and its int result is passed straight back.
     */
    public static int usedinFace_geometry(EFace_surface type, ESurface inst, ASdaiModel model, AEntity inverse) throws SdaiException {
        return ((CEntity)inst).makeUsedin(definition, a2$, model, inverse);
    }
    
    /**
     * Loads the fields from a complex entity value, or clears them when given null. The slots read
     * here (1, 2 and 4, with two positions in slot 2) must match the ones getAll writes, or a
     * round trip would shift values into the wrong fields.
     */
    protected void setAll(ComplexEntityValue evList) throws SdaiException {
        // The null branch resets every field that the non-null branch loads, so no earlier value
        // survives a clear.
        if (evList == null) {
            // An aggregate held in a1 is emptied through unsetAll before the reference is dropped,
            // so its members are unset as well as the field.
            if (a1 instanceof CAggregate) {
                a1.unsetAll();
            }
            a1 = null;
            // a2 takes the result of unset_instance instead of being set to null directly, as a1
            // and a0 are.
            a2 = unset_instance(a2);
            a3 = 0;
            a0 = null;
            return;
        }
        // Slot 1, position 0 supplies the bound aggregate, built for this owner and the a1$
        // attribute.
        a1 = (AFace_bound)evList.entityValues[1].getInstanceAggregate(0, a1$, this);
        // Slot 2 carries two values: position 0 is read here as an instance reference for this
        // owner and a2$.
        a2 = evList.entityValues[2].getInstance(0, this, a2$);
        // Position 1 of the same slot 2 gives the boolean stored in a3.
        a3 = evList.entityValues[2].getBoolean(1);
        // Slot 4 supplies a0 as a string; slot 3 is not read by this method.
        a0 = evList.entityValues[4].getString(0);
    }

    /**
     * Mirrors setAll slot for slot and position for position, so the two methods must be changed
     * together.
     */
    protected void getAll(ComplexEntityValue evList) throws SdaiException {
        evList.entityValues[1].setInstanceAggregate(0, a1);
        evList.entityValues[2].setInstance(0, a2);
        evList.entityValues[2].setBoolean(1, a3);
        evList.entityValues[4].setString(0, a0);
    }

    // Edges of edge loop bounds must start and end at vertex points with cartesian point geometry.
    public int rAdvanced_faceWr4(SdaiContext Scontext) throws SdaiException {
        // Wraps the bounds attribute as a generic set, so the loops below can walk it by index
        // from 1 up to getMemberCount.
        Value bounds = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).set(Scontext, get(CFace.attributeBounds(null)));
        // Starts as an empty aggregate of the same kind as bounds and gathers the bounds that pass
        // the edge loop test.
        Value edgeLoopBounds = Value.alloc(bounds).create();
        // When bounds is unset, the loop is skipped and the result is left unset rather than
        // empty.
        if (bounds.getActualJavaType() != Value.UNSET) {
            for (int i8 = 1; i8 <= bounds.getMemberCount(); i8++) {
                Value bound = bounds.getByIndex(i8);
                // A bound passes when the type names of its loop, taken from typeOfV, include the
                // schema-qualified EDGE_LOOP name, so a vertex loop bound stays out.
                Value isEdgeLoop = Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.EDGE_LOOP", "SHIP_MOULDED_FORM_SCHEMA"), bound.getAttribute("bound", Scontext).typeOfV(Scontext));
                if (isEdgeLoop.getLogical() == 2) {
                    // Only a test whose logical code equals 2 adds the bound; any other code drops
                    // it.
                    edgeLoopBounds.addMember(Scontext, bound);
                } else if (bounds.getDeclaredType() instanceof EArray_type) {
                    // For an array source, a failing member is unset but still added, so the
                    // result keeps one slot for each source member.
                    bound.unset();
                    edgeLoopBounds.addMember(Scontext, bound);
                }
            }
        } else {
            edgeLoopBounds.unset();
        }
        // From here bounds holds only the bounds whose loop is an edge loop, so the second pass
        // never sees vertex loops or other bounds.
        bounds = edgeLoopBounds;
        // Second collector: the edge loop bounds that hold at least one offending edge.
        Value offendingBounds = Value.alloc(bounds).create();
        if (bounds.getActualJavaType() != Value.UNSET) {
            for (int i7 = 1; i7 <= bounds.getMemberCount(); i7++) {
                Value bound = bounds.getByIndex(i7);
                // Reads the edge_list of the bound's loop, seen as a path.
                Value edges = bound.getAttribute("bound", Scontext).groupReference(Scontext, CPath.class).getAttribute("edge_list", Scontext);
                // Collector for the edges that break the rule; it starts empty again for every
                // bound.
                Value offendingEdges = Value.alloc(edges).create();
                if (edges.getActualJavaType() != Value.UNSET) {
                    for (int i6 = 1; i6 <= edges.getMemberCount(); i6++) {
                        Value edge = edges.getByIndex(i6);
                        // An edge offends unless all four tests hold: edge_start is a vertex
                        // point, its vertex_geometry is a cartesian point, and the same two for
                        // edge_end. The three ANDs join the tests, and NOT turns a full pass into
                        // no offence.
                        Value offends = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.VERTEX_POINT", "SHIP_MOULDED_FORM_SCHEMA"), edge.groupReference(Scontext, CEdge.class).getAttribute("edge_start", Scontext).typeOfV(Scontext)), Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.CARTESIAN_POINT", "SHIP_MOULDED_FORM_SCHEMA"), edge.groupReference(Scontext, CEdge.class).getAttribute("edge_start", Scontext).groupReference(Scontext, CVertex_point.class).getAttribute("vertex_geometry", Scontext).typeOfV(Scontext))), Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.VERTEX_POINT", "SHIP_MOULDED_FORM_SCHEMA"), edge.groupReference(Scontext, CEdge.class).getAttribute("edge_end", Scontext).typeOfV(Scontext))), Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.CARTESIAN_POINT", "SHIP_MOULDED_FORM_SCHEMA"), edge.groupReference(Scontext, CEdge.class).getAttribute("edge_end", Scontext).groupReference(Scontext, CVertex_point.class).getAttribute("vertex_geometry", Scontext).typeOfV(Scontext))));
                        if (offends.getLogical() == 2) {
                            offendingEdges.addMember(Scontext, edge);
                        } else if (edges.getDeclaredType() instanceof EArray_type) {
                            edge.unset();
                            offendingEdges.addMember(Scontext, edge);
                        }
                    }
                } else {
                    // An unset edge list leaves offendingEdges unset rather than empty.
                    offendingEdges.unset();
                }
                // A bound is collected when its count of offending edges differs from 0. For
                // example, 3 edges with 1 offender give size 1, 1 is not 0, and the bound goes
                // into offendingBounds.
                Value hasOffendingEdge = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(offendingEdges), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0)));
                if (hasOffendingEdge.getLogical() == 2) {
                    offendingBounds.addMember(Scontext, bound);
                } else if (bounds.getDeclaredType() instanceof EArray_type) {
                    bound.unset();
                    offendingBounds.addMember(Scontext, bound);
                }
            }
        } else {
            offendingBounds.unset();
        }
        // Holds only when no bound was collected. For example, take two edge loop bounds where one
        // edge of the second ends at a vertex point whose geometry is not a cartesian point.
        // offendingBounds then holds 1 bound, 1 is not 0, and the equality fails.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(offendingBounds), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0))).getLogical();
    }

    // Each edge curve of edge loop bounds must be exactly one of line, conic, polyline, surface curve or B-spline curve.
    public int rAdvanced_faceWr3(SdaiContext Scontext) throws SdaiException {
        // Uses the same edge loop filter as rAdvanced_faceWr4; only the test on each edge differs.
        Value bounds = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).set(Scontext, get(CFace.attributeBounds(null)));
        Value edgeLoopBounds = Value.alloc(bounds).create();
        if (bounds.getActualJavaType() != Value.UNSET) {
            for (int i8 = 1; i8 <= bounds.getMemberCount(); i8++) {
                Value bound = bounds.getByIndex(i8);
                Value isEdgeLoop = Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.EDGE_LOOP", "SHIP_MOULDED_FORM_SCHEMA"), bound.getAttribute("bound", Scontext).typeOfV(Scontext));
                if (isEdgeLoop.getLogical() == 2) {
                    edgeLoopBounds.addMember(Scontext, bound);
                } else if (bounds.getDeclaredType() instanceof EArray_type) {
                    bound.unset();
                    edgeLoopBounds.addMember(Scontext, bound);
                }
            }
        } else {
            edgeLoopBounds.unset();
        }
        bounds = edgeLoopBounds;
        Value offendingBounds = Value.alloc(bounds).create();
        if (bounds.getActualJavaType() != Value.UNSET) {
            for (int i7 = 1; i7 <= bounds.getMemberCount(); i7++) {
                Value bound = bounds.getByIndex(i7);
                // Edges come from the edge_list of each kept bound's loop, seen as a path.
                Value edges = bound.getAttribute("bound", Scontext).groupReference(Scontext, CPath.class).getAttribute("edge_list", Scontext);
                Value offendingEdges = Value.alloc(edges).create();
                if (edges.getActualJavaType() != Value.UNSET) {
                    for (int i6 = 1; i6 <= edges.getMemberCount(); i6++) {
                        Value edge = edges.getByIndex(i6);
                        // Built fresh for every edge. It lists the five curve type names the edge
                        // geometry may match.
                        Value curveTypes = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
                        curveTypes.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.LINE", "SHIP_MOULDED_FORM_SCHEMA"));
                        curveTypes.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.CONIC", "SHIP_MOULDED_FORM_SCHEMA"));
                        curveTypes.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.POLYLINE", "SHIP_MOULDED_FORM_SCHEMA"));
                        curveTypes.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.SURFACE_CURVE", "SHIP_MOULDED_FORM_SCHEMA"));
                        curveTypes.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.B_SPLINE_CURVE", "SHIP_MOULDED_FORM_SCHEMA"));
                        // mulOrIntersect keeps the names in curveTypes that also appear among the
                        // type names of the edge geometry, reached through edge_element seen as an
                        // edge curve. The edge offends unless exactly 1 name is left. A polyline
                        // geometry leaves only POLYLINE, size 1, and passes; a geometry matching
                        // none of the five leaves size 0 and offends.
                        Value offends = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc().mulOrIntersect(Scontext, curveTypes, edge.getAttribute("edge_element", Scontext).groupReference(Scontext, CEdge_curve.class).getAttribute("edge_geometry", Scontext).typeOfV(Scontext))), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 1)));
                        if (offends.getLogical() == 2) {
                            offendingEdges.addMember(Scontext, edge);
                        } else if (edges.getDeclaredType() instanceof EArray_type) {
                            edge.unset();
                            offendingEdges.addMember(Scontext, edge);
                        }
                    }
                } else {
                    offendingEdges.unset();
                }
                // Any single offending edge marks the whole bound.
                Value hasOffendingEdge = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(offendingEdges), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0)));
                if (hasOffendingEdge.getLogical() == 2) {
                    offendingBounds.addMember(Scontext, bound);
                } else if (bounds.getDeclaredType() instanceof EArray_type) {
                    bound.unset();
                    offendingBounds.addMember(Scontext, bound);
                }
            }
        } else {
            offendingBounds.unset();
        }
        // Returns the logical code of sizeOf(offendingBounds) = 0, so one bad edge in any edge
        // loop makes the rule fail.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(offendingBounds), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0))).getLogical();
    }

    // A swept surface geometry must have a swept curve that is exactly one of line, conic, polyline or B-spline curve.
    public int rAdvanced_faceWr6(SdaiContext Scontext) throws SdaiException {
        // Holds the four allowed type names for the swept curve. Unlike the edge curve list in
        // rAdvanced_faceWr3, SURFACE_CURVE is not among them.
        Value curveTypes = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
        curveTypes.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.LINE", "SHIP_MOULDED_FORM_SCHEMA"));
        curveTypes.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.CONIC", "SHIP_MOULDED_FORM_SCHEMA"));
        curveTypes.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.POLYLINE", "SHIP_MOULDED_FORM_SCHEMA"));
        curveTypes.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.B_SPLINE_CURVE", "SHIP_MOULDED_FORM_SCHEMA"));
        // OR of two parts: the face geometry is not a swept surface, or curveTypes shares exactly
        // 1 name with the type names of its swept_curve. Any geometry that is not a swept surface
        // passes whatever its curve is. A swept surface whose curve matches none of the four gives
        // size 0 and fails.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).OR(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.SWEPT_SURFACE", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(CSurface.definition).set(Scontext, get(CFace_surface.attributeFace_geometry(null))).typeOfV(Scontext))), Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc().mulOrIntersect(Scontext, curveTypes, Value.alloc(CSurface.definition).set(Scontext, get(CFace_surface.attributeFace_geometry(null))).groupReference(Scontext, CSwept_surface.class).getAttribute(CSwept_surface.attributeSwept_curve(null), Scontext).typeOfV(Scontext))), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 1)))).getLogical();
    }

    // The face geometry must be exactly one of elementary surface, B-spline surface or swept surface.
    public int rAdvanced_faceWr1(SdaiContext Scontext) throws SdaiException {
        // The three allowed surface type names; the face geometry must match exactly one of them.
        Value surfaceTypes = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
        surfaceTypes.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.ELEMENTARY_SURFACE", "SHIP_MOULDED_FORM_SCHEMA"));
        surfaceTypes.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.B_SPLINE_SURFACE", "SHIP_MOULDED_FORM_SCHEMA"));
        surfaceTypes.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.SWEPT_SURFACE", "SHIP_MOULDED_FORM_SCHEMA"));
        // The face_geometry value is wrapped as a surface Value, and its type names are
        // intersected with surfaceTypes. The rule holds when 1 name is left: a B-spline surface
        // leaves 1 and passes, while a geometry matching none leaves 0 and fails.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc().mulOrIntersect(Scontext, surfaceTypes, Value.alloc(CSurface.definition).set(Scontext, get(CFace_surface.attributeFace_geometry(null))).typeOfV(Scontext))), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 1))).getLogical();
    }

    // No edge loop bound may also be an oriented path.
    public int rAdvanced_faceWr5(SdaiContext Scontext) throws SdaiException {
        // Same edge loop filter as before, followed by a single pass over the kept bounds with no
        // loop over edges.
        Value bounds = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).set(Scontext, get(CFace.attributeBounds(null)));
        Value edgeLoopBounds = Value.alloc(bounds).create();
        if (bounds.getActualJavaType() != Value.UNSET) {
            for (int i8 = 1; i8 <= bounds.getMemberCount(); i8++) {
                Value bound = bounds.getByIndex(i8);
                Value isEdgeLoop = Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.EDGE_LOOP", "SHIP_MOULDED_FORM_SCHEMA"), bound.getAttribute("bound", Scontext).typeOfV(Scontext));
                if (isEdgeLoop.getLogical() == 2) {
                     edgeLoopBounds.addMember(Scontext, bound);
                } else if (bounds.getDeclaredType() instanceof EArray_type) {
                    bound.unset();
                    edgeLoopBounds.addMember(Scontext, bound);
                }
            }
        } else {
            edgeLoopBounds.unset();
        }
        bounds = edgeLoopBounds;
        Value offendingBounds = Value.alloc(bounds).create();
        if (bounds.getActualJavaType() != Value.UNSET) {
            for (int i7 = 1; i7 <= bounds.getMemberCount(); i7++) {
                Value bound = bounds.getByIndex(i7);
                // A kept bound offends when its loop's type names also include ORIENTED_PATH,
                // which catches a loop that is both an edge loop and an oriented path.
                Value isOrientedPath = Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.ORIENTED_PATH", "SHIP_MOULDED_FORM_SCHEMA"), bound.getAttribute("bound", Scontext).typeOfV(Scontext));
                if (isOrientedPath.getLogical() == 2) {
                    offendingBounds.addMember(Scontext, bound);
                } else if (bounds.getDeclaredType() instanceof EArray_type) {
                    bound.unset();
                    offendingBounds.addMember(Scontext, bound);
                }
            }
        } else {
            offendingBounds.unset();
        }
        // Holds when no kept bound was caught. A face with an empty bounds set collects nothing
        // and passes.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(offendingBounds), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0))).getLogical();
    }

    // Polylines used as edge curves or as the swept curve must have at least three points.
    public int rAdvanced_faceWr10(SdaiContext Scontext) throws SdaiException {
        // Same edge loop filter again; the polyline point count is then checked on each edge.
        Value bounds = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).set(Scontext, get(CFace.attributeBounds(null)));
        Value edgeLoopBounds = Value.alloc(bounds).create();
        if (bounds.getActualJavaType() != Value.UNSET) {
            for (int i8 = 1; i8 <= bounds.getMemberCount(); i8++) {
                Value bound = bounds.getByIndex(i8);
                Value isEdgeLoop = Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.EDGE_LOOP", "SHIP_MOULDED_FORM_SCHEMA"), bound.getAttribute("bound", Scontext).typeOfV(Scontext));
                if (isEdgeLoop.getLogical() == 2) {
                    edgeLoopBounds.addMember(Scontext, bound);
                } else if (bounds.getDeclaredType() instanceof EArray_type) {
                    bound.unset();
                    edgeLoopBounds.addMember(Scontext, bound);
                }
            }
        } else {
            edgeLoopBounds.unset();
        }
        bounds = edgeLoopBounds;
        Value offendingBounds = Value.alloc(bounds).create();
        if (bounds.getActualJavaType() != Value.UNSET) {
            for (int i7 = 1; i7 <= bounds.getMemberCount(); i7++) {
                Value bound = bounds.getByIndex(i7);
                Value edges = bound.getAttribute("bound", Scontext).groupReference(Scontext, CPath.class).getAttribute("edge_list", Scontext);
                Value offendingEdges = Value.alloc(edges).create();
                if (edges.getActualJavaType() != Value.UNSET) {
                    for (int i6 = 1; i6 <= edges.getMemberCount(); i6++) {
                        Value edge = edges.getByIndex(i6);
                        // An edge offends when both parts hold: its edge curve's edge_geometry has
                        // the POLYLINE type name, and that polyline's points count is not at least
                        // 3. A polyline of 2 points gives 2 >= 3 false, NOT makes the second part
                        // true, and the edge is collected; 3 points pass.
                        Value offends = Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.POLYLINE", "SHIP_MOULDED_FORM_SCHEMA"), edge.groupReference(Scontext, COriented_edge.class).getAttribute("edge_element", Scontext).groupReference(Scontext, CEdge_curve.class).getAttribute("edge_geometry", Scontext).typeOfV(Scontext)), Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).gequal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(edge.groupReference(Scontext, COriented_edge.class).getAttribute("edge_element", Scontext).groupReference(Scontext, CEdge_curve.class).getAttribute("edge_geometry", Scontext).groupReference(Scontext, CPolyline.class).getAttribute("points", Scontext)), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 3))));
                        if (offends.getLogical() == 2) {
                            offendingEdges.addMember(Scontext, edge);
                        } else if (edges.getDeclaredType() instanceof EArray_type) {
                            edge.unset();
                            offendingEdges.addMember(Scontext, edge);
                        }
                    }
                } else {
                    offendingEdges.unset();
                }
                // One short polyline edge is enough to add its bound.
                Value hasOffendingEdge = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(offendingEdges), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0)));
                if (hasOffendingEdge.getLogical() == 2) {
                    offendingBounds.addMember(Scontext, bound);
                } else if (bounds.getDeclaredType() instanceof EArray_type) {
                    bound.unset();
                    offendingBounds.addMember(Scontext, bound);
                }
            }
        } else {
            offendingBounds.unset();
        }
        // The result ANDs two parts that must both hold. The swept part passes when the geometry
        // is not a swept surface, its swept curve is not a polyline, or that polyline has at least
        // 3 points. The edge part passes when offendingBounds is empty, meaning no edge loop bound
        // has a short polyline edge.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).OR(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).OR(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.SWEPT_SURFACE", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(CSurface.definition).set(Scontext, get(CFace_surface.attributeFace_geometry(null))).typeOfV(Scontext))), Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.POLYLINE", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(CSurface.definition).set(Scontext, get(CFace_surface.attributeFace_geometry(null))).groupReference(Scontext, CSwept_surface.class).getAttribute(CSwept_surface.attributeSwept_curve(null), Scontext).typeOfV(Scontext)))), Value.alloc(ExpressTypes.LOGICAL_TYPE).gequal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc(CSurface.definition).set(Scontext, get(CFace_surface.attributeFace_geometry(null))).groupReference(Scontext, CSwept_surface.class).getAttribute(CSwept_surface.attributeSwept_curve(null), Scontext).groupReference(Scontext, CPolyline.class).getAttribute(CPolyline.attributePoints(null), Scontext)), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 3))), Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(offendingBounds), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0)))).getLogical();
    }
    
    // Edge elements of oriented edges in edge loop bounds must be edge curves.
    public int rAdvanced_faceWr2(SdaiContext Scontext) throws SdaiException {
        // Same edge loop filter; each kept bound's edges are then checked for their edge_element
        // type.
        Value bounds = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).set(Scontext, get(CFace.attributeBounds(null)));
        Value edgeLoopBounds = Value.alloc(bounds).create();
        if (bounds.getActualJavaType() != Value.UNSET) {
            for (int i8 = 1; i8 <= bounds.getMemberCount(); i8++) {
                Value bound = bounds.getByIndex(i8);
                Value isEdgeLoop = Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.EDGE_LOOP", "SHIP_MOULDED_FORM_SCHEMA"), bound.getAttribute("bound", Scontext).typeOfV(Scontext));
                if (isEdgeLoop.getLogical() == 2) {
                    edgeLoopBounds.addMember(Scontext, bound);
                } else if (bounds.getDeclaredType() instanceof EArray_type) {
                    bound.unset();
                    edgeLoopBounds.addMember(Scontext, bound);
                }
            }
        } else {
            edgeLoopBounds.unset();
        }
        bounds = edgeLoopBounds;
        Value offendingBounds = Value.alloc(bounds).create();
        if (bounds.getActualJavaType() != Value.UNSET) {
            for (int i7 = 1; i7 <= bounds.getMemberCount(); i7++) {
                Value bound = bounds.getByIndex(i7);
                Value edges = bound.getAttribute("bound", Scontext).groupReference(Scontext, CPath.class).getAttribute("edge_list", Scontext);
                Value offendingEdges = Value.alloc(edges).create();
                if (edges.getActualJavaType() != Value.UNSET) {
                    for (int i6 = 1; i6 <= edges.getMemberCount(); i6++) {
                        Value edge = edges.getByIndex(i6);
                        // An edge offends when the edge_element of the oriented edge lacks the
                        // EDGE_CURVE type name. The edge geometry is not examined in this rule.
                        Value offends = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.EDGE_CURVE", "SHIP_MOULDED_FORM_SCHEMA"), edge.groupReference(Scontext, COriented_edge.class).getAttribute("edge_element", Scontext).typeOfV(Scontext)));
                        if (offends.getLogical() == 2) {
                            offendingEdges.addMember(Scontext, edge);
                        } else if (edges.getDeclaredType() instanceof EArray_type) {
                            edge.unset();
                            offendingEdges.addMember(Scontext, edge);
                        }
                    }
                } else {
                    offendingEdges.unset();
                }
                Value hasOffendingEdge = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(offendingEdges), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0)));
                if (hasOffendingEdge.getLogical() == 2) {
                    offendingBounds.addMember(Scontext, bound);
                } else if (bounds.getDeclaredType() instanceof EArray_type) {
                    bound.unset();
                    offendingBounds.addMember(Scontext, bound);
                }
            }
        } else {
            offendingBounds.unset();
        }
        // Holds when no edge loop bound contains an edge whose element fails the EDGE_CURVE test.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(offendingBounds), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0))).getLogical();
    }

    // Vertex loop bounds must use vertex points with cartesian point geometry.
    public int rAdvanced_faceWr7(SdaiContext Scontext) throws SdaiException {
        // Wraps the bounds again, but this rule keeps vertex loop bounds instead of edge loop
        // ones.
        Value bounds = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).set(Scontext, get(CFace.attributeBounds(null)));
        Value vertexLoopBounds = Value.alloc(bounds).create();
        if (bounds.getActualJavaType() != Value.UNSET) {
            for (int i8 = 1; i8 <= bounds.getMemberCount(); i8++) {
                Value bound = bounds.getByIndex(i8);
                // Only bounds whose loop has the VERTEX_LOOP type name pass into vertexLoopBounds.
                Value isVertexLoop = Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.VERTEX_LOOP", "SHIP_MOULDED_FORM_SCHEMA"), bound.getAttribute("bound", Scontext).typeOfV(Scontext));
                if (isVertexLoop.getLogical() == 2) {
                    vertexLoopBounds.addMember(Scontext, bound);
                } else if (bounds.getDeclaredType() instanceof EArray_type) {
                    bound.unset();
                    vertexLoopBounds.addMember(Scontext, bound);
                }
            }
        } else {
            vertexLoopBounds.unset();
        }
        bounds = vertexLoopBounds;
        Value offendingBounds = Value.alloc(bounds).create();
        if (bounds.getActualJavaType() != Value.UNSET) {
            for (int i7 = 1; i7 <= bounds.getMemberCount(); i7++) {
                Value bound = bounds.getByIndex(i7);
                // There is no inner loop here, because each vertex loop has a single loop_vertex.
                // The bound offends unless that vertex is a vertex point and its vertex_geometry
                // is a cartesian point; the AND needs both.
                Value offends = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.VERTEX_POINT", "SHIP_MOULDED_FORM_SCHEMA"), bound.groupReference(Scontext, CFace_bound.class).getAttribute("bound", Scontext).groupReference(Scontext, CVertex_loop.class).getAttribute("loop_vertex", Scontext).typeOfV(Scontext)), Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.CARTESIAN_POINT", "SHIP_MOULDED_FORM_SCHEMA"), bound.groupReference(Scontext, CFace_bound.class).getAttribute("bound", Scontext).groupReference(Scontext, CVertex_loop.class).getAttribute("loop_vertex", Scontext).groupReference(Scontext, CVertex_point.class).getAttribute("vertex_geometry", Scontext).typeOfV(Scontext))));
                if (offends.getLogical() == 2) {
                    offendingBounds.addMember(Scontext, bound);
                } else if (bounds.getDeclaredType() instanceof EArray_type) {
                    bound.unset();
                    offendingBounds.addMember(Scontext, bound);
                }
            }
        } else {
            offendingBounds.unset();
        }
        // Holds when no vertex loop bound was collected. A face whose bounds are all edge loops
        // leaves the filtered set empty and so passes.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(offendingBounds), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0))).getLogical();
    }

    // Each bound must be exactly one of edge loop or vertex loop.
    public int rAdvanced_faceWr8(SdaiContext Scontext) throws SdaiException {
        // Unlike the other bound rules, there is no filter pass here: every bound is checked
        // directly.
        Value bounds = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).set(Scontext, get(CFace.attributeBounds(null)));
        Value offendingBounds = Value.alloc(bounds).create();
        if (bounds.getActualJavaType() != Value.UNSET) {
            for (int i7 = 1; i7 <= bounds.getMemberCount(); i7++) {
                Value bound = bounds.getByIndex(i7);
                // Rebuilt for each bound; it holds the two loop type names a bound may carry.
                Value loopTypes = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
                loopTypes.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.EDGE_LOOP", "SHIP_MOULDED_FORM_SCHEMA"));
                loopTypes.addMember(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.VERTEX_LOOP", "SHIP_MOULDED_FORM_SCHEMA"));
                // A bound offends unless exactly 1 of EDGE_LOOP and VERTEX_LOOP is among its
                // loop's type names. An edge loop leaves 1 and passes. A loop with neither leaves
                // 0 and one with both leaves 2, and either of these is collected.
                Value offends = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc().mulOrIntersect(Scontext, loopTypes, bound.getAttribute("bound", Scontext).typeOfV(Scontext))), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 1)));
                if (offends.getLogical() == 2) {
                    offendingBounds.addMember(Scontext, bound);
                } else if (bounds.getDeclaredType() instanceof EArray_type) {
                    bound.unset();
                    offendingBounds.addMember(Scontext, bound);
                }
            }
        } else {
            offendingBounds.unset();
        }
        // Holds only when every bound matched exactly one of the two loop kinds.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(offendingBounds), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0))).getLogical();
    }

    // Surface curves used as edge curves may only have pcurves as associated geometry.
    public int rAdvanced_faceWr9(SdaiContext Scontext) throws SdaiException {
        // Same edge loop filter, but this rule adds a third, innermost pass over the associated
        // geometry of each edge.
        Value bounds = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).set(Scontext, get(CFace.attributeBounds(null)));
        Value edgeLoopBounds = Value.alloc(bounds).create();
        if (bounds.getActualJavaType() != Value.UNSET) {
            for (int i8 = 1; i8 <= bounds.getMemberCount(); i8++) {
                Value bound = bounds.getByIndex(i8);
                Value isEdgeLoop = Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.EDGE_LOOP", "SHIP_MOULDED_FORM_SCHEMA"), bound.getAttribute("bound", Scontext).typeOfV(Scontext));
                if (isEdgeLoop.getLogical() == 2) {
                    edgeLoopBounds.addMember(Scontext, bound);
                } else if (bounds.getDeclaredType() instanceof EArray_type) {
                    bound.unset();
                    edgeLoopBounds.addMember(Scontext, bound);
                }
            }
        } else {
            edgeLoopBounds.unset();
        }
        bounds = edgeLoopBounds;
        Value offendingBounds = Value.alloc(bounds).create();
        if (bounds.getActualJavaType() != Value.UNSET) {
            for (int i7 = 1; i7 <= bounds.getMemberCount(); i7++) {
                Value bound = bounds.getByIndex(i7);
                Value edges = bound.getAttribute("bound", Scontext).groupReference(Scontext, CPath.class).getAttribute("edge_list", Scontext);
                Value offendingEdges = Value.alloc(edges).create();
                if (edges.getActualJavaType() != Value.UNSET) {
                    for (int i6 = 1; i6 <= edges.getMemberCount(); i6++) {
                        Value edge = edges.getByIndex(i6);
                        // Reaches associated_geometry by taking edge_element as an edge curve and
                        // its edge_geometry as a surface curve. The items are then filtered one by
                        // one below.
                        Value associatedGeometry = edge.getAttribute("edge_element", Scontext).groupReference(Scontext, CEdge_curve.class).getAttribute("edge_geometry", Scontext).groupReference(Scontext, CSurface_curve.class).getAttribute("associated_geometry", Scontext);
                        // Collects the associated items that are not pcurves; it starts empty
                        // again for every edge.
                        Value nonPcurveItems = Value.alloc(associatedGeometry).create();
                        if (associatedGeometry.getActualJavaType() != Value.UNSET) {
                            for (int i5 = 1; i5 <= associatedGeometry.getMemberCount(); i5++) {
                                Value item = associatedGeometry.getByIndex(i5);
                                // An item is kept when its type names lack PCURVE.
                                Value lacksPcurve = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.PCURVE", "SHIP_MOULDED_FORM_SCHEMA"), item.typeOfV(Scontext)));
                                if (lacksPcurve.getLogical() == 2) {
                                    nonPcurveItems.addMember(Scontext, item);
                                } else if (associatedGeometry.getDeclaredType() instanceof EArray_type) {
                                    item.unset();
                                    nonPcurveItems.addMember(Scontext, item);
                                }
                            }
                        } else {
                            nonPcurveItems.unset();
                        }
                        // An edge offends only when its geometry has the SURFACE_CURVE type name
                        // and nonPcurveItems is not empty. A surface curve with one pcurve and one
                        // other item gives size 1, not 0, so it offends. A geometry without the
                        // SURFACE_CURVE name never offends, whatever nonPcurveItems holds.
                        Value offends = Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(Scontext, Value.alloc(ExpressTypes.STRING_TYPE).set(Scontext, "*.SURFACE_CURVE", "SHIP_MOULDED_FORM_SCHEMA"), edge.groupReference(Scontext, COriented_edge.class).getAttribute("edge_element", Scontext).groupReference(Scontext, CEdge_curve.class).getAttribute("edge_geometry", Scontext).typeOfV(Scontext)), Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(nonPcurveItems), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0))));
                        if (offends.getLogical() == 2) {
                            offendingEdges.addMember(Scontext, edge);
                        } else if (edges.getDeclaredType() instanceof EArray_type) {
                            edge.unset();
                            offendingEdges.addMember(Scontext, edge);
                        }
                    }
                } else {
                    offendingEdges.unset();
                }
                // Any offending edge marks its bound.
                Value hasOffendingEdge = Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(offendingEdges), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0)));
                if (hasOffendingEdge.getLogical() == 2) {
                    offendingBounds.addMember(Scontext, bound);
                } else if (bounds.getDeclaredType() instanceof EArray_type) {
                    bound.unset();
                    offendingBounds.addMember(Scontext, bound);
                }
            }
        } else {
            offendingBounds.unset();
        }
        // Holds when no edge loop bound has a surface curve edge with an associated item that is
        // not a pcurve.
        return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(Scontext, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(Scontext, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(offendingBounds), Value.alloc(ExpressTypes.INTEGER_TYPE).set(Scontext, 0))).getLogical();
    }
}
