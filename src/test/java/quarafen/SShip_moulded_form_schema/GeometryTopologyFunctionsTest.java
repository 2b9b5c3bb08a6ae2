/*
 * Runs the schema's function classes on instances built in one population: scaling a vector,
 * choosing a second projection axis, curve and surface validity checks that answer with logical
 * codes, a loop-type check, and the reversal of edges, paths, bounds, faces, shells and aggregates
 * of them. Helpers create entities with p.create and set attributes with null as the first setter
 * argument, or wrap Java values in Value containers, because each run takes Values together with
 * the shared context. Results are read back through getAttribute, through getByIndex counted from
 * 1, and through an IN test against the value's type names.
 */
package quarafen.SShip_moulded_form_schema;

import static org.junit.Assert.*;

import org.junit.Test;
import quarafen.dictionary.EData_type;
import quarafen.lang.A_double;
import quarafen.lang.AA_double;
import quarafen.lang.EEntity;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The geometry checks and the topology reversals of the first commit's functions. */
public class GeometryTopologyFunctionsTest {
	/**
	 * JUnit builds a new test instance per method, so every test gets its own population; ctx is
	 * taken from it and used for each Value call.
	 */
	private final Population p = new Population();
	private final SdaiContext ctx = p.context;
	private static final EData_type SET = ExpressTypes.SET_GENERIC_TYPE;

	private Value value(Object instance) {
		return Value.alloc(ExpressTypes.GENERIC_TYPE).set(ctx, instance);
	}

	private Value real(double d) {
		return Value.alloc(ExpressTypes.REAL_TYPE).set(ctx, d);
	}

	/**
	 * Only Double members become REAL values; an Integer would go through value() as a generic
	 * member, which is why callers write 0.0 rather than 0.
	 */
	private Value aggregate(EData_type type, Object... members) {
		Value aggregate = Value.alloc(type).create();
		for (Object member : members)
			aggregate.addMember(ctx, member instanceof Double ? real((Double) member) : value(member));
		return aggregate;
	}

	private Value direction(Object... ratios) throws SdaiException {
		return SShip_moulded_form_schema.cDummy_gri(ctx).addComplex(new Value(CDirection.definition).addParameter(aggregate(ExpressTypes.AGGREGATE_GENERIC_TYPE, ratios)));
	}

	/**
	 * Compares through the library's REAL equality, expecting logical 2, rather than comparing
	 * Java doubles with a tolerance.
	 */
	private void assertReal(double expected, Value actual) throws SdaiException {
		assertEquals(2, Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(ctx, actual, real(expected)).getLogical());
	}

	/**
	 * The count check runs first so a wrong number of ratios fails before any indexing; getByIndex
	 * counts from 1, hence i + 1.
	 */
	private void assertRatios(Value direction, double... expected) throws SdaiException {
		Value ratios = direction.getAttribute("direction_ratios", ctx);
		assertEquals(expected.length, ratios.getMemberCount());
		for (int i = 0; i < expected.length; i++)
			assertReal(expected[i], ratios.getByIndex(i + 1));
	}

	/**
	 * Builds a name such as SHIP_MOULDED_FORM_SCHEMA.ORIENTED_EDGE and tests it against the set of
	 * type names of the value; any logical other than 2 counts as false.
	 */
	private boolean isA(Value value, String entity) {
		return Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(ctx, Value.alloc(ExpressTypes.STRING_TYPE)
			.set(ctx, "SHIP_MOULDED_FORM_SCHEMA." + entity), value.typeOfV(ctx)).getLogical() == 2;
	}

	private Object attribute(Value value, String name) throws SdaiException {
		return value.getAttribute(name, ctx).getInstance();
	}

	/**
	 * Orientation comes back as a logical code: the tests expect 1 after one reversal of an item
	 * set true, and 2 after two reversals.
	 */
	private int orientation(Value value) throws SdaiException {
		return value.getAttribute("orientation", ctx).getLogical();
	}

	private CPolyline polyline(int points) throws SdaiException {
		CPolyline polyline = p.create(CPolyline.class);
		ACartesian_point list = polyline.createPoints(null);
		for (int i = 0; i < points; i++)
			list.addUnordered(p.create(CCartesian_point.class));
		return polyline;
	}

	private CCurve_replica replica(ECurve parent) throws SdaiException {
		CCurve_replica replica = p.create(CCurve_replica.class);
		replica.setParent_curve(null, parent);
		return replica;
	}

	private COffset_curve_3d offset(ECurve basis, int selfIntersect) throws SdaiException {
		COffset_curve_3d offset = p.create(COffset_curve_3d.class);
		offset.setBasis_curve(null, basis);
		offset.setSelf_intersect(null, selfIntersect);
		return offset;
	}

	/** A pcurve on that surface whose reference_to_curve holds a line. */
	private CPcurve pcurve(ESurface basis) throws SdaiException {
		CRepresentation reference = p.create(CRepresentation.class);
		reference.createItems(null).addUnordered(p.create(CLine.class));
		CPcurve pcurve = p.create(CPcurve.class);
		pcurve.setBasis_surface(null, basis);
		pcurve.setReference_to_curve(null, reference);
		return pcurve;
	}

	/**
	 * curve_3d is always a fresh line, so only the associated geometry varies between cases.
	 */
	private CSurface_curve surfaceCurve(EEntity... associated) throws SdaiException {
		CSurface_curve curve = p.create(CSurface_curve.class);
		curve.setCurve_3d(null, p.create(CLine.class));
		APcurve_or_surface list = curve.createAssociated_geometry(null);
		for (EEntity item : associated)
			list.addUnordered(item);
		return curve;
	}

	private CEdge_curve edge(CVertex start, CVertex end) throws SdaiException {
		CEdge_curve edge = p.create(CEdge_curve.class);
		edge.setEdge_start(null, start);
		edge.setEdge_end(null, end);
		return edge;
	}

	/**
	 * Each edge enters edge_list wrapped by p.oriented, in argument order, which pathReversed
	 * relies on when it checks the reversed order.
	 */
	private CPath path(CEdge... edges) throws SdaiException {
		CPath path = p.create(CPath.class);
		AOriented_edge list = path.createEdge_list(null);
		for (CEdge edge : edges)
			list.addUnordered(p.oriented(edge));
		return path;
	}

	/**
	 * The bound starts with orientation true, so its reversal is expected to report logical 1.
	 */
	private CFace_bound faceBound(EEntity loop) throws SdaiException {
		CFace_bound bound = p.create(CFace_bound.class);
		bound.setBound(null, loop);
		bound.setOrientation(null, true);
		return bound;
	}

	private <T extends CConnected_face_set> T shell(Class<T> kind, EFace face) throws SdaiException {
		T shell = p.create(kind);
		shell.createCfs_faces(null).addUnordered(face);
		return shell;
	}

	@Test
	public void scalarTimesVector() throws SdaiException {
		// Ratios (0, 3, 4) have length 5, giving unit orientation (0, 0.6, 0.8); the factor -2
		// flips it to (0, -0.6, -0.8) and the magnitude is the absolute value 2.
		Value v = new FScalar_times_vector().run(ctx, real(-2), direction(0.0, 3.0, 4.0));
		assertRatios(v.getAttribute("orientation", ctx), 0, -0.6, -0.8);
		assertReal(2, v.getAttribute("magnitude", ctx));
		// A vector input with orientation (0, 2, 0) and magnitude 2: times 3 gives unit
		// orientation (0, 1, 0) and magnitude 6.
		Value vector = SShip_moulded_form_schema.cDummy_gri(ctx)
			.addComplex(new Value(CVector.definition).addParameter(direction(0.0, 2.0, 0.0)).addParameter(real(2)));
		v = new FScalar_times_vector().run(ctx, real(3), vector);
		assertRatios(v.getAttribute("orientation", ctx), 0, 1, 0);
		assertReal(6, v.getAttribute("magnitude", ctx));
	}

	@Test
	public void secondProjAxis() throws SdaiException {
		Value z = direction(0.0, 0.0, 1.0), x = direction(1.0, 0.0, 0.0);
		// With z = (0, 0, 1) and x = (1, 0, 0) all three cases expect (0, 1, 0): neither the z
		// component of the third argument nor its absence, as an unset Value, changes the answer.
		assertRatios(new FSecond_proj_axis().run(ctx, z, x, direction(1.0, 1.0, 1.0)), 0, 1, 0);
		assertRatios(new FSecond_proj_axis().run(ctx, z, x, direction(1.0, 1.0, 2.0)), 0, 1, 0);
		assertRatios(new FSecond_proj_axis().run(ctx, z, x, Value.alloc()), 0, 1, 0);
	}

	@Test
	public void validWireframeEdgeCurve() throws SdaiException {
		CLine line = p.create(CLine.class);
		CPcurve pcurve = p.create(CPcurve.class);
		// Lines, replicas of a line and an offset of a two-point polyline give logical 2; a pcurve
		// gives 1, even when reached through a replica inside an offset.
		for (EEntity curve : new EEntity[] {line, replica(line), offset(polyline(2), 1)})
			assertEquals(2, new FValid_wireframe_edge_curve().run(ctx, value(curve)).getLogical());
		for (EEntity curve : new EEntity[] {pcurve, offset(replica(pcurve), 1)})
			assertEquals(1, new FValid_wireframe_edge_curve().run(ctx, value(curve)).getLogical());
	}

	private int nmsf(Object curve) throws SdaiException {
		return new FNmsf_curve_check().run(ctx, value(curve)).getLogical();
	}

	@Test
	public void nmsfCurveCheck() throws SdaiException {
		CB_spline_curve spline = p.create(CB_spline_curve.class), crossing = p.create(CB_spline_curve.class);
		// The two splines differ only in self_intersect: 1 is expected to pass the check and 2 to
		// fail it.
		spline.setSelf_intersect(null, 1);
		crossing.setSelf_intersect(null, 2);
		CElementary_surface plane = p.create(CElementary_surface.class);
		CSurface surface = p.create(CSurface.class);
		Object[] valid = {p.create(CLine.class), spline, polyline(3), replica(p.create(CLine.class)),
			offset(p.create(CLine.class), 1), pcurve(plane), surfaceCurve(plane, pcurve(plane))};
		for (Object curve : valid)
			assertEquals(2, nmsf(curve));
		// Rejected: a two-point polyline directly or through a replica, an offset of a three-point
		// polyline, a pcurve on a plain surface, a surface curve whose associated geometry holds a
		// plain surface or such a pcurve, and a complex instance that is both a line and a
		// B-spline curve.
		Object[] invalid = {crossing, polyline(2), replica(polyline(2)), offset(polyline(3), 1), pcurve(surface),
			surfaceCurve(plane, surface), surfaceCurve(pcurve(surface)),
			SShip_moulded_form_schema.cDummy_gri(ctx).addComplex(new Value(CLine.definition)).addComplex(new Value(CB_spline_curve.definition))};
		for (Object curve : invalid)
			assertEquals(1, nmsf(curve));
	}

	/** A rational B-spline surface with rows of two control points, weighted row by row. */
	private Value rationalSurface(double... weights) throws SdaiException {
		// Weights are taken two per row, each beside two fresh points, so (1, 2, 3, 4, 5, 0) makes
		// rows [1, 2], [3, 4] and [5, 0]; an odd count indexes past the end of weights.
		CRational_b_spline_surface surface = p.create(CRational_b_spline_surface.class);
		AACartesian_point points = surface.createControl_points_list(null);
		AA_double rows = surface.createWeights_data(null);
		for (int i = 0; i < weights.length; i += 2) {
			ACartesian_point pointRow = new ACartesian_point();
			A_double weightRow = new A_double();
			for (int j = i; j < i + 2; j++) {
				pointRow.addUnordered(p.create(CCartesian_point.class));
				weightRow.addUnordered(weights[j]);
			}
			points.addUnordered(pointRow);
			rows.addUnordered(weightRow);
		}
		return Value.alloc(CRational_b_spline_surface.definition).set(ctx, surface);
	}

	@Test
	public void surfaceWeightsPositive() throws SdaiException {
		// 0.5 still counts as positive; a zero fails whether it sits in the first row or the
		// third.
		assertEquals(2, new FSurface_weights_positive().run(ctx, rationalSurface(1, 2, 3, 0.5)).getLogical());
		assertEquals(1, new FSurface_weights_positive().run(ctx, rationalSurface(0, 2, 3, 4)).getLogical());
		assertEquals(1, new FSurface_weights_positive().run(ctx, rationalSurface(1, 2, 3, 4, 5, 0)).getLogical());
	}

	@Test
	public void mixedLoopTypeSet() throws SdaiException {
		CEdge_loop edgeLoop = p.create(CEdge_loop.class);
		// One edge loop and two edge loops both give 1; only an edge loop mixed with a poly loop
		// gives 2.
		assertEquals(1, new FMixed_loop_type_set().run(ctx, aggregate(SET, edgeLoop)).getLogical());
		assertEquals(2, new FMixed_loop_type_set().run(ctx, aggregate(SET, edgeLoop, p.create(CPoly_loop.class))).getLogical());
		assertEquals(1, new FMixed_loop_type_set().run(ctx, aggregate(SET, edgeLoop, p.create(CEdge_loop.class))).getLogical());
	}

	@Test
	public void topologyReversed() throws SdaiException {
		CVertex v1 = p.create(CVertex.class), v2 = p.create(CVertex.class);
		CEdge_curve e = edge(v1, v2), f = edge(v2, v1);
		// Edge reversal swaps start and end, points edge_element at e itself and sets orientation
		// 1.
		Value reversed = new FTopology_reversed().run(ctx, value(e));
		assertTrue(isA(reversed, "ORIENTED_EDGE"));
		assertSame(v2, attribute(reversed, "edge_start"));
		assertSame(v1, attribute(reversed, "edge_end"));
		assertSame(e, attribute(reversed, "edge_element"));
		assertEquals(1, orientation(reversed));
		// A second reversal restores v1 as start and orientation 2, while edge_element still names
		// e rather than the oriented edge.
		Value again = new FTopology_reversed().run(ctx, reversed);
		assertSame(v1, attribute(again, "edge_start"));
		assertSame(e, attribute(again, "edge_element"));
		assertEquals(2, orientation(again));
		CPath path = path(e);
		reversed = new FTopology_reversed().run(ctx, value(path));
		assertTrue(isA(reversed, "ORIENTED_PATH"));
		assertSame(path, attribute(reversed, "path_element"));
		CEdge_loop loop = p.create(CEdge_loop.class);
		CFace_bound bound = faceBound(loop);
		reversed = new FTopology_reversed().run(ctx, value(bound));
		assertSame(loop, attribute(reversed, "bound"));
		assertEquals(1, orientation(reversed));
		CFace face = p.create(CFace.class);
		face.createBounds(null).addUnordered(bound);
		// A reversed face also carries reversed bounds, checked here through the orientation of
		// its first bound.
		reversed = new FTopology_reversed().run(ctx, value(face));
		assertTrue(isA(reversed, "ORIENTED_FACE"));
		assertSame(face, attribute(reversed, "face_element"));
		assertEquals(1, orientation(reversed));
		assertEquals(1, orientation(reversed.getAttribute("bounds", ctx).getByIndex(1)));
		COpen_shell shell = shell(COpen_shell.class, face);
		reversed = new FTopology_reversed().run(ctx, value(shell));
		assertTrue(isA(reversed, "ORIENTED_OPEN_SHELL"));
		assertSame(shell, attribute(reversed, "open_shell_element"));
		// Aggregates are reversed member by member, and a list is also reversed in order: e, f
		// comes back as f, e.
		reversed = new FTopology_reversed().run(ctx, aggregate(SET, e));
		assertEquals(1, reversed.getMemberCount());
		assertSame(e, attribute(reversed.getByIndex(1), "edge_element"));
		reversed = new FTopology_reversed().run(ctx, aggregate(SShip_moulded_form_schema._st_list_of_reversible_topology_item, e, f));
		assertEquals(2, reversed.getMemberCount());
		assertSame(f, attribute(reversed.getByIndex(1), "edge_element"));
		assertSame(e, attribute(reversed.getByIndex(2), "edge_element"));
	}

	@Test
	public void setOfTopologyReversed() throws SdaiException {
		CEdge_curve e = edge(p.create(CVertex.class), p.create(CVertex.class));
		CEdge_loop loop = p.create(CEdge_loop.class);
		// A set mixing an edge and a face bound reverses each member by its own kind; an empty set
		// gives an empty result.
		Value reversed = new FSet_of_topology_reversed().run(ctx, aggregate(SET, e, faceBound(loop)));
		assertEquals(2, reversed.getMemberCount());
		assertSame(e, attribute(reversed.getByIndex(1), "edge_element"));
		assertSame(loop, attribute(reversed.getByIndex(2), "bound"));
		assertEquals(1, orientation(reversed.getByIndex(2)));
		assertEquals(0, new FSet_of_topology_reversed().run(ctx, aggregate(SET)).getMemberCount());
	}

	@Test
	public void shellReversed() throws SdaiException {
		CFace face = p.create(CFace.class);
		COpen_shell open = shell(COpen_shell.class, face);
		Value reversed = new FShell_reversed().run(ctx, value(open));
		assertTrue(isA(reversed, "ORIENTED_OPEN_SHELL"));
		assertFalse(isA(reversed, "ORIENTED_CLOSED_SHELL"));
		assertSame(open, attribute(reversed, "open_shell_element"));
		assertEquals(1, orientation(reversed));
		CClosed_shell closed = shell(CClosed_shell.class, face);
		reversed = new FShell_reversed().run(ctx, value(closed));
		assertTrue(isA(reversed, "ORIENTED_CLOSED_SHELL"));
		assertFalse(isA(reversed, "ORIENTED_OPEN_SHELL"));
		assertSame(closed, attribute(reversed, "closed_shell_element"));
		assertEquals(1, orientation(reversed));
		// A plain connected face set is neither an open nor a closed shell, so the result is an
		// unset Value.
		assertEquals(Value.UNSET, new FShell_reversed().run(ctx, value(shell(CConnected_face_set.class, face))).getActualJavaType());
	}

	@Test
	public void pathReversed() throws SdaiException {
		CEdge_curve e1 = edge(p.create(CVertex.class), p.create(CVertex.class)), e2 = edge(p.create(CVertex.class), p.create(CVertex.class));
		CPath path = path(e1, e2);
		// The reversed path wraps the original with orientation 1 and lists its edges backwards,
		// e2 first, each reoriented to 1.
		Value reversed = new FPath_reversed().run(ctx, value(path));
		assertTrue(isA(reversed, "ORIENTED_PATH"));
		assertSame(path, attribute(reversed, "path_element"));
		assertEquals(1, orientation(reversed));
		Value edges = reversed.getAttribute("edge_list", ctx);
		assertEquals(2, edges.getMemberCount());
		assertSame(e2, attribute(edges.getByIndex(1), "edge_element"));
		assertEquals(1, orientation(edges.getByIndex(1)));
		assertSame(e1, attribute(edges.getByIndex(2), "edge_element"));
		// Reversing the oriented path still refers to the original path, now with orientation 2
		// and with e1 first at orientation 2.
		Value again = new FPath_reversed().run(ctx, reversed);
		assertSame(path, attribute(again, "path_element"));
		assertEquals(2, orientation(again));
		edges = again.getAttribute("edge_list", ctx);
		assertSame(e1, attribute(edges.getByIndex(1), "edge_element"));
		assertEquals(2, orientation(edges.getByIndex(1)));
	}
}
