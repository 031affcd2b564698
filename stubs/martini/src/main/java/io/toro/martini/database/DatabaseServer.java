// Stand-in for the server itself: an in-process instance that keeps its databases and reaches them over JDBC.
package io.toro.martini.database;

import io.toro.common.data.Pageable;
import io.toro.martini.database.SchemaTableDatabase.Schema;
import io.toro.martini.database.SchemaTableDatabase.Table;
import io.toro.martini.database.jdbc.JdbcDatabaseApi;
import io.toro.martini.database.schema.DatabaseSchemaApi;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ServiceLoader;

/**
 * A server instance in this process. It keeps its database configurations by name, starts a
 * database when it is saved by opening its JDBC connection from the configuration, and answers the
 * instance's database APIs from the databases it started. A connection pool is named by its
 * database's name.
 */
public final class DatabaseServer implements DatabaseApi, DatabaseSchemaApi, JdbcDatabaseApi {

	/**
	 * The drivers whose name and template URL are known; only those the instance can load are listed.
	 */
	private static final List<Driver> KNOWN_DRIVERS = List.of(
			new Driver("H2", "org.h2.Driver", "jdbc:h2:<path>"),
			new Driver("PostgreSQL", "org.postgresql.Driver", "jdbc:postgresql://<host>:5432/<database>"),
			new Driver("MySQL", "com.mysql.cj.jdbc.Driver", "jdbc:mysql://<host>:3306/<database>"),
			new Driver("MariaDB", "org.mariadb.jdbc.Driver", "jdbc:mariadb://<host>:3306/<database>"),
			new Driver("SQL Server", "com.microsoft.sqlserver.jdbc.SQLServerDriver",
					"jdbc:sqlserver://<host>:1433;databaseName=<database>"),
			new Driver("Oracle", "oracle.jdbc.OracleDriver", "jdbc:oracle:thin:@//<host>:1521/<service>"),
			new Driver("HSQLDB", "org.hsqldb.jdbc.JDBCDriver", "jdbc:hsqldb:file:<path>"),
			new Driver("Derby", "org.apache.derby.jdbc.EmbeddedDriver", "jdbc:derby:<path>;create=true"),
			new Driver("SQLite", "org.sqlite.JDBC", "jdbc:sqlite:<path>"));

	private final Map<String, Database<?>> databases = new LinkedHashMap<>();
	private final Map<String, Connection> connections = new LinkedHashMap<>();

	/**
	 * Gives the API of this instance of the given type.
	 */
	public <T> T getApi(Class<T> api) {
		return api.cast(this);
	}

	@Override
	public List<Driver> getDrivers() {
		List<Driver> drivers = new ArrayList<>();
		for (Driver driver : KNOWN_DRIVERS) {
			try {
				Class.forName(driver.className(), false, classLoader());
				drivers.add(driver);
			} catch (ClassNotFoundException | LinkageError e) {
				// Not on this instance's class path.
			}
		}
		for (java.sql.Driver driver : ServiceLoader.load(java.sql.Driver.class, classLoader())) {
			String className = driver.getClass().getName();
			if (drivers.stream().noneMatch(known -> known.className().equals(className))) {
				drivers.add(new Driver(driver.getClass().getSimpleName(), className, "jdbc:"));
			}
		}
		return drivers;
	}

	@Override
	public synchronized List<Database<?>> getDatabases() {
		return new ArrayList<>(databases.values());
	}

	@Override
	public synchronized Database<?> getDatabase(String name) {
		return databases.get(name);
	}

	@Override
	public synchronized Database<?> saveDatabase(Database<?> database) {
		JdbcDatabase jdbcDatabase = (JdbcDatabase) database;
		close(jdbcDatabase.name());
		Database.Status status = Database.Status.STARTED;
		String error = null;
		try {
			connections.put(jdbcDatabase.name(), connect(jdbcDatabase));
		} catch (SQLException e) {
			status = Database.Status.FAILED;
			error = e.getMessage();
		} catch (ReflectiveOperationException | LinkageError | ClassCastException e) {
			status = Database.Status.FAILED;
			error = e.toString();
		}
		JdbcDatabase saved = jdbcDatabase.toBuilder().status(status, error).build();
		databases.put(saved.name(), saved);
		return saved;
	}

	/**
	 * Closes the connections of every database; the configurations stay.
	 */
	public synchronized void stop() {
		for (Database<?> database : getDatabases()) {
			close(database.name());
			databases.put(database.name(), ((JdbcDatabase) database).toBuilder()
					.status(Database.Status.STOPPED, null).build());
		}
	}

	@Override
	public List<Schema> getSchemas(String connectionPoolName, boolean showAll) {
		return read(connectionPoolName, connection -> {
			List<Schema> schemas = new ArrayList<>();
			try (ResultSet rs = connection.getMetaData().getSchemas()) {
				while (rs.next()) {
					String name = rs.getString("TABLE_SCHEM");
					if (showAll || !"INFORMATION_SCHEMA".equalsIgnoreCase(name)) {
						schemas.add(new Schema(rs.getString("TABLE_CATALOG"), name));
					}
				}
			}
			return schemas;
		});
	}

	@Override
	public List<Table> getTables(String connectionPoolName, Table.Filter filter) {
		return read(connectionPoolName, connection -> {
			List<Table> tables = new ArrayList<>();
			try (ResultSet rs = connection.getMetaData().getTables(filter.catalogName, filter.schemaPattern,
					filter.tableNamePattern, null)) {
				while (rs.next()) {
					String type = rs.getString("TABLE_TYPE");
					if (filter.showAll || type == null || !type.contains("SYSTEM")) {
						tables.add(new Table(rs.getString("TABLE_CAT"), rs.getString("TABLE_SCHEM"),
								rs.getString("TABLE_NAME")));
					}
				}
			}
			return tables;
		});
	}

	@Override
	public List<Table.Column> getTableColumns(String connectionPoolName, String tableName, Table.Column.Filter filter) {
		return read(connectionPoolName, connection -> {
			DatabaseMetaData metaData = connection.getMetaData();
			// The table is named, not matched: its wildcard characters are escaped.
			String escape = metaData.getSearchStringEscape();
			String tablePattern = tableName.replace(escape, escape + escape).replace("_", escape + "_")
					.replace("%", escape + "%");
			List<Table.Column> columns = new ArrayList<>();
			try (ResultSet rs = metaData.getColumns(filter.catalogName, filter.schemaPattern, tablePattern,
					filter.columnNamePattern)) {
				while (rs.next()) {
					columns.add(new Table.Column(rs.getString("COLUMN_NAME"), rs.getString("TYPE_NAME")));
				}
			}
			return columns;
		});
	}

	@Override
	public ColumnBasedQueryResults query(String connectionPoolName, String statement, Pageable pageable) {
		return read(connectionPoolName, connection -> {
			long first = (long) (pageable.getPage() - 1) * pageable.getSize();
			try (Statement sql = connection.createStatement()) {
				sql.setMaxRows((int) Math.min(Integer.MAX_VALUE, first + pageable.getSize()));
				if (!sql.execute(statement)) {
					List<List<Object>> rows = List.of(List.of(sql.getUpdateCount()));
					return new ColumnBasedQueryResults(List.of("Update Count"), rows);
				}
				try (ResultSet rs = sql.getResultSet()) {
					ResultSetMetaData metaData = rs.getMetaData();
					List<String> columns = new ArrayList<>();
					for (int i = 1; i <= metaData.getColumnCount(); i++) {
						columns.add(metaData.getColumnLabel(i));
					}
					List<List<Object>> rows = new ArrayList<>();
					for (long row = 0; rs.next(); row++) {
						if (row >= first) {
							List<Object> values = new ArrayList<>();
							for (int i = 1; i <= columns.size(); i++) {
								values.add(rs.getObject(i));
							}
							rows.add(values);
						}
					}
					return new ColumnBasedQueryResults(columns, rows);
				}
			}
		});
	}

	private static Connection connect(JdbcDatabase database) throws SQLException, ReflectiveOperationException {
		java.sql.Driver driver = (java.sql.Driver) Class.forName(database.driverClassName(), true, classLoader())
				.getDeclaredConstructor().newInstance();
		Properties info = new Properties();
		if (database.username() != null) {
			info.setProperty("user", database.username());
		}
		if (database.password() != null) {
			info.setProperty("password", database.password());
		}
		Connection connection = driver.connect(database.url(), info);
		if (connection == null) {
			throw new SQLException(database.driverClassName() + " does not accept the URL " + database.url());
		}
		try {
			if (database.isolationLevel() != null) {
				connection.setTransactionIsolation(isolation(database.isolationLevel()));
			}
			if (database.testQuery() != null && !database.testQuery().isBlank()) {
				try (Statement test = connection.createStatement()) {
					test.execute(database.testQuery());
				}
			}
			return connection;
		} catch (SQLException e) {
			connection.close();
			throw e;
		}
	}

	private static int isolation(JdbcDatabase.IsolationLevel level) {
		switch (level) {
		case READ_UNCOMMITTED:
			return Connection.TRANSACTION_READ_UNCOMMITTED;
		case REPEATABLE_READ:
			return Connection.TRANSACTION_REPEATABLE_READ;
		case SERIALIZABLE:
			return Connection.TRANSACTION_SERIALIZABLE;
		default:
			return Connection.TRANSACTION_READ_COMMITTED;
		}
	}

	private static ClassLoader classLoader() {
		return DatabaseServer.class.getClassLoader();
	}

	private void close(String name) {
		Connection connection = connections.remove(name);
		if (connection != null) {
			synchronized (connection) {
				try {
					connection.close();
				} catch (SQLException e) {
					// The connection is dropped either way.
				}
			}
		}
	}

	private <T> T read(String connectionPoolName, SqlFunction<T> function) {
		Connection connection;
		synchronized (this) {
			connection = connections.get(connectionPoolName);
		}
		if (connection == null) {
			throw new IllegalStateException("The database " + connectionPoolName + " is not started");
		}
		synchronized (connection) {
			try {
				return function.apply(connection);
			} catch (SQLException e) {
				throw new IllegalStateException(e.getMessage(), e);
			}
		}
	}

	private interface SqlFunction<T> {

		T apply(Connection connection) throws SQLException;
	}
}
