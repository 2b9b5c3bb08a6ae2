package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AEntity;

/** An aggregate of date_and_time_item. */
public class ADate_and_time_item extends AEntity {
}
