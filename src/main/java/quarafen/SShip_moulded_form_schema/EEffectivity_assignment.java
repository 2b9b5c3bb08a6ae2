/*
 * Accessors for an assignment linking an EEffectivity; the role is read-only here and is offered
 * only through test and two getRole overloads.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.EEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The instance accessors of effectivity_assignment. */
public interface EEffectivity_assignment extends EEntity {
	boolean testAssigned_effectivity(EEffectivity_assignment type) throws SdaiException;
	EEffectivity getAssigned_effectivity(EEffectivity_assignment type) throws SdaiException;
	void setAssigned_effectivity(EEffectivity_assignment type, EEffectivity value) throws SdaiException;
	void unsetAssigned_effectivity(EEffectivity_assignment type) throws SdaiException;

	boolean testRole(EEffectivity_assignment type) throws SdaiException;
	/**
	 * The SdaiContext overload yields a generic Value, while the one-argument form returns an
	 * EObject_role, and neither has a matching set.
	 */
	Value getRole(EEffectivity_assignment type, SdaiContext context) throws SdaiException;
	EObject_role getRole(EEffectivity_assignment type) throws SdaiException;
}
