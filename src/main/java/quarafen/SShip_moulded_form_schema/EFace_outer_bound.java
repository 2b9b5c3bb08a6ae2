package quarafen.SShip_moulded_form_schema;

/** The instance accessors of face_outer_bound. */
public interface EFace_outer_bound extends EFace_bound {
}
