/*
 * Exercises the runtime Value operations that rules and functions evaluate with, against one fresh
 * session and model. Logical results are read with getLogical, where 1 is FALSE, 2 is TRUE and 3
 * is UNKNOWN. Each test allocates Values of built-in or schema types, sets them through the shared
 * context, and checks one area: three-valued logic, arithmetic written into the receiver, set and
 * bag rules, value versus instance equality, attribute access, array bounds, TYPEOF, USEDIN,
 * extents and type checks. Entity instances come from the one model unless a test opens another
 * repository to show that lookups cross models.
 */
package quarafen.lang;

import static org.junit.Assert.*;

import org.junit.Test;
import quarafen.SShip_moulded_form_schema.*;

/** The EXPRESS semantics of values that every rule and function rests on. */
public class ValueTest {
	/**
	 * Each test instance gets a fresh session; ctx is what the Value operations evaluate against.
	 */
	private final SdaiSession session = SdaiSession.openSession();
	private final SdaiModel model = session.createRepository("repo").createSdaiModel("test");
	private final SdaiContext ctx = session.getSdaiContext();

	/**
	 * These helpers allocate a Value of a built-in type and set it through ctx; logical() is left
	 * unset, to be filled by the operation called on it.
	 */
	private Value integer(int i) {
		return Value.alloc(ExpressTypes.INTEGER_TYPE).set(ctx, i);
	}

	private Value string(String s) {
		return Value.alloc(ExpressTypes.STRING_TYPE).set(ctx, s);
	}

	private Value logical() {
		return Value.alloc(ExpressTypes.LOGICAL_TYPE);
	}

	private Value instance(CEntity e) {
		return Value.alloc(ExpressTypes.GENERIC_TYPE).set(ctx, e);
	}

	private Value set(Value... members) {
		// create() gives the value an empty aggregate before members are added.
		Value s = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).create();
		for (Value m : members)
			s.addMember(ctx, m);
		return s;
	}

	private CGroup group(String name) throws SdaiException {
		CGroup g = (CGroup) model.createEntityInstance(CGroup.class);
		g.setName(null, name);
		return g;
	}

	@Test
	public void unknownPropagatesThroughComparisonsAndLogic() throws SdaiException {
		Value unset = Value.alloc(ExpressTypes.INTEGER_TYPE);
		// Comparing with an unset value gives UNKNOWN.
		assertEquals(3, logical().equal(ctx, unset, integer(1)).getLogical());
		assertEquals(3, logical().lequal(ctx, integer(1), unset).getLogical());
		// NOT of UNKNOWN stays UNKNOWN.
		assertEquals(3, logical().NOT(logical().less(ctx, unset, integer(1))).getLogical());
		// AND: UNKNOWN with FALSE is FALSE and with TRUE is UNKNOWN; OR: UNKNOWN with TRUE is TRUE
		// and with FALSE is UNKNOWN.
		assertEquals(1, logical().AND(ctx, logical().setLB(ctx, 3), logical().setLB(ctx, 1)).getLogical());
		assertEquals(3, logical().AND(ctx, logical().setLB(ctx, 3), logical().setLB(ctx, 2)).getLogical());
		assertEquals(2, logical().OR(ctx, logical().setLB(ctx, 3), logical().setLB(ctx, 2)).getLogical());
		assertEquals(3, logical().OR(ctx, logical().setLB(ctx, 3), logical().setLB(ctx, 1)).getLogical());
		assertEquals(Value.UNSET, unset.getActualJavaType());
		// EXISTS of an unset value is FALSE, not UNKNOWN.
		assertEquals(1, Value.alloc(ExpressTypes.BOOLEAN_TYPE).exists(unset).getLogical());
		// REAL and INTEGER compare by value; FALSE < UNKNOWN < TRUE
		assertEquals(2, logical().equal(ctx, Value.alloc(ExpressTypes.REAL_TYPE).set(ctx, 1.0), integer(1)).getLogical());
		assertEquals(2, logical().less(ctx, logical().setLB(ctx, 3), logical().setLB(ctx, 2)).getLogical());
	}

	@Test
	public void operationsWriteIntoTheReceiver() throws SdaiException {
		Value i = integer(1);
		// inc adds into i itself: 1 + 2 gives 3.
		i.inc(integer(2));
		assertEquals(3, i.getInteger());
		Value receiver = logical();
		assertSame(receiver, receiver.equal(ctx, i, integer(3)));
		// The three-argument set turns the "*." prefix into the schema name and a dot, so the
		// concatenation gives the fully qualified attribute name.
		assertEquals("SHIP_MOULDED_FORM_SCHEMA.ROLE_ASSOCIATION.ITEM_WITH_ROLE",
			Value.alloc().addOrUnionOrConcatenate(ctx, string("").set(ctx, "*.", "SHIP_MOULDED_FORM_SCHEMA"), string("ROLE_ASSOCIATION.ITEM_WITH_ROLE")).getString());
		// mod takes the sign of the divisor: -7 mod 4 is 1, where Java's % would give -3.
		assertEquals(1, Value.alloc(ExpressTypes.INTEGER_TYPE).mod(ctx, integer(-7), integer(4)).getInteger());
		assertEquals(-3, Value.alloc(ExpressTypes.INTEGER_TYPE).negation(integer(3)).getInteger());
	}

	@Test
	public void setsKeepOneCopyOfEachInstanceAndBagsKeepAll() throws SdaiException {
		CGroup a = group("a"), b = group("b"), twin = group("a");
		// a is added twice and twin has a's name, yet the count is 3: the set drops the repeat of
		// a but keeps twin as a separate instance.
		Value s = set(instance(a), instance(b), instance(a), instance(twin));
		assertEquals(3, s.getMemberCount());
		Value bag = Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).create();
		bag.addMember(ctx, instance(a));
		bag.addMember(ctx, instance(a));
		// The bag keeps both copies of a, so SIZEOF is 2, and converting it to a set leaves 1.
		assertEquals(2, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(bag).getInteger());
		assertEquals(1, Value.alloc(ExpressTypes.SET_GENERIC_TYPE).bagToSet(ctx, bag).getMemberCount());
		// a set assigned to a bag-typed value becomes a bag; a literal assigned to a list a list
		Value asBag = Value.alloc(SShip_moulded_form_schema._st_generalbag_0_representation).set(ctx, s);
		assertTrue(asBag.typeOfV(ctx).getByIndex(1).getString().equals("BAG"));
		// The union of {a} and {a, b} has 2 members; intersecting {a, b} with {b, twin} keeps only
		// b, because twin is not a.
		Value union = Value.alloc().addOrUnionOrConcatenate(ctx, set(instance(a)), set(instance(a), instance(b)));
		assertEquals(2, union.getMemberCount());
		Value common = Value.alloc().mulOrIntersect(ctx, set(instance(a), instance(b)), set(instance(b), instance(twin)));
		assertEquals(1, common.getMemberCount());
		// <= on sets tests for a subset: {b} is in {a, b}, while {twin} is not.
		assertEquals(2, logical().lequal(ctx, set(instance(b)), set(instance(a), instance(b))).getLogical());
		assertEquals(1, logical().lequal(ctx, set(instance(twin)), set(instance(a), instance(b))).getLogical());
		assertEquals(2, logical().nequal(ctx, set(instance(a), instance(b)), set(instance(b))).getLogical());
		// Set equality ignores the order of members.
		assertEquals(2, logical().equal(ctx, set(instance(a), instance(b)), set(instance(b), instance(a))).getLogical());
	}

	@Test
	public void equalityComparesValuesAndInComparesInstances() throws SdaiException {
		CGroup a = group("hull"), twin = group("hull"), other = group("deck");
		// = compares attribute values, so a and twin are equal; :=: compares instances, so they
		// are not.
		assertEquals(2, logical().equal(ctx, instance(a), instance(twin)).getLogical());
		assertEquals(1, logical().instanceEqual(ctx, instance(a), instance(twin)).getLogical());
		assertEquals(1, logical().equal(ctx, instance(a), instance(other)).getLogical());
		Value groups = set(instance(a), instance(other));
		// IN looks for the instance and fails for twin; value_in compares by value and finds it; a
		// value never set gives UNKNOWN.
		assertEquals(1, logical().IN(ctx, instance(twin), groups).getLogical());
		assertEquals(2, logical().value_in(ctx, groups, instance(twin)).getLogical());
		assertEquals(3, logical().IN(ctx, Value.alloc(), groups).getLogical());
		// value_unique is FALSE when two members are equal by value.
		assertEquals(1, logical().value_unique(ctx, set(instance(a), instance(twin))).getLogical());
		assertEquals(2, logical().value_unique(ctx, set(instance(a), instance(other))).getLogical());
		// an instance equals a built value of the same entity with the same attribute values
		CDimensional_exponents metre = (CDimensional_exponents) model.createEntityInstance(CDimensional_exponents.class);
		Value built = new Value(CDimensional_exponents.definition);
		// Seven parameters, 1 for the first and 0 for the rest, matching the seven exponents set
		// below with length first.
		for (int k = 0; k < 7; k++)
			built.addParameter(integer(k == 0 ? 1 : 0));
		metre.setLength_exponent(null, 1.0);
		metre.setMass_exponent(null, 0);
		metre.setTime_exponent(null, 0);
		metre.setElectric_current_exponent(null, 0);
		metre.setThermodynamic_temperature_exponent(null, 0);
		metre.setAmount_of_substance_exponent(null, 0);
		metre.setLuminous_intensity_exponent(null, 0);
		assertEquals(2, logical().equal(ctx, instance(metre), built).getLogical());
		// Changing one exponent makes the instance and the built value unequal.
		metre.setMass_exponent(null, 1);
		assertEquals(2, logical().nequal(ctx, instance(metre), built).getLogical());
	}

	@Test
	public void attributesOfInstancesAndBuiltValues() throws SdaiException {
		CGroup g = group("hull");
		// Attribute names match regardless of case, and an unknown name gives an unset value.
		assertEquals("hull", instance(g).getAttribute("NAME", ctx).getString());
		assertEquals(Value.UNSET, instance(g).getAttribute("no_such_attribute", ctx).getActualJavaType());
		// Viewed as an entity it is not, the group's attributes read as unset; viewed as CGroup,
		// its name is found.
		assertEquals(Value.UNSET, instance(g).groupReference(ctx, CApproval.class).getAttribute("name", ctx).getActualJavaType());
		assertEquals("hull", instance(g).groupReference(ctx, CGroup.class).getAttribute("name", ctx).getString());
		// a derived attribute is computed by its entity class
		CApplied_group_assignment assignment = (CApplied_group_assignment) model.createEntityInstance(CApplied_group_assignment.class);
		CObject_role role = (CObject_role) model.createEntityInstance(CObject_role.class);
		CRole_association association = (CRole_association) model.createEntityInstance(CRole_association.class);
		association.setRole(null, role);
		association.setItem_with_role(null, assignment);
		// The derived role comes from the role_association that points at the assignment.
		assertSame(role, instance(assignment).getAttribute("role", ctx).getInstance());
		// attributes of a built value are the value's own: setting one writes through
		Value ratios = Value.alloc(ExpressTypes.AGGREGATE_GENERIC_TYPE).create();
		ratios.addMember(ctx, integer(1));
		ratios.addMember(ctx, integer(0));
		Value direction = SShip_moulded_form_schema.cDummy_gri(ctx).addComplex(new Value(CDirection.definition).addParameter(ratios));
		direction.getAttribute("direction_ratios", ctx).indexing(integer(1), null).set(ctx, integer(5));
		assertEquals(5, direction.getAttribute("direction_ratios", ctx).indexing(integer(1), null).getInteger());
		// The aggregate passed to addParameter still reads 1, so the write did not reach it.
		assertEquals(1, ratios.indexing(integer(1), null).getInteger());
		// getByIndex gives a copy: unsetting it leaves the aggregate alone
		direction.getAttribute("direction_ratios", ctx).getByIndex(1).unset();
		assertEquals(5, direction.getAttribute("direction_ratios", ctx).getByIndex(1).getInteger());
	}

	@Test
	public void arraysAreIndexedFromTheirLowerBound() throws SdaiException {
		// Indexing starts at the array type's lower bound, 0 here: 7 sits at index 0 and 8 at 1,
		// index 2 is unset and HIINDEX is 1.
		Value array = Value.alloc(SShip_moulded_form_schema._st_generalarray_0_real).set(ctx, set(integer(7), integer(8)));
		assertEquals(7, array.indexing(integer(0), null).getInteger());
		assertEquals(8, array.indexing(integer(1), null).getInteger());
		assertEquals(Value.UNSET, array.indexing(integer(2), null).getActualJavaType());
		assertEquals(1, Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(array).getInteger());
		assertTrue(array.getDeclaredType() instanceof quarafen.dictionary.EArray_type);
		// SIZEOF of a set that was allocated but never created is unset, not 0.
		assertEquals(Value.UNSET, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(Value.alloc(ExpressTypes.SET_GENERIC_TYPE)).getActualJavaType());
	}

	@Test
	public void typeofNamesEntitiesSelectsDefinedTypesAndAggregates() throws SdaiException {
		COpen_shell shell = (COpen_shell) model.createEntityInstance(COpen_shell.class);
		Value names = instance(shell).typeOfV(ctx);
		// TYPEOF lists the entity and each of its supertypes, qualified with the schema name.
		for (String name : new String[] {"OPEN_SHELL", "CONNECTED_FACE_SET", "REPRESENTATION_ITEM", "SHELL", "REVERSIBLE_TOPOLOGY_ITEM"})
			assertEquals(name, 2, logical().IN(ctx, string("*." + name).set(ctx, "*." + name, "SHIP_MOULDED_FORM_SCHEMA"), names).getLogical());
		Value measure = Value.alloc(SShip_moulded_form_schema._st_measure_value)
			.set(Value.alloc(SShip_moulded_form_schema.ss.type("positive_length_measure")).set(ctx, 2.5));
		names = measure.typeOfV(ctx);
		// A measure value holding a positive_length_measure names three types, among them
		// LENGTH_MEASURE qualified and REAL unqualified.
		assertEquals(3, names.getMemberCount());
		assertEquals(2, logical().IN(ctx, string("SHIP_MOULDED_FORM_SCHEMA.LENGTH_MEASURE"), names).getLogical());
		assertEquals(2, logical().IN(ctx, string("REAL"), names).getLogical());
		Value list = Value.alloc(SShip_moulded_form_schema._st_reversible_topology)
			.set(Value.alloc(SShip_moulded_form_schema._st_list_of_reversible_topology_item).create());
		// An aggregate names its kind without a schema prefix.
		assertEquals(2, logical().IN(ctx, string("LIST"), list.typeOfV(ctx)).getLogical());
		// An unset value has no type names.
		assertEquals(0, Value.alloc().typeOfV(ctx).getMemberCount());
	}

	@Test
	public void usedinCountsEachReferenceAndFollowsSubtypesAndAggregates() throws SdaiException {
		CDocument document = (CDocument) model.createEntityInstance(CDocument.class);
		SdaiModel other = session.createRepository("other").createSdaiModel("other");
		CApplied_person_assignment author = (CApplied_person_assignment) other.createEntityInstance(CApplied_person_assignment.class);
		// The author assignment lives in another repository's model, yet it is still found from
		// the document.
		author.createItems(null).addUnordered(document);
		CApplied_document_reference reference = (CApplied_document_reference) model.createEntityInstance(CApplied_document_reference.class);
		reference.setAssigned_document(null, document);
		reference.createItems(null).addUnordered(document);
		Value d = instance(document);
		Value byItems = Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(d, string("SHIP_MOULDED_FORM_SCHEMA.APPLIED_PERSON_ASSIGNMENT.ITEMS"));
		assertEquals(1, byItems.getMemberCount());
		assertSame(author, byItems.getByIndex(1).getInstance());
		// The role is named by the supertype document_reference, and the
		// applied_document_reference is still found.
		Value bySupertype = Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(d, string("SHIP_MOULDED_FORM_SCHEMA.DOCUMENT_REFERENCE.ASSIGNED_DOCUMENT"));
		assertEquals(1, bySupertype.getMemberCount());
		// An empty role string counts every reference: author.items, reference.assigned_document
		// and reference.items make 3, with the reference counted once per attribute.
		assertEquals(3, Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(d, string("")).getMemberCount());
		// No approval refers to the document, so the bag is empty.
		assertEquals(0, Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(d, string("SHIP_MOULDED_FORM_SCHEMA.APPROVAL.STATUS")).getMemberCount());
	}

	@Test
	public void extentsHoldSubtypesOfEveryModelInCreationOrder() throws SdaiException {
		CAction action = (CAction) model.createEntityInstance(CAction.class);
		CExecuted_action executed = (CExecuted_action) session.createRepository("other").createSdaiModel("m")
			.createEntityInstance(CExecuted_action.class);
		CEdge_loop loop = (CEdge_loop) model.createEntityInstance(CEdge_loop.class);
		Value actions = ctx.domain.getInstances(CAction.class);
		// The action extent also holds the executed_action from the other model, in creation
		// order.
		assertEquals(2, actions.getMemberCount());
		assertSame(action, actions.getByIndex(1).getInstance());
		assertSame(executed, actions.getByIndex(2).getInstance());
		// edge_loop is a path in EXPRESS though its class does not extend CPath
		assertSame(loop, ctx.domain.getInstances(CPath.class).getByIndex(1).getInstance());
		// The subtype's extent holds only its own instance.
		assertEquals(1, ctx.domain.getInstances(CExecuted_action.class).getMemberCount());
	}

	@Test
	public void checkRefusesAValueOfAnotherType() throws SdaiException {
		Value face = instance(model.createEntityInstance(CAdvanced_face.class));
		// An advanced face passes as a reversible_topology, and check returns the same value.
		assertSame(face, face.check(ctx, SShip_moulded_form_schema._st_reversible_topology));
		try {
			// Checking against vector throws an SdaiException with VT_NVLD.
			face.check(ctx, CVector.definition);
			fail("an advanced face passed as a vector");
		} catch (SdaiException e) {
			assertEquals(SdaiException.VT_NVLD, e.error);
		}
	}
}
