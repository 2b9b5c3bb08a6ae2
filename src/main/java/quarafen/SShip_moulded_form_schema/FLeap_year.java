package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * TRUE for a year divisible by 4 but not by 100, or divisible by 400: 2000 and 2024 are leap
 * years, 1900 and 2023 are not. An unset year gives FALSE.
 */
public class FLeap_year {
	Value year;

	public FLeap_year() {
	}

	public Value run(SdaiContext context, Value a0) throws SdaiException {
		year = Value.alloc(ExpressTypes.INTEGER_TYPE).set(a0);
		Value zero = Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, 0);
		// ((year MOD 4 = 0) AND (year MOD 100 <> 0)) OR (year MOD 400 = 0)
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE).OR(context,
				Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(context,
					Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, mod(context, 4), zero),
					Value.alloc(ExpressTypes.LOGICAL_TYPE).nequal(context, mod(context, 100), zero)),
				Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, mod(context, 400), zero)).getLogical() == 2)
			return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 2))
				.check(context, ExpressTypes.BOOLEAN_TYPE);
		return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1))
			.check(context, ExpressTypes.BOOLEAN_TYPE);
	}

	private Value mod(SdaiContext context, int divisor) throws SdaiException {
		return Value.alloc(ExpressTypes.INTEGER_TYPE).mod(context, year, Value.alloc(ExpressTypes.INTEGER_TYPE).set(context, divisor));
	}
}
