package quarafen.SShip_moulded_form_schema;

/** The instance accessors of curve. */
public interface ECurve extends EGeometric_representation_item {
}
