package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AEntity;

/** An aggregate of pcurve_or_surface. */
public class APcurve_or_surface extends AEntity {
}
