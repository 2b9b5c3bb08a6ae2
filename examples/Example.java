import quarafen.SShip_moulded_form_schema.*;
import quarafen.lang.*;

/**
 * Opens a session, makes a model and a few instances, and runs a derived attribute, a function
 * and a global rule, the rule once on data that breaks it and once on data that meets it.
 */
public class Example {
	public static void main(String[] args) throws SdaiException {
		SdaiSession session = SdaiSession.openSession();
		SdaiModel model = session.createRepository("repo").createSdaiModel("ship");
		SdaiContext context = session.getSdaiContext();

		// Derived attribute: the role of an approval assignment comes from its role_association.
		CApproval approval = (CApproval) model.createEntityInstance(CApproval.class);
		approval.setLevel(null, "final");
		CApproval_assignment assignment = (CApproval_assignment) model.createEntityInstance(CApproval_assignment.class);
		assignment.setAssigned_approval(null, approval);
		CObject_role role = (CObject_role) model.createEntityInstance(CObject_role.class);
		role.setName(null, "approver");
		CRole_association association = (CRole_association) model.createEntityInstance(CRole_association.class);
		association.setRole(null, role);
		association.setItem_with_role(null, assignment);
		System.out.println("role of the approval assignment: " + ((CObject_role) assignment.getRole(null)).getName(null));

		// Function: valid_calendar_date on 29 February 2023 and 2024.
		CCalendar_date date = (CCalendar_date) model.createEntityInstance(CCalendar_date.class);
		date.setDay_component(null, 29);
		date.setMonth_component(null, 2);
		for (int year : new int[] {2023, 2024}) {
			date.setYear_component(null, year);
			int valid = new FValid_calendar_date().run(context, Value.alloc(CCalendar_date.definition).set(context, date)).getLogical();
			System.out.println("29 February " + year + " is a valid date: " + (valid == 2));
		}

		// Global rule: every document classified as "document" has a representation type.
		CDocument document = (CDocument) model.createEntityInstance(CDocument.class);
		document.setName(null, "lines plan");
		CGroup documentClass = (CGroup) model.createEntityInstance(CGroup.class);
		documentClass.setName(null, "document");
		CApplied_classification_assignment classification =
			(CApplied_classification_assignment) model.createEntityInstance(CApplied_classification_assignment.class);
		classification.setAssigned_class(null, documentClass);
		classification.createItems(null).addUnordered(document);
		report(context, "without a representation type");
		CDocument_representation_type type = (CDocument_representation_type) model.createEntityInstance(CDocument_representation_type.class);
		type.setName(null, "digital");
		type.setRepresented_document(null, document);
		report(context, "with a representation type");
	}

	private static void report(SdaiContext context, String state) throws SdaiException {
		A_string violated = new A_string();
		// A rule object computes its verdict once, so each check takes a new one.
		int verdict = new RDocument_has_at_least_one_references().run(context, violated);
		System.out.println("document_has_at_least_one_references " + state + ": "
			+ (verdict == 2 ? "TRUE" : verdict == 1 ? "FALSE" : "UNKNOWN")
			+ (violated.getMemberCount() > 0 ? ", violated: " + violated.getByIndex(1) : ""));
	}
}
