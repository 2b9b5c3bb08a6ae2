package quarafen.SShip_moulded_form_schema;

/** The instance accessors of open_shell. */
public interface EOpen_shell extends EConnected_face_set {
}
