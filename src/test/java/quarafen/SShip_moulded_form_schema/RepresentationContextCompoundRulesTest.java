/*
 * Checks global rules on representation contexts, classified compound items and classified
 * representations. Helpers build representation items by name, compound items whose item_element
 * list is then classified, representations with an optional context, and
 * property_definition_representation links named through a name_attribute. Most tests follow one
 * pattern: a first population the rule accepts (2, TRUE), which includes something of another
 * class the rule must skip, then one change that makes it reject (1, FALSE), where
 * Population.verdict checks that "wr1" is recorded. compatibleDimension instead reads the rule's
 * two clauses and the names it records.
 */
package quarafen.SShip_moulded_form_schema;

import static org.junit.Assert.*;

import org.junit.Test;
import quarafen.lang.A_double;
import quarafen.lang.A_string;
import quarafen.lang.SdaiException;

/** The global rules on representation contexts, classified compound items and classified representations. */
public class RepresentationContextCompoundRulesTest {
	private final Population p = new Population();

	/**
	 * Each call makes a new instance, so two items of the same name are still distinct instances;
	 * the duplicate-name tests add such a second instance.
	 */
	private CRepresentation_item item(String name) throws SdaiException {
		CRepresentation_item item = p.create(CRepresentation_item.class);
		item.setName(null, name);
		return item;
	}

	private CRepresentation_item[] items(String... names) throws SdaiException {
		CRepresentation_item[] items = new CRepresentation_item[names.length];
		for (int i = 0; i < names.length; i++)
			items[i] = item(names[i]);
		return items;
	}

	/** A compound item of that class whose item_element lists the elements. */
	private CCompound_representation_item compound(String className, CRepresentation_item... elements) throws SdaiException {
		CCompound_representation_item compound = p.create(CCompound_representation_item.class);
		// The elements go into a list, so one element may appear twice, as in the knot of b and b.
		ARepresentation_item list = compound.createItem_element(null);
		for (CRepresentation_item element : elements)
			list.addUnordered(element);
		// With no elements the compound still gets an empty list; tests use such empty compounds
		// as items of some other class.
		p.classify(className, compound);
		return compound;
	}

	private <R extends CRepresentation> R representation(Class<R> type, ERepresentation_context context, CRepresentation_item... items) throws SdaiException {
		R representation = p.create(type);
		// With a null context, context_of_items stays unset; the items set is still created, even
		// when no items are given.
		if (context != null)
			representation.setContext_of_items(null, context);
		ARepresentation_item set = representation.createItems(null);
		for (CRepresentation_item item : items)
			set.addUnordered(item);
		return representation;
	}

	/** A representation of that class holding the items. */
	private CRepresentation classified(String className, CRepresentation_item... items) throws SdaiException {
		CRepresentation representation = representation(CRepresentation.class, null, items);
		p.classify(className, representation);
		return representation;
	}

	/**
	 * The name reaches the representation through a property_definition_representation that uses
	 * it and is named by a name_attribute; its definition is left unset.
	 */
	private void designate(CRepresentation representation, String name) throws SdaiException {
		CProperty_definition_representation use = p.create(CProperty_definition_representation.class);
		use.setUsed_representation(null, representation);
		CName_attribute attribute = p.create(CName_attribute.class);
		attribute.setAttribute_value(null, name);
		attribute.setNamed_item(null, use);
	}

	private CGeometric_representation_context space(int dimension) throws SdaiException {
		CGeometric_representation_context context = p.create(CGeometric_representation_context.class);
		context.setCoordinate_space_dimension(null, dimension);
		return context;
	}

	/**
	 * Coordinates are added in order, so point(1, 2, 3) has three coordinates and point(1, 2) has
	 * two.
	 */
	private CCartesian_point point(double... coordinates) throws SdaiException {
		CCartesian_point point = p.create(CCartesian_point.class);
		A_double list = point.createCoordinates(null);
		for (double c : coordinates)
			list.addUnordered(c);
		return point;
	}

	private CDirection direction(double... ratios) throws SdaiException {
		CDirection direction = p.create(CDirection.class);
		A_double list = direction.createDirection_ratios(null);
		for (double r : ratios)
			list.addUnordered(r);
		return direction;
	}

	/** The names RCompatible_dimension records, after checking its verdict. */
	private String compatibleDimension(int verdict) throws SdaiException {
		// Names are joined by single spaces in the order the rule records them, giving "" when it
		// records none.
		A_string failed = new A_string();
		assertEquals(verdict, new RCompatible_dimension().run(p.context, failed));
		StringBuilder names = new StringBuilder();
		for (int i = 1; i <= failed.getMemberCount(); i++)
			names.append(' ').append(failed.getByIndex(i));
		return names.toString().trim();
	}

	@Test
	public void compatibleDimension() throws SdaiException {
		// Trace: a 3-D context holding a 3-D point and a 3-D direction, and a 2-D context holding
		// 2-D ones, pass both clauses and record nothing.
		CRepresentation solid = representation(CRepresentation.class, space(3), point(1, 2, 3), direction(0, 0, 1));
		representation(CRepresentation.class, space(2), point(1, 2), direction(1, 0));
		assertEquals("", compatibleDimension(2));
		// A 2-D direction in the 3-D representation fails wr2 only; wr1 still holds, so the
		// recorded names are just "wr2".
		solid.getItems(null).addUnordered(direction(1, 0));
		assertEquals(2, new RCompatible_dimension().rWr1(p.context));
		assertEquals(1, new RCompatible_dimension().rWr2(p.context));
		assertEquals("wr2", compatibleDimension(1));
		// A 2-D point then fails wr1 as well, and the names come back with wr2 before wr1.
		solid.getItems(null).addUnordered(point(1, 2));
		assertEquals("wr2 wr1", compatibleDimension(1));
	}

	@Test
	public void compoundRepresentationItemWithClassIdKnot() throws Exception {
		CCompound_representation_item a = p.create(CCompound_representation_item.class), b = p.create(CCompound_representation_item.class);
		p.classify("ship curve", a, b);
		// Trace: a and b are ship curves; the knot listing a, b and an unclassified item passes,
		// and the ship surface compound does not make the rule fail.
		compound("knot", a, b, item("x"));
		compound("ship surface", a);
		assertEquals(2, p.verdict(new RCompound_representation_item_with_class_id_knot()));
		// A knot that lists the same curve twice makes the verdict FALSE.
		compound("knot", b, b);
		assertEquals(1, p.verdict(new RCompound_representation_item_with_class_id_knot()));
	}

	@Test
	public void floatingPositionCompoundRepresentationWithName() throws Exception {
		// One item for each expected name; the empty "ship point" compound is of another class and
		// is not judged, so the verdict is TRUE.
		CCompound_representation_item position = compound("floating position", items("moulded form displacement",
				"draught at amidships", "length of waterline", "breadth of waterline", "angle of trim", "angle of heel"));
		compound("ship point");
		assertEquals(2, p.verdict(new RFloating_position_compound_representation_with_name()));
		// A second item named "angle of heel" makes it FALSE.
		position.getItem_element(null).addUnordered(item("angle of heel"));
		assertEquals(1, p.verdict(new RFloating_position_compound_representation_with_name()));
	}

	@Test
	public void shipPointCompoundRepresentationHasName() throws Exception {
		compound("ship point", item("point shape"), item("surface shape"));
		compound("ship surface");
		assertEquals(2, p.verdict(new RShip_point_compound_representation_has_name()));
		// A ship point holding only an item named "point" makes it FALSE.
		compound("ship point", item("point"));
		assertEquals(1, p.verdict(new RShip_point_compound_representation_has_name()));
	}

	@Test
	public void shipSurfaceCompoundRepresentationHasName() throws Exception {
		CCompound_representation_item surface = compound("ship surface", item("surface shape"));
		compound("ship point");
		assertEquals(2, p.verdict(new RShip_surface_compound_representation_has_name()));
		// Repeating "surface shape" makes it FALSE, as a repeated name does in the floating
		// position test.
		surface.getItem_element(null).addUnordered(item("surface shape"));
		assertEquals(1, p.verdict(new RShip_surface_compound_representation_has_name()));
	}

	@Test
	public void spacingPositionCompoundRepresentationHasName() throws Exception {
		CCompound_representation_item spacing = compound("spacing position", items("position number", "position"));
		compound("ship point");
		assertEquals(2, p.verdict(new RSpacing_position_compound_representation_has_name()));
		spacing.getItem_element(null).addUnordered(item("position"));
		assertEquals(1, p.verdict(new RSpacing_position_compound_representation_has_name()));
	}

	@Test
	public void stabilityPropertiesForFloatingPositionHasClass() throws Exception {
		CCompound_representation_item property = p.create(CCompound_representation_item.class);
		p.classify("stability property", property);
		// The first compound holds one element of class "stability property" beside a plain item
		// and passes.
		compound("stability properties for one floating position", property, item("x"));
		compound("floating position", item("y"));
		assertEquals(2, p.verdict(new RStability_properties_for_floating_position_has_class()));
		// A compound of that class with no stability property element makes it FALSE.
		compound("stability properties for one floating position", item("z"));
		assertEquals(1, p.verdict(new RStability_properties_for_floating_position_has_class()));
	}

	@Test
	public void stabilityPropertiesForFloatingPositionHasName() throws Exception {
		CCompound_representation_item properties = compound("stability properties for one floating position",
				items("centre of gravity above keel", "definition of starting floating position"));
		compound("stability property");
		assertEquals(2, p.verdict(new RStability_properties_for_floating_position_has_name()));
		properties.getItem_element(null).addUnordered(item("definition of starting floating position"));
		assertEquals(1, p.verdict(new RStability_properties_for_floating_position_has_name()));
	}

	@Test
	public void stabilityPropertyHasName() throws Exception {
		CCompound_representation_item property = compound("stability property", items("angle of heel", "righting arm", "centre of buoyancy"));
		compound("floating position");
		assertEquals(2, p.verdict(new RStability_property_has_name()));
		property.getItem_element(null).addUnordered(item("centre of buoyancy"));
		assertEquals(1, p.verdict(new RStability_property_has_name()));
	}

	@Test
	public void representationHasGlobalUncertaintyAssignedContext() throws Exception {
		// Trace: a shape_representation with a global_uncertainty_assigned_context passes, and a
		// plain representation with a bare geometric context does not make the rule fail.
		representation(CShape_representation.class, p.create(CGlobal_uncertainty_assigned_context.class), point(1, 2));
		representation(CRepresentation.class, space(2), point(1, 2));
		assertEquals(2, p.verdict(new RRepresentation_has_global_uncertainty_assigned_context()));
		// A shape_representation with a bare geometric context fails, even though it holds no
		// items.
		representation(CShape_representation.class, space(2));
		assertEquals(1, p.verdict(new RRepresentation_has_global_uncertainty_assigned_context()));
	}

	@Test
	public void representationHasGlobalUnitAssignedContext() throws Exception {
		CGlobal_unit_assigned_context units = p.create(CGlobal_unit_assigned_context.class);
		// The representation whose context assigns units holds a value_representation_item and
		// passes; the other holds only a plain item and passes without a unit context.
		representation(CRepresentation.class, units, point(1, 2), p.create(CValue_representation_item.class));
		CRepresentation other = representation(CRepresentation.class, space(2), item("x"));
		assertEquals(2, p.verdict(new RRepresentation_has_global_unit_assigned_context()));
		// Adding a value_representation_item to the representation without a unit context makes it
		// FALSE.
		other.getItems(null).addUnordered(p.create(CValue_representation_item.class));
		assertEquals(1, p.verdict(new RRepresentation_has_global_unit_assigned_context()));
		// Calling createItems again and adding a direction leaves the verdict FALSE.
		other.createItems(null).addUnordered(direction(1, 0));
		assertEquals(1, p.verdict(new RRepresentation_has_global_unit_assigned_context()));
	}

	@Test
	public void representationForHydrostaticTableRestrictedByClassId() throws Exception {
		// The plain item x is accepted beside "mean shell thickness", and the empty stability
		// table does not make the rule fail.
		classified("hydrostatic table", item("mean shell thickness"), item("x"));
		classified("stability table");
		assertEquals(2, p.verdict(new RRepresentation_for_hydrostatic_table_restricted_by_class_id()));
		// A hydrostatic table holding x alone makes it FALSE.
		classified("hydrostatic table", item("x"));
		assertEquals(1, p.verdict(new RRepresentation_for_hydrostatic_table_restricted_by_class_id()));
	}

	@Test
	public void representationForMidshipTumbleRestrictedByClassId() throws Exception {
		CRepresentation tumble = classified("midship tumble",
				items("tumble out at bottom", "tumble in at top", "tumble out at side", "tumble in at side"));
		classified("hydrostatic table");
		assertEquals(2, p.verdict(new RRepresentation_for_midship_tumble_restricted_by_class_id()));
		tumble.getItems(null).addUnordered(item("tumble in at side"));
		assertEquals(1, p.verdict(new RRepresentation_for_midship_tumble_restricted_by_class_id()));
	}

	@Test
	public void representationForOffsetTableShapeRepresentationRestricted() throws Exception {
		CRepresentation_item offset = item("offset"), x = item("x");
		// The offset item is itself classified as an offset point table model; x is shared with a
		// stability table, which does not make this rule fail.
		p.classify("offset point table model", offset);
		classified("offset table shape representation", offset, x);
		classified("stability table", x);
		assertEquals(2, p.verdict(new RRepresentation_for_offset_table_shape_representation_restricted()));
		// An offset table shape representation holding only x makes it FALSE.
		classified("offset table shape representation", x);
		assertEquals(1, p.verdict(new RRepresentation_for_offset_table_shape_representation_restricted()));
	}

	@Test
	public void representationForPropellerLocationRestrictedByClassId() throws Exception {
		CRepresentation propeller = classified("propeller location",
				items("shaft line inclination x", "shaft line inclination y", "shaft line location", "propeller location"));
		classified("midship tumble");
		assertEquals(2, p.verdict(new RRepresentation_for_propeller_location_restricted_by_class_id()));
		propeller.getItems(null).addUnordered(item("propeller location"));
		assertEquals(1, p.verdict(new RRepresentation_for_propeller_location_restricted_by_class_id()));
	}

	@Test
	public void representationForStabilityTableRestricted() throws Exception {
		CCompound_representation_item position = compound("stability properties for one floating position");
		CRepresentation_item x = item("x");
		// x sits in both a stability table and a hydrostatic table; the stability table passes
		// with its floating position compound, and the hydrostatic table holding x alone does not
		// make it fail.
		classified("stability table", position, x);
		classified("hydrostatic table", x);
		assertEquals(2, p.verdict(new RRepresentation_for_stability_table_restricted()));
		// A stability table holding x alone makes it FALSE.
		classified("stability table", x);
		assertEquals(1, p.verdict(new RRepresentation_for_stability_table_restricted()));
	}

	@Test
	public void representationForStabilityTableRestrictedByClassId() throws Exception {
		CRepresentation table = classified("stability table", item("mean shell thickness"));
		classified("hydrostatic table");
		assertEquals(2, p.verdict(new RRepresentation_for_stability_table_restricted_by_class_id()));
		// Unlike the hydrostatic table test, here a second "mean shell thickness" item is what
		// makes the verdict FALSE.
		table.getItems(null).addUnordered(item("mean shell thickness"));
		assertEquals(1, p.verdict(new RRepresentation_for_stability_table_restricted_by_class_id()));
	}

	@Test
	public void representationForClassAndStatutoryDesignation() throws Exception {
		// Trace: a representation designated "class and statutory designation" that holds "class
		// number" and x passes; one designated "hull form" does not make the rule fail.
		designate(representation(CRepresentation.class, null, item("class number"), item("x")), "class and statutory designation");
		designate(representation(CRepresentation.class, null, item("x")), "hull form");
		assertEquals(2, p.verdict(new RRepresentation_for_class_and_statutory_designation()));
		// A representation with that designation that holds only x makes it FALSE.
		designate(representation(CRepresentation.class, null, item("x")), "class and statutory designation");
		assertEquals(1, p.verdict(new RRepresentation_for_class_and_statutory_designation()));
	}
}
