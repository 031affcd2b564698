// Stand-in for the server's client library: the schema API of a server instance.
package io.toro.martini.database.schema;

import io.toro.martini.database.SchemaTableDatabase.Schema;
import io.toro.martini.database.SchemaTableDatabase.Table;

import java.util.List;

/**
 * Reads the structure of a started database, named by its connection pool (the database's name).
 */
public interface DatabaseSchemaApi {

	/**
	 * @param showAll false leaves out the INFORMATION_SCHEMA that describes the database itself
	 */
	List<Schema> getSchemas(String connectionPoolName, boolean showAll);

	List<Table> getTables(String connectionPoolName, Table.Filter filter);

	List<Table.Column> getTableColumns(String connectionPoolName, String tableName, Table.Column.Filter filter);
}
