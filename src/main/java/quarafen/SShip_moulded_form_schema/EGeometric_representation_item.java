package quarafen.SShip_moulded_form_schema;

/** The instance accessors of geometric_representation_item. */
public interface EGeometric_representation_item extends ERepresentation_item {
}
