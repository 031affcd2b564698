/*
 * Checks the map that the MongoDB marshaller builds for a service. Keys keep their order, with
 * type, input and output first. Blank strings are left out, but zero, null and true values that
 * were set are written.
 */
package io.toro.coder.gloop.mongodb.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class GloopMongoDbServiceMarshallerExtensionTest {

	@SuppressWarnings("unchecked")
	private static Map<String, Object> marshal(Object service) {
		// The marshaller is looked up by service class and then called with any object.
		return (Map<String, Object>) new GloopMongoDbServiceMarshallerExtension().getMarshallers()
				.get(GloopMongoDbService.class).call(service);
	}

	@Test
	void blankStringsAndDefaultsAreLeftOut() {
		GloopMongoDbService service = new GloopMongoDbService();
		service.setConnectionPoolName(" ");
		service.setDatabaseName("");
		service.setCollectionName("\t");
		service.setFilter(" ");

		// A space, an empty string and a tab all count as blank.
		assertEquals(List.of("type", "input", "output"), new ArrayList<>(marshal(service).keySet()));
		assertEquals("mongodb", marshal(service).get("type"));
	}

	@Test
	void zeroAndNonDefaultValuesAreWritten() {
		GloopMongoDbService service = new GloopMongoDbService();
		service.setConnectionPoolName("pool");
		service.setQueryType(null);
		service.setBatchSize(0);
		service.setUpsert(true);
		service.setLimit(0);
		service.setSkip(0);

		Map<String, Object> fields = marshal(service);
		// The optional keys follow the three fixed ones in a fixed order.
		assertEquals(List.of("type", "input", "output", "connectionPoolName", "queryType", "batchSize", "upsert",
				"limit", "skip"), new ArrayList<>(fields.keySet()));
		assertNull(fields.get("queryType"));
		assertEquals(List.of("pool", 0, true, 0, 0), List.of(fields.get("connectionPoolName"), fields.get("batchSize"),
				fields.get("upsert"), fields.get("limit"), fields.get("skip")));
	}

	@Test
	void anotherValueGivesNull() {
		// An object that is not a service gives null, not an exception.
		assertNull(marshal("not a service"));
	}
}
