/*
 * Help context ids for the JDBC plugin, tied to its plugin id by the annotation; each id begins
 * with that plugin id.
 */
package io.toro.coder.database.jdbc.ui.help;

import io.toro.coder.database.jdbc.ui.JdbcConstants;
import io.toro.coder.help.HelpContextConstants;

@HelpContextConstants(pluginId = JdbcConstants.ID_PLUGIN)
public abstract class JdbcHelpContexts {

  public static final String JDBC_CONNECTION_EDITOR = "io.toro.coder.database.jdbc.ui.jdbc_connection_editor";

  public static final String NAVIGATOR_JDBC = "io.toro.coder.database.jdbc.ui.navigator_jdbc";

  public static final String SQL_QUERY_WIZARD = "io.toro.coder.database.jdbc.ui.sql_query_wizard";

  public static final String SQL_QUERY_EDITOR = "io.toro.coder.database.jdbc.ui.sql_query_editor";

  public static final String NAVIGATOR_SQL_QUERY_FILE = "io.toro.coder.database.jdbc.ui.navigator_sql_query_file";

  /**
   * Throws even if called by reflection, so the class can only serve as a holder of constants.
   */
  private JdbcHelpContexts() {
    throw new UnsupportedOperationException();
  }
}
