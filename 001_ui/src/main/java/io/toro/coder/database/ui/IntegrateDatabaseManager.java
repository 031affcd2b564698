package io.toro.coder.database.ui;

import io.toro.coder.integrate.api.IntegrateInstanceManager;
import io.toro.martini.database.Database;
import io.toro.martini.database.DatabaseApi;
import io.toro.martini.database.Driver;

import java.util.List;

/**
 * Reaches the databases of the server instances through their database API.
 */
public class IntegrateDatabaseManager {

	private final IntegrateInstanceManager integrateInstanceManager;

	/**
	 * The manager is null when none is registered; construction still succeeds, but every call
	 * then fails.
	 */
	public IntegrateDatabaseManager(IntegrateInstanceManager integrateInstanceManager) {
		this.integrateInstanceManager = integrateInstanceManager;
	}

	/**
	 * The JDBC drivers that the instance can load.
	 */
	public List<Driver> getDrivers(String instanceName) {
		return databaseApi(instanceName).getDrivers();
	}

	/**
	 * Saves the database to the instance, which (re)starts it, and returns it as the instance keeps
	 * it, with the status that starting it left.
	 */
	public Database<?> saveDatabase(String instanceName, Database<?> database) {
		return databaseApi(instanceName).saveDatabase(database);
	}

	private DatabaseApi databaseApi(String instanceName) {
		// The API is looked up again on each call rather than kept.
		return integrateInstanceManager.getApi(instanceName, DatabaseApi.class);
	}
}
