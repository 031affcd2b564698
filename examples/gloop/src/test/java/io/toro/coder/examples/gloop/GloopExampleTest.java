/*
 * Tests the Gloop example's three steps: writing a MongoDB service file from eight values into a
 * temporary home, running the content describer over that home, and editing an observable while
 * recording its property changes. Each test gets its own temporary directory, and all three use
 * the same VALUES.
 */
package io.toro.coder.examples.gloop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.toro.coder.gloop.mongodb.core.GloopMongoDbServiceObservable;

import java.beans.PropertyChangeEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.content.IContentDescriber;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GloopExampleTest {

	/**
	 * These fill databaseName, collectionName, queryType, filter, batchSize, upsert, limit and
	 * skip, in that order, as the first test's expected lines show.
	 */
	private static final String[] VALUES = { "shop", "orders", "FIND_MANY", "{\"status\": \"A\"}", "500", "true", "20",
			"0" };

	@TempDir
	Path home;

	@Test
	void theStartedPluginsExtensionWritesTheServiceFileTypeFirst() throws Exception {
		Path file = GloopExample.writeServiceFile(home, VALUES);

		List<String> lines = Files.readAllLines(file);
		// The type entry must sit right after the opening brace, at index 1.
		assertEquals("  \"type\": \"mongodb\",", lines.get(1));
		// The other entries are checked only for presence, in any order; a failure prints the
		// whole file.
		assertTrue(lines.containsAll(List.of("  \"databaseName\": \"shop\",", "  \"collectionName\": \"orders\",",
				"  \"queryType\": \"FIND_MANY\",", "  \"filter\": \"{\\\"status\\\": \\\"A\\\"}\",", "  \"batchSize\": 500,",
				"  \"upsert\": true,", "  \"limit\": 20,", "  \"skip\": 0")), String.join("\n", lines));
	}

	@Test
	void theDescriberAcceptsOnlyTheMongoDbServiceFile() throws Exception {
		Path file = GloopExample.writeServiceFile(home, VALUES);

		// Results are keyed by file name, and only the written service file may be VALID.
		assertEquals(Map.of("orders.json", IContentDescriber.VALID, "empty.json", IContentDescriber.INVALID,
				"other.json", IContentDescriber.INVALID), GloopExample.describe(home, file));
	}

	@Test
	void theObservableReportsEachChangeAndLocksItsModels() {
		List<PropertyChangeEvent> changes = new ArrayList<>();
		GloopMongoDbServiceObservable observable = GloopExample.edit(changes, VALUES);

		// The eight sets come first; then batchSize goes back from 500 to 10000 and filter goes
		// back to null, which is why the final state below shows those values.
		assertEquals(List.of("databaseName null shop", "collectionName null orders", "queryType FIND_ONE FIND_MANY",
				"filter null {\"status\": \"A\"}", "batchSize 10000 500", "upsert false true", "limit null 20",
				"skip null 0", "batchSize 500 10000", "filter {\"status\": \"A\"} null"),
				changes.stream().map(change -> change.getPropertyName() + " " + change.getOldValue() + " "
						+ change.getNewValue()).collect(Collectors.toList()));
		// The order of PROPERTIES fixes the order of the joined string.
		assertEquals("connectionPoolName=null databaseName=shop collectionName=orders filter=null projection=null"
				+ " update=null pipelines=null queryType=FIND_MANY batchSize=10000 upsert=true limit=20 skip=0",
				GloopExample.PROPERTIES.stream().map(name -> name + "=" + observable.getPropertyValue(name))
						.collect(Collectors.joining(" ")));
		assertTrue(observable.getInputModel().isReadOnly());
		assertTrue(observable.getOutputModel().isReadOnly());
	}
}
