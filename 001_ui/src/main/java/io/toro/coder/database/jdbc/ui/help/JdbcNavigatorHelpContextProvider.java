/*
 * Picks a help context for a navigator selection: the JDBC navigator context for a JDBC database,
 * the SQL file context for a file with the SQL extension, and none otherwise.
 */
package io.toro.coder.database.jdbc.ui.help;

import com.google.common.base.Objects;

import io.toro.coder.database.jdbc.ui.JdbcConstants;
import io.toro.coder.help.provider.StructuredSelectionContextProvider;
import io.toro.martini.database.JdbcDatabase;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.viewers.IStructuredSelection;

public class JdbcNavigatorHelpContextProvider implements StructuredSelectionContextProvider {
  @Override
  public String getContextId(final Object target, final IStructuredSelection selection) {
    String contextId = null;
    if (target instanceof JdbcDatabase) {
      contextId = JdbcHelpContexts.NAVIGATOR_JDBC;
    } else {
      // Objects.equal allows a null extension, as a file without one has; the match is
      // case-sensitive, so "SQL" does not match "sql".
      if (target instanceof IFile && Objects.equal(((IFile) target).getFileExtension(), JdbcConstants.SQL_EXT)) {
        contextId = JdbcHelpContexts.NAVIGATOR_SQL_QUERY_FILE;
      }
    }
    // Null when the target is neither a JDBC database nor an .sql file.
    return contextId;
  }
}
