/*
 * Adds the Mongo DSL's deprecated-model-part issue code to the inherited configurable codes, with
 * a default severity of warning.
 */
package io.toro.coder.mongo.validation;

import org.eclipse.xtext.preferences.PreferenceKey;
import org.eclipse.xtext.util.IAcceptor;
import org.eclipse.xtext.validation.ConfigurableIssueCodesProvider;

public class MongoDslConfigurableIssueCodesProvider extends ConfigurableIssueCodesProvider {

    protected static final String ISSUE_CODE_PREFIX = "io.toro.coder.mongo.";

    public static final String DEPRECATED_MODEL_PART = ISSUE_CODE_PREFIX + "deprecatedModelPart";

    @Override
    protected void initialize(final IAcceptor<PreferenceKey> acceptor) {
        // Keeps the issue codes and preferences that the base provider defines.
        super.initialize(acceptor);
        acceptor.accept(create(DEPRECATED_MODEL_PART, "warning"));
    }
}
