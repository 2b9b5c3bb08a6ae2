package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AEntity;

/** An aggregate of group_item. */
public class AGroup_item extends AEntity {
}
