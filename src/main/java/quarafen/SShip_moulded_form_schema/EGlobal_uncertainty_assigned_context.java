/*
 * Accessors for a representation context's uncertainty, held in an AUncertainty_measure_with_unit
 * aggregate.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of global_uncertainty_assigned_context. */
public interface EGlobal_uncertainty_assigned_context extends ERepresentation_context {
	boolean testUncertainty(EGlobal_uncertainty_assigned_context type) throws SdaiException;
	AUncertainty_measure_with_unit getUncertainty(EGlobal_uncertainty_assigned_context type) throws SdaiException;
	/**
	 * There is no setter; create returns the aggregate, which the caller then fills with
	 * uncertainty measures.
	 */
	AUncertainty_measure_with_unit createUncertainty(EGlobal_uncertainty_assigned_context type) throws SdaiException;
	void unsetUncertainty(EGlobal_uncertainty_assigned_context type) throws SdaiException;
}
