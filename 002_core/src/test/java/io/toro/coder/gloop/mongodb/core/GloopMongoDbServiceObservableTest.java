/*
 * Checks that the MongoDB observable reads and writes properties by name. Each write by name goes
 * through the typed setter, fires one change event in call order, and reaches the wrapped service.
 * The same values then read back by name. An unknown name gives false or null, and a value of the
 * wrong type ends in an exception.
 */
package io.toro.coder.gloop.mongodb.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.toro.coder.gloop.mongodb.core.GloopMongoDbService.QueryType;
import io.toro.gloop.resolver.GloopResolver;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class GloopMongoDbServiceObservableTest {

	@Test
	void propertiesAreDispatchedByNameThroughTheTypedSetters() {
		GloopMongoDbService service = new GloopMongoDbService();
		GloopMongoDbServiceObservable observable = GloopMongoDbObservableFactory.make(new GloopResolver(), service);
		List<String> changes = new ArrayList<>();
		// Records only the property name of each change event, so the order of events can be
		// compared.
		observable.addPropertyChangeListener(change -> changes.add(change.getPropertyName()));

		assertTrue(observable.setPropertyValue("connectionPoolName", "pool"));
		assertTrue(observable.setPropertyValue("collectionName", "orders"));
		// The enum property takes the constant itself, not its name.
		assertTrue(observable.setPropertyValue("queryType", QueryType.AGGREGATE));
		assertTrue(observable.setPropertyValue("batchSize", 50));
		assertTrue(observable.setPropertyValue("upsert", true));
		assertTrue(observable.setPropertyValue("limit", 5));
		assertTrue(observable.setPropertyValue("skip", 2));

		// Exactly one event per write, in the order of the calls.
		assertEquals(List.of("connectionPoolName", "collectionName", "queryType", "batchSize", "upsert", "limit",
				"skip"), changes);
		assertEquals(List.of("pool", "orders", QueryType.AGGREGATE, 50, true, 5, 2),
				List.of(service.getConnectionPoolName(), service.getCollectionName(), service.getQueryType(),
						service.getBatchSize(), service.isUpsert(), service.getLimit(), service.getSkip()));
		assertEquals(List.of("pool", "orders", QueryType.AGGREGATE, 50, true, 5, 2),
				List.of(observable.getPropertyValue("connectionPoolName"), observable.getPropertyValue("collectionName"),
						observable.getPropertyValue("queryType"), observable.getPropertyValue("batchSize"),
						observable.getPropertyValue("upsert"), observable.getPropertyValue("limit"),
						observable.getPropertyValue("skip")));
	}

	@Test
	void unknownNamesAndWrongValues() {
		GloopMongoDbServiceObservable observable = new GloopMongoDbServiceObservable(new GloopMongoDbService());

		// There is no property named "port", so setting it returns false and reading it returns
		// null.
		assertFalse(observable.setPropertyValue("port", 27017));
		assertNull(observable.getPropertyValue("port"));
		// The limit property accepts null without an error.
		assertTrue(observable.setPropertyValue("limit", null));
		// A String given for the numeric batchSize ends in ClassCastException.
		assertThrows(ClassCastException.class, () -> observable.setPropertyValue("batchSize", "50"));
		assertThrows(NullPointerException.class, () -> observable.setPropertyValue("upsert", null));
		// The name "AGGREGATE" is not converted to the enum constant, so the call ends in
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> observable.setPropertyValue("queryType", "AGGREGATE"));
	}
}
