package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AEntity;

/** An aggregate of unit. */
public class AUnit extends AEntity {
}
