/*
 * Checks that a measure-with-unit's value is typed in a way that agrees with the physical
 * dimensions of its unit. run stores the argument in the measure field and reads the type names of
 * its value component. It then walks a fixed chain of type names. For the first name present whose
 * expected seven-integer dimensional vector differs from the one FDerive_dimensional_exponents
 * derives from the unit component, it returns the mismatch result. If no branch fires, a default
 * result is returned. The only shared state is the measure field, which every call rewrites first,
 * so run needs no earlier setup call.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * Apart from the measure field, calls to run do not depend on one another. A new
 * FDerive_dimensional_exponents is created inside each condition that reaches its comparison, so
 * derived exponents are never cached between branches or between calls.
 */
public class FValid_units {
  /**
   * Holds the current argument wrapped as a CMeasure_with_unit value. It is overwritten at the
   * start of every run call, so after a call it reflects only the last argument and carries
   * nothing useful into the next call.
   */
  Value measure;

  // FALSE when the measure's value type does not match the dimensional exponents of its unit, TRUE otherwise
  public Value run(SdaiContext context, Value value) throws SdaiException {

    // Wrapping the argument in a Value typed by CMeasure_with_unit.definition is what lets the
    // later getAttribute calls find the value component and the unit component through that
    // entity's attribute descriptors.
    this.measure = Value.alloc(CMeasure_with_unit.definition).set(value);
    // Each branch joins two tests with Java's short-circuit &&. The first asks whether the value
    // component's type-name set from typeOfV contains the given name. The second asks whether the
    // unit's derived exponents differ from a literal CDimensional_exponents built from seven
    // integers. Only a logical result of 2 counts as holding; any other result moves control on to
    // the next branch. Because && short-circuits, the unit's exponents are derived only once the
    // name matches. This length branch expects (1,0,0,0,0,0,0).
    if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.LENGTH_MEASURE", "SHIP_MOULDED_FORM_SCHEMA"), this.measure.getAttribute(CMeasure_with_unit.attributeValue_component(null), context).typeOfV(context)).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, (new FDerive_dimensional_exponents()).run(context, this.measure.getAttribute(CMeasure_with_unit.attributeUnit_component(null), context)), (new Value(CDimensional_exponents.definition))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))).getLogical() == 2) {
      // Reached when the value carries the length name but its unit derives to some other vector,
      // for example (2,0,0,0,0,0,0). setLB with 1 is the counterpart of the 2 that the conditions
      // treat as holding. Returning here skips every later branch.
      return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1)).check(context, ExpressTypes.BOOLEAN_TYPE);
    } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.MASS_MEASURE", "SHIP_MOULDED_FORM_SCHEMA"), this.measure.getAttribute(CMeasure_with_unit.attributeValue_component(null), context).typeOfV(context)).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, (new FDerive_dimensional_exponents()).run(context, this.measure.getAttribute(CMeasure_with_unit.attributeUnit_component(null), context)), (new Value(CDimensional_exponents.definition))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))).getLogical() == 2) {
      // The mass branch expects its single 1 in the second position, (0,1,0,0,0,0,0). Across the
      // first seven branches the 1 moves one place per branch, so the literal positions run
      // length, mass, time, electric current, thermodynamic temperature, amount of substance,
      // luminous intensity.
      return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1)).check(context, ExpressTypes.BOOLEAN_TYPE);
    } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.TIME_MEASURE", "SHIP_MOULDED_FORM_SCHEMA"), this.measure.getAttribute(CMeasure_with_unit.attributeValue_component(null), context).typeOfV(context)).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, (new FDerive_dimensional_exponents()).run(context, this.measure.getAttribute(CMeasure_with_unit.attributeUnit_component(null), context)), (new Value(CDimensional_exponents.definition))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))).getLogical() == 2) {
      // Time expects (0,0,1,0,0,0,0). A time-typed value whose unit derives to (1,0,0,0,0,0,0)
      // therefore differs in the first and third positions and returns the mismatch result here.
      return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1)).check(context, ExpressTypes.BOOLEAN_TYPE);
    } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.ELECTRIC_CURRENT_MEASURE", "SHIP_MOULDED_FORM_SCHEMA"), this.measure.getAttribute(CMeasure_with_unit.attributeValue_component(null), context).typeOfV(context)).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, (new FDerive_dimensional_exponents()).run(context, this.measure.getAttribute(CMeasure_with_unit.attributeUnit_component(null), context)), (new Value(CDimensional_exponents.definition))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))).getLogical() == 2) {
      // Electric current expects (0,0,0,1,0,0,0). Equality with the derived vector makes nequal
      // fail, and the chain continues to the temperature names.
      return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1)).check(context, ExpressTypes.BOOLEAN_TYPE);
    } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.THERMODYNAMIC_TEMPERATURE_MEASURE", "SHIP_MOULDED_FORM_SCHEMA"), this.measure.getAttribute(CMeasure_with_unit.attributeValue_component(null), context).typeOfV(context)).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, (new FDerive_dimensional_exponents()).run(context, this.measure.getAttribute(CMeasure_with_unit.attributeUnit_component(null), context)), (new Value(CDimensional_exponents.definition))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))).getLogical() == 2) {
      // Thermodynamic temperature expects its 1 in the fifth position, (0,0,0,0,1,0,0). A unit
      // deriving to that exact vector lets the check fall through.
      return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1)).check(context, ExpressTypes.BOOLEAN_TYPE);
    } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.CELSIUS_TEMPERATURE_MEASURE", "SHIP_MOULDED_FORM_SCHEMA"), this.measure.getAttribute(CMeasure_with_unit.attributeValue_component(null), context).typeOfV(context)).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, (new FDerive_dimensional_exponents()).run(context, this.measure.getAttribute(CMeasure_with_unit.attributeUnit_component(null), context)), (new Value(CDimensional_exponents.definition))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))).getLogical() == 2) {
      // The Celsius name is compared against the same fifth-position vector as thermodynamic
      // temperature. Both temperature names therefore accept exactly the same unit dimensions, and
      // a mismatch for either is reported the same way.
      return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1)).check(context, ExpressTypes.BOOLEAN_TYPE);
    } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.AMOUNT_OF_SUBSTANCE_MEASURE", "SHIP_MOULDED_FORM_SCHEMA"), this.measure.getAttribute(CMeasure_with_unit.attributeValue_component(null), context).typeOfV(context)).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, (new FDerive_dimensional_exponents()).run(context, this.measure.getAttribute(CMeasure_with_unit.attributeUnit_component(null), context)), (new Value(CDimensional_exponents.definition))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))).getLogical() == 2) {
      // Amount of substance expects (0,0,0,0,0,1,0). Any other derived vector, including the
      // all-zero one, produces the mismatch result here.
      return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1)).check(context, ExpressTypes.BOOLEAN_TYPE);
    } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.LUMINOUS_INTENSITY_MEASURE", "SHIP_MOULDED_FORM_SCHEMA"), this.measure.getAttribute(CMeasure_with_unit.attributeValue_component(null), context).typeOfV(context)).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, (new FDerive_dimensional_exponents()).run(context, this.measure.getAttribute(CMeasure_with_unit.attributeUnit_component(null), context)), (new Value(CDimensional_exponents.definition))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1))).getLogical() == 2) {
      // Luminous intensity expects its 1 in the last position, (0,0,0,0,0,0,1). This is the final
      // branch with a single unit exponent; the remaining branches test zero vectors or multiples
      // of length.
      return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1)).check(context, ExpressTypes.BOOLEAN_TYPE);
    } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.PLANE_ANGLE_MEASURE", "SHIP_MOULDED_FORM_SCHEMA"), this.measure.getAttribute(CMeasure_with_unit.attributeValue_component(null), context).typeOfV(context)).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, (new FDerive_dimensional_exponents()).run(context, this.measure.getAttribute(CMeasure_with_unit.attributeUnit_component(null), context)), (new Value(CDimensional_exponents.definition))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))).getLogical() == 2) {
      // Plane angle is compared with the all-zero vector. Any unit with a nonzero derived
      // exponent, such as (1,0,0,0,0,0,0), is rejected, while a unit whose exponents are all zero
      // passes on.
      return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1)).check(context, ExpressTypes.BOOLEAN_TYPE);
    } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.SOLID_ANGLE_MEASURE", "SHIP_MOULDED_FORM_SCHEMA"), this.measure.getAttribute(CMeasure_with_unit.attributeValue_component(null), context).typeOfV(context)).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, (new FDerive_dimensional_exponents()).run(context, this.measure.getAttribute(CMeasure_with_unit.attributeUnit_component(null), context)), (new Value(CDimensional_exponents.definition))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))).getLogical() == 2) {
      // Solid angle uses the same all-zero vector as plane angle. The two names are told apart
      // only by the type-name test, not by the dimensions expected.
      return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1)).check(context, ExpressTypes.BOOLEAN_TYPE);
    } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.AREA_MEASURE", "SHIP_MOULDED_FORM_SCHEMA"), this.measure.getAttribute(CMeasure_with_unit.attributeValue_component(null), context).typeOfV(context)).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, (new FDerive_dimensional_exponents()).run(context, this.measure.getAttribute(CMeasure_with_unit.attributeUnit_component(null), context)), (new Value(CDimensional_exponents.definition))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 2))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))).getLogical() == 2) {
      // Area expects 2 in the length position. A unit deriving to (1,0,0,0,0,0,0) differs from
      // (2,0,0,0,0,0,0) and is rejected here.
      return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1)).check(context, ExpressTypes.BOOLEAN_TYPE);
    } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.VOLUME_MEASURE", "SHIP_MOULDED_FORM_SCHEMA"), this.measure.getAttribute(CMeasure_with_unit.attributeValue_component(null), context).typeOfV(context)).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, (new FDerive_dimensional_exponents()).run(context, this.measure.getAttribute(CMeasure_with_unit.attributeUnit_component(null), context)), (new Value(CDimensional_exponents.definition))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 3))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))).getLogical() == 2) {
      // Volume expects 3 in the length position, (3,0,0,0,0,0,0). An area-like unit deriving to
      // (2,0,0,0,0,0,0) returns the mismatch result at this point.
      return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1)).check(context, ExpressTypes.BOOLEAN_TYPE);
    } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.RATIO_MEASURE", "SHIP_MOULDED_FORM_SCHEMA"), this.measure.getAttribute(CMeasure_with_unit.attributeValue_component(null), context).typeOfV(context)).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, (new FDerive_dimensional_exponents()).run(context, this.measure.getAttribute(CMeasure_with_unit.attributeUnit_component(null), context)), (new Value(CDimensional_exponents.definition))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))).getLogical() == 2) {
      // Ratio expects the all-zero vector. A ratio-typed value whose unit has any dimension, for
      // example (0,1,0,0,0,0,0), is reported as a mismatch.
      return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1)).check(context, ExpressTypes.BOOLEAN_TYPE);
    } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.POSITIVE_LENGTH_MEASURE", "SHIP_MOULDED_FORM_SCHEMA"), this.measure.getAttribute(CMeasure_with_unit.attributeValue_component(null), context).typeOfV(context)).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, (new FDerive_dimensional_exponents()).run(context, this.measure.getAttribute(CMeasure_with_unit.attributeUnit_component(null), context)), (new Value(CDimensional_exponents.definition))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 1))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))).getLogical() == 2) {
      // Positive length expects the same (1,0,0,0,0,0,0) as length. Because the branches run in
      // order and each returns on its first mismatch, a value whose type set holds several listed
      // names is checked against each of them in turn.
      return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1)).check(context, ExpressTypes.BOOLEAN_TYPE);
    } else if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, Value.alloc(ExpressTypes.STRING_TYPE).set(context, "*.POSITIVE_PLANE_ANGLE_MEASURE", "SHIP_MOULDED_FORM_SCHEMA"), this.measure.getAttribute(CMeasure_with_unit.attributeValue_component(null), context).typeOfV(context)).getLogical() == 2 && Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, (new FDerive_dimensional_exponents()).run(context, this.measure.getAttribute(CMeasure_with_unit.attributeUnit_component(null), context)), (new Value(CDimensional_exponents.definition))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))
        .addParameter(Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0))).getLogical() == 2) {
      // Positive plane angle is the last explicit test and expects the all-zero vector, like plane
      // angle. Reaching this return means every earlier branch either did not match the name or
      // found equal exponents.
      return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1)).check(context, ExpressTypes.BOOLEAN_TYPE);
    } else {
      // Reached when no listed name is in the value's type set, when every matching name's vector
      // equals the derived one, or when a test returned something other than 2. All of these cases
      // yield setLB 2, the value the conditions treat as holding, checked against BOOLEAN_TYPE
      // like every other return.
      return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 2)).check(context, ExpressTypes.BOOLEAN_TYPE);
    }
  }
}
