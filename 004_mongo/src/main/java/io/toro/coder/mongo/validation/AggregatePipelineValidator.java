/*
 * Checks the stages of MongoDB aggregation pipelines written in the Mongo DSL. Each @Check method
 * is called by the Xtext validator for every Field. It returns at once unless the field's name is
 * its own stage operator and the helper reports the field as part of an aggregate. It then reads
 * the stage's value and children through the injected MongoDslHelper and reports problems with
 * error, using one of two issue codes. The methods share only the injected helper and the constant
 * name sets, so they need no call order.
 */
package io.toro.coder.mongo.validation;

import static com.google.common.base.Objects.equal;
import static com.google.common.collect.Iterables.concat;
import static java.util.Collections.unmodifiableSet;
import static org.eclipse.xtext.xbase.lib.CollectionLiterals.newHashSet;
import static org.eclipse.xtext.xbase.lib.IterableExtensions.exists;
import static org.eclipse.xtext.xbase.lib.IterableExtensions.filter;
import static org.eclipse.xtext.xbase.lib.IterableExtensions.findFirst;
import static org.eclipse.xtext.xbase.lib.IterableExtensions.flatMap;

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

import java.util.List;
import java.util.Set;

import org.eclipse.xtext.validation.Check;
import org.eclipse.xtext.validation.EValidatorRegistrar;
import org.eclipse.xtext.xbase.lib.Extension;

/**
 * This class contains custom validation rules for aggregation pipeline stages.
 */
public class AggregatePipelineValidator extends AbstractMongoDslValidator {

    /**
     * Issue code for a stage whose value has the wrong shape or type, a required child that is
     * missing, or a child name the stage does not allow.
     */
    private static final String INVALID_OPERATOR_VALUE = "invalidOperatorValue";

    /**
     * Issue code for an operator found where it is not allowed: a non-accumulator key inside a
     * $group or bucket output document, or a forbidden stage inside a $facet branch, and also for
     * a $facet value that is not a document.
     */
    private static final String INVALID_OP_POSITION = "invalidOpPosition";

    /**
     * Accepted $bucketAuto granularity strings, matched exactly with contains, so "R5" passes
     * while "r5" or "R5 " is reported.
     */
    private static final Set<String> GRANULARITY_VALUES = unmodifiableSet(newHashSet("R5", "R10", "R20", "R40", "R80", "1-2-5", "E6", "E12", "E24", "E48", "E96", "E192", "POWERSOF2"));

    /**
     * The only child names allowed in the document form of $unwind; each other child gets its own
     * error.
     */
    private static final Set<String> UNWIND_FIELDS = unmodifiableSet(newHashSet("path", "includeArrayIndex", "preserveNullAndEmptyArrays"));

    /**
     * Allowed $lookup children; checkLookupPipeline requires only from and as, so the rest are
     * optional and their values are not checked.
     */
    private static final Set<String> LOOKUP_FIELDS = unmodifiableSet(newHashSet("from", "localField", "foreignField", "as", "let", "pipeline"));

    /**
     * Allowed $graphLookup children; from, startWith, connectFromField, connectToField and as are
     * required by checkGraphLookup, and the other three are optional.
     */
    private static final Set<String> GRAPH_LOOKUP_FIELDS = unmodifiableSet(newHashSet("from", "startWith", "connectFromField", "connectToField", "as", "maxDepth", "depthField", "restrictSearchWithMatch"));

    /**
     * Allowed $currentOp children, all optional; each one that is present must be a boolean or a
     * field path.
     */
    private static final Set<String> CURRENT_OP_FIELDS = unmodifiableSet(newHashSet("allUsers", "idleConnections", "idleSessions", "localOps"));

    /**
     * Allowed $collStats children; of these only latencyStats has its own nested contents checked.
     */
    private static final Set<String> COLL_STATS_FIELDS = unmodifiableSet(newHashSet("latencyStats", "storageStats", "count"));

    /**
     * Allowed $bucketAuto children; of these only groupBy and buckets are required.
     */
    private static final Set<String> BUCKET_AUTO_FIELDS = unmodifiableSet(newHashSet("groupBy", "buckets", "output", "granularity"));

    /**
     * Allowed $bucket children; of these only groupBy and boundaries are required.
     */
    private static final Set<String> BUCKET_FIELDS = unmodifiableSet(newHashSet("groupBy", "default", "output", "boundaries"));

    /**
     * Stage names reported when they appear inside a $facet branch; $facet is in the set, so one
     * facet cannot contain another.
     */
    private static final Set<String> FACET_FORBIDDEN_STAGES = unmodifiableSet(newHashSet("$facet", "$out", "$geoNear", "$indexStats", "$collStats"));

    /**
     * Keys accepted inside each accumulator document of $group and of a bucket output; any other
     * key, for example {$count: 1}, is reported on that key with INVALID_OP_POSITION.
     */
    private static final Set<String> ACCUMULATORS = unmodifiableSet(newHashSet(
            "$addToSet", "$avg", "$first", "$last", "$max", "$mergeObjects", "$min", "$push", "$stdDevPop", "$stdDevSamp", "$sum"
    ));


    /**
     * Every check reads values, children and value types through this injected helper, so the
     * validator only works when the injector creates it; otherwise the first check to use the
     * helper fails on null.
     */
    @Inject @Extension
    private MongoDslHelper mongoHelper;

    /**
     * The empty body adds nothing to the registrar when this instance is registered, unlike a
     * validator that registers itself for its packages.
     */
    @Override
    public void register(EValidatorRegistrar registrar) {

    }

    /**
     * $out must have a string literal value. A document, number or any other value is reported on
     * the name of the $out field.
     */
    @Check
    public void checkOutPipeline(final Field field) {
        if (equal(field.getName(), "$out") && mongoHelper.isAggregate(field)) {
            final boolean isValue = mongoHelper.isValueType(field, StringLiteral.class);
            if (!isValue) {
                error(MongoDslMessages.outExpectsString(), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }
        }
    }

    /**
     * $unwind accepts a string path or a document, and reports anything else. For the document
     * form, path is required and must be a string or a field path. includeArrayIndex must be a
     * string that is not a field path. preserveNullAndEmptyArrays must be a boolean or a field
     * path. Any other child is reported. For example, {path: 1, extra: true} gives two errors: one
     * on path and one on extra.
     */
    @Check
    public void checkUnwindPipeline(final Field field) {
        if (equal(field.getName(), "$unwind") && mongoHelper.isAggregate(field)) {
            final boolean isValue = mongoHelper.isValueType(field, StringLiteral.class, io.toro.coder.mongo.mongoDsl.Object.class);
            if (!isValue) {
                error(MongoDslMessages.unwindRequiresPathOrDocument(), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            } else {
                // The string form needs no further checks, so only the document form goes on to
                // the child checks.
                final boolean isObject = mongoHelper.isValueType(field, io.toro.coder.mongo.mongoDsl.Object.class);
                if (isObject) {
                    final Value fieldValue = mongoHelper.getValue(field);
                    // isValueType accepted the field, but the value is checked again as an Object
                    // before its children are read, so a parameter, which also passes
                    // isValueType, never reaches the child checks.
                    if (fieldValue instanceof io.toro.coder.mongo.mongoDsl.Object) {
                        final List<Field> children = mongoHelper.getChildrenField(field);
                        // findFirst returns the first child with that name, or null; when a name
                        // appears twice, only its first occurrence is checked here.
                        final Field path = findFirst(children, child -> equal(child.getName(), "path"));
                        // With no path child there is nothing else to mark, so the error goes on
                        // the $unwind name itself.
                        if (path == null) {
                            error(MongoDslMessages.unwindRequiresPath(), field,
                                    MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
                        } else if (!mongoHelper.isValueType(path, StringLiteral.class)
                                    && !mongoHelper.isFieldPath(path)) {
                            error(MongoDslMessages.unwindPathString(), path,
                                    MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
                        }
                        final Field includeArrayIndex = findFirst(children, child -> equal(child.getName(), "includeArrayIndex"));
                        if (includeArrayIndex != null) {
                            final boolean isString = mongoHelper.isValueType(includeArrayIndex, StringLiteral.class);
                            if (!isString) {
                                error(MongoDslMessages.unwindRequiresIncludeArrayIndex(), includeArrayIndex,
                                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
                            } else {
                                // This is the opposite of the path rule: a field path is accepted
                                // for path but rejected for includeArrayIndex, which must be a
                                // plain name.
                                final boolean fieldPath = mongoHelper.isFieldPath(includeArrayIndex);
                                if (fieldPath) {
                                    error(MongoDslMessages.unwindInvalidName(), includeArrayIndex,
                                            MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
                                }
                            }
                        }
                        final Field preserveNullAndEmptyArrays = findFirst(children, child -> equal(child.getName(), "preserveNullAndEmptyArrays"));
                        // The null test runs first, so the type checks never see an absent child;
                        // an absent preserveNullAndEmptyArrays is simply allowed.
                        if (preserveNullAndEmptyArrays != null && !(mongoHelper.isValueType(preserveNullAndEmptyArrays, BooleanLiteral.class)
                                                                    || mongoHelper.isFieldPath(preserveNullAndEmptyArrays))) {
                            error(MongoDslMessages.unwindRequiresPreserve(), preserveNullAndEmptyArrays,
                                    MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);

                        }

                        // Unknown children are reported with a null feature, so the marker covers
                        // the whole child rather than just its name.
                        filter(children, child -> !UNWIND_FIELDS.contains(child.getName()))
                                .forEach(it -> error(MongoDslMessages.operatorExpectsFields(field.getName(), UNWIND_FIELDS), it, null, INVALID_OPERATOR_VALUE));
                    }
                }
            }
        }
    }

    /**
     * Only the document form of $sort is checked; any other value passes without an error here.
     * Each key must be a document, a number or a field path. Numbers must be 1 or -1, and
     * documents must contain $meta. For example, {score: 2} gives sortRequiresNumber, {score: {x:
     * 1}} gives sortExpectsMeta, and {score: "a"} gives sortExpectsSyntax unless the helper treats
     * it as a field path.
     */
    @Check
    public void checkSortPipeline(final Field field) {
        if (equal(field.getName(), "$sort") && mongoHelper.isAggregate(field)) {
            final boolean isObject = mongoHelper.isValueType(field, io.toro.coder.mongo.mongoDsl.Object.class);
            if (isObject) {
                final List<Field> children = mongoHelper.getChildrenField(field);
                filter(children, child -> !(mongoHelper.isValueType(child, io.toro.coder.mongo.mongoDsl.Object.class, NumberLiteral.class)
                        || mongoHelper.isFieldPath(child))).forEach(
                            it -> error(MongoDslMessages.sortExpectsSyntax(), it, null, INVALID_OPERATOR_VALUE)
                );
                // This filter tests the value with instanceof rather than isValueType, so only
                // actual document values have their $meta checked.
                filter(children, child -> mongoHelper.getValue(child) instanceof io.toro.coder.mongo.mongoDsl.Object).forEach(
                        it -> {
                            final boolean exists = exists(mongoHelper.getChildrenField(it), child -> equal(child.getName(), "$meta"));
                            if (!exists) {
                                error(MongoDslMessages.sortExpectsMeta(), it, null, INVALID_OPERATOR_VALUE);
                            }
                        }
                );
                // Only actual number literals reach getInteger, so field-path or other children
                // never have their value converted here.
                filter(children, child -> mongoHelper.getValue(child) instanceof NumberLiteral).forEach(
                        it -> {
                            final int value = mongoHelper.getInteger(it);
                            if (value != 1 && value != -1) {
                                error(MongoDslMessages.sortRequiresNumber(), it, null, INVALID_OPERATOR_VALUE);
                            }
                        }
                );
            }
        }
    }

    /**
     * $sample needs a size child and reports a negative size. Every other child is reported as
     * well. The shape of the $sample value is not checked by itself, so the size lookup decides
     * the outcome.
     */
    @Check
    public void checkSamplePipeline(final Field field) {
        if (equal(field.getName(), "$sample") && mongoHelper.isAggregate(field)) {
            final List<Field> children = mongoHelper.getChildrenField(field);
            final Field size = findFirst(children, child -> equal(child.getName(), "size"));
            if (size == null) {
                error(MongoDslMessages.sampleRequiresSize(), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            } else if (mongoHelper.getInteger(size) < 0 && !mongoHelper.isFieldPath(field)) {
                error(MongoDslMessages.sampleSizePositiveInt(), size,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }
            // Each extra child produces one error, placed on the $sample name, so two extra
            // children give two errors in the same place.
            filter(children, child -> !equal(child.getName(), "size")).forEach(
                    it -> error(MongoDslMessages.operatorExpectsFields(field.getName(), "size"), field,
                            MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE)
            );
        }
    }

    /**
     * $replaceRoot must contain newRoot, and every other child is reported on that child; the
     * value of newRoot itself is not checked here.
     */
    @Check
    public void checkReplaceRootPipeline(final Field field) {
        if (equal(field.getName(), "$replaceRoot") && mongoHelper.isAggregate(field)) {
            final List<Field> children = mongoHelper.getChildrenField(field);
            final boolean exists = children.stream().anyMatch(child -> equal(child.getName(), "newRoot"));
            if (!exists) {
                error(MongoDslMessages.replaceRootRequiresNewRoot(), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }
            filter(children, child -> !equal(child.getName(), "newRoot")).forEach(
                    it -> error(MongoDslMessages.operatorExpectsFields(field.getName(), "newRoot"), it, null, INVALID_OPERATOR_VALUE)
            );
        }
    }

    /**
     * Only numeric $project children are checked, and they must be 0 or 1. For example, {a: 2} is
     * reported with projectIdRequires. Strings, booleans and documents pass without checks.
     */
    @Check
    public void checkProjectPipeline(final Field field) {
        if (equal(field.getName(), "$project") && mongoHelper.isAggregate(field)) {
            final List<Field> children = mongoHelper.getChildrenField(field);
            children.forEach(
                    it -> {
                        final boolean isNumber = mongoHelper.isValueType(it, NumberLiteral.class);
                        if (isNumber) {
                            final Value fieldValue = mongoHelper.getValue(it);
                            // isValueType can accept more than a number literal, so the value is
                            // tested again before getInteger reads it as an int.
                            if (fieldValue instanceof NumberLiteral) {
                                final int value = mongoHelper.getInteger(it);
                                if (value != 1 && value != 0) {
                                    error(MongoDslMessages.projectIdRequires(), it,
                                            MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * $lookup must contain from and as, each reported separately when missing, and it allows only
     * the names in LOOKUP_FIELDS.
     */
    @Check
    public void checkLookupPipeline(final Field field) {
        if (equal(field.getName(), "$lookup") && mongoHelper.isAggregate(field)) {
            final List<Field> children = mongoHelper.getChildrenField(field);
            final boolean exists = children.stream().anyMatch(child -> equal(child.getName(), "from"));
            if (!exists) {
                error(MongoDslMessages.lookupRequiresField("from"), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }
            final boolean existsAs = children.stream().anyMatch(child -> equal(child.getName(), "as"));
            if (!existsAs) {
                error(MongoDslMessages.lookupRequiresField("as"), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }

            // Each unknown child adds one error on the $lookup name, not on the child, so the
            // marker does not point to the offending key.
            filter(children, child -> !LOOKUP_FIELDS.contains(child.getName()))
                    .forEach(it -> error(MongoDslMessages.operatorExpectsFields(field.getName(), LOOKUP_FIELDS),
                            field, MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE));
        }
    }

    /**
     * $group must contain _id, reported on the stage when missing. Every other child must be a
     * document whose keys are all accumulators. For example, total: {$sum: 1} passes, total: 5 is
     * reported with groupFieldsRequiresGroup, and total: {$foo: 1} is reported on $foo.
     */
    @Check
    public void checkGroupPipeline(final Field field) {
        if (equal(field.getName(), "$group") && mongoHelper.isAggregate(field)) {
            final List<Field> children = mongoHelper.getChildrenField(field);
            final Field id = findFirst(children, child -> equal(child.getName(), "_id"));
            if (id == null) {
                error(MongoDslMessages.groupRequiresId(), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }
            // The value of _id is never inspected, and it is left out of both checks below because
            // _id may be any expression.
            final Iterable<Field> fields = filter(children, child -> !equal(child.getName(), "_id"));

            // Non-document group fields are reported on the field, with INVALID_OPERATOR_VALUE.
            filter(fields, child -> !mongoHelper.isValueType(child, io.toro.coder.mongo.mongoDsl.Object.class))
                    .forEach(
                            it -> error(MongoDslMessages.groupFieldsRequiresGroup(), it, null, INVALID_OPERATOR_VALUE)
                    );

            // Inside document group fields, each key is compared to ACCUMULATORS, and keys not in
            // the set are reported with INVALID_OP_POSITION.
            filter(fields, child -> mongoHelper.isValueType(child, io.toro.coder.mongo.mongoDsl.Object.class))
                    .forEach(
                            it -> filter(mongoHelper.getChildrenField(it), child -> !ACCUMULATORS.contains(child.getName()))
                                    .forEach(nested -> error(MongoDslMessages.accumulatorValidOps(field.getName(), ACCUMULATORS), nested, null, INVALID_OP_POSITION))
                    );
        }
    }

    /**
     * $graphLookup must contain from and startWith, which are only tested for presence.
     * connectFromField, connectToField and as must be present and be strings or field paths.
     * maxDepth, depthField and restrictSearchWithMatch are optional, but their types are checked
     * when present. Names outside GRAPH_LOOKUP_FIELDS are reported on each child.
     */
    @Check
    public void checkGraphLookup(final Field field) {
        if (equal(field.getName(), "$graphLookup") && mongoHelper.isAggregate(field)) {
            final List<Field> children = mongoHelper.getChildrenField(field);
            final boolean exists = children.stream().anyMatch(child -> equal(child.getName(), "from"));
            if (!exists) {
                error(MongoDslMessages.graphRequiresFrom(), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }
            final boolean existsStart = children.stream().anyMatch(child -> equal(child.getName(), "startWith"));
            if (!existsStart) {
                error(MongoDslMessages.graphRequiresStart(), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }
            final Field connectFromField = findFirst(children, child -> equal(child.getName(), "connectFromField"));
            if (connectFromField == null) {
                error(MongoDslMessages.graphRequiresFromField(), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            } else if (!mongoHelper.isValueType(connectFromField, StringLiteral.class)
                    && !mongoHelper.isFieldPath(connectFromField)) {
                // The error is reported on the connectFromField child itself, and its name is
                // passed into the message.
                error(MongoDslMessages.graphExpectsFromFields(connectFromField.getName()), connectFromField,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }
            final Field connectToField = findFirst(children, child -> equal(child.getName(), "connectToField"));
            if (connectToField == null) {
                error(MongoDslMessages.graphRequiresToField(), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            } else if (!mongoHelper.isValueType(connectToField, StringLiteral.class)
                    && !mongoHelper.isFieldPath(connectToField)) {
                // connectToField uses the same graphExpectsFromFields message as connectFromField,
                // with its own name passed in.
                error(MongoDslMessages.graphExpectsFromFields(connectToField.getName()), connectToField,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }
            final Field asField = findFirst(children, child -> equal(child.getName(), "as"));
            if (asField == null) {
                error(MongoDslMessages.graphRequiresAs(), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            } else if (!mongoHelper.isValueType(asField, StringLiteral.class)
                    && !mongoHelper.isFieldPath(asField)) {
                // The literal "as" gives the same text as asField.getName(), since findFirst
                // matched on exactly that name.
                error(MongoDslMessages.graphExpectsFromFields("as"), asField,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }
            final Field maxDepth = findFirst(children, child -> equal(child.getName(), "maxDepth"));
            if (maxDepth != null) {
                final boolean isNumber = mongoHelper.isValueType(maxDepth, NumberLiteral.class);
                if (isNumber) {
                    // isValueType can accept a parameter as well, so the value is tested as a
                    // NumberLiteral before getInteger is called. Zero is allowed and only negative
                    // depths are rejected, so maxDepth 0 passes and -1 fails.
                    if (mongoHelper.getValue(maxDepth) instanceof NumberLiteral && mongoHelper.getInteger(maxDepth) < 0) {
                        error(MongoDslMessages.graphRequiresMaxDepth(), maxDepth,
                                MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
                    }
                } else {
                    // A maxDepth that is not a number is accepted only when it is a field path; a
                    // string such as "3" is reported.
                    final boolean fieldPath = mongoHelper.isFieldPath(maxDepth);
                    if (!fieldPath) {
                        error(MongoDslMessages.graphRequiresMaxDepth(), maxDepth,
                                MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
                    }
                }
            }
            final Field depthField = findFirst(children, child -> equal(child.getName(), "depthField"));
            // depthField is optional; when present it must be a string or a field path, like the
            // connect fields.
            if (depthField != null && (!mongoHelper.isValueType(depthField, StringLiteral.class)
                    && !mongoHelper.isFieldPath(depthField))) {
                error(MongoDslMessages.graphExpectsFromFields(depthField.getName()), depthField,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }
            final Field restrictSearchWithMatch = findFirst(children, child -> equal(child.getName(), "restrictSearchWithMatch"));
            // restrictSearchWithMatch is optional; when present it must be a document or a field
            // path, so a string or number is reported.
            if (restrictSearchWithMatch != null && (!mongoHelper.isValueType(restrictSearchWithMatch, io.toro.coder.mongo.mongoDsl.Object.class)
                    && !mongoHelper.isFieldPath(restrictSearchWithMatch))) {
                error(MongoDslMessages.graphRequiresRestrict(), restrictSearchWithMatch,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }

            filter(children, child -> !GRAPH_LOOKUP_FIELDS.contains(child.getName()))
                    .forEach(
                            it -> error(MongoDslMessages.operatorExpectsFields(field.getName(), GRAPH_LOOKUP_FIELDS), it, null, INVALID_OPERATOR_VALUE)
                    );
        }
    }

    /**
     * $currentOp must be a document, and anything else is reported on its name. Its four optional
     * flags must each be a boolean or a field path, and any other child name is reported. For
     * example, {allUsers: true, foo: 1} gives one error, on foo.
     */
    @Check
    public void checkCurrentOpPipeline(final Field field) {
        if (equal(field.getName(), "$currentOp") && mongoHelper.isAggregate(field)) {
            final boolean isObject = mongoHelper.isValueType(field, io.toro.coder.mongo.mongoDsl.Object.class);
            if (isObject) {
                final List<Field> children = mongoHelper.getChildrenField(field);
                final Field allUsers = findFirst(children, child -> equal(child.getName(), "allUsers"));
                // The null test comes first, so a missing flag is allowed and only a present one
                // with the wrong type is reported.
                if (allUsers != null && (!mongoHelper.isValueType(allUsers, BooleanLiteral.class)
                        && !mongoHelper.isFieldPath(allUsers))) {
                    error(MongoDslMessages.currentOpExpectsFromFields("allUsers"), allUsers,
                            MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
                }
                final Field idleConnections = findFirst(children, child -> equal(child.getName(), "idleConnections"));
                if (idleConnections != null && (!mongoHelper.isValueType(idleConnections, BooleanLiteral.class)
                        && !mongoHelper.isFieldPath(idleConnections))) {
                    error(MongoDslMessages.currentOpExpectsFromFields("idleConnections"), idleConnections,
                            MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
                }
                final Field idleSessions = findFirst(children, child -> equal(child.getName(), "idleSessions"));
                if (idleSessions != null && (!mongoHelper.isValueType(idleSessions, BooleanLiteral.class)
                            && !mongoHelper.isFieldPath(idleSessions))) {
                    error(MongoDslMessages.currentOpExpectsFromFields("idleSessions"), idleSessions,
                            MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
                }
                final Field localOps = findFirst(children, child -> equal(child.getName(), "localOps"));
                if (localOps != null && (!mongoHelper.isValueType(localOps, BooleanLiteral.class)
                        && !mongoHelper.isFieldPath(localOps))) {
                    error(MongoDslMessages.currentOpExpectsFromFields("localOps"), localOps,
                            MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
                }

                // This runs after the per-flag checks, so an unknown child is reported even when
                // every known flag is valid.
                filter(children, child -> !CURRENT_OP_FIELDS.contains(child.getName()))
                        .forEach(
                                it -> error(MongoDslMessages.operatorExpectsFields(field.getName(), CURRENT_OP_FIELDS), it, null, INVALID_OPERATOR_VALUE)
                        );
            } else {
                error(MongoDslMessages.currentOpExpectsDocument(), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }
        }
    }

    /**
     * $count must be a string. It must not be empty, must not start with "$" and must not contain
     * "."; for example "total" passes, while "", "$total" and "a.b" each give countValueRequires.
     */
    @Check
    public void checkCountPipeline(final Field field) {
        if (equal(field.getName(), "$count") && mongoHelper.isAggregate(field)) {
            final boolean isString = mongoHelper.isValueType(field, StringLiteral.class);
            if (!isString) {
                error(MongoDslMessages.countExpectsString(), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            } else {
                final String value = mongoHelper.getString(field);
                // The three tests are joined with OR, so a value that breaks more than one rule
                // still gives a single error.
                if (value.isEmpty() || value.startsWith("$") || value.contains(".")) {
                    error(MongoDslMessages.countValueRequires(), field,
                            MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
                }
            }
        }
    }

    /**
     * $collStats must be a document, and anything else is reported on its name. If latencyStats is
     * present, it must contain histograms as a boolean or field path and no other keys. For
     * example, latencyStats: {histograms: true} passes, while latencyStats: {} is reported.
     */
    @Check
    public void checkCollStatsPipeline(final Field field) {
        if (equal(field.getName(), "$collStats") && mongoHelper.isAggregate(field)) {
            final boolean isObject = mongoHelper.isValueType(field, io.toro.coder.mongo.mongoDsl.Object.class);
            if (isObject) {
                final List<Field> children = mongoHelper.getChildrenField(field);
                final Field latencyStats = findFirst(children, child -> equal(child.getName(), "latencyStats"));
                if (latencyStats != null) {
                    // latencyStats is read as having child fields without first checking that it
                    // is a document; a non-document value simply gives whatever children the
                    // helper returns.
                    final List<Field> latencyChildren = mongoHelper.getChildrenField(latencyStats);
                    final Field histogram = findFirst(latencyChildren, child -> equal(child.getName(), "histograms"));
                    if (histogram == null) {
                        // A missing histograms key is reported on the $collStats name, not on
                        // latencyStats.
                        error(MongoDslMessages.collStatsExpects(), field,
                                MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
                    } else if (!mongoHelper.isValueType(histogram, BooleanLiteral.class)
                                && !mongoHelper.isFieldPath(histogram)) {
                        error(MongoDslMessages.collStatsExpects(), histogram,
                                MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
                    }
                    // Every latencyStats key other than histograms is reported on that key with
                    // collStatsAllows.
                    filter(latencyChildren, child -> !equal(child.getName(), "histograms"))
                        .forEach(
                                it -> error(MongoDslMessages.collStatsAllows(), it, null, INVALID_OPERATOR_VALUE)
                        );
                }
                // Top-level names are checked against COLL_STATS_FIELDS whether or not
                // latencyStats was present.
                filter(children, child -> !COLL_STATS_FIELDS.contains(child.getName()))
                    .forEach(
                            it -> error(MongoDslMessages.operatorExpectsFields(field.getName(), COLL_STATS_FIELDS), it, null, INVALID_OPERATOR_VALUE)
                    );
            } else {
                error(MongoDslMessages.collStatsRequiresDocument(), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }
        }
    }

    /**
     * $bucketAuto must contain groupBy (presence only) and buckets, which must be a number or a
     * field path. If output is a document, the keys of each document inside it must be
     * accumulators; a non-document output must be a field path. A string granularity must be one
     * of GRANULARITY_VALUES. Unknown child names are reported on each child.
     */
    @Check
    public void checkBucketAutoPipeline(final Field field) {
        if (equal(field.getName(), "$bucketAuto") && mongoHelper.isAggregate(field)) {
            final List<Field> children = mongoHelper.getChildrenField(field);
            final boolean exists = children.stream().anyMatch(child -> equal(child.getName(), "groupBy"));
            if (!exists) {
                // The stage name is passed into the message, so $bucket reuses this message text
                // with its own name.
                error(MongoDslMessages.bucketAutoRequiresGroup(field.getName()), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }

            final Field buckets = findFirst(children, child -> equal(child.getName(), "buckets"));
            if (buckets == null) {
                error(MongoDslMessages.bucketAutoRequiresBuckets(), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            } else if (!mongoHelper.isValueType(buckets, NumberLiteral.class)
                    && !mongoHelper.isFieldPath(buckets)) {
                error(MongoDslMessages.bucketAutoExpectsNumber(), buckets,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }

            final Field output = findFirst(children, child -> equal(child.getName(), "output"));
            // isValueType accepts the output, and then the value is tested again with instanceof
            // before its children are read, as in $unwind.
            if (output != null && mongoHelper.isValueType(output, io.toro.coder.mongo.mongoDsl.Object.class)) {
                final Value fieldValue = mongoHelper.getValue(output);
                if (fieldValue instanceof io.toro.coder.mongo.mongoDsl.Object) {
                    final List<Field> outputChildren = mongoHelper.getChildrenField(output);
                    // Only the output entries that are documents are scanned; an entry such as
                    // count: 5 is not reported here.
                    filter(outputChildren, child -> mongoHelper.isValueType(child, io.toro.coder.mongo.mongoDsl.Object.class))
                            .forEach(
                                    it -> filter(mongoHelper.getChildrenField(it), child -> !ACCUMULATORS.contains(child.getName()))
                                            .forEach(nested -> error(MongoDslMessages.accumulatorValidOps(field.getName(), ACCUMULATORS), nested, null, INVALID_OP_POSITION))
                            );
                }
            } else if (output != null) {
                // This branch handles an output that is present but not a document, so it is
                // accepted only as a field path.
                final boolean fieldPath = mongoHelper.isFieldPath(output);
                if (!fieldPath) {
                    error(MongoDslMessages.bucketAutoRequiresOutput(field.getName()), output,
                            MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
                }
            }

            final Field granularity = findFirst(children, child -> equal(child.getName(), "granularity"));
            // Only string granularity values are compared to the set; a numeric or document
            // granularity is not reported by this check.
            if (granularity != null && mongoHelper.isValueType(granularity, StringLiteral.class)) {
                final Value fieldValue = mongoHelper.getValue(granularity);
                if (fieldValue instanceof StringLiteral && !mongoHelper.isFieldPath(granularity)) {
                    final String value = mongoHelper.getString(granularity);
                    if (!GRANULARITY_VALUES.contains(value)) {
                        error(MongoDslMessages.bucketAutoRequiresGranularity(GRANULARITY_VALUES), granularity,
                                MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
                    }
                }
            }

            filter(children, child -> !BUCKET_AUTO_FIELDS.contains(child.getName()))
                    .forEach(
                            it -> error(MongoDslMessages.operatorExpectsFields(field.getName(), BUCKET_AUTO_FIELDS), it, null, INVALID_OPERATOR_VALUE)
                    );
        }
    }

    /**
     * $bucket must contain groupBy (presence only) and boundaries, which must be an array or a
     * field path; the array's elements are not checked. output follows the same rules as in
     * $bucketAuto, and names outside BUCKET_FIELDS are reported on each child.
     */
    @Check
    public void checkBucketPipeline(final Field field) {
        if (equal(field.getName(), "$bucket") && mongoHelper.isAggregate(field)) {
            final List<Field> children = mongoHelper.getChildrenField(field);
            final boolean exists = children.stream().anyMatch(child -> equal(child.getName(), "groupBy"));
            if (!exists) {
                error(MongoDslMessages.bucketAutoRequiresGroup(field.getName()), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }

            final Field boundaries = findFirst(children, child -> equal(child.getName(), "boundaries"));
            if (boundaries == null) {
                // A missing boundaries child is reported on the $bucket name, because there is no
                // child to mark.
                error(MongoDslMessages.bucketExpectsBoundaries(), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            } else if (!mongoHelper.isValueType(boundaries, Array.class)
                    && !mongoHelper.isFieldPath(boundaries)) {
                error(MongoDslMessages.bucketExpectsArray(), boundaries,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
            }

            final Field output = findFirst(children, child -> equal(child.getName(), "output"));
            if (output != null) {
                final boolean isObject = mongoHelper.isValueType(output, io.toro.coder.mongo.mongoDsl.Object.class);
                if (isObject) {
                    final Value fieldValue = mongoHelper.getValue(output);
                    if (fieldValue instanceof io.toro.coder.mongo.mongoDsl.Object) {
                        final List<Field> outputChildren = mongoHelper.getChildrenField(output);
                        filter(outputChildren, child -> mongoHelper.isValueType(child, io.toro.coder.mongo.mongoDsl.Object.class))
                                .forEach(
                                        it -> filter(mongoHelper.getChildrenField(it), child -> !ACCUMULATORS.contains(child.getName()))
                                                .forEach(nested -> error(MongoDslMessages.accumulatorValidOps(field.getName(), ACCUMULATORS), nested, null, INVALID_OP_POSITION))
                                );
                    }
                } else {
                    // An output that is not a document is accepted only as a field path, and
                    // otherwise bucketAutoRequiresOutput is reported with "$bucket" as the name.
                    final boolean fieldPath = mongoHelper.isFieldPath(output);
                    if (!fieldPath) {
                        error(MongoDslMessages.bucketAutoRequiresOutput(field.getName()), output,
                                MongoDslPackage.Literals.FIELD__NAME, INVALID_OPERATOR_VALUE);
                    }
                }
            }

            filter(children, child -> !BUCKET_FIELDS.contains(child.getName()))
                    .forEach(
                            it -> error(MongoDslMessages.operatorExpectsFields(field.getName(), BUCKET_FIELDS), it, null, INVALID_OPERATOR_VALUE)
                    );
        }
    }

    /**
     * $facet must be a document, and each branch that is a document or an array is searched for
     * forbidden stages. For an array branch, the children of each element are searched through
     * getArrayValues and getChildren, together with any direct children. For example, out1:
     * [{$match: {}}, {$out: "x"}] gives one error, on $out. Branches of any other type pass
     * without an error.
     */
    @Check
    public void checkFacetPipeline(final Field field) {
        if (equal(field.getName(), "$facet") && mongoHelper.isAggregate(field)) {
            final boolean isObject = mongoHelper.isValueType(field, io.toro.coder.mongo.mongoDsl.Object.class);
            if (isObject) {
                final List<Field> children = mongoHelper.getChildrenField(field);
                // Only the stages named inside each facet branch (a stage document or an array of
                // them) are inspected. A stage listed in FACET_FORBIDDEN_STAGES is reported on the
                // nested stage itself and not on the $facet field.
                filter(children, child -> mongoHelper.isValueType(child, io.toro.coder.mongo.mongoDsl.Object.class, Array.class))
                        .forEach(
                                it -> filter(concat(mongoHelper.getChildrenField(it), flatMap(mongoHelper.getArrayValues(it), mongoHelper::getChildren)),
                                        nested -> FACET_FORBIDDEN_STAGES.contains(nested.getName()))
                                        .forEach(stage -> error(MongoDslMessages.facetForbidsOps(FACET_FORBIDDEN_STAGES), stage, null, INVALID_OP_POSITION))
                        );
            } else {
                // Unlike the other shape errors in this class, a non-document $facet is reported
                // with INVALID_OP_POSITION rather than INVALID_OPERATOR_VALUE.
                error(MongoDslMessages.facetExpectsDocuments(), field,
                        MongoDslPackage.Literals.FIELD__NAME, INVALID_OP_POSITION);
            }
        }
    }

}
