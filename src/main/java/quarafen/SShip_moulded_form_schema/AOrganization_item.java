package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AEntity;

/** An aggregate of organization_item. */
public class AOrganization_item extends AEntity {
}
