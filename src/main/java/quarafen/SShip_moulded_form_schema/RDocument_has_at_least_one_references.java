/*
 * Checks one global rule over the model domain: every document whose classification includes
 * "document" must be referenced by at least one document representation type through its
 * represented document role. init selects those documents into documentSet, then for each one by
 * index collects the referencing instances into documentRepresentationTypeSet and sets violated
 * when none exist, stopping at the first failure. rWr1 returns NOT(violated) after init, and run
 * adds "wr1" to the problems when that result is 1.
 */
package quarafen.SShip_moulded_form_schema;

import quarafen.dictionary.EArray_type;
import quarafen.lang.ASdaiModel;
import quarafen.lang.A_string;
import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/** Global Rule 'document_has_at_least_one_references'. */
public class RDocument_has_at_least_one_references {

	boolean _already_initialized = false;
	Value violated;
	Value documentSet;
	Value documentRepresentationTypeSet;

	public void init(SdaiContext _context) throws SdaiException {
		if (_already_initialized) {
			return;
		}
		// The flag is set after evaluation, so the result is computed once per instance and
		// reused afterwards.

		violated = Value.alloc(ExpressTypes.LOGICAL_TYPE);
		// The loop continues only while NOT(violated) reads 2, so this starting value determines
		// whether the first document is checked.
		violated.set(_context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(_context, 1));
		documentSet = Value.alloc(SShip_moulded_form_schema._st_generalset_0_document);
		documentSet.create();
		documentRepresentationTypeSet = Value.alloc(SShip_moulded_form_schema._st_generalset_0_document_representation_type);
		documentRepresentationTypeSet.create();
		// documents classified as "document"
		Value documentQuery = Value.alloc(ExpressTypes.SET_GENERIC_TYPE);
		ASdaiModel domain = _context.domain;
		Value documentInstances = documentQuery.setInstancesAggregate(_context, domain.getInstances(CDocument.class));
		Value documentSelected = Value.alloc(documentInstances).create();
		if (documentInstances.getActualJavaType() != Value.UNSET) {
			for (int i = 1; i <= documentInstances.getMemberCount(); i++) {
				Value member = documentInstances.getByIndex(i);
				if (Value.alloc(ExpressTypes.LOGICAL_TYPE)
						.value_in(_context, new FWhich_class().run(_context, member),
						Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "document")).getLogical() == 2) {
					documentSelected.addMember(_context, member);
				} else if ((Object) documentInstances.getDeclaredType() instanceof EArray_type) {
					member.unset();
					documentSelected.addMember(_context, member);
				}
			}
		} else {
			documentSelected.unset();
		}
		documentSet.set(_context, documentSelected);
		Value upperBound = Value.alloc(ExpressTypes.NUMBER_TYPE)
				.set(Value.alloc(ExpressTypes.INTEGER_TYPE).hiIndex(documentSet));
		Value step = Value.alloc(ExpressTypes.NUMBER_TYPE).set(Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1));
		Value index = Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1);
		// The loop ends at the first document with no referencing instance; later documents are
		// not examined.
		while ((Value.alloc(ExpressTypes.LOGICAL_TYPE).lequal(_context, index, upperBound).getLogical() == 2) &&
				(Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(violated).getLogical() == 2)) {
			// representation types referencing the current document
			documentRepresentationTypeSet.set(_context, Value.alloc(ExpressTypes.SET_GENERIC_TYPE).bagToSet(_context, (Value.alloc(ExpressTypes.BAG_GENERIC_TYPE).usedIn(documentSet.indexing(index, null), (Value.alloc().addOrUnionOrConcatenate(_context, Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "*.DOCUMENT_REPRESENTATION_TYPE.", "SHIP_MOULDED_FORM_SCHEMA"), Value.alloc(ExpressTypes.STRING_TYPE).set(_context, "REPRESENTED_DOCUMENT")))))));
			// Here the rule only needs at least one referrer: for example, a document with two
			// representation types gives size 2, not less than 1, so checking continues, while a
			// document with none gives size 0 and sets violated.
			violated.set(_context, Value.alloc(ExpressTypes.LOGICAL_TYPE).less(_context, Value.alloc(ExpressTypes.INTEGER_TYPE).sizeOf(documentRepresentationTypeSet), Value.alloc(ExpressTypes.INTEGER_TYPE).set(_context, 1)));
			index.inc(step);
		}
		_already_initialized = true;
	}

	/** Method implementing Global Rule 'document_has_at_least_one_references'. */
	public int rWr1(SdaiContext _context) throws SdaiException {
		init(_context);
		return Value.alloc(ExpressTypes.LOGICAL_TYPE).set(_context, (Value.alloc(ExpressTypes.LOGICAL_TYPE).NOT(violated))).getLogical();
	}

	/** Method implementing Global Rule 'document_has_at_least_one_references'. */
	public int run(SdaiContext _context, A_string _problems) throws SdaiException {
		int result;
		// Only a result of 1 is recorded as "wr1"; any other value is returned without an entry.
		if ((result = rWr1(_context)) == 1) {
			_problems.addUnordered("wr1");
		}
		return result;
	}

}
