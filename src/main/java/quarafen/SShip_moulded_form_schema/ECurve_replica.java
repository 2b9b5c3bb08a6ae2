/*
 * Accessors for a curve replica's two attributes, the curve it copies and a transformation, each
 * with test, get, set and unset.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of curve_replica. */
public interface ECurve_replica extends ECurve {
	boolean testParent_curve(ECurve_replica type) throws SdaiException;
	ECurve getParent_curve(ECurve_replica type) throws SdaiException;
	void setParent_curve(ECurve_replica type, ECurve value) throws SdaiException;
	void unsetParent_curve(ECurve_replica type) throws SdaiException;

	boolean testTransformation(ECurve_replica type) throws SdaiException;
	/**
	 * Typed as plain EEntity, so set accepts any entity at compile time and callers cast what get
	 * returns.
	 */
	EEntity getTransformation(ECurve_replica type) throws SdaiException;
	void setTransformation(ECurve_replica type, EEntity value) throws SdaiException;
	void unsetTransformation(ECurve_replica type) throws SdaiException;
}
