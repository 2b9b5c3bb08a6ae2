package quarafen.SShip_moulded_form_schema;

/** The instance accessors of vertex. */
public interface EVertex extends ERepresentation_item {
}
