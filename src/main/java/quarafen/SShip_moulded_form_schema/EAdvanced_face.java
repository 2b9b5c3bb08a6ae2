package quarafen.SShip_moulded_form_schema;

/** The instance accessors of advanced_face. */
public interface EAdvanced_face extends EFace_surface {
}
