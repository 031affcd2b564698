/*
 * Editor for a JDBC SQL query, with a statement area holding an SQL source viewer bound to the
 * query text and a table showing a page of result rows. doInit wires validation refresh and dirty
 * tracking against the originally loaded query. doQuery checks the connection and runs the
 * statement in a background job, whose result goes into the page value. A side effect created in
 * createResultViewer then pushes that value into the result table.
 */
package io.toro.coder.database.jdbc.ui.query;

import com.google.common.base.Objects;

import io.toro.coder.database.jdbc.ui.JdbcConstants;
import io.toro.coder.database.jdbc.ui.JdbcMessages;
import io.toro.coder.database.jdbc.ui.help.JdbcHelpContexts;
import io.toro.coder.database.ui.query.AbstractQueryEditor;
import io.toro.coder.database.ui.query.ColumnQueryResultTableViewer;
import io.toro.coder.database.ui.sql.DatabaseMetadata;
import io.toro.coder.database.ui.sql.SqlSourceViewerConfiguration;
import io.toro.coder.job.ui.CoderUIJobBuilder;
import io.toro.coder.ui.control.SourceViewerFactory;
import io.toro.coder.xtend.common.ui.control.Controls;
import io.toro.common.data.Pageable;
import io.toro.martini.database.ColumnBasedQueryResults;
import io.toro.martini.database.Database;
import io.toro.martini.database.jdbc.JdbcDatabaseApi;

import java.util.List;

import org.eclipse.core.databinding.observable.Observables;
import org.eclipse.core.databinding.observable.sideeffect.ISideEffect;
import org.eclipse.core.databinding.observable.value.IValueChangeListener;
import org.eclipse.core.databinding.observable.value.ValueChangeEvent;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.ObjectExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;

public class SqlQueryEditor extends AbstractQueryEditor<SqlQuery, List<String>, ColumnBasedQueryResults> {

	@Override
	public void doInit(final IEditorSite site, final IEditorInput input) throws PartInitException {
		super.doInit(site, input);

		// Connection changes trigger revalidation only after the value has stayed unchanged for
		// 500 ms, so rapid successive changes lead to a single refresh.
		IValueChangeListener<String> _function = (ValueChangeEvent<? extends String> it) -> {
			this.bindingContext.refreshValidationStatus();
		};
		Observables.observeDelayedValue(500, this.query.connection()).addValueChangeListener(_function);

		// The side effect runs once now and again whenever an observable it reads changes. The
		// editor is dirty when either the connection or the statement differs from inputQuery. The
		// comparison is null-safe, so two nulls count as equal.
		ISideEffect.create(() -> {
			String connection = this.query.getConnection();
			String statement = this.query.getQuery();

			setDirty(
					!Objects.equal(this.inputQuery.getConnection(), connection) ||
					!Objects.equal(this.inputQuery.getQuery(), statement)
					);
		});
	}

	@Override
	public String getFileExtension() {
		return JdbcConstants.SQL_EXT;
	}

	@Override
	public Class<SqlQuery> getQueryClass() {
		return SqlQuery.class;
	}

	@Override
	protected boolean showResultFirst() {
		return false;
	}

	@Override
	protected boolean showResultLast() {
		return false;
	}

	@Override
	public Database.Type getDatabaseType() {
		return Database.Type.JDBC;
	}

	@Override
	public String getResultLabel() {
		return "Rows";
	}

	@Override
	public String getHelpContextId() {
		return JdbcHelpContexts.SQL_QUERY_EDITOR;
	}

	@Override
	protected Object createQueryControls(final Composite parent) {
		final Procedures.Procedure1<Composite> _function = (Composite it) -> {
			Controls.fillGridLayout(it);
			Controls.newLabel(it, "Statement:");
			final Procedures.Procedure1<Composite> _function_1 = (Composite it_1) -> {
				Controls.fillGridLayout(it_1);
				Controls.grabBoth(Controls.fillGridData(it_1));
				SourceViewer _makeSourceViewer = SourceViewerFactory.makeSourceViewer(it_1, true, (SWT.V_SCROLL | SWT.H_SCROLL), null);
				final Procedures.Procedure1<SourceViewer> _function_2 = (SourceViewer it_2) -> {
					Controls.grabBoth(Controls.fillGridData(it_2.getControl()));

					// The viewer gets a fresh DatabaseMetadata for its SQL configuration and an
					// empty document; its text is tied to the query's statement later through the
					// delayed binding.
					DatabaseMetadata databaseMetadata = new DatabaseMetadata();
					SqlSourceViewerConfiguration configuration = new SqlSourceViewerConfiguration(databaseMetadata);
					it_2.configure(configuration);

					Document document = new Document();
					it_2.setDocument(document);
					StyledText textWidget = it_2.getTextWidget();
					textWidget.setFont(JFaceResources.getTextFont());

					// add source viewer actions
					SourceViewerFactory.addBasicSourceViewerActions(it_2);
					SourceViewerFactory.supportUndo(it_2);
					// Clearing the undo history here keeps the setup steps from being undoable
					// before the viewer is bound to the statement.
					it_2.getUndoManager().reset();

					this.bindingContext.bindDelayed(it_2, this.query.query());
				};
				ObjectExtensions.<SourceViewer>operator_doubleArrow(_makeSourceViewer, _function_2);
			};
			Controls.newComposite(it, SWT.BORDER,
			_function_1);
		};
		return Controls.newComposite(parent, _function);
	}

	@Override
	public void createResultViewer(final Composite parent) {
		Controls.fillGridLayout(parent);

		Procedures.Procedure1<ColumnQueryResultTableViewer> _function = (ColumnQueryResultTableViewer it) -> {
			Controls.grabBoth(Controls.fillGridData(it.getControl()));
			Runnable _function_1 = () -> {
				it.setResults(
						this.page.getValue());
			};
			// The table reads page.getValue() inside a side effect, so each new value that doQuery
			// stores is applied to the table again. The runnable is wrapped by Controls.guard with
			// the table's control.
			ISideEffect.create(Controls.guard(it.getControl(), _function_1));
		};
		ColumnQueryResultTableViewer.newResultTableViewer(parent, (SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL),
			_function);
	}

	@Override
	protected void doQuery(final int page, final int size) {
		// The snapshot into lastQuery is taken before the connection check, so it is updated even
		// when the query is not run.
		this.lastQuery = this.query.copy();

		String instanceName = this.integrateInstance.getName();
		String poolName = this.query.getConnection();

		// If the connection is not among the instance's JDBC connections, the method returns
		// silently and no job is started.
		boolean connected = connectionProvider.getConnections(instanceName, Database.Type.JDBC).contains(query.getConnection());
		if (!connected) {
			return;
		}

		// The instance name, pool name and statement are captured in locals, so the background job
		// uses the values from the moment of the call rather than later edits.
		String statement = this.query.getQuery();

		final Procedures.Procedure1<CoderUIJobBuilder<ColumnBasedQueryResults>> _function = (
				CoderUIJobBuilder<ColumnBasedQueryResults> it) -> {
			it.setControl(this.partControl);
			it.setRule(this.schedulingRule);
			final Procedures.Procedure2<IProgressMonitor, ColumnBasedQueryResults> _function_1 = (IProgressMonitor monitor,
					ColumnBasedQueryResults result) -> {
				this.page.setValue(result);
			};
			it.onComplete(_function_1);
			final Functions.Function1<IProgressMonitor, ColumnBasedQueryResults> _function_2 = (
					IProgressMonitor monitor) -> {
				// The bare page here is the int parameter, which shadows the page field;
				// Pageable.create pairs it with size to request one page of rows from the API.
				return integrateInstanceManager.getApi(instanceName, JdbcDatabaseApi.class)
						.query(poolName, statement, Pageable.create(page, size));
			};
			it.run(_function_2);
		};
		CoderUIJobBuilder.createJob(JdbcMessages.executingSqlQuery(), _function);
	}
}
