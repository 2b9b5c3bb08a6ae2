/*
 * Stores a point's coordinates as an aggregate of doubles that is created on demand and owned by
 * the instance. get throws when nothing was created, and create makes or reuses the aggregate.
 * setAll and getAll move the coordinates and the inherited a0 through a ComplexEntityValue.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;
import quarafen.dictionary.EAttribute;
import quarafen.dictionary.EEntity_definition;
import quarafen.lang.A_double;
import quarafen.lang.CAggregate;
import quarafen.lang.ComplexEntityValue;
import quarafen.lang.InverseEntity;
import quarafen.lang.SdaiException;

/**
 * The entity cartesian_point, a subtype of point.
 */
public class CCartesian_point extends CRepresentation_item implements ECartesian_point {
	public static final CEntity_definition definition = initEntityDefinition(CCartesian_point.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);

	protected A_double a1;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		changeReferencesAggregate(a1, from, to);
	}

	//Attribute coordinates
	public boolean testCoordinates(ECartesian_point type) throws SdaiException {
		return test_aggregate(a1);
	}

	public A_double getCoordinates(ECartesian_point type) throws SdaiException {
		// Throws SdaiException 430 instead of returning null when the coordinates were never
		// created or were unset.
		if (a1 == null)
			throw new SdaiException(430);
		return a1;
	}

	public A_double createCoordinates(ECartesian_point type) throws SdaiException {
		a1 = (A_double)create_aggregate_class(a1, a1$, A_double.class, 0);
		return a1;
	}

	public void unsetCoordinates(ECartesian_point type) throws SdaiException {
		unset_aggregate(a1);
		a1 = null;
	}

	public static EAttribute attributeCoordinates(ECartesian_point type) throws SdaiException {
		return a1$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			// Empties a live aggregate before the reference is dropped; the instanceof check also
			// skips the null case.
			if (a1 instanceof CAggregate) a1.unsetAll();
			a1 = null;
			return;
		}
		// The inherited a0 is read from slot 3 and the coordinates from slot 0, position 0; getAll
		// writes to the same positions.
		a0 = values.entityValues[3].getString(0);
		a1 = (A_double)values.entityValues[0].getInstanceAggregate(0, a1$, this);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		values.entityValues[3].setString(0, a0);
		values.entityValues[0].setInstanceAggregate(0, a1);
	}
}
