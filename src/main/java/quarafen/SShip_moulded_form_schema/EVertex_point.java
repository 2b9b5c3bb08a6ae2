/*
 * Accessors for the vertex_geometry attribute of vertex_point. The value is typed as a plain
 * EEntity, not as a point. The interface extends both EVertex and EGeometric_representation_item.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of vertex_point. */
public interface EVertex_point extends EVertex, EGeometric_representation_item {
	boolean testVertex_geometry(EVertex_point type) throws SdaiException;
	/**
	 * Returns a generic EEntity, so callers cast or type-check it themselves.
	 */
	EEntity getVertex_geometry(EVertex_point type) throws SdaiException;
	void setVertex_geometry(EVertex_point type, EEntity value) throws SdaiException;
	void unsetVertex_geometry(EVertex_point type) throws SdaiException;
}
