package io.toro.coder.examples.jdbc;

import io.toro.coder.database.jdbc.ui.JdbcMessages;
import io.toro.coder.database.jdbc.ui.navigator.DatabaseSchemaContentProvider;
import io.toro.coder.database.jdbc.ui.navigator.JdbcDatabaseToolTipViewer;
import io.toro.coder.database.jdbc.ui.navigator.RefreshDatabaseSchemaHandler;
import io.toro.coder.database.jdbc.ui.query.NewSqlQueryWizard;
import io.toro.coder.database.jdbc.ui.query.SqlQueryEditor;
import io.toro.coder.database.ui.sql.SchemaElement;
import io.toro.coder.database.ui.sql.TableElement;
import io.toro.coder.integrate.api.IntegrateInstanceManager;
import io.toro.martini.database.Database;
import io.toro.martini.database.DatabaseApi;
import io.toro.martini.database.JdbcDatabase;
import io.toro.martini.database.SchemaTableDatabase;
import io.toro.martini.database.jdbc.JdbcDatabaseApi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.viewers.ITreePathContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.ISources;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.osgi.framework.BundleContext;

/**
 * Runs the JDBC plug-in's navigator and SQL jobs as the IDE runs them, against the in-process
 * server instance {@value #INSTANCE} (the workspace project of that name) with the H2 database
 * {@value #SALES} (schemas SALES and HR with tables and rows) and the database {@value #LEGACY},
 * which fails to start: (1) the navigator's schema content, (2) the database tool tip, (3) the
 * refresh command, (4) the new SQL query wizard, (5) the SQL query editor. It prints what each
 * produced.
 * <p>
 * Usage: {@code SqlExample "SELECT ID, ITEM, AMOUNT FROM SALES.ORDERS ORDER BY ID"} (the statement
 * that the editor runs); {@code -Dscreenshots=dir} saves pictures of the navigator with its tool tip
 * and of the SQL editor with rows.
 */
public final class SqlExample {

	static final String INSTANCE = "demo";

	static final String SALES = "sales";

	static final String LEGACY = "legacy";

	static final String NAVIGATOR_ID = "io.toro.coder.database.ui.navigator.DatabaseNavigator";

	static final String STATEMENT = "SELECT ID, ITEM, AMOUNT FROM SALES.ORDERS ORDER BY ID";

	private static IWorkspace workspace;

	private SqlExample() {
	}

	public static void main(String[] args) throws Exception {
		// The first argument replaces the default statement and is the one the SQL editor runs in
		// step (5).
		String statement = args.length > 0 ? args[0] : STATEMENT;
		String screenshots = System.getProperty("screenshots");
		Display display = Display.getDefault();
		// The exit status is 0 when every step ran and 1 when any step threw, because run wraps
		// each checked exception in an IllegalStateException.
		int status = 0;
		try {
			Ide.inRealm(display, () -> run(display, statement, screenshots));
		} catch (RuntimeException e) {
			e.printStackTrace();
			status = 1;
		}
		System.exit(status);
	}

	private static void run(Display display, String statement, String screenshots) {
		try {
			Navigator navigator = openNavigator(display);
			print("(1) Navigate", navigate(navigator));
			print("(2) Tool tip", toolTip(navigator, screenshots));
			print("(3) Refresh", refresh(navigator));
			// The wizard writes /demo/queries/orders.sql, which step (5) opens, so step (4) must
			// run before step (5).
			print("(4) New SQL query", newSqlQuery(navigator.shell, "/" + INSTANCE + "/queries", "orders"));
			print("(5) Run SQL", runSql(display, "/" + INSTANCE + "/queries/orders.sql", statement, screenshots));
		} catch (Exception e) {
			// The lambda passed to Ide.inRealm cannot throw checked exceptions, so they are
			// wrapped here and reach main as RuntimeExceptions.
			throw new IllegalStateException(e);
		}
	}

	private static void print(String job, List<String> lines) {
		System.out.println(job);
		lines.forEach(line -> System.out.println("  " + line));
	}

	/**
	 * Starts the host once with the workspace (a service, as the IDE registers it) and the instance's
	 * two databases.
	 */
	static synchronized IWorkspace start() throws Exception {
		// Only the first call sets up the host. Every later call returns the same workspace, and
		// synchronized keeps two callers from setting it up twice.
		if (workspace == null) {
			BundleContext context = Ide.start();
			workspace = WorkspaceStandIn.open(Files.createTempDirectory("workspace"));
			// The workspace is registered under IWorkspace before any database is saved, so the
			// plug-in's code can look it up as it would in the IDE.
			context.registerService(IWorkspace.class, workspace, null);
			DatabaseApi databases = api(DatabaseApi.class);
			// DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive between connections; without
			// it the schemas and rows created below would vanish.
			databases.saveDatabase(((JdbcDatabase.Builder) JdbcDatabase.builder().name(SALES))
					.driverClassName("org.h2.Driver").url("jdbc:h2:mem:" + SALES + ";DB_CLOSE_DELAY=-1").username("sa")
					.build());
			// This is not an H2 URL, so this database fails to start. Steps (1), (2) and (5) show
			// how that failure appears.
			databases.saveDatabase(((JdbcDatabase.Builder) JdbcDatabase.builder().name(LEGACY))
					.driverClassName("org.h2.Driver").url("jdbc:legacy://db.example/legacy").username("admin").build());
			// The statements run one by one in list order: schemas, then tables, then rows. ORDERS
			// gets 120 rows, row X holding 'Item X' and X * 2.5, so row 120 has amount 300.
			for (String sql : List.of("CREATE SCHEMA SALES", "CREATE SCHEMA HR",
					"CREATE TABLE SALES.CUSTOMERS(ID INT PRIMARY KEY, NAME VARCHAR(40))",
					"INSERT INTO SALES.CUSTOMERS VALUES (1, 'Acme'), (2, 'Globex'), (3, 'Initech')",
					"CREATE TABLE SALES.ORDERS(ID INT PRIMARY KEY, ITEM VARCHAR(40), AMOUNT DECIMAL(10, 2))",
					"INSERT INTO SALES.ORDERS SELECT X, 'Item ' || X, X * 2.5 FROM SYSTEM_RANGE(1, 120)",
					"CREATE TABLE HR.EMPLOYEES(ID INT PRIMARY KEY, NAME VARCHAR(40))",
					"INSERT INTO HR.EMPLOYEES VALUES (1, 'Ada'), (2, 'Linus')")) {
				api(JdbcDatabaseApi.class).query(SALES, sql, io.toro.common.data.Pageable.create(1, 1));
			}
		}
		return workspace;
	}

	/**
	 * The host is looked up on every call. The API is that of instance INSTANCE, whose name is
	 * also the project's.
	 */
	static <T> T api(Class<T> api) throws Exception {
		BundleContext context = Ide.start();
		IntegrateInstanceManager manager = context.getService(context.getServiceReference(IntegrateInstanceManager.class));
		return manager.getApi(INSTANCE, api);
	}

	/**
	 * The navigator view of the IDE (another plug-in's), stood in for: a window with a tree viewer
	 * whose root is the instance's project, the project's children its databases, and their children
	 * those of the plug-in's schema content.
	 */
	static final class Navigator {

		final Shell shell;

		final TreeViewer viewer;

		final IProject project;

		final DatabaseSchemaContentProvider schemaContent = new DatabaseSchemaContentProvider();

		Navigator(Shell shell, IProject project) {
			this.shell = shell;
			this.project = project;
			viewer = new TreeViewer(shell);
			viewer.setContentProvider(new ITreePathContentProvider() {

				@Override
				public Object[] getElements(Object input) {
					return new Object[] { project };
				}

				@Override
				public Object[] getChildren(TreePath path) {
					// A project's children are the instance's databases, read from the database
					// API. Everything below a database comes from the plug-in's schema content.
					if (path.getLastSegment() instanceof IProject) {
						try {
							return api(DatabaseApi.class).getDatabases().toArray();
						} catch (Exception e) {
							// The content provider's methods cannot throw checked exceptions.
							throw new IllegalStateException(e);
						}
					}
					return schemaContent.getChildren(path);
				}

				@Override
				public boolean hasChildren(TreePath path) {
					return path.getLastSegment() instanceof IProject || schemaContent.hasChildren(path);
				}

				@Override
				public TreePath[] getParents(Object element) {
					// No parent is ever known, so nodes are reached only through full tree paths
					// built by path().
					return new TreePath[0];
				}
			});
			viewer.setLabelProvider(new LabelProvider() {

				@Override
				public String getText(Object element) {
					return label(element);
				}
			});
			// The input is the workspace root, but getElements ignores it and always shows the
			// project as the only root.
			viewer.setInput(project.getWorkspace().getRoot());
		}

		/** The navigator part: its site's id and its tree viewer as the part's adapter. */
		IWorkbenchPart part(String id) {
			IWorkbenchPartSite site = Ide.standIn(IWorkbenchPartSite.class, Map.of("getId", args -> id));
			// getAdapter returns the tree viewer only for TreeViewer.class and null for any other
			// type.
			return Ide.standIn(IWorkbenchPart.class, Map.of("getSite", args -> site, "getAdapter",
					args -> args[0] == TreeViewer.class ? viewer : null));
		}

		/** The tree path of the node whose labels are the given ones, below the project. */
		TreePath path(String... labels) {
			// Each label is looked up among the children that the content provider returns for the
			// path so far, so a path can be built without expanding the tree. On duplicate labels
			// the first child wins, and a missing label throws IllegalArgumentException naming it.
			List<Object> segments = new ArrayList<>(List.of(project));
			for (String label : labels) {
				Object[] children = ((ITreePathContentProvider) viewer.getContentProvider())
						.getChildren(new TreePath(segments.toArray()));
				segments.add(Arrays.stream(children).filter(child -> label.equals(label(child))).findFirst()
						.orElseThrow(() -> new IllegalArgumentException(label)));
			}
			return new TreePath(segments.toArray());
		}

		/** The labels of the shown children of a node of the tree. */
		List<String> shownChildren(TreePath path) {
			// The node is expanded first so its TreeItem and child items exist. The labels are
			// read from the widget, so they show what was last fetched until a refresh.
			viewer.expandToLevel(path, 1);
			TreeItem item = (TreeItem) viewer.testFindItem(path.getLastSegment());
			return Arrays.stream(item.getItems()).map(TreeItem::getText).collect(Collectors.toList());
		}
	}

	/**
	 * Labels are what path() matches against: a schema or table by its name, a column as "NAME :
	 * TYPE", e.g. "ID : INTEGER". Anything else uses String.valueOf, which gives "null" for null.
	 */
	static String label(Object element) {
		if (element instanceof IProject) {
			return ((IProject) element).getName();
		} else if (element instanceof Database) {
			return ((Database<?>) element).name();
		} else if (element instanceof SchemaElement) {
			return ((SchemaElement) element).getSchemaMetadata().getSchema().name();
		} else if (element instanceof TableElement) {
			return ((TableElement) element).getTable().name();
		} else if (element instanceof SchemaTableDatabase.Table.Column) {
			SchemaTableDatabase.Table.Column column = (SchemaTableDatabase.Table.Column) element;
			return column.name() + " : " + column.typeName();
		}
		return String.valueOf(element);
	}

	static Navigator openNavigator(Display display) throws Exception {
		IProject project = WorkspaceStandIn.project(start(), INSTANCE);
		Shell shell = Ide.window(display, "Database Navigator", 640, 600);
		Navigator navigator = new Navigator(shell, project);
		shell.open();
		return navigator;
	}

	private static List<String> labels(Object[] children) {
		return Arrays.stream(children).map(SqlExample::label).collect(Collectors.toList());
	}

	/**
	 * (1) The schema content under project, database, schema and table; and under a database whose
	 * schema fetch fails (not started) and one whose fetch the user cancels.
	 */
	static List<String> navigate(Navigator navigator) {
		DatabaseSchemaContentProvider content = navigator.schemaContent;
		List<String> lines = new ArrayList<>();
		TreePath sales = navigator.path(SALES);
		lines.add("schemas of " + SALES + ": " + labels(content.getChildren(sales)));
		lines.add("tables of SALES: " + labels(content.getChildren(navigator.path(SALES, "SALES"))));
		lines.add("columns of SALES.ORDERS: " + labels(content.getChildren(navigator.path(SALES, "SALES", "ORDERS"))));
		lines.add("schemas of " + LEGACY + " (failed to start): "
				+ labels(content.getChildren(navigator.path(LEGACY))));
		// The listener cancels the schema fetch job, found by its name, just before it runs, so
		// the next getChildren shows a cancelled fetch.
		IJobChangeListener cancel = new JobChangeAdapter() {

			@Override
			public void aboutToRun(IJobChangeEvent event) {
				if (JdbcMessages.fetchingSchemas().equals(event.getJob().getName())) {
					event.getJob().cancel();
				}
			}
		};
		Job.getJobManager().addJobChangeListener(cancel);
		try {
			lines.add("schemas of " + SALES + ", fetch cancelled: " + labels(content.getChildren(sales)));
		} finally {
			// The listener is removed in finally; otherwise every later schema fetch, including
			// those of the refresh, would be cancelled too.
			Job.getJobManager().removeJobChangeListener(cancel);
		}
		return lines;
	}

	/**
	 * (2) The tool tip of the started database, then of the one that failed to start, whose copy
	 * button puts the startup error on the clipboard.
	 */
	static List<String> toolTip(Navigator navigator, String screenshots) {
		List<String> lines = new ArrayList<>();
		// Expanding creates the tree items of the databases, which showToolTip needs in order to
		// place the tool tip.
		navigator.viewer.expandToLevel(2);
		navigator.viewer.expandToLevel(navigator.path(SALES, "SALES"), 1);
		for (String name : List.of(SALES, LEGACY)) {
			Composite area = showToolTip(navigator, navigator.path(name));
			// Controls without text are dropped, and a button's text is shown in brackets.
			lines.add(name + ": " + Ide.controls(area).stream().map(SqlExample::text)
					.filter(text -> !text.isEmpty()).collect(Collectors.joining(" | ")));
			if (LEGACY.equals(name)) {
				if (screenshots != null) {
					// The picture is taken while the tool tip of the failed database is still
					// shown, before its shell is disposed below.
					Ide.screenshot(navigator.shell, Path.of(screenshots, "navigator-tooltip.png"));
				}
				Button copy = (Button) Ide.controls(area).stream().filter(Button.class::isInstance).findFirst()
						.orElseThrow();
				Ide.click(copy);
				Clipboard clipboard = new Clipboard(area.getDisplay());
				lines.add("clipboard after Copy to Clipboard: " + clipboard.getContents(TextTransfer.getInstance()));
				// The clipboard holds a system resource and is disposed right after it is read.
				clipboard.dispose();
			}
			// Each tool tip's shell is disposed before the next one is shown.
			area.getShell().dispose();
		}
		return lines;
	}

	private static String text(Control control) {
		if (control instanceof CLabel) {
			return ((CLabel) control).getText();
		} else if (control instanceof Label) {
			return ((Label) control).getText();
		} else if (control instanceof Text) {
			return ((Text) control).getText();
		} else if (control instanceof Button) {
			return "[" + ((Button) control).getText() + "]";
		}
		return "";
	}

	/**
	 * Shows the navigator's tool tip of a node, as hovering it does, and returns its content area.
	 */
	static Composite showToolTip(Navigator navigator, TreePath path) {
		JdbcDatabaseToolTipViewer toolTipViewer = new JdbcDatabaseToolTipViewer();
		Object target = path.getLastSegment();
		// A one-element array lets the anonymous tool tip hand back the area it creates. The slot
		// stays null when the viewer reports no tool tip for the node.
		Composite[] area = new Composite[1];
		ToolTip toolTip = new ToolTip(navigator.viewer.getTree(), ToolTip.NO_RECREATE, true) {

			@Override
			protected boolean shouldCreateToolTip(Event event) {
				return toolTipViewer.hasToolTip(target);
			}

			@Override
			protected Composite createToolTipContentArea(Event event, Composite parent) {
				area[0] = toolTipViewer.createToolTipContentArea(target, parent);
				return area[0];
			}
		};
		// Clicking inside the tool tip, as on its copy button, must not hide it.
		toolTip.setHideOnMouseDown(false);
		Rectangle bounds = ((TreeItem) navigator.viewer.testFindItem(target)).getBounds();
		// The tool tip is placed 20 pixels in from the item's left edge, just below the item,
		// where hovering would place it.
		toolTip.show(new Point(bounds.x + 20, bounds.y + bounds.height));
		// The wait gives the tool tip time to open and create its content area.
		Ide.settle(navigator.shell.getDisplay(), 200);
		return area[0];
	}

	/**
	 * (3) Adds a table meanwhile, then executes the refresh command with the database, schema HR and
	 * table SALES.ORDERS selected: from another part, then from the navigator.
	 */
	static List<String> refresh(Navigator navigator) throws Exception {
		List<String> lines = new ArrayList<>();
		TreePath hr = navigator.path(SALES, "HR");
		TreeSelection selection = new TreeSelection(
				new TreePath[] { navigator.path(SALES), hr, navigator.path(SALES, "SALES", "ORDERS") });
		lines.add("HR shows: " + navigator.shownChildren(hr));
		// The table is created behind the navigator's back, so only a refresh can make HR show it.
		api(JdbcDatabaseApi.class).query(SALES, "CREATE TABLE HR.TEAMS(ID INT PRIMARY KEY, NAME VARCHAR(40))",
				io.toro.common.data.Pageable.create(1, 1));
		lines.add("table HR.TEAMS added");
		// The same selection is refreshed first with a different part active and then with the
		// navigator active, so each output line shows that part's effect.
		for (String partId : List.of("org.eclipse.ui.navigator.ProjectExplorer", NAVIGATOR_ID)) {
			EvaluationContext context = new EvaluationContext(null, selection);
			context.addVariable(ISources.ACTIVE_PART_NAME, navigator.part(partId));
			context.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, selection);
			// The command and the trigger are null; the handler gets only the evaluation context,
			// holding the active part and the current selection.
			new RefreshDatabaseSchemaHandler().execute(new ExecutionEvent(null, Map.of(), null, context));
			lines.add("after refresh from " + partId + ", HR shows: " + navigator.shownChildren(hr));
		}
		return lines;
	}

	/** The wizard dialog of the IDE, whose Finish button the example presses. */
	static final class Dialog extends WizardDialog {

		Dialog(Shell shell, NewSqlQueryWizard wizard) {
			super(shell, wizard);
			// With blocking off, open() returns at once, so the example can fill in the page and
			// finish while the dialog is shown.
			setBlockOnOpen(false);
		}

		void finish() {
			// finishPressed is protected in WizardDialog, so this method exposes it.
			finishPressed();
		}
	}

	/**
	 * (4) Opens the new SQL query wizard on the database selected in the navigator, enters the
	 * location and the file name, and finishes it.
	 */
	static List<String> newSqlQuery(Shell shell, String location, String fileName) throws Exception {
		IProject project = WorkspaceStandIn.project(start(), INSTANCE);
		Database<?> sales = api(DatabaseApi.class).getDatabase(SALES);
		NewSqlQueryWizard wizard = new NewSqlQueryWizard();
		// The selection is the tree path project, then database, as in the navigator, so the
		// wizard starts with that database's connection.
		wizard.init(null, new TreeSelection(new TreePath(new Object[] { project, sales })));
		Dialog dialog = new Dialog(shell, wizard);
		dialog.open();
		// The page's control exists only after the dialog has opened.
		Composite page = (Composite) wizard.getPages()[0].getControl();
		List<String> lines = new ArrayList<>();
		Combo connection = Ide.field(page, "Connection:", Combo.class);
		lines.add("page: connection " + connection.getText() + " of " + Arrays.asList(connection.getItems())
				+ ", complete " + wizard.getPages()[0].isPageComplete());
		Ide.field(page, "Location:", Text.class).setText(location);
		Ide.field(page, "File name (.sql):", Text.class).setText(fileName);
		lines.add("page: connection " + connection.getText() + " of " + Arrays.asList(connection.getItems())
				+ ", location " + location + ", file name " + fileName + ", complete "
				+ wizard.getPages()[0].isPageComplete());
		dialog.finish();
		// The wizard adds ".sql" to the file name: location /demo/queries with file name orders
		// gives /demo/queries/orders.sql.
		IFile file = start().getRoot().getFile(IPath.fromPortableString(location + "/" + fileName + ".sql"));
		lines.add("wrote " + file.getFullPath() + ": " + contents(file));
		return lines;
	}

	static String contents(IFile file) throws Exception {
		// Every line break and the whitespace around it become one space, so the file prints on
		// one line.
		return Files.readString(file.getLocation().toPath()).replaceAll("\\s*\n\\s*", " ");
	}

	/**
	 * (5) Opens the SQL editor on the query file, enters the statement, runs it and pages through
	 * the rows, saves, then runs on a connection that is not a started database of the instance.
	 */
	static List<String> runSql(Display display, String path, String statement, String screenshots) throws Exception {
		List<String> lines = new ArrayList<>();
		IFile file = start().getRoot().getFile(IPath.fromPortableString(path));
		Shell shell = Ide.window(display, "SQL Editor - " + file.getName(), 800, 600);
		SqlQueryEditor editor = new SqlQueryEditor();
		editor.init(Ide.editorSite(shell, SqlQueryEditor.class.getName()), Ide.editorInput(file.getName(), file));
		editor.createPartControl(shell);
		shell.open();
		Combo connection = Ide.field(shell, "Connection:", Combo.class);
		StyledText text = (StyledText) Ide.controls(shell).stream().filter(StyledText.class::isInstance).findFirst()
				.orElseThrow();
		Table table = (Table) Ide.controls(shell).stream().filter(Table.class::isInstance).findFirst().orElseThrow();
		lines.add("opened: connection " + connection.getText() + ", statement '" + text.getText() + "', dirty "
				+ editor.isDirty());
		text.setText(statement);
		// The wait gives the editor time to react to the typed text before its dirty state is
		// read.
		Ide.settle(display, 700);
		lines.add("statement entered: dirty " + editor.isDirty());
		Ide.click(button(shell, "Run"));
		lines.add("Run: " + rows(display, table));
		if (screenshots != null) {
			Ide.screenshot(shell, Path.of(screenshots, "sql-editor.png"));
		}
		Ide.click(button(shell, "Next"));
		lines.add("Next: " + rows(display, table));
		Ide.click(button(shell, "Next"));
		lines.add("Next: " + rows(display, table));
		Ide.click(button(shell, "Previous"));
		lines.add("Previous: " + rows(display, table));
		editor.doSave(null);
		lines.add("saved: dirty " + editor.isDirty() + ", file " + contents(file));
		// LEGACY failed to start, so running on it leaves the table's rows as they were.
		connection.setText(LEGACY);
		Ide.settle(display, 700);
		lines.add("connection " + LEGACY + ": dirty " + editor.isDirty());
		Ide.click(button(shell, "Run"));
		lines.add("Run on " + LEGACY + ": " + rows(display, table) + " (unchanged)");
		connection.setText(SALES);
		Ide.settle(display, 700);
		lines.add("connection " + SALES + " again: dirty " + editor.isDirty());
		shell.dispose();
		return lines;
	}

	private static Button button(Composite root, String text) {
		return (Button) Ide.controls(root).stream()
				.filter(c -> c instanceof Button && text.equals(((Button) c).getText())).findFirst().orElseThrow();
	}

	/** Waits until the editor's query job is done and its page shown, and tells the page's rows. */
	private static String rows(Display display, Table table) {
		// find(null) returns every job. The wait lasts until no job with the editor's query job
		// name is left, then the extra wait lets the table fill.
		Ide.waitUntil(display, () -> Arrays.stream(Job.getJobManager().find(null))
				.noneMatch(job -> JdbcMessages.executingSqlQuery().equals(job.getName())));
		Ide.settle(display, 200);
		if (table.getItemCount() == 0) {
			return "no rows";
		}
		return table.getItemCount() + " rows, columns " + Arrays.stream(table.getColumns()).map(c -> c.getText())
				.collect(Collectors.toList()) + ", first " + row(table, 0) + ", last " + row(table, table.getItemCount() - 1);
	}

	private static String row(Table table, int index) {
		TableItem item = table.getItem(index);
		List<String> values = new ArrayList<>();
		// The values are the texts of every column of the row, in column order.
		for (int column = 0; column < table.getColumnCount(); column++) {
			values.add(item.getText(column));
		}
		return values.toString();
	}
}
