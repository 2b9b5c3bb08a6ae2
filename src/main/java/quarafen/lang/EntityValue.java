package quarafen.lang;

import quarafen.dictionary.CEntity_definition;
import quarafen.dictionary.CExplicit_attribute;

/**
 * The values of one partial entity, one slot per explicit attribute it declares; null is unset.
 * Entity classes store strings as String, instances as the entity, aggregates as CAggregate,
 * INTEGER as Integer, REAL as Double, BOOLEAN and LOGICAL as a Value. A value built with
 * addParameter holds a Value in each slot.
 */
public class EntityValue {
	final CEntity_definition definition;
	final Object[] values;

	EntityValue(CEntity_definition definition) {
		this.definition = definition;
		this.values = new Object[definition.ownExplicitAttributes().length];
	}

	public String getString(int pos) {
		return (String) values[pos];
	}

	public void setString(int pos, String value) {
		values[pos] = value;
	}

	public Object getInstance(int pos, CEntity owner, CExplicit_attribute attribute) {
		return values[pos];
	}

	public void setInstance(int pos, Object value) {
		values[pos] = value;
	}

	public CAggregate getInstanceAggregate(int pos, CExplicit_attribute attribute, CEntity owner) {
		return (CAggregate) values[pos];
	}

	public void setInstanceAggregate(int pos, CAggregate value) {
		values[pos] = value;
	}

	/** 1 FALSE, 2 TRUE, 0 unset. */
	public int getBoolean(int pos) {
		return values[pos] == null ? 0 : ((Value) values[pos]).getLogical();
	}

	public void setBoolean(int pos, int value) {
		values[pos] = value == 0 ? null : Value.alloc(ExpressTypes.BOOLEAN_TYPE).code(value);
	}

	/** 1 FALSE, 2 TRUE, 3 UNKNOWN, 0 unset. */
	public int getLogical(int pos) {
		return getBoolean(pos);
	}

	public void setLogical(int pos, int value) {
		values[pos] = value == 0 ? null : Value.alloc(ExpressTypes.LOGICAL_TYPE).code(value);
	}

	/** Integer.MIN_VALUE when unset. */
	public int getInteger(int pos) {
		return values[pos] == null ? Integer.MIN_VALUE : (Integer) values[pos];
	}

	public void setInteger(int pos, int value) {
		values[pos] = value == Integer.MIN_VALUE ? null : Integer.valueOf(value);
	}

	/** NaN when unset. */
	public double getDouble(int pos) {
		return values[pos] == null ? Double.NaN : (Double) values[pos];
	}

	public void setDouble(int pos, double value) {
		values[pos] = Double.isNaN(value) ? null : Double.valueOf(value);
	}
}
