/*
 * Checks how MongoDB update operators are used in a parsed Mongo DSL document. Xtext calls every
 * @Check method with each Field it validates. Each check first picks its operator by name and then
 * reports problems through error(...) with the issue code "invalidOperatorValue" or
 * "invalidOpPosition". checkUpdateOperators runs only when the helper reports an aggregate
 * context, and every other check runs only when it does not. The static name sets decide which
 * checks apply and which values are accepted. The one shared state is the injected MongoDslHelper,
 * which the checks use to walk to children, parents and siblings and to read values.
 */
package io.toro.coder.mongo.validation;

import com.google.common.base.Objects;
import com.google.inject.Inject;

import io.toro.coder.mongo.MongoDslHelper;
import io.toro.coder.mongo.MongoDslMessages;
import io.toro.coder.mongo.mongoDsl.Array;
import io.toro.coder.mongo.mongoDsl.BooleanLiteral;
import io.toro.coder.mongo.mongoDsl.BsonDataType;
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
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * <p>Field validator related to MongoDB update operators, contains all the validation rules to check if an update operator was used in the correct way.</p>
 * <p>
 * For more information about update operators
 * see <a href="https://docs.mongodb.com/manual/reference/operator/update/">https://docs.mongodb.com/manual/reference/operator/update/</a>
 */
public class UpdateOperatorValidator extends AbstractMongoDslValidator {

    /**
     * set of update operators reserved to updates
     */
    private static final Set<String> UPDATE_OPS = Collections.unmodifiableSet(
            CollectionLiterals.newHashSet(
                    "$set",
                    "$unset",
                    "$min",
                    "$setOnInsert",
                    "$inc",
                    "$mul",
                    "$rename",
                    "$currentDate",
                    "$bit",
                    "$pop",
                    "$pull",
                    "$pullAll",
                    "$each",
                    "$position"
            )
    );

    /**
     * set of push modifiers
     */
    private static final Set<String> PUSH_MODIFIERS = Collections.unmodifiableSet(
            CollectionLiterals.newHashSet(
                    "$slice",
                    "$sort",
                    "$position"
            )
    );

    /**
     * set of non-aggregate update operators that require a document
     */
    private static final Set<String> NON_AGGREGATE_DOCUMENT_OPS = Collections.unmodifiableSet(
            CollectionLiterals.newHashSet(
                    "$set",
                    "$unset",
                    "$min",
                    "$max",
                    "$setOnInsert",
                    "$inc",
                    "$mul",
                    "$rename",
                    "$currentDate",
                    "$bit",
                    "$addToSet",
                    "$pop",
                    "$sort",
                    "$push",
                    "$pull"
            )
    );

    /**
     * set of non-aggregate update operators that accept only array as values
     */
    private static final Set<String> ARRAY_CHILDREN_OPS = Collections.unmodifiableSet(
            CollectionLiterals.newHashSet(
                    "$pullAll"
            )
    );

    /**
     * set of all flag operators
     */
    private static final Set<String> FLAG_OPS = Collections.unmodifiableSet(
            CollectionLiterals.newHashSet(
                    "$sort",
                    "$pop"
            )
    );

    /**
     * set of the values compatible with the <code>$currentDate</code> operator
     */
    private static final Set<String> CURRENT_DATE_ALLOWED_VALUES = Collections.unmodifiableSet(CollectionLiterals.newHashSet("timestamp", "date"));

    /**
     * set of values allowed by the bit update operation
     */
    private static final Set<String> BIT_OP_ALLOWED_VALUES = Collections.unmodifiableSet(CollectionLiterals.newHashSet("and", "or", "xor"));

    /**
     * Injected helper that all checks use to walk the tree and read values. It has to be injected
     * before any check runs, because every check calls it in its first condition.
     */
    @Inject
    @Extension
    private MongoDslHelper mongoHelper;

    @Override
    public void register(final org.eclipse.xtext.validation.EValidatorRegistrar registrar) {
        // Runs only as a part of MongoDslValidator (ComposedChecks), like the other composed validators.
    }

    /**
     * checks if each update operator was used in the correct context
     *
     * @param field the field
     */
    @Check
    public void checkUpdateOperators(Field field) {
        // This is the reverse of the other checks: these names are reported only when the helper
        // says the field sits in an aggregate context. For example, "$set" inside an aggregate is
        // an error here.
        if (UPDATE_OPS.contains(field.getName()) && mongoHelper.isAggregate(field)) {
            // Attaching the error to FIELD__NAME puts the marker on the operator name rather than
            // on the whole field.
            error(
                    MongoDslMessages.nonAggregateOp(field.getName()),
                    field,
                    MongoDslPackage.Literals.FIELD__NAME,
                    "invalidOperatorValue"
            );
        }
    }

    /**
     * checks the update operators that require a document
     *
     * @param field the field
     */
    @Check
    public void checkNonAggregateDocumentOperators(Field field) {
        // Because the sets overlap, an operator such as "$sort" is also handled by
        // checkPushModifiers and checkFlagOperators, so one field can get errors from several
        // checks.
        if (NON_AGGREGATE_DOCUMENT_OPS.contains(field.getName()) && !mongoHelper.isAggregate(field)) {
            List<Field> children = mongoHelper.getChildrenField(field);
            boolean isEmpty = children.isEmpty();

            // The error fires when the helper returns no child fields for the operator. For
            // example, "$inc: {}" has no target fields and gets documentValueRequired.
            if (isEmpty) {
                error(
                        MongoDslMessages.documentValueRequired(field.getName()),
                        field,
                        MongoDslPackage.Literals.FIELD__NAME,
                        "invalidOperatorValue"
                );
            }
        }
    }

    /**
     * checks fields that must have only array as children
     *
     * @param field the field
     */
    @Check
    public void checkFieldsWithArrayChildren(Field field) {
        if (ARRAY_CHILDREN_OPS.contains(field.getName()) && !mongoHelper.isAggregate(field)) {
            List<Field> children = mongoHelper.getChildrenField(field);
            boolean isEmpty = children.isEmpty();

            // The empty case reuses the document-required message, and the method does not return
            // here. The filter below then finds nothing to report on the empty list.
            if (isEmpty) {
                error(
                        MongoDslMessages.documentValueRequired(field.getName()),
                        field,
                        MongoDslPackage.Literals.FIELD__NAME,
                        "invalidOperatorValue"
                );
            }

            // A child passes only if the helper sees its value as an Array.
            Functions.Function1<Field, Boolean> notArray = it -> !mongoHelper.isValueType(it, Array.class);

            // A null feature marks the whole child node rather than its name.
            Consumer<Field> reportArrayChild = it -> error(
                    MongoDslMessages.invalidUseOfOperatorArrayChildren(field.getName()),
                    it,
                    null,
                    "invalidOperatorValue"
            );

            // IterableExtensions.filter returns a lazy view, and forEach drives it, so each
            // non-array child gets exactly one error. For example, "$pullAll: {a: [1, 2], b: 3}"
            // flags only b.
            IterableExtensions.filter(children, notArray).forEach(reportArrayChild);
        }
    }

    /**
     * checks that the operators inside the children of the <code>$push</code> operator are only the
     * <code>$each</code> modifier or the push modifiers
     *
     * @param field the field
     */
    @Check
    public void checkPushChildren(Field field) {
        // Objects.equal also handles a null name without throwing.
        if (Objects.equal(field.getName(), "$push") && !mongoHelper.isAggregate(field)) {
            // The children are the target fields of "$push". For example, "{$push: {scores:
            // {$each: [1], $sort: 1}}}" gives the list [scores].
            List<Field> children = mongoHelper.getChildrenField(field);

            // Each target's own children (the grandchildren of "$push") are inspected, because
            // that is where the modifiers sit.
            Consumer<Field> checkChild = it -> {
                // Only children the helper counts as operators are considered, so plain data
                // fields inside a pushed document are not flagged.
                Functions.Function1<Field, Boolean> isOperator = it_1 -> mongoHelper.isOperator(it_1);
                // "$each" is allowed in addition to the three names in PUSH_MODIFIERS.
                Functions.Function1<Field, Boolean> isNotModifier = it_1 -> !Objects.equal(it_1.getName(), "$each") && !PUSH_MODIFIERS.contains(it_1.getName());

                // The message lists PUSH_MODIFIERS, and the error is placed on the offending
                // grandchild.
                Consumer<Field> reportField = it_1 -> error(
                        MongoDslMessages.operatorExpectsFields(field.getName(), PUSH_MODIFIERS),
                        it_1,
                        null,
                        "invalidOperatorValue"
                );

                // The two filters are chained so that only operators outside the allowed names are
                // reported. For example, "{scores: {$each: [1], $foo: 1}}" flags $foo.
                IterableExtensions.filter(IterableExtensions.filter(mongoHelper.getChildrenField(it), isOperator), isNotModifier).forEach(reportField);
            };

            children.forEach(checkChild);
        }
    }

    /**
     * checks if the <code>$each</code> operator is used in the correct context as a modifier of the
     * <code>$push</code> and <code>$addToSet</code> operators and if it was used with an array
     *
     * @param field the field
     */
    @Check
    public void checkEachModifier(Field field) {
        if (Objects.equal(field.getName(), "$each") && !mongoHelper.isAggregate(field)) {
            // "$each" has to be two levels below "$push" or "$addToSet": its parent is the target
            // field, and its grandparent is the operator.
            Field parentField = mongoHelper.getParentField(field);
            Field grandParentField = null;

            // With no parent, the grandparent stays null and is handled below.
            if (parentField != null) {
                grandParentField = mongoHelper.getParentField(parentField);
            }

            String grandparentFieldName = null;
            if (grandParentField != null) {
                grandparentFieldName = grandParentField.getName();
            }

            // A missing grandparent or name becomes "", so the comparisons below fail and the
            // position error fires.
            final String grandparentName = grandparentFieldName != null ? grandparentFieldName : "";

            // For example, "{$push: {tags: {$each: [1]}}}" passes, while "{$set: {tags: {$each:
            // [1]}}}" is reported.
            if (!Objects.equal(grandparentName, "$push") && !Objects.equal(grandparentName, "$addToSet")) {
                error(
                        MongoDslMessages.eachRequiredUsage(),
                        field,
                        MongoDslPackage.Literals.FIELD__NAME,
                        "invalidOpPosition"
                );
            }

            // This runs independently of the position test, so a misplaced "$each" with a
            // non-array value gets both errors.
            if (!mongoHelper.isValueType(field, Array.class)) {
                error(
                        MongoDslMessages.eachRequiresArray(),
                        field,
                        MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
            }
        }
    }

    /**
     * checks that push modifiers are used alongside the <code>$each</code> operator and inside a
     * <code>$push</code> operator
     *
     * @param field the field
     */
    @Check
    public void checkPushModifiers(Field field) {
        if (PUSH_MODIFIERS.contains(field.getName()) && !mongoHelper.isAggregate(field)) {
            // The helper supplies the siblings, meaning the fields that share the modifier's
            // parent.
            List<Field> siblings = mongoHelper.getSiblings(field);
            Functions.Function1<Field, Boolean> isEach = it -> Objects.equal(it.getName(), "$each");

            // exists stops at the first "$each". If none is found, every field in the sibling list
            // gets the error, and an empty list reports nothing.
            if (!IterableExtensions.exists(siblings, isEach)) {
                Consumer<Field> reportSibling = it -> error(
                        MongoDslMessages.eachOpRequired(field.getName()),
                        it,
                        null,
                        "invalidOpPosition"
                );


                siblings.forEach(reportSibling);
            }

            // The grandparent is found the same way as in checkEachModifier, but here only "$push"
            // is accepted.
            Field parentField = mongoHelper.getParentField(field);
            Field grandParentField = null;

            if (parentField != null) {
                grandParentField = mongoHelper.getParentField(parentField);
            }

            String grandparentFieldName = null;
            if (grandParentField != null) {
                grandparentFieldName = grandParentField.getName();
            }

            final String grandparentName = grandparentFieldName != null ? grandparentFieldName : "";

            // For example, "{$addToSet: {tags: {$each: [1], $sort: 1}}}" reports $sort, because
            // its grandparent is "$addToSet".
            if (!Objects.equal(grandparentName, "$push")) {
                error(
                        MongoDslMessages.pushModifiersRequiredUsage(field.getName()),
                        field,
                        MongoDslPackage.Literals.FIELD__NAME,
                        "invalidOpPosition"
                );
            }
        }
    }

    /**
     * checks the operators that accept only flag values like 1 and -1
     *
     * @param field the field
     */
    @Check
    public void checkFlagOperators(Field field) {
        // Applies to "$sort" and "$pop". "$sort" is also a push modifier, so it is checked here as
        // well as in checkPushModifiers.
        if (FLAG_OPS.contains(field.getName()) && !mongoHelper.isAggregate(field)) {
            List<Field> children = mongoHelper.getChildrenField(field);
            // A child counts as a number if it is a number literal, or a BSON constructor whose
            // type name starts with "Number", such as NumberLong.
            Functions.Function1<Field, Boolean> notNumber = it -> !mongoHelper.isValueType(it, NumberLiteral.class)
                    && !(mongoHelper.isValueType(it, BsonDataType.class) && mongoHelper.getBsonType(it).startsWith("Number"));

            Consumer<Field> reportNumber = it -> error(
                    MongoDslMessages.invalidLiteralValue("number"),
                    it,
                    null,
                    "invalidOperatorValue"
            );

            // First pass: type errors for children that are not numbers.
            IterableExtensions.filter(children, notNumber).forEach(reportNumber);

            // Second pass: only plain number literals reach getInteger, because the test is done
            // with instanceof on the value. BSON number constructors therefore skip the flag-value
            // check.
            Functions.Function1<Field, Boolean> isNumberValue = it -> mongoHelper.getValue(it) instanceof NumberLiteral;

            Consumer<Field> checkFlag = it -> {
                // For example, "{$pop: {arr: 2}}" gets flagRequiredValue, while "{arr: -1}"
                // passes.
                final int value = mongoHelper.getInteger(it);
                if (value != 1 && value != -1) {
                    error(
                            MongoDslMessages.flagRequiredValue(field.getName()),
                            it,
                            null,
                            "invalidOperatorValue"
                    );
                }
            };

            IterableExtensions.filter(children, isNumberValue).forEach(checkFlag);

        }
    }

    /**
     * checks if the <code>$currentDate</code> operator was used with a boolean literal or an object
     *
     * @param field the field
     */
    @Check
    public void checkCurrentDateOperator(Field field) {
        if (Objects.equal(field.getName(), "$currentDate") && !mongoHelper.isAggregate(field)) {
            List<Field> children = mongoHelper.getChildrenField(field);
            // The DSL's Object type is written with its full name so that it is not confused with
            // java.lang.Object. Either a boolean or an object value is accepted.
            Functions.Function1<Field, Boolean> notBooleanOrObject = it -> !mongoHelper.isValueType(it, BooleanLiteral.class, io.toro.coder.mongo.mongoDsl.Object.class);

            // Unlike most checks, this error marks the child's name feature.
            Consumer<Field> reportDate = it -> error(
                    MongoDslMessages.invalidUseCurrentDate(),
                    it,
                    MongoDslPackage.Literals.FIELD__NAME,
                    "invalidOperatorValue"
            );

            IterableExtensions.filter(children, notBooleanOrObject).forEach(reportDate);
        }
    }

    /**
     * checks if each field used with the <code>$currentDate</code> operator complies with the rules of values
     *
     * @param field the field
     */
    @Check
    public void checkCurrentDateOperatorFields(Field field) {
        // This second pass runs on the same field as checkCurrentDateOperator, so a child that
        // passes the type check can still fail on its contents here.
        if (Objects.equal(field.getName(), "$currentDate") && !mongoHelper.isAggregate(field)) {
            List<Field> children = mongoHelper.getChildrenField(field);
            // Only a boolean literal that reads as false is selected, so true passes and
            // non-boolean values are left to the other check.
            Functions.Function1<Field, Boolean> isFalseBoolean = it -> {
                Value value = mongoHelper.getValue(it);
                return (value instanceof BooleanLiteral && !mongoHelper.getBool(it));
            };

            // For example, "{$currentDate: {d: false}}" gets requiredValue("true").
            Consumer<Field> reportTrue = it -> error(
                    MongoDslMessages.requiredValue("true"),
                    it,
                    null,
                    "invalidOperatorValue"
            );

            IterableExtensions.filter(children, isFalseBoolean).forEach(reportTrue);

            Functions.Function1<Field, Boolean> isObjectValue = it -> mongoHelper.getValue(it) instanceof io.toro.coder.mongo.mongoDsl.Object;

            Consumer<Field> checkObject = it -> {
                List<Field> childrenFields = mongoHelper.getChildrenField(it);
                // An object value must hold exactly one field. "{d: {}}" and "{d: {$type:
                // \"date\", x: 1}}" both get currentDateType.
                if (childrenFields.size() != 1) {
                    error(
                            MongoDslMessages.currentDateType(),
                            it,
                            null,
                            "invalidOperatorValue"
                    );
                } else {
                    final Field type = childrenFields.get(0);
                    // The single field has to be named "$type" and carry a string. Anything else
                    // falls through to the currentDateType error.
                    if (Objects.equal(type.getName(), "$type") && mongoHelper.isValueType(type, StringLiteral.class)) {
                        // The instanceof test makes sure the value is a real string literal before
                        // getString reads it. Other values that isValueType accepts pass without a
                        // value check. For example, "{d: {$type: \"time\"}}" gets
                        // currentDateDocumentValue.
                        if (mongoHelper.getValue(type) instanceof StringLiteral && !CURRENT_DATE_ALLOWED_VALUES.contains(mongoHelper.getString(type))) {
                            error(
                                    MongoDslMessages.currentDateDocumentValue(),
                                    it,
                                    null,
                                    "invalidOperatorValue"
                            );
                        }
                    } else {
                        error(
                                MongoDslMessages.currentDateType(),
                                it,
                                null,
                                "invalidOperatorValue"
                        );
                    }
                }
            };

            IterableExtensions.filter(children, isObjectValue).forEach(checkObject);
        }
    }

    /**
     * checks if the <code>$inc</code> operator was used only with numbers as values
     *
     * @param field the field
     */
    @Check
    public void checkIncOperator(Field field) {
        // Every child of "$inc" has to pass the same number test used for the flag operators.
        if (Objects.equal(field.getName(), "$inc") && !mongoHelper.isAggregate(field)) {
            List<Field> children = mongoHelper.getChildrenField(field);
            Functions.Function1<Field, Boolean> notNumber = it -> !mongoHelper.isValueType(it, NumberLiteral.class)
                    && !(mongoHelper.isValueType(it, BsonDataType.class) && mongoHelper.getBsonType(it).startsWith("Number"));

            // The error marks the whole child node that does not hold a number.
            Consumer<Field> reportNumber = it -> error(
                    MongoDslMessages.requireNumber(field.getName()),
                    it,
                    null,
                    "invalidOperatorValue"
            );

            // Every $inc field must hold a number: a number literal or a number BSON constructor
            // such as NumberLong.
            IterableExtensions.filter(children, notNumber).forEach(reportNumber);
        }
    }

    /**
     * checks if the <code>$mul</code> operator was used only with number literals or
     * <code>NumberDecimal</code> as values
     *
     * @param field the field
     */
    @Check
    public void checkMulOperator(Field field) {
        if (Objects.equal(field.getName(), "$mul") && !mongoHelper.isAggregate(field)) {
            List<Field> children = mongoHelper.getChildrenField(field);
            // The first pass accepts any BSON constructor, whatever its type. The second pass
            // narrows that down to NumberDecimal.
            Functions.Function1<Field, Boolean> notNumberOrDecimal = it -> !mongoHelper.isValueType(it, NumberLiteral.class, BsonDataType.class);

            Consumer<Field> reportNumber = it -> error(
                    MongoDslMessages.requireNumberOrDecimal(field.getName()),
                    it,
                    null,
                    "invalidOperatorValue"
            );

            IterableExtensions.filter(children, notNumberOrDecimal).forEach(reportNumber);

            // For example, "{$mul: {price: NumberInt(2)}}" is flagged here. A plain literal such
            // as "{price: 2}" passes, and so does a NumberDecimal value.
            Functions.Function1<Field, Boolean> isNonDecimalBson = it -> {
                Value value = mongoHelper.getValue(it);
                if (value instanceof BsonDataType) {
                    String bsonType = mongoHelper.getBsonType(it);
                    return !Objects.equal(bsonType, "NumberDecimal");
                }
                return false;
            };
            Consumer<Field> reportDecimal = it -> error(
                    MongoDslMessages.invalidBsonType("Decimal"),
                    it,
                    null,
                    "invalidOperatorValue"
            );
            // A child that is neither a literal nor a BSON constructor is caught only by the first
            // pass, because this predicate returns false for it.
            IterableExtensions.filter(children, isNonDecimalBson).forEach(reportDecimal);
        }
    }

    /**
     * checks if the <code>$rename</code> operator was used with string types exclusively and if the new name is different
     * from the old name.
     *
     * @param field the field
     */
    @Check
    public void checkRenameOperator(Field field) {
        if (Objects.equal(field.getName(), "$rename") && !mongoHelper.isAggregate(field)) {
            final List<Field> children = mongoHelper.getChildrenField(field);

            // Every child has to map the old field name to a string literal holding the new name.
            Functions.Function1<Field, Boolean> notString = it -> !mongoHelper.isValueType(it, StringLiteral.class);

            Consumer<Field> reportString = it -> error(
                    MongoDslMessages.invalidLiteralValue("String"),
                    it,
                    null,
                    "invalidOperatorValue"
            );

            IterableExtensions.filter(children, notString).forEach(reportString);

            Functions.Function1<Field, Boolean> isSameName = it -> {
                if (mongoHelper.isValueType(it, StringLiteral.class)) {
                    // For example, "{$rename: {a: \"a\"}}" gets namesMustNotBeTheSame, while "{a:
                    // \"b\"}" passes.
                    return Objects.equal(it.getName(), mongoHelper.getString(mongoHelper.getValue(it)));
                }
                // A child with a number or object value gets only the string error above.
                return false;
            };

            Consumer<Field> reportSameName = it -> error(
                    MongoDslMessages.namesMustNotBeTheSame(),
                    it,
                    null,
                    "invalidOperatorValue"
            );

            IterableExtensions.filter(children, isSameName).forEach(reportSameName);
        }
    }

    /**
     * checks if the <code>$bit</code> operator was used with a single field with a single value, checks if the values used in the
     * bit operation were <code>NumberInt</code> or <code>NumberLong</code> and if the operation used was <code>and</code>,
     * <code>or</code> or <code>xor</code>.
     *
     * @param field the field
     */
    @Check
    public void checkBitOperator(Field field) {
        if (Objects.equal(field.getName(), "$bit") && !mongoHelper.isAggregate(field)) {
            List<Field> children = mongoHelper.getChildrenField(field);

            // "$bit" must have exactly one target field. Two targets, or none, report
            // bitOpSingleField on the "$bit" name.
            if (children.size() != 1) {
                error(
                        MongoDslMessages.bitOpSingleField(),
                        field,
                        MongoDslPackage.Literals.FIELD__NAME,
                        "invalidOperatorValue"
                );
            } else {
                // The one target must in turn hold exactly one operation, such as "{a: {and:
                // NumberInt(5)}}". A second operation reports the same error, again on "$bit"
                // itself.
                List<Field> bitChildren = mongoHelper.getChildrenField(children.get(0));
                if (bitChildren.size() != 1) {
                    error(
                            MongoDslMessages.bitOpSingleField(),
                            field,
                            MongoDslPackage.Literals.FIELD__NAME,
                            "invalidOperatorValue"
                    );
                } else {
                    final Field bitOperation = bitChildren.get(0);

                    // For example, "{a: {not: NumberInt(5)}}" reports requiredBitOperation on
                    // "not".
                    if (!BIT_OP_ALLOWED_VALUES.contains(bitOperation.getName())) {
                        error(
                                MongoDslMessages.requiredBitOperation(),
                                bitOperation,
                                MongoDslPackage.Literals.FIELD__NAME,
                                "invalidOperatorValue"
                        );
                    } else {
                        // The value is checked only once the operation name is accepted.
                        boolean isValueType = mongoHelper.isValueType(bitOperation, BsonDataType.class);

                        if (isValueType) {
                            final Value value = mongoHelper.getValue(bitOperation);
                            // isValueType also accepts a parameter, which skips this branch;
                            // only NumberInt and NumberLong pass.
                            if (value instanceof BsonDataType) {
                                final String type = mongoHelper.getBsonType(bitOperation);
                                // Other BSON constructors, such as NumberDecimal, get
                                // requiredBitValues.
                                if (!Objects.equal(type, "NumberInt") && !Objects.equal(type, "NumberLong")) {
                                    error(
                                            MongoDslMessages.requiredBitValues(),
                                            bitOperation,
                                            MongoDslPackage.Literals.FIELD__NAME,
                                            "invalidOperatorValue"
                                    );
                                }

                            }
                        } else {
                            // A value that is not a BSON constructor, such as a plain literal in
                            // "{and: 5}", is rejected here.
                            error(
                                    MongoDslMessages.requiredBitValues(),
                                    bitOperation,
                                    MongoDslPackage.Literals.FIELD__NAME,
                                    "invalidOperatorValue"
                            );
                        }
                    }
                }
            }
        }
    }
}
