package io.toro.coder.database.ui.sql;

import java.util.ArrayList;
import java.util.List;

/**
 * What is known of one database's schemas, by the name of its connection pool on the instance.
 */
public class DatabaseMetadata {

	/**
	 * The pool name is part of every SchemaElement's key, so changing it changes which nodes count
	 * as equal.
	 */
	private String connectionPoolName;

	private final List<SchemaMetadata> schemas = new ArrayList<>();

	public String getConnectionPoolName() {
		return connectionPoolName;
	}

	public void setConnectionPoolName(String connectionPoolName) {
		this.connectionPoolName = connectionPoolName;
	}

	/**
	 * The schemas known so far; the list is the metadata's own, so adding to it adds schemas.
	 */
	public List<SchemaMetadata> getSchemas() {
		return schemas;
	}
}
