package io.toro.coder.database.ui.sql;

import java.util.Arrays;
import java.util.List;

/**
 * A schema's node in the database navigator; its children are the schema's tables.
 */
public class SchemaElement {

	private final SchemaList schemaList;

	private final SchemaMetadata schemaMetadata;

	public SchemaElement(SchemaList schemaList, SchemaMetadata schemaMetadata) {
		this.schemaList = schemaList;
		this.schemaMetadata = schemaMetadata;
	}

	public SchemaMetadata getSchemaMetadata() {
		return schemaMetadata;
	}

	/**
	 * A schema's node equals a node fetched again for the same schema of the same database, so a
	 * refreshed tree keeps it (and its expanded state).
	 */
	@Override
	public boolean equals(Object obj) {
		// Only the key is compared, not the metadata objects, so a node built from freshly fetched
		// metadata equals the old one.
		return obj instanceof SchemaElement && key().equals(((SchemaElement) obj).key());
	}

	@Override
	public int hashCode() {
		return key().hashCode();
	}

	/**
	 * The key is pool name, catalog name and schema name. Arrays.asList compares element by
	 * element and allows nulls, so two schemas with no catalog still match.
	 */
	private List<String> key() {
		return Arrays.asList(schemaList.getDatabaseMetadata().getConnectionPoolName(),
				schemaMetadata.getSchema().catalogName(), schemaMetadata.getSchema().name());
	}
}
