package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AEntity;

/** An aggregate of document_reference_item. */
public class ADocument_reference_item extends AEntity {
}
