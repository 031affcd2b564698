/*
 * Wizard page for a new SQL query file that fixes the file extension to the SQL extension and the
 * database type to JDBC; the rest of the page comes from the shared query wizard page.
 */
package io.toro.coder.database.jdbc.ui.query;

import io.toro.coder.database.jdbc.ui.JdbcConstants;
import io.toro.coder.database.jdbc.ui.JdbcMessages;
import io.toro.coder.database.jdbc.ui.help.JdbcHelpContexts;
import io.toro.coder.database.ui.query.AbstractDatabaseQueryWizardPage;
import io.toro.martini.database.Database;

public class NewSqlQueryWizardPage extends AbstractDatabaseQueryWizardPage {

	protected NewSqlQueryWizardPage(final String defaultConnection) {
		super(defaultConnection, JdbcMessages.sqlQueryWizardTitle(), JdbcMessages.sqlQueryWizardDesc());
		setHelpContextId(JdbcHelpContexts.SQL_QUERY_WIZARD);
	}

	/**
	 * Unlike the protected constructor, this one takes its own file name, title and description
	 * and sets no help context id.
	 */
	public NewSqlQueryWizardPage(String defaultConnection, String fileName, String title, String description) {
		super(defaultConnection, fileName, title, description);
	}

	@Override
	public String getFileExtension() {
		return JdbcConstants.SQL_EXT;
	}

	@Override
	public Database.Type getDatabaseType() {
		return Database.Type.JDBC;
	}
}
