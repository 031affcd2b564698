package io.toro.coder.database.ui.query;

import io.toro.coder.integrate.api.IntegrateInstanceManager;
import io.toro.martini.database.Database;
import io.toro.martini.database.DatabaseApi;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Names the connections that a query can run on: the instance's databases of a type that are
 * started.
 */
public class DatabaseConnectionProvider {

	private final IntegrateInstanceManager integrateInstanceManager;

	public DatabaseConnectionProvider(IntegrateInstanceManager integrateInstanceManager) {
		this.integrateInstanceManager = integrateInstanceManager;
	}

	public List<String> getConnections(String instanceName, Database.Type type) {
		// Asks the instance on every call. Only STARTED databases of the type are listed, in the
		// order the API returns them.
		return integrateInstanceManager.getApi(instanceName, DatabaseApi.class).getDatabases().stream()
				.filter(database -> database.type() == type && database.status() == Database.Status.STARTED)
				.map(Database::name).collect(Collectors.toList());
	}
}
