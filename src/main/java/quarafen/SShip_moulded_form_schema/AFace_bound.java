package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AEntity;

/** An aggregate of face_bound. */
public class AFace_bound extends AEntity {
}
