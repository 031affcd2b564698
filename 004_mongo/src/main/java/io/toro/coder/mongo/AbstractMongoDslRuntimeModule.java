/*
 * Registers the MongoDsl language services with Guice by extending the Xtext default runtime
 * module. It binds the grammar access, parser, lexer, serializer, validator, scoping, resource
 * index, generator and formatter. configure first loads the language properties file, then hands
 * control to the superclass, which in Xtext calls the module's bind*, configure* and provide*
 * methods to build the bindings. The properties field has to be filled before that call, because
 * configureFileExtensions reads it.
 */
package io.toro.coder.mongo;

import com.google.inject.Binder;
import com.google.inject.Provider;
import com.google.inject.name.Names;

import io.toro.coder.mongo.formatting2.MongoDslFormatter;
import io.toro.coder.mongo.generator.MongoDslGenerator;
import io.toro.coder.mongo.parser.antlr.MongoDslAntlrTokenFileProvider;
import io.toro.coder.mongo.parser.antlr.MongoDslParser;
import io.toro.coder.mongo.parser.antlr.internal.InternalMongoDslLexer;
import io.toro.coder.mongo.scoping.MongoDslScopeProvider;
import io.toro.coder.mongo.serializer.MongoDslSemanticSequencer;
import io.toro.coder.mongo.serializer.MongoDslSyntacticSequencer;
import io.toro.coder.mongo.services.MongoDslGrammarAccess;
import io.toro.coder.mongo.validation.MongoDslConfigurableIssueCodesProvider;
import io.toro.coder.mongo.validation.MongoDslValidator;

import java.util.Properties;

import org.eclipse.xtext.IGrammarAccess;
import org.eclipse.xtext.formatting2.FormatterPreferenceValuesProvider;
import org.eclipse.xtext.formatting2.FormatterPreferences;
import org.eclipse.xtext.formatting2.IFormatter2;
import org.eclipse.xtext.generator.IGenerator2;
import org.eclipse.xtext.naming.DefaultDeclarativeQualifiedNameProvider;
import org.eclipse.xtext.naming.IQualifiedNameProvider;
import org.eclipse.xtext.parser.IParser;
import org.eclipse.xtext.parser.ITokenToStringConverter;
import org.eclipse.xtext.parser.antlr.AntlrTokenDefProvider;
import org.eclipse.xtext.parser.antlr.AntlrTokenToStringConverter;
import org.eclipse.xtext.parser.antlr.IAntlrTokenFileProvider;
import org.eclipse.xtext.parser.antlr.ITokenDefProvider;
import org.eclipse.xtext.parser.antlr.Lexer;
import org.eclipse.xtext.parser.antlr.LexerProvider;
import org.eclipse.xtext.preferences.IPreferenceValuesProvider;
import org.eclipse.xtext.resource.IContainer;
import org.eclipse.xtext.resource.containers.IAllContainersState;
import org.eclipse.xtext.resource.containers.ResourceSetBasedAllContainersStateProvider;
import org.eclipse.xtext.resource.containers.StateBasedContainerManager;
import org.eclipse.xtext.resource.impl.ResourceSetBasedResourceDescriptions;
import org.eclipse.xtext.scoping.IGlobalScopeProvider;
import org.eclipse.xtext.scoping.IScopeProvider;
import org.eclipse.xtext.scoping.IgnoreCaseLinking;
import org.eclipse.xtext.scoping.impl.DefaultGlobalScopeProvider;
import org.eclipse.xtext.scoping.impl.ImportedNamespaceAwareLocalScopeProvider;
import org.eclipse.xtext.serializer.ISerializer;
import org.eclipse.xtext.serializer.impl.Serializer;
import org.eclipse.xtext.serializer.sequencer.ISemanticSequencer;
import org.eclipse.xtext.serializer.sequencer.ISyntacticSequencer;
import org.eclipse.xtext.service.DefaultRuntimeModule;
import org.eclipse.xtext.service.SingletonBinding;
import org.eclipse.xtext.validation.ConfigurableIssueCodesProvider;

@SuppressWarnings("all")
public abstract class AbstractMongoDslRuntimeModule extends DefaultRuntimeModule {
	/**
	 * Holds the loaded language properties, or null. It stays null until configure runs, and it
	 * can also be null after loading, so readers must check for null.
	 */
	protected Properties properties = null;
	
	@Override
	public void configure(Binder binder) {
		// This must happen before super.configure, because the superclass is what invokes
		// configureFileExtensions, and that method reads this field.
		this.properties = tryBindProperties(binder, "io/toro/coder/mongo/MongoDsl.properties");
		
		super.configure(binder);
	}
	
	public void configureLanguageName(Binder binder) {
		// Binds the language's qualified name under the Xtext LANGUAGE_NAME key, so injected
		// services can find out which language they serve.
		binder.bind(String.class).annotatedWith(Names.named(org.eclipse.xtext.Constants.LANGUAGE_NAME)).toInstance("io.toro.coder.mongo.MongoDsl");
	}
	
	public void configureFileExtensions(Binder binder) {
		// Binds the default "mongo" only when the properties file does not already supply
		// "file.extensions". Binding the same named String twice would make Guice fail with a
		// duplicate binding.
		if (properties == null || properties.getProperty("file.extensions") == null) {
			binder.bind(String.class).annotatedWith(Names.named("file.extensions")).toInstance("mongo");
		}
	}
	
	public ClassLoader bindClassLoaderToInstance() {
		// getClass() resolves to the concrete subclass at runtime, so this is the class loader of
		// whatever module is actually instantiated.
		return getClass().getClassLoader();
	}
	
	public Class<? extends IGrammarAccess> bindIGrammarAccess() {
		return MongoDslGrammarAccess.class;
	}
	
	public Class<? extends ISemanticSequencer> bindISemanticSequencer() {
		return MongoDslSemanticSequencer.class;
	}
	
	public Class<? extends ISyntacticSequencer> bindISyntacticSequencer() {
		return MongoDslSyntacticSequencer.class;
	}
	
	public Class<? extends ISerializer> bindISerializer() {
		return Serializer.class;
	}
	
	public Class<? extends IParser> bindIParser() {
		return MongoDslParser.class;
	}
	
	public Class<? extends ITokenToStringConverter> bindITokenToStringConverter() {
		return AntlrTokenToStringConverter.class;
	}
	
	public Class<? extends IAntlrTokenFileProvider> bindIAntlrTokenFileProvider() {
		return MongoDslAntlrTokenFileProvider.class;
	}
	
	public Class<? extends Lexer> bindLexer() {
		return InternalMongoDslLexer.class;
	}
	
	public Class<? extends ITokenDefProvider> bindITokenDefProvider() {
		return AntlrTokenDefProvider.class;
	}
	
	public Provider<? extends InternalMongoDslLexer> provideInternalMongoDslLexer() {
		// Returns a provider rather than one shared instance, so each injection point can obtain a
		// lexer from the factory.
		return LexerProvider.create(InternalMongoDslLexer.class);
	}
	
	public void configureRuntimeLexer(Binder binder) {
		// Points the named RUNTIME lexer slot at the same lexer class that is bound as the plain
		// Lexer.
		binder.bind(Lexer.class)
			.annotatedWith(Names.named("org.eclipse.xtext.parser.antlr.Lexer.RUNTIME"))
			.to(InternalMongoDslLexer.class);
	}
	
	 /**
	  * With eager=true, the validator is built as a singleton when the injector is created, not on
	  * first use.
	  */
	 @SingletonBinding(eager=true) 
	public Class<? extends MongoDslValidator> bindMongoDslValidator() {
		return MongoDslValidator.class;
	}
	
	public Class<? extends ConfigurableIssueCodesProvider> bindConfigurableIssueCodesProvider() {
		return MongoDslConfigurableIssueCodesProvider.class;
	}
	
	public Class<? extends IScopeProvider> bindIScopeProvider() {
		return MongoDslScopeProvider.class;
	}
	
	public void configureIScopeProviderDelegate(Binder binder) {
		// When the declarative scope provider cannot resolve a reference itself, it delegates to
		// this import-aware local scope provider.
		binder.bind(org.eclipse.xtext.scoping.IScopeProvider.class)
			.annotatedWith(Names.named("org.eclipse.xtext.scoping.impl.AbstractDeclarativeScopeProvider.delegate"))
			.to(ImportedNamespaceAwareLocalScopeProvider.class);
	}
	
	public Class<? extends IGlobalScopeProvider> bindIGlobalScopeProvider() {
		return DefaultGlobalScopeProvider.class;
	}
	
	public void configureIgnoreCaseLinking(Binder binder) {
		// Binds false for @IgnoreCaseLinking, which makes cross-reference names case-sensitive.
		binder.bindConstant()
			.annotatedWith(IgnoreCaseLinking.class)
			.to(false);
	}
	
	public Class<? extends IQualifiedNameProvider> bindIQualifiedNameProvider() {
		return DefaultDeclarativeQualifiedNameProvider.class;
	}
	
	public Class<? extends IContainer.Manager> bindIContainer$Manager() {
		// Decides which containers are visible to a resource from the container state supplied by
		// the provider bound below.
		return StateBasedContainerManager.class;
	}
	
	public Class<? extends IAllContainersState.Provider> bindIAllContainersState$Provider() {
		// Derives the container state from the current resource set instead of from a persisted
		// workspace index.
		return ResourceSetBasedAllContainersStateProvider.class;
	}
	
	public void configureIResourceDescriptions(Binder binder) {
		binder.bind(org.eclipse.xtext.resource.IResourceDescriptions.class).to(ResourceSetBasedResourceDescriptions.class);
	}
	
	public void configureIResourceDescriptionsPersisted(Binder binder) {
		// The named persisted-descriptions slot uses the same resource-set-based index as the
		// unnamed binding above, so both return live, in-memory descriptions.
		binder.bind(org.eclipse.xtext.resource.IResourceDescriptions.class)
			.annotatedWith(Names.named("org.eclipse.xtext.builder.impl.PersistentDataAwareDirtyResource.PERSISTED_DESCRIPTIONS"))
			.to(ResourceSetBasedResourceDescriptions.class);
	}
	
	public Class<? extends IGenerator2> bindIGenerator2() {
		return MongoDslGenerator.class;
	}
	
	public Class<? extends IFormatter2> bindIFormatter2() {
		return MongoDslFormatter.class;
	}
	
	public void configureFormatterPreferences(Binder binder) {
		// Formatter preferences come from the generic preference-values provider, injected where
		// @FormatterPreferences is requested.
		binder.bind(IPreferenceValuesProvider.class)
			.annotatedWith(FormatterPreferences.class)
			.to(FormatterPreferenceValuesProvider.class);
	}
}
