/*
 * Test support that turns document text into a parsed Xtext resource and its validation issues, as
 * an embedding program would. parse builds a resource from the shared injector and attaches an
 * options adapter built from the '+'-separated kind. When a collection text is given, it also
 * attaches a collection document adapter, and it loads the text after both. validate runs the
 * checks on that resource, and issues turns each issue into a "SEVERITY message" line. All three
 * share the one injector.
 */
package io.toro.coder.mongo;

import com.google.inject.Injector;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.URI;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.Issue;

/** Parses and validates documents as a program that embeds the language does (test support). */
final class MongoDslDocuments {

	/**
	 * Built once, when the class loads. The EMF registration it does lets createResource find a
	 * resource factory for the .mongo URI used below.
	 */
	static final Injector INJECTOR = new MongoDslStandaloneSetup().createInjectorAndDoEMFRegistration();

	private MongoDslDocuments() {
	}

	/** Parses a document of the given kind ("filter", "update+parameters", ...), or with no options for null. */
	static XtextResource parse(String kind, String document, String collection) {
		XtextResourceSet resourceSet = INJECTOR.getInstance(XtextResourceSet.class);
		XtextResource resource = (XtextResource) resourceSet.createResource(URI.createURI("test.mongo"));
		if (kind != null) {
			// Example: "update+parameters" splits into [update, parameters], so update and
			// parameterAllowed are true and filter, insert and aggregate are false. A flag outside
			// these five is ignored.
			List<String> flags = Arrays.asList(kind.split("\\+"));
			// The adapters are added before load, so the resource already carries its options when
			// the text is parsed.
			resource.eAdapters().add(MongoDslOptionsAdapter.create(DefaultMongoDslOptions.builder()
					.filter(flags.contains("filter")).update(flags.contains("update")).insert(flags.contains("insert"))
					.aggregate(flags.contains("aggregate")).parameterAllowed(flags.contains("parameters")).build()));
		}
		if (collection != null) {
			// The collection text is parsed by a recursive call with no options and no collection
			// of its own. Its root is cast to a document Object, so a root that is an array fails
			// here with ClassCastException.
			io.toro.coder.mongo.mongoDsl.Object sample = (io.toro.coder.mongo.mongoDsl.Object) parse(null, collection, null)
					.getContents().get(0);
			// The supplier hands back the same parsed sample on every call.
			resource.eAdapters().add(CollectionDocumentProviderAdapter.create(() -> sample));
		}
		try {
			resource.load(new ByteArrayInputStream(document.getBytes(StandardCharsets.UTF_8)), null);
		} catch (IOException e) {
			// The IOException is rethrown unchecked, so the tests need no throws clause.
			throw new UncheckedIOException(e);
		}
		return resource;
	}

	/** The issues of a document. */
	static List<Issue> validate(String kind, String document, String collection) {
		XtextResource resource = parse(kind, document, collection);
		// CheckMode.ALL runs fast, normal and expensive checks alike, and NullImpl never cancels
		// the run.
		return resource.getResourceServiceProvider().getResourceValidator()
				.validate(resource, CheckMode.ALL, CancelIndicator.NullImpl);
	}

	/** The issues of a document as "SEVERITY message" lines. */
	static List<String> issues(String kind, String document, String collection) {
		// Example: an ERROR issue with message "X" becomes "ERROR X", the prefix that the
		// validator tests match with startsWith.
		return validate(kind, document, collection).stream()
				.map(issue -> issue.getSeverity() + " " + issue.getMessage()).collect(Collectors.toList());
	}
}
