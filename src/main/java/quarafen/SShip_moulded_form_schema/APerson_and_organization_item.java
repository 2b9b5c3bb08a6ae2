package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AEntity;

/** An aggregate of person_and_organization_item. */
public class APerson_and_organization_item extends AEntity {
}
