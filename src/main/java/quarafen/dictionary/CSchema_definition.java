package quarafen.dictionary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import quarafen.lang.ExpressTypes;

/**
 * A schema: its named types and its entities, read from two compact tables.
 * A type row is "name = SELECT a b", "name = ENUMERATION" or "name = type".
 * An entity row is "name < supertypes | attribute:type ... | derived attributes".
 * A type is a name or an aggregate such as "LIST[2:?]LIST[2:?]cartesian_point".
 */
public class CSchema_definition {
	private static final Pattern AGGREGATE = Pattern.compile("(SET|BAG|LIST|ARRAY)\\[(\\d+):[^\\]]*\\](.+)");
	public final String name;
	private final HashMap<String, EData_type> types = new HashMap<>();
	private final HashMap<EData_type, String[]> selectsOf = new HashMap<>();

	public CSchema_definition(String name, String[] entityRows, String[] typeRows) {
		this.name = name;
		for (String row : typeRows) {
			String[] p = row.split(" = ");
			types.put(p[0], new EData_type(p[1].startsWith("SELECT") ? EData_type.SELECT : EData_type.DEFINED, p[0], this, 1));
		}
		for (String row : entityRows) {
			String n = row.split("[ <|]")[0];
			types.put(n, new CEntity_definition(n, this));
		}
		for (String row : typeRows) {
			String[] p = row.split(" = ");
			EData_type t = types.get(p[0]);
			if (t.kind == EData_type.SELECT) {
				ArrayList<EData_type> m = new ArrayList<>();
				for (String s : p[1].substring(6).trim().split(" "))
					if (types.containsKey(s))
						m.add(types.get(s));
				t.members = m.toArray(new EData_type[0]);
			} else
				t.base = p[1].equals("ENUMERATION") ? ExpressTypes.STRING_TYPE : type(p[1]);
		}
		for (String row : entityRows)
			readEntity(row);
	}

	private void readEntity(String row) {
		String[] parts = (row + " ").split("\\|");
		String[] head = parts[0].trim().split(" < ");
		CEntity_definition e = entity(head[0]);
		ArrayList<CEntity_definition> supers = new ArrayList<>();
		if (head.length > 1)
			for (String s : head[1].trim().split(" "))
				supers.add(entity(s));
		e.supertypes = supers.toArray(new CEntity_definition[0]);
		if (parts.length > 1 && !parts[1].isBlank()) {
			String[] attrs = parts[1].trim().split(" ");
			e.ownExplicit = new CExplicit_attribute[attrs.length];
			for (int i = 0; i < attrs.length; i++) {
				String[] a = attrs[i].split(":", 2);
				e.ownExplicit[i] = new CExplicit_attribute(a[0], e, i);
				e.ownExplicit[i].domain = type(a[1]);
			}
		}
		if (parts.length > 2 && !parts[2].isBlank()) {
			String[] attrs = parts[2].trim().split(" ");
			e.ownDerived = new CDerived_attribute[attrs.length];
			for (int i = 0; i < attrs.length; i++)
				e.ownDerived[i] = new CDerived_attribute(attrs[i], e);
		}
	}

	/** The type written as text; a name that the schema does not hold is a generic type. */
	public EData_type type(String text) {
		Matcher m = AGGREGATE.matcher(text);
		if (m.matches())
			return EData_type.aggregate(m.group(1), m.group(1).equals("ARRAY") ? Integer.parseInt(m.group(2)) : 1, type(m.group(3)));
		EData_type simple = ExpressTypes.simple(text);
		if (simple != null)
			return simple;
		return types.getOrDefault(text, ExpressTypes.GENERIC_TYPE);
	}

	/** The entity of that name, or null. */
	public CEntity_definition entity(String entityName) {
		EData_type t = types.get(entityName.toLowerCase());
		return t instanceof CEntity_definition ? (CEntity_definition) t : null;
	}

	/** The entity of an entity class: CApproval is approval. */
	public CEntity_definition entity(Class entityClass) {
		return entity(entityClass.getSimpleName().substring(1));
	}

	/** The names of the select types that hold this type, directly or through another select. */
	public synchronized String[] selectsOf(EData_type type) {
		String[] found = selectsOf.get(type);
		if (found == null) {
			LinkedHashSet<String> names = new LinkedHashSet<>();
			for (EData_type t : types.values())
				if (t.kind == EData_type.SELECT && holds(t, type, 0)) names.add(t.typeName());
			found = names.toArray(new String[0]);
			selectsOf.put(type, found);
		}
		return found;
	}

	private static boolean holds(EData_type select, EData_type type, int depth) {
		for (EData_type m : select.members)
			if (m == type || m.kind == EData_type.SELECT && depth < 8 && holds(m, type, depth + 1))
				return true;
		return false;
	}
}
