/*
 * Ties one schema description from the server API to the schema list it belongs to, so its
 * database can be reached through getSchemaList.
 */
package io.toro.coder.database.ui.sql;

import io.toro.martini.database.SchemaTableDatabase;

/**
 * One schema of a database's schema list.
 */
public class SchemaMetadata {

	private final SchemaList schemaList;

	private final SchemaTableDatabase.Schema schema;

	public SchemaMetadata(SchemaList schemaList, SchemaTableDatabase.Schema schema) {
		this.schemaList = schemaList;
		this.schema = schema;
	}

	public SchemaList getSchemaList() {
		return schemaList;
	}

	public SchemaTableDatabase.Schema getSchema() {
		return schema;
	}
}
