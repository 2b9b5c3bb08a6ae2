package quarafen.dictionary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;

/**
 * An entity of a schema: its direct supertypes and its own explicit and derived attributes.
 * Inherited attributes come first in the flattened lists, supertypes in declaration order, each
 * attribute once.
 */
public class CEntity_definition extends EData_type implements EEntity_definition {
	CEntity_definition[] supertypes = {};
	CExplicit_attribute[] ownExplicit = {};
	CDerived_attribute[] ownDerived = {};
	private CEntity_definition[] partials;
	private CExplicit_attribute[] explicit;
	private CDerived_attribute[] derived;

	CEntity_definition(String name, CSchema_definition schema) {
		super(ENTITY, name, schema, 1);
	}

	public CExplicit_attribute[] ownExplicitAttributes() {
		return ownExplicit;
	}

	/** This entity and all its supertypes, in alphabetical order of their names. */
	public synchronized CEntity_definition[] partials() {
		if (partials == null) {
			LinkedHashSet<CEntity_definition> all = new LinkedHashSet<>();
			collect(all);
			partials = all.toArray(new CEntity_definition[0]);
			Arrays.sort(partials, Comparator.comparing(d -> d.name));
		}
		return partials;
	}

	private void collect(LinkedHashSet<CEntity_definition> all) {
		if (all.add(this))
			for (CEntity_definition s : supertypes)
				s.collect(all);
	}

	public boolean isSubtypeOf(CEntity_definition other) {
		return Arrays.asList(partials()).contains(other);
	}

	public synchronized CExplicit_attribute[] explicitAttributes() {
		if (explicit == null) {
			LinkedHashSet<CExplicit_attribute> all = new LinkedHashSet<>();
			for (CEntity_definition s : supertypes)
				all.addAll(Arrays.asList(s.explicitAttributes()));
			all.addAll(Arrays.asList(ownExplicit));
			explicit = all.toArray(new CExplicit_attribute[0]);
		}
		return explicit;
	}

	public synchronized CDerived_attribute[] derivedAttributes() {
		if (derived == null) {
			LinkedHashSet<CDerived_attribute> all = new LinkedHashSet<>();
			for (CEntity_definition s : supertypes)
				all.addAll(Arrays.asList(s.derivedAttributes()));
			all.addAll(Arrays.asList(ownDerived));
			derived = all.toArray(new CDerived_attribute[0]);
		}
		return derived;
	}

	/**
	 * The attribute of this entity with the given name, ignoring case, or null. A derived
	 * attribute wins, so an explicit attribute redeclared as derived in a subtype is derived here.
	 */
	public EAttribute attribute(String attrName) {
		ArrayList<EAttribute> all = new ArrayList<>(Arrays.asList(derivedAttributes()));
		all.addAll(Arrays.asList(explicitAttributes()));
		for (EAttribute a : all)
			if (a.name.equalsIgnoreCase(attrName))
				return a;
		return null;
	}
}
