/*
 * SQL query model whose copy builds a separate SqlQuery that carries the same connection and
 * statement as this one.
 */
package io.toro.coder.database.jdbc.ui.query;

import io.toro.coder.database.ui.query.DatabaseQuery;

import org.eclipse.xtext.xbase.lib.ObjectExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;

public class SqlQuery extends DatabaseQuery<SqlQuery> {

	@Override
	public SqlQuery copy() {
		final SqlQuery _sqlQuery = new SqlQuery();
		final Procedures.Procedure1<SqlQuery> _function = (SqlQuery it) -> {
			it.setConnection(this.getConnection());
			it.setQuery(this.getQuery());
		};
		return ObjectExtensions.<SqlQuery>operator_doubleArrow(_sqlQuery, _function);
	}
}
