/*
 * Checks global rules on classified product and property definitions by building a population step
 * by step and asking the rule for its verdict after each step. Helpers link items the way the
 * rules look for them: names through a separate name_attribute, roles through organization roles
 * or a role_association, and classes through Population.classify. The two drivers, exactlyOne and
 * definitionsMatchTables, run one pattern across many rules. A verdict of 2 (TRUE) means the rule
 * holds and 1 (FALSE) that it is broken, and Population.verdict also asserts that only a FALSE
 * records "wr1". Rules are passed as constructor references, so each check runs on a new rule
 * object.
 */
package quarafen.SShip_moulded_form_schema;

import static org.junit.Assert.*;

import java.util.function.Supplier;
import org.junit.Test;
import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** Global rules on classified product and property definitions, their representations, relationships and organizations. */
public class ProductPropertyRulesTest {
	/**
	 * JUnit 4 makes a new instance for each test method, so each test starts with its own session
	 * and an empty model.
	 */
	private final Population p = new Population();

	/**
	 * Adds one referrer with the given name to the item under test, so exactlyOne can count
	 * representations, organization roles and relationships in the same way.
	 */
	private interface Referrer {
		void add(String name) throws SdaiException;
	}

	/**
	 * The name is not an attribute of the representation: a name_attribute names it by pointing
	 * its named_item back at it, and a rule can find the name only by following that reference.
	 * used_representation is left unset here.
	 */
	private CProperty_definition_representation representation(EEntity definition, String name) throws SdaiException {
		CProperty_definition_representation representation = p.create(CProperty_definition_representation.class);
		representation.setDefinition(null, definition);
		CName_attribute attribute = p.create(CName_attribute.class);
		attribute.setAttribute_value(null, name);
		attribute.setNamed_item(null, representation);
		return representation;
	}

	private void use(EEntity definition, CRepresentation used) throws SdaiException {
		// Every table link gets the same name, so the only thing that differs between links is the
		// class of the used representation.
		representation(definition, "use").setUsed_representation(null, used);
	}

	private void organization(EEntity item, String roleName) throws SdaiException {
		// The role name reaches the item through an organization_role and an
		// applied_organization_assignment whose items set holds the item; no organization is set.
		COrganization_role role = p.create(COrganization_role.class);
		role.setName(null, roleName);
		CApplied_organization_assignment assignment = p.create(CApplied_organization_assignment.class);
		assignment.setRole(null, role);
		assignment.createItems(null).addUnordered(item);
	}

	private void groupAssignment(CGroup group, String roleName, EEntity... items) throws SdaiException {
		// The assignment stores no role itself: a role_association points at it as item_with_role,
		// and ValueTest finds the derived role of an applied_group_assignment through such an
		// association.
		CApplied_group_assignment assignment = p.create(CApplied_group_assignment.class);
		assignment.setAssigned_group(null, group);
		AGroup_item members = assignment.createItems(null);
		for (EEntity item : items)
			members.addUnordered(item);
		CObject_role role = p.create(CObject_role.class);
		role.setName(null, roleName);
		CRole_association association = p.create(CRole_association.class);
		association.setRole(null, role);
		association.setItem_with_role(null, assignment);
	}

	private CProduct_definition_relationship relationship(CProduct_definition relating, CProduct_definition related) throws SdaiException {
		CProduct_definition_relationship relationship = p.create(CProduct_definition_relationship.class);
		relationship.setRelating_product_definition(null, relating);
		relationship.setRelated_product_definition(null, related);
		return relationship;
	}

	/** The item of the class needs exactly one referrer of that name: none, one and two of them. */
	private void exactlyOne(Supplier<Object> rule, String className, EEntity item, String name, Referrer referrer) throws Exception {
		// Steps, with the verdict after each: one "other" referrer leaves none of the name, FALSE;
		// one named referrer makes exactly one, TRUE; a second named referrer makes two, FALSE
		// again.
		p.classify(className, item);
		// A classified definition of another class with no referrer at all; the TRUE at the second
		// step shows it does not make the rule fail.
		p.classify("other", p.create(CProperty_definition.class));
		referrer.add("other");
		assertEquals(1, p.verdict(rule.get()));
		referrer.add(name);
		assertEquals(2, p.verdict(rule.get()));
		referrer.add(name);
		assertEquals(1, p.verdict(rule.get()));
	}

	private void exactlyOneRepresentation(Supplier<Object> rule, String className, String name) throws Exception {
		CProperty_definition definition = p.create(CProperty_definition.class);
		// The lambda adds each named representation to the same definition that was classified.
		exactlyOne(rule, className, definition, name, n -> representation(definition, n));
	}

	private void exactlyOneRepresentation(Supplier<Object> rule, String className) throws Exception {
		// The representation name equals the class name; tests where the two differ call the
		// three-argument overload.
		exactlyOneRepresentation(rule, className, className);
	}

	/** The definitions of the class must be exactly those represented by tables of the table class. */
	private void definitionsMatchTables(Supplier<Object> rule, String definitionClass, String tableClass) throws Exception {
		// Trace: the classified definition uses the one table of the table class, and an
		// unclassified definition uses a table of class "other"; that pair has neither class and
		// the verdict is TRUE. A second classified definition with no table link then makes it
		// FALSE.
		CProperty_definition linked = p.create(CProperty_definition.class);
		CRepresentation table = p.create(CRepresentation.class), other = p.create(CRepresentation.class);
		p.classify(definitionClass, linked);
		p.classify(tableClass, table);
		p.classify("other", other);
		use(linked, table);
		use(p.create(CProperty_definition.class), other);
		assertEquals(2, p.verdict(rule.get()));
		p.classify(definitionClass, p.create(CProperty_definition.class));
		assertEquals(1, p.verdict(rule.get()));
	}

	@Test
	public void hydrostaticDefinitionsMatchHydrostaticTables() throws Exception {
		definitionsMatchTables(RProduct_definition_for_hydrostatic_definition_requires_reference::new, "hydrostatic definition", "hydrostatic table");
	}

	@Test
	public void stabilityDefinitionsMatchStabilityTables() throws Exception {
		definitionsMatchTables(RProduct_definition_for_stability_definition::new, "stability definition", "stability table");
	}

	@Test
	public void ownerDesignationHasOneManagingCompany() throws Exception {
		CProduct_definition owner = p.create(CProduct_definition.class);
		exactlyOne(RProduct_definition_for_managing_company::new, "owner designation", owner, "managing company", n -> organization(owner, n));
	}

	@Test
	public void classNotationHasOneClassSociety() throws Exception {
		CProperty_definition notation = p.create(CProperty_definition.class);
		exactlyOne(RProperty_definition_for_class_society::new, "class notation", notation, "class society", n -> organization(notation, n));
	}

	@Test
	public void thrusterParameterRelatesToOnePropellerParameter() throws Exception {
		CProperty_definition thruster = p.create(CProperty_definition.class);
		// A relationship with the expected name that holds the thruster on its related side. It
		// exists before the counting starts, and the TRUE at the second step shows the rule does
		// not count it beside the relating one.
		CProperty_definition_relationship reverse = p.create(CProperty_definition_relationship.class);
		reverse.setName(null, "thruster propeller parameter");
		reverse.setRelated_property_definition(null, thruster);
		exactlyOne(RProperty_definition_for_thruster_propeller_parameter::new, "thruster moulded form design parameter", thruster,
				"thruster propeller parameter", n -> {
					CProperty_definition_relationship relationship = p.create(CProperty_definition_relationship.class);
					relationship.setName(null, n);
					relationship.setRelating_property_definition(null, thruster);
				});
	}

	@Test
	public void relatedDefinitionsAreMouldedForms() throws Exception {
		CProduct_definition a = p.create(CProduct_definition.class), b = p.create(CProduct_definition.class);
		CProduct_definition c = p.create(CProduct_definition.class);
		// Trace: a to b is a classified relationship between two moulded forms; loose, from c to
		// a, is unclassified and c has no class, yet the first verdict is TRUE, so only classified
		// relationships are judged. Classifying loose makes it FALSE because c is not a moulded
		// form.
		p.classify("moulded form", a, b);
		p.classify("moulded form relationship", relationship(a, b));
		CProduct_definition_relationship loose = relationship(c, a);
		assertEquals(2, p.verdict(new RProduct_definition_relationship_related_to_class_moulded_form()));
		p.classify("moulded form relationship", loose);
		assertEquals(1, p.verdict(new RProduct_definition_relationship_related_to_class_moulded_form()));
		// Making c a moulded form does not bring back TRUE: the new classified relationship
		// relates a to an unclassified definition.
		p.classify("moulded form", c);
		p.classify("moulded form relationship", relationship(a, p.create(CProduct_definition.class)));
		assertEquals(1, p.verdict(new RProduct_definition_relationship_related_to_class_moulded_form()));
	}

	@Test
	public void atMostOnePropellerLocation() throws Exception {
		CProperty_definition propeller = p.create(CProperty_definition.class), second = p.create(CProperty_definition.class);
		CRepresentation location = p.create(CRepresentation.class), other = p.create(CRepresentation.class);
		// Trace: the parameter uses one propeller location and one representation of class
		// "other"; the other class does not count against it, so the verdict is TRUE.
		p.classify("propeller moulded form design parameter", propeller);
		p.classify("propeller location", location);
		p.classify("other", other);
		use(propeller, location);
		use(propeller, other);
		assertEquals(2, p.verdict(new RPropeller_moulded_form_design_parameter_with_class_references()));
		// A second parameter with its own propeller location makes the verdict FALSE, though each
		// parameter uses just one location.
		CRepresentation secondLocation = p.create(CRepresentation.class);
		p.classify("propeller location", secondLocation);
		p.classify("propeller moulded form design parameter", second);
		use(second, secondLocation);
		assertEquals(1, p.verdict(new RPropeller_moulded_form_design_parameter_with_class_references()));
	}

	@Test
	public void shipStructureItemsAreMouldedFormsOrRelationships() throws Exception {
		CProduct_definition ship = p.create(CProduct_definition.class), form = p.create(CProduct_definition.class);
		CProduct_definition loose = p.create(CProduct_definition.class);
		CProduct_definition_relationship joint = p.create(CProduct_definition_relationship.class);
		CGroup structure = p.group("ship"), unrelated = p.group("other");
		// Trace: the "ship" group is tied to the ship moulded form under the role "equivalence"
		// and holds the moulded form and its relationship under "item structure", giving TRUE. The
		// same ship in group "other" under role "other", and an unclassified definition in that
		// group's item structure, do not make the rule fail.
		p.classify("ship moulded form", ship);
		p.classify("moulded form", form);
		p.classify("moulded form relationship", joint);
		groupAssignment(structure, "equivalence", ship);
		groupAssignment(unrelated, "other", ship);
		groupAssignment(structure, "item structure", form, joint);
		groupAssignment(unrelated, "item structure", loose);
		assertEquals(2, p.verdict(new RValid_product_definition_for_class_moulded_form()));
		// Putting the unclassified definition into the ship's own item structure makes it FALSE.
		groupAssignment(structure, "item structure", loose);
		assertEquals(1, p.verdict(new RValid_product_definition_for_class_moulded_form()));
	}

	@Test
	public void appendageParameter() throws Exception {
		exactlyOneRepresentation(RProperty_definition_appendage_moulded_form_design_parameter::new, "appendage moulded form design parameter");
	}

	@Test
	public void bottomParameter() throws Exception {
		exactlyOneRepresentation(RProperty_definition_for_bottom_moulded_form_design_parameter::new, "bottom moulded form design parameter");
	}

	@Test
	public void bulbParameter() throws Exception {
		exactlyOneRepresentation(RProperty_definition_for_bulb_moulded_form_design_parameter::new, "bulb moulded form design parameter");
	}

	@Test
	public void classNotation() throws Exception {
		exactlyOneRepresentation(RProperty_definition_for_class_notation::new, "class notation");
	}

	@Test
	public void deckParameter() throws Exception {
		exactlyOneRepresentation(RProperty_definition_for_deck_moulded_form_design_parameter::new, "deck moulded form design parameter");
	}

	@Test
	public void hullParameter() throws Exception {
		exactlyOneRepresentation(RProperty_definition_for_hull_moulded_form_design_parameter::new, "hull moulded form design parameter");
	}

	@Test
	public void localCoordinateSystem() throws Exception {
		// The class name and the representation name differ here, so the three-argument overload
		// is used.
		exactlyOneRepresentation(RProperty_definition_for_local_coordinate_system::new, "local co ordinate system", "local coordinate system");
	}

	@Test
	public void localCoordinateSystemWithPosition() throws Exception {
		exactlyOneRepresentation(RProperty_definition_for_local_coordinate_system_with_position::new,
				"local co ordinate system with position reference", "local coordinate system with position reference");
	}

	@Test
	public void mouldedFormFunctionParameters() throws Exception {
		exactlyOneRepresentation(RProperty_definition_for_moulded_form_function_parameters::new, "moulded form functional definition",
				"moulded form function parameters");
	}

	@Test
	public void rudderParameter() throws Exception {
		exactlyOneRepresentation(RProperty_definition_for_rudder_moulded_form_design_parameter::new, "rudder moulded form design parameter");
	}

	@Test
	public void thrusterParameter() throws Exception {
		exactlyOneRepresentation(RProperty_definition_for_thruster_moulded_form_design_parameter::new, "thruster moulded form design parameter");
	}

	@Test
	public void propellerParameter() throws Exception {
		exactlyOneRepresentation(RProperty_definition_of_propeller_moulded_form_design_parameter::new, "propeller moulded form design parameter");
	}
}
