/*
 * Tests of advanced_face. Each test calls goodFace to build a face that meets every rule, checks
 * that the rule gives TRUE (logical code 2), then changes one part and checks that it gives FALSE
 * (code 1). goodFace fills the fields face, lineEdge, firstEdge, surfaceCurve and vertexLoop,
 * which the tests then change, so it must run before they are used. The first test reads
 * attributes through Value.getAttribute and the typed getters, then checks the usedin counts and
 * the dimension taken from a representation context.
 */
package quarafen.SShip_moulded_form_schema;

import static org.junit.Assert.*;

import org.junit.Test;
import quarafen.lang.AEntity;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.EEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The attributes, usedin methods, dimension and where rules Wr1 to Wr10 of advanced_face. */
public class AdvancedFaceTest {
	/**
	 * JUnit makes a new test object for each test method, so each test starts with its own
	 * population and context.
	 */
	private final Population p = new Population();
	private final SdaiContext ctx = p.context;
	/**
	 * Null until goodFace runs; bound() adds to this face's bounds, so it needs goodFace first.
	 */
	private CAdvanced_face face;
	private CEdge_curve lineEdge;
	private COriented_edge firstEdge;
	private CSurface_curve surfaceCurve;
	private CVertex_loop vertexLoop;

	/**
	 * A face bound whose loop is an edge loop that is also an oriented path: a complex instance,
	 * which a model cannot hold, so the loop is handed out as a built entity value.
	 */
	public static class OrientedPathBound extends CFace_bound {
		@Override
		protected void getAll(ComplexEntityValue values) throws SdaiException {
			super.getAll(values);
			// Replaces the first slot of the first partial entity with a built value. addComplex
			// sorts the joined partials by entity name, so the order of the two addComplex calls
			// does not change the result.
			values.entityValues[0].setInstance(0, SShip_moulded_form_schema.cDummy_tri(null)
				.addComplex(new Value(CEdge_loop.definition)).addComplex(new Value(COriented_path.definition)));
		}
	}

	private CVertex_point vertex() throws SdaiException {
		CVertex_point vertex = p.create(CVertex_point.class);
		vertex.setVertex_geometry(null, p.create(CCartesian_point.class));
		return vertex;
	}

	private CEdge_curve edge(CVertex start, CVertex end, ECurve geometry) throws SdaiException {
		CEdge_curve edge = p.create(CEdge_curve.class);
		edge.setEdge_start(null, start);
		edge.setEdge_end(null, end);
		edge.setEdge_geometry(null, geometry);
		edge.setSame_sense(null, true);
		return edge;
	}

	private CFace_bound bound(CFace_bound bound, EEntity loop) throws SdaiException {
		bound.setBound(null, loop);
		bound.setOrientation(null, true);
		// The bounds aggregate must already exist; goodFace creates it before it adds any bound.
		face.getBounds(null).addUnordered(bound);
		return bound;
	}

	private CPolyline polyline(int points) throws SdaiException {
		CPolyline polyline = p.create(CPolyline.class);
		ACartesian_point list = polyline.createPoints(null);
		// The count sets how many points the polyline gets; wr10 starts from two so that the rule
		// fails.
		for (int i = 0; i < points; i++)
			list.addUnordered(p.create(CCartesian_point.class));
		return polyline;
	}

	/**
	 * An elementary surface bounded by an edge loop, of a line edge and of a surface curve edge
	 * whose associated geometry is a pcurve, and by a vertex loop; every vertex a vertex point on
	 * a cartesian point.
	 */
	private CAdvanced_face goodFace() throws SdaiException {
		face = p.create(CAdvanced_face.class);
		face.setFace_geometry(null, p.create(CElementary_surface.class));
		face.setSame_sense(null, true);
		// Must come before the first bound call, which adds to this aggregate.
		face.createBounds(null);
		CVertex_point a = vertex(), b = vertex();
		lineEdge = edge(a, b, p.create(CLine.class));
		surfaceCurve = p.create(CSurface_curve.class);
		surfaceCurve.setCurve_3d(null, p.create(CLine.class));
		surfaceCurve.createAssociated_geometry(null).addUnordered(p.create(CPcurve.class));
		CEdge_loop loop = p.create(CEdge_loop.class);
		AOriented_edge edges = loop.createEdge_list(null);
		// Kept so that wr2 can swap this oriented edge's edge element for a plain edge.
		edges.addUnordered(firstEdge = p.oriented(lineEdge));
		// The second edge runs from b back to a, which closes the loop over the two vertices.
		edges.addUnordered(p.oriented(edge(b, a, surfaceCurve)));
		bound(p.create(CFace_outer_bound.class), loop);
		vertexLoop = p.create(CVertex_loop.class);
		vertexLoop.setLoop_vertex(null, vertex());
		// The vertex loop becomes the second bound, and the first test fetches it by index 2.
		bound(p.create(CFace_bound.class), vertexLoop);
		return face;
	}

	@Test
	public void attributesUsedinAndDimension() throws SdaiException {
		goodFace();
		ESurface surface = face.getFace_geometry(null);
		CAdvanced_face other = p.create(CAdvanced_face.class);
		other.setFace_geometry(null, surface);
		face.setName(null, "shell plate");
		// Setting from an instance goes through fromRaw to an INSTANCE value, so getAttribute
		// reads the face's own stored attributes.
		Value self = Value.alloc(CAdvanced_face.definition).set(ctx, face);
		assertEquals("shell plate", self.getAttribute("name", ctx).getString());
		assertSame(surface, self.getAttribute("face_geometry", ctx).getInstance());
		// same_sense was set to true, which is read as logical code 2.
		assertEquals(2, self.getAttribute("same_sense", ctx).getLogical());
		// Two bounds: the outer edge loop bound and the vertex loop bound.
		assertEquals(2, self.getAttribute("bounds", ctx).getMemberCount());
		assertEquals("shell plate", face.getName(null));
		assertTrue(face.getSame_sense(null));
		CFace_bound vertexBound = (CFace_bound) face.getBounds(null).getByIndex(2);
		AEntity users = p.users();
		// Only face holds vertexBound in its bounds, so the count is 1.
		assertEquals(1, CAdvanced_face.usedinBounds(null, vertexBound, null, users));
		assertSame(face, users.getByIndex(1));
		users = p.users();
		// face and other share the surface, so both are users; the order checked is the order they
		// were created.
		assertEquals(2, CAdvanced_face.usedinFace_geometry(null, surface, null, users));
		assertSame(face, users.getByIndex(1));
		assertSame(other, users.getByIndex(2));
		CGeometric_representation_context context = p.create(CGeometric_representation_context.class);
		context.setCoordinate_space_dimension(null, 3);
		CRepresentation representation = p.create(CRepresentation.class);
		representation.createItems(null).addUnordered(face);
		representation.setContext_of_items(null, context);
		// The dimension comes from the coordinate space dimension of the context of a
		// representation that holds the face.
		assertEquals(3, face.getDim(null));
	}

	@Test
	public void wr1GeometryIsElementaryBSplineOrSwept() throws SdaiException {
		assertEquals(2, goodFace().rAdvanced_faceWr1(ctx));
		// An offset surface is not elementary, B-spline or swept.
		face.setFace_geometry(null, p.create(COffset_surface.class));
		assertEquals(1, face.rAdvanced_faceWr1(ctx));
	}

	@Test
	public void wr2EdgeElementsAreEdgeCurves() throws SdaiException {
		assertEquals(2, goodFace().rAdvanced_faceWr2(ctx));
		CEdge edge = p.create(CEdge.class);
		edge.setEdge_start(null, lineEdge.getEdge_start(null));
		edge.setEdge_end(null, lineEdge.getEdge_end(null));
		// A plain edge with the same vertices is not an edge curve.
		firstEdge.setEdge_element(null, edge);
		assertEquals(1, face.rAdvanced_faceWr2(ctx));
	}

	@Test
	public void wr3EdgeGeometryIsOneOfFiveCurves() throws SdaiException {
		assertEquals(2, goodFace().rAdvanced_faceWr3(ctx));
		// A curve replica is not one of the five allowed curve types.
		lineEdge.setEdge_geometry(null, p.create(CCurve_replica.class));
		assertEquals(1, face.rAdvanced_faceWr3(ctx));
	}

	@Test
	public void wr4EdgeVerticesArePointVertices() throws SdaiException {
		assertEquals(2, goodFace().rAdvanced_faceWr4(ctx));
		// A plain vertex is not a vertex point.
		lineEdge.setEdge_end(null, p.create(CVertex.class));
		assertEquals(1, face.rAdvanced_faceWr4(ctx));
	}

	@Test
	public void wr5NoEdgeLoopIsAnOrientedPath() throws SdaiException {
		assertEquals(2, goodFace().rAdvanced_faceWr5(ctx));
		// The added bound hands out a loop that is both an edge loop and an oriented path.
		face.getBounds(null).addUnordered(p.create(OrientedPathBound.class));
		assertEquals(1, face.rAdvanced_faceWr5(ctx));
	}

	@Test
	public void wr6SweptCurveIsOneOfFourCurves() throws SdaiException {
		assertEquals(2, goodFace().rAdvanced_faceWr6(ctx));
		CSwept_surface swept = p.create(CSwept_surface.class);
		swept.setSwept_curve(null, p.create(CLine.class));
		face.setFace_geometry(null, swept);
		// A line as swept curve still passes; the replica below does not.
		assertEquals(2, face.rAdvanced_faceWr6(ctx));
		swept.setSwept_curve(null, p.create(CCurve_replica.class));
		assertEquals(1, face.rAdvanced_faceWr6(ctx));
	}

	@Test
	public void wr7VertexLoopsUsePointVertices() throws SdaiException {
		assertEquals(2, goodFace().rAdvanced_faceWr7(ctx));
		// The loop vertex must be a vertex point, and a plain vertex is not.
		vertexLoop.setLoop_vertex(null, p.create(CVertex.class));
		assertEquals(1, face.rAdvanced_faceWr7(ctx));
	}

	@Test
	public void wr8BoundsAreEdgeOrVertexLoops() throws SdaiException {
		assertEquals(2, goodFace().rAdvanced_faceWr8(ctx));
		// A poly loop is neither an edge loop nor a vertex loop.
		bound(p.create(CFace_bound.class), p.create(CPoly_loop.class));
		assertEquals(1, face.rAdvanced_faceWr8(ctx));
	}

	@Test
	public void wr9SurfaceCurvesAssociateOnlyPcurves() throws SdaiException {
		assertEquals(2, goodFace().rAdvanced_faceWr9(ctx));
		// The surface is added beside the existing pcurve, so one non-pcurve member is enough to
		// fail.
		surfaceCurve.getAssociated_geometry(null).addUnordered(p.create(CSurface.class));
		assertEquals(1, face.rAdvanced_faceWr9(ctx));
	}

	@Test
	public void wr10PolylinesHaveThreePoints() throws SdaiException {
		assertEquals(2, goodFace().rAdvanced_faceWr10(ctx));
		CSwept_surface swept = p.create(CSwept_surface.class);
		CPolyline sweptCurve = polyline(2);
		swept.setSwept_curve(null, sweptCurve);
		face.setFace_geometry(null, swept);
		assertEquals(1, face.rAdvanced_faceWr10(ctx));
		sweptCurve.getPoints(null).addUnordered(p.create(CCartesian_point.class));
		// With a third point the swept curve passes again.
		assertEquals(2, face.rAdvanced_faceWr10(ctx));
		lineEdge.setEdge_geometry(null, polyline(2));
		// A two-point polyline as edge geometry fails the rule even though the swept curve passes.
		assertEquals(1, face.rAdvanced_faceWr10(ctx));
	}
}
