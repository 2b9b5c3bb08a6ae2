package quarafen.lang;

import quarafen.dictionary.CEntity_definition;

/**
 * The attribute values of an entity, one EntityValue per partial entity: the entity and all its
 * supertypes, in alphabetical order of their names.
 */
public class ComplexEntityValue {
	public EntityValue[] entityValues;

	ComplexEntityValue(CEntity_definition[] partials) {
		entityValues = new EntityValue[partials.length];
		for (int i = 0; i < partials.length; i++)
			entityValues[i] = new EntityValue(partials[i]);
	}

	/** The partial entity of that definition, or null. */
	EntityValue partial(CEntity_definition def) {
		for (EntityValue ev : entityValues)
			if (ev.definition == def)
				return ev;
		return null;
	}
}
