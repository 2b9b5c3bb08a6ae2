/*
 * A surface curve entity built on CCurve. It adds a reference to a 3D curve, an APcurve_or_surface
 * aggregate and a master representation string, each with test/get/set/unset accessors and a
 * static accessor for its attribute descriptor. setAll and getAll spread the values over two slots
 * of a ComplexEntityValue: the inherited a0 at slot 2, position 0, and the three own attributes at
 * slot 3, positions 0 to 2. changeReferences first runs the parent's version, then redirects the
 * curve reference and the aggregate.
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
 * The entity surface_curve, a subtype of curve.
 */
public class CSurface_curve extends CCurve implements ESurface_curve {
	/**
	 * This class has its own definition, and the a1$ to a3$ descriptors and a1 to a3 fields at
	 * indices 1 to 3. Index 0 is left to the a0 field inherited through CCurve.
	 */
	public static final CEntity_definition definition = initEntityDefinition(CSurface_curve.class, SShip_moulded_form_schema.ss);

	protected static final CExplicit_attribute a1$ = initExplicitAttribute(definition, 1);
	protected static final CExplicit_attribute a2$ = initExplicitAttribute(definition, 2);
	protected static final CExplicit_attribute a3$ = initExplicitAttribute(definition, 3);

	protected Object a1;
	protected APcurve_or_surface a2;
	protected String a3;

	public EEntity_definition getInstanceType() {
		return definition;
	}

	protected void changeReferences(InverseEntity from, InverseEntity to) throws SdaiException {
		super.changeReferences(from, to);
		if (a1 == from) a1 = to;
		changeReferencesAggregate(a2, from, to);
	}

	//Attribute curve_3d
	public boolean testCurve_3d(ESurface_curve type) throws SdaiException {
		return test_instance(a1);
	}

	public ECurve getCurve_3d(ESurface_curve type) throws SdaiException {
		return (ECurve)get_instance(a1);
	}

	public void setCurve_3d(ESurface_curve type, ECurve value) throws SdaiException {
		a1 = set_instance(a1, value);
	}

	public void unsetCurve_3d(ESurface_curve type) throws SdaiException {
		a1 = unset_instance(a1);
	}

	public static EAttribute attributeCurve_3d(ESurface_curve type) throws SdaiException {
		return a1$;
	}

	//Attribute associated_geometry
	public boolean testAssociated_geometry(ESurface_curve type) throws SdaiException {
		return test_aggregate(a2);
	}

	public APcurve_or_surface getAssociated_geometry(ESurface_curve type) throws SdaiException {
		// A null field, because createAssociated_geometry was never called or
		// unsetAssociated_geometry ran, raises SdaiException with code 430 rather than yielding an
		// empty aggregate.
		if (a2 == null)
			throw new SdaiException(430);
		return a2;
	}

	public APcurve_or_surface createAssociated_geometry(ESurface_curve type) throws SdaiException {
		a2 = (APcurve_or_surface)create_aggregate_class(a2, a2$, APcurve_or_surface.class, 0);
		return a2;
	}

	public void unsetAssociated_geometry(ESurface_curve type) throws SdaiException {
		unset_aggregate(a2);
		a2 = null;
	}

	public static EAttribute attributeAssociated_geometry(ESurface_curve type) throws SdaiException {
		return a2$;
	}

	//Attribute master_representation
	public boolean testMaster_representation(ESurface_curve type) throws SdaiException {
		return test_string(a3);
	}

	public String getMaster_representation(ESurface_curve type) throws SdaiException {
		return get_string(a3);
	}

	public void setMaster_representation(ESurface_curve type, String value) throws SdaiException {
		a3 = set_string(value);
	}

	public void unsetMaster_representation(ESurface_curve type) throws SdaiException {
		a3 = unset_string();
	}

	public static EAttribute attributeMaster_representation(ESurface_curve type) throws SdaiException {
		return a3$;
	}

	protected void setAll(ComplexEntityValue values) throws SdaiException {
		if (values == null) {
			a0 = null;
			a1 = unset_instance(a1);
			// unsetAll runs only when the aggregate is a CAggregate, and then the field is
			// dropped. The string fields are simply nulled.
			if (a2 instanceof CAggregate) a2.unsetAll();
			a2 = null;
			a3 = null;
			return;
		}
		a0 = values.entityValues[2].getString(0);
		a1 = values.entityValues[3].getInstance(0, this, a1$);
		a2 = (APcurve_or_surface)values.entityValues[3].getInstanceAggregate(1, a2$, this);
		a3 = values.entityValues[3].getString(2);
	}

	protected void getAll(ComplexEntityValue values) throws SdaiException {
		// The writes mirror setAll slot for slot and position for position, so reading back after
		// getAll restores the same fields.
		values.entityValues[2].setString(0, a0);
		values.entityValues[3].setInstance(0, a1);
		values.entityValues[3].setInstanceAggregate(1, a2);
		values.entityValues[3].setString(2, a3);
	}
}
