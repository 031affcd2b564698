/*
 * Validates operator fields that appear inside a Mongo aggregate, as a set of independent Xtext
 * checks. Each @Check method receives a Field and does nothing unless the field's name is in one
 * of the static operator sets; most also need the injected helper to report that the field is
 * inside an aggregate. Most checks then branch on the value's shape: an Array has its element
 * count compared with the operator's arity, and any other value must be a field path. Position
 * checks walk up two parent levels through the helper and compare that field's name. Errors are
 * reported on the field's name feature.
 */
package io.toro.coder.mongo.validation;

import com.google.common.base.Objects;
import com.google.inject.Inject;

import io.toro.coder.mongo.MongoDslHelper;
import io.toro.coder.mongo.MongoDslMessages;
import io.toro.coder.mongo.mongoDsl.Array;
import io.toro.coder.mongo.mongoDsl.Field;
import io.toro.coder.mongo.mongoDsl.MongoDslPackage;
import io.toro.coder.mongo.mongoDsl.StringLiteral;
import io.toro.coder.mongo.mongoDsl.Value;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.xtext.validation.Check;
import org.eclipse.xtext.validation.EValidatorRegistrar;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Split the aggregate operator validations into their groups
 *
 */
public class AggregateOperatorGroupsValidator extends AbstractMongoDslValidator {

    /**
     * Overrides registration with an empty body, so calling register adds nothing to the registrar
     * from this class.
     */
    @Override
    public void register(EValidatorRegistrar registrar) {
    }

    /**
     * Names that are valid only inside an aggregate; checkAggregateOperators reports them outside
     * one and, inside one, also demands a parent field. Membership is an exact, case-sensitive
     * match on the field name.
     */
    private static final Set<String> AGGREGATE_OPS = Collections.unmodifiableSet(CollectionLiterals.newHashSet(
        "$abs", "$add", "$allElementsTrue", "$anyElementTrue", "$arrayElemAt", "$arrayToObject", "$avg", "$ceil",
        "$cmp", "$concat", "$concatArrays", "$cond", "$convert", "$dateFromParts", "$dateToParts", "$dateFromString",
        "$dateToString", "$dayOfMonth", "$dayOfWeek", "$dayOfYear", "$divide", "$exp", "$filter", "$first", "$floor",
        "$hour", "$ifNull", "$indexOfArray", "$indexOfBytes", "$indexOfCP", "$isArray", "$isoDayOfWeek", "$isoWeek",
        "$isoWeekYear", "$last", "$let", "$literal", "$ln", "$log", "$log10", "$ltrim", "$map", "$mergeObjects", "$meta",
        "$millisecond", "$minute", "$month", "$multiply", "$objectToArray", "$pow", "$range", "$reduce", "$reverseArray",
        "$rtrim", "$second", "$setDifference", "$setEquals", "$setIntersection", "$setIsSubset", "$setUnion", "$split",
        "$sqrt", "$stdDevPop", "$stdDevSamp", "$strcasecmp", "$strLenBytes", "$strLenCP", "$substr", "$substrBytes",
        "$substrCP", "$subtract", "$sum", "$switch", "$toBool", "$toDate", "$toDecimal", "$toDouble", "$toInt", "$toLong",
        "$toObjectId", "$toString", "$toLower", "$toUpper", "$trim", "$trunc", "$week", "$year", "$zip"
    ));

    /**
     * Operators whose value is checked only when it is a StringLiteral, which must then be a field
     * path; numbers, arrays and other values pass checkAggregateExpressionOps untouched.
     */
    private static final Set<String> AGGREGATE_EXPRESSION_OPS = Collections.unmodifiableSet(CollectionLiterals.newHashSet(
        "$avg", "$abs", "$add", "$addToSet", "$arrayToObject", "$avg", "$ceil", "$dayOfMonth", "$dayOfWeek", "$dayOfYear",
        "$exp", "$floor", "$hour", "$isArray", "$isoDayOfWeek", "$isoWeek", "$isoWeekYear", "$literal", "$ln", "$log",
        "$log10", "$max", "$mergeObjects", "$min", "$millisecond", "$minute", "$month", "$objectToArray", "$pow",
        "$range", "$reverseArray", "$second", "$size", "$split", "$sqrt", "$strLenBytes", "$strLenCP", "$sum", "$toBool",
        "$toDate", "$toDecimal", "$toDouble", "$toInt", "$toLong", "$toObjectId", "$toString", "$toLower", "$toUpper",
        "$trunc", "$week", "$year"
    ));

    /**
     * Accumulators that checkGroupOutputOps accepts only when the field two levels up is named
     * $group or output.
     */
    private static final Set<String> GROUP_OUTPUT_OPS = Collections.unmodifiableSet(CollectionLiterals.newHashSet(
        "$first", "$last", "$push"
    ));

    /**
     * Checked by checkGroupOutputProjectOps, which accepts a grandparent named $project as well as
     * $group or output.
     */
    private static final Set<String> GROUP_PROJECT_OUTPUT_OPS = Collections.unmodifiableSet(CollectionLiterals.newHashSet(
        "$stdDevSamp", "$stdDevPop"
    ));

    /**
     * Variadic operators: an array of any length, including an empty one, passes; only a non-array
     * that is not a field path is reported.
     */
    private static final Set<String> AGGREGATE_MULTIPLE_REQUIRES_NONE_OPS = Collections.unmodifiableSet(CollectionLiterals.newHashSet(
        "$concat", "$concatArrays", "$multiply"
    ));

    /**
     * An array value must hold at least one element, so [] is an error and [x] passes; there is no
     * upper bound.
     */
    private static final Set<String> AGGREGATE_MULTIPLE_REQUIRES_ONE_OPS = Collections.unmodifiableSet(CollectionLiterals.newHashSet(
        "$and", "$or"
    ));

    /**
     * An array value must hold two or more elements; [x] fails and [x, y, z] passes.
     */
    private static final Set<String> AGGREGATE_MULTIPLE_REQUIRES_TWO_OPS = Collections.unmodifiableSet(CollectionLiterals.newHashSet(
        "$setEquals", "$setIntersection", "$setUnion"
    ));


    /**
     * An array value must hold exactly two elements, e.g. ["$a", "$b"]; one or three elements are
     * errors.
     */
    private static final Set<String> AGGREGATE_TWO_ELEMENTS_OPS = Collections.unmodifiableSet(CollectionLiterals.newHashSet(
        "$arrayElemAt", "$divide", "$ifNull", "$in", "$log", "$mod", "$pow", "$setDifference", "$setIsSubset", "$strcasecmp",
        "$subtract"
    ));

    /**
     * Same exactly-two rule as AGGREGATE_TWO_ELEMENTS_OPS, but a non-array that is not a field
     * path is reported with the generic expectingFieldPath message.
     */
    private static final Set<String> COMPARISON_OPS = Collections.unmodifiableSet(CollectionLiterals.newHashSet(
        "$cmp", "$gt", "$gte", "$eq", "$lt", "$lte", "$ne"
    ));

    /**
     * An array value must hold exactly one element.
     */
    private static final Set<String> AGGREGATE_ONE_ELEMENT_OPS = Collections.unmodifiableSet(CollectionLiterals.newHashSet(
        "$allElementsTrue", "$anyElementTrue", "$not"
    ));

    /**
     * An array value must hold exactly three elements.
     */
    private static final Set<String> SUBSTR_OPS = Collections.unmodifiableSet(CollectionLiterals.newHashSet(
        "$substr", "$substrBytes", "$substrCP"
    ));

    /**
     * Checked by the names of the value's child fields rather than by an array length.
     */
    private static final Set<String> TRIM_OPS = Collections.unmodifiableSet(CollectionLiterals.newHashSet(
        "$rtrim", "$ltrim", "$trim"
    ));

    /**
     * An array value must hold between two and four elements inclusive.
     */
    private static final Set<String> INDEX_OPS = Collections.unmodifiableSet(CollectionLiterals.newHashSet(
        "$indexOfCP", "$indexOfBytes", "$indexOfArray"
    ));

    /**
     * The only child field names accepted under a trim operator; input is additionally required.
     */
    private static final Set<String> TRIM_FIELDS = Collections.unmodifiableSet(CollectionLiterals.newHashSet(
        "input", "chars"
    ));

    /**
     * Supplies aggregate context, parent and child navigation, value extraction and field-path
     * tests to every check in this class.
     */
    @Inject
    @Extension
    private MongoDslHelper mongoHelper;

    /**
     * Two-stage rule for AGGREGATE_OPS names. Outside an aggregate, the field is reported as
     * misplaced. Inside one, it must also have a parent field, otherwise aggregateOpRequiresParent
     * is reported. The two branches are exclusive, so at most one of these errors is raised per
     * field.
     */
    @Check
    public void checkAggregateOperators(final Field field) {
        // Aggregate operators are only valid within an aggregate
        final boolean isAggregateOp = AGGREGATE_OPS.contains(field.getName());
        if (isAggregateOp) {
            if (!this.mongoHelper.isAggregate(field)) {
                this.error(MongoDslMessages.aggregateOp(field.getName()), field, MongoDslPackage.Literals.FIELD__NAME, "invalidOpPosition");
            } else {
                // The operator requires a parent field
                final Field parentField = this.mongoHelper.getParentField(field);
                // A null parent is the only failure here; the parent's name is not inspected.
                final boolean noParent = (parentField == null);
                if (noParent) {
                    this.error(MongoDslMessages.aggregateOpRequiresParent(field.getName()), field,
                        MongoDslPackage.Literals.FIELD__NAME, "invalidOpPosition");
                }
            }
        }
    }

    /**
     * Only a StringLiteral value is tested, and it must be a field path; any other value type, or
     * a field outside an aggregate, produces no error from this check.
     */
    @Check
    public void checkAggregateExpressionOps(final Field field) {
        if (AGGREGATE_EXPRESSION_OPS.contains(field.getName()) && this.mongoHelper.isAggregate(field)) {
            if (this.mongoHelper.getValue(field) instanceof StringLiteral) {
                if (!this.mongoHelper.isFieldPath(field)) {
                    this.error(MongoDslMessages.expectingFieldPath(),
                        field, MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
                }
            }
        }
    }

    /**
     * An array value must have exactly one element, e.g. {$not: [a, b]} has size 2 and reports
     * aggregateExpectsOneExpression. The isValueType test picks the branch, and the instanceof
     * test inside narrows the value before its elements are read.
     */
    @Check
    public void checkAggregateOneArrayElementOperators(final Field field) {
        if (AGGREGATE_ONE_ELEMENT_OPS.contains(field.getName()) && this.mongoHelper.isAggregate(field)) {
            final boolean isValueType = this.mongoHelper.isValueType(field, Array.class);
            if (isValueType) {
                // Expecting exactly one
                if (this.mongoHelper.getValue(field) instanceof Array) {
                    // The list is read from the field's value only after the instanceof test has
                    // confirmed that value is an Array.
                    final List<Value> values = this.mongoHelper.getArrayValues(field);
                    if (values.size() != 1) {
                        this.error(MongoDslMessages.aggregateExpectsOneExpression(field.getName()), field, MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
                    }
                }
            } else {
                // Not a collection, expecting a field path;
                // A non-array is accepted only as a field path, such as "$items", which resolves
                // to an array at runtime.
                if (!this.mongoHelper.isFieldPath(field)) {
                    this.error(MongoDslMessages.aggregateExpectsArray(field.getName()), field, MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
                }
            }

        }
    }


    /**
     * Same structure as the one-element check, with an arity of exactly two: the array branch
     * counts elements, and the other branch requires a field path.
     */
    @Check
    public void checkAggregateTwoArrayElementsOperators(final Field field) {
        if (AGGREGATE_TWO_ELEMENTS_OPS.contains(field.getName()) && this.mongoHelper.isAggregate(field)) {
            final boolean isValueType = this.mongoHelper.isValueType(field, Array.class);
            if (isValueType) {
                // Expecting exactly two
                if (this.mongoHelper.getValue(field) instanceof Array) {
                    final List<Value> values = this.mongoHelper.getArrayValues(field);
                    // E.g. {$divide: ["$a"]} has size 1 and ["$a", "$b", 2] has size 3; both
                    // report aggregateExpectsTwoExpressions, while ["$a", 2] passes.
                    if (values.size() != 2) {
                        this.error(MongoDslMessages.aggregateExpectsTwoExpressions(field.getName()), field, MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
                    }
                }
            } else {
                // Not a collection, expecting a field path;
                if (!this.mongoHelper.isFieldPath(field)) {
                    this.error(MongoDslMessages.aggregateExpectsArray(field.getName()), field, MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
                }
            }
        }
    }

    /**
     * Comparison operators inside an aggregate take an array of exactly two expressions, e.g.
     * {$gt: ["$qty", 250]}; outside an aggregate they are not checked here at all.
     */
    @Check
    public void checkComparisonOperators(final Field field) {
        if (COMPARISON_OPS.contains(field.getName()) && this.mongoHelper.isAggregate(field)) {
            final boolean isValueType = this.mongoHelper.isValueType(field, Array.class);
            if (isValueType) {
                // Expecting exactly two
                if (this.mongoHelper.getValue(field) instanceof Array) {
                    final List<Value> values = this.mongoHelper.getArrayValues(field);
                    if (values.size() != 2) {
                        this.error(MongoDslMessages.aggregateExpectsTwoExpressions(field.getName()), field, MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
                    }
                }
            } else {
                // Not a collection, expecting a field path;
                if (!this.mongoHelper.isFieldPath(field)) {
                    // This branch names no operator in its message, unlike the array branch above.
                    this.error(MongoDslMessages.expectingFieldPath(), field, MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
                }
            }

        }
    }

    /**
     * The array branch is deliberately empty, so only the shape of the value matters here, never
     * its length.
     */
    @Check
    public void checkAggregateMultipleRequiresNoneOperators(final Field field) {
        if (AGGREGATE_MULTIPLE_REQUIRES_NONE_OPS.contains(field.getName()) && this.mongoHelper.isAggregate(field)) {
            final boolean isValueType = this.mongoHelper.isValueType(field, Array.class);
            if (isValueType) {
                // No requirements for valid expressions
            } else {
                // Not a collection, expecting a field path;
                if (!this.mongoHelper.isFieldPath(field)) {
                    this.error(MongoDslMessages.aggregateExpectsArray(field.getName()), field, MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
                }
            }
        }
    }

    /**
     * Logical operators need a non-empty array or a field path.
     */
    @Check
    public void checkAggregateMultipleRequiresOneOperators(final Field field) {
        if (AGGREGATE_MULTIPLE_REQUIRES_ONE_OPS.contains(field.getName()) && this.mongoHelper.isAggregate(field)) {
            final boolean isValueType = this.mongoHelper.isValueType(field, Array.class);
            if (isValueType) {
                // Expecting at least one
                if (this.mongoHelper.getValue(field) instanceof Array) {
                    final List<Value> values = this.mongoHelper.getArrayValues(field);
                    // Since sizes are never negative, only an empty array fails this test.
                    if (values.size() < 1) {
                        this.error(MongoDslMessages.aggregateExpectsAtLeastOne(field.getName()), field, MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
                    }
                }
            } else {
                // Not a collection, expecting a field path;
                if (!this.mongoHelper.isFieldPath(field)) {
                    // The non-array case reuses the at-least-one message rather than a field-path
                    // message.
                    this.error(MongoDslMessages.aggregateExpectsAtLeastOne(field.getName()), field, MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
                }
            }
        }
    }

    /**
     * Set operators need an array with two or more elements, or a field path.
     */
    @Check
    public void checkAggregateMultipleRequiresTwoOperators(final Field field) {
        if (AGGREGATE_MULTIPLE_REQUIRES_TWO_OPS.contains(field.getName()) && this.mongoHelper.isAggregate(field)) {
            final boolean isValueType = this.mongoHelper.isValueType(field, Array.class);
            if (isValueType) {
                // Expecting at least two
                if (this.mongoHelper.getValue(field) instanceof Array) {
                    final List<Value> values = this.mongoHelper.getArrayValues(field);
                    // Counts of 0 or 1 fail; anything from 2 upward passes, with no upper bound.
                    if (values.size() < 2) {
                        this.error(MongoDslMessages.aggregateExpectsTwoExpressions(field.getName()), field, MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
                    }
                }
            } else {
                // Not a collection, expecting a field path;
                if (!this.mongoHelper.isFieldPath(field)) {
                    // The message here (aggregateExpectsAtLeastTwo) differs from the array branch's.
                    this.error(MongoDslMessages.aggregateExpectsAtLeastTwo(field.getName()), field, MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
                }
            }
        }
    }

    /**
     * Looks two levels up. For {$project: {dev: {$stdDevPop: "$x"}}} the parent is dev and the
     * grandparent is $project, so the check passes. If the parent or grandparent is missing, the
     * name falls back to an empty string, which matches none of the accepted names, so the error
     * fires.
     */
    @Check
    public void checkGroupOutputProjectOps(final Field field) {
        if (GROUP_PROJECT_OUTPUT_OPS.contains(field.getName()) && this.mongoHelper.isAggregate(field)) {
            // Only allowed within $project, $group or output field operators
            final Field parentField = this.mongoHelper.getParentField(field);
            Field grandparentField = null;
            if (parentField != null) {
                grandparentField = this.mongoHelper.getParentField(parentField);
            }
            // Should be $project, $group or output
            String grandparentName = null;
            if (grandparentField != null) {
                grandparentName = grandparentField.getName();
            }
            // The empty-string fallback makes a missing grandparent compare unequal to $project,
            // $group and output.
            final String pipelineName = grandparentName != null ? grandparentName : "";
            final boolean notPipeline = (!Objects.equal(pipelineName, "$project") &&
                !Objects.equal(pipelineName, "$group") &&
                !Objects.equal(pipelineName, "output"));
            if (notPipeline) {
                this.error(MongoDslMessages.groupProjectOps(field.getName()),
                    field, MongoDslPackage.Literals.FIELD__NAME,
                    "invalidOpPosition");
            }
        }
    }

    /**
     * Same two-level walk as checkGroupOutputProjectOps, but only $group and output are accepted;
     * a grandparent named $project is reported.
     */
    @Check
    public void checkGroupOutputOps(final Field field) {
        if (GROUP_OUTPUT_OPS.contains(field.getName()) && this.mongoHelper.isAggregate(field)) {
            // Only allowed within $group or output field operators
            final Field parentField = this.mongoHelper.getParentField(field);
            Field grandparentField = null;
            if (parentField != null) {
                grandparentField = this.mongoHelper.getParentField(parentField);
            }
            // Should be $group or output
            String grandparentName = null;
            if (grandparentField != null) {
                grandparentName = grandparentField.getName();
            }

            final String pipelineName = grandparentName != null ? grandparentName : "";
            final boolean notPipeline = (!Objects.equal(pipelineName, "$group") &&
                !Objects.equal(pipelineName, "output"));

            if (notPipeline) {
                // The message is built from the grandparent name that was found, which is the
                // empty string when there is none.
                this.error(MongoDslMessages.groupOps(pipelineName),
                    field, MongoDslPackage.Literals.FIELD__NAME,
                    "invalidOpPosition");
            }
        }
    }

    /**
     * An array of two to four elements passes: e.g. ["$s", "x"] (2) and ["$s", "x", 0, 5] (4)
     * pass, while ["$s"] (1) or five elements fail. A non-array that is not a field path gets the
     * same indexOpsRequires message.
     */
    @Check
    public void checkIndexOps(final Field field) {
        if (INDEX_OPS.contains(field.getName()) && this.mongoHelper.isAggregate(field)) {
            final boolean isValueType = this.mongoHelper.isValueType(field, Array.class);
            if (isValueType) {
                // Expecting two to four
                final Value value = this.mongoHelper.getValue(field);
                if (value instanceof Array) {
                    final List<Value> values = this.mongoHelper.getArrayValues(field);
                    // Both bounds are inclusive: sizes 2, 3 and 4 are accepted.
                    final boolean badSize = (values.size() < 2) || (values.size() > 4);
                    if (badSize) {
                        this.error(MongoDslMessages.indexOpsRequires(field.getName()),
                            field, MongoDslPackage.Literals.FIELD__NAME,
                            "invalidOperatorValue");
                    }
                }
            } else {
                if (!this.mongoHelper.isFieldPath(field)) {
                    this.error(MongoDslMessages.indexOpsRequires(field.getName()),
                        field, MongoDslPackage.Literals.FIELD__NAME,
                        "invalidOperatorValue");
                }
            }
        }
    }


    /**
     * Inspects the value's child fields rather than an array. It reports once on the operator when
     * no child is named input, and once per child whose name is outside TRIM_FIELDS. E.g. {$trim:
     * {input: "$s", foo: 1}} yields one error on foo, and {$trim: {chars: "x"}} yields the
     * missing-input error. Both parts always run, so one field can receive both kinds of error.
     */
    @Check
    public void checkTrimOperators(final Field field) {
        if (TRIM_OPS.contains(field.getName()) && this.mongoHelper.isAggregate(field)) {
            final List<Field> children = this.mongoHelper.getChildrenField(field);
            if (!IterableExtensions.exists(children, it -> Objects.equal(it.getName(), "input"))) {
                this.error(MongoDslMessages.trimRequiresInput(field.getName()),
                    field, MongoDslPackage.Literals.FIELD__NAME,
                    "invalidOperatorValue");
            }
            // Each stray child is reported on itself with a null feature, so the error marks that
            // child rather than the operator's name.
            IterableExtensions.filter(children, it -> !TRIM_FIELDS.contains(it.getName())).forEach(it -> {
                this.error(MongoDslMessages.operatorExpectsFields(field.getName(), TRIM_FIELDS),
                    it, null,
                    "invalidOperatorValue");
            });
        }
    }

    /**
     * An array value must have exactly three elements, as in ["$s", 0, 3]; otherwise
     * substringOpsRequires is reported. A non-array is accepted only as a field path.
     */
    @Check
    public void checkSubstrOperators(final Field field) {
        if (SUBSTR_OPS.contains(field.getName()) && this.mongoHelper.isAggregate(field)) {
            final boolean isValueType = this.mongoHelper.isValueType(field, Array.class);
            if (isValueType) {
                if (this.mongoHelper.getValue(field) instanceof Array) {
                    final List<Value> values = this.mongoHelper.getArrayValues(field);
                    final boolean badSize = (values.size() != 3);
                    if (badSize) {
                        this.error(MongoDslMessages.substringOpsRequires(field.getName()),
                            field, MongoDslPackage.Literals.FIELD__NAME,
                            "invalidOperatorValue");
                    }
                }
            } else {
                // Not a collection, expecting a field path;
                if (!this.mongoHelper.isFieldPath(field)) {
                    this.error(MongoDslMessages.substringOpsRequires(field.getName()),
                        field, MongoDslPackage.Literals.FIELD__NAME,
                        "invalidOperatorValue");
                }
            }
        }
    }
}
