package io.toro.coder.database.ui;

import io.toro.martini.database.Database;

/**
 * What the IDE needs to create and edit the databases of one type; registered as a service whose
 * {@code databaseType} property names the type.
 */
public interface IntegrateDatabaseSupport {

	/**
	 * The same type that the service's databaseType property names.
	 */
	Database.Type getType();

	/**
	 * The id of the editor that opens a database of this type.
	 */
	String getEditorId();

	/**
	 * A new database of this type with the given name, not yet saved to an instance.
	 */
	Database<?> newDatabase(String name);
}
