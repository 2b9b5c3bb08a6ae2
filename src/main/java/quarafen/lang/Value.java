package quarafen.lang;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import quarafen.dictionary.CDerived_attribute;
import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EData_type;

/**
 * An EXPRESS value with its declared type. An operation writes its result into the receiver and
 * returns it. Logical codes: 1 FALSE, 2 TRUE, 3 UNKNOWN; comparisons with an unset operand are
 * UNKNOWN. A value is an instance of a model, a value built with new Value(def).addParameter(..)
 * and addComplex, an aggregate, or a simple value.
 */
public class Value {
	/** Actual kinds, as getActualJavaType gives them. */
	public static final int INTEGER = 1, REAL = 2, STRING = 3, LOGICAL = 4, INSTANCE = 5, COMPLEX = 6, AGGREGATE = 7, UNSET = 11;

	EData_type type;
	int kind = UNSET;
	/** Integer, Double, String, Integer logical code, CEntity, ComplexEntityValue of Values, or Agg. */
	Object val;
	/** The defined type a simple value or an aggregate was made as, for TYPEOF. */
	EData_type named;
	/** The entity of a group reference (x\entity). */
	CEntity_definition group;
	/** The next own attribute addParameter fills. */
	private int params;

	/** The members of an aggregate and how they are indexed. */
	static final class Agg {
		String kind;
		int lower;
		final ArrayList<Value> m = new ArrayList<>();

		Agg(String kind, int lower) {
			this.kind = kind;
			this.lower = lower;
		}
	}

	private Value(EData_type type) {
		this.type = type;
	}

	/** A partial entity value of def; addParameter gives its own explicit attributes in order. */
	public Value(CEntity_definition def) {
		this((EData_type) def);
		kind = COMPLEX;
		val = new ComplexEntityValue(new CEntity_definition[] {def});
	}

	public static Value alloc() {
		return new Value(ExpressTypes.GENERIC_TYPE);
	}

	public static Value alloc(EData_type type) {
		return new Value(type);
	}

	/** An unset value of the declared type of v. */
	public static Value alloc(Value v) {
		return new Value(v.type);
	}

	static Value of(CEntity instance) {
		Value v = new Value((EData_type) instance.definition());
		v.kind = INSTANCE;
		v.val = instance;
		return v;
	}

	ArrayList<Value> members() {
		return ((Agg) val).m;
	}

	Value code(int logical) {
		kind = LOGICAL;
		val = logical;
		named = null;
		return this;
	}

	private Value number(double d, boolean integer) {
		kind = integer ? INTEGER : REAL;
		val = integer ? (Object) (int) d : (Object) d;
		named = simpleNamed();
		return this;
	}

	private EData_type simpleNamed() {
		return type.kind == EData_type.DEFINED && type.aggregateType() == null ? type : null;
	}

	/** A deep copy: aggregates and built entity values are copied, instances are shared. */
	Value copy() {
		Value c = new Value(type);
		c.kind = kind;
		c.named = named;
		c.group = group;
		c.params = params;
		if (kind == AGGREGATE) {
			Agg a = (Agg) val, n = new Agg(a.kind, a.lower);
			for (Value m : a.m)
				n.m.add(m.copy());
			c.val = n;
		} else if (kind == COMPLEX) {
			EntityValue[] evs = ((ComplexEntityValue) val).entityValues;
			ComplexEntityValue n = new ComplexEntityValue(new CEntity_definition[0]);
			n.entityValues = new EntityValue[evs.length];
			for (int i = 0; i < evs.length; i++) {
				n.entityValues[i] = new EntityValue(evs[i].definition);
				for (int j = 0; j < evs[i].values.length; j++)
					n.entityValues[i].values[j] = evs[i].values[j] == null ? null : ((Value) evs[i].values[j]).copy();
			}
			c.val = n;
		} else
			c.val = val;
		return c;
	}

	/** Takes a copy of the content of src, fitted to this value's declared type. */
	private Value assign(Value src) {
		if (src == this)
			return this;
		Value c = src.copy();
		kind = c.kind;
		val = c.val;
		named = c.named;
		group = null;
		if (kind == AGGREGATE) {
			EData_type at = type.aggregateType();
			if (at != null && !at.name.equals("AGGREGATE")) {
				Agg a = (Agg) val;
				if (at.name.equals("SET") && !a.kind.equals("SET"))
					dedupe(a);
				a.kind = at.name;
				a.lower = at.lower;
				named = type.kind == EData_type.DEFINED ? type : null;
			}
		} else if (kind <= LOGICAL && simpleNamed() != null)
			named = type;
		return this;
	}

	private static void dedupe(Agg a) {
		ArrayList<Value> kept = new ArrayList<>();
		for (Value m : a.m)
			if (find(kept, m, true) != 2)
				kept.add(m);
		a.m.clear();
		a.m.addAll(kept);
	}

	/** A stored attribute value (String, instance, CAggregate, Integer, Double, Value or null). */
	static Value fromRaw(Object raw, EData_type declared) {
		Value v = new Value(declared);
		if (raw instanceof Value)
			return v.assign((Value) raw);
		if (raw instanceof CEntity)
			return of((CEntity) raw);
		if (raw instanceof String) {
			v.kind = STRING;
			v.val = raw;
		} else if (raw instanceof Integer || raw instanceof Double)
			v.number(((Number) raw).doubleValue(), raw instanceof Integer);
		else if (raw instanceof CAggregate) {
			CAggregate agg = (CAggregate) raw;
			if (agg.type != null)
				v.type = agg.type;
			EData_type at = v.type.aggregateType();
			Agg a = new Agg(at == null ? "LIST" : at.name, at == null ? 1 : at.lower);
			for (Object m : agg.members)
				a.m.add(fromRaw(m, at == null ? ExpressTypes.GENERIC_TYPE : at.base()));
			v.kind = AGGREGATE;
			v.val = a;
			v.named = v.type.kind == EData_type.DEFINED ? v.type : null;
		}
		return v;
	}

	// ---------------------------------------------------------------- assignment

	public Value set(SdaiContext context, int value) {
		return number(value, true);
	}

	public Value set(SdaiContext context, double value) {
		return number(value, false);
	}

	public Value set(SdaiContext context, String value) {
		kind = value == null ? UNSET : STRING;
		val = value;
		named = simpleNamed();
		return this;
	}

	/** "*.NAME" in schema "S" gives "S.NAME". */
	public Value set(SdaiContext context, String pattern, String schema) {
		return set(context, pattern.startsWith("*") ? schema + pattern.substring(1) : pattern);
	}

	public Value set(SdaiContext context, Value value) {
		return assign(value);
	}

	/** An instance, or a stored attribute value as CEntity.get gives it. */
	public Value set(SdaiContext context, Object value) {
		return assign(value instanceof Value ? (Value) value : fromRaw(value, type));
	}

	public Value set(Value value) {
		return assign(value);
	}

	public Value setLB(SdaiContext context, int logical) {
		return code(logical);
	}

	public Value setInstancesAggregate(SdaiContext context, Value instances) {
		return assign(instances);
	}

	/** Makes this an empty aggregate of its declared type. */
	public Value create() {
		EData_type at = type.aggregateType();
		kind = AGGREGATE;
		val = new Agg(at == null ? "LIST" : at.name, at == null ? 1 : at.lower);
		named = type.kind == EData_type.DEFINED ? type : null;
		return this;
	}

	public Value unset() {
		kind = UNSET;
		val = null;
		named = null;
		return this;
	}

	/** A partial entity value: the next own explicit attribute. */
	public Value addParameter(Value value) {
		((ComplexEntityValue) val).entityValues[0].values[params++] = value.copy();
		return this;
	}

	/** Joins the partial entities of value to this one. */
	public Value addComplex(Value value) {
		ArrayList<EntityValue> all = new ArrayList<>(Arrays.asList(((ComplexEntityValue) val).entityValues));
		for (EntityValue ev : ((ComplexEntityValue) value.copy().val).entityValues)
			if (((ComplexEntityValue) val).partial(ev.definition) == null)
				all.add(ev);
		all.sort(Comparator.comparing(ev -> ev.definition.name));
		((ComplexEntityValue) val).entityValues = all.toArray(new EntityValue[0]);
		return this;
	}

	// ---------------------------------------------------------------- reading

	public int getActualJavaType() {
		return kind;
	}

	public EData_type getDeclaredType() {
		return type;
	}

	/** The code of a logical value; an unset one is UNKNOWN. */
	public int getLogical() {
		return kind == LOGICAL ? (Integer) val : 3;
	}

	public Object getInstance() {
		return kind == INSTANCE ? val : null;
	}

	public String getString() {
		return kind == STRING ? (String) val : null;
	}

	/** Integer.MIN_VALUE when not a number. */
	public int getInteger() {
		return isNumber() ? (int) num() : Integer.MIN_VALUE;
	}

	private boolean isNumber() {
		return kind == INTEGER || kind == REAL;
	}

	private double num() {
		return ((Number) val).doubleValue();
	}

	public int getMemberCount() {
		return kind == AGGREGATE ? members().size() : 0;
	}

	/** A copy of the member at a 1-based position. */
	public Value getByIndex(int index) {
		return members().get(index - 1).copy();
	}

	/** The member itself at an EXPRESS index, from the aggregate's lower bound; unset outside. */
	public Value indexing(Value index, EData_type unused) {
		if (kind == AGGREGATE && index.isNumber()) {
			Agg a = (Agg) val;
			int i = (int) index.num() - a.lower;
			if (i >= 0 && i < a.m.size())
				return a.m.get(i);
		}
		return alloc();
	}

	/** x\entity: attributes are then read only if the value is of that entity. */
	public Value groupReference(SdaiContext context, Class entityClass) {
		Value v = new Value(type);
		v.kind = kind;
		v.val = val;
		v.group = CEntity.definitionOf(entityClass);
		return v;
	}

	public Value getAttribute(EAttribute attribute, SdaiContext context) throws SdaiException {
		return getAttribute(attribute.name, context);
	}

	/**
	 * The attribute of that name, ignoring case. A derived attribute of an instance is evaluated
	 * by its entity class's getter; an attribute the value does not have is unset. On a built
	 * entity value the attribute value itself is returned, so setting it writes through.
	 */
	public Value getAttribute(String name, SdaiContext context) throws SdaiException {
		if (kind == INSTANCE) {
			CEntity instance = (CEntity) val;
			EAttribute a = instance.definition().attribute(name);
			if (a == null || group != null && !instance.definition().isSubtypeOf(group))
				return alloc();
			if (a instanceof CDerived_attribute)
				return derive(instance, a, context);
			CExplicit_attribute e = (CExplicit_attribute) a;
			return fromRaw(instance.values().partial(e.owner).values[e.position], e.domain);
		}
		if (kind == COMPLEX && (group == null || hasPartial(group)))
			for (EntityValue ev : ((ComplexEntityValue) val).entityValues)
				for (CExplicit_attribute e : ev.definition.ownExplicitAttributes())
					if (e.name.equalsIgnoreCase(name)) {
						if (ev.values[e.position] == null)
							ev.values[e.position] = alloc(e.domain);
						return (Value) ev.values[e.position];
					}
		return alloc();
	}

	private static Value derive(CEntity instance, EAttribute a, SdaiContext context) throws SdaiException {
		String getter = "get" + Character.toUpperCase(a.name.charAt(0)) + a.name.substring(1);
		for (Method m : instance.getClass().getMethods())
			if (m.getName().equals(getter) && m.getParameterCount() == 2 && m.getParameterTypes()[1] == SdaiContext.class)
				try {
					return (Value) m.invoke(instance, new Object[] {null, context});
				} catch (InvocationTargetException e) {
					if (e.getCause() instanceof SdaiException)
						throw (SdaiException) e.getCause();
					throw new IllegalStateException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
		return alloc();
	}

	private CEntity_definition[] partialDefinitions() {
		if (kind == INSTANCE)
			return ((CEntity) val).definition().partials();
		LinkedHashSet<CEntity_definition> all = new LinkedHashSet<>();
		for (EntityValue ev : ((ComplexEntityValue) val).entityValues)
			all.addAll(Arrays.asList(ev.definition.partials()));
		return all.toArray(new CEntity_definition[0]);
	}

	private boolean hasPartial(CEntity_definition def) {
		return (kind == INSTANCE || kind == COMPLEX) && Arrays.asList(partialDefinitions()).contains(def);
	}

	/**
	 * The type names of the value: for an entity value its partial entities and the select types
	 * that hold them; for a simple value its defined types and its base type; for an aggregate
	 * SET, BAG, LIST or ARRAY and its defined type.
	 */
	public Value typeOfV(SdaiContext context) {
		LinkedHashSet<String> names = new LinkedHashSet<>();
		if (kind == INSTANCE || kind == COMPLEX)
			for (CEntity_definition d : partialDefinitions()) {
				names.add(d.typeName());
				names.addAll(Arrays.asList(d.schema.selectsOf(d)));
			}
		else if (kind != UNSET) {
			for (EData_type t = named; t != null && t.kind == EData_type.DEFINED; t = t.base())
				names.add(t.typeName());
			names.add(kind == AGGREGATE ? ((Agg) val).kind : kind == INTEGER ? "INTEGER" : kind == REAL ? "REAL"
					: kind == STRING ? "STRING" : type == ExpressTypes.BOOLEAN_TYPE ? "BOOLEAN" : "LOGICAL");
		}
		Value r = alloc(ExpressTypes.SET_GENERIC_TYPE).create();
		for (String n : names)
			r.members().add(alloc(ExpressTypes.STRING_TYPE).set(context, n));
		return r;
	}

	/** The value unchanged, or VT_NVLD when it is set and not of the type. */
	public Value check(SdaiContext context, EData_type checked) throws SdaiException {
		if (kind != UNSET && !conforms(checked, 0))
			throw new SdaiException(SdaiException.VT_NVLD);
		return this;
	}

	private boolean conforms(EData_type t, int depth) {
		if (t instanceof CEntity_definition)
			return hasPartial((CEntity_definition) t);
		if (t.kind == EData_type.SELECT) {
			for (EData_type m : t.members())
				if (depth < 8 && conforms(m, depth + 1))
					return true;
			return false;
		}
		if (t.aggregateType() != null)
			return kind == AGGREGATE;
		while (t.kind == EData_type.DEFINED)
			t = t.base();
		switch (t.name) {
			case "GENERIC": return true;
			case "STRING": return kind == STRING;
			case "BOOLEAN": case "LOGICAL": return kind == LOGICAL;
			default: return isNumber();
		}
	}

	// ---------------------------------------------------------------- logic and comparison

	public Value exists(Value value) {
		return code(value.kind == UNSET ? 1 : 2);
	}

	public Value NOT(Value value) {
		int c = value.getLogical();
		return code(c == 3 ? 3 : 3 - c);
	}

	public Value AND(SdaiContext context, Value a, Value b) {
		int x = a.getLogical(), y = b.getLogical();
		return code(x == 1 || y == 1 ? 1 : x == 2 && y == 2 ? 2 : 3);
	}

	public Value OR(SdaiContext context, Value a, Value b) {
		int x = a.getLogical(), y = b.getLogical();
		return code(x == 2 || y == 2 ? 2 : x == 1 && y == 1 ? 1 : 3);
	}

	/** Value equality: entity values compare their attribute values. */
	public Value equal(SdaiContext context, Value a, Value b) {
		return code(eq(a, b, false, 0));
	}

	public Value nequal(SdaiContext context, Value a, Value b) {
		return NOT(equal(context, a, b));
	}

	/** Instance equality (:=:): instances are the same instance. */
	public Value instanceEqual(SdaiContext context, Value a, Value b) {
		return code(eq(a, b, true, 0));
	}

	public Value less(SdaiContext context, Value a, Value b) {
		Integer c = compare(a, b);
		return code(c == null ? 3 : c < 0 ? 2 : 1);
	}

	public Value greater(SdaiContext context, Value a, Value b) {
		Integer c = compare(a, b);
		return code(c == null ? 3 : c > 0 ? 2 : 1);
	}

	/** a <= b; on two aggregates the subset test. */
	public Value lequal(SdaiContext context, Value a, Value b) {
		if (a.kind == AGGREGATE && b.kind == AGGREGATE)
			return code(subset(a, b));
		Integer c = compare(a, b);
		return code(c == null ? 3 : c <= 0 ? 2 : 1);
	}

	/** a >= b; on two aggregates the superset test. */
	public Value gequal(SdaiContext context, Value a, Value b) {
		if (a.kind == AGGREGATE && b.kind == AGGREGATE)
			return code(subset(b, a));
		Integer c = compare(a, b);
		return code(c == null ? 3 : c >= 0 ? 2 : 1);
	}

	private static int subset(Value a, Value b) {
		for (Value m : a.members())
			if (find(b.members(), m, true) != 2)
				return 1;
		return 2;
	}

	/** element IN aggregate, by instance equality. */
	public Value IN(SdaiContext context, Value element, Value aggregate) {
		if (element.kind == UNSET || aggregate.kind != AGGREGATE)
			return code(3);
		return code(find(aggregate.members(), element, true));
	}

	/** VALUE_IN(aggregate, element), by value equality. */
	public Value value_in(SdaiContext context, Value aggregate, Value element) {
		if (element.kind == UNSET || aggregate.kind != AGGREGATE)
			return code(3);
		return code(find(aggregate.members(), element, false));
	}

	/** TRUE when no two members are value equal. */
	public Value value_unique(SdaiContext context, Value aggregate) {
		if (aggregate.kind != AGGREGATE)
			return code(3);
		ArrayList<Value> m = aggregate.members();
		for (int i = 0; i < m.size(); i++)
			for (int j = i + 1; j < m.size(); j++)
				if (eq(m.get(i), m.get(j), false, 0) == 2)
					return code(1);
		return code(2);
	}

	private static int find(ArrayList<Value> members, Value element, boolean instance) {
		for (Value m : members)
			if (eq(m, element, instance, 0) == 2)
				return 2;
		return 1;
	}

	/** Logical code of a = b: 2 equal, 1 not, 3 when an operand is unset. */
	private static int eq(Value a, Value b, boolean instance, int depth) {
		if (a.kind == UNSET || b.kind == UNSET)
			return 3;
		if (a.isNumber() && b.isNumber())
			return a.num() == b.num() ? 2 : 1;
		if (a.kind == INSTANCE && b.kind == INSTANCE && a.val == b.val)
			return 2;
		if (instance && a.kind == INSTANCE && b.kind == INSTANCE)
			return 1;
		if ((a.kind == INSTANCE || a.kind == COMPLEX) && (b.kind == INSTANCE || b.kind == COMPLEX))
			return depth > 16 ? 1 : entityEq(a, b, depth + 1);
		if (a.kind != b.kind)
			return 1;
		if (a.kind == AGGREGATE)
			return aggregateEq((Agg) a.val, (Agg) b.val, instance, depth);
		return a.val.equals(b.val) ? 2 : 1;
	}

	private static int entityEq(Value a, Value b, int depth) {
		ArrayList<EntityValue> x = partialValues(a), y = partialValues(b);
		if (x.size() != y.size())
			return 1;
		int result = 2;
		for (int i = 0; i < x.size(); i++) {
			if (x.get(i).definition != y.get(i).definition)
				return 1;
			for (int j = 0; j < x.get(i).values.length; j++) {
				Value p = (Value) x.get(i).values[j], q = (Value) y.get(i).values[j];
				if (p.kind == UNSET && q.kind == UNSET)
					continue; // an attribute unset in both does not tell them apart
				int r = eq(p, q, false, depth);
				if (r == 1)
					return 1;
				if (r == 3)
					result = 3;
			}
		}
		return result;
	}

	/** The partial entities of an entity value that hold attributes, with every slot as a Value. */
	private static ArrayList<EntityValue> partialValues(Value v) {
		ArrayList<EntityValue> out = new ArrayList<>();
		EntityValue[] evs;
		try {
			evs = v.kind == INSTANCE ? ((CEntity) v.val).values().entityValues : ((ComplexEntityValue) v.val).entityValues;
		} catch (SdaiException e) {
			throw new IllegalStateException(e);
		}
		for (EntityValue ev : evs) {
			if (ev.values.length == 0)
				continue;
			EntityValue c = new EntityValue(ev.definition);
			for (int j = 0; j < ev.values.length; j++)
				c.values[j] = fromRaw(ev.values[j], ev.definition.ownExplicitAttributes()[j].domain);
			out.add(c);
		}
		return out;
	}

	private static int aggregateEq(Agg a, Agg b, boolean instance, int depth) {
		if (a.m.size() != b.m.size())
			return 1;
		boolean ordered = a.kind.equals("LIST") || a.kind.equals("ARRAY") || b.kind.equals("LIST") || b.kind.equals("ARRAY");
		int result = 2;
		for (int i = 0; i < a.m.size(); i++) {
			int r = 1;
			if (ordered)
				r = eq(a.m.get(i), b.m.get(i), instance, depth);
			else
				for (Value m : b.m)
					if ((r = Math.max(r, eq(a.m.get(i), m, instance, depth))) == 2)
						break;
			if (r == 1)
				return 1;
			if (r == 3)
				result = 3;
		}
		return result;
	}

	/** Order of two numbers, strings or logicals (FALSE < UNKNOWN < TRUE); null when not comparable. */
	private static Integer compare(Value a, Value b) {
		if (a.isNumber() && b.isNumber())
			return Double.compare(a.num(), b.num());
		if (a.kind == STRING && b.kind == STRING)
			return ((String) a.val).compareTo((String) b.val);
		if (a.kind == LOGICAL && b.kind == LOGICAL)
			return Integer.compare(rank(a.getLogical()), rank(b.getLogical()));
		return null;
	}

	private static int rank(int logical) {
		return logical == 3 ? 2 : logical == 2 ? 3 : 1;
	}

	// ---------------------------------------------------------------- arithmetic and aggregates

	/** String concatenation, addition, union of aggregates, or an aggregate and a member. */
	public Value addOrUnionOrConcatenate(SdaiContext context, Value a, Value b) {
		if (a.kind == UNSET || b.kind == UNSET)
			return unset();
		if (a.kind == STRING && b.kind == STRING)
			return assign(alloc(ExpressTypes.STRING_TYPE).set(context, (String) a.val + b.val));
		if (a.isNumber() && b.isNumber())
			return number(a.num() + b.num(), a.kind == INTEGER && b.kind == INTEGER);
		if (a.kind != AGGREGATE && b.kind == AGGREGATE) {
			Value r = b.copy();
			Agg agg = (Agg) r.val;
			if (!agg.kind.equals("SET") || find(agg.m, a, true) != 2)
				agg.m.add(0, a.copy());
			return assign(r);
		}
		if (a.kind != AGGREGATE)
			return unset();
		Value r = a.copy();
		Agg agg = (Agg) r.val;
		for (Value m : b.kind == AGGREGATE ? ((Agg) b.val).m : Arrays.asList(b))
			if (!agg.kind.equals("SET") || find(agg.m, m, true) != 2)
				agg.m.add(m.copy());
		return assign(r);
	}

	/** Multiplication, or the intersection of two aggregates. */
	public Value mulOrIntersect(SdaiContext context, Value a, Value b) {
		if (a.isNumber() && b.isNumber())
			return number(a.num() * b.num(), a.kind == INTEGER && b.kind == INTEGER);
		if (a.kind != AGGREGATE || b.kind != AGGREGATE)
			return unset();
		Value r = a.copy();
		((Agg) r.val).m.removeIf(m -> find(b.members(), m, true) != 2);
		return assign(r);
	}

	public Value subtract(SdaiContext context, Value a, Value b) {
		if (!a.isNumber() || !b.isNumber())
			return unset();
		return number(a.num() - b.num(), a.kind == INTEGER && b.kind == INTEGER);
	}

	/** Real division; unset when dividing by zero. */
	public Value divide(SdaiContext context, Value a, Value b) {
		if (!a.isNumber() || !b.isNumber() || b.num() == 0)
			return unset();
		return number(a.num() / b.num(), false);
	}

	public Value mod(SdaiContext context, Value a, Value b) {
		if (!a.isNumber() || !b.isNumber() || (int) b.num() == 0)
			return unset();
		return number(Math.floorMod((int) a.num(), (int) b.num()), true);
	}

	public Value sqrt(Value value) {
		if (!value.isNumber() || value.num() < 0)
			return unset();
		return number(Math.sqrt(value.num()), false);
	}

	public Value negation(Value value) {
		if (!value.isNumber())
			return unset();
		return number(-value.num(), value.kind == INTEGER);
	}

	/** Adds step to this value in place. */
	public void inc(Value step) {
		number(num() + step.num(), kind == INTEGER && step.kind == INTEGER);
	}

	public Value sizeOf(Value aggregate) {
		if (aggregate.kind != AGGREGATE)
			return unset();
		return number(aggregate.members().size(), true);
	}

	/** The upper index: for an array its lower bound plus the size less one, else the size. */
	public Value hiIndex(Value aggregate) {
		if (aggregate.kind != AGGREGATE)
			return unset();
		Agg a = (Agg) aggregate.val;
		return number(a.kind.equals("ARRAY") ? a.lower + a.m.size() - 1 : a.m.size(), true);
	}

	/** Adds a member; a set keeps one copy of each instance. */
	public void addMember(SdaiContext context, Value member) {
		if (kind != AGGREGATE)
			create();
		Agg a = (Agg) val;
		if (!a.kind.equals("SET") || find(a.m, member, true) != 2)
			a.m.add(member.copy());
	}

	public Value bagToSet(SdaiContext context, Value bag) {
		if (bag.kind != AGGREGATE)
			return unset();
		Value r = bag.copy();
		dedupe((Agg) r.val);
		((Agg) r.val).kind = "SET";
		return assign(r);
	}

	/**
	 * USEDIN: the instances, in the models of the instance's session, whose attribute named by the
	 * role (SCHEMA.ENTITY.ATTRIBUTE, subtypes of the entity included) refers to the instance,
	 * directly or inside an aggregate, once per reference. An empty role means any attribute.
	 */
	public Value usedIn(Value instance, Value role) throws SdaiException {
		Value r = alloc(ExpressTypes.BAG_GENERIC_TYPE).create();
		if (instance.kind == INSTANCE && role.kind == STRING && ((CEntity) instance.val).model != null) {
			CEntity target = (CEntity) instance.val;
			String[] p = ((String) role.val).split("\\.");
			CEntity_definition entity = p.length == 3 ? target.definition().schema.entity(p[1]) : null;
			EAttribute attribute = entity == null ? null : entity.attribute(p[2]);
			boolean any = role.val.equals("");
			for (CEntity user : target.model.getRepository().getSession().getSdaiContext().domain.instances()) {
				int n = 0;
				if (any)
					for (CExplicit_attribute a : user.definition().explicitAttributes())
						n += CEntity.refers(user.get(a), target);
				else if (attribute instanceof CExplicit_attribute && user.definition().isSubtypeOf(entity))
					n = CEntity.refers(user.get(attribute), target);
				for (int i = 0; i < n; i++)
					r.members().add(of(user));
			}
		}
		return assign(r);
	}
}
