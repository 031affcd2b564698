/*
 * Links a schema's node to the list of its tables and holds nothing else.
 */
package io.toro.coder.database.ui.sql;

/**
 * The tables of one schema.
 */
public class TableList {

	private final SchemaElement schemaElement;

	public TableList(SchemaElement schemaElement) {
		this.schemaElement = schemaElement;
	}

	public SchemaElement getSchemaElement() {
		return schemaElement;
	}
}
