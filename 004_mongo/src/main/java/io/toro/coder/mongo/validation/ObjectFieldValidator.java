/*
 * Warns when a field in a Mongo DSL document may not exist in the collection's document. Operator
 * fields are skipped. A field is checked only when its DSL options mark a filter or an update, or
 * when there are no options at all. The field's path is then looked up under the collection's root
 * object.
 */
package io.toro.coder.mongo.validation;

import com.google.inject.Inject;

import io.toro.coder.mongo.MongoDslHelper;
import io.toro.coder.mongo.MongoDslMessages;
import io.toro.coder.mongo.MongoDslOptions;
import io.toro.coder.mongo.mongoDsl.Element;
import io.toro.coder.mongo.mongoDsl.Field;

import org.eclipse.xtext.validation.Check;
import org.eclipse.xtext.validation.EValidatorRegistrar;
import org.eclipse.xtext.xbase.lib.Extension;

public class ObjectFieldValidator extends AbstractMongoDslValidator {

    public static final String FIELD_MIGHT_NOT_EXISTS = "fieldMightNotExists";

    @Inject
    @Extension
    private MongoDslHelper mongoHelper;

    @Override
    public void register(EValidatorRegistrar registrar) {
        // nothing to do
    }

    @Check
    public void checkFieldExists(final Field field) {
        // check operator
        if (mongoHelper.isOperator(field)) {
            return;
        }
        // ignore if not update or filter
        final MongoDslOptions queryOptions = mongoHelper.getDslOptions(field);
        // When the options are null the check still runs; it is skipped only when options exist
        // and mark neither a filter nor an update.
        if (queryOptions != null && !queryOptions.isFilter() && !queryOptions.isUpdate()) {
            return;
        }
        final io.toro.coder.mongo.mongoDsl.Object rootObject = mongoHelper.getCollectionDocument(field);
        // With no collection document there is nothing to resolve the path against, so no warning
        // is given.
        if (rootObject == null) {
            return;
        }
        final Element child = mongoHelper.findChildElement(rootObject, mongoHelper.getPath(field));
        if (child == null) {
            // This is a warning, not an error, because a field missing from the known document may
            // still exist in the data.
            warning(MongoDslMessages.fieldMightNotExist(), field, null, FIELD_MIGHT_NOT_EXISTS);
        }
    }
}
