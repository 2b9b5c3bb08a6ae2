/*
 * Checks the global rules on change requests, plans, realisations, checks, approvals, version
 * relationships and revisions. Each test builds instances in a Population, classifies some with
 * p.classify, and reads p.verdict for a rule object: 2 where the rule holds and 1 once the test
 * breaks it. Most role-count rules go through exactlyOne, which takes an Assign callback that
 * creates one assignment in a named role. It also takes a Supplier that builds a fresh rule object
 * for each verdict. The other tests build group assignments, identification assignments and their
 * relationships with the helpers and change one attribute between verdicts.
 */
package quarafen.SShip_moulded_form_schema;

import static org.junit.Assert.*;

import java.util.function.Supplier;
import org.junit.Test;
import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The global rules on change requests, plans and realisations, approvals, versions and revisions. */
public class ChangeAndApprovalRulesTest {
	private final Population p = new Population();

	/**
	 * Callback that creates one assignment of item in the given role; person, dateTime and
	 * identifier fit it by method reference, and the approval tests pass lambdas that ignore the
	 * role.
	 */
	private interface Assign {
		void to(String role, EEntity item) throws SdaiException;
	}

	/**
	 * The classified item with one assignment in the role (besides one in another role, and an
	 * unclassified item with none) meets the rule; a second one in the role breaks it.
	 */
	private void exactlyOne(EEntity item, String className, String role, Assign assign, Supplier<Object> rule) throws Exception {
		p.classify(className, item);
		p.create(item.getClass());
		if (role != null)
			assign.to("other", item);
		assign.to(role, item);
		// rule.get() builds a new rule object for each verdict, so no state carries over between
		// the two evaluations.
		assertEquals(2, p.verdict(rule.get()));
		assign.to(role, item);
		assertEquals(1, p.verdict(rule.get()));
	}

	/**
	 * Each call makes a new role of that name and a new person_and_organization assignment holding
	 * only item.
	 */
	private void person(String role, EEntity item) throws SdaiException {
		CPerson_and_organization_role r = p.create(CPerson_and_organization_role.class);
		r.setName(null, role);
		CApplied_person_and_organization_assignment a = p.create(CApplied_person_and_organization_assignment.class);
		a.setRole(null, r);
		a.createItems(null).addUnordered(item);
	}

	private void dateTime(String role, EEntity item) throws SdaiException {
		CDate_time_role r = p.create(CDate_time_role.class);
		r.setName(null, role);
		CApplied_date_and_time_assignment a = p.create(CApplied_date_and_time_assignment.class);
		a.setRole(null, r);
		a.createItems(null).addUnordered(item);
	}

	private void identifier(String role, EEntity item) throws SdaiException {
		CIdentification_role r = p.create(CIdentification_role.class);
		r.setName(null, role);
		// Every identifier gets the id X-1; only the role name distinguishes them for the rule.
		identification("X-1", item).setRole(null, r);
	}

	/**
	 * An identification assignment with the given id holding one item, with no role set.
	 */
	private CApplied_identification_assignment identification(String id, EEntity item) throws SdaiException {
		CApplied_identification_assignment a = p.create(CApplied_identification_assignment.class);
		a.setAssigned_id(null, id);
		a.createItems(null).addUnordered(item);
		return a;
	}

	private CIdentification_assignment_relationship relationship(CIdentification_assignment relating, CIdentification_assignment related) throws SdaiException {
		CIdentification_assignment_relationship r = p.create(CIdentification_assignment_relationship.class);
		r.setRelating_identification_assignment(null, relating);
		r.setRelated_identification_assignment(null, related);
		return r;
	}

	/** An applied_group_assignment of the group holding the items, with the role of that name if one is given. */
	private CApplied_group_assignment groupAssignment(CGroup group, String role, EEntity... items) throws SdaiException {
		CApplied_group_assignment a = p.create(CApplied_group_assignment.class);
		a.setAssigned_group(null, group);
		AGroup_item members = a.createItems(null);
		for (EEntity item : items)
			members.addUnordered(item);
		// The role is attached through a role_association on the group assignment itself, not on
		// the group.
		if (role != null) {
			CObject_role r = p.create(CObject_role.class);
			r.setName(null, role);
			CRole_association association = p.create(CRole_association.class);
			association.setRole(null, r);
			association.setItem_with_role(null, a);
		}
		return a;
	}

	private CApproval approval(String level) throws SdaiException {
		CApproval approval = p.create(CApproval.class);
		approval.setLevel(null, level);
		return approval;
	}

	@Test
	public void alternativeVersionRelationshipHasUniqueVersions() throws Exception {
		// a and b carry different ids; relationship(a, a) is left unclassified, so it does not
		// make the rule fail. Giving b the id v1 makes the classified relationship's two ends
		// carry equal ids, and the verdict drops to 1.
		CApplied_identification_assignment a = identification("v1", p.create(CDocument.class));
		CApplied_identification_assignment b = identification("v2", p.create(CDocument.class));
		p.classify("alternative version relationship", relationship(a, b));
		relationship(a, a);
		assertEquals(2, p.verdict(new RAlternative_version_relationship_has_unique_versions()));
		b.setAssigned_id(null, "v1");
		assertEquals(1, p.verdict(new RAlternative_version_relationship_has_unique_versions()));
	}

	@Test
	public void alternativeVersionRelationshipVersionableObject() throws Exception {
		// Both ends of r identify documents classified as versionable objects, giving 2; moving
		// either end to the loose document gives 1, checked once for the related end and once for
		// the relating end.
		CDocument first = p.create(CDocument.class), second = p.create(CDocument.class);
		p.classify("versionable object", first, second);
		CApplied_identification_assignment a = identification("v1", first), b = identification("v2", second);
		CApplied_identification_assignment loose = identification("v3", p.create(CDocument.class));
		CIdentification_assignment_relationship r = relationship(a, b);
		assertEquals(2, p.verdict(new RAlternative_version_relationship_versionable_object()));
		r.setRelated_identification_assignment(null, loose);
		assertEquals(1, p.verdict(new RAlternative_version_relationship_versionable_object()));
		r.setRelated_identification_assignment(null, b);
		r.setRelating_identification_assignment(null, loose);
		assertEquals(1, p.verdict(new RAlternative_version_relationship_versionable_object()));
	}

	@Test
	public void approvalEventWithApprovalDateTime() throws Exception {
		exactlyOne(p.create(CApproval.class), "approval event", null,
				(role, a) -> p.create(CApproval_date_time.class).setDated_approval(null, (CApproval) a),
				RApproval_event_with_approval_date_time::new);
	}

	@Test
	public void approvalEventWithApprovalPersonOrganization() throws Exception {
		exactlyOne(p.create(CApproval.class), "approval event", null,
				(role, a) -> p.create(CApproval_person_organization.class).setAuthorized_approval(null, (CApproval) a),
				RApproval_event_with_approval_person_organization::new);
	}

	@Test
	public void authorForChangePlan() throws Exception {
		exactlyOne(p.create(CAction_request_solution.class), "change plan", "author", this::person, RAuthor_for_change_plan::new);
	}

	@Test
	public void authorForChangeRealisation() throws Exception {
		exactlyOne(p.create(CExecuted_action.class), "change realization", "author", this::person, RAuthor_for_change_realisation::new);
	}

	@Test
	public void authorForChangeRequest() throws Exception {
		exactlyOne(p.create(CVersioned_action_request.class), "change request", "author", this::person, RAuthor_for_change_request::new);
	}

	@Test
	public void causedByForCheck() throws Exception {
		exactlyOne(p.create(CAction.class), "check", "caused by", this::person, RCaused_by_for_check::new);
	}

	@Test
	public void dateTimeForChangeRealisation() throws Exception {
		exactlyOne(p.create(CExecuted_action.class), "change realisation", "date time", this::dateTime, RDate_time_for_change_realisation::new);
	}

	@Test
	public void dateTimeForChangeRequest() throws Exception {
		exactlyOne(p.create(CVersioned_action_request.class), "change request", "date time", this::dateTime, RDate_time_for_change_request::new);
	}

	@Test
	public void initiatorForChangeRequest() throws Exception {
		exactlyOne(p.create(CVersioned_action_request.class), "change request", "initiator", this::person, RInitiator_for_change_request::new);
	}

	@Test
	public void executedActionWithIdentificationAssignment() throws Exception {
		exactlyOne(p.create(CExecuted_action.class), "change realization", "globally unambiguous identifier", this::identifier,
				RExecuted_action_with_identification_assignment::new);
	}

	@Test
	public void noApprovalsExceptInApprovalHistory() throws Exception {
		// The classified approval sits in a group that is not yet an approval history, so the
		// verdict is 1; the unclassified approval plays no part. Classifying the group makes it 2,
		// and a new classified approval outside any group drops it to 1.
		CApproval approval = p.create(CApproval.class);
		p.classify("approval event", approval);
		p.create(CApproval.class);
		CGroup history = p.group("log");
		groupAssignment(history, null, approval);
		assertEquals(1, p.verdict(new RNo_approvals_except_in_approval_history()));
		p.classify("approval history", history);
		assertEquals(2, p.verdict(new RNo_approvals_except_in_approval_history()));
		p.classify("approval event", p.create(CApproval.class));
		assertEquals(1, p.verdict(new RNo_approvals_except_in_approval_history()));
	}

	@Test
	public void uniqueApprovalsInApprovalHistory() throws Exception {
		CGroup history = p.group("log");
		p.classify("approval history", history);
		CApproval second = approval("B");
		// The history holds approvals at levels A and B plus two groups named "x"; the verdict is
		// 2, so the duplicate non-approval members do not break it, while raising B to A does.
		groupAssignment(history, null, approval("A"), second, p.group("x"), p.group("x"));
		assertEquals(2, p.verdict(new RUnique_approvals_in_approval_history()));
		second.setLevel(null, "A");
		assertEquals(1, p.verdict(new RUnique_approvals_in_approval_history()));
	}

	@Test
	public void membersIsReferencedByAtLeastOneRevision() throws Exception {
		CGroup revision = p.group("rev A");
		p.classify("revision", revision);
		p.group("rev B");
		// The revision is reached through an assignment in the "members" role, giving 2; the
		// unclassified "rev B" does not count. A second revision reached only in the "owner" role
		// gives 1.
		groupAssignment(revision, "members", p.create(CDocument.class));
		assertEquals(2, p.verdict(new RMembers_is_referenced_by_at_least_one_revision()));
		CGroup other = p.group("rev C");
		p.classify("revision", other);
		groupAssignment(other, "owner", p.create(CDocument.class));
		assertEquals(1, p.verdict(new RMembers_is_referenced_by_at_least_one_revision()));
	}
}
