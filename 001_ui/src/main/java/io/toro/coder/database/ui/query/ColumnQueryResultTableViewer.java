/*
 * Shows one page of a query's result in a table. Each call to setResults rebuilds the columns from
 * the result's column names and makes each row's value at a column's position the text of that
 * column's cell.
 */
package io.toro.coder.database.ui.query;

import io.toro.martini.database.ColumnBasedQueryResults;

import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure1;

/**
 * A table that shows one page of a query's rows, a column for each of the result's columns.
 */
public class ColumnQueryResultTableViewer {

	private final TableViewer viewer;

	protected ColumnQueryResultTableViewer(Composite parent, int style) {
		viewer = new TableViewer(parent, style);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.getTable().setHeaderVisible(true);
		viewer.getTable().setLinesVisible(true);
	}

	/**
	 * The init block runs on the new viewer before it is returned, so callers can set it up in one
	 * expression.
	 */
	public static ColumnQueryResultTableViewer newResultTableViewer(Composite parent, int style,
			Procedure1<? super ColumnQueryResultTableViewer> init) {
		ColumnQueryResultTableViewer viewer = new ColumnQueryResultTableViewer(parent, style);
		init.apply(viewer);
		return viewer;
	}

	/**
	 * Shows the columns and rows of the given results; null shows none.
	 */
	public void setResults(ColumnBasedQueryResults results) {
		Table table = viewer.getTable();
		// Redraw is off while columns are removed and added, and it is turned back on at the end.
		table.setRedraw(false);
		for (TableColumn column : table.getColumns()) {
			// Old columns are disposed so a result with other columns does not add to the previous
			// ones.
			column.dispose();
		}
		List<String> columns = results != null ? results.columns() : Collections.emptyList();
		for (int i = 0; i < columns.size(); i++) {
			// A copy of i per column, because the label provider below can only capture an
			// effectively final value.
			int index = i;
			TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
			column.getColumn().setText(columns.get(i));
			column.setLabelProvider(new ColumnLabelProvider() {

				@Override
				public String getText(Object element) {
					// Each row is a list in column order, so the third column shows get(2); a null
					// value shows as "NULL".
					Object value = ((List<?>) element).get(index);
					return value != null ? value.toString() : "NULL";
				}
			});
		}
		// The input is set after the columns exist, so each cell is labelled by its new provider.
		viewer.setInput(results != null ? results.rows() : Collections.emptyList());
		for (TableColumn column : table.getColumns()) {
			// Columns are packed after the rows are set, so their widths fit the shown values.
			column.pack();
		}
		table.setRedraw(true);
	}

	public Table getControl() {
		return viewer.getTable();
	}
}
