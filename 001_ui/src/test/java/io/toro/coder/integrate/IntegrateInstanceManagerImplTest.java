/*
 * Tests the instance manager against a real H2 file database made in a temporary directory. The
 * first test builds two schemas with tables and rows, saves the database under the instance
 * "local", then reads schemas, tables, columns and query pages back through the schema and JDBC
 * APIs. The second saves a database that cannot be opened and checks that the failure is recorded
 * rather than thrown.
 */
package io.toro.coder.integrate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.toro.coder.integrate.api.IntegrateInstanceManager;
import io.toro.common.data.Pageable;
import io.toro.martini.database.Database;
import io.toro.martini.database.DatabaseApi;
import io.toro.martini.database.Driver;
import io.toro.martini.database.JdbcDatabase;
import io.toro.martini.database.SchemaTableDatabase.Schema;
import io.toro.martini.database.SchemaTableDatabase.Table;
import io.toro.martini.database.jdbc.JdbcDatabaseApi;
import io.toro.martini.database.schema.DatabaseSchemaApi;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IntegrateInstanceManagerImplTest {

	/**
	 * JUnit gives each test a fresh directory, so each test starts with no database files.
	 */
	@TempDir
	Path dir;

	/**
	 * Each test gets its own manager, because JUnit makes a new test instance per test method.
	 */
	private final IntegrateInstanceManagerImpl manager = new IntegrateInstanceManagerImpl();

	@AfterEach
	void deactivate() {
		// Runs after each test, before JUnit removes the temporary directory.
		manager.deactivate();
	}

	@Test
	void answersSchemasTablesColumnsAndPagesFromTheConfiguredDatabase() throws SQLException {
		// H2 makes a file database at dir/shop on the first connection.
		String url = "jdbc:h2:" + dir.resolve("shop");
		// The connection is closed once the tables are built, so the manager opens the database
		// itself.
		try (Connection connection = DriverManager.getConnection(url, "sa", "");
				Statement sql = connection.createStatement()) {
			sql.execute("CREATE SCHEMA SALES");
			sql.execute("CREATE SCHEMA HR");
			sql.execute("CREATE TABLE SALES.ORDER_LINE (ID INT, ITEM VARCHAR(20))");
			// A second SALES table, so the table listing must return two names.
			sql.execute("CREATE TABLE SALES.ORDERXLINE (CODE INT)");
			sql.execute("CREATE TABLE HR.EMPLOYEE (ID INT PRIMARY KEY, NAME VARCHAR(20))");
			// Five rows, so pages of two give Ann and Bob, then Cy and Di, then Ed alone.
			sql.execute("INSERT INTO HR.EMPLOYEE VALUES (1, 'Ann'), (2, 'Bob'), (3, 'Cy'), (4, 'Di'), (5, 'Ed')");
		}
		IntegrateInstanceManager instances = manager;
		// Saving opens the database at once, so its status is already STARTED.
		Database<?> saved = instances.getApi("local", DatabaseApi.class).saveDatabase(database("shop", url));
		assertEquals(Database.Status.STARTED, saved.status());
		// Databases belong to an instance name, so "other" does not see "shop".
		assertNull(instances.getApi("other", DatabaseApi.class).getDatabase("shop"));
		List<String> drivers = names(instances.getApi("local", DatabaseApi.class).getDrivers(), Driver::className);
		assertTrue(drivers.contains("org.h2.Driver") && !drivers.contains("org.postgresql.Driver"));

		DatabaseSchemaApi schemaApi = instances.getApi("local", DatabaseSchemaApi.class);
		List<Schema> schemas = schemaApi.getSchemas("shop", true);
		assertTrue(names(schemas, Schema::name).containsAll(List.of("HR", "SALES", "PUBLIC", "INFORMATION_SCHEMA")));
		assertFalse(names(schemaApi.getSchemas("shop", false), Schema::name).contains("INFORMATION_SCHEMA"));

		Schema sales = schemas.stream().filter(schema -> schema.name().equals("SALES")).findFirst().get();
		// The pattern "%" matches every table name in SALES.
		List<Table> tables = schemaApi.getTables("shop", Table.Filter.builder().catalogName(sales.catalogName())
				.schemaPattern(sales.name()).tableNamePattern("%").showAll(true).build());
		// The names are sorted because the test does not rely on the order in which tables are
		// listed.
		assertEquals(List.of("ORDERXLINE", "ORDER_LINE"), names(tables, Table::name).stream().sorted().collect(Collectors.toList()));

		// ORDER_LINE names one table, though its "_" would match ORDERXLINE as a pattern.
		Table orderLine = tables.stream().filter(table -> table.name().equals("ORDER_LINE")).findFirst().get();
		// The table name is passed on its own argument, not as a pattern.
		List<Table.Column> columns = schemaApi.getTableColumns("shop", orderLine.name(), Table.Column.Filter.builder()
				.catalogName(orderLine.catalogName()).schemaPattern(orderLine.schemaName()).columnNamePattern("%").build());
		// Columns come back in the order in which they were declared.
		assertEquals(List.of("ID", "ITEM"), names(columns, Table.Column::name));

		JdbcDatabaseApi jdbcApi = instances.getApi("local", JdbcDatabaseApi.class);
		String query = "SELECT NAME FROM HR.EMPLOYEE ORDER BY ID";
		// Pageable.create(1, 2) is page 1 with a page size of 2, so pages count from 1.
		assertEquals(List.of("NAME"), jdbcApi.query("shop", query, Pageable.create(1, 2)).columns());
		assertEquals(List.of(List.of("Ann"), List.of("Bob")), jdbcApi.query("shop", query, Pageable.create(1, 2)).rows());
		assertEquals(List.of(List.of("Cy"), List.of("Di")), jdbcApi.query("shop", query, Pageable.create(2, 2)).rows());
	}

	@Test
	void aDatabaseThatCannotBeOpenedReportsTheDriversMessage() {
		// IFEXISTS=TRUE stops H2 from creating a missing database, so opening it fails.
		String url = "jdbc:h2:" + dir.resolve("missing") + ";IFEXISTS=TRUE";
		// The driver's own message is captured here so it can be compared with the saved
		// database's error.
		String message = assertThrows(SQLException.class, () -> DriverManager.getConnection(url, "sa", "")).getMessage();

		DatabaseApi databaseApi = manager.getApi("local", DatabaseApi.class);
		// Saving does not throw; the failure is kept on the saved database.
		databaseApi.saveDatabase(database("broken", url));

		Database<?> broken = databaseApi.getDatabase("broken");
		assertEquals(Database.Status.FAILED, broken.status());
		assertEquals(message, broken.startupError());
		// A query on a FAILED database is refused with IllegalStateException.
		assertThrows(IllegalStateException.class,
				() -> manager.getApi("local", JdbcDatabaseApi.class).query("broken", "SELECT 1", Pageable.create(1, 1)));
	}

	private static JdbcDatabase database(String name, String url) {
		// The cast gets back the JDBC builder type after name(), so that driverClassName() and
		// url() are available.
		return ((JdbcDatabase.Builder) JdbcDatabase.builder().name(name)).driverClassName("org.h2.Driver").url(url)
				.username("sa").password("").build();
	}

	private static <T> List<String> names(List<T> elements, Function<T, String> name) {
		return elements.stream().map(name).collect(Collectors.toList());
	}
}
