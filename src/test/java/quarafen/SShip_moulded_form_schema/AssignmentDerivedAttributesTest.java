/*
 * Checks the derived attributes of the assignment entities and the where rules that count the
 * links behind them. The associate helper creates an object_role and a role_association pointing
 * at an item, and the tests then read the item's derived role. Name and description of an
 * action_request_solution come from name_attribute and description_attribute instances that point
 * at it. The where rule methods are called directly and return a logical count: 2 while one link
 * exists and 1 once a second is added. JUnit builds a new test-class instance per test method, so
 * each test starts from its own Population.
 */
package quarafen.SShip_moulded_form_schema;

import static org.junit.Assert.*;

import org.junit.Test;
import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** Derived roles, names and descriptions, and the where rules that limit how many there are. */
public class AssignmentDerivedAttributesTest {
	private final Population p = new Population();

	/**
	 * Creates a new object_role named roleName and a role_association linking it to item, then
	 * returns the role so callers can compare it by identity with the derived getRole result.
	 */
	private CObject_role associate(EEntity item, String roleName) throws SdaiException {
		CObject_role role = p.create(CObject_role.class);
		role.setName(null, roleName);
		CRole_association association = p.create(CRole_association.class);
		association.setRole(null, role);
		association.setItem_with_role(null, item);
		return role;
	}

	@Test
	public void roleIsTheOneAssociatedRoleAndUnsetOtherwise() throws SdaiException {
		CAction_request_assignment request = p.create(CAction_request_assignment.class);
		CApproval_assignment approval = p.create(CApproval_assignment.class);
		CApplied_group_assignment group = p.create(CApplied_group_assignment.class);
		CApplied_document_reference document = p.create(CApplied_document_reference.class);
		CApplied_effectivity_assignment effectivity = p.create(CApplied_effectivity_assignment.class);
		assertNull(request.getRole(null));
		assertNull(approval.getRole(null));
		assertNull(group.getRole(null));
		assertNull(document.getRole(null));
		assertNull(effectivity.getRole(null));
		// Java evaluates the arguments left to right, so associate has already linked the role
		// before getRole is read; the derived value is the same role instance, not a copy.
		assertSame(associate(request, "requester"), request.getRole(null));
		assertSame(associate(approval, "approver"), approval.getRole(null));
		assertSame(associate(group, "members"), group.getRole(null));
		assertSame(associate(document, "source"), document.getRole(null));
		assertSame(associate(effectivity, "validity"), effectivity.getRole(null));
		// A second association makes the role ambiguous, so it is unset again.
		associate(approval, "reviewer");
		assertNull(approval.getRole(null));
		// The context-taking getRole returns an entity whose "name" attribute, read generically,
		// gives the string; the group still has only one association, so its role is defined.
		assertEquals("members", group.getRole(null, p.context).getAttribute("name", p.context).getString());
	}

	@Test
	public void derivedAttributesCannotBeTested() throws SdaiException {
		// Each lambda creates a fresh instance and calls test on a derived attribute, which must
		// fail with FN_NAVL instead of answering true or false.
		ThrowingCall[] calls = {
			() -> p.create(CAction_request_assignment.class).testRole(null),
			() -> p.create(CApproval_assignment.class).testRole(null),
			() -> p.create(CApplied_group_assignment.class).testRole(null),
			() -> p.create(CAction_request_solution.class).testName(null),
		};
		// The try statement is the whole loop body; fail throws an AssertionError, which is not an
		// SdaiException, so it escapes the catch and fails the test.
		for (ThrowingCall call : calls)
			try {
				call.run();
				fail("a derived attribute was tested");
			} catch (SdaiException e) {
				assertEquals(SdaiException.FN_NAVL, e.error);
			}
	}

	@Test
	public void solutionNameAndDescriptionComeFromTheirAttributes() throws SdaiException {
		CAction_request_solution solution = p.create(CAction_request_solution.class);
		assertNull(solution.getName(null));
		CName_attribute name = p.create(CName_attribute.class);
		name.setAttribute_value(null, "hull fairing");
		name.setNamed_item(null, solution);
		CDescription_attribute description = p.create(CDescription_attribute.class);
		description.setAttribute_value(null, "smooth the bilge");
		description.setDescribed_item(null, solution);
		assertEquals("hull fairing", solution.getName(null));
		assertEquals("smooth the bilge", solution.getDescription(null));
	}

	@Test
	public void atMostOneRoleAssociation() throws SdaiException {
		CAction_request_assignment request = p.create(CAction_request_assignment.class);
		CApproval_assignment approval = p.create(CApproval_assignment.class);
		associate(request, "requester");
		associate(approval, "approver");
		// With one role_association per item, each rule yields 2; the second association added
		// below drops both to 1.
		assertEquals(2, request.rAction_request_assignmentWr1(p.context));
		assertEquals(2, approval.rApproval_assignmentWr1(p.context));
		associate(request, "reviewer");
		associate(approval, "reviewer");
		assertEquals(1, request.rAction_request_assignmentWr1(p.context));
		assertEquals(1, approval.rApproval_assignmentWr1(p.context));
	}

	@Test
	public void atMostOneDescriptionAndOneName() throws SdaiException {
		CAction_request_solution solution = p.create(CAction_request_solution.class);
		// On pass 0 one description and one name point at the solution, so both rules give 2; pass
		// 1 adds a second of each and both give 1.
		for (int i = 0; i < 2; i++) {
			CDescription_attribute description = p.create(CDescription_attribute.class);
			description.setDescribed_item(null, solution);
			CName_attribute name = p.create(CName_attribute.class);
			name.setNamed_item(null, solution);
			int expected = i == 0 ? 2 : 1;
			assertEquals(expected, solution.rAction_request_solutionWr1(p.context));
			assertEquals(expected, solution.rAction_request_solutionWr2(p.context));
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
