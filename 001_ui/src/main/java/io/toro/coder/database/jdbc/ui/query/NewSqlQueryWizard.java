/*
 * Wizard for creating a new SQL query file, built around a single NewSqlQueryWizardPage. addPages
 * creates that page with the inherited default connection. The new query, location, file extension
 * and file name are all read back from that page, so those methods need addPages to have run
 * first. Before then the page field is null.
 */
package io.toro.coder.database.jdbc.ui.query;

import io.toro.coder.database.jdbc.ui.JdbcMessages;
import io.toro.coder.database.ui.query.AbstractDatabaseQueryWizard;
import io.toro.coder.ui.CoderUIPlugin;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;
import org.eclipse.xtext.xbase.lib.ObjectExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;

public class NewSqlQueryWizard extends AbstractDatabaseQueryWizard<SqlQuery> {

	private NewSqlQueryWizardPage page;

	public NewSqlQueryWizard() {
		super(JdbcMessages.sqlQueryWizardTitle(), CoderUIPlugin.getImageDescriptor("database_wizard"));
	}

	/**
	 * Adds nothing to the inherited init; the workbench and selection are handled by the
	 * superclass alone.
	 */
	@Override
	public void init(final IWorkbench workbench, final IStructuredSelection selection) {
		super.init(workbench, selection);
	}

	@Override
	public void addPages() {
		final NewSqlQueryWizardPage _newSqlQueryWizardPage = new NewSqlQueryWizardPage(this.defaultConnection);
		this.page = _newSqlQueryWizardPage;
		this.addPage(this.page);
	}

	@Override
	public SqlQuery makeDatabaseQuery() {
		final SqlQuery _sqlQuery = new SqlQuery();
		// Only the connection is set; the new query's text stays null.
		final Procedures.Procedure1<SqlQuery> _function = (SqlQuery it) -> {
			it.setConnection(this.page.getConnection());
		};
		return ObjectExtensions.<SqlQuery>operator_doubleArrow(_sqlQuery, _function);
	}

	@Override
	public String getLocation() {
		return this.page.getLocation();
	}

	@Override
	public String getFileExtension() {
		return this.page.getFileExtension();
	}

	@Override
	public String fileName() {
		return this.page.getFileName();
	}
}
