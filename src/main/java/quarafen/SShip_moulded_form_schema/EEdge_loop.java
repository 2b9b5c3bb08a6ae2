package quarafen.SShip_moulded_form_schema;

/** The instance accessors of edge_loop. */
public interface EEdge_loop extends ERepresentation_item, EPath {
}
