/*
 * Checks the schema dictionary that entity classes use: which partial entities make up an entity,
 * how explicit and derived attributes are listed and looked up, and how type text and names
 * resolve to type objects. Everything is read from the shared schema definition, and no population
 * is built.
 */
package quarafen.dictionary;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;
import quarafen.SShip_moulded_form_schema.*;
import quarafen.lang.ExpressTypes;

/** How the schema table numbers partial entities and attributes, which the entity classes rely on. */
public class DictionaryTest {
	private final CSchema_definition ss = SShip_moulded_form_schema.ss;

	private static String[] names(EAttribute[] attributes) {
		return Arrays.stream(attributes).map(a -> a.name).toArray(String[]::new);
	}

	@Test
	public void partialEntitiesAreTheSupertypesInAlphabeticalOrder() {
		// The partials include the entity itself, listed with its supertypes by name.
		assertArrayEquals(new String[] {"advanced_face", "face", "face_surface", "geometric_representation_item",
			"representation_item", "topological_representation_item"},
			Arrays.stream(CAdvanced_face.definition.partials()).map(d -> d.name).toArray());
		assertTrue(ss.entity("edge_loop").isSubtypeOf(CPath.definition));
		assertFalse(CPath.definition.isSubtypeOf(ss.entity("edge_loop")));
	}

	@Test
	public void attributesAreNumberedInheritedFirstEachOnce() {
		assertArrayEquals(new String[] {"name", "edge_start", "edge_end", "edge_geometry", "same_sense"},
			names(CEdge_curve.definition.explicitAttributes()));
		assertArrayEquals(new String[] {"name", "edge_list"}, names(ss.entity("edge_loop").explicitAttributes()));
		assertArrayEquals(new String[] {"dim", "u_upper", "v_upper", "weights"}, names(CRational_b_spline_surface.definition.derivedAttributes()));
		// a redeclared attribute is derived in the subtype only
		assertTrue(COriented_edge.definition.attribute("EDGE_START") instanceof CDerived_attribute);
		assertTrue(CEdge_curve.definition.attribute("edge_start") instanceof CExplicit_attribute);
		// Asking for a name the entity does not have gives null.
		assertNull(CEdge_curve.definition.attribute("bounds"));
	}

	@Test
	public void typesAreReadFromTheirText() {
		// Nested ARRAY text is parsed into an array type with lower bound 0 whose base is an array
		// of REAL.
		EData_type weights = ss.type("ARRAY[0:?]ARRAY[0:?]REAL");
		assertTrue(weights instanceof EArray_type);
		assertEquals(0, weights.lower);
		assertSame(ExpressTypes.REAL_TYPE, weights.base().base());
		assertEquals("SET", ss.type("set_of_reversible_topology_item").aggregateType().name);
		// An unknown type name gives GENERIC_TYPE rather than null.
		assertSame(ExpressTypes.GENERIC_TYPE, ss.type("no_such_type"));
		assertSame(CApproval.definition, ss.entity(CApproval.class));
		// The type name is qualified by the schema and written in upper case.
		assertEquals("SHIP_MOULDED_FORM_SCHEMA.SHELL", SShip_moulded_form_schema._st_shell.typeName());
	}
}
