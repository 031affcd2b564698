/*
 * Shared constants: the plugin id and the extension of SQL query files.
 */
package io.toro.coder.database.jdbc.ui;

public interface JdbcConstants {
  String ID_PLUGIN = "io.toro.coder.database.jdbc.ui";

  String SQL_EXT = "sql";
}
