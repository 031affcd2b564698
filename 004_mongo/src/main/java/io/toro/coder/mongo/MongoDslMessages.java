/*
 * Turns message keys into user-facing text taken from one resource bundle, for keys that name
 * MongoDB query and aggregation operators, stages and values. Messages come in pairs: a public
 * string constant holding the key, and a static method that looks that key up. Methods that take
 * arguments parse the bundle text with MessageFormat to fill numbered placeholders. Parameterless
 * ones return the bundle text unchanged. getMessage does the same plain lookup for a key chosen at
 * run time. All methods share the single bundle loaded when the class initializes, and nothing
 * else is cached or changed afterwards.
 */
package io.toro.coder.mongo;

import io.toro.coder.xtend.common.annotations.Messages;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The class holds no instance state and every member is static, so callers use the class name
 * directly and never need an instance.
 */
@Messages
public class MongoDslMessages {
	/**
	 * Loaded once during class initialization, using the default locale in effect at that moment.
	 * Changing the default locale later does not reload it, because the field is final. If no
	 * bundle with this base name is on the classpath, getBundle throws MissingResourceException
	 * inside the static initializer. The first use of the class then fails with
	 * ExceptionInInitializerError, and later uses fail with NoClassDefFoundError.
	 */
	private static final ResourceBundle resourceBundle = ResourceBundle.getBundle("io.toro.coder.mongo.MongoDslMessages");

	/**
	 * Plain lookup for any key, typically one of the constants below. It never runs MessageFormat,
	 * so asking for a key whose text has placeholders returns the raw pattern with its braces
	 * still in place. An unknown key throws MissingResourceException, and a null key throws
	 * NullPointerException.
	 */
	public static String getMessage(String key) {
		return resourceBundle.getString(key);
	}

	/**
	 * The constant's value and the literal passed to getString in the method below are separate
	 * copies of the same key. Renaming a key in the bundle means changing both, or the constant
	 * and the method will point at different entries.
	 */
	public static final String BUCKET_AUTO_REQUIRES_GRANULARITY = "bucket_auto_requires_granularity";

	/**
	 * The single argument fills placeholder {0}. For example, if the bundle text were "needs {0}"
	 * and the argument were "granularity", the result would be "needs granularity". If the text
	 * has no {0}, the argument is silently dropped.
	 */
	public static String bucketAutoRequiresGranularity(Object value) {
		// The pattern is fetched on every call rather than cached, so the method always reads the
		// entry stored in the shared bundle. A missing key fails here with
		// MissingResourceException before any formatting happens.
		String pattern = resourceBundle.getString("bucket_auto_requires_granularity");
		// A new MessageFormat is built on every call because MessageFormat instances are not
		// synchronized. Building one per call means concurrent callers never share formatter
		// state. The constructor parses the pattern at once, so a malformed pattern such as an
		// unmatched brace throws IllegalArgumentException here.
		MessageFormat format = new MessageFormat(pattern);
		// A null argument prints as "null". A placeholder with an index beyond the array, such as
		// {1} here, is left in the output literally. Numbers and dates are rendered with the
		// default format locale.
		return format.format(new Object[]{value});
	}


	public static final String TRIM_REQUIRES_INPUT = "trim_requires_input";

	/**
	 * Same one-argument shape as the method above. The key differs, so the two messages can be
	 * worded independently in the bundle.
	 */
	public static String trimRequiresInput(Object value) {
		String pattern = resourceBundle.getString("trim_requires_input");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String CURRENT_DATE_TYPE = "current_date_type";

	/**
	 * Parameterless messages skip MessageFormat, so their bundle text comes back exactly as
	 * stored. Single quotes and braces stay literal: text such as "use '{0}'" is returned
	 * unchanged. Passed through MessageFormat, the quotes would be removed and the braces kept.
	 */
	public static String currentDateType() {
		return resourceBundle.getString("current_date_type");
	}


	public static final String RANGE_OP_REQUIRES = "range_op_requires";

	/**
	 * Another direct lookup. Because nothing is formatted, a placeholder written into this entry's
	 * bundle text would appear verbatim in the message.
	 */
	public static String rangeOpRequires() {
		return resourceBundle.getString("range_op_requires");
	}


	public static final String DOCUMENT_VALUE_REQUIRED = "document_value_required";

	/**
	 * One-argument lookup. Whatever object is passed is turned to text by MessageFormat: strings
	 * as they are, numbers and dates by locale formatting, and other objects by their own string
	 * form.
	 */
	public static String documentValueRequired(Object value) {
		String pattern = resourceBundle.getString("document_value_required");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String BSON_TYPE_REQUIRES_INT = "bson_type_requires_int";

	/**
	 * Paired in name with bsonTypeRequiresStr further down, which takes one argument. This one
	 * takes none, so its entry must not rely on placeholders.
	 */
	public static String bsonTypeRequiresInt() {
		return resourceBundle.getString("bson_type_requires_int");
	}


	public static final String INVALID_INTEGER_RANGE = "invalid_integer_range";

	/**
	 * Three arguments fill {0}, {1} and {2} in array order. For example,
	 * invalidIntegerRange("limit", 1, 1000) gives {0}="limit", {1}="1" and {2}="1,000" under a
	 * locale that groups thousands with commas. A pattern such as {1,number,#} would print 1000
	 * without grouping.
	 */
	public static String invalidIntegerRange(Object first, Object second, Object third) {
		String pattern = resourceBundle.getString("invalid_integer_range");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{first, second, third});
	}


	/**
	 * Bundle keys are matched exactly, character for character, so this spelling must appear
	 * unchanged in the properties entry. Correcting it in only one place would make getString
	 * throw MissingResourceException.
	 */
	public static final String INVALID_USE_NOT_OP_NO_LOCIGAL_OP = "invalid_use_not_op_no_locigal_op";

	public static String invalidUseNotOpNoLocigalOp() {
		return resourceBundle.getString("invalid_use_not_op_no_locigal_op");
	}


	/**
	 * Direct lookup. Like every parameterless method here, it throws MissingResourceException if
	 * the key is absent from the loaded bundle.
	 */
	public static final String GRAPH_REQUIRES_RESTRICT = "graph_requires_restrict";

	public static String graphRequiresRestrict() {
		return resourceBundle.getString("graph_requires_restrict");
	}


	public static final String INDEX_OPS_REQUIRES = "index_ops_requires";

	/**
	 * One-argument form. The caller decides what appears in {0}; nothing here checks or trims the
	 * value before formatting.
	 */
	public static String indexOpsRequires(Object value) {
		String pattern = resourceBundle.getString("index_ops_requires");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String GRAPH_REQUIRES_MAX_DEPTH = "graph_requires_max_depth";

	/**
	 * Direct lookup with no formatting. The result is the same string on every call unless the
	 * bundle itself changes.
	 */
	public static String graphRequiresMaxDepth() {
		return resourceBundle.getString("graph_requires_max_depth");
	}


	public static final String EACH_OP_REQUIRED = "each_op_required";

	/**
	 * One-argument form. Compare eachRequiresArray and eachRequiredUsage, which use separate keys
	 * and take no arguments.
	 */
	public static String eachOpRequired(Object value) {
		String pattern = resourceBundle.getString("each_op_required");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String QUERY_VALUE_REQUIRED = "query_value_required";

	/**
	 * Direct lookup. A maintainer adding a placeholder to this entry must also switch the method
	 * to the MessageFormat shape, or the braces will show in the text.
	 */
	public static String queryValueRequired() {
		return resourceBundle.getString("query_value_required");
	}


	public static final String CURRENT_DATE_REQUIRES_TRUE = "current_date_requires_true";

	/**
	 * Parameterless lookup. It shares a prefix with currentDateType, currentDateDocumentValue and
	 * invalidUseCurrentDate, but each reads its own key.
	 */
	public static String currentDateRequiresTrue() {
		return resourceBundle.getString("current_date_requires_true");
	}


	public static final String INVALID_NUMBER_PARAMETERS_MUST_BE = "invalid_number_parameters_must_be";

	/**
	 * One-argument form. If a number is passed, it is formatted with grouping and locale digits,
	 * for example 12000 becomes "12,000" under an English locale.
	 */
	public static String invalidNumberParametersMustBe(Object value) {
		String pattern = resourceBundle.getString("invalid_number_parameters_must_be");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String CONVERT_REQUIRES_INPUT = "convert_requires_input";

	/**
	 * Direct lookup. It is distinct from convertRequiresTo, convertRequiredField,
	 * convertToRequiresStr and convertToRequiresInt, which read other keys.
	 */
	public static String convertRequiresInput() {
		return resourceBundle.getString("convert_requires_input");
	}


	public static final String COLL_STATS_REQUIRES_DOCUMENT = "coll_stats_requires_document";

	/**
	 * Parameterless lookup. The other coll_stats keys (collStatsAllows and collStatsExpects) are
	 * separate entries as well.
	 */
	public static String collStatsRequiresDocument() {
		return resourceBundle.getString("coll_stats_requires_document");
	}


	public static final String MAP_REQUIRES_INPUT = "map_requires_input";

	public static String mapRequiresInput() {
		return resourceBundle.getString("map_requires_input");
	}


	public static final String GROUP_REQUIRES_ID = "group_requires_id";

	/**
	 * Direct lookup returning the stored text verbatim.
	 */
	public static String groupRequiresId() {
		return resourceBundle.getString("group_requires_id");
	}


	public static final String SORT_EXPECTS_META = "sort_expects_meta";

	/**
	 * Parameterless. It is a different key from sortRequiresMeta further down, so the two messages
	 * can differ even though their names are close.
	 */
	public static String sortExpectsMeta() {
		return resourceBundle.getString("sort_expects_meta");
	}


	public static final String GROUP_FIELDS_REQUIRES_GROUP = "group_fields_requires_group";

	/**
	 * Direct lookup with no arguments.
	 */
	public static String groupFieldsRequiresGroup() {
		return resourceBundle.getString("group_fields_requires_group");
	}


	public static final String LET_REQUIRES_IN = "let_requires_in";

	public static String letRequiresIn() {
		return resourceBundle.getString("let_requires_in");
	}


	public static final String BUCKET_AUTO_EXPECTS_STRING = "bucket_auto_expects_string";

	/**
	 * Direct lookup. It sits next to bucketAutoExpectsNumber, which reads its own key.
	 */
	public static String bucketAutoExpectsString() {
		return resourceBundle.getString("bucket_auto_expects_string");
	}


	public static final String BUCKET_AUTO_REQUIRES_OUTPUT = "bucket_auto_requires_output";

	/**
	 * One-argument form, sharing its prefix with bucketAutoRequiresGranularity and
	 * bucketAutoRequiresGroup, which also take one argument.
	 */
	public static String bucketAutoRequiresOutput(Object value) {
		String pattern = resourceBundle.getString("bucket_auto_requires_output");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String INVALID_TEXT_OP_EXPRESSION_FIELD = "invalid_text_op_expression_field";

	/**
	 * Direct lookup. Its name is close to invalidUseTextOp and invalidUseTextOpField, but the key
	 * is separate.
	 */
	public static String invalidTextOpExpressionField() {
		return resourceBundle.getString("invalid_text_op_expression_field");
	}


	public static final String BSON_TYPE_REQUIRES_STR = "bson_type_requires_str";

	/**
	 * Takes one argument, unlike bsonTypeRequiresInt, so this entry's text is treated as a
	 * MessageFormat pattern. Apostrophes in it must be doubled to survive formatting.
	 */
	public static String bsonTypeRequiresStr(Object value) {
		String pattern = resourceBundle.getString("bson_type_requires_str");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String INVALID_VALUE_SHOULD_BE_OBJECT = "invalid_value_should_be_object";

	public static String invalidValueShouldBeObject() {
		return resourceBundle.getString("invalid_value_should_be_object");
	}


	/**
	 * Direct lookup. The entry's text is returned as stored, quotes included.
	 */
	public static final String EACH_REQUIRES_ARRAY = "each_requires_array";

	public static String eachRequiresArray() {
		return resourceBundle.getString("each_requires_array");
	}


	/**
	 * The key mixes lower and upper case. ResourceBundle lookups are case-sensitive, so the
	 * properties entry must use exactly "elemMatch" in that casing. The method name lowercases it,
	 * but the key does not.
	 */
	public static final String CANNOT_USE_IN_ELEMMATCH_OP = "cannot_use_in_elemMatch_op";

	/**
	 * One-argument form that reads the mixed-case key above. {0} receives the value.
	 */
	public static String cannotUseInElemmatchOp(Object value) {
		String pattern = resourceBundle.getString("cannot_use_in_elemMatch_op");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String REQUIRED_BIT_OPERATION = "required_bit_operation";

	public static String requiredBitOperation() {
		return resourceBundle.getString("required_bit_operation");
	}


	public static final String INVALID_VALUE_MUST_BE_BSON_TYPE = "invalid_value_must_be_bson_type";

	/**
	 * Direct lookup. It differs from invalidBsonType, which takes one argument.
	 */
	public static String invalidValueMustBeBsonType() {
		return resourceBundle.getString("invalid_value_must_be_bson_type");
	}


	public static final String GEOWITHIN_REQUIRES = "geowithin_requires";

	public static String geowithinRequires() {
		return resourceBundle.getString("geowithin_requires");
	}


	public static final String ARRAY_REQUIRES_TWO = "array_requires_two";

	/**
	 * Parameterless lookup; the text is returned as stored.
	 */
	public static String arrayRequiresTwo() {
		return resourceBundle.getString("array_requires_two");
	}


	public static final String DATE_PARTS_REQUIRES_YEAR = "date_parts_requires_year";

	/**
	 * Direct lookup. It is a different key from datePartsExpectsYear, so both entries must exist
	 * in the bundle.
	 */
	public static String datePartsRequiresYear() {
		return resourceBundle.getString("date_parts_requires_year");
	}


	public static final String OPERATOR_EXPECTS_FIELDS = "operator_expects_fields";

	/**
	 * Two arguments fill {0} and {1} in order. For example, operatorExpectsFields("a", "b") puts
	 * "a" where the pattern has {0} and "b" where it has {1}. The pattern may use them in any
	 * order or repeat them.
	 */
	public static String operatorExpectsFields(Object first, Object second) {
		String pattern = resourceBundle.getString("operator_expects_fields");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{first, second});
	}


	public static final String UNWIND_REQUIRES_PATH = "unwind_requires_path";

	public static String unwindRequiresPath() {
		return resourceBundle.getString("unwind_requires_path");
	}


	public static final String INVALID_USE_OF_OPERATOR_TOP_LEVEL_ONLY = "invalid_use_of_operator_top_level_only";

	/**
	 * One-argument form. It is related by name to invalidUseOfOperator,
	 * invalidUseOfOperatorRootLevelOnly and invalidUseOfOperatorArrayChildren, each of which reads
	 * its own key.
	 */
	public static String invalidUseOfOperatorTopLevelOnly(Object value) {
		String pattern = resourceBundle.getString("invalid_use_of_operator_top_level_only");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String FIELD_MIGHT_NOT_EXIST = "field_might_not_exist";

	/**
	 * Direct lookup with no formatting.
	 */
	public static String fieldMightNotExist() {
		return resourceBundle.getString("field_might_not_exist");
	}


	public static final String FACET_EXPECTS_DOCUMENTS = "facet_expects_documents";

	public static String facetExpectsDocuments() {
		return resourceBundle.getString("facet_expects_documents");
	}


	public static final String INVALID_USE_TEXT_OP = "invalid_use_text_op";

	/**
	 * Parameterless lookup of the stored text.
	 */
	public static String invalidUseTextOp() {
		return resourceBundle.getString("invalid_use_text_op");
	}


	public static final String BUCKET_EXPECTS_ARRAY = "bucket_expects_array";

	public static String bucketExpectsArray() {
		return resourceBundle.getString("bucket_expects_array");
	}


	public static final String CURRENT_OP_EXPECTS_DOCUMENT = "current_op_expects_document";

	/**
	 * Direct lookup. It differs from currentOpExpectsFromFields, which takes one argument.
	 */
	public static String currentOpExpectsDocument() {
		return resourceBundle.getString("current_op_expects_document");
	}


	public static final String BITWISE_OPS_RANGE = "bitwise_ops_range";

	/**
	 * One-argument form. A numeric bound passed in is rendered with locale grouping, for example
	 * 65536 becomes "65,536" under an English locale.
	 */
	public static String bitwiseOpsRange(Object value) {
		String pattern = resourceBundle.getString("bitwise_ops_range");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String INVALID_BSON_TYPE = "invalid_bson_type";

	/**
	 * One-argument form. The value is placed in {0}; an unknown-type message without a value is
	 * unknownBsonType instead.
	 */
	public static String invalidBsonType(Object value) {
		String pattern = resourceBundle.getString("invalid_bson_type");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String ISO_8601_BOOLEAN = "iso_8601_boolean";

	/**
	 * Direct lookup returning the stored text verbatim.
	 */
	public static String iso8601Boolean() {
		return resourceBundle.getString("iso_8601_boolean");
	}


	public static final String SHOULD_CONTAIN_COORDINATES = "should_contain_coordinates";

	public static String shouldContainCoordinates() {
		return resourceBundle.getString("should_contain_coordinates");
	}


	public static final String BUCKET_AUTO_EXPECTS_NUMBER = "bucket_auto_expects_number";

	public static String bucketAutoExpectsNumber() {
		return resourceBundle.getString("bucket_auto_expects_number");
	}


	public static final String LATITUDE_VALUE = "latitude_value";

	/**
	 * Parameterless lookup. It is paired by name with longitudeValue, and each reads its own key.
	 */
	public static String latitudeValue() {
		return resourceBundle.getString("latitude_value");
	}


	public static final String ACCUMULATOR_VALID_OPS = "accumulator_valid_ops";

	/**
	 * Two arguments, mapped to {0} and {1} in that order. A null for either prints as "null"
	 * rather than failing.
	 */
	public static String accumulatorValidOps(Object first, Object second) {
		String pattern = resourceBundle.getString("accumulator_valid_ops");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{first, second});
	}


	public static final String SWITCH_BRANCH_THEN = "switch_branch_then";

	public static String switchBranchThen() {
		return resourceBundle.getString("switch_branch_then");
	}


	public static final String CONVERT_REQUIRES_TO = "convert_requires_to";

	public static String convertRequiresTo() {
		return resourceBundle.getString("convert_requires_to");
	}


	public static final String AGGREGATE_OP = "aggregate_op";

	/**
	 * One-argument form. nonAggregateOp also takes one argument but reads a different key.
	 */
	public static String aggregateOp(Object value) {
		String pattern = resourceBundle.getString("aggregate_op");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String PROJECT_ID_REQUIRES = "project_id_requires";

	public static String projectIdRequires() {
		return resourceBundle.getString("project_id_requires");
	}


	public static final String DATE_PARTS_RANGE = "date_parts_range";

	/**
	 * Three arguments, mapped to {0}, {1} and {2}. For example, datePartsRange("month", 1, 12)
	 * yields "month", "1" and "12". Values of 1000 or more would pick up grouping separators
	 * unless the pattern gives a number format without them.
	 */
	public static String datePartsRange(Object first, Object second, Object third) {
		String pattern = resourceBundle.getString("date_parts_range");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{first, second, third});
	}


	public static final String LONGITUDE_VALUE = "longitude_value";

	/**
	 * Direct lookup; the latitude counterpart is latitudeValue.
	 */
	public static String longitudeValue() {
		return resourceBundle.getString("longitude_value");
	}


	public static final String DATE_PARTS_EXPECTS_YEAR = "date_parts_expects_year";

	public static String datePartsExpectsYear() {
		return resourceBundle.getString("date_parts_expects_year");
	}


	public static final String AGGREGATE_EXPECTS_ARRAY = "aggregate_expects_array";

	/**
	 * One-argument form. aggregateExpectsAtLeastOne, aggregateExpectsAtLeastTwo,
	 * aggregateExpectsOneExpression and aggregateExpectsTwoExpressions follow the same shape with
	 * their own keys.
	 */
	public static String aggregateExpectsArray(Object value) {
		String pattern = resourceBundle.getString("aggregate_expects_array");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String COORDINATES_REQUIRED = "coordinates_required";

	public static String coordinatesRequired() {
		return resourceBundle.getString("coordinates_required");
	}


	public static final String EACH_REQUIRED_USAGE = "each_required_usage";

	/**
	 * Parameterless, unlike eachOpRequired, which fills one placeholder.
	 */
	public static String eachRequiredUsage() {
		return resourceBundle.getString("each_required_usage");
	}


	public static final String FACET_FORBIDS_OPS = "facet_forbids_ops";

	/**
	 * One-argument form. The value fills {0} and any other placeholders in the text stay literal.
	 */
	public static String facetForbidsOps(Object value) {
		String pattern = resourceBundle.getString("facet_forbids_ops");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String SAMPLE_SIZE_POSITIVE_INT = "sample_size_positive_int";

	/**
	 * Direct lookup returning the stored text.
	 */
	public static String sampleSizePositiveInt() {
		return resourceBundle.getString("sample_size_positive_int");
	}


	public static final String SLICE_REQUIRES = "slice_requires";

	public static String sliceRequires() {
		return resourceBundle.getString("slice_requires");
	}


	public static final String LET_VARS_VALUE = "let_vars_value";

	public static String letVarsValue() {
		return resourceBundle.getString("let_vars_value");
	}


	public static final String SWITCH_BRANCHES_MINIMUM = "switch_branches_minimum";

	/**
	 * Parameterless lookup. It stands alongside switchExpectsBranches and switchRequiresBranches
	 * as a separate key.
	 */
	public static String switchBranchesMinimum() {
		return resourceBundle.getString("switch_branches_minimum");
	}


	public static final String IS_ARRAY_OP_REQUIRES = "is_array_op_requires";

	public static String isArrayOpRequires() {
		return resourceBundle.getString("is_array_op_requires");
	}


	public static final String INVALID_USE_NOT_OP = "invalid_use_not_op";

	/**
	 * Direct lookup. It differs from invalidUseNotOpNoLocigalOp, which reads a longer key.
	 */
	public static String invalidUseNotOp() {
		return resourceBundle.getString("invalid_use_not_op");
	}


	public static final String INVALID_USE_OF_OPERATOR_ARRAY_CHILDREN = "invalid_use_of_operator_array_children";

	/**
	 * One-argument form that fills {0} with the value given.
	 */
	public static String invalidUseOfOperatorArrayChildren(Object value) {
		String pattern = resourceBundle.getString("invalid_use_of_operator_array_children");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String SWITCH_DOCUMENT_EXPECTS = "switch_document_expects";

	/**
	 * One-argument form. Other switch messages in this class take no arguments.
	 */
	public static String switchDocumentExpects(Object value) {
		String pattern = resourceBundle.getString("switch_document_expects");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String FILTER_REQUIRES_INPUT = "filter_requires_input";

	public static String filterRequiresInput() {
		return resourceBundle.getString("filter_requires_input");
	}


	public static final String AGGREGATE_EXPECTS_TWO_EXPRESSIONS = "aggregate_expects_two_expressions";

	/**
	 * One-argument form. The argument fills {0} regardless of how many expressions the text
	 * mentions.
	 */
	public static String aggregateExpectsTwoExpressions(Object value) {
		String pattern = resourceBundle.getString("aggregate_expects_two_expressions");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String BUCKET_AUTO_REQUIRES_GROUP = "bucket_auto_requires_group";

	/**
	 * One-argument form, formatted the same way as the other bucket_auto messages that take a
	 * value.
	 */
	public static String bucketAutoRequiresGroup(Object value) {
		String pattern = resourceBundle.getString("bucket_auto_requires_group");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String DATE_TO_PART_REQUIRES_DATE = "date_to_part_requires_date";

	public static String dateToPartRequiresDate() {
		return resourceBundle.getString("date_to_part_requires_date");
	}


	public static final String REDUCE_REQUIRES_IN = "reduce_requires_in";

	/**
	 * Direct lookup. reduceRequiresInput and reduceRequiresInitialValue are separate keys.
	 */
	public static String reduceRequiresIn() {
		return resourceBundle.getString("reduce_requires_in");
	}


	public static final String GRAPH_REQUIRES_AS = "graph_requires_as";

	public static String graphRequiresAs() {
		return resourceBundle.getString("graph_requires_as");
	}


	public static final String FILTER_REQUIRES_COND = "filter_requires_cond";

	public static String filterRequiresCond() {
		return resourceBundle.getString("filter_requires_cond");
	}


	public static final String SORT_REQUIRES_META = "sort_requires_meta";

	/**
	 * Parameterless lookup; see sortExpectsMeta for the similarly named key.
	 */
	public static String sortRequiresMeta() {
		return resourceBundle.getString("sort_requires_meta");
	}


	public static final String EMPTY_OPERATOR = "empty_operator";

	/**
	 * One-argument form. An empty string argument leaves {0} blank in the output rather than
	 * leaving the placeholder visible.
	 */
	public static String emptyOperator(Object value) {
		String pattern = resourceBundle.getString("empty_operator");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String GROUP_PROJECT_OPS = "group_project_ops";

	/**
	 * One-argument form. groupOps and projectOps read their own keys in the same way.
	 */
	public static String groupProjectOps(Object value) {
		String pattern = resourceBundle.getString("group_project_ops");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String OPERATOR_REQUIRES_DOCUMENT = "operator_requires_document";

	/**
	 * One-argument form. Its text is parsed as a MessageFormat pattern, so literal braces in it
	 * must be quoted.
	 */
	public static String operatorRequiresDocument(Object value) {
		String pattern = resourceBundle.getString("operator_requires_document");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String REDUCE_REQUIRES_INPUT = "reduce_requires_input";

	public static String reduceRequiresInput() {
		return resourceBundle.getString("reduce_requires_input");
	}


	public static final String GRAPH_REQUIRES_FROM_FIELD = "graph_requires_from_field";

	/**
	 * Direct lookup. The graph_requires_* family (from, from_field, to_field, start, as,
	 * max_depth, restrict) uses a separate key for each method.
	 */
	public static String graphRequiresFromField() {
		return resourceBundle.getString("graph_requires_from_field");
	}


	public static final String GEOMETRY_PROPERTY_DOCUMENT = "geometry_property_document";

	public static String geometryPropertyDocument() {
		return resourceBundle.getString("geometry_property_document");
	}


	public static final String COND_EXPECTS_EXPRESSIONS = "cond_expects_expressions";

	/**
	 * Parameterless. condExpectsIf, condExpectsThen, condExpectsElse and condExpectsSyntax read
	 * their own keys.
	 */
	public static String condExpectsExpressions() {
		return resourceBundle.getString("cond_expects_expressions");
	}


	public static final String NAMES_MUST_NOT_BE_THE_SAME = "names_must_not_be_the_same";

	/**
	 * Direct lookup returning the text as stored.
	 */
	public static String namesMustNotBeTheSame() {
		return resourceBundle.getString("names_must_not_be_the_same");
	}


	public static final String BIT_OP_SINGLE_FIELD = "bit_op_single_field";

	public static String bitOpSingleField() {
		return resourceBundle.getString("bit_op_single_field");
	}


	public static final String AGGREGATE_EXPECTS_AT_LEAST_TWO = "aggregate_expects_at_least_two";

	/**
	 * One-argument form; see aggregateExpectsAtLeastOne for the matching single-minimum key.
	 */
	public static String aggregateExpectsAtLeastTwo(Object value) {
		String pattern = resourceBundle.getString("aggregate_expects_at_least_two");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String POLYGON_COORDINATES = "polygon_coordinates";

	public static String polygonCoordinates() {
		return resourceBundle.getString("polygon_coordinates");
	}


	public static final String OUT_EXPECTS_STRING = "out_expects_string";

	public static String outExpectsString() {
		// Direct lookup with no arguments.
		return resourceBundle.getString("out_expects_string");
	}


	public static final String DATE_FROM_STRING_REQUIRES_DATE = "date_from_string_requires_date";

	public static String dateFromStringRequiresDate() {
		return resourceBundle.getString("date_from_string_requires_date");
	}


	public static final String NEAR_EXPECTING_REGULAR_SYNTAX = "near_expecting_regular_syntax";

	/**
	 * One-argument form. nearRequires also takes one argument, while nearAllowedModifiers takes
	 * none.
	 */
	public static String nearExpectingRegularSyntax(Object value) {
		String pattern = resourceBundle.getString("near_expecting_regular_syntax");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String CONVERT_REQUIRED_FIELD = "convert_required_field";

	/**
	 * One-argument form placing the value in {0}.
	 */
	public static String convertRequiredField(Object value) {
		String pattern = resourceBundle.getString("convert_required_field");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String PUSH_MODIFIERS_REQUIRED_USAGE = "push_modifiers_required_usage";

	/**
	 * One-argument form. A collection or array passed as the value is printed through its own
	 * string form, not expanded element by element.
	 */
	public static String pushModifiersRequiredUsage(Object value) {
		String pattern = resourceBundle.getString("push_modifiers_required_usage");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String SWITCH_EXPECTS_BRANCHES = "switch_expects_branches";

	public static String switchExpectsBranches() {
		return resourceBundle.getString("switch_expects_branches");
	}


	public static final String CURRENT_OP_EXPECTS_FROM_FIELDS = "current_op_expects_from_fields";

	/**
	 * One-argument form; the parameterless sibling is currentOpExpectsDocument.
	 */
	public static String currentOpExpectsFromFields(Object value) {
		String pattern = resourceBundle.getString("current_op_expects_from_fields");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String DATE_PARTS_REQUIRED_FIELD = "date_parts_required_field";

	/**
	 * One-argument form. datePartsNumericField reads a different key with the same shape.
	 */
	public static String datePartsRequiredField(Object value) {
		String pattern = resourceBundle.getString("date_parts_required_field");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String AGGREGATE_EXPECTS_AT_LEAST_ONE = "aggregate_expects_at_least_one";

	public static String aggregateExpectsAtLeastOne(Object value) {
		String pattern = resourceBundle.getString("aggregate_expects_at_least_one");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String GRAPH_EXPECTS_FROM_FIELDS = "graph_expects_from_fields";

	/**
	 * One-argument form, formatted like graphRequiresFromField's neighbours that do take a value.
	 */
	public static String graphExpectsFromFields(Object value) {
		String pattern = resourceBundle.getString("graph_expects_from_fields");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String SESSION_PIPES_EXPECTS_BOOLEAN = "session_pipes_expects_boolean";

	/**
	 * One-argument form. sessionPipesExpectsDocument and sessionPipesRequiresDocuments use the
	 * same shape with other keys.
	 */
	public static String sessionPipesExpectsBoolean(Object value) {
		String pattern = resourceBundle.getString("session_pipes_expects_boolean");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String SAMPLE_REQUIRES_SIZE = "sample_requires_size";

	public static String sampleRequiresSize() {
		return resourceBundle.getString("sample_requires_size");
	}


	public static final String COND_EXPECTS_IF = "cond_expects_if";

	public static String condExpectsIf() {
		return resourceBundle.getString("cond_expects_if");
	}


	public static final String BSON_TYPE_EXPECTS = "bson_type_expects";

	/**
	 * One-argument form; compare bsonTypeRequiresStr and bsonTypeRequiresInt.
	 */
	public static String bsonTypeExpects(Object value) {
		String pattern = resourceBundle.getString("bson_type_expects");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String COUNT_VALUE_REQUIRES = "count_value_requires";

	public static String countValueRequires() {
		return resourceBundle.getString("count_value_requires");
	}


	public static final String EXPECTING_FIELD_PATH = "expecting_field_path";

	public static String expectingFieldPath() {
		// Direct lookup returning the stored text.
		return resourceBundle.getString("expecting_field_path");
	}


	public static final String GEOMETRY_CRS_TYPE = "geometry_crs_type";

	public static String geometryCrsType() {
		return resourceBundle.getString("geometry_crs_type");
	}


	public static final String GEOMETRY_CRS_PROPERTIES = "geometry_crs_properties";

	public static String geometryCrsProperties() {
		// Parameterless. geometryCrsType, geometryCrsProperties and geometryCrsName read three
		// separate keys.
		return resourceBundle.getString("geometry_crs_properties");
	}


	public static final String COND_EXPECTS_THEN = "cond_expects_then";

	public static String condExpectsThen() {
		return resourceBundle.getString("cond_expects_then");
	}


	public static final String INVALID_VALUE_MUST_BE_OBJECT = "invalid_value_must_be_object";

	/**
	 * One-argument form. invalidValueShouldBeObject reads a different key and takes no argument.
	 */
	public static String invalidValueMustBeObject(Object value) {
		String pattern = resourceBundle.getString("invalid_value_must_be_object");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String SORT_REQUIRES_NUMBER = "sort_requires_number";

	public static String sortRequiresNumber() {
		return resourceBundle.getString("sort_requires_number");
	}


	public static final String MUST_BE_UNIQUE_WITHIN_QUERY = "must_be_unique_within_query";

	/**
	 * One-argument form. The value passed is printed in {0}, so the caller controls what name
	 * appears.
	 */
	public static String mustBeUniqueWithinQuery(Object value) {
		String pattern = resourceBundle.getString("must_be_unique_within_query");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String REPLACE_ROOT_REQUIRES_NEW_ROOT = "replace_root_requires_new_root";

	public static String replaceRootRequiresNewRoot() {
		return resourceBundle.getString("replace_root_requires_new_root");
	}


	public static final String BUCKET_AUTO_REQUIRES_BUCKETS = "bucket_auto_requires_buckets";

	/**
	 * Direct lookup with no formatting.
	 */
	public static String bucketAutoRequiresBuckets() {
		return resourceBundle.getString("bucket_auto_requires_buckets");
	}


	public static final String LOOKUP_REQUIRES_FIELD = "lookup_requires_field";

	/**
	 * One-argument form that fills {0} with the value.
	 */
	public static String lookupRequiresField(Object value) {
		String pattern = resourceBundle.getString("lookup_requires_field");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String CONVERT_TO_REQUIRES_STR = "convert_to_requires_str";

	/**
	 * One-argument form. Its counterpart convertToRequiresInt has the same shape.
	 */
	public static String convertToRequiresStr(Object value) {
		String pattern = resourceBundle.getString("convert_to_requires_str");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String INVALID_VALUE_MUST_BE_ARRAY = "invalid_value_must_be_array";

	/**
	 * One-argument form. invalidArrayValueMustHaveNElements is the variant that takes a count
	 * instead.
	 */
	public static String invalidValueMustBeArray(Object value) {
		String pattern = resourceBundle.getString("invalid_value_must_be_array");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String ZIP_REQUIRES_ARRAY_EXPRESSIONS = "zip_requires_array_expressions";

	public static String zipRequiresArrayExpressions() {
		return resourceBundle.getString("zip_requires_array_expressions");
	}


	public static final String INVALID_USE_CURRENT_DATE = "invalid_use_current_date";

	/**
	 * Direct lookup returning the stored text.
	 */
	public static String invalidUseCurrentDate() {
		return resourceBundle.getString("invalid_use_current_date");
	}


	/**
	 * The key contains an upper-case N, and the properties entry must match that case exactly for
	 * the lookup to succeed.
	 */
	public static final String INVALID_ARRAY_VALUE_MUST_HAVE_N_ELEMENTS = "invalid_array_value_must_have_N_elements";

	/**
	 * Unlike the other formatters, this one only accepts a Number, and MessageFormat renders it
	 * with the default locale's number format. A count of 2 prints "2", while 1500 prints "1,500"
	 * under an English locale. A null count prints "null".
	 */
	public static String invalidArrayValueMustHaveNElements(Number count) {
		String pattern = resourceBundle.getString("invalid_array_value_must_have_N_elements");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{count});
	}


	public static final String INVALID_USE_OPTION_OP = "invalid_use_option_op";

	public static String invalidUseOptionOp() {
		return resourceBundle.getString("invalid_use_option_op");
	}


	public static final String EXPR_OP_MUST_HAVE_EXACTLY_ONE_FIELD = "expr_op_must_have_exactly_one_field";

	/**
	 * Direct lookup. exprOpUnlikelyField is a separate parameterless key with a similar prefix.
	 */
	public static String exprOpMustHaveExactlyOneField() {
		return resourceBundle.getString("expr_op_must_have_exactly_one_field");
	}


	public static final String GEOMETRY_REQUIRES_TYPE = "geometry_requires_type";

	public static String geometryRequiresType() {
		return resourceBundle.getString("geometry_requires_type");
	}


	public static final String NON_AGGREGATE_OP = "non_aggregate_op";

	/**
	 * One-argument form; aggregateOp reads the matching key.
	 */
	public static String nonAggregateOp(Object value) {
		String pattern = resourceBundle.getString("non_aggregate_op");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String PARAMETER_VALUES_NOT_ALLOWED = "parameter_values_not_allowed";

	public static String parameterValuesNotAllowed() {
		return resourceBundle.getString("parameter_values_not_allowed");
	}


	public static final String UNWIND_REQUIRES_INCLUDE_ARRAY_INDEX = "unwind_requires_include_array_index";

	/**
	 * Parameterless. unwindRequiresPath, unwindRequiresPathOrDocument, unwindRequiresPreserve,
	 * unwindPathString and unwindInvalidName are separate keys.
	 */
	public static String unwindRequiresIncludeArrayIndex() {
		return resourceBundle.getString("unwind_requires_include_array_index");
	}


	public static final String GEOMETRY_REQUIRES_COORDINATES = "geometry_requires_coordinates";

	public static String geometryRequiresCoordinates() {
		return resourceBundle.getString("geometry_requires_coordinates");
	}


	public static final String NEAR_ALLOWED_MODIFIERS = "near_allowed_modifiers";

	/**
	 * Direct lookup with no formatting.
	 */
	public static String nearAllowedModifiers() {
		return resourceBundle.getString("near_allowed_modifiers");
	}


	public static final String LET_REQUIRES_VARS = "let_requires_vars";

	public static String letRequiresVars() {
		return resourceBundle.getString("let_requires_vars");
	}


	public static final String NEAR_REQUIRES = "near_requires";

	/**
	 * One-argument form. The value fills {0} exactly as MessageFormat renders it.
	 */
	public static String nearRequires(Object value) {
		String pattern = resourceBundle.getString("near_requires");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String META_REQUIRES_PATH_OR_TEXTSCORE = "meta_requires_path_or_textscore";

	public static String metaRequiresPathOrTextscore() {
		// Direct lookup returning the stored text.
		return resourceBundle.getString("meta_requires_path_or_textscore");
	}


	public static final String GROUP_OPS = "group_ops";

	/**
	 * One-argument form. The argument appears wherever the pattern places {0}.
	 */
	public static String groupOps(Object value) {
		String pattern = resourceBundle.getString("group_ops");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String CONVERT_TO_REQUIRES_INT = "convert_to_requires_int";

	public static String convertToRequiresInt(Object value) {
		String pattern = resourceBundle.getString("convert_to_requires_int");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String SESSION_PIPES_EXPECTS_DOCUMENT = "session_pipes_expects_document";

	public static String sessionPipesExpectsDocument(Object value) {
		String pattern = resourceBundle.getString("session_pipes_expects_document");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String INVALID_USE_OF_OPERATOR = "invalid_use_of_operator";

	/**
	 * One-argument form. The more specific root-level, top-level and array-children variants read
	 * separate keys.
	 */
	public static String invalidUseOfOperator(Object value) {
		String pattern = resourceBundle.getString("invalid_use_of_operator");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String REQUIRED_VALUE = "required_value";

	/**
	 * One-argument form; flagRequiredValue reads another key in the same way.
	 */
	public static String requiredValue(Object value) {
		String pattern = resourceBundle.getString("required_value");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String REQUIRED_BIT_VALUES = "required_bit_values";

	public static String requiredBitValues() {
		return resourceBundle.getString("required_bit_values");
	}


	public static final String REQUIRES_ARRAY = "requires_array";

	/**
	 * One-argument form; eachRequiresArray and rangeOpExpectsArray are parameterless.
	 */
	public static String requiresArray(Object value) {
		String pattern = resourceBundle.getString("requires_array");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String AGGREGATE_OP_REQUIRES_PARENT = "aggregate_op_requires_parent";

	/**
	 * One-argument form. The caller's value fills {0}.
	 */
	public static String aggregateOpRequiresParent(Object value) {
		String pattern = resourceBundle.getString("aggregate_op_requires_parent");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String COLL_STATS_ALLOWS = "coll_stats_allows";

	public static String collStatsAllows() {
		return resourceBundle.getString("coll_stats_allows");
	}


	public static final String INVALID_VALUE = "invalid_value";

	/**
	 * Three arguments for {0}, {1} and {2}, in the order passed. For example, invalidValue("x", 5,
	 * "array") places "x", "5" and "array". If the pattern only uses {0} and {1}, the third
	 * argument is ignored without error.
	 */
	public static String invalidValue(Object first, Object second, Object third) {
		String pattern = resourceBundle.getString("invalid_value");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{first, second, third});
	}


	public static final String DATE_PARTS_NUMERIC_FIELD = "date_parts_numeric_field";

	/**
	 * One-argument form. A number passed here is locale-formatted like any other MessageFormat
	 * number.
	 */
	public static String datePartsNumericField(Object value) {
		String pattern = resourceBundle.getString("date_parts_numeric_field");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String BOTTOM_UPPER_COORDINATES = "bottom_upper_coordinates";

	public static String bottomUpperCoordinates() {
		return resourceBundle.getString("bottom_upper_coordinates");
	}


	public static final String INVALID_USE_OF_OPERATOR_ROOT_LEVEL_ONLY = "invalid_use_of_operator_root_level_only";

	/**
	 * One-argument form for the root-level variant of the invalid-use messages.
	 */
	public static String invalidUseOfOperatorRootLevelOnly(Object value) {
		String pattern = resourceBundle.getString("invalid_use_of_operator_root_level_only");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String FLAG_REQUIRED_VALUE = "flag_required_value";

	public static String flagRequiredValue(Object value) {
		String pattern = resourceBundle.getString("flag_required_value");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String PROJECT_OPS = "project_ops";

	/**
	 * One-argument form, paired by name with groupProjectOps and groupOps.
	 */
	public static String projectOps(Object value) {
		String pattern = resourceBundle.getString("project_ops");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String UNWIND_INVALID_NAME = "unwind_invalid_name";

	public static String unwindInvalidName() {
		return resourceBundle.getString("unwind_invalid_name");
	}


	public static final String COORDINATES_NUMERIC = "coordinates_numeric";

	/**
	 * Direct lookup returning the stored text.
	 */
	public static String coordinatesNumeric() {
		return resourceBundle.getString("coordinates_numeric");
	}


	public static final String GRAPH_REQUIRES_FROM = "graph_requires_from";

	public static String graphRequiresFrom() {
		return resourceBundle.getString("graph_requires_from");
	}


	public static final String COLL_STATS_EXPECTS = "coll_stats_expects";

	public static String collStatsExpects() {
		return resourceBundle.getString("coll_stats_expects");
	}


	public static final String BUCKET_EXPECTS_BOUNDARIES = "bucket_expects_boundaries";

	/**
	 * Parameterless. bucketExpectsArray reads a different key.
	 */
	public static String bucketExpectsBoundaries() {
		return resourceBundle.getString("bucket_expects_boundaries");
	}


	public static final String UNWIND_REQUIRES_PATH_OR_DOCUMENT = "unwind_requires_path_or_document";

	public static String unwindRequiresPathOrDocument() {
		return resourceBundle.getString("unwind_requires_path_or_document");
	}


	public static final String DUPLICATE_FIELD = "duplicate_field";

	/**
	 * Direct lookup with no arguments.
	 */
	public static String duplicateField() {
		return resourceBundle.getString("duplicate_field");
	}


	public static final String GEOMETRY_COORDINATES_ARRAY = "geometry_coordinates_array";

	public static String geometryCoordinatesArray() {
		return resourceBundle.getString("geometry_coordinates_array");
	}


	public static final String GRAPH_REQUIRES_START = "graph_requires_start";

	public static String graphRequiresStart() {
		return resourceBundle.getString("graph_requires_start");
	}


	public static final String GEOMETRY_TYPE_STRING = "geometry_type_string";

	public static String geometryTypeString() {
		return resourceBundle.getString("geometry_type_string");
	}


	public static final String REQUIRE_NUMBER_OR_DECIMAL = "require_number_or_decimal";

	/**
	 * One-argument form. requireNumber has the same shape with its own key.
	 */
	public static String requireNumberOrDecimal(Object value) {
		String pattern = resourceBundle.getString("require_number_or_decimal");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String INVALID_LITERAL_VALUE = "invalid_literal_value";

	/**
	 * One-argument form. The value goes into {0} after MessageFormat converts it to text.
	 */
	public static String invalidLiteralValue(Object value) {
		String pattern = resourceBundle.getString("invalid_literal_value");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String MAP_REQUIRES_IN = "map_requires_in";

	public static String mapRequiresIn() {
		return resourceBundle.getString("map_requires_in");
	}


	public static final String REDUCE_REQUIRES_INITIAL_VALUE = "reduce_requires_initial_value";

	public static String reduceRequiresInitialValue() {
		return resourceBundle.getString("reduce_requires_initial_value");
	}


	public static final String UNKNOWN_OPERATOR = "unknown_operator";

	/**
	 * Direct lookup. The entry's text is returned without filling any placeholders.
	 */
	public static String unknownOperator() {
		return resourceBundle.getString("unknown_operator");
	}


	public static final String DATE_TO_PART_ISO = "date_to_part_iso";

	public static String dateToPartIso() {
		return resourceBundle.getString("date_to_part_iso");
	}


	public static final String DATE_PARTS_REQUIRES_ISO = "date_parts_requires_iso";

	public static String datePartsRequiresIso() {
		return resourceBundle.getString("date_parts_requires_iso");
	}


	public static final String SORT_EXPECTS_SYNTAX = "sort_expects_syntax";

	/**
	 * Parameterless lookup; the other sort messages each read their own key.
	 */
	public static String sortExpectsSyntax() {
		return resourceBundle.getString("sort_expects_syntax");
	}


	public static final String COMMENT_VALUE = "comment_value";

	public static String commentValue() {
		return resourceBundle.getString("comment_value");
	}


	public static final String SWITCH_BRANCH_CASE = "switch_branch_case";

	public static String switchBranchCase() {
		return resourceBundle.getString("switch_branch_case");
	}


	public static final String RANGE_OP_EXPECTS_ARRAY = "range_op_expects_array";

	public static String rangeOpExpectsArray() {
		return resourceBundle.getString("range_op_expects_array");
	}


	public static final String POSITIVE_OPS_REQUIRES = "positive_ops_requires";

	/**
	 * One-argument form; substringOpsRequires and indexOpsRequires share this shape.
	 */
	public static String positiveOpsRequires(Object value) {
		String pattern = resourceBundle.getString("positive_ops_requires");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String INVALID_USE_TEXT_OP_FIELD = "invalid_use_text_op_field";

	/**
	 * One-argument form. The value fills {0}.
	 */
	public static String invalidUseTextOpField(Object value) {
		String pattern = resourceBundle.getString("invalid_use_text_op_field");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String GRAPH_REQUIRES_TO_FIELD = "graph_requires_to_field";

	public static String graphRequiresToField() {
		return resourceBundle.getString("graph_requires_to_field");
	}


	public static final String EMPTY_OPTIONS = "empty_options";

	public static String emptyOptions() {
		return resourceBundle.getString("empty_options");
	}


	public static final String AGGREGATE_EXPECTS_ONE_EXPRESSION = "aggregate_expects_one_expression";

	/**
	 * One-argument form; the two-expression variant is aggregateExpectsTwoExpressions.
	 */
	public static String aggregateExpectsOneExpression(Object value) {
		String pattern = resourceBundle.getString("aggregate_expects_one_expression");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String REQUIRES_GEO_OPS = "requires_geo_ops";

	public static String requiresGeoOps() {
		return resourceBundle.getString("requires_geo_ops");
	}


	public static final String DATE_TO_PART_TIMEZONE = "date_to_part_timezone";

	public static String dateToPartTimezone() {
		return resourceBundle.getString("date_to_part_timezone");
	}


	public static final String COUNT_EXPECTS_STRING = "count_expects_string";

	public static String countExpectsString() {
		return resourceBundle.getString("count_expects_string");
	}


	public static final String SWITCH_REQUIRES_BRANCHES = "switch_requires_branches";

	/**
	 * Direct lookup returning the stored text.
	 */
	public static String switchRequiresBranches() {
		return resourceBundle.getString("switch_requires_branches");
	}


	public static final String COND_EXPECTS_SYNTAX = "cond_expects_syntax";

	public static String condExpectsSyntax() {
		return resourceBundle.getString("cond_expects_syntax");
	}


	public static final String TRIM_FIELDS = "trim_fields";

	/**
	 * One-argument form. The trim_requires_input key above also takes one argument.
	 */
	public static String trimFields(Object value) {
		String pattern = resourceBundle.getString("trim_fields");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String UNWIND_PATH_STRING = "unwind_path_string";

	public static String unwindPathString() {
		return resourceBundle.getString("unwind_path_string");
	}


	public static final String EXPR_OP_UNLIKELY_FIELD = "expr_op_unlikely_field";

	public static String exprOpUnlikelyField() {
		return resourceBundle.getString("expr_op_unlikely_field");
	}


	public static final String GEOINTERSECTS_REQUIRES = "geointersects_requires";

	public static String geointersectsRequires() {
		return resourceBundle.getString("geointersects_requires");
	}


	public static final String GEOMETRY_CRS_NAME = "geometry_crs_name";

	public static String geometryCrsName() {
		return resourceBundle.getString("geometry_crs_name");
	}


	public static final String SESSION_PIPES_REQUIRES_DOCUMENTS = "session_pipes_requires_documents";

	/**
	 * One-argument form placing the value in {0}.
	 */
	public static String sessionPipesRequiresDocuments(Object value) {
		String pattern = resourceBundle.getString("session_pipes_requires_documents");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String INVALID_USE_BITWISE_OP = "invalid_use_bitwise_op";

	/**
	 * One-argument form for the bitwise message. bitwiseOpsRange, requiredBitOperation,
	 * requiredBitValues and bitOpSingleField read their own keys.
	 */
	public static String invalidUseBitwiseOp(Object value) {
		String pattern = resourceBundle.getString("invalid_use_bitwise_op");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String REQUIRES_GEOWITHIN = "requires_geowithin";

	/**
	 * One-argument form. geowithinRequires and requiresGeoOps take no arguments.
	 */
	public static String requiresGeowithin(Object value) {
		String pattern = resourceBundle.getString("requires_geowithin");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String CURRENT_DATE_DOCUMENT_VALUE = "current_date_document_value";

	public static String currentDateDocumentValue() {
		return resourceBundle.getString("current_date_document_value");
	}


	public static final String DATE_TO_STRING_REQUIRES_DATE = "date_to_string_requires_date";

	public static String dateToStringRequiresDate() {
		return resourceBundle.getString("date_to_string_requires_date");
	}


	public static final String GEOMETRY_REQUIRED = "geometry_required";

	public static String geometryRequired() {
		return resourceBundle.getString("geometry_required");
	}


	public static final String COND_EXPECTS_ELSE = "cond_expects_else";

	public static String condExpectsElse() {
		return resourceBundle.getString("cond_expects_else");
	}


	public static final String RADIUS_REQUIRED = "radius_required";

	public static String radiusRequired() {
		return resourceBundle.getString("radius_required");
	}


	public static final String UNWIND_REQUIRES_PRESERVE = "unwind_requires_preserve";

	public static String unwindRequiresPreserve() {
		return resourceBundle.getString("unwind_requires_preserve");
	}


	public static final String SUBSTRING_OPS_REQUIRES = "substring_ops_requires";

	public static String substringOpsRequires(Object value) {
		String pattern = resourceBundle.getString("substring_ops_requires");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String INVALID_REGEX = "invalid_regex";

	/**
	 * One-argument form. The value is placed into {0} as MessageFormat renders it, so braces
	 * inside the value appear in the output as they are.
	 */
	public static String invalidRegex(Object value) {
		String pattern = resourceBundle.getString("invalid_regex");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String DUPLICATE_REGEX_OPTION = "duplicate_regex_option";

	/**
	 * Direct lookup with no formatting.
	 */
	public static String duplicateRegexOption() {
		return resourceBundle.getString("duplicate_regex_option");
	}


	public static final String ZIP_REQUIRES_BOOLEAN = "zip_requires_boolean";

	public static String zipRequiresBoolean() {
		return resourceBundle.getString("zip_requires_boolean");
	}


	public static final String PARENT_FIELD_REQUIRED = "parent_field_required";

	/**
	 * One-argument form filling {0}.
	 */
	public static String parentFieldRequired(Object value) {
		String pattern = resourceBundle.getString("parent_field_required");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String UNKNOWN_BSON_TYPE = "unknown_bson_type";

	public static String unknownBsonType() {
		return resourceBundle.getString("unknown_bson_type");
	}


	public static final String QUERY_OPERATOR_REQUIRED = "query_operator_required";

	public static String queryOperatorRequired() {
		return resourceBundle.getString("query_operator_required");
	}


	public static final String INVALID_VALUE_SHOULD_BE_EXPRESSION_ARRAY = "invalid_value_should_be_expression_array";

	/**
	 * One-argument form. invalidValueShouldBeObject is its parameterless counterpart.
	 */
	public static String invalidValueShouldBeExpressionArray(Object value) {
		String pattern = resourceBundle.getString("invalid_value_should_be_expression_array");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


	public static final String REQUIRE_NUMBER = "require_number";

	/**
	 * One-argument form, the last of the pairs. Adding a message means adding a key to the bundle,
	 * a constant holding it, and a method that reads the same literal.
	 */
	public static String requireNumber(Object value) {
		String pattern = resourceBundle.getString("require_number");
		MessageFormat format = new MessageFormat(pattern);
		return format.format(new Object[]{value});
	}


}
