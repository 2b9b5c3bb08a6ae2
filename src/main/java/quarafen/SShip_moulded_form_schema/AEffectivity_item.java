package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AEntity;

/** An aggregate of effectivity_item. */
public class AEffectivity_item extends AEntity {
}
