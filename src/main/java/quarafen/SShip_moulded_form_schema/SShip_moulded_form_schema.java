/*
 * Declares SHIP_MOULDED_FORM_SCHEMA from two text tables. Entity rows give name, supertypes,
 * explicit attributes with their types and derived attribute names; type rows give selects,
 * enumerations and underlying types. ss is built from the tables, and each aggregate, select or
 * defined type that the function classes allocate or check values with is looked up in ss and kept
 * in a static field. The two factories build the dummy_gri base used for geometry and the
 * dummy_tri base used for topology. Java initialises static fields in textual order, so ss must
 * stay above the fields that call ss.type.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CSchema_definition;
import quarafen.dictionary.EData_type;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * The schema SHIP_MOULDED_FORM_SCHEMA: the entities and types its code needs, the types the code
 * allocates values with, and the constants dummy_gri and dummy_tri.
 */
public class SShip_moulded_form_schema {
	/** Entity rows: "name < supertypes | explicit attribute:type ... | derived attributes". */
	private static final String[] ENTITIES = {
		"action | name:label description:text chosen_method:action_method",
		"action_method | name:label description:text consequence:text purpose:text",
		"action_relationship | name:label description:text relating_action:action related_action:action",
		"action_request_assignment | assigned_action_request:versioned_action_request | role",
		"action_request_solution | method:action_method request:versioned_action_request | description name",
		"advanced_face < face_surface",
		"applied_classification_assignment < classification_assignment | items:SET[1:?]classification_item",
		"applied_date_and_time_assignment < date_and_time_assignment | items:SET[1:?]date_and_time_item",
		"applied_document_reference < document_reference | items:SET[1:?]document_reference_item",
		"applied_effectivity_assignment < effectivity_assignment | items:SET[1:?]effectivity_item",
		"applied_external_identification_assignment < external_identification_assignment | items:SET[1:?]external_identification_item",
		"applied_group_assignment < group_assignment | items:SET[1:?]group_item",
		"applied_identification_assignment < identification_assignment | items:SET[1:?]identification_item",
		"applied_organization_assignment < organization_assignment | items:SET[1:?]organization_item",
		"applied_person_and_organization_assignment < person_and_organization_assignment | items:SET[1:?]person_and_organization_item",
		"applied_person_assignment < person_assignment | items:SET[1:?]person_item",
		"approval | status:approval_status level:label",
		"approval_assignment | assigned_approval:approval | role",
		"approval_date_time | date_time:date_time_select dated_approval:approval",
		"approval_person_organization | person_organization:person_organization_select authorized_approval:approval role:approval_role",
		"approval_status | name:label",
		"b_spline_curve < bounded_curve | degree:INTEGER control_points_list:LIST[2:?]cartesian_point curve_form:b_spline_curve_form closed_curve:LOGICAL self_intersect:LOGICAL",
		"b_spline_surface < bounded_surface | u_degree:INTEGER v_degree:INTEGER control_points_list:LIST[2:?]LIST[2:?]cartesian_point surface_form:b_spline_surface_form u_closed:LOGICAL v_closed:LOGICAL self_intersect:LOGICAL | u_upper v_upper",
		"bounded_curve < curve",
		"bounded_surface < surface",
		"calendar_date < date | day_component:day_in_month_number month_component:month_in_year_number",
		"cartesian_point < point | coordinates:LIST[1:3]length_measure",
		"classification_assignment | assigned_class:group role:classification_role",
		"closed_shell < connected_face_set",
		"compound_representation_item < representation_item | item_element:compound_item_definition",
		"conic < curve | position:axis2_placement",
		"connected_face_set < topological_representation_item | cfs_faces:SET[1:?]face",
		"curve < geometric_representation_item",
		"curve_replica < curve | parent_curve:curve transformation:cartesian_transformation_operator",
		"date | year_component:year_number",
		"date_and_time_assignment | assigned_date_and_time:date_and_time role:date_time_role",
		"date_time_role | name:label",
		"derived_unit | elements:SET[1:?]derived_unit_element",
		"derived_unit_element | unit:named_unit exponent:REAL",
		"description_attribute | attribute_value:text described_item:description_attribute_select",
		"dimensional_exponents | length_exponent:REAL mass_exponent:REAL time_exponent:REAL electric_current_exponent:REAL thermodynamic_temperature_exponent:REAL amount_of_substance_exponent:REAL luminous_intensity_exponent:REAL",
		"direction < geometric_representation_item | direction_ratios:LIST[2:3]REAL",
		"document | id:identifier name:label description:text kind:document_type",
		"document_reference | assigned_document:document source:label | role",
		"document_representation_type | name:label represented_document:document",
		"edge < topological_representation_item | edge_start:vertex edge_end:vertex",
		"edge_curve < edge geometric_representation_item | edge_geometry:curve same_sense:BOOLEAN",
		"edge_loop < loop path",
		"effectivity | id:identifier",
		"effectivity_assignment | assigned_effectivity:effectivity | role",
		"elementary_surface < surface | position:axis2_placement_3d",
		"executed_action < action",
		"external_identification_assignment < identification_assignment | source:external_source",
		"external_source | source_id:source_item | description",
		"external_source_relationship | name:label description:text relating_source:external_source related_source:external_source",
		"face < topological_representation_item | bounds:SET[1:?]face_bound",
		"face_bound < topological_representation_item | bound:loop orientation:BOOLEAN",
		"face_outer_bound < face_bound",
		"face_surface < face geometric_representation_item | face_geometry:surface same_sense:BOOLEAN",
		"geometric_representation_context < representation_context | coordinate_space_dimension:dimension_count",
		"geometric_representation_item < representation_item | | dim",
		"global_uncertainty_assigned_context < representation_context | uncertainty:SET[1:?]uncertainty_measure_with_unit",
		"global_unit_assigned_context < representation_context | units:SET[1:?]unit",
		"group | name:label description:text",
		"group_assignment | assigned_group:group | role",
		"identification_assignment | assigned_id:identifier role:identification_role",
		"identification_assignment_relationship | name:label description:text relating_identification_assignment:identification_assignment related_identification_assignment:identification_assignment",
		"identification_role | name:label description:text",
		"line < curve | pnt:cartesian_point dir:vector",
		"local_time | hour_component:hour_in_day minute_component:minute_in_hour second_component:second_in_minute zone:coordinated_universal_time_offset",
		"loop < topological_representation_item",
		"measure_with_unit | value_component:measure_value unit_component:unit",
		"name_attribute | attribute_value:label named_item:name_attribute_select",
		"named_unit | dimensions:dimensional_exponents",
		"object_role | name:label description:text",
		"offset_curve_3d < curve | basis_curve:curve distance:length_measure self_intersect:LOGICAL ref_direction:direction",
		"offset_surface < surface | basis_surface:surface distance:length_measure self_intersect:LOGICAL",
		"open_shell < connected_face_set",
		"organization | id:identifier name:label description:text",
		"organization_assignment | assigned_organization:organization role:organization_role",
		"organization_role | name:label",
		"oriented_closed_shell < closed_shell | closed_shell_element:closed_shell orientation:BOOLEAN | cfs_faces",
		"oriented_edge < edge | edge_element:edge orientation:BOOLEAN | edge_start edge_end",
		"oriented_face < face | face_element:face orientation:BOOLEAN | bounds",
		"oriented_open_shell < open_shell | open_shell_element:open_shell orientation:BOOLEAN | cfs_faces",
		"oriented_path < path | path_element:path orientation:BOOLEAN | edge_list",
		"path < topological_representation_item | edge_list:LIST[1:?]oriented_edge",
		"pcurve < curve | basis_surface:surface reference_to_curve:definitional_representation",
		"person | id:identifier last_name:label first_name:label middle_names:LIST[1:?]label prefix_titles:LIST[1:?]label suffix_titles:LIST[1:?]label",
		"person_and_organization | the_person:person the_organization:organization",
		"person_and_organization_assignment | assigned_person_and_organization:person_and_organization role:person_and_organization_role",
		"person_and_organization_role | name:label",
		"person_assignment | assigned_person:person role:person_role",
		"person_role | name:label",
		"point < geometric_representation_item",
		"poly_loop < loop geometric_representation_item | polygon:LIST[3:?]cartesian_point",
		"polyline < bounded_curve | points:LIST[2:?]cartesian_point",
		"product_definition | id:identifier description:text formation:product_definition_formation frame_of_reference:product_definition_context",
		"product_definition_relationship | id:identifier name:label description:text relating_product_definition:product_definition related_product_definition:product_definition",
		"property_definition | name:label description:text definition:characterized_definition",
		"property_definition_relationship | name:label description:text relating_property_definition:property_definition related_property_definition:property_definition",
		"property_definition_representation | definition:represented_definition used_representation:representation | name",
		"rational_b_spline_surface < b_spline_surface | weights_data:LIST[2:?]LIST[2:?]REAL | weights",
		"representation | name:label items:SET[1:?]representation_item context_of_items:representation_context",
		"representation_context | context_identifier:identifier context_type:text",
		"representation_item | name:label",
		"role_association | role:object_role item_with_role:role_select",
		"shape_representation < representation",
		"surface < geometric_representation_item",
		"surface_curve < curve | curve_3d:curve associated_geometry:LIST[1:2]pcurve_or_surface master_representation:preferred_surface_curve_representation",
		"surface_replica < surface | parent_surface:surface transformation:cartesian_transformation_operator_3d",
		"swept_surface < surface | swept_curve:curve",
		"topological_representation_item < representation_item",
		"value_representation_item < representation_item | value_component:measure_value",
		"vector < geometric_representation_item | orientation:direction magnitude:length_measure",
		"versioned_action_request | id:identifier version:label purpose:text description:text",
		"vertex < topological_representation_item",
		"vertex_loop < loop | loop_vertex:vertex",
		"vertex_point < vertex geometric_representation_item | vertex_geometry:point",
	};

	/** Type rows: "name = SELECT members", "name = ENUMERATION" or "name = underlying type". */
	private static final String[] TYPES = {
		"label = STRING", "text = STRING", "identifier = STRING", "message = STRING",
		"year_number = INTEGER", "day_in_month_number = INTEGER", "month_in_year_number = INTEGER",
		"hour_in_day = INTEGER", "minute_in_hour = INTEGER", "second_in_minute = REAL", "dimension_count = INTEGER",
		"length_measure = REAL", "mass_measure = REAL", "time_measure = REAL", "electric_current_measure = REAL",
		"thermodynamic_temperature_measure = REAL", "celsius_temperature_measure = REAL",
		"amount_of_substance_measure = REAL", "luminous_intensity_measure = REAL", "plane_angle_measure = REAL",
		"solid_angle_measure = REAL", "area_measure = REAL", "volume_measure = REAL", "ratio_measure = REAL",
		"positive_length_measure = length_measure", "positive_plane_angle_measure = plane_angle_measure",
		"count_measure = NUMBER", "descriptive_measure = STRING",
		"measure_value = SELECT length_measure mass_measure time_measure electric_current_measure"
			+ " thermodynamic_temperature_measure celsius_temperature_measure amount_of_substance_measure"
			+ " luminous_intensity_measure plane_angle_measure solid_angle_measure area_measure volume_measure"
			+ " ratio_measure positive_length_measure positive_plane_angle_measure count_measure descriptive_measure",
		"unit = SELECT derived_unit named_unit",
		"source_item = SELECT identifier message",
		"vector_or_direction = SELECT vector direction",
		"pcurve_or_surface = SELECT pcurve surface",
		"shell = SELECT vertex_shell wire_shell open_shell closed_shell",
		"reversible_topology_item = SELECT edge path face face_bound closed_shell open_shell",
		"list_of_reversible_topology_item = LIST[0:?]reversible_topology_item",
		"set_of_reversible_topology_item = SET[0:?]reversible_topology_item",
		"reversible_topology = SELECT reversible_topology_item list_of_reversible_topology_item set_of_reversible_topology_item",
		"list_representation_item = LIST[1:?]representation_item",
		"set_representation_item = SET[1:?]representation_item",
		"compound_item_definition = SELECT list_representation_item set_representation_item",
		"b_spline_curve_form = ENUMERATION", "b_spline_surface_form = ENUMERATION",
		"preferred_surface_curve_representation = ENUMERATION",
		"role_select = SELECT", "name_attribute_select = SELECT", "description_attribute_select = SELECT",
	};

	/**
	 * Every type field below and both factories read ss, so it must be initialised first. With the
	 * declaration moved below them, the type fields' initialisers would refer to ss before its
	 * declaration and fail to compile.
	 */
	public static final CSchema_definition ss = new CSchema_definition("SHIP_MOULDED_FORM_SCHEMA", ENTITIES, TYPES);

	/**
	 * A set of action instances. Its lower bound of 0 admits an empty set, unlike the SET[1:?]
	 * attributes in the entity table, which need at least one member.
	 */
	public static final EData_type _st_generalset_0_action = ss.type("SET[0:?]action");
	/**
	 * action_request_solution rows carry method and request, plus derived description and name.
	 */
	public static final EData_type _st_generalset_0_action_request_solution = ss.type("SET[0:?]action_request_solution");
	/**
	 * FWhich_class converts the USEDIN bag to this set type with bagToSet, so an assignment that
	 * refers to the item more than once is handled once.
	 */
	public static final EData_type _st_generalset_0_applied_classification_assignment = ss.type("SET[0:?]applied_classification_assignment");
	/**
	 * Each member's items attribute is a SET[1:?] of date_and_time_item.
	 */
	public static final EData_type _st_generalset_0_applied_date_and_time_assignment = ss.type("SET[0:?]applied_date_and_time_assignment");
	/**
	 * Members are subtypes of external_identification_assignment, which adds source to
	 * identification_assignment.
	 */
	public static final EData_type _st_generalset_0_applied_external_identification_assignment = ss.type("SET[0:?]applied_external_identification_assignment");
	/**
	 * Members have a group_item items set and an assigned_group inherited from group_assignment.
	 */
	public static final EData_type _st_generalset_0_applied_group_assignment = ss.type("SET[0:?]applied_group_assignment");
	/**
	 * Members inherit assigned_id and role from identification_assignment.
	 */
	public static final EData_type _st_generalset_0_applied_identification_assignment = ss.type("SET[0:?]applied_identification_assignment");
	/**
	 * A set form of this entity; the BAG form is declared further down.
	 */
	public static final EData_type _st_generalset_0_applied_organization_assignment = ss.type("SET[0:?]applied_organization_assignment");
	/**
	 * A set form of this entity; the BAG form is declared further down.
	 */
	public static final EData_type _st_generalset_0_applied_person_and_organization_assignment = ss.type("SET[0:?]applied_person_and_organization_assignment");
	/**
	 * Approval rows hold status and level.
	 */
	public static final EData_type _st_generalset_0_approval = ss.type("SET[0:?]approval");
	/**
	 * Each member links a date_time_select to a dated_approval.
	 */
	public static final EData_type _st_generalset_0_approval_date_time = ss.type("SET[0:?]approval_date_time");
	/**
	 * Each member links a person_organization_select, an authorized_approval and a role.
	 */
	public static final EData_type _st_generalset_0_approval_person_organization = ss.type("SET[0:?]approval_person_organization");
	/**
	 * Each member's item_element is compound_item_definition, a select of a list or a set of
	 * representation_item.
	 */
	public static final EData_type _st_generalset_0_compound_representation_item = ss.type("SET[0:?]compound_representation_item");
	/**
	 * Documents carry id, name, description and kind.
	 */
	public static final EData_type _st_generalset_0_document = ss.type("SET[0:?]document");
	/**
	 * Each member names a represented_document.
	 */
	public static final EData_type _st_generalset_0_document_representation_type = ss.type("SET[0:?]document_representation_type");
	/**
	 * executed_action adds no attributes to action.
	 */
	public static final EData_type _st_generalset_0_executed_action = ss.type("SET[0:?]executed_action");
	/**
	 * classification_assignment.assigned_class is of type group, whose name attribute FWhich_class
	 * reads.
	 */
	public static final EData_type _st_generalset_0_group = ss.type("SET[0:?]group");
	/**
	 * Each member relates two identification_assignment instances.
	 */
	public static final EData_type _st_generalset_0_identification_assignment_relationship = ss.type("SET[0:?]identification_assignment_relationship");
	/**
	 * loop is the supertype of edge_loop, poly_loop and vertex_loop in the entity table.
	 */
	public static final EData_type _st_generalset_0_loop = ss.type("SET[0:?]loop");
	/**
	 * Members carry id, description, formation and frame_of_reference.
	 */
	public static final EData_type _st_generalset_0_product_definition = ss.type("SET[0:?]product_definition");
	/**
	 * Each member relates two product_definition instances.
	 */
	public static final EData_type _st_generalset_0_product_definition_relationship = ss.type("SET[0:?]product_definition_relationship");
	/**
	 * Members carry name, description and definition.
	 */
	public static final EData_type _st_generalset_0_property_definition = ss.type("SET[0:?]property_definition");
	/**
	 * Each member relates two property_definition instances.
	 */
	public static final EData_type _st_generalset_0_property_definition_relationship = ss.type("SET[0:?]property_definition_relationship");
	/**
	 * Members link a definition to a used_representation and have a derived name.
	 */
	public static final EData_type _st_generalset_0_property_definition_representation = ss.type("SET[0:?]property_definition_representation");
	/**
	 * FUsing_representations creates its result with this type and checks the result against it.
	 */
	public static final EData_type _st_generalset_0_representation = ss.type("SET[0:?]representation");
	/**
	 * A set of representation_item, the root entity that carries only a name.
	 */
	public static final EData_type _st_generalset_0_representation_item = ss.type("SET[0:?]representation_item");
	/**
	 * FWhich_class collects class names into this type.
	 */
	public static final EData_type _st_generalset_0_string = ss.type("SET[0:?]STRING");
	/**
	 * surface is the supertype of the elementary, offset, replica, swept and bounded surfaces in
	 * the table.
	 */
	public static final EData_type _st_generalset_0_surface = ss.type("SET[0:?]surface");
	/**
	 * Members carry id, version, purpose and description.
	 */
	public static final EData_type _st_generalset_0_versioned_action_request = ss.type("SET[0:?]versioned_action_request");
	/**
	 * A bag, unlike a set, may hold the same instance more than once.
	 */
	public static final EData_type _st_generalbag_0_applied_organization_assignment = ss.type("BAG[0:?]applied_organization_assignment");
	/**
	 * A bag of applied_person_and_organization_assignment, which may hold the same instance more
	 * than once.
	 */
	public static final EData_type _st_generalbag_0_applied_person_and_organization_assignment = ss.type("BAG[0:?]applied_person_and_organization_assignment");
	/**
	 * A bag of applied_person_assignment, whose items are a SET[1:?] of person_item.
	 */
	public static final EData_type _st_generalbag_0_applied_person_assignment = ss.type("BAG[0:?]applied_person_assignment");
	/**
	 * A bag of external_source, whose rows hold a source_id and a derived description.
	 */
	public static final EData_type _st_generalbag_0_external_source = ss.type("BAG[0:?]external_source");
	/**
	 * A bag of representation that may hold the same instance more than once.
	 */
	public static final EData_type _st_generalbag_0_representation = ss.type("BAG[0:?]representation");
	/**
	 * An ordered list of strings of any length, possibly empty, which may hold duplicates.
	 */
	public static final EData_type _st_generallist_0_string = ss.type("LIST[0:?]STRING");
	/**
	 * In EXPRESS the bounds of an ARRAY are index bounds, not the size bounds used by SET and BAG.
	 */
	public static final EData_type _st_generalarray_0_real = ss.type("ARRAY[0:?]REAL");
	/**
	 * A two-level array of REAL, indexed first by the outer and then by the inner position.
	 */
	public static final EData_type _st_generalarray_0_generalarray_0_real = ss.type("ARRAY[0:?]ARRAY[0:?]REAL");
	/**
	 * Per the type table, a LIST[0:?] of reversible_topology_item.
	 */
	public static final EData_type _st_list_of_reversible_topology_item = ss.type("list_of_reversible_topology_item");
	/**
	 * Per the type table, a LIST[1:?] of representation_item, so it cannot be empty.
	 */
	public static final EData_type _st_list_representation_item = ss.type("list_representation_item");
	/**
	 * A select over the length, mass, time, angle, ratio, count, descriptive and other measures in
	 * the type table.
	 */
	public static final EData_type _st_measure_value = ss.type("measure_value");
	/**
	 * A select of derived_unit or named_unit, the type of measure_with_unit.unit_component and of
	 * the members of global_unit_assigned_context.units.
	 */
	public static final EData_type _st_unit = ss.type("unit");
	/**
	 * A select of a single reversible item, a list of them or a set of them.
	 */
	public static final EData_type _st_reversible_topology = ss.type("reversible_topology");
	/**
	 * Per the type table, a SET[0:?] of reversible_topology_item.
	 */
	public static final EData_type _st_set_of_reversible_topology_item = ss.type("set_of_reversible_topology_item");
	/**
	 * A select of vertex_shell, wire_shell, open_shell or closed_shell.
	 */
	public static final EData_type _st_shell = ss.type("shell");
	/**
	 * FNormalise and FVector_difference type their arguments with this select of vector and
	 * direction, and FNormalise also types its result with it.
	 */
	public static final EData_type _st_vector_or_direction = ss.type("vector_or_direction");
	/**
	 * The type table lists no members for this select; role_association.item_with_role uses it.
	 */
	public static final EData_type _st_role_select = ss.type("role_select");
	/**
	 * The type table lists no members; name_attribute.named_item uses it.
	 */
	public static final EData_type _st_name_attribute_select = ss.type("name_attribute_select");
	/**
	 * The type table lists no members; description_attribute.described_item uses it.
	 */
	public static final EData_type _st_description_attribute_select = ss.type("description_attribute_select");

	/** dummy_gri := representation_item('') || geometric_representation_item(); a new value each call. */
	public static Value cDummy_gri(SdaiContext context) throws SdaiException {
		// Callers append a direction or vector partial with addComplex, so the
		// geometric_representation_item partial here gives that complex value its geometric
		// supertype and the representation_item partial supplies the name.
		return new Value(CRepresentation_item.definition).addParameter(Value.alloc(ExpressTypes.STRING_TYPE).set(context, ""))
			.addComplex(new Value(ss.entity("geometric_representation_item")));
	}

	/** dummy_tri := representation_item('') || topological_representation_item(); a new value each call. */
	public static Value cDummy_tri(SdaiContext context) throws SdaiException {
		// FOpen_shell_reversed appends connected_face_set, open_shell and oriented_open_shell
		// partials to this value, so topological_representation_item gives the shell its
		// topological supertype.
		return new Value(CRepresentation_item.definition).addParameter(Value.alloc(ExpressTypes.STRING_TYPE).set(context, ""))
			.addComplex(new Value(ss.entity("topological_representation_item")));
	}
}
