package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AEntity;

/** An aggregate of identification_item. */
public class AIdentification_item extends AEntity {
}
