/*
 * Holds one shared descriptor per built-in EXPRESS type, created once when the class loads, and
 * finds a simple type by its name. The SET, BAG and AGGREGATE descriptors are unnamed aggregates
 * of GENERIC_TYPE, each starting at index 1.
 */
package quarafen.lang;

import quarafen.dictionary.EData_type;

/** The built-in EXPRESS types that values are allocated with. */
public final class ExpressTypes {
	public static final EData_type INTEGER_TYPE = new EData_type("INTEGER");
	public static final EData_type REAL_TYPE = new EData_type("REAL");
	public static final EData_type NUMBER_TYPE = new EData_type("NUMBER");
	public static final EData_type STRING_TYPE = new EData_type("STRING");
	public static final EData_type BOOLEAN_TYPE = new EData_type("BOOLEAN");
	public static final EData_type LOGICAL_TYPE = new EData_type("LOGICAL");
	public static final EData_type GENERIC_TYPE = new EData_type("GENERIC");
	public static final EData_type SET_GENERIC_TYPE = EData_type.aggregate("SET", 1, GENERIC_TYPE);
	public static final EData_type BAG_GENERIC_TYPE = EData_type.aggregate("BAG", 1, GENERIC_TYPE);
	/** An aggregate literal: ordered, repeats kept. */
	public static final EData_type AGGREGATE_GENERIC_TYPE = EData_type.aggregate("AGGREGATE", 1, GENERIC_TYPE);

	private ExpressTypes() {
	}

	/** The simple type of that name, or null. */
	public static EData_type simple(String name) {
		// Only these seven simple types are searched, with a case-sensitive match, so "integer" or
		// "SET" gives null; CSchema_definition.type then tries the schema's own type names.
		for (EData_type t : new EData_type[] {INTEGER_TYPE, REAL_TYPE, NUMBER_TYPE, STRING_TYPE, BOOLEAN_TYPE, LOGICAL_TYPE, GENERIC_TYPE})
			if (t.name.equals(name))
				return t;
		return null;
	}
}
