/*
 * Accessors for a curve offset from a basis curve by a double distance, with an int self_intersect
 * and an EDirection reference direction, each with test, get, set and unset.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of offset_curve_3d. */
public interface EOffset_curve_3d extends ECurve {
	boolean testBasis_curve(EOffset_curve_3d type) throws SdaiException;
	/**
	 * The basis can be any ECurve, and EOffset_curve_3d extends ECurve, so one offset curve can
	 * serve as the basis of another.
	 */
	ECurve getBasis_curve(EOffset_curve_3d type) throws SdaiException;
	void setBasis_curve(EOffset_curve_3d type, ECurve value) throws SdaiException;
	void unsetBasis_curve(EOffset_curve_3d type) throws SdaiException;

	boolean testDistance(EOffset_curve_3d type) throws SdaiException;
	double getDistance(EOffset_curve_3d type) throws SdaiException;
	void setDistance(EOffset_curve_3d type, double value) throws SdaiException;
	void unsetDistance(EOffset_curve_3d type) throws SdaiException;

	boolean testSelf_intersect(EOffset_curve_3d type) throws SdaiException;
	/**
	 * This is an int, not a boolean, and the interface puts no range on it.
	 */
	int getSelf_intersect(EOffset_curve_3d type) throws SdaiException;
	void setSelf_intersect(EOffset_curve_3d type, int value) throws SdaiException;
	void unsetSelf_intersect(EOffset_curve_3d type) throws SdaiException;

	boolean testRef_direction(EOffset_curve_3d type) throws SdaiException;
	EDirection getRef_direction(EOffset_curve_3d type) throws SdaiException;
	void setRef_direction(EOffset_curve_3d type, EDirection value) throws SdaiException;
	void unsetRef_direction(EOffset_curve_3d type) throws SdaiException;
}
