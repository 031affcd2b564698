package io.toro.coder.database.ui.editor;

import io.toro.coder.core.inject.CoderServiceUtil;
import io.toro.coder.database.ui.IntegrateDatabaseManager;
import io.toro.coder.integrate.api.IntegrateInstance;
import io.toro.coder.integrate.api.IntegrateInstanceManager;
import io.toro.coder.ui.databinding.CoderDataBindingContext;
import io.toro.martini.database.Database;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The configuration form of a database editor: it shows the input database of an instance and
 * gives the database that the form configures.
 *
 * @param <D> the type of the database
 * @param <B> the type of the database's builder
 */
public abstract class AbstractIntegrateDatabaseConfigPage<D, B> {

	/** Binds the form's controls; it lives as long as the page. */
	protected final CoderDataBindingContext databindingContext = new CoderDataBindingContext();

	/** Reaches the instance's databases and drivers. */
	protected final IntegrateDatabaseManager databaseManager = new IntegrateDatabaseManager(
			CoderServiceUtil.getBundleService(IntegrateInstanceManager.class));

	/** The instance that holds the database. */
	protected IntegrateInstance integrateInstance;

	/** The database as the instance keeps it. */
	protected D inputDatabase;

	/**
	 * Shows the database of the instance; a subclass takes over the values its form edits.
	 */
	public void setInputDatabase(IntegrateInstance integrateInstance, D database) {
		// The cast selects the other overload. Without it this call would call itself forever. It
		// throws ClassCastException for a value that is not a Database.
		setInputDatabase(integrateInstance, (Database<?>) database);
	}

	/**
	 * Keeps the instance and the database that the form starts from.
	 */
	@SuppressWarnings("unchecked")
	public void setInputDatabase(IntegrateInstance integrateInstance, Database<?> database) {
		this.integrateInstance = integrateInstance;
		// This cast is unchecked, so a database of another type fails only where a subclass uses
		// it as D.
		this.inputDatabase = (D) database;
	}

	/**
	 * The input database with the values that the form holds.
	 */
	public abstract D getConfiguredDatabase();

	/**
	 * Creates the form's controls under the parent, once the input database is set.
	 */
	public abstract void createForm(Composite parent);

	/**
	 * Lays the parent out in one column and creates the form in it.
	 */
	public void createControl(Composite parent) {
		// The layout is set before createForm runs, so the controls that the form adds are placed
		// in one column.
		parent.setLayout(new GridLayout());
		createForm(parent);
	}

	public void dispose() {
		// Disposes every binding made on databindingContext; the page cannot be used after this.
		databindingContext.dispose();
	}
}
