// Stand-in for the server's client library: one page of the rows a statement returned.
package io.toro.martini.database;

import java.util.List;

/**
 * The column labels of a result and the rows of one page, each row's values in column order.
 */
public final class ColumnBasedQueryResults {

	private final List<String> columns;
	private final List<List<Object>> rows;

	ColumnBasedQueryResults(List<String> columns, List<List<Object>> rows) {
		this.columns = columns;
		this.rows = rows;
	}

	public List<String> columns() {
		return columns;
	}

	public List<List<Object>> rows() {
		return rows;
	}
}
