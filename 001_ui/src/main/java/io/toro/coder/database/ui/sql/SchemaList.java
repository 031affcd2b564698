/*
 * Pairs a database's metadata with a list of its schema entries; the list is kept and returned as
 * passed in, so changes to it show here.
 */
package io.toro.coder.database.ui.sql;

import java.util.List;

/**
 * The schemas of one database.
 */
public class SchemaList {

	private final DatabaseMetadata databaseMetadata;

	private final List<SchemaMetadata> schemas;

	public SchemaList(DatabaseMetadata databaseMetadata, List<SchemaMetadata> schemas) {
		this.databaseMetadata = databaseMetadata;
		this.schemas = schemas;
	}

	public DatabaseMetadata getDatabaseMetadata() {
		return databaseMetadata;
	}

	public List<SchemaMetadata> getSchemas() {
		return schemas;
	}
}
