package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AEntity;

/** An aggregate of cartesian_point. */
public class ACartesian_point extends AEntity {
}
