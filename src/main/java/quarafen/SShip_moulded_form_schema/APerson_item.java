package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AEntity;

/** An aggregate of person_item. */
public class APerson_item extends AEntity {
}
