// Stand-in for the server's client library: the statement API of a server instance.
package io.toro.martini.database.jdbc;

import io.toro.common.data.Pageable;
import io.toro.martini.database.ColumnBasedQueryResults;

public interface JdbcDatabaseApi {

	/**
	 * Runs the statement on the started database that the connection pool names, and returns the
	 * requested page of its rows (pages count from 1).
	 */
	ColumnBasedQueryResults query(String connectionPoolName, String statement, Pageable pageable);
}
