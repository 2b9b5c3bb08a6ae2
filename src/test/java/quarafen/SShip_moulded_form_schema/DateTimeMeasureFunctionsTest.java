/*
 * Calls the schema functions valid_time, valid_calendar_date, valid_measure_value and valid_units
 * directly. Each helper builds an instance or measure, wraps it in a Value of the matching schema
 * type and returns the function's logical result as an int. The tests expect 2 for valid input and
 * 1 for invalid.
 */
package quarafen.SShip_moulded_form_schema;

import static org.junit.Assert.*;

import org.junit.Test;
import quarafen.lang.EEntity;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** The functions that check local times, calendar dates, measure values and the units of measures. */
public class DateTimeMeasureFunctionsTest {
	private final Population p = new Population();
	private final SdaiContext ctx = p.context;

	/**
	 * The hour is always 10; minute and second are set only when given, so a second without a
	 * minute gives 1 while a minute without a second gives 2.
	 */
	private int time(Integer minute, Double second) throws SdaiException {
		CLocal_time time = p.create(CLocal_time.class);
		time.setHour_component(null, 10);
		if (minute != null)
			time.setMinute_component(null, minute);
		if (second != null)
			time.setSecond_component(null, second);
		return new FValid_time().run(ctx, Value.alloc(CLocal_time.definition).set(ctx, time)).getLogical();
	}

	private int date(int year, int month, int day) throws SdaiException {
		CCalendar_date date = p.create(CCalendar_date.class);
		date.setYear_component(null, year);
		date.setMonth_component(null, month);
		date.setDay_component(null, day);
		return new FValid_calendar_date().run(ctx, Value.alloc(CCalendar_date.definition).set(ctx, date)).getLogical();
	}

	/**
	 * Allocates a Value of the named schema type and picks the setter from the Java type of value:
	 * an Integer goes to the int setter, a Double to the double setter, and anything else is cast
	 * to String.
	 */
	private Value measure(String type, Object value) throws SdaiException {
		Value measure = Value.alloc(SShip_moulded_form_schema.ss.type(type));
		return value instanceof Integer ? measure.set(ctx, (int) (Integer) value)
			: value instanceof Double ? measure.set(ctx, (double) (Double) value) : measure.set(ctx, (String) value);
	}

	private int measureValue(String type, Object value) throws SdaiException {
		return new FValid_measure_value().run(ctx, measure(type, value)).getLogical();
	}

	/**
	 * Only the length and mass exponents vary; the other five are set to zero so that every
	 * exponent is defined.
	 */
	private CNamed_unit named(double length, double mass) throws SdaiException {
		CDimensional_exponents dimensions = p.create(CDimensional_exponents.class);
		dimensions.setLength_exponent(null, length);
		dimensions.setMass_exponent(null, mass);
		dimensions.setTime_exponent(null, 0);
		dimensions.setElectric_current_exponent(null, 0);
		dimensions.setThermodynamic_temperature_exponent(null, 0);
		dimensions.setAmount_of_substance_exponent(null, 0);
		dimensions.setLuminous_intensity_exponent(null, 0);
		CNamed_unit unit = p.create(CNamed_unit.class);
		unit.setDimensions(null, dimensions);
		return unit;
	}

	/**
	 * A derived unit with a single element; in the tests the unit's exponent times the element
	 * exponent gives 1 (0.5 × 2.0) in the passing mass case and 2 (1 × 2.0) in the failing one.
	 */
	private CDerived_unit derived(CNamed_unit unit, double exponent) throws SdaiException {
		CDerived_unit_element element = p.create(CDerived_unit_element.class);
		element.setUnit(null, unit);
		element.setExponent(null, exponent);
		CDerived_unit derived = p.create(CDerived_unit.class);
		derived.createElements(null).addUnordered(element);
		return derived;
	}

	/**
	 * Every measure gets the value 1.5 of the given type, so only the type and unit decide the
	 * result.
	 */
	private int units(String type, EEntity unit) throws SdaiException {
		CMeasure_with_unit measure = p.create(CMeasure_with_unit.class);
		measure.setValue_component(null, measure(type, 1.5));
		measure.setUnit_component(null, unit);
		return new FValid_units().run(ctx, Value.alloc(CMeasure_with_unit.definition).set(ctx, measure)).getLogical();
	}

	@Test
	public void validTime() throws SdaiException {
		assertEquals(2, time(30, 15.5));
		assertEquals(2, time(30, null));
		assertEquals(1, time(null, 15.5));
	}

	@Test
	public void validCalendarDate() throws SdaiException {
		// Leap-day cases follow the Gregorian rule: 2024 is divisible by 4 and passes; 2023 is not
		// and fails; 1900 is divisible by 100 but not by 400 and fails; 2000 is divisible by 400
		// and passes. April 31 fails and January 31 passes.
		assertEquals(2, date(2024, 2, 29));
		assertEquals(1, date(2023, 2, 29));
		assertEquals(1, date(1900, 2, 29));
		assertEquals(2, date(2000, 2, 29));
		assertEquals(1, date(2023, 4, 31));
		assertEquals(2, date(2023, 1, 31));
	}

	@Test
	public void validMeasureValue() throws SdaiException {
		assertEquals(2, measureValue("length_measure", 2.5));
		// Zero is rejected for both length and count measures; a descriptive string passes.
		assertEquals(1, measureValue("length_measure", 0.0));
		assertEquals(2, measureValue("count_measure", 3));
		assertEquals(1, measureValue("count_measure", 0));
		assertEquals(2, measureValue("descriptive_measure", "large"));
	}

	@Test
	public void validUnits() throws SdaiException {
		assertEquals(2, units("length_measure", named(1, 0)));
		assertEquals(1, units("length_measure", named(2, 0)));
		assertEquals(2, units("mass_measure", derived(named(0, 0.5), 2.0)));
		assertEquals(1, units("mass_measure", derived(named(0, 1), 2.0)));
		// A count measure with a length-squared unit is still expected to pass, while the same
		// unit fails for a length measure.
		assertEquals(2, units("count_measure", named(2, 0)));
	}
}
