/*
 * Adds weights to a B-spline surface. weights_data is a two-level AA_double aggregate made by
 * createWeights_data, while weights can only be tested or read through an SdaiContext as a Value.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.AA_double;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The instance accessors of rational_b_spline_surface. */
public interface ERational_b_spline_surface extends EB_spline_surface {
	boolean testWeights_data(ERational_b_spline_surface type) throws SdaiException;
	AA_double getWeights_data(ERational_b_spline_surface type) throws SdaiException;
	AA_double createWeights_data(ERational_b_spline_surface type) throws SdaiException;
	void unsetWeights_data(ERational_b_spline_surface type) throws SdaiException;

	/**
	 * No set, create or unset is declared for weights.
	 */
	boolean testWeights(ERational_b_spline_surface type) throws SdaiException;
	Value getWeights(ERational_b_spline_surface type, SdaiContext context) throws SdaiException;
}
