/*
 * Validates aggregate pipeline stage fields with independent Xtext checks. Stage names are
 * accepted only where the injected helper reports an aggregate. $skip and $limit must carry a
 * non-negative number. The session stages must hold a document whose children are limited to
 * users, an array, and allUsers, a boolean. Each @Check method filters the incoming Field by name
 * against a static set and reports through the inherited error method.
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

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.xtext.validation.Check;
import org.eclipse.xtext.validation.EValidatorRegistrar;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Split the aggregate pipelines into their groups
 *
 */
public class AggregatePipelineGroupsValidator extends AbstractMongoDslValidator {

    /**
     * Empty body, so calling register adds nothing to the registrar from this class.
     */
    @Override
    public void register(EValidatorRegistrar registrar) {
    }


    /**
     * Stage names that are errors where isAggregate is false; inside an aggregate this set imposes
     * no further rule.
     */
    private static final Set<String> AGGREGATE_STAGES = Collections.unmodifiableSet(CollectionLiterals.newHashSet(
        "$bucket", "$bucketAuto", "$count", "$currentOp", "$graphLookup", "$group", "$limit", "$listLocalSessions",
        "$listSessions", "$lookup", "$out", "$project", "$replaceRoot", "$sample", "$skip", "$unwind",
        "$facet", "$out", "$indexStats", "$collStats", "$sortByCount", "$addFields", "$match", "$redact",
        "$geoNear"
    ));

    /**
     * Stages whose value must be a NumberLiteral whose integer is not below zero.
     */
    private static final Set<String> POSITIVE_INTEGER_PIPELINES = Collections.unmodifiableSet(CollectionLiterals.newHashSet(
        "$skip", "$limit"
    ));

    private static final Set<String> SESSION_PIPELINES = Collections.unmodifiableSet(CollectionLiterals.newHashSet(
        "$listSessions", "$listLocalSessions"
    ));

    /**
     * The only child names accepted under a session stage; neither one is required.
     */
    private static final Set<String> SESSION_FIELDS = Collections.unmodifiableSet(CollectionLiterals.newHashSet(
        "users", "allUsers"
    ));

    @Inject
    @Extension
    private MongoDslHelper mongoHelper;

    /**
     * The opposite test to the operator checks: it fires only when the field is not in an
     * aggregate, and the stage's value is not examined.
     */
    @Check
    public void checkAggregatePipelinesExpr(final Field field) {
        if (AGGREGATE_STAGES.contains(field.getName()) && !this.mongoHelper.isAggregate(field)) {
            this.error(MongoDslMessages.aggregateOp(field.getName()), field, MongoDslPackage.Literals.FIELD__NAME, "invalidOpPosition");
        }
    }

    @Check
    public void checkPositiveIntegerPipes(final Field field) {
        if (POSITIVE_INTEGER_PIPELINES.contains(field.getName()) && this.mongoHelper.isAggregate(field)) {
            // The type test comes first, so getInteger is reached only for a NumberLiteral. A
            // value of 0 passes, -1 fails, and a string value fails without being read.
            if (!this.mongoHelper.isValueType(field, NumberLiteral.class) || this.mongoHelper.getInteger(field) < 0) {
                this.error(MongoDslMessages.positiveOpsRequires(field.getName()), field, MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
            }
        }
    }

    /**
     * E.g. {$listSessions: {users: [...], allUsers: true}} passes. {allUsers: 1} reports on
     * allUsers, an extra key reports on that key, and a non-document value reports on the stage
     * itself. Only the first child named users and the first named allUsers are type-checked.
     */
    @Check
    public void checkSessionPipes(final Field field) {
        if (SESSION_PIPELINES.contains(field.getName()) && this.mongoHelper.isAggregate(field)) {
            final boolean isValueType = this.mongoHelper.isValueType(field, io.toro.coder.mongo.mongoDsl.Object.class);
            if (isValueType) {
                final List<Field> children = this.mongoHelper.getChildrenField(field);
                final Field users = IterableExtensions.findFirst(children, it -> Objects.equal(it.getName(), "users"));
                if (users != null) {
                    if (!this.mongoHelper.isValueType(users, Array.class)) {
                        this.error(MongoDslMessages.sessionPipesRequiresDocuments(field.getName()), users, MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
                    }
                }
                final Field allUsers = IterableExtensions.findFirst(children, it -> Objects.equal(it.getName(), "allUsers"));
                if (allUsers != null) {
                    if (!this.mongoHelper.isValueType(allUsers, BooleanLiteral.class)) {
                        this.error(MongoDslMessages.sessionPipesExpectsBoolean(field.getName()), allUsers, MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
                    }
                }

                // Each unknown child gets its own error with a null feature, which marks the whole
                // child.
                IterableExtensions.filter(children, it -> !SESSION_FIELDS.contains(it.getName())).forEach(it -> {
                    this.error(MongoDslMessages.operatorExpectsFields(field.getName(), SESSION_FIELDS),
                        it, null,
                        "invalidOperatorValue");
                });
            } else {
                this.error(MongoDslMessages.sessionPipesExpectsDocument(field.getName()), field, MongoDslPackage.Literals.FIELD__NAME, "invalidOperatorValue");
            }
        }
    }
}
