/*
 * Gives a pcurve a basis surface typed ESurface and a reference_to_curve typed only as EEntity.
 * The second setter therefore accepts any entity instance, and the getter returns EEntity that
 * callers must cast.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiException;

/** The instance accessors of pcurve. */
public interface EPcurve extends ECurve {
	boolean testBasis_surface(EPcurve type) throws SdaiException;
	ESurface getBasis_surface(EPcurve type) throws SdaiException;
	void setBasis_surface(EPcurve type, ESurface value) throws SdaiException;
	void unsetBasis_surface(EPcurve type) throws SdaiException;

	boolean testReference_to_curve(EPcurve type) throws SdaiException;
	EEntity getReference_to_curve(EPcurve type) throws SdaiException;
	void setReference_to_curve(EPcurve type, EEntity value) throws SdaiException;
	void unsetReference_to_curve(EPcurve type) throws SdaiException;
}
