/*
 * Editor for JDBC database settings: it reports the JDBC type, supplies the JDBC config page, and
 * ties itself to the JDBC connection editor help context.
 */
package io.toro.coder.database.jdbc.ui.config;

import io.toro.coder.database.jdbc.ui.help.JdbcHelpContexts;
import io.toro.coder.database.ui.editor.AbstractIntegrateDatabaseConfigPage;
import io.toro.coder.database.ui.editor.AbstractIntegrateDatabaseEditor;
import io.toro.martini.database.Database;
import io.toro.martini.database.JdbcDatabase;

public class IntegrateJdbcDatabaseEditor extends AbstractIntegrateDatabaseEditor<JdbcDatabase> {
  @Override
  public Database.Type getDatabaseType() {
    return Database.Type.JDBC;
  }

  @Override
  public AbstractIntegrateDatabaseConfigPage<JdbcDatabase, ?> createConfigPage() {
    // Returns a new page on each call; nothing is cached here.
    return new IntegrateJdbcDatabaseConfigPage();
  }

  @Override
  public String getHelpContextId() {
    return JdbcHelpContexts.JDBC_CONNECTION_EDITOR;
  }
}
