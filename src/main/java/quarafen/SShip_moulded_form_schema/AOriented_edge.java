package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AEntity;

/** An aggregate of oriented_edge. */
public class AOriented_edge extends AEntity {
}
