package quarafen.lang;

import quarafen.dictionary.CDerived_attribute;
import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.CSchema_definition;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EData_type;
import quarafen.dictionary.EEntity_definition;

/**
 * Base of the entity classes. An entity class keeps its explicit attributes in fields and hands
 * them over through getAll; the runtime reads every attribute that way.
 */
public abstract class CEntity implements EEntity, InverseEntity {
	/** The model the instance was created in. */
	SdaiModel model;

	public abstract EEntity_definition getInstanceType();

	protected abstract void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException;

	protected abstract void setAll(ComplexEntityValue values) throws SdaiException;

	protected abstract void getAll(ComplexEntityValue values) throws SdaiException;

	/** The definition of the entity class, found in the schema by the class name. */
	protected static CEntity_definition initEntityDefinition(Class entityClass, CSchema_definition schema) {
		return schema.entity(entityClass);
	}

	/** The n-th explicit attribute, inherited ones first. */
	protected static CExplicit_attribute initExplicitAttribute(CEntity_definition def, int n) {
		return def.explicitAttributes()[n];
	}

	/** The n-th derived attribute, numbered apart from the explicit ones. */
	protected static CDerived_attribute initDerivedAttribute(CEntity_definition def, int n) {
		return def.derivedAttributes()[n];
	}

	/** The definition of an entity class; loading the class registers it. */
	static CEntity_definition definitionOf(Class entityClass) {
		try {
			return (CEntity_definition) entityClass.getField("definition").get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("not an entity class: " + entityClass.getName(), e);
		}
	}

	CEntity_definition definition() {
		return (CEntity_definition) getInstanceType();
	}

	public SdaiModel findEntityInstanceSdaiModel() {
		return model;
	}

	/** The stored values of all partial entities. */
	ComplexEntityValue values() throws SdaiException {
		ComplexEntityValue values = new ComplexEntityValue(definition().partials());
		getAll(values);
		return values;
	}

	/** The stored value of an explicit attribute: a String, an instance, a CAggregate, ... or null. */
	protected Object get(EAttribute attribute) throws SdaiException {
		if (!(attribute instanceof CExplicit_attribute))
			return null;
		CExplicit_attribute a = (CExplicit_attribute) attribute;
		EntityValue partial = values().partial(a.owner);
		return partial == null ? null : partial.values[a.position];
	}

	/**
	 * Adds to result the instances of def, or of its subtypes, in the domain (the models of this
	 * instance's session when null) whose attribute refers to this instance, and returns how many
	 * it added.
	 */
	public int makeUsedin(CEntity_definition def, CExplicit_attribute attribute, ASdaiModel domain, AEntity result) throws SdaiException {
		if (domain == null)
			domain = model.getRepository().getSession().getSdaiContext().domain;
		int count = 0;
		for (CEntity user : domain.instances())
			if (user.definition().isSubtypeOf(def) && refers(user.get(attribute), this) > 0) {
				result.addUnordered(user);
				count++;
			}
		return count;
	}

	/** How often a stored value refers to the instance, inside aggregates too. */
	static int refers(Object stored, CEntity instance) {
		if (stored == instance)
			return 1;
		int n = 0;
		if (stored instanceof CAggregate)
			for (Object m : ((CAggregate) stored).members)
				n += refers(m, instance);
		return n;
	}

	protected boolean test_instance(Object value) {
		return value != null;
	}

	/** The stored instance; an unset one throws 430, as an unset aggregate does. */
	protected Object get_instance(Object value) throws SdaiException {
		if (value == null)
			throw new SdaiException(430);
		return value;
	}

	protected Object set_instance(Object old, EEntity value) {
		return value;
	}

	protected Object unset_instance(Object old) {
		return null;
	}

	protected boolean test_string(String value) {
		return value != null;
	}

	protected String get_string(String value) throws SdaiException {
		if (value == null)
			throw new SdaiException(430);
		return value;
	}

	protected String set_string(String value) {
		return value;
	}

	protected String unset_string() {
		return null;
	}

	protected boolean test_integer(int value) {
		return value != Integer.MIN_VALUE;
	}

	protected int get_integer(int value) throws SdaiException {
		if (value == Integer.MIN_VALUE)
			throw new SdaiException(430);
		return value;
	}

	protected boolean test_double(double value) {
		return !Double.isNaN(value);
	}

	protected double get_double(double value) throws SdaiException {
		if (Double.isNaN(value))
			throw new SdaiException(430);
		return value;
	}

	/** BOOLEAN and LOGICAL fields hold 1 FALSE, 2 TRUE, 3 UNKNOWN, 0 unset. */
	protected boolean test_logical(int value) {
		return value != 0;
	}

	protected int get_logical(int value) throws SdaiException {
		if (value == 0)
			throw new SdaiException(430);
		return value;
	}

	protected boolean test_aggregate(CAggregate value) {
		return value != null;
	}

	/** A new empty aggregate of the class, typed by the attribute; the int is not used. */
	protected CAggregate create_aggregate_class(CAggregate old, CExplicit_attribute attribute, Class aggregateClass, int unused) throws SdaiException {
		CAggregate created;
		try {
			created = (CAggregate) aggregateClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("not an aggregate class: " + aggregateClass.getName(), e);
		}
		created.type = aggregateOf(attribute.domain);
		return created;
	}

	/** The aggregate type of a domain; for a select of aggregates, its first one. */
	private static EData_type aggregateOf(EData_type domain) {
		if (domain.kind == EData_type.SELECT)
			for (EData_type m : domain.members())
				if (m.aggregateType() != null)
					return m;
		return domain;
	}

	protected void unset_aggregate(CAggregate value) {
		if (value != null)
			value.unsetAll();
	}

	protected void changeReferencesAggregate(CAggregate value, InverseEntity from, InverseEntity to) {
		if (value != null)
			value.members.replaceAll(m -> m == from ? to : m);
	}
}
