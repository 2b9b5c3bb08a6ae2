package quarafen.SShip_moulded_form_schema;

/** The instance accessors of surface. */
public interface ESurface extends EGeometric_representation_item {
}
