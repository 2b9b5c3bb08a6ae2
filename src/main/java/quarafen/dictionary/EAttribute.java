package quarafen.dictionary;

/** An attribute of an entity: its name and the entity that declares it. */
public abstract class EAttribute {
	public final String name;
	public final CEntity_definition owner;

	EAttribute(String name, CEntity_definition owner) {
		this.name = name;
		this.owner = owner;
	}
}
