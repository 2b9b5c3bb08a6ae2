/*
 * Checks the global rules on documents, version actions, external sources, identification
 * assignments and version histories. Each test builds instances in a Population, classifies some
 * with p.classify, reads p.verdict for a new rule object (2 where the rule holds), then makes one
 * change that breaks the rule and expects 1. actionNeedsDescription and uniqueIdentifier share
 * this two-verdict pattern across several rules; the other helpers create roles, identification
 * and group assignments, and description attributes.
 */
package quarafen.SShip_moulded_form_schema;

import static org.junit.Assert.*;

import java.util.function.Supplier;
import org.junit.Test;
import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The global rules on documents, versions, external sources and identification assignments. */
public class DocumentVersionIdentificationRulesTest {
	private final Population p = new Population();

	/**
	 * Every call creates a new role, so two assignments never share a role instance even with the
	 * same name.
	 */
	private CIdentification_role idRole(String name) throws SdaiException {
		CIdentification_role role = p.create(CIdentification_role.class);
		role.setName(null, name);
		return role;
	}

	/**
	 * An identification assignment with the id, a new role of roleName and the given items.
	 */
	private CApplied_identification_assignment identify(String id, String roleName, EEntity... items) throws SdaiException {
		CApplied_identification_assignment a = p.create(CApplied_identification_assignment.class);
		a.setAssigned_id(null, id);
		a.setRole(null, idRole(roleName));
		AIdentification_item members = a.createItems(null);
		for (EEntity item : items)
			members.addUnordered(item);
		return a;
	}

	/**
	 * Creates an action, sets its description only when one is given, and classifies it under
	 * className.
	 */
	private CAction action(String className, String description) throws SdaiException {
		CAction a = p.create(CAction.class);
		if (description != null)
			a.setDescription(null, description);
		p.classify(className, a);
		return a;
	}

	/**
	 * Attaches a description_attribute with the text to item; the external-source rule reads these
	 * to tell the schema source from the entity type source.
	 */
	private void described(EEntity item, String text) throws SdaiException {
		CDescription_attribute d = p.create(CDescription_attribute.class);
		d.setAttribute_value(null, text);
		d.setDescribed_item(null, item);
	}

	/**
	 * A group assignment with no items whose role comes from a role_association on the assignment.
	 */
	private CApplied_group_assignment groupAssignment(CGroup group, String roleName) throws SdaiException {
		CApplied_group_assignment a = p.create(CApplied_group_assignment.class);
		a.setAssigned_group(null, group);
		CObject_role role = p.create(CObject_role.class);
		role.setName(null, roleName);
		CRole_association association = p.create(CRole_association.class);
		association.setRole(null, role);
		association.setItem_with_role(null, a);
		return a;
	}

	/** A classified action with a description meets the rule; the same action without one breaks it. */
	private void actionNeedsDescription(String className, String otherClass, Supplier<Object> rule) throws Exception {
		CAction a = action(className, "change");
		action(otherClass, null);
		p.create(CAction.class);
		assertEquals(2, p.verdict(rule.get()));
		a.unsetDescription(null);
		assertEquals(1, p.verdict(rule.get()));
	}

	/** One "globally unambiguous identifier" assignment on the classified item meets the rule; two break it. */
	private void uniqueIdentifier(String className, EEntity item, EEntity other, Supplier<Object> rule) throws Exception {
		p.classify(className, item);
		identify("G-1", "globally unambiguous identifier", item);
		identify("L-1", "local identifier", item);
		p.classify("other", other);
		assertEquals(2, p.verdict(rule.get()));
		identify("G-2", "globally unambiguous identifier", item);
		assertEquals(1, p.verdict(rule.get()));
	}

	@Test
	public void documentHasAtLeastOneReferences() throws Exception {
		CDocument document = p.create(CDocument.class);
		p.classify("document", document);
		// The representation type points back at the document, which satisfies the rule; the
		// unclassified document below is ignored, while a new classified document without one
		// gives 1.
		p.create(CDocument_representation_type.class).setRepresented_document(null, document);
		p.create(CDocument.class);
		assertEquals(2, p.verdict(new RDocument_has_at_least_one_references()));
		p.classify("document", p.create(CDocument.class));
		assertEquals(1, p.verdict(new RDocument_has_at_least_one_references()));
	}

	@Test
	public void documentHasExactlyOneAuthor() throws Exception {
		CDocument document = p.create(CDocument.class);
		CApplied_organization_assignment org = p.create(CApplied_organization_assignment.class);
		org.setRole(null, p.create(COrganization_role.class));
		org.getRole(null).setName(null, "author");
		org.createItems(null).addUnordered(document);
		CApplied_person_assignment person = p.create(CApplied_person_assignment.class);
		person.setRole(null, p.create(CPerson_role.class));
		person.getRole(null).setName(null, "reviewer");
		person.createItems(null).addUnordered(document);
		// An organization author plus a person reviewer gives exactly one author. The
		// person_and_organization author added next gives 1, so authors are counted across all
		// three assignment kinds.
		assertEquals(2, p.verdict(new RDocument_has_exactly_one_author()));
		CApplied_person_and_organization_assignment both = p.create(CApplied_person_and_organization_assignment.class);
		both.setRole(null, p.create(CPerson_and_organization_role.class));
		both.getRole(null).setName(null, "author");
		both.createItems(null).addUnordered(document);
		assertEquals(1, p.verdict(new RDocument_has_exactly_one_author()));
	}

	@Test
	public void documentReferenceWithAddressHasAtLeastOneReferences() throws Exception {
		CDocument document = p.create(CDocument.class);
		p.classify("document reference with address", document);
		// The external identification assignment has no id or role and only holds the document in
		// its items, which is enough for 2; the document classified only as "document" is ignored.
		p.create(CApplied_external_identification_assignment.class).createItems(null).addUnordered(document);
		p.classify("document", p.create(CDocument.class));
		assertEquals(2, p.verdict(new RDocument_reference_with_address_has_at_least_one_references()));
		p.classify("document reference with address", p.create(CDocument.class));
		assertEquals(1, p.verdict(new RDocument_reference_with_address_has_at_least_one_references()));
	}

	@Test
	public void envisagedVersionCreationHasMandatoryAttributeDescription() throws Exception {
		actionNeedsDescription("envisaged version creation", "version creation",
				REnvisaged_version_creation_has_mandatory_attribute_description::new);
	}

	@Test
	public void versionCreationHasMandatoryAttributeDescription() throws Exception {
		actionNeedsDescription("version creation", "envisaged version creation",
				RVersion_creation_has_mandatory_attribute_description::new);
	}

	@Test
	public void versionDeletionHasMandatoryAttributeDescription() throws Exception {
		actionNeedsDescription("version deletion", "version creation", RVersion_deletion_has_mandatory_attribute_description::new);
	}

	@Test
	public void versionModificationHasMandatoryAttributeDescription() throws Exception {
		actionNeedsDescription("version modification", "version creation",
				RVersion_modification_has_mandatory_attribute_description::new);
	}

	@Test
	public void externalInstanceReferenceHasSameIdentifier() throws Exception {
		CDocument document = p.create(CDocument.class);
		CApplied_external_identification_assignment reference = p.create(CApplied_external_identification_assignment.class);
		reference.setAssigned_id(null, "A-1");
		reference.setRole(null, idRole("external instance reference"));
		reference.createItems(null).addUnordered(document);
		CApplied_external_identification_assignment other = p.create(CApplied_external_identification_assignment.class);
		other.setAssigned_id(null, "Z-9");
		other.setRole(null, idRole("external reference"));
		other.createItems(null).addUnordered(document);
		CApplied_identification_assignment local = identify("A-1", "local identifier", document);
		// The external instance reference and the local identifier share the id A-1; the external
		// reference Z-9 on the same document plays no part. Changing the local id to B-1 makes the
		// ids differ, and the verdict is 1.
		assertEquals(2, p.verdict(new RExternal_instance_reference_has_same_identifier()));
		local.setAssigned_id(null, "B-1");
		assertEquals(1, p.verdict(new RExternal_instance_reference_has_same_identifier()));
	}

	@Test
	public void mandatoryEntityTypeForExternalInstanceReference() throws Exception {
		CExternal_source schema = p.create(CExternal_source.class), entity = p.create(CExternal_source.class);
		described(schema, "schema name");
		described(entity, "entity type");
		CExternal_source_relationship relationship = p.create(CExternal_source_relationship.class);
		relationship.setRelating_source(null, schema);
		relationship.setRelated_source(null, entity);
		// The relating source is described as the schema name and the related one as the entity
		// type, giving 2; pointing both ends at the schema source gives 1.
		assertEquals(2, p.verdict(new RMandatory_entity_type_for_external_instance_reference()));
		relationship.setRelated_source(null, schema);
		assertEquals(1, p.verdict(new RMandatory_entity_type_for_external_instance_reference()));
	}

	@Test
	public void productDefinitionRelationshipReferencesAreDistinct() throws Exception {
		CProduct_definition a = p.create(CProduct_definition.class);
		CProduct_definition_relationship r = p.create(CProduct_definition_relationship.class);
		r.setRelating_product_definition(null, a);
		r.setRelated_product_definition(null, p.create(CProduct_definition.class));
		assertEquals(2, p.verdict(new RProduct_definition_relationship_references_are_distinct()));
		// Relating and related now name the same product definition, which the rule rejects.
		r.setRelated_product_definition(null, a);
		assertEquals(1, p.verdict(new RProduct_definition_relationship_references_are_distinct()));
	}

	@Test
	public void productDefinitionRelationshipWithIdentificationAssignment() throws Exception {
		// Two product-definition relationships: one classified as an item relationship and
		// carrying the identifiers, the other classified otherwise.
		uniqueIdentifier("item relationship", p.create(CProduct_definition_relationship.class),
				p.create(CProduct_definition_relationship.class), RProduct_definition_relationship_with_identification_assignment::new);
	}

	@Test
	public void surfaceWithIdentificationAssignment() throws Exception {
		uniqueIdentifier("surface with identifier", p.create(CSurface.class), p.create(CSurface.class),
				RSurface_with_identification_assignment::new);
	}

	@Test
	public void versionHistoryReferencedByMultipleRoles() throws Exception {
		CGroup history = p.group("history A");
		p.classify("version history", history);
		groupAssignment(history, "versions");
		groupAssignment(history, "owner");
		groupAssignment(p.group("plain"), "versions");
		// The version history is assigned in the "versions" and "owner" roles, giving 2; the
		// unclassified "plain" group is ignored. A second history assigned in "versions", "current
		// version" and "relationships" makes the verdict 1.
		assertEquals(2, p.verdict(new RVersion_history_referenced_by_multiple_roles()));
		CGroup bare = p.group("history B");
		p.classify("version history", bare);
		groupAssignment(bare, "versions");
		groupAssignment(bare, "current version");
		groupAssignment(bare, "relationships");
		assertEquals(1, p.verdict(new RVersion_history_referenced_by_multiple_roles()));
	}

	@Test
	public void versionRelationshipAssociatesWithVersionableObject() throws Exception {
		CDocument v1 = p.create(CDocument.class), v2 = p.create(CDocument.class), loose = p.create(CDocument.class);
		p.classify("versionable object", v1, v2);
		CApplied_identification_assignment a1 = identify("1", "version", v1), a2 = identify("2", "version", v2);
		CIdentification_assignment_relationship r = p.create(CIdentification_assignment_relationship.class);
		r.setRelating_identification_assignment(null, a1);
		r.setRelated_identification_assignment(null, a2);
		CApplied_identification_assignment bad = identify("3", "version", loose);
		// An assignment on an unversioned document that takes part in no relationship still gives
		// 2. Once r2 links it to a1, the verdict is 1 with it at either end.
		assertEquals(2, p.verdict(new RVersion_relationship_associates_with_versionable_object()));
		CIdentification_assignment_relationship r2 = p.create(CIdentification_assignment_relationship.class);
		r2.setRelating_identification_assignment(null, bad);
		r2.setRelated_identification_assignment(null, a1);
		assertEquals(1, p.verdict(new RVersion_relationship_associates_with_versionable_object()));
		r2.setRelating_identification_assignment(null, a1);
		r2.setRelated_identification_assignment(null, bad);
		assertEquals(1, p.verdict(new RVersion_relationship_associates_with_versionable_object()));
	}

	@Test
	public void versionRelationshipHasMandatoryAttributeDescription() throws Exception {
		CIdentification_assignment_relationship r = p.create(CIdentification_assignment_relationship.class);
		r.setDescription(null, "successor");
		// Only the classified relationship must carry a description; the one classified as "other
		// relationship" has none and still yields 2.
		p.classify("version relationship", r);
		p.classify("other relationship", p.create(CIdentification_assignment_relationship.class));
		assertEquals(2, p.verdict(new RVersion_relationship_has_mandatory_attribute_description()));
		r.unsetDescription(null);
		assertEquals(1, p.verdict(new RVersion_relationship_has_mandatory_attribute_description()));
	}
}
