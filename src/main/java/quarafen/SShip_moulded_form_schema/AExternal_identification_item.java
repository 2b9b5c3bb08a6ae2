package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AEntity;

/** An aggregate of external_identification_item. */
public class AExternal_identification_item extends AEntity {
}
