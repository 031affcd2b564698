/*
 * Gives localized UI text for the JDBC plugin from one resource bundle. Each text has a key
 * constant and an accessor that reads that key, so callers can either call the accessor or pass
 * the constant to getMessage. The navigator's schema, table and column fetch jobs take their
 * titles from here.
 */
package io.toro.coder.database.jdbc.ui;

import io.toro.coder.xtend.common.annotations.Messages;

import java.util.ResourceBundle;

@Messages
@SuppressWarnings("all")
public class JdbcMessages {
  /**
   * Loaded once, when the class initializes; if the bundle cannot be found, the
   * MissingResourceException stops class initialization and every later use of the class fails.
   */
  private static final ResourceBundle resourceBundle = ResourceBundle.getBundle("io.toro.coder.database.jdbc.ui.JdbcMessages");

  /**
   * Reads the bundle on each call; an unknown key throws MissingResourceException and a null key
   * throws NullPointerException, as ResourceBundle.getString does.
   */
  public static String getMessage(final String key) {
    return resourceBundle.getString(key);
  }

  /**
   * Each key value is the constant's name in lower case, and each accessor below returns the
   * bundle entry for its own constant.
   */
  public static final String ALLOW_LOCAL_TRANSACTIONS = "allow_local_transactions";

  public static String allowLocalTransactions() {
    return resourceBundle.getString(ALLOW_LOCAL_TRANSACTIONS);
  }

  public static final String ACQUISITION_INTERVAL = "acquisition_interval";

  public static String acquisitionInterval() {
    return resourceBundle.getString(ACQUISITION_INTERVAL);
  }

  public static final String SELECT_DRIVER_CLASS = "select_driver_class";

  public static String selectDriverClass() {
    return resourceBundle.getString(SELECT_DRIVER_CLASS);
  }

  public static final String USE_XA = "use_xa";

  public static String useXa() {
    return resourceBundle.getString(USE_XA);
  }

  public static final String USE_TRANS_MANAGER_JOIN = "use_trans_manager_join";

  public static String useTransManagerJoin() {
    return resourceBundle.getString(USE_TRANS_MANAGER_JOIN);
  }

  public static final String SQL_QUERY_WIZARD_DESC = "sql_query_wizard_desc";

  public static String sqlQueryWizardDesc() {
    return resourceBundle.getString(SQL_QUERY_WIZARD_DESC);
  }

  public static final String SHARE_TRANSACTION_CONNECTION = "share_transaction_connection";

  public static String shareTransactionConnection() {
    return resourceBundle.getString(SHARE_TRANSACTION_CONNECTION);
  }

  public static final String APPLY_TRANSACTION_TIMEOUT = "apply_transaction_timeout";

  public static String applyTransactionTimeout() {
    return resourceBundle.getString(APPLY_TRANSACTION_TIMEOUT);
  }

  public static final String AUTOMATIC_ENLISTING = "automatic_enlisting";

  public static String automaticEnlisting() {
    return resourceBundle.getString(AUTOMATIC_ENLISTING);
  }

  public static final String TEST_QUERY = "test_query";

  public static String testQuery() {
    return resourceBundle.getString(TEST_QUERY);
  }

  /**
   * The pool size keys, like the acquisition, idle time and increment keys near them, only map
   * keys to text; no value or range is checked in this class.
   */
  public static final String MIN_POOL_SIZE = "min_pool_size";

  public static String minPoolSize() {
    return resourceBundle.getString(MIN_POOL_SIZE);
  }

  public static final String MAX_POOL_SIZE = "max_pool_size";

  public static String maxPoolSize() {
    return resourceBundle.getString(MAX_POOL_SIZE);
  }

  public static final String IGNORE_RECOVERY_FAILURES = "ignore_recovery_failures";

  public static String ignoreRecoveryFailures() {
    return resourceBundle.getString(IGNORE_RECOVERY_FAILURES);
  }

  public static final String MUST_SELECT_DRIVER_CLASS = "must_select_driver_class";

  public static String mustSelectDriverClass() {
    return resourceBundle.getString(MUST_SELECT_DRIVER_CLASS);
  }

  public static final String ENABLED_JDBC4_CONNECTION_TEST = "enabled_jdbc4_connection_test";

  public static String enabledJdbc4ConnectionTest() {
    return resourceBundle.getString(ENABLED_JDBC4_CONNECTION_TEST);
  }

  public static final String STATEMENTS_CACHE_SIZE = "statements_cache_size";

  public static String statementsCacheSize() {
    return resourceBundle.getString(STATEMENTS_CACHE_SIZE);
  }

  /**
   * Title of the job that loads a database's schemas in the navigator tree.
   */
  public static final String FETCHING_SCHEMAS = "fetching_schemas";

  public static String fetchingSchemas() {
    return resourceBundle.getString(FETCHING_SCHEMAS);
  }

  public static final String SQL_QUERY_WIZARD_TITLE = "sql_query_wizard_title";

  public static String sqlQueryWizardTitle() {
    return resourceBundle.getString(SQL_QUERY_WIZARD_TITLE);
  }

  public static final String ACQUISITION_TIMEOUT = "acquisition_timeout";

  public static String acquisitionTimeout() {
    return resourceBundle.getString(ACQUISITION_TIMEOUT);
  }

  public static final String TWO_PHASE_COMMIT_ORDER_POSITION = "two_phase_commit_order_position";

  public static String twoPhaseCommitOrderPosition() {
    return resourceBundle.getString(TWO_PHASE_COMMIT_ORDER_POSITION);
  }

  public static final String UNIQUE_NAME = "unique_name";

  public static String uniqueName() {
    return resourceBundle.getString(UNIQUE_NAME);
  }

  /**
   * Title of the job that loads a schema's tables in the navigator tree.
   */
  public static final String FETCHING_TABLES = "fetching_tables";

  public static String fetchingTables() {
    return resourceBundle.getString(FETCHING_TABLES);
  }

  public static final String DEFER_CONNECTION_RELEASE = "defer_connection_release";

  public static String deferConnectionRelease() {
    return resourceBundle.getString(DEFER_CONNECTION_RELEASE);
  }

  /**
   * Title of the job that loads a table's columns in the navigator tree.
   */
  public static final String FETCHING_TABLE_COLUMNS = "fetching_table_columns";

  public static String fetchingTableColumns() {
    return resourceBundle.getString(FETCHING_TABLE_COLUMNS);
  }

  public static final String MAX_IDLE_TIME = "max_idle_time";

  public static String maxIdleTime() {
    return resourceBundle.getString(MAX_IDLE_TIME);
  }

  public static final String ACQUIRE_INCREMENT = "acquire_increment";

  public static String acquireIncrement() {
    return resourceBundle.getString(ACQUIRE_INCREMENT);
  }

  public static final String EXECUTING_SQL_QUERY = "executing_sql_query";

  public static String executingSqlQuery() {
    return resourceBundle.getString(EXECUTING_SQL_QUERY);
  }
}
