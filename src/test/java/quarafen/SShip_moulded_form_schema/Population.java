package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AEntity;
import quarafen.lang.A_string;
import quarafen.lang.EEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.SdaiModel;
import quarafen.lang.SdaiSession;

/** A session with one model, and the ways tests build populations in it. */
class Population {
	final SdaiSession session = SdaiSession.openSession();
	final SdaiModel model = session.createRepository("repo").createSdaiModel("test");
	final SdaiContext context = session.getSdaiContext();

	<T> T create(Class<T> entityClass) {
		return entityClass.cast(model.createEntityInstance(entityClass));
	}

	/** A group of that name. */
	CGroup group(String name) throws SdaiException {
		CGroup group = create(CGroup.class);
		group.setName(null, name);
		return group;
	}

	/** Classifies the items as the class of that name. */
	CApplied_classification_assignment classify(String className, EEntity... items) throws SdaiException {
		CApplied_classification_assignment assignment = create(CApplied_classification_assignment.class);
		assignment.setAssigned_class(null, group(className));
		AClassification_item members = assignment.createItems(null);
		for (EEntity item : items)
			members.addUnordered(item);
		return assignment;
	}

	/** The edge, taken in its own sense. */
	COriented_edge oriented(CEdge edge) throws SdaiException {
		COriented_edge oriented = create(COriented_edge.class);
		oriented.setEdge_element(null, edge);
		oriented.setOrientation(null, true);
		return oriented;
	}

	/** The instances a static usedinX method finds. */
	AEntity users() {
		return new AEntity();
	}

	/** A rule's verdict on a new rule object; checks that only FALSE records "wr1". */
	int verdict(Object rule) throws Exception {
		A_string violated = new A_string();
		int verdict = (Integer) rule.getClass().getMethod("run", SdaiContext.class, A_string.class).invoke(rule, context, violated);
		if (verdict == 1 ? violated.getMemberCount() != 1 || !"wr1".equals(violated.getByIndex(1)) : violated.getMemberCount() != 0)
			throw new AssertionError("verdict " + verdict + " with " + violated.getMemberCount() + " violations");
		return verdict;
	}
}
