/*
 * Accessors for a representation context's units, an AUnit aggregate that has a create method in
 * place of a setter.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.SdaiException;

/** The instance accessors of global_unit_assigned_context. */
public interface EGlobal_unit_assigned_context extends ERepresentation_context {
	boolean testUnits(EGlobal_unit_assigned_context type) throws SdaiException;
	AUnit getUnits(EGlobal_unit_assigned_context type) throws SdaiException;
	AUnit createUnits(EGlobal_unit_assigned_context type) throws SdaiException;
	void unsetUnits(EGlobal_unit_assigned_context type) throws SdaiException;
}
