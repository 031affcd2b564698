package io.toro.coder.examples.mongo;

import io.toro.coder.mongo.CollectionDocumentProviderAdapter;
import io.toro.coder.mongo.DefaultMongoDslOptions;
import io.toro.coder.mongo.MongoDslOptionsAdapter;
import io.toro.coder.mongo.MongoDslStandaloneSetup;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.formatting2.FormatterRequest;
import org.eclipse.xtext.formatting2.IFormatter2;
import org.eclipse.xtext.formatting2.regionaccess.ITextRegionAccess;
import org.eclipse.xtext.formatting2.regionaccess.TextRegionAccessBuilder;
import org.eclipse.xtext.resource.IResourceServiceProvider;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.serializer.ISerializer;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.Issue;

/**
 * Sets the MongoDB query language up as a program that embeds it does, then, for each document
 * given with its kind, parses it, runs the language's validator and prints each issue, the text
 * formatted by the language's formatter and the model written back by its serializer.
 * <p>
 * Usage: {@code MongoExample [collection=DOC] KIND DOC [KIND DOC ...]}, where KIND is one or more of
 * {@code filter, update, insert, aggregate, parameters} joined by {@code +} (parameters allows
 * {@code {{name:type}}} values), DOC is a document or the path of a file that holds one, and
 * {@code collection=DOC} gives the collection's sample document to the documents after it.
 */
public final class MongoExample {

	private MongoExample() {
	}

	public static void main(String[] args) throws IOException {
		// Must run before any resource is created, so that .mongo URIs get the language's resource
		// factory and the casts to XtextResource hold.
		MongoDslStandaloneSetup.doSetup();
		ResourceSet resourceSet = new ResourceSetImpl();
		// Applies to every document after a collection= argument, until a later one replaces it.
		io.toro.coder.mongo.mongoDsl.Object collection = null;
		for (int i = 0; i < args.length; i++) {
			if (args[i].startsWith("collection=")) {
				// The collection's document is parsed with no options and no collection of its
				// own.
				Resource resource = parse(resourceSet, text(args[i].substring("collection=".length())), null, null);
				collection = (io.toro.coder.mongo.mongoDsl.Object) resource.getContents().get(0);
			} else if (i + 1 < args.length) {
				// ++i consumes the DOC, so the loop resumes at the next KIND.
				run(resourceSet, args[i], text(args[++i]), collection, System.out);
			}
		}
		System.exit(0);
	}

	/** Parses, validates, formats and serializes one document of the given kind. */
	static List<Issue> run(ResourceSet resourceSet, String kind, String document,
			io.toro.coder.mongo.mongoDsl.Object collection, PrintStream out) throws IOException {
		// Unknown flags are ignored. For example, "filter+parameters" turns on filter and
		// parameterAllowed only.
		List<String> flags = Arrays.asList(kind.split("\\+"));
		DefaultMongoDslOptions options = DefaultMongoDslOptions.builder().filter(flags.contains("filter"))
				.update(flags.contains("update")).insert(flags.contains("insert"))
				.aggregate(flags.contains("aggregate")).parameterAllowed(flags.contains("parameters")).build();
		XtextResource resource = parse(resourceSet, document, options, collection);
		IResourceServiceProvider services = resource.getResourceServiceProvider();
		List<Issue> issues = services.getResourceValidator().validate(resource, CheckMode.ALL, CancelIndicator.NullImpl);
		out.println("== " + kind + ": " + document);
		for (Issue issue : issues) {
			out.println(issue.getSeverity() + " line " + issue.getLineNumber() + ": " + issue.getMessage() + " ["
					+ issue.getCode() + "]");
		}
		// Syntax errors are among the returned issues, but a document that does not parse is
		// neither formatted nor serialized.
		if (!resource.getErrors().isEmpty()) {
			out.println("(not formatted: the document does not parse)");
			return issues;
		}
		FormatterRequest request = services.get(FormatterRequest.class);
		// The region access is built from the parse's node model, so the formatter works on the
		// text as written.
		ITextRegionAccess regions = services.get(TextRegionAccessBuilder.class).forNodeModel(resource).create();
		request.setTextRegionAccess(regions);
		out.println("-- formatted:");
		out.println(regions.getRewriter().renderToString(services.get(IFormatter2.class).format(request)));
		// A copy has no node model, so the serializer writes it from the model alone.
		EObject copy = EcoreUtil.copy(resource.getContents().get(0));
		// Named by the resource count, e.g. copy4.mongo when four resources exist, so names do not
		// repeat within the set. This resource carries no options or collection adapter.
		resourceSet.createResource(URI.createURI("copy" + resourceSet.getResources().size() + ".mongo")).getContents()
				.add(copy);
		out.println("-- serialized:");
		out.println(services.get(ISerializer.class).serialize(copy));
		return issues;
	}

	private static XtextResource parse(ResourceSet resourceSet, String document, DefaultMongoDslOptions options,
			io.toro.coder.mongo.mongoDsl.Object collection) throws IOException {
		XtextResource resource = (XtextResource) resourceSet
				.createResource(URI.createURI("document" + resourceSet.getResources().size() + ".mongo"));
		// Adapters are attached before load, which parses the text, so they are already on the
		// resource while it parses.
		if (options != null) {
			resource.eAdapters().add(MongoDslOptionsAdapter.create(options));
		}
		if (collection != null) {
			resource.eAdapters().add(CollectionDocumentProviderAdapter.create(() -> collection));
		}
		resource.load(new ByteArrayInputStream(document.getBytes(StandardCharsets.UTF_8)), null);
		return resource;
	}

	/**
	 * An argument that names a regular file is replaced by the file's text; anything else is the
	 * document itself.
	 */
	private static String text(String argument) throws IOException {
		Path path = Path.of(argument);
		return Files.isRegularFile(path) ? Files.readString(path) : argument;
	}
}
