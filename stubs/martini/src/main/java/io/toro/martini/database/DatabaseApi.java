// Stand-in for the server's client library: the databases API of a server instance.
package io.toro.martini.database;

import java.util.List;

public interface DatabaseApi {

	/**
	 * The JDBC drivers the instance can load.
	 */
	List<Driver> getDrivers();

	List<Database<?>> getDatabases();

	/**
	 * The named database, or null when the instance has none of that name.
	 */
	Database<?> getDatabase(String name);

	/**
	 * Keeps the configuration under its name and (re)starts the database.
	 *
	 * @return the database as saved, with the status that starting it left
	 */
	Database<?> saveDatabase(Database<?> database);
}
