/*
 * Registers with OSGi, under the property databaseType=JDBC, the JDBC case of the database
 * support: it reports the JDBC type, names its editor by class name, and builds new JDBC databases
 * from a name alone.
 */
package io.toro.coder.database.jdbc.ui;

import io.toro.coder.database.jdbc.ui.config.IntegrateJdbcDatabaseEditor;
import io.toro.coder.database.ui.IntegrateDatabaseSupport;
import io.toro.martini.database.Database;
import io.toro.martini.database.JdbcDatabase;

import org.osgi.service.component.annotations.Component;

@Component(property = "databaseType=JDBC")
public class IntegrateJdbcDatabaseSupport implements IntegrateDatabaseSupport {
  @Override
  public Database.Type getType() {
    return Database.Type.JDBC;
  }

  @Override
  public String getEditorId() {
    return IntegrateJdbcDatabaseEditor.class.getName();
  }

  @Override
  public Database<?> newDatabase(final String name) {
    // The cast reaches driverClassName, which the type returned by name() does not expose; driver
    // class and URL both start as a single space.
    return ((JdbcDatabase.Builder) JdbcDatabase.builder().name(name)).driverClassName(" ").url(" ").build();
  }
}
