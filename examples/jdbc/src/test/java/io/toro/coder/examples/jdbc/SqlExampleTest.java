/*
 * Drives the JDBC plug-in's navigator, tool tip, refresh command, new-query wizard and SQL editor
 * through SqlExample, then compares the lines each scenario reports with the expected ones. One
 * navigator is opened before all tests and kept in a static field, so every test works on the same
 * navigator and its connections sales and legacy. Each UI call goes through ui, which passes the
 * block to Ide.inRealm on the shared display and hands back the block's value.
 */
package io.toro.coder.examples.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.toro.coder.database.jdbc.ui.navigator.DatabaseSchemaContentProvider;
import io.toro.coder.database.ui.sql.SchemaElement;
import io.toro.coder.database.ui.sql.TableElement;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.eclipse.jface.viewers.TreePath;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The navigator and SQL jobs of the JDBC plug-in, run as the example runs them (under xvfb-run).
 */
class SqlExampleTest {

	/**
	 * Display.getDefault gives the default SWT display and creates it on this thread if none
	 * exists yet; ui passes it to every call.
	 */
	private static Display display;

	/**
	 * Its shell is the parent that the new-query wizard tests pass in.
	 */
	private static SqlExample.Navigator navigator;

	@BeforeAll
	static void openNavigator() {
		// Must be set before ui is first called, since ui hands this display to Ide.inRealm.
		display = Display.getDefault();
		navigator = ui(() -> SqlExample.openNavigator(display));
	}

	private static <T> T ui(Callable<T> block) {
		// A lambda can only capture effectively final locals, so the block's value is stored in
		// this one-element array. If the block has not run by the time inRealm returns, the value
		// read back is null.
		Object[] result = new Object[1];
		Ide.inRealm(display, () -> {
			try {
				result[0] = block.call();
			} catch (Exception e) {
				// Only Exception is caught, so assertion failures thrown inside a block are Errors
				// and fail the test unchanged.
				throw new IllegalStateException(e);
			}
		});
		// The cast is unchecked: a wrong T fails with ClassCastException where the caller assigns
		// the value, not here.
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	@Test
	void navigatorGivesSchemasTablesAndColumnsAndNothingForAFailedOrCancelledFetch() {
		// Both a database whose startup failed and a cancelled fetch must give an empty list
		// rather than an error.
		assertEquals(List.of("schemas of sales: [HR, INFORMATION_SCHEMA, PUBLIC, SALES]",
				"tables of SALES: [CUSTOMERS, ORDERS]",
				"columns of SALES.ORDERS: [ID : INTEGER, ITEM : CHARACTER VARYING, AMOUNT : DECIMAL]",
				"schemas of legacy (failed to start): []", "schemas of sales, fetch cancelled: []"),
				ui(() -> SqlExample.navigate(navigator)));
	}

	@Test
	void schemaNodesShareTheDatabasesSchemaListAndTablesTheirSchema() {
		DatabaseSchemaContentProvider content = new DatabaseSchemaContentProvider();
		ui(() -> {
			// The children of the sales node are schema elements.
			TreePath sales = navigator.path(SqlExample.SALES);
			Object[] schemas = content.getChildren(sales);
			SchemaElement first = (SchemaElement) schemas[0];
			assertEquals(SqlExample.SALES, first.getSchemaMetadata().getSchemaList().getDatabaseMetadata()
					.getConnectionPoolName());
			// All schema nodes must share one schema list, checked by identity, and that list
			// holds exactly one entry per node.
			assertEquals(schemas.length, first.getSchemaMetadata().getSchemaList().getSchemas().size());
			for (Object schema : schemas) {
				assertSame(first.getSchemaMetadata().getSchemaList(),
						((SchemaElement) schema).getSchemaMetadata().getSchemaList());
				assertTrue(first.getSchemaMetadata().getSchemaList().getSchemas()
						.contains(((SchemaElement) schema).getSchemaMetadata()));
			}
			// get throws NoSuchElementException, failing the test, if no schema named HR is shown.
			SchemaElement hr = Arrays.stream(schemas).map(SchemaElement.class::cast)
					.filter(schema -> "HR".equals(schema.getSchemaMetadata().getSchema().name())).findFirst().get();
			TableElement employees = (TableElement) content.getChildren(sales.createChildPath(hr))[0];
			assertSame(hr, employees.getTableList().getSchemaElement());
			// The first child of the employees table is a column, and a column has no children, so
			// the tree ends there.
			assertFalse(content.hasChildren(content.getChildren(sales.createChildPath(hr).createChildPath(employees))[0]));
			return null;
		});
	}

	@Test
	void toolTipShowsTheDatabaseAndCopiesTheStartupError() {
		List<String> lines = ui(() -> SqlExample.toolTip(navigator, null));
		assertEquals("sales: Status: Started | Driver Class: org.h2.Driver | URL: jdbc:h2:mem:sales;DB_CLOSE_DELAY=-1"
				+ " | Username: sa", lines.get(0));
		// The startup error is the message DatabaseServer.connect throws when the driver returns
		// no connection for the URL.
		assertEquals("legacy: Status: Failed | Driver Class: org.h2.Driver | URL: jdbc:legacy://db.example/legacy"
				+ " | Username: admin | Error: | org.h2.Driver does not accept the URL jdbc:legacy://db.example/legacy"
				+ " | [Copy to Clipboard]", lines.get(1));
		// Copy to Clipboard must put only the error text on the clipboard, without the labels
		// around it.
		assertEquals("clipboard after Copy to Clipboard: org.h2.Driver does not accept the URL"
				+ " jdbc:legacy://db.example/legacy", lines.get(2));
	}

	@Test
	void refreshShowsATableAddedMeanwhileOnlyWhenRunFromTheNavigator() {
		// The same refresh leaves HR at [EMPLOYEES] when run from the Project Explorer and shows
		// TEAMS only when run from the database navigator.
		assertEquals(List.of("HR shows: [EMPLOYEES]", "table HR.TEAMS added",
				"after refresh from org.eclipse.ui.navigator.ProjectExplorer, HR shows: [EMPLOYEES]",
				"after refresh from io.toro.coder.database.ui.navigator.DatabaseNavigator, HR shows: [EMPLOYEES, TEAMS]"),
				ui(() -> SqlExample.refresh(navigator)));
	}

	@Test
	void newSqlQueryWizardWritesAFileThatHoldsTheSelectedConnection() {
		// The page stays incomplete while its connection list is empty. The written file holds the
		// chosen connection and a null query, since no statement was entered.
		assertEquals(List.of("page: connection sales of [], complete false",
				"page: connection sales of [sales], location /demo/wizard, file name report, complete true",
				"wrote /demo/wizard/report.sql: { \"connection\": \"sales\", \"query\": null }"),
				ui(() -> SqlExample.newSqlQuery(navigator.shell, "/demo/wizard", "report")));
	}

	@Test
	void sqlEditorPagesTheRowsIsDirtyWhileItDiffersFromTheFileAndRunsNothingOffAStartedDatabase() {
		// runSql opens /demo/editor/orders.sql, so the wizard has to create that file first.
		ui(() -> SqlExample.newSqlQuery(navigator.shell, "/demo/editor", "orders"));
		// Pages hold 50 rows: Run gives rows 1 to 50 and Next gives 51 to 100. The second Next
		// gives only the last 20 of 120 rows, 101 to 120, and Previous goes back to 51 to 100.
		// Picking legacy makes the editor dirty because the file names sales. Run on legacy leaves
		// the rows unchanged, since legacy never started. Picking sales again makes the editor
		// clean.
		assertEquals(List.of("opened: connection sales, statement '', dirty false", "statement entered: dirty true",
				"Run: 50 rows, columns [ID, ITEM, AMOUNT], first [1, Item 1, 2.50], last [50, Item 50, 125.00]",
				"Next: 50 rows, columns [ID, ITEM, AMOUNT], first [51, Item 51, 127.50], last [100, Item 100, 250.00]",
				"Next: 20 rows, columns [ID, ITEM, AMOUNT], first [101, Item 101, 252.50], last [120, Item 120, 300.00]",
				"Previous: 50 rows, columns [ID, ITEM, AMOUNT], first [51, Item 51, 127.50], last [100, Item 100, 250.00]",
				"saved: dirty false, file { \"connection\": \"sales\", \"query\": \"" + SqlExample.STATEMENT + "\" }",
				"connection legacy: dirty true",
				"Run on legacy: 50 rows, columns [ID, ITEM, AMOUNT], first [51, Item 51, 127.50], last [100, Item 100, 250.00] (unchanged)",
				"connection sales again: dirty false"),
				ui(() -> SqlExample.runSql(display, "/demo/editor/orders.sql", SqlExample.STATEMENT, null)));
	}
}
