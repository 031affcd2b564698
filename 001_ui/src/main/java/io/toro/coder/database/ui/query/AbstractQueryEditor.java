package io.toro.coder.database.ui.query;

import io.toro.coder.core.inject.CoderServiceUtil;
import io.toro.coder.integrate.api.IntegrateInstance;
import io.toro.coder.integrate.api.IntegrateInstanceManager;
import io.toro.coder.ui.databinding.CoderDataBindingContext;
import io.toro.coder.xtend.common.ui.control.Controls;
import io.toro.martini.database.Database;

import java.io.InputStream;

import org.eclipse.core.databinding.Binding;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.WritableValue;
import org.eclipse.core.databinding.validation.ValidationStatus;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.jface.databinding.fieldassist.ControlDecorationSupport;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

/**
 * An editor of a query file: the connection that the query runs on, the query's controls (the
 * subclass's), a Run button and the result's page with buttons to page through it. The file's
 * project is the server instance whose databases are the connections.
 *
 * @param <Q> the query that the file holds
 * @param <C> the type of a result's columns
 * @param <R> one page of the query's result
 */
public abstract class AbstractQueryEditor<Q extends DatabaseQuery<Q>, C, R> extends EditorPart {

	/**
	 * The number of rows that a page of the result holds.
	 */
	protected static final int PAGE_SIZE = 50;

	/**
	 * The page number that {@link #doQuery} takes for the result's last page.
	 */
	protected static final int LAST_PAGE = -1;

	/** The query as edited. */
	protected Q query;

	/** The query as the file holds it. */
	protected Q inputQuery;

	/** The query of the result shown. */
	protected Q lastQuery;

	/**
	 * Created in doInit and disposed with the editor.
	 */
	protected CoderDataBindingContext bindingContext;

	/** The result's page shown. */
	protected IObservableValue<R> page;

	/** The instance that the file's project names. */
	protected IntegrateInstance integrateInstance;

	protected IntegrateInstanceManager integrateInstanceManager;

	protected DatabaseConnectionProvider connectionProvider;

	protected Composite partControl;

	/** Runs the editor's queries one at a time. */
	protected final ISchedulingRule schedulingRule = new ISchedulingRule() {

		@Override
		public boolean isConflicting(ISchedulingRule rule) {
			// Conflicts only with itself, so jobs under this rule run one after another. Jobs
			// under other rules, including other editors' rules, run alongside them.
			return rule == this;
		}

		@Override
		public boolean contains(ISchedulingRule rule) {
			// Contains only itself, so no other rule can be begun inside a job that holds it.
			return rule == this;
		}
	};

	private IFile file;

	private boolean dirty;

	/**
	 * The page asked for last: counted from 1, or LAST_PAGE after the Last button.
	 */
	private int pageNumber = 1;

	@Override
	public final void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		doInit(site, input);
	}

	/**
	 * Reads the query from the input's file; subclasses add to it.
	 */
	public void doInit(IEditorSite site, IEditorInput input) throws PartInitException {
		file = input.getAdapter(IFile.class);
		if (file == null) {
			throw new PartInitException("Not a query file: " + input.getName());
		}
		String instanceName = file.getProject().getName();
		// The project's name is taken as the instance's name.
		integrateInstance = () -> instanceName;
		integrateInstanceManager = CoderServiceUtil.getBundleService(IntegrateInstanceManager.class);
		connectionProvider = new DatabaseConnectionProvider(integrateInstanceManager);
		try (InputStream contents = file.getContents()) {
			// The query class needs an accessible no-argument constructor. Any failure, including
			// reading or parsing, becomes a PartInitException.
			inputQuery = DatabaseQueryFormat.read(contents, getQueryClass().getDeclaredConstructor().newInstance());
		} catch (Exception e) {
			throw new PartInitException("Cannot read " + file.getName() + ": " + e.getMessage(), e);
		}
		// query is a copy, so edits leave inputQuery as the file holds it.
		query = inputQuery.copy();
		bindingContext = new CoderDataBindingContext();
		page = new WritableValue<>();
		setPartName(file.getName());
	}

	@Override
	public void createPartControl(Composite parent) {
		partControl = Controls.newComposite(parent, composite -> {
			Controls.fillGridLayout(composite);
			Controls.newComposite(composite, header -> {
				Controls.defaultGridLayout(header, 3);
				Controls.fillHGridData(header);
				Controls.newLabel(header, "Connection:");
				Combo connection = new Combo(header, SWT.DROP_DOWN);
				Controls.fillHGridData(connection);
				// Listed once when the editor opens. The validator in bindConnection asks the
				// instance again each time it checks.
				connection.setItems(connectionProvider.getConnections(integrateInstance.getName(), getDatabaseType())
						.toArray(new String[0]));
				bindConnection(connection);
				// Run always starts from the first page.
				Controls.newButton(header, "Run", run -> Controls.onSelection(run, e -> runQuery(1)));
			});
			SashForm sash = new SashForm(composite, SWT.VERTICAL);
			Controls.grabBoth(Controls.fillGridData(sash));
			createQueryControls(sash);
			Controls.newComposite(sash, results -> {
				Controls.fillGridLayout(results);
				Controls.newLabel(results, getResultLabel());
				Controls.newComposite(results, viewer -> {
					Controls.grabBoth(Controls.fillGridData(viewer));
					createResultViewer(viewer);
				});
				createPagingBar(results);
			});
			// The query controls get two fifths of the height and the results three fifths.
			sash.setWeights(2, 3);
		});
		if (PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(partControl, getHelpContextId());
		}
	}

	/**
	 * The connection is marked when it is not one of the instance's connections; the mark is
	 * checked again on {@code bindingContext.refreshValidationStatus()}.
	 */
	private void bindConnection(Combo connection) {
		// A warning rather than an error, so the text still reaches query.connection() and a
		// database that is not started can stay chosen.
		UpdateValueStrategy<String, String> toModel = new UpdateValueStrategy<String, String>()
				.setAfterGetValidator(value -> connectionProvider
						.getConnections(integrateInstance.getName(), getDatabaseType()).contains(value)
								? ValidationStatus.ok()
								: ValidationStatus.warning("Not a started " + getDatabaseType() + " database of "
										+ integrateInstance.getName() + "."));
		// Only the widget-to-model direction is validated; null gives the default strategy for
		// model to widget.
		Binding binding = bindingContext.bindValue(WidgetProperties.text().observe(connection), query.connection(),
				toModel, null);
		ControlDecorationSupport.create(binding, SWT.TOP | SWT.LEFT);
	}

	private void createPagingBar(Composite parent) {
		Controls.newComposite(parent, bar -> {
			RowLayout layout = new RowLayout();
			layout.center = true;
			bar.setLayout(layout);
			if (showResultFirst()) {
				Controls.newButton(bar, "First", first -> Controls.onSelection(first, e -> runQuery(1)));
			}
			Controls.newButton(bar, "Previous",
					previous -> Controls.onSelection(previous, e -> runQuery(Math.max(1, pageNumber - 1))));
			Label label = Controls.newLabel(bar, "Page 1");
			Controls.newButton(bar, "Next", next -> Controls.onSelection(next, e -> runQuery(pageNumber + 1)));
			if (showResultLast()) {
				Controls.newButton(bar, "Last", last -> Controls.onSelection(last, e -> runQuery(LAST_PAGE)));
			}
			// Runs when a page of results arrives. runQuery has already set pageNumber, so the
			// label shows the page that was asked for.
			page.addValueChangeListener(e -> {
				// The value can change after the editor's controls are disposed.
				if (!label.isDisposed()) {
					label.setText(pageNumber == LAST_PAGE ? "Last page" : "Page " + pageNumber);
					label.getParent().layout();
				}
			});
		});
	}

	/**
	 * Runs the query for the given page of its result (counted from 1).
	 */
	protected void runQuery(int pageNumber) {
		// Set before doQuery so that the label and the Previous and Next buttons work from the
		// page asked for.
		this.pageNumber = pageNumber;
		doQuery(pageNumber, PAGE_SIZE);
	}

	/**
	 * Writes the connection and the query to the file.
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {
		try {
			// force writes even when the file is out of sync with the file system; keepHistory
			// keeps the old contents in local history.
			file.setContents(DatabaseQueryFormat.write(query), true, true, monitor);
			// The copy becomes the saved state, so later edits to query do not change it.
			inputQuery = query.copy();
			setDirty(false);
		} catch (CoreException e) {
			// A failed save is only logged, and the editor stays dirty.
			Platform.getLog(getClass()).log(e.getStatus());
		}
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	protected void setDirty(boolean dirty) {
		if (this.dirty != dirty) {
			this.dirty = dirty;
			firePropertyChange(PROP_DIRTY);
		}
	}

	@Override
	public void setFocus() {
		partControl.setFocus();
	}

	@Override
	public void dispose() {
		// null when doInit stopped before creating it.
		if (bindingContext != null) {
			bindingContext.dispose();
		}
		super.dispose();
	}

	/** The extension of the editor's query files. */
	public abstract String getFileExtension();

	public abstract Class<Q> getQueryClass();

	/** Whether the paging bar has a button to the result's first page. */
	protected abstract boolean showResultFirst();

	/** Whether the paging bar has a button to the result's last page. */
	protected abstract boolean showResultLast();

	/** The type of the databases that the query runs on. */
	public abstract Database.Type getDatabaseType();

	/** The title of the result's page. */
	public abstract String getResultLabel();

	public abstract String getHelpContextId();

	/** Creates the controls that edit the query. */
	protected abstract Object createQueryControls(Composite parent);

	/** Creates the viewer that shows {@link #page}. */
	public abstract void createResultViewer(Composite parent);

	/**
	 * Runs the query and sets the given page of its result, counted from 1 ({@link #LAST_PAGE} for
	 * the last), of the given size on {@link #page}.
	 */
	protected abstract void doQuery(int page, int size);
}
