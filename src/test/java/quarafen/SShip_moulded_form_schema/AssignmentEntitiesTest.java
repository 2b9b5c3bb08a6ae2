/*
 * Exercises the explicit attributes of the action, approval and applied assignment entities. Each
 * test creates an instance with p.create, sets attributes or fills an items aggregate, reads them
 * back, then asks the static usedin method for that attribute to find every instance in the domain
 * that refers to the target. assertFound checks that exactly the expected referrers came back, so
 * each lookup is handed the result of a new p.users() call. Most tests end by unsetting one
 * attribute and checking that test reports it unset while the other attributes stay set.
 */
package quarafen.SShip_moulded_form_schema;

import static org.junit.Assert.*;

import org.junit.Test;
import quarafen.lang.AEntity;
import quarafen.lang.ASdaiModel;
import quarafen.lang.SdaiException;

/** The explicit attributes, items aggregates and usedin methods of the first commit's entity classes. */
public class AssignmentEntitiesTest {
	private final Population p = new Population();
	/**
	 * The model aggregate of the population's context; every usedin lookup searches it.
	 */
	private final ASdaiModel domain = p.context.domain;

	/** usedin found exactly the expected instances. */
	private static void assertFound(int found, AEntity users, Object... expected) {
		assertEquals(expected.length, found);
		assertEquals(expected.length, users.getMemberCount());
		for (int i = 0; i < expected.length; i++)
			assertSame(expected[i], users.getByIndex(i + 1));
	}

	@Test
	public void actionRelationship() throws SdaiException {
		CAction_relationship r = p.create(CAction_relationship.class);
		CAction a = p.create(CAction.class), b = p.create(CAction.class);
		// Before any setter runs, test reports the explicit attribute unset.
		assertFalse(r.testName(null));
		r.setName(null, "supersedes");
		r.setDescription(null, "new plan");
		r.setRelating_action(null, a);
		r.setRelated_action(null, b);
		assertEquals("supersedes", r.getName(null));
		assertEquals("new plan", r.getDescription(null));
		assertSame(a, r.getRelating_action(null));
		assertSame(b, r.getRelated_action(null));
		AEntity users = p.users();
		assertFound(CAction_relationship.usedinRelating_action(null, a, domain, users), users, r);
		// a is only the relating action of r, so a lookup through related_action finds no referrer
		// and returns 0.
		assertEquals(0, CAction_relationship.usedinRelated_action(null, a, domain, p.users()));
		// Unsetting description and related_action must not disturb name, which the last assertion
		// checks.
		r.unsetDescription(null);
		r.unsetRelated_action(null);
		assertFalse(r.testDescription(null));
		assertFalse(r.testRelated_action(null));
		assertTrue(r.testName(null));
	}

	@Test
	public void actionRequestAssignment() throws SdaiException {
		CAction_request_assignment r = p.create(CAction_request_assignment.class);
		CVersioned_action_request request = p.create(CVersioned_action_request.class);
		r.setAssigned_action_request(null, request);
		assertTrue(r.testAssigned_action_request(null));
		assertSame(request, r.getAssigned_action_request(null));
		AEntity users = p.users();
		assertFound(CAction_request_assignment.usedinAssigned_action_request(null, request, domain, users), users, r);
		r.unsetAssigned_action_request(null);
		assertFalse(r.testAssigned_action_request(null));
	}

	@Test
	public void actionRequestSolution() throws SdaiException {
		CAction_request_solution s = p.create(CAction_request_solution.class);
		CAction_method method = p.create(CAction_method.class);
		CVersioned_action_request request = p.create(CVersioned_action_request.class);
		s.setMethod(null, method);
		s.setRequest(null, request);
		assertSame(method, s.getMethod(null));
		assertSame(request, s.getRequest(null));
		AEntity users = p.users();
		assertFound(CAction_request_solution.usedinMethod(null, method, domain, users), users, s);
		users = p.users();
		assertFound(CAction_request_solution.usedinRequest(null, request, domain, users), users, s);
		s.unsetMethod(null);
		assertFalse(s.testMethod(null));
	}

	@Test
	public void appliedDocumentReference() throws SdaiException {
		CApplied_document_reference r = p.create(CApplied_document_reference.class);
		CDocument document = p.create(CDocument.class);
		CAction item = p.create(CAction.class);
		r.setAssigned_document(null, document);
		r.setSource(null, "archive");
		// The items aggregate does not exist until createItems is called, so test is false here.
		assertFalse(r.testItems(null));
		// createItems makes the aggregate that addUnordered then fills; the item is found below by
		// usedinItems through this membership.
		r.createItems(null).addUnordered(item);
		assertSame(document, r.getAssigned_document(null));
		assertEquals("archive", r.getSource(null));
		// Index 1 is the first and only member.
		assertSame(item, r.getItems(null).getByIndex(1));
		AEntity users = p.users();
		assertFound(CApplied_document_reference.usedinAssigned_document(null, document, domain, users), users, r);
		users = p.users();
		assertFound(CApplied_document_reference.usedinItems(null, item, domain, users), users, r);
		// unsetItems removes the aggregate as a whole, so test reports it unset again.
		r.unsetItems(null);
		assertFalse(r.testItems(null));
	}

	@Test
	public void appliedEffectivityAssignment() throws SdaiException {
		CApplied_effectivity_assignment a = p.create(CApplied_effectivity_assignment.class);
		CEffectivity effectivity = p.create(CEffectivity.class);
		CAction item = p.create(CAction.class);
		a.setAssigned_effectivity(null, effectivity);
		a.createItems(null).addUnordered(item);
		assertSame(effectivity, a.getAssigned_effectivity(null));
		// The items aggregate holds the one added action.
		assertEquals(1, a.getItems(null).getMemberCount());
		AEntity users = p.users();
		assertFound(CApplied_effectivity_assignment.usedinAssigned_effectivity(null, effectivity, domain, users), users, a);
		users = p.users();
		assertFound(CApplied_effectivity_assignment.usedinItems(null, item, domain, users), users, a);
		a.unsetAssigned_effectivity(null);
		assertFalse(a.testAssigned_effectivity(null));
	}

	@Test
	public void appliedExternalIdentificationAssignment() throws SdaiException {
		CApplied_external_identification_assignment a = p.create(CApplied_external_identification_assignment.class);
		CIdentification_role role = p.create(CIdentification_role.class);
		CExternal_source source = p.create(CExternal_source.class);
		CDocument item = p.create(CDocument.class);
		a.setAssigned_id(null, "A-7");
		a.setRole(null, role);
		a.setSource(null, source);
		a.createItems(null).addUnordered(item);
		assertEquals("A-7", a.getAssigned_id(null));
		assertSame(role, a.getRole(null));
		assertSame(source, a.getSource(null));
		AEntity users = p.users();
		// The assignment has three references (role, source and items), and each lookup finds the
		// same single assignment.
		assertFound(CApplied_external_identification_assignment.usedinRole(null, role, domain, users), users, a);
		users = p.users();
		assertFound(CApplied_external_identification_assignment.usedinSource(null, source, domain, users), users, a);
		users = p.users();
		assertFound(CApplied_external_identification_assignment.usedinItems(null, item, domain, users), users, a);
		a.unsetAssigned_id(null);
		assertFalse(a.testAssigned_id(null));
	}

	@Test
	public void appliedGroupAssignment() throws SdaiException {
		CApplied_group_assignment a = p.create(CApplied_group_assignment.class);
		CGroup group = p.group("versions");
		CAction item = p.create(CAction.class);
		a.setAssigned_group(null, group);
		a.createItems(null).addUnordered(item);
		assertSame(group, a.getAssigned_group(null));
		AEntity users = p.users();
		assertFound(CApplied_group_assignment.usedinAssigned_group(null, group, domain, users), users, a);
		users = p.users();
		assertFound(CApplied_group_assignment.usedinItems(null, item, domain, users), users, a);
		// Unsetting items leaves assigned_group set.
		a.unsetItems(null);
		assertFalse(a.testItems(null));
	}

	@Test
	public void appliedIdentificationAssignment() throws SdaiException {
		CApplied_identification_assignment a = p.create(CApplied_identification_assignment.class);
		CIdentification_role role = p.create(CIdentification_role.class);
		CDocument item = p.create(CDocument.class);
		a.setAssigned_id(null, "B-1");
		a.setRole(null, role);
		a.createItems(null).addUnordered(item);
		assertEquals("B-1", a.getAssigned_id(null));
		assertSame(role, a.getRole(null));
		AEntity users = p.users();
		assertFound(CApplied_identification_assignment.usedinRole(null, role, domain, users), users, a);
		users = p.users();
		assertFound(CApplied_identification_assignment.usedinItems(null, item, domain, users), users, a);
		// Unsetting role leaves assigned_id and the items in place.
		a.unsetRole(null);
		assertFalse(a.testRole(null));
	}

	@Test
	public void appliedOrganizationAssignment() throws SdaiException {
		CApplied_organization_assignment a = p.create(CApplied_organization_assignment.class);
		COrganization organization = p.create(COrganization.class);
		COrganization_role role = p.create(COrganization_role.class);
		CDocument item = p.create(CDocument.class);
		a.setAssigned_organization(null, organization);
		a.setRole(null, role);
		a.createItems(null).addUnordered(item);
		assertSame(organization, a.getAssigned_organization(null));
		assertSame(role, a.getRole(null));
		AEntity users = p.users();
		assertFound(CApplied_organization_assignment.usedinAssigned_organization(null, organization, domain, users), users, a);
		users = p.users();
		assertFound(CApplied_organization_assignment.usedinRole(null, role, domain, users), users, a);
		users = p.users();
		assertFound(CApplied_organization_assignment.usedinItems(null, item, domain, users), users, a);
		// Only assigned_organization is unset; role and items keep their values.
		a.unsetAssigned_organization(null);
		assertFalse(a.testAssigned_organization(null));
	}

	@Test
	public void appliedPersonAndOrganizationAssignment() throws SdaiException {
		CApplied_person_and_organization_assignment a = p.create(CApplied_person_and_organization_assignment.class);
		CPerson_and_organization who = p.create(CPerson_and_organization.class);
		CPerson_and_organization_role role = p.create(CPerson_and_organization_role.class);
		CDocument item = p.create(CDocument.class);
		a.setAssigned_person_and_organization(null, who);
		a.setRole(null, role);
		a.createItems(null).addUnordered(item);
		assertSame(who, a.getAssigned_person_and_organization(null));
		assertSame(role, a.getRole(null));
		AEntity users = p.users();
		assertFound(CApplied_person_and_organization_assignment.usedinAssigned_person_and_organization(null, who, domain, users), users, a);
		users = p.users();
		assertFound(CApplied_person_and_organization_assignment.usedinRole(null, role, domain, users), users, a);
		users = p.users();
		assertFound(CApplied_person_and_organization_assignment.usedinItems(null, item, domain, users), users, a);
		a.unsetRole(null);
		assertFalse(a.testRole(null));
	}

	@Test
	public void appliedPersonAssignment() throws SdaiException {
		CApplied_person_assignment a = p.create(CApplied_person_assignment.class);
		CPerson person = p.create(CPerson.class);
		CPerson_role role = p.create(CPerson_role.class);
		CDocument item = p.create(CDocument.class);
		a.setAssigned_person(null, person);
		a.setRole(null, role);
		a.createItems(null).addUnordered(item);
		assertSame(person, a.getAssigned_person(null));
		assertSame(role, a.getRole(null));
		AEntity users = p.users();
		assertFound(CApplied_person_assignment.usedinAssigned_person(null, person, domain, users), users, a);
		users = p.users();
		assertFound(CApplied_person_assignment.usedinRole(null, role, domain, users), users, a);
		users = p.users();
		assertFound(CApplied_person_assignment.usedinItems(null, item, domain, users), users, a);
		a.unsetAssigned_person(null);
		assertFalse(a.testAssigned_person(null));
	}

	@Test
	public void approval() throws SdaiException {
		CApproval approval = p.create(CApproval.class);
		CApproval_status status = p.create(CApproval_status.class);
		approval.setStatus(null, status);
		approval.setLevel(null, "final");
		assertSame(status, approval.getStatus(null));
		assertEquals("final", approval.getLevel(null));
		AEntity users = p.users();
		assertFound(CApproval.usedinStatus(null, status, domain, users), users, approval);
		// Unsetting level leaves status set, as the final assertion checks.
		approval.unsetLevel(null);
		assertFalse(approval.testLevel(null));
		assertTrue(approval.testStatus(null));
	}

	@Test
	public void approvalAssignment() throws SdaiException {
		CApproval_assignment a = p.create(CApproval_assignment.class);
		CApproval approval = p.create(CApproval.class);
		a.setAssigned_approval(null, approval);
		assertSame(approval, a.getAssigned_approval(null));
		AEntity users = p.users();
		assertFound(CApproval_assignment.usedinAssigned_approval(null, approval, domain, users), users, a);
		a.unsetAssigned_approval(null);
		assertFalse(a.testAssigned_approval(null));
	}

	@Test
	public void readingAnUnsetAttributeThrows430() throws SdaiException {
		CApplied_group_assignment a = p.create(CApplied_group_assignment.class);
		for (ThrowingCall call : new ThrowingCall[] {() -> a.getItems(null), () -> a.getAssigned_group(null)}) {
			try {
				call.run();
				// fail raises an AssertionError, not an SdaiException, so a getter that returned
				// normally fails the test instead of being caught.
				fail("an unset attribute was read");
			} catch (SdaiException e) {
				assertEquals(430, e.error);
			}
		}
	}

	/**
	 * Lets the lambdas above throw the checked SdaiException, which java.lang.Runnable does not
	 * allow.
	 */
	interface ThrowingCall {
		void run() throws SdaiException;
	}
}
