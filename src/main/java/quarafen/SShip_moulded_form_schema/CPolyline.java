/*
 * Adds a points aggregate of cartesian points, held in a1, to the fields inherited from CCurve,
 * including the string a0. createPoints builds the aggregate, getPoints returns it or fails, and
 * unsetPoints releases it and clears the field. changeReferences runs the superclass step before
 * redirecting the aggregate's members. setAll and getAll move a0 through entityValues[4] and a1
 * through entityValues[3].
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.CAggregate;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity polyline, a subtype of bounded_curve.
 */
public class CPolyline extends CCurve implements EPolyline {
	public static final CEntity_definition definition = initEntityDefinition(CPolyline.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);

	protected ACartesian_point a1;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		// The superclass call runs first, so inherited references are redirected as well; without
		// it they would keep pointing at from.
		super.changeReferences(from, to);
		changeReferencesAggregate(a1, from, to);
	}

	//Attribute points
	public boolean testPoints(EPolyline type) throws SdaiException {
		return test_aggregate(a1);
	}

	public ACartesian_point getPoints(EPolyline type) throws SdaiException {
		// Throws SdaiException with code 430 instead of returning null when no aggregate has been
		// created or it was unset.
		if (a1 == null)
			throw new SdaiException(430);
		return a1;
	}

	public ACartesian_point createPoints(EPolyline type) throws SdaiException {
		// The current a1 is passed in along with the descriptor and element class, and the
		// returned aggregate replaces it.
		a1 = (ACartesian_point)create_aggregate_class(a1, a1$, ACartesian_point.class, 0);
		return a1;
	}

	public void unsetPoints(EPolyline type) throws SdaiException {
		unset_aggregate(a1);
		a1 = null;
	}

	public static EAttribute attributePoints(EPolyline type) throws SdaiException {
		return a1$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			// Only an existing aggregate has its members unset; a null a1 skips this step.
			if (a1 instanceof CAggregate) a1.unsetAll();
			a1 = null;
			return;
		}
		// The slots differ from CPoly_loop: here the string is in slot 4 and the aggregate in slot
		// 3, and getAll mirrors this.
		a0 = values.entityValues[4].getString(0);
		a1 = (ACartesian_point)values.entityValues[3].getInstanceAggregate(0, a1$, this);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[4].setString(0, a0);
		values.entityValues[3].setInstanceAggregate(0, a1);
	}
}
