package quarafen.dictionary;

/** A derived attribute; its value is computed by the entity class's getter of that name. */
public class CDerived_attribute extends EAttribute {
	CDerived_attribute(String name, CEntity_definition owner) {
		super(name, owner);
	}
}
