package io.toro.coder.database.ui.sql;

import io.toro.martini.database.SchemaTableDatabase;

import java.util.List;
import java.util.Objects;

/**
 * A table's node in the database navigator; its children are the table's columns.
 */
public class TableElement {

	private final TableList tableList;

	private final SchemaTableDatabase.Table table;

	/**
	 * Columns take no part in equals, so a refetched table with changed columns still equals the
	 * old node.
	 */
	private final List<SchemaTableDatabase.Table.Column> columns;

	public TableElement(TableList tableList, SchemaTableDatabase.Table table, List<SchemaTableDatabase.Table.Column> columns) {
		this.tableList = tableList;
		this.table = table;
		this.columns = columns;
	}

	public TableList getTableList() {
		return tableList;
	}

	public SchemaTableDatabase.Table getTable() {
		return table;
	}

	/**
	 * A table's node equals a node fetched again for the same table of the same schema.
	 */
	@Override
	public boolean equals(Object obj) {
		// Identity is the schema node (pool, catalog, schema) plus the table name. hashCode uses
		// the same two values, so equal nodes hash alike.
		return obj instanceof TableElement && tableList.getSchemaElement().equals(((TableElement) obj).tableList.getSchemaElement())
				&& table.name().equals(((TableElement) obj).table.name());
	}

	@Override
	public int hashCode() {
		return Objects.hash(tableList.getSchemaElement(), table.name());
	}
}
