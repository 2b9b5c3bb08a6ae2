/*
 * Checks the global item rules against representations that are tied to a property name through a
 * name attribute. Each test first builds, in one shared population, a decoy representation for
 * another property with a repeated item name, then a representation holding every listed name
 * once, and expects verdict 2. It then adds one breaking representation and expects verdict 1.
 * eachOnce breaks its rule by dropping the last name, and noneRepeated by listing the last name
 * twice; the rule object is built afresh from the supplier for each verdict.
 */
package quarafen.SShip_moulded_form_schema;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.function.Supplier;

import org.junit.Test;
import quarafen.lang.SdaiException;

/**
 * The global rules on the items of a representation that a property_definition_representation of a
 * given name uses: either each listed item name exactly once, or none of them more than once.
 */
public class MouldedFormRepresentationRulesTest {
	/**
	 * A shared name list for the bottom, bulb and deck rules, which forbid repeats of these two
	 * items.
	 */
	private static final String[] SURFACE_AND_DISPLACEMENT = {"moulded form outer surface", "moulded form displacement"};

	/**
	 * One population per test method; representations accumulate in it, so each verdict sees all
	 * those built so far in that test.
	 */
	private final Population p = new Population();

	/**
	 * The property name reaches the representation only through a name attribute whose named_item
	 * is the property_definition_representation that uses it; each item name becomes its own new
	 * representation item, duplicates included.
	 */
	private void represent(String property, String... itemNames) throws SdaiException {
		CRepresentation representation = p.create(CRepresentation.class);
		ARepresentation_item items = representation.createItems(null);
		for (String itemName : itemNames) {
			CRepresentation_item item = p.create(CRepresentation_item.class);
			item.setName(null, itemName);
			items.addUnordered(item);
		}
		CProperty_definition_representation usage = p.create(CProperty_definition_representation.class);
		usage.setUsed_representation(null, representation);
		CName_attribute name = p.create(CName_attribute.class);
		name.setAttribute_value(null, property);
		name.setNamed_item(null, usage);
	}

	/** A representation of another property, with a repeated name, is not checked. */
	private void holds(Supplier<Object> rule, String property, String... itemNames) throws Exception {
		// The decoy repeats the first name, so at least one name must be given.
		represent("other property", itemNames[0], itemNames[0]);
		represent(property, itemNames);
		// rule.get() constructs a new rule each time, so the verdict reflects the population as it
		// stands at that point.
		assertEquals(2, p.verdict(rule.get()));
	}

	private void eachOnce(Supplier<Object> rule, String property, String... itemNames) throws Exception {
		holds(rule, property, itemNames);
		// Dropping the last name gives verdict 1 even though the complete representation from
		// holds is still present; with a single name this leaves a representation with no items.
		represent(property, Arrays.copyOf(itemNames, itemNames.length - 1));
		assertEquals(1, p.verdict(rule.get()));
	}

	private void noneRepeated(Supplier<Object> rule, String property, String... itemNames) throws Exception {
		holds(rule, property, itemNames);
		String last = itemNames[itemNames.length - 1];
		// One representation naming only the last item twice is enough for verdict 1.
		represent(property, last, last);
		assertEquals(1, p.verdict(rule.get()));
	}

	@Test
	public void bottomDesignParameterItems() throws Exception {
		// Six names, each required once; the failing case lists only the first five.
		eachOnce(RRepresentation_for_bottom_moulded_form_design_parameter::new, "bottom moulded form design parameter",
			"bilge radius", "rise of floor", "aft end of flat of bottom", "front end of flat of bottom", "flat of bottom breadth",
			"rake of keel");
	}

	@Test
	public void bulbDesignParameterItems() throws Exception {
		eachOnce(RRepresentation_for_bulb_moulded_form_design_parameter::new, "bulb moulded form design parameter",
			"bulb length", "bulb length from pp", "bulb breadth", "bulb breadth pp", "bulb depth", "bulb depth pp",
			"bulb frame section area at pp", "bulb location");
	}

	@Test
	public void deckDesignParameterItems() throws Exception {
		eachOnce(RRepresentation_for_deck_moulded_form_design_parameter::new, "deck moulded form design parameter",
			"camber", "sheer at ap", "sheer at fp");
	}

	@Test
	public void globalAxisPlacementItems() throws Exception {
		eachOnce(RRepresentation_for_global_axis_placement::new, "global axis placement",
			"global axes and origin", "after perpendicular offset", "orientation");
	}

	@Test
	public void hullDesignParameterItems() throws Exception {
		eachOnce(RRepresentation_for_hull_moulded_form_design_parameter::new, "hull moulded form design parameter",
			"aft end of parallel midbody at design draught", "front end of parallel midbody at design draught",
			"aft end of flat of side", "front end of flat of side", "block coefficient", "prismatic coefficient",
			"max wetted frame section area", "waterplane coefficient");
	}

	@Test
	public void localCoordinateSystemItems() throws Exception {
		// With one name, the failing case is an empty item list.
		eachOnce(RRepresentation_for_local_coordinate_system::new, "local coordinate system", "local axes and origin");
	}

	@Test
	public void propellerDesignParameterItems() throws Exception {
		eachOnce(RRepresentation_for_propeller_moulded_form_design_parameter::new, "propeller moulded form design parameter",
			"type of propulsion", "propeller diameter", "chord length at 0 7 radius", "thickness at 0 7 radius",
			"number of propeller blades", "expanded area ratio", "hub diameter ratio", "nominal design pitch ratio",
			"type of propeller blades", "rake", "skew", "design sense of rotation");
	}

	@Test
	public void rudderDesignParameterItems() throws Exception {
		eachOnce(RRepresentation_for_rudder_moulded_form_design_parameter::new, "rudder moulded form design parameter",
			"rudder height", "rudder mean height", "rudder length", "rudder mean length", "rudder thickness",
			"projected rudder area", "type of the rudder", "rudder location");
	}

	@Test
	public void thrusterDesignParameterItems() throws Exception {
		eachOnce(RRepresentation_for_thruster_moulded_form_design_parameter::new, "thruster moulded form design parameter",
			"thruster tunnel diameter", "thruster tunnel min length", "thruster tunnel max length",
			"geometric thruster location", "thruster location");
	}

	@Test
	public void bottomDesignParameterItemsNotRepeated() throws Exception {
		noneRepeated(RRepresentation_items_for_bottom_moulded_form_design_parameter::new,
			"bottom moulded form design parameter", SURFACE_AND_DISPLACEMENT);
	}

	@Test
	public void bulbDesignParameterItemsNotRepeated() throws Exception {
		noneRepeated(RRepresentation_items_for_bulb_moulded_form_design_parameter::new,
			"bulb moulded form design parameter", SURFACE_AND_DISPLACEMENT);
	}

	@Test
	public void deckDesignParameterItemsNotRepeated() throws Exception {
		noneRepeated(RRepresentation_items_for_deck_moulded_form_design_parameter::new,
			"deck moulded form design parameter", SURFACE_AND_DISPLACEMENT);
	}

	@Test
	public void hullDesignParameterItemsNotRepeated() throws Exception {
		// Eleven names, each allowed at most once; the failing case repeats gunwale radius.
		noneRepeated(RRepresentation_items_for_hull_moulded_form_design_parameter::new, "hull moulded form design parameter",
			"moulded form outer surface", "moulded form displacement", "waterline angle of entrance at stern",
			"waterline angle of entrance at bow", "max frame section area location", "hull length pp",
			"hull length waterline", "hull breadth", "hull depth", "hull design draught", "gunwale radius");
	}

	@Test
	public void designParametersStatusNotRepeated() throws Exception {
		// A single-name rule: the failing case lists status twice.
		noneRepeated(RRepresentation_items_for_moulded_form_design_parameters::new, "moulded form design parameters", "status");
	}

	@Test
	public void functionParametersUserFunctionNotRepeated() throws Exception {
		noneRepeated(RRepresentation_items_for_moulded_form_function_parameters::new, "moulded form function parameters",
			"user def function");
	}

	@Test
	public void ownerApprovalNotRepeated() throws Exception {
		noneRepeated(RRepresentation_items_optional_for_owner_designation::new, "owner designation", "owner approval");
	}

	@Test
	public void principalCharacteristicsItemsNotRepeated() throws Exception {
		noneRepeated(RRepresentation_items_optional_for_principal_characteristics::new, "principal characteristics",
			"block coefficient", "design draught", "design deadweight", "min draught at fp", "max draught at fp",
			"min draught at ap", "max draught at ap");
	}

	@Test
	public void propellerDesignParameterItemsNotRepeated() throws Exception {
		noneRepeated(RRepresentation_items_propeller_moulded_form_design_parameter::new,
			"propeller moulded form design parameter", "blade_mean_height", "moulded form outer surface",
			"moulded form displacement");
	}
}
