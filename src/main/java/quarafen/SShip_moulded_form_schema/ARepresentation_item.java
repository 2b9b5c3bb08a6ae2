package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AEntity;

/** An aggregate of representation_item. */
public class ARepresentation_item extends AEntity {
}
