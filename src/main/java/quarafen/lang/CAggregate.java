package quarafen.lang;

import java.util.ArrayList;
import quarafen.dictionary.EData_type;

/** An aggregate held by an entity attribute; members are read 1-based. */
public class CAggregate {
	final ArrayList<Object> members = new ArrayList<>();
	/** The declared type of the attribute that holds it, once created for one. */
	EData_type type;

	/** Adds a member at the end; a set keeps one copy of each member. */
	public void addUnordered(Object member) {
		EData_type t = type == null ? null : type.aggregateType();
		if (t == null || !t.name.equals("SET") || !members.contains(member))
			members.add(member);
	}

	public int getMemberCount() {
		return members.size();
	}

	public Object getByIndex(int index) {
		return members.get(index - 1);
	}

	public void unsetAll() {
		members.clear();
	}
}
