package io.toro.coder.database.ui.editor;

import io.toro.coder.integrate.api.IntegrateInstance;
import io.toro.martini.database.Database;

import org.eclipse.core.databinding.observable.sideeffect.ISideEffect;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.part.EditorPart;

/**
 * Edits the configuration of one database of a server instance. The editor input adapts to the
 * {@link IntegrateInstance} and to the {@link Database}; saving writes the configured database to
 * the instance, which starts it, and shows the database as the instance then keeps it.
 *
 * @param <D> the type of the database
 */
public abstract class AbstractIntegrateDatabaseEditor<D extends Database<?>> extends EditorPart {

	private IntegrateInstance integrateInstance;

	private D database;

	private AbstractIntegrateDatabaseConfigPage<D, ?> configPage;

	private ScrolledForm form;

	private ISideEffect dirtyTracker;

	private boolean tracking;

	private boolean dirty;

	/** The type of the databases that this editor edits. */
	public abstract Database.Type getDatabaseType();

	public abstract AbstractIntegrateDatabaseConfigPage<D, ?> createConfigPage();

	/** The help context of the editor. */
	public abstract String getHelpContextId();

	@Override
	@SuppressWarnings("unchecked")
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		IntegrateInstance instance = input.getAdapter(IntegrateInstance.class);
		Database<?> inputDatabase = input.getAdapter(Database.class);
		// Rejects an input that lacks either adapter or has another database type. This keeps the
		// cast to D below tied at least to Database.Type.
		if (instance == null || inputDatabase == null || inputDatabase.type() != getDatabaseType()) {
			throw new PartInitException("Not a " + getDatabaseType() + " database of an instance: " + input.getName());
		}
		// The site and input are set only after the checks pass.
		setSite(site);
		setInput(input);
		integrateInstance = instance;
		database = (D) inputDatabase;
		setPartName(database.name());
	}

	@Override
	public void createPartControl(Composite parent) {
		form = new ScrolledForm(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		form.setExpandHorizontal(true);
		form.setExpandVertical(true);
		form.setText(database.name());
		configPage = createConfigPage();
		// The input database must be set before createControl, because createForm reads it.
		configPage.setInputDatabase(integrateInstance, database);
		configPage.createControl(form.getBody());
		form.reflow(true);
		// The help system needs a running workbench, so without one the help is skipped.
		if (PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(form, getHelpContextId());
		}
		// Any change of a value that the configured database is made of makes the editor dirty.
		dirtyTracker = ISideEffect.create(() -> {
			// Called only so that the side effect tracks the observables it reads; the result is
			// not used.
			configPage.getConfiguredDatabase();
			// The first run happens on creation and only records dependencies. Setting tracking
			// after it keeps the editor from opening dirty.
			if (tracking) {
				setDirty(true);
			}
			tracking = true;
		});
	}

	@Override
	@SuppressWarnings("unchecked")
	public void doSave(IProgressMonitor monitor) {
		D configured = configPage.getConfiguredDatabase();
		// Keeps the database the instance returns, with the status that starting it left, and
		// feeds it back into the form.
		database = (D) configPage.databaseManager.saveDatabase(integrateInstance.getName(), configured);
		configPage.setInputDatabase(integrateInstance, database);
		// Runs the pending side effect now, so changes from the new input are absorbed before
		// dirty is cleared. Otherwise a later run would mark the saved editor dirty again.
		dirtyTracker.runIfDirty();
		setDirty(false);
		form.reflow(true);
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

	@Override
	public void setFocus() {
		form.setFocus();
	}

	@Override
	public void dispose() {
		// dirtyTracker is set only once createPartControl has run, so the page is disposed only in
		// that case.
		if (dirtyTracker != null) {
			dirtyTracker.dispose();
			configPage.dispose();
		}
		super.dispose();
	}

	private void setDirty(boolean dirty) {
		// Fires only when the state actually changes.
		if (this.dirty != dirty) {
			this.dirty = dirty;
			firePropertyChange(PROP_DIRTY);
		}
	}
}
