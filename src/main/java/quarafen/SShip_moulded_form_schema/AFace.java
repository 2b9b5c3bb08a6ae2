package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AEntity;

/** An aggregate of face. */
public class AFace extends AEntity {
}
