/*
 * Tests the JDBC plug-in's database support, its database editor and its navigator help provider
 * against the in-process instance, through the JdbcExample and Ide helpers. Most editor tests
 * first save a database to the instance, or create one from a name, and then open the editor on it
 * in a window through edit. They then type into fields found by their labels and check the
 * editor's dirty state and invalid fields. Finally they read the database back from the instance
 * to see what the save stored.
 */
package io.toro.coder.examples.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.toro.coder.database.jdbc.ui.config.IntegrateJdbcDatabaseEditor;
import io.toro.coder.database.jdbc.ui.help.JdbcHelpContexts;
import io.toro.coder.database.jdbc.ui.help.JdbcNavigatorHelpContextProvider;
import io.toro.coder.database.ui.IntegrateDatabaseSupport;
import io.toro.martini.database.Database;
import io.toro.martini.database.JdbcDatabase;

import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

class JdbcExampleTest {

	/**
	 * Like a consumer of shell and editor, but it may throw checked exceptions, so jobs can save
	 * and call the instance's API directly.
	 */
	interface EditorJob {
		void run(Shell shell, IntegrateJdbcDatabaseEditor editor) throws Exception;
	}

	/** Opens the editor that the JDBC support names on the database in a window, as the IDE does. */
	private static void edit(Database<?> database, EditorJob job) throws Exception {
		BundleContext context = Ide.start();
		Display display = Display.getDefault();
		// The one-element array carries an exception out of the lambda; edit rethrows it after the
		// realm returns, so the test fails with the job's own exception.
		Exception[] failure = new Exception[1];
		Ide.inRealm(display, () -> {
			Shell shell = Ide.window(display, "JDBC Database", 760, 1000);
			try {
				job.run(shell, JdbcExample.openEditor(shell, JdbcExample.jdbcSupport(context).getEditorId(), database));
			} catch (Exception e) {
				failure[0] = e;
			} finally {
				// Disposing in finally closes the window even when the job fails.
				shell.dispose();
			}
		});
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	private static Database<?> saved(JdbcDatabase.Builder builder) throws Exception {
		return JdbcExample.databaseApi(Ide.start()).saveDatabase(builder.build());
	}

	private static JdbcDatabase.Builder h2(String name) {
		return ((JdbcDatabase.Builder) JdbcDatabase.builder().name(name)).driverClassName("org.h2.Driver")
				.url("jdbc:h2:mem:" + name).username("sa");
	}

	private static JdbcDatabase onInstance(String name) throws Exception {
		return (JdbcDatabase) JdbcExample.databaseApi(Ide.start()).getDatabase(name);
	}

	@Test
	void theJdbcSupportCreatesADatabaseFromANameAndNamesItsEditor() throws Exception {
		IntegrateDatabaseSupport support = JdbcExample.jdbcSupport(Ide.start());
		JdbcDatabase database = (JdbcDatabase) support.newDatabase("sales");

		// A database made from only a name carries single spaces as its driver class and URL.
		assertEquals(List.of("sales", Database.Type.JDBC, " ", " "),
				List.of(database.name(), database.type(), database.driverClassName(), database.url()));
		assertEquals(IntegrateJdbcDatabaseEditor.class, Class.forName(support.getEditorId()));
	}

	@Test
	void editingANewDatabaseChoosesTheDriverAndSavesItToTheInstanceWhichStartsIt() throws Exception {
		edit(JdbcExample.jdbcSupport(Ide.start()).newDatabase("edited"), (shell, editor) -> {
			assertEquals(List.of("General Configuration", "Advanced Configuration"), JdbcExample.sections(shell));
			// A new database's driver class and URL both start out invalid.
			assertEquals(List.of("Driver Class:", "URL:"), JdbcExample.invalidFields(editor));
			assertFalse(editor.isDirty());

			assertEquals(List.of("H2 - org.h2.Driver"), JdbcExample.chooseDriver(shell, "H2"));
			assertEquals(List.of("org.h2.Driver", "jdbc:h2:<path>"),
					List.of(JdbcExample.text(shell, "Driver Class:"), JdbcExample.text(shell, "URL:")));
			JdbcExample.type(shell, "URL:", "jdbc:h2:mem:edited");
			JdbcExample.type(shell, "Username:", "sa");
			// Choosing the driver again after a URL was typed keeps that URL; the next assertion
			// checks this.
			JdbcExample.chooseDriver(shell, "H2");
			assertEquals("jdbc:h2:mem:edited", JdbcExample.text(shell, "URL:"));
			assertEquals(List.of(), JdbcExample.invalidFields(editor));
			assertTrue(editor.isDirty());

			editor.doSave(null);
			// The display settles briefly before the dirty flag is checked and the database is
			// read back.
			Ide.settle(shell.getDisplay(), 100);
			assertFalse(editor.isDirty());
			JdbcDatabase saved = onInstance("edited");
			assertEquals(List.of(Database.Status.STARTED, "org.h2.Driver", "jdbc:h2:mem:edited"),
					List.of(saved.status(), saved.driverClassName(), saved.url()));
			assertEquals("(none)", JdbcExample.startupError(shell));
		});
	}

	@Test
	void aDatabaseThatFailsToStartShowsItsStartupErrorAfterSaving() throws Exception {
		edit(saved(h2("failing")), (shell, editor) -> {
			// An H2 URL with an unknown setting saves, but the instance marks the database FAILED;
			// the editor shows the same startup error the instance reports.
			JdbcExample.type(shell, "URL:", "jdbc:h2:mem:failing;NO_SUCH_SETTING=1");
			editor.doSave(null);
			Ide.settle(shell.getDisplay(), 200);

			JdbcDatabase saved = onInstance("failing");
			assertEquals(Database.Status.FAILED, saved.status());
			assertTrue(saved.startupError().contains("NO_SUCH_SETTING"));
			assertEquals(saved.startupError(), JdbcExample.startupError(shell));
		});
	}

	@Test
	void blankUniqueNameAndTestQueryBecomeNullWhileThePasswordStaysAsTyped() throws Exception {
		edit(saved(h2("rules").uniqueName("pool").testQuery("SELECT 1")), (shell, editor) -> {
			// Whitespace-only unique name and test query are saved as null, while a password of
			// one space is stored as typed.
			JdbcExample.type(shell, "Unique Name:", "  ");
			JdbcExample.type(shell, "Password:", " ");
			Ide.field(shell, "Test Query:", StyledText.class).setText(" \n ");
			Ide.settle(shell.getDisplay(), 600);
			editor.doSave(null);

			JdbcDatabase saved = onInstance("rules");
			assertNull(saved.uniqueName());
			assertNull(saved.testQuery());
			assertEquals(" ", saved.password());
		});
	}

	@Test
	void theUrlMustNotBeBlankWhileAnyUsernameIsValid() throws Exception {
		edit(saved(h2("validated")), (shell, editor) -> {
			assertEquals(List.of(), JdbcExample.invalidFields(editor));
			JdbcExample.type(shell, "URL:", " ");
			JdbcExample.type(shell, "Username:", "");
			// A blank URL is invalid but an empty username is not; a 21-character username is also
			// accepted and saved unchanged.
			assertEquals(List.of("URL:"), JdbcExample.invalidFields(editor));
			JdbcExample.type(shell, "URL:", "jdbc:h2:mem:other");
			JdbcExample.type(shell, "Username:", "a".repeat(21));
			assertEquals(List.of(), JdbcExample.invalidFields(editor));
			editor.doSave(null);
			assertEquals("a".repeat(21), onInstance("validated").username());
		});
	}

	@Test
	void aLabelResetsToTheSavedValueAndWhereItOffersOneToTheDefault() throws Exception {
		JdbcDatabase.Builder builder = h2("reset");
		edit(saved(builder.acquireIncrement(5)), (shell, editor) -> {
			Spinner increment = Ide.field(shell, "Acquire Increment:", Spinner.class);
			JdbcExample.spin(shell, "Acquire Increment:", 7);
			// Resetting without the default returns the saved 5; resetting with it gives the
			// acquire increment of a builder built with nothing set.
			JdbcExample.reset(shell, "Acquire Increment:", false);
			assertEquals(5, increment.getSelection());
			JdbcExample.reset(shell, "Acquire Increment:", true);
			assertEquals(JdbcDatabase.builder().build().acquireIncrement(), increment.getSelection());

			// The URL label's menu has one entry, the reset to the saved value, so only the
			// non-default reset is tried.
			assertEquals(1, Ide.label(shell, "URL:").getMenu().getItemCount());
			JdbcExample.type(shell, "URL:", "jdbc:h2:mem:elsewhere");
			JdbcExample.reset(shell, "URL:", false);
			assertEquals("jdbc:h2:mem:reset", JdbcExample.text(shell, "URL:"));
		});
	}

	@Test
	void helpAnswersForAJdbcDatabaseAnSqlFileAndTheEditor() throws Exception {
		JdbcNavigatorHelpContextProvider help = new JdbcNavigatorHelpContextProvider();
		Database<?> database = JdbcExample.jdbcSupport(Ide.start()).newDatabase("helped");
		List<String> contexts = new java.util.ArrayList<>();
		// Of the targets, only the database and the .sql file get a help context; the .txt file,
		// the file without an extension and a plain string get null.
		for (Object target : List.of(database, JdbcExample.file("query.sql"), JdbcExample.file("notes.txt"),
				JdbcExample.file("Makefile"), "text")) {
			contexts.add(help.getContextId(target, new StructuredSelection(target)));
		}

		assertEquals(java.util.Arrays.asList(JdbcHelpContexts.NAVIGATOR_JDBC, JdbcHelpContexts.NAVIGATOR_SQL_QUERY_FILE,
				null, null, null), contexts);
		assertEquals(JdbcHelpContexts.JDBC_CONNECTION_EDITOR, new IntegrateJdbcDatabaseEditor().getHelpContextId());
	}
}
