package quarafen.SShip_moulded_form_schema;

/** The instance accessors of closed_shell. */
public interface EClosed_shell extends EConnected_face_set {
}
