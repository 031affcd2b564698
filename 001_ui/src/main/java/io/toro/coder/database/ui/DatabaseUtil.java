package io.toro.coder.database.ui;

import io.toro.coder.ui.CoderUIPlugin;
import io.toro.martini.database.Database;

import java.util.Locale;

import org.eclipse.swt.graphics.Image;

/**
 * Helpers for showing databases.
 */
public final class DatabaseUtil {

	private DatabaseUtil() {
	}

	/**
	 * The icon of a database of the given type in the given status, such as {@code jdbc_started}.
	 */
	public static Image getDatabaseImage(Database.Type type, Database.Status status) {
		// Uses the enums' toString, so type JDBC in status STARTED gives the key "jdbc_started".
		return CoderUIPlugin.getImage((type + "_" + status).toLowerCase(Locale.ROOT));
	}
}
