/*
 * Runs three documents through MongoExample.run, printing into one shared buffer: an aggregate
 * pipeline, a filter with a parameter and an invalid update. It then checks the issues returned
 * and the formatted, serialized and issue text printed.
 */
package io.toro.coder.examples.mongo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.toro.coder.mongo.MongoDslStandaloneSetup;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.Test;

class MongoExampleTest {

	@Test
	void documentsAreParsedValidatedFormattedAndSerialized() throws Exception {
		// run does not set the language up itself, so this registration must come first.
		MongoDslStandaloneSetup.doSetup();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8);

		// Empty issue lists mean the pipeline and the parameterised filter both validate.
		assertEquals(List.of(), MongoExample.run(new ResourceSetImpl(), "aggregate",
				"[ { \"$match\": { \"a\": 1 } }, { \"$group\": { \"_id\": \"$b\", \"n\": { \"$sum\": 1 } } } ]", null, out));
		assertEquals(List.of(), MongoExample.run(new ResourceSetImpl(), "filter+parameters",
				"{ \"a\": {{value:string}} }", null, out));
		// A $set nested inside $set gives two errors: one for its position and one for its value
		// 1, which is not a document.
		List<String> wrong = MongoExample.run(new ResourceSetImpl(), "update", "{ \"$set\": { \"a\": { \"$set\": 1 } } }",
				null, out).stream().map(issue -> issue.getSeverity() + " " + issue.getMessage()).collect(Collectors.toList());

		assertEquals(List.of("ERROR $set can only be used at the root of the document",
				"ERROR $set requires a document value with at least one field"), wrong);
		String printed = bytes.toString(StandardCharsets.UTF_8);
		// The formatter keeps the parameter as written, while the serializer writes from the model
		// alone and spaces out both colons.
		assertTrue(printed.contains("-- formatted:\n{\n\t\"a\": {{value:string}}\n}\n-- serialized:\n{\n\t\"a\" : {{ value : string }}\n}"),
				printed);
		// The printed form adds the line number and the issue code.
		assertTrue(printed.contains("ERROR line 1: $set can only be used at the root of the document [invalidOpPosition]"), printed);
	}
}
