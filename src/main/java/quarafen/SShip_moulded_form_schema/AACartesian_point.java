package quarafen.SShip_moulded_form_schema;

import quarafen.lang.CAggregate;

/** An aggregate of aggregates. */
public class AACartesian_point extends CAggregate {
}
