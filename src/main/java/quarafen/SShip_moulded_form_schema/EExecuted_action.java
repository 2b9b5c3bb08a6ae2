package quarafen.SShip_moulded_form_schema;

/** The instance accessors of executed_action. */
public interface EExecuted_action extends EAction {
}
