package quarafen.dictionary;

/**
 * A data type: a simple type, an aggregate, a defined type, a select type or (as
 * CEntity_definition) an entity. Values are allocated and checked against it.
 */
public class EData_type {
	public static final int SIMPLE = 0, AGGREGATE = 1, DEFINED = 2, SELECT = 3, ENTITY = 4;

	public final int kind;
	/** INTEGER, STRING, ... for simple types, SET, BAG, LIST, ARRAY or AGGREGATE for aggregates,
	 * the EXPRESS name in lower case for named types. */
	public final String name;
	/** The schema of a named type, null for the built-in ones. */
	public final CSchema_definition schema;
	/** The first index of an aggregate: the declared lower bound of an ARRAY, otherwise 1. */
	public final int lower;
	/** The element type of an aggregate, the underlying type of a defined type. */
	EData_type base;
	/** The members of a select type. */
	EData_type[] members = {};

	/** A built-in simple type. */
	public EData_type(String name) {
		this(SIMPLE, name, null, 1);
	}

	EData_type(int kind, String name, CSchema_definition schema, int lower) {
		this.kind = kind;
		this.name = name;
		this.schema = schema;
		this.lower = lower;
	}

	/** An anonymous aggregate type; an ARRAY descriptor also implements EArray_type. */
	public static EData_type aggregate(String kindName, int lower, EData_type element) {
		EData_type t = kindName.equals("ARRAY") ? new Array(lower) : new EData_type(AGGREGATE, kindName, null, 1);
		t.base = element;
		return t;
	}

	public EData_type base() {
		return base;
	}

	public EData_type[] members() {
		return members;
	}

	/** The aggregate type behind this one through defined types, or null. */
	public EData_type aggregateType() {
		EData_type t = this;
		while (t != null && t.kind == DEFINED)
			t = t.base;
		return t != null && t.kind == AGGREGATE ? t : null;
	}

	/** The name TYPEOF reports: schema-qualified and in upper case for named types. */
	public String typeName() {
		return schema == null ? name : schema.name + "." + name.toUpperCase();
	}

	static final class Array extends EData_type implements EArray_type {
		Array(int lower) {
			super(AGGREGATE, "ARRAY", null, lower);
		}
	}
}
