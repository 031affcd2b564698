package io.toro.coder.examples.jdbc;

import io.toro.coder.database.jdbc.ui.JdbcMessages;
import io.toro.coder.database.jdbc.ui.config.IntegrateJdbcDatabaseEditor;
import io.toro.coder.database.jdbc.ui.help.JdbcNavigatorHelpContextProvider;
import io.toro.coder.database.ui.IntegrateDatabaseSupport;
import io.toro.coder.database.ui.editor.AbstractIntegrateDatabaseConfigPage;
import io.toro.coder.database.ui.editor.AbstractIntegrateDatabaseEditor;
import io.toro.coder.integrate.api.IntegrateInstance;
import io.toro.coder.integrate.api.IntegrateInstanceManager;
import io.toro.coder.messages.Messages;
import io.toro.martini.database.Database;
import io.toro.martini.database.DatabaseApi;
import io.toro.martini.database.JdbcDatabase;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.core.databinding.Binding;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.databinding.swt.ISWTObservable;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Section;
import org.osgi.framework.BundleContext;

/**
 * Runs the JDBC plug-in's jobs as the IDE runs them, against an in-process server instance named
 * {@value #INSTANCE} with an H2 database: (1) creates a JDBC database from a name through the
 * database support registered for the JDBC type; (2) edits it in the editor that the support names:
 * chooses the driver, fills the URL and username, saves it (the instance starts it), reopens it,
 * resets a value to the saved one and to the default, and saves a URL that fails to start; (3) asks
 * the help context of a navigator selection and of the editor. It prints what each produced.
 * <p>
 * Usage: {@code JdbcExample orders} (the database's name); {@code -Dscreenshot=editor.png} saves a
 * picture of the editor showing the startup error.
 */
public final class JdbcExample {

	static final String INSTANCE = "local";

	/**
	 * The instance the editor input adapts to; its one method answers INSTANCE.
	 */
	static final IntegrateInstance INSTANCE_OBJECT = () -> INSTANCE;

	private JdbcExample() {
	}

	public static void main(String[] args) throws Exception {
		String name = args.length > 0 ? args[0] : "orders";
		BundleContext context = Ide.start();
		Display display = Display.getDefault();
		// The editor's bindings need a default realm. Checked exceptions are wrapped, as Runnable
		// cannot throw them.
		Ide.inRealm(display, () -> {
			try {
				run(context, display, name);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		// The started framework and display are not shut down, so the JVM is ended here.
		System.exit(0);
	}

	private static void run(BundleContext context, Display display, String name) throws Exception {
		// (1) New JDBC database
		IntegrateDatabaseSupport support = jdbcSupport(context);
		Database<?> database = support.newDatabase(name);
		JdbcDatabase jdbc = (JdbcDatabase) database;
		System.out.printf("New: %s database '%s', driver class '%s', URL '%s'; editor %s%n", jdbc.type(), jdbc.name(),
				jdbc.driverClassName(), jdbc.url(), support.getEditorId());

		// (2) Edit it
		Shell shell = Ide.window(display, "JDBC Database", 760, 1000);
		IntegrateJdbcDatabaseEditor editor = openEditor(shell, support.getEditorId(), database);
		System.out.println("Edit: sections " + sections(shell) + ", marked " + invalidFields(editor));
		// With a blank URL, choosing the driver fills the URL template, as the next line prints.
		System.out.println("Edit: Choose\u2026 lists " + chooseDriver(shell, "H2"));
		System.out.printf("Edit: driver class '%s', URL '%s' (template, as the URL was blank)%n", text(shell, "Driver Class:"),
				text(shell, "URL:"));
		type(shell, "URL:", "jdbc:h2:mem:" + name);
		type(shell, "Username:", "sa");
		// Chosen again after typing, to show that a typed URL is kept.
		chooseDriver(shell, "H2");
		System.out.printf("Edit: URL '%s' kept on choosing again, username 'sa', marked %s%n", text(shell, "URL:"),
				invalidFields(editor));
		spin(shell, "Maximum Pool Size:", 10);
		spin(shell, "Acquire Increment:", 5);
		System.out.println("Edit: dirty " + editor.isDirty());
		// Null progress monitor; the settle gives the save and the instance's start 100 ms before
		// the status is read.
		editor.doSave(null);
		Ide.settle(display, 100);
		// Read back from the instance, not from the editor.
		Database<?> saved = databaseApi(context).getDatabase(name);
		System.out.printf("Save: instance keeps '%s' %s, max pool size %d, acquire increment %d; dirty %s%n",
				saved.name(), saved.status(), ((JdbcDatabase) saved).maxPoolSize(),
				((JdbcDatabase) saved).acquireIncrement(), editor.isDirty());
		editor.dispose();
		shell.dispose();

		shell = Ide.window(display, "JDBC Database", 760, 1000);
		editor = openEditor(shell, support.getEditorId(), saved);
		spin(shell, "Acquire Increment:", 7);
		reset(shell, "Acquire Increment:", false);
		int savedIncrement = Ide.field(shell, "Acquire Increment:", Spinner.class).getSelection();
		reset(shell, "Acquire Increment:", true);
		System.out.printf("Reset: acquire increment 7 -> saved %d -> default %d%n", savedIncrement,
				Ide.field(shell, "Acquire Increment:", Spinner.class).getSelection());
		// An unknown H2 setting makes the start fail, so the page shows a startup error.
		type(shell, "URL:", "jdbc:h2:mem:" + name + ";NO_SUCH_SETTING=1");
		editor.doSave(null);
		Ide.settle(display, 200);
		System.out.printf("Save: instance keeps '%s' %s; the page shows the startup error: %s%n", name,
				databaseApi(context).getDatabase(name).status(), startupError(shell));
		if (System.getProperty("screenshot") != null) {
			Ide.screenshot(shell, Path.of(System.getProperty("screenshot")));
		}

		// (3) Help
		JdbcNavigatorHelpContextProvider help = new JdbcNavigatorHelpContextProvider();
		// A database, a .sql file, a .txt file and a plain string, each as a one-element
		// selection.
		for (Object target : List.of(saved, file("query.sql"), file("notes.txt"), "text")) {
			System.out.printf("Help: %s -> %s%n", target instanceof Database ? "database " + name : target,
					help.getContextId(target, new StructuredSelection(target)));
		}
		System.out.println("Help: editor -> " + editor.getHelpContextId());
		editor.dispose();
		shell.dispose();
	}

	/** The database support that the framework holds for the JDBC type. */
	static IntegrateDatabaseSupport jdbcSupport(BundleContext context) throws Exception {
		// Ide.start must have registered the support. With no match, iterator().next() throws
		// NoSuchElementException.
		return context.getService(
				context.getServiceReferences(IntegrateDatabaseSupport.class, "(databaseType=JDBC)").iterator().next());
	}

	/** The database API of the instance, through the instance manager of the framework. */
	static DatabaseApi databaseApi(BundleContext context) {
		IntegrateInstanceManager manager = context
				.getService(context.getServiceReference(IntegrateInstanceManager.class));
		// The API is looked up by the instance name "local".
		return manager.getApi(INSTANCE, DatabaseApi.class);
	}

	/** Opens the editor of the given id on the database of the instance in the window, as the IDE does. */
	static IntegrateJdbcDatabaseEditor openEditor(Shell shell, String editorId, Database<?> database)
			throws Exception {
		// The editor id is a class name; the class needs a no-argument constructor.
		IntegrateJdbcDatabaseEditor editor = (IntegrateJdbcDatabaseEditor) Class.forName(editorId)
				.getDeclaredConstructor().newInstance();
		// The input adapts to both the instance and the database, the two objects the editor asks
		// it for.
		editor.init(Ide.editorSite(shell, editorId), Ide.editorInput(database.name(), INSTANCE_OBJECT, database));
		editor.createPartControl(shell);
		shell.open();
		Ide.settle(shell.getDisplay(), 100);
		return editor;
	}

	static List<String> sections(Shell shell) {
		return Ide.controls(shell).stream().filter(Section.class::isInstance).map(c -> ((Section) c).getText())
				.collect(Collectors.toList());
	}

	static String text(Shell shell, String label) {
		return Ide.field(shell, label, Text.class).getText();
	}

	/** Types the value into the field of the label. */
	static void type(Shell shell, String label, String value) {
		Ide.field(shell, label, Text.class).setText(value);
		// Lets the Modify listeners and deferred binding updates run.
		Ide.settle(shell.getDisplay(), 50);
	}

	static void spin(Shell shell, String label, int value) {
		Spinner spinner = Ide.field(shell, label, Spinner.class);
		spinner.setSelection(value);
		// setSelection fires no Selection event in SWT, so the listeners are run by hand.
		Ide.click(spinner);
		Ide.settle(shell.getDisplay(), 50);
	}

	/** Picks the label's menu item that puts back the saved value, or the default. */
	static void reset(Shell shell, String label, boolean toDefault) {
		// Index 0 puts back the saved value, index 1 the default.
		Ide.click(Ide.label(shell, label).getMenu().getItem(toDefault ? 1 : 0));
		Ide.settle(shell.getDisplay(), 50);
	}

	/**
	 * Presses "Choose…", picks the driver of the given name in the dialog and presses OK; returns the
	 * drivers that the dialog listed.
	 */
	static List<String> chooseDriver(Shell shell, String driverName) {
		Display display = shell.getDisplay();
		List<String> listed = new ArrayList<>();
		// Queued before Choose… is pressed, so it runs once the event loop turns with the dialog
		// open, whether in the dialog's own loop or in the settle below.
		display.asyncExec(() -> {
			Shell dialog = null;
			for (Shell candidate : display.getShells()) {
				// When several visible shells carry the title, the last one wins.
				if (JdbcMessages.selectDriverClass().equals(candidate.getText()) && candidate.isVisible()) {
					dialog = candidate;
				}
			}
			Table table = (Table) Ide.controls(dialog).stream().filter(Table.class::isInstance).findFirst().get();
			Ide.fillFilteredLists(dialog);
			for (TableItem item : table.getItems()) {
				listed.add(item.getText());
				// Every item is recorded in listed; items whose text starts with the name plus " -
				// " are selected and clicked.
				if (item.getText().startsWith(driverName + " - ")) {
					table.setSelection(item);
					Ide.click(table);
				}
			}
			Ide.click(button(dialog, IDialogConstants.OK_LABEL));
		});
		Ide.click(button(shell, Messages.choose()));
		Ide.settle(display, 50);
		return listed;
	}

	private static Button button(Shell shell, String text) {
		return (Button) Ide.controls(shell).stream()
				.filter(c -> c instanceof Button && text.equals(((Button) c).getText())).findFirst().get();
	}

	/** The labels of the fields that the form marks as invalid. */
	static List<String> invalidFields(AbstractIntegrateDatabaseEditor<?> editor) throws ReflectiveOperationException {
		Field page = AbstractIntegrateDatabaseEditor.class.getDeclaredField("configPage");
		page.setAccessible(true);
		Field context = AbstractIntegrateDatabaseConfigPage.class.getDeclaredField("databindingContext");
		context.setAccessible(true);
		List<String> labels = new ArrayList<>();
		for (Binding binding : ((DataBindingContext) context.get(page.get(editor))).getBindings()) {
			if (!binding.getValidationStatus().getValue().isOK()) {
				Control field = (Control) ((ISWTObservable) binding.getTarget()).getWidget();
				List<Control> siblings = List.of(field.getParent().getChildren());
				// Same convention as Ide.field: the label is the widget just before its field.
				labels.add(((Label) siblings.get(siblings.indexOf(field) - 1)).getText());
			}
		}
		return labels;
	}

	/** The startup error that the page shows, or "(none)" when it shows none. */
	static String startupError(Shell shell) {
		Text error = Ide.field(shell, "Startup Error:", Text.class);
		// Whether the error counts as shown depends on the visibility of its parent, not on its
		// text.
		return error.getParent().isVisible() ? error.getText() : "(none)";
	}

	/** A workspace file of the given name, as the navigator hands it in. */
	static IFile file(String name) {
		// The extension is taken after the last dot ("a.b.sql" gives "sql"); without a dot it is
		// null.
		int dot = name.lastIndexOf('.');
		return Ide.standIn(IFile.class, Map.of("getName", args -> name, "getFileExtension",
				args -> dot < 0 ? null : name.substring(dot + 1), "toString", args -> name));
	}
}
