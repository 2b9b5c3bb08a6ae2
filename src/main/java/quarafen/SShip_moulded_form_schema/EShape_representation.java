package quarafen.SShip_moulded_form_schema;

/** The instance accessors of shape_representation. */
public interface EShape_representation extends ERepresentation {
}
