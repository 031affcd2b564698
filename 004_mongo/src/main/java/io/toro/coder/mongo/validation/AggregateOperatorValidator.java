/*
 * Validates the operands of MongoDB aggregation-expression operators ($meta, $zip, $slice,
 * $reduce, $range, $map, $let, $filter, the $date* family, $convert, $cond, $isArray, $switch) in
 * the DSL's syntax tree. Xtext calls every @Check method for each Field node, and each method
 * exits early unless the field's name is its operator and the injected helper reports an aggregate
 * context. Past that guard, a method reads the operator's child fields or array elements through
 * the helper and reports errors, or for out-of-range date parts warnings, all tagged
 * "invalidOperatorValue" except the slice-position error. No state is shared between checks beyond
 * the read-only allow-list sets and the helper.
 */
package io.toro.coder.mongo.validation;

import com.google.common.base.Objects;
import com.google.inject.Inject;

import io.toro.coder.mongo.MongoDslHelper;
import io.toro.coder.mongo.MongoDslMessages;
import io.toro.coder.mongo.mongoDsl.Array;
import io.toro.coder.mongo.mongoDsl.BooleanLiteral;
import io.toro.coder.mongo.mongoDsl.Field;
import io.toro.coder.mongo.mongoDsl.MongoDslPackage;
import io.toro.coder.mongo.mongoDsl.NumberLiteral;
import io.toro.coder.mongo.mongoDsl.StringLiteral;
import io.toro.coder.mongo.mongoDsl.Value;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.xtext.validation.Check;
import org.eclipse.xtext.validation.EValidatorRegistrar;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Each check is independent, so one Field can collect several markers from one method, for example
 * one per missing required child plus one per unknown child.
 */
public class AggregateOperatorValidator extends AbstractMongoDslValidator {

	/**
	 * Allow-list of child names for $zip; any other child is reported by name against this set.
	 */
	private static final Set<String> ZIP_FIELDS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet("inputs", "useLongestLength", "defaults"));

	/**
	 * Allow-list for $reduce; all three names are also required, which checkReduceOperator
	 * enforces separately.
	 */
	private static final Set<String> REDUCE_FIELDS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet("input", "initialValue", "in"));

	/**
	 * Allow-list for $map; only "input" and "in" are required, so "as" is optional.
	 */
	private static final Set<String> MAP_FIELDS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet("input", "as", "in"));

	private static final Set<String> LET_FIELDS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet("vars", "in"));

	private static final Set<String> FILTER_FIELDS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet("input", "as", "cond"));

	/**
	 * Allow-list for $dateToString; only "date" is required.
	 */
	private static final Set<String> DATE_TO_STRING_FIELDS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet("date", "format", "timezone", "onNull"));

	/**
	 * Allow-list for $dateFromString; only "dateString" is required.
	 */
	private static final Set<String> DATE_FROM_STRING_FIELDS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet("dateString", "format", "timezone", "onError", "onNull"));

	private static final Set<String> DATE_TO_PARTS_FIELDS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet("date", "timezone", "iso8601"));

	private static final Set<String> CONVERT_FIELDS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet("input", "to", "onError", "onNull"));

	private static final Set<String> COND_FIELDS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet("if", "then", "else"));

	/**
	 * Calendar parts that are reported when the year is given as "isoWeekYear".
	 */
	private static final Set<String> YEAR_FIELDS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet("month", "day"));

	/**
	 * ISO parts that are reported when the year is given as "year".
	 */
	private static final Set<String> ISO_YEAR_FIELDS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet("isoWeek", "isoDayOfWeek"));

	/**
	 * Allow-list for $dateFromParts; it holds both the calendar and ISO parts, because mixing the
	 * two is caught by YEAR_FIELDS and ISO_YEAR_FIELDS, not by this set.
	 */
	private static final Set<String> DATE_FROM_PARTS_FIELDS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet("year", "isoWeekYear", "month", "isoWeek", "day", "isoDayOfWeek", "hour", "second", "minute", "millisecond", "timezone"));

	private static final Set<String> SWITCH_FIELDS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet("branches", "default"));

	/**
	 * Allowed keys inside each document of a $switch "branches" array; both are also required.
	 */
	private static final Set<String> CASE_FIELDS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet("case", "then"));

	/**
	 * Accepted string values for the "to" child of $convert; a string outside this set, such as
	 * "text", is an error.
	 */
	private static final Set<String> CONVERT_STR_IDENTIFIER = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet("double", "string", "objectId", "bool", "date", "int", "long", "decimal"));

	/**
	 * Accepted integer values for the "to" child of $convert when it is a number literal; for
	 * example 3 is not in the set and is reported.
	 */
	private static final Set<Integer> CONVERT_NUMERIC_IDENTIFIER = Collections.unmodifiableSet(CollectionLiterals.<Integer>newHashSet(
			1, 2, 7, 8, 9, 16, 18, 19));
	/**
	 * Injected through Guice; every check reads the tree only through this helper.
	 */
	@Extension
	@Inject
	private MongoDslHelper mongoHelper;

	@Override
	public void register(EValidatorRegistrar registrar) {
		// Intentionally does not register itself
	}
	
	/**
	 * Accepts a string operand only if it is "textScore" or a field path; any value that is not a
	 * string literal is rejected outright.
	 */
	@Check
	public void checkMetaOperator(Field field) {
		// Every check starts with this guard, because Xtext runs each @Check method on every
		// Field; the name test keeps each method to its own operator.
		if (!"$meta".equals(field.getName()) || !mongoHelper.isAggregate(field)) {
			return;
		}

		boolean _isValueType = mongoHelper.isValueType(field, StringLiteral.class);
		if (_isValueType) {
			boolean _and = false;
			Value _value = mongoHelper.getValue(field);
			// The error needs all three: the value really is a StringLiteral, it is not a field
			// path, and its text differs from "textScore"; failing any one of these leaves _and
			// false and reports nothing.
			if(!(_value instanceof StringLiteral)) {
				_and = false;
			}
			else {
				boolean _isFieldPath = this.mongoHelper.isFieldPath(field);
				boolean _not = (!_isFieldPath);
				if (!_not) {
					_and = false;
				}
				else {
					boolean __equals = Objects.equal(this.mongoHelper.getString(field), "textScore");
					_and = !__equals;
				}
			}
			if (_and) {
				this.error(MongoDslMessages.metaRequiresPathOrTextscore(), field,
						MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
			}
		} else {
			// Reached when the helper does not classify the value as a string, so numbers, arrays,
			// objects and the like all get the same message.
			this.error(MongoDslMessages.metaRequiresPathOrTextscore(), field,
					MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
		}
	}

	/**
	 * Requires an "inputs" child holding an array or field path, lets "useLongestLength" be a
	 * boolean or field path, and flags any child outside ZIP_FIELDS.
	 */
	@Check
	public void checkZipOperator(final Field field) {
		if (!"$zip".equals(field.getName()) || !mongoHelper.isAggregate(field)) {
			return;
		}
		final List<Field> children = mongoHelper.getChildrenField(field);
		final Function1<Field, Boolean> _function = (Field it) -> {
			String _name = it.getName();
			return Boolean.valueOf(Objects.equal(_name, "inputs"));
		};
		// findFirst takes only the first "inputs"; a second one is neither type-checked nor
		// flagged as unknown, because its name is in ZIP_FIELDS.
		final Field inputs = IterableExtensions.<Field>findFirst(children, _function);
		if (inputs == null) {
			// A missing "inputs" is marked on the $zip name, while a wrongly typed one is marked
			// on the "inputs" child itself.
			this.error(MongoDslMessages.zipRequiresArrayExpressions(), field,
					MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
		} else {
			boolean _isFieldPath = this.mongoHelper.isFieldPath(inputs);
			boolean _not = (!_isFieldPath);
			if (_not) {
				boolean _isValueType = this.mongoHelper.isValueType(inputs, Array.class);
				boolean _not_1 = (!_isValueType);
				if (_not_1) {
					this.error(MongoDslMessages.zipRequiresArrayExpressions(), inputs,
							MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
				}
			}
		}
		final Function1<Field, Boolean> _function_1 = (Field it) -> {
			String _name = it.getName();
			return Boolean.valueOf(Objects.equal(_name, "useLongestLength"));
		};
		final Field longestLength = IterableExtensions.<Field>findFirst(children, _function_1);
		// "useLongestLength" is optional: when it is absent or is a field path nothing is checked,
		// so only a literal that is not a boolean is reported.
		if (((longestLength != null) && (!this.mongoHelper.isFieldPath(longestLength)))) {
			boolean _isValueType_1 = this.mongoHelper.isValueType(longestLength, BooleanLiteral.class);
			boolean _not_2 = (!_isValueType_1);
			if (_not_2) {
				this.error(MongoDslMessages.zipRequiresBoolean(), longestLength,
						MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
			}
		}
		final Function1<Field, Boolean> _function_2 = (Field it) -> {
			String _name = it.getName();
			return Boolean.valueOf((!ZIP_FIELDS.contains(_name)));
		};
		final Consumer<Field> _function_3 = (Field it) -> {
			this.error(MongoDslMessages.operatorExpectsFields(field.getName(), ZIP_FIELDS), it, null,
					"invalidOperatorValue");
		};
		// Each child whose name is outside ZIP_FIELDS gets its own marker; a null feature places
		// it on the whole child rather than its name.
		IterableExtensions.<Field>filter(children, _function_2).forEach(_function_3);
	}
	
	/**
	 * $slice must be nested under a parent field; its operand is then either a 2- or 3-element
	 * array or a field path.
	 */
	@Check
	public void checkSliceOperator(final Field field) {
		if (!"$slice".equals(field.getName()) || !mongoHelper.isAggregate(field)) {
			return;
		}
		final Field parentField = this.mongoHelper.getParentField(field);
		boolean _equals = Objects.equal(parentField, null);
		// With no parent the error uses the "invalidOpPosition" code rather than
		// "invalidOperatorValue", so quick fixes keyed on the code can tell placement errors from
		// value errors.
		if (_equals) {
			this.error(MongoDslMessages.aggregateOpRequiresParent(field.getName()), field,
					MongoDslPackage.Literals.FIELD__NAME, "invalidOpPosition");
		} else {
			boolean _isValueType = this.mongoHelper.isValueType(field, Array.class);
			if (_isValueType) {
				final Value value = this.mongoHelper.getValue(field);
				// The instanceof test repeats the helper's type check on the actual value, so the
				// size rule runs only when getValue really yields an Array.
				if ((value instanceof Array)) {
					final List<Value> values = this.mongoHelper.getArrayValues(field);
					boolean _or = false;
					int _size = values.size();
					// Allowed sizes are 2 or 3: for example [ "$items", 5 ] and [ "$items", 1, 5 ]
					// pass, while [ "$items" ] or a 4-element array is reported.
					boolean _equals_1 = (_size == 2);
					if (_equals_1) {
						_or = true;
					} else {
						int _size_1 = values.size();
						boolean _equals_2 = (_size_1 == 3);
						_or = _equals_2;
					}
					boolean _not = (!_or);
					if (_not) {
						this.error(MongoDslMessages.sliceRequires(), field,
								MongoDslPackage.Literals.FIELD__NAME,
								"invalidOperatorValue");
					}
				}
			} else {
				// Anything other than an array must be a field path.
				boolean _isFieldPath = this.mongoHelper.isFieldPath(field);
				boolean _not_1 = (!_isFieldPath);
				if (_not_1) {
					this.error(MongoDslMessages.expectingFieldPath(), field,
							MongoDslPackage.Literals.FIELD__NAME,
							"invalidOperatorValue");
				}
			}
		}
	}
	
	/**
	 * Each of the three required children is checked separately, so a $reduce with no children at
	 * all gets three errors on its name.
	 */
	@Check
	public void checkReduceOperator(Field field) {
		if (!"$reduce".equals(field.getName()) || !mongoHelper.isAggregate(field)) {
			return;
		}

		List<Field> children = mongoHelper.getChildrenField(field);

		boolean _exists = IterableExtensions.exists(children, it -> Objects.equal(it.getName(), "input"));
		boolean _not = !_exists;
		if (_not) {
			error(MongoDslMessages.reduceRequiresInput(), field, MongoDslPackage.Literals.FIELD__NAME,
					"invalidOperatorValue");
		}

		boolean _exists2 = IterableExtensions.exists(children, it -> Objects.equal(it.getName(), "initialValue"));
		boolean _not2 = !_exists2;
		if (_not2) {
			error(MongoDslMessages.reduceRequiresInitialValue(), field, MongoDslPackage.Literals.FIELD__NAME,
					"invalidOperatorValue");
		}

		boolean _exists3 = IterableExtensions.exists(children, it -> Objects.equal(it.getName(), "in"));
		boolean _not3 = !_exists3;
		if (_not3) {
			error(MongoDslMessages.reduceRequiresIn(), field, MongoDslPackage.Literals.FIELD__NAME,
					"invalidOperatorValue");
		}

		// After the presence checks, any child outside REDUCE_FIELDS is reported individually.
		final Function1<Field, Boolean> _function_4 = (Field it) -> {
			String _name_1 = it.getName();
			return Boolean.valueOf((!REDUCE_FIELDS.contains(_name_1)));
		};
		final Consumer<Field> _function_5 = (Field it) -> {
			error(MongoDslMessages.operatorExpectsFields(field.getName(), REDUCE_FIELDS), it, null,
					"invalidOperatorValue");
		};
		IterableExtensions.<Field>filter(children, _function_4).forEach(_function_5);
	}
	
	/**
	 * $range takes either an array of 2 or 3 values (start, end, optional step in aggregation
	 * syntax) or a field path.
	 */
	@Check
	public void checkRangeOperator(Field field) {
		if (!"$range".equals(field.getName()) || !mongoHelper.isAggregate(field)) {
			return;
		}
		boolean _isValueType = this.mongoHelper.isValueType(field, Array.class);
		if (_isValueType) {
			final Value value = this.mongoHelper.getValue(field);
			if (value instanceof Array) {
				final List<Value> values = this.mongoHelper.getArrayValues(field);
				// Sizes 0, 1 and 4 or more are reported; only 2 and 3 pass.
				if (values.size() != 2 && values.size() != 3) {
					this.error(MongoDslMessages.rangeOpRequires(), field, MongoDslPackage.Literals.FIELD__NAME,
							"invalidOperatorValue");
				}
			}
		} else {
			boolean _isFieldPath = this.mongoHelper.isFieldPath(field);
			boolean _not = (!_isFieldPath);
			if (_not) {
				this.error(MongoDslMessages.expectingFieldPath(), field, MongoDslPackage.Literals.FIELD__NAME,
						"invalidOperatorValue");
			}
		}
	}
	
	/**
	 * "input" and "in" are required; "as" is allowed but optional, as MAP_FIELDS shows.
	 */
	@Check
	public void checkMapOperator(Field field) {
		if (!"$map".equals(field.getName()) || !mongoHelper.isAggregate(field)) {
			return;
		}

		List<Field> children = mongoHelper.getChildrenField(field);

		boolean _exists = IterableExtensions.exists(children, it -> Objects.equal(it.getName(), "input"));
		boolean _not = !_exists;
		if (_not) {
			error(MongoDslMessages.mapRequiresInput(), field, MongoDslPackage.Literals.FIELD__NAME,
					"invalidOperatorValue");
		}

		boolean _exists2 = IterableExtensions.exists(children, it -> Objects.equal(it.getName(), "in"));
		boolean _not2 = !_exists2;
		if (_not2) {
			error(MongoDslMessages.mapRequiresIn(), field, MongoDslPackage.Literals.FIELD__NAME,
					"invalidOperatorValue");
		}

		final Function1<Field, Boolean> _function_6 = (Field it) -> {
			String _name_1 = it.getName();
			return Boolean.valueOf((!MAP_FIELDS.contains(_name_1)));
		};
		final Consumer<Field> _function_7 = (Field it) -> {
			error(MongoDslMessages.operatorExpectsFields(field.getName(), MAP_FIELDS), it, null,
					"invalidOperatorValue");
		};
		IterableExtensions.<Field>filter(children, _function_6).forEach(_function_7);
	}
	
	/**
	 * $let needs a "vars" child holding an object or a field path, plus an "in" child.
	 */
	@Check
	public void checkLetOperator(Field field) {
		if (!"$let".equals(field.getName()) || !mongoHelper.isAggregate(field)) {
			return;
		}

		List<Field> children = this.mongoHelper.getChildrenField(field);

		final Function1<Field, Boolean> _function = (Field it) -> {
			String _name = it.getName();
			return Boolean.valueOf(Objects.equal(_name, "vars"));
		};
		// Only the first "vars" child is type-checked.
		final Field vars = IterableExtensions.findFirst(children, _function);
		if (vars == null) {
			this.error(MongoDslMessages.letRequiresVars(), field,
					MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
		} else {
			// The DSL's own Object type is named in full to keep it apart from java.lang.Object.
			boolean _isValueType = this.mongoHelper.isValueType(vars,
					io.toro.coder.mongo.mongoDsl.Object.class);
			boolean _not = (!_isValueType);
			if (_not) {
				boolean _isFieldPath = this.mongoHelper.isFieldPath(vars);
				boolean _not_1 = (!_isFieldPath);
				if (_not_1) {
					// A non-object "vars" that is not a field path is marked on the "vars" child,
					// not on $let.
					this.error(MongoDslMessages.letVarsValue(), vars,
							MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
				}
			}
		}

		boolean _exists = IterableExtensions.exists(children, it -> Objects.equal(it.getName(), "in"));
		boolean _not2 = !_exists;
		if (_not2) {
			error(MongoDslMessages.letRequiresIn(), field, MongoDslPackage.Literals.FIELD__NAME,
					"invalidOperatorValue");
		}

		final Function1<Field, Boolean> _function_4 = (Field it) -> {
			String _name_1 = it.getName();
			return Boolean.valueOf((!LET_FIELDS.contains(_name_1)));
		};
		final Consumer<Field> _function_5 = (Field it) -> {
			this.error(MongoDslMessages.operatorExpectsFields(field.getName(), LET_FIELDS), it, null,
					"invalidOperatorValue");
		};
		IterableExtensions.<Field>filter(children, _function_4).forEach(_function_5);
	}
	
	/**
	 * "input" and "cond" are required; "as" is allowed but optional.
	 */
	@Check
	public void checkFilterOperator(Field field) {
		if (!"$filter".equals(field.getName()) || !mongoHelper.isAggregate(field)) {
			return;
		}

		List<Field> children = mongoHelper.getChildrenField(field);

		boolean _exists = IterableExtensions.exists(children, it -> Objects.equal(it.getName(), "input"));
		boolean _not = !_exists;
		if (_not) {
			error(MongoDslMessages.filterRequiresInput(), field, MongoDslPackage.Literals.FIELD__NAME,
					"invalidOperatorValue");
		}

		boolean _exists2 = IterableExtensions.exists(children, it -> Objects.equal(it.getName(), "cond"));
		boolean _not2 = !_exists2;
		if (_not2) {
			error(MongoDslMessages.filterRequiresCond(), field, MongoDslPackage.Literals.FIELD__NAME,
					"invalidOperatorValue");
		}

		final Function1<Field, Boolean> _function_8 = (Field it) -> {
			String _name_1 = it.getName();
			return Boolean.valueOf((!FILTER_FIELDS.contains(_name_1)));
		};
		final Consumer<Field> _function_9 = (Field it) -> {
			error(MongoDslMessages.operatorExpectsFields(field.getName(), FILTER_FIELDS), it, null,
					"invalidOperatorValue");
		};
		IterableExtensions.<Field>filter(children, _function_8).forEach(_function_9);
	}
	
	/**
	 * Only "date" is required here; every other child must be in DATE_TO_STRING_FIELDS.
	 */
	@Check
	public void checkDateToStringOperator(Field field) {
		if (!"$dateToString".equals(field.getName()) || !mongoHelper.isAggregate(field)) {
			return;
		}

		List<Field> children = mongoHelper.getChildrenField(field);

		boolean _exists = IterableExtensions.exists(children, it -> Objects.equal(it.getName(), "date"));
		boolean _not = !_exists;
		if (_not) {
			error(MongoDslMessages.dateToStringRequiresDate(), field, MongoDslPackage.Literals.FIELD__NAME,
					"invalidOperatorValue");
		}

		final Function1<Field, Boolean> _function_10 = (Field it) -> {
			String _name_1 = it.getName();
			return Boolean.valueOf((!DATE_TO_STRING_FIELDS.contains(_name_1)));
		};
		final Consumer<Field> _function_11 = (Field it) -> {
			error(MongoDslMessages.operatorExpectsFields(field.getName(), DATE_TO_STRING_FIELDS), it, null,
					"invalidOperatorValue");
		};
		IterableExtensions.<Field>filter(children, _function_10).forEach(_function_11);
	}
	
	/**
	 * The required key is "dateString", not "date"; the other allowed keys are optional.
	 */
	@Check
	public void checkDateFromStringOperator(Field field) {
		if (!"$dateFromString".equals(field.getName()) || !mongoHelper.isAggregate(field)) {
			return;
		}

		List<Field> children = mongoHelper.getChildrenField(field);

		boolean _exists = IterableExtensions.exists(children, it -> Objects.equal(it.getName(), "dateString"));
		boolean _not = !_exists;
		if (_not) {
			error(MongoDslMessages.dateFromStringRequiresDate(), field, MongoDslPackage.Literals.FIELD__NAME,
					"invalidOperatorValue");
		}

		final Function1<Field, Boolean> _function_12 = (Field it) -> {
			String _name_1 = it.getName();
			return Boolean.valueOf((!DATE_FROM_STRING_FIELDS.contains(_name_1)));
		};
		final Consumer<Field> _function_13 = (Field it) -> {
			error(MongoDslMessages.operatorExpectsFields(field.getName(), DATE_FROM_STRING_FIELDS), it, null,
					"invalidOperatorValue");
		};
		IterableExtensions.<Field>filter(children, _function_12).forEach(_function_13);
	}
	
	/**
	 * Requires "date"; the optional "timezone" must be a string or field path and the optional
	 * "iso8601" a boolean or field path.
	 */
	@Check
	public void checkDateToPartsOperator(Field field) {
		if (!"$dateToParts".equals(field.getName()) || !mongoHelper.isAggregate(field)) {
			return;
		}

		List<Field> children = mongoHelper.getChildrenField(field);

		boolean _exists = IterableExtensions.exists(children, it -> Objects.equal(it.getName(), "date"));
		boolean _not = !_exists;
		if (_not) {
			error(MongoDslMessages.dateToPartRequiresDate(), field, MongoDslPackage.Literals.FIELD__NAME,
					"invalidOperatorValue");
		}

		// A timezone given as a number or object is reported on the timezone child; an absent one
		// is accepted.
		final Field timezone = IterableExtensions.findFirst(children, it -> Objects.equal(it.getName(), "timezone"));
		if (timezone != null && !mongoHelper.isValueType(timezone, StringLiteral.class)
				&& !mongoHelper.isFieldPath(timezone)) {
			error(MongoDslMessages.dateToPartTimezone(), timezone, MongoDslPackage.Literals.FIELD__NAME,
					"invalidOperatorValue");
		}

		final Field iso8601 = IterableExtensions.findFirst(children, it -> Objects.equal(it.getName(), "iso8601"));
		if (iso8601 != null && !mongoHelper.isValueType(iso8601, BooleanLiteral.class)
				&& !mongoHelper.isFieldPath(iso8601)) {
			error(MongoDslMessages.dateToPartIso(), iso8601, MongoDslPackage.Literals.FIELD__NAME,
					"invalidOperatorValue");
		}

		final Function1<Field, Boolean> _function_14 = (Field it) -> {
			String _name_1 = it.getName();
			return Boolean.valueOf((!DATE_TO_PARTS_FIELDS.contains(_name_1)));
		};
		final Consumer<Field> _function_15 = (Field it) -> {
			error(MongoDslMessages.operatorExpectsFields(field.getName(), DATE_TO_PARTS_FIELDS), it, null,
					"invalidOperatorValue");
		};
		IterableExtensions.<Field>filter(children, _function_14).forEach(_function_15);
	}

	/**
	 * Requires "input" and "to"; when "to" is a literal, its value must come from the matching
	 * string or numeric allow-list.
	 */
	@Check
	public void checkConvertOperator(final Field field) {
		if (!"$convert".equals(field.getName()) || !mongoHelper.isAggregate(field)) {
			return;
		}
		final List<Field> children = mongoHelper.getChildrenField(field);
		final Function1<Field, Boolean> _function = (Field it) -> {
			String _name = it.getName();
			return Boolean.valueOf(Objects.equal(_name, "input"));
		};
		boolean _exists = IterableExtensions.<Field>exists(children, _function);
		boolean _not = (!_exists);
		if (_not) {
			this.error(MongoDslMessages.convertRequiresInput(), field,
					MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
		}
		final Function1<Field, Boolean> _function_1 = (Field it) -> {
			String _name = it.getName();
			return Boolean.valueOf(Objects.equal(_name, "to"));
		};
		final Field to = IterableExtensions.<Field>findFirst(children, _function_1);
		if (to != null) {
			// The helper is asked about two literal types at once; any other kind of "to" value
			// skips both value tests below.
			final boolean isValue = this.mongoHelper.isValueType(to, StringLiteral.class, NumberLiteral.class);
			if (isValue) {
				final Value value = this.mongoHelper.getValue(to);
				// A string that is also a field path is not looked up in the allow-list; a number
				// is compared after getInteger, so "to": 2 passes and "to": 3 is reported.
				if (((value instanceof StringLiteral) && (!this.mongoHelper.isFieldPath(to)) && (!CONVERT_STR_IDENTIFIER.contains(this.mongoHelper.getString(value))))) {
					this.error(MongoDslMessages.convertToRequiresStr(CONVERT_STR_IDENTIFIER), to,
							MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
				} else if (((value instanceof NumberLiteral) && (!CONVERT_NUMERIC_IDENTIFIER.contains(this.mongoHelper.getInteger(value))))) {
					this.error(MongoDslMessages.convertToRequiresInt(CONVERT_NUMERIC_IDENTIFIER), to,
							MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
				}
			}
		} else {
			// A missing "to" is marked on the $convert name.
			this.error(MongoDslMessages.convertRequiresTo(), field,
					MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
		}
		final Function1<Field, Boolean> _function_2 = (Field it) -> {
			String _name = it.getName();
			return Boolean.valueOf((!CONVERT_FIELDS.contains(_name)));
		};
		final Consumer<Field> _function_3 = (Field it) -> {
			this.error(MongoDslMessages.operatorExpectsFields(field.getName(), CONVERT_FIELDS), it, null,
					"invalidOperatorValue");
		};
		IterableExtensions.<Field>filter(children, _function_2).forEach(_function_3);
	}

	/**
	 * Two accepted shapes: a document with "if", "then" and "else" children, or a 3-element array;
	 * which one is checked depends on whether any child fields are found.
	 */
	@Check
	public void checkCondOperator(Field field) {
		if (!"$cond".equals(field.getName()) || !mongoHelper.isAggregate(field)) {
			return;
		}

		List<Field> children = mongoHelper.getChildrenField(field);

		// When children exist the operand is treated as the document form, and each missing branch
		// name is reported separately.
		if (!children.isEmpty()) {
			boolean _exists = IterableExtensions.exists(children, it -> Objects.equal(it.getName(), "if"));
			boolean _not = !_exists;
			if (_not) {
				error(MongoDslMessages.condExpectsIf(), field, MongoDslPackage.Literals.FIELD__NAME,
						"invalidOperatorValue");
			}

			boolean _exists2 = IterableExtensions.exists(children, it -> Objects.equal(it.getName(), "then"));
			boolean _not2 = !_exists2;
			if (_not2) {
				error(MongoDslMessages.condExpectsThen(), field, MongoDslPackage.Literals.FIELD__NAME,
						"invalidOperatorValue");
			}

			boolean _exists3 = IterableExtensions.exists(children, it -> Objects.equal(it.getName(), "else"));
			boolean _not3 = !_exists3;
			if (_not3) {
				error(MongoDslMessages.condExpectsElse(), field, MongoDslPackage.Literals.FIELD__NAME,
						"invalidOperatorValue");
			}

			final Function1<Field, Boolean> _function_16 = (Field it) -> {
				String _name_1 = it.getName();
				return Boolean.valueOf((!COND_FIELDS.contains(_name_1)));
			};
			final Consumer<Field> _function_17 = (Field it) -> {
				error(MongoDslMessages.operatorExpectsFields(field.getName(), COND_FIELDS), it, null,
						"invalidOperatorValue");
			};
			IterableExtensions.<Field>filter(children, _function_16).forEach(_function_17);
		} else {
			// With no child fields the operand must be an array or a field path; anything else
			// gets the syntax message.
			boolean _isValueType = mongoHelper.isValueType(field, Array.class);
			if (_isValueType) {
				if (mongoHelper.getValue(field) instanceof Array) {
					// The array form needs exactly three expressions, for example [ cond, a, b ];
					// two or four elements are reported.
					if (mongoHelper.getArrayValues(field).size() != 3) {
						error(MongoDslMessages.condExpectsExpressions(), field, MongoDslPackage.Literals.FIELD__NAME,
								"invalidOperatorValue");
					}
				}
			} else {
				boolean _isFieldPath = this.mongoHelper.isFieldPath(field);
				boolean _not_1 = (!_isFieldPath);
				if (_not_1) {
					error(MongoDslMessages.condExpectsSyntax(), field, MongoDslPackage.Literals.FIELD__NAME,
							"invalidOperatorValue");
				}
			}
		}
	}

	/**
	 * Its only requirement is that the operand is an array or a field path.
	 */
	@Check
	public void checkIsArrayOperator(Field field) {
		if (!"$isArray".equals(field.getName()) || !mongoHelper.isAggregate(field)) {
			return;
		}

		if (!mongoHelper.isValueType(field, Array.class) && !mongoHelper.isFieldPath(field)) {
			error(MongoDslMessages.isArrayOpRequires(), field, MongoDslPackage.Literals.FIELD__NAME,
					"invalidOperatorValue");
		}
	}
	
	/**
	 * Checks which year form is used, blocks mixing calendar and ISO parts, checks each numeric
	 * part against its range, and finally reports unknown keys.
	 */
	@Check
	public void checkDateFromPartsOperator(Field field) {
		if (!"$dateFromParts".equals(field.getName()) || !mongoHelper.isAggregate(field)) {
			return;
		}

		List<Field> children = mongoHelper.getChildrenField(field);

		// year and isoWeekYear may not both be given
		int _size = IterableExtensions
				.size(IterableExtensions.filter(children, it -> Objects.equal(it.getName(), "year")
						|| Objects.equal(it.getName(), "isoWeekYear")));
		// A count of 2 means both forms, or one of them twice, were given; then the range and
		// cross-calendar checks on the year are skipped.
		boolean _greaterThan = _size > 1;
		if (_greaterThan) {
			error(MongoDslMessages.datePartsExpectsYear(), field, MongoDslPackage.Literals.FIELD__NAME,
					"invalidOperatorValue");
		} else {
			// With at most one match, findFirst yields the single year field or null;
			// checkNumericDateParts ignores null, so no year at all passes without a marker.
			final Field year = IterableExtensions.findFirst(children,
					it -> Objects.equal(it.getName(), "year") || Objects.equal(it.getName(), "isoWeekYear"));
			checkNumericDateParts(year, 0, 9999);
			if (year != null) {
				String _name = year.getName();
				boolean _equals = Objects.equal(_name, "isoWeekYear");
				// With "isoWeekYear", every "month" or "day" child is reported on that child.
				if (_equals) {
					final Consumer<Field> _function_18 = (Field it) -> {
						error(MongoDslMessages.datePartsRequiresIso(), it, null, "invalidOperatorValue");
					};
					IterableExtensions.filter(children, it -> YEAR_FIELDS.contains(it.getName())).forEach(_function_18);
				} else {
					String _name_1 = year.getName();
					boolean _equals_1 = Objects.equal(_name_1, "year");
					// With "year", every "isoWeek" or "isoDayOfWeek" child is reported.
					if (_equals_1) {
						final Consumer<Field> _function_19 = (Field it) -> {
							this.error(MongoDslMessages.datePartsRequiresYear(), it, null,
									"invalidOperatorValue");
						};
						IterableExtensions.filter(children, it -> ISO_YEAR_FIELDS.contains(it.getName())).forEach(_function_19);
					}
				}
			}
		}
		// The part ranges below are inclusive; for example month 13 or day 0 gives a warning,
		// while month 12 passes.
		Field month = IterableExtensions.findFirst(children, it -> Objects.equal(it.getName(), "month"));
		if (month != null) {
			checkNumericDateParts(month, 1, 12);
		}
		final Field isoWeek = IterableExtensions.findFirst(children, it -> Objects.equal(it.getName(), "isoWeek"));
		if (isoWeek != null) {
			checkNumericDateParts(isoWeek, 1, 53);
		}
		Field day = IterableExtensions.findFirst(children, it -> Objects.equal(it.getName(), "day"));
		if (day != null) {
			checkNumericDateParts(day, 1, 31);
		}
		// This call passes a possibly null field with no guard, which is fine because the helper
		// method returns early on null.
		checkNumericDateParts(IterableExtensions.findFirst(children, it -> Objects.equal(it.getName(), "isoDayOfWeek")),
				1, 7);
		final Field hour = IterableExtensions.findFirst(children, it -> Objects.equal(it.getName(), "hour"));
		if (hour != null) {
			checkNumericDateParts(hour, 0, 23);
		}
		final Field second = IterableExtensions.findFirst(children, it -> Objects.equal(it.getName(), "second"));
		if (second != null) {
			checkNumericDateParts(second, 0, 59);
		}
		final Field minute = IterableExtensions.findFirst(children, it -> Objects.equal(it.getName(), "minute"));
		if (minute != null) {
			checkNumericDateParts(minute, 0, 59);
		}
		final Field millisecond = IterableExtensions.findFirst(children,
				it -> Objects.equal(it.getName(), "millisecond"));
		if (millisecond != null) {
			checkNumericDateParts(millisecond, 0, 999);
		}

		// Unknown keys are checked last, so a part with a bad value and an unknown key can both be
		// reported.
		final Function1<Field, Boolean> _function_20 = (Field it) -> {
			String _name_1 = it.getName();
			return Boolean.valueOf((!DATE_FROM_PARTS_FIELDS.contains(_name_1)));
		};
		final Consumer<Field> _function_21 = (Field it) -> {
			error(MongoDslMessages.operatorExpectsFields(field.getName(), DATE_FROM_PARTS_FIELDS), it, null,
					"invalidOperatorValue");
		};
		IterableExtensions.<Field>filter(children, _function_20).forEach(_function_21);
	}

	/**
	 * Shared by checkDateFromPartsOperator: a part must be a number or a field path, and a number
	 * literal must lie in [minRange, maxRange].
	 */
	private void checkNumericDateParts(Field numericField, final int minRange, final int maxRange) {
		if (numericField != null) {
			// A wrong type is an error marked on the part's name, which also means no range check
			// follows.
			if (!mongoHelper.isValueType(numericField, NumberLiteral.class)
					&& !mongoHelper.isFieldPath(numericField)) {
				error(MongoDslMessages.datePartsNumericField(numericField.getName()), numericField,
						MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
			} else {
				final Value value = mongoHelper.getValue(numericField);
				// Field paths pass without a range check, since only a NumberLiteral value has a
				// number to compare.
				if (value instanceof NumberLiteral) {
					final int numericFieldValue = mongoHelper.getInteger(numericField);
					// A value outside the range is only a warning; for example hour 24 against
					// 0..23 warns, but the model stays valid.
					if (numericFieldValue < minRange || numericFieldValue > maxRange) {
						warning(MongoDslMessages.datePartsRange(numericField.getName(), minRange, maxRange),
								numericField, MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
					}
				}
			}
		}
	}

	/**
	 * Needs a "branches" child holding an array or field path; for an array literal it also checks
	 * each branch document and the $switch's own keys.
	 */
	@Check
	public void checkSwitchOperator(Field field) {
		if (!"$switch".equals(field.getName()) || !mongoHelper.isAggregate(field)) {
			return;
		}
		List<Field> children = mongoHelper.getChildrenField(field);
		final Field branches = IterableExtensions.findFirst(children, it -> Objects.equal(it.getName(), "branches"));
		// A missing "branches" is marked on $switch; a "branches" of the wrong type is marked on
		// the "branches" child.
		if (branches == null) {
			error(MongoDslMessages.switchExpectsBranches(), field, MongoDslPackage.Literals.FIELD__NAME,
					"invalidOperatorValue");
		} else if (!mongoHelper.isValueType(branches, Array.class) && !mongoHelper.isFieldPath(branches)) {
			error(MongoDslMessages.switchRequiresBranches(), branches, MongoDslPackage.Literals.FIELD__NAME,
					"invalidOperatorValue");
		} else {
			// When "branches" is a field path, getValue gives no Array, so the per-branch and
			// unknown-key checks below are not run.
			Value value = mongoHelper.getValue(branches);
			if (value instanceof Array) {
				List<Value> values = mongoHelper.getArrayValues(branches);
				int size = values.size();
				// An empty branches array, [], is reported, but each element is still visited
				// below (here none are).
				if (size < 1) {
					error(MongoDslMessages.switchBranchesMinimum(), branches, MongoDslPackage.Literals.FIELD__NAME,
							"invalidOperatorValue");
				}

				// Each element's child fields are read as a branch document: a missing "case" or
				// "then" is marked on the element, and any other key is marked on that key.
				Consumer<Value> _function_22 = (Value it) -> {
					List<Field> cases = this.mongoHelper.getChildren(it);
					boolean _exists = IterableExtensions.exists(cases, child -> Objects.equal(child.getName(), "case"));
					boolean _not = !_exists;
					if (_not) {
						error(MongoDslMessages.switchBranchCase(), it, null, "invalidOperatorValue");
					}

					boolean _exists2 = IterableExtensions.exists(cases,
							child -> Objects.equal(child.getName(), "then"));
					boolean _not2 = !_exists2;
					if (_not2) {
						error(MongoDslMessages.switchBranchThen(), it, null, "invalidOperatorValue");
					}

					Consumer<Field> _function_23 = (Field child) -> {
						error(MongoDslMessages.switchDocumentExpects(CASE_FIELDS), child, null,
								"invalidOperatorValue");
					};
					IterableExtensions.filter(cases, child -> !CASE_FIELDS.contains(child.getName()))
							.forEach(_function_23);
				};
				values.forEach(_function_22);

				// Unknown keys on $switch itself are checked only inside this array branch, after
				// all branch documents have been checked.
				Consumer<Field> _function_23 = (Field it) -> {
					error(MongoDslMessages.operatorExpectsFields(field.getName(), SWITCH_FIELDS), it, null,
							"invalidOperatorValue");
				};
				IterableExtensions.filter(children, it -> !SWITCH_FIELDS.contains(it.getName())).forEach(_function_23);
			}
		}
	}
}
