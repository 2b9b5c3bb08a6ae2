package quarafen.lang;

import quarafen.dictionary.CEntity_definition;

/** The models of a domain. */
public class ASdaiModel extends CAggregate {
	/**
	 * Every instance of the entity class or of its subtypes in these models, as a set in creation
	 * order, models in the order they were made.
	 */
	public Value getInstances(Class entityClass) {
		CEntity_definition def = CEntity.definitionOf(entityClass);
		Value result = Value.alloc(ExpressTypes.SET_GENERIC_TYPE).create();
		for (CEntity instance : instances())
			if (instance.definition().isSubtypeOf(def))
				result.members().add(Value.of(instance));
		return result;
	}

	/** All instances of these models. */
	java.util.List<CEntity> instances() {
		java.util.ArrayList<CEntity> all = new java.util.ArrayList<>();
		for (Object model : members)
			all.addAll(((SdaiModel) model).instances);
		return all;
	}
}
