package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AEntity;

/** An aggregate of classification_item. */
public class AClassification_item extends AEntity {
}
