/*
 * Describes a surface curve by a 3D curve, an associated_geometry aggregate of pcurve-or-surface
 * values and a master_representation string. curve_3d and master_representation use test, get, set
 * and unset; associated_geometry is made with createAssociated_geometry instead of being set.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of surface_curve. */
public interface ESurface_curve extends ECurve {
	boolean testCurve_3d(ESurface_curve type) throws SdaiException;
	ECurve getCurve_3d(ESurface_curve type) throws SdaiException;
	void setCurve_3d(ESurface_curve type, ECurve value) throws SdaiException;
	void unsetCurve_3d(ESurface_curve type) throws SdaiException;

	boolean testAssociated_geometry(ESurface_curve type) throws SdaiException;
	APcurve_or_surface getAssociated_geometry(ESurface_curve type) throws SdaiException;
	APcurve_or_surface createAssociated_geometry(ESurface_curve type) throws SdaiException;
	void unsetAssociated_geometry(ESurface_curve type) throws SdaiException;

	/**
	 * The master_representation accessors take and return a plain String, so the signatures alone
	 * accept any text.
	 */
	boolean testMaster_representation(ESurface_curve type) throws SdaiException;
	String getMaster_representation(ESurface_curve type) throws SdaiException;
	void setMaster_representation(ESurface_curve type, String value) throws SdaiException;
	void unsetMaster_representation(ESurface_curve type) throws SdaiException;
}
