package quarafen.dictionary;

/** A stored attribute: its type and its position among the explicit attributes of its owner. */
public class CExplicit_attribute extends EAttribute {
	public EData_type domain;
	public final int position;

	CExplicit_attribute(String name, CEntity_definition owner, int position) {
		super(name, owner);
		this.position = position;
	}
}
