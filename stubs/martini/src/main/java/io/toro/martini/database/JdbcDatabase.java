// Stand-in for the server's client library: the configuration of a JDBC database.
package io.toro.martini.database;

/**
 * A database reached through a JDBC driver, with its connection pool settings. The builder's
 * defaults are the values a new database starts with.
 */
public final class JdbcDatabase extends Database<JdbcDatabase> implements SchemaTableDatabase {

	public enum IsolationLevel {
		READ_COMMITTED, READ_UNCOMMITTED, REPEATABLE_READ, SERIALIZABLE
	}

	private final String driverClassName;
	private final String url;
	private final String username;
	private final String password;
	private final boolean xa;
	private final int acquireIncrement;
	private final long acquisitionInterval;
	private final long acquisitionTimeout;
	private final boolean allowLocalTransactions;
	private final boolean applyTransactionTimeout;
	private final boolean automaticEnlistingEnabled;
	private final boolean deferConnectionRelease;
	private final boolean enableJdbc4ConnectionTest;
	private final boolean ignoreRecoveryFailures;
	private final long maxIdleTime;
	private final IsolationLevel isolationLevel;
	private final int minPoolSize;
	private final int maxPoolSize;
	private final int preparedStatementCacheSize;
	private final boolean shareTransactionConnections;
	private final int twoPcOrderingPosition;
	private final String uniqueName;
	private final boolean useTmJoin;
	private final String testQuery;

	private JdbcDatabase(Builder builder) {
		super(builder);
		driverClassName = builder.driverClassName;
		url = builder.url;
		username = builder.username;
		password = builder.password;
		xa = builder.xa;
		acquireIncrement = builder.acquireIncrement;
		acquisitionInterval = builder.acquisitionInterval;
		acquisitionTimeout = builder.acquisitionTimeout;
		allowLocalTransactions = builder.allowLocalTransactions;
		applyTransactionTimeout = builder.applyTransactionTimeout;
		automaticEnlistingEnabled = builder.automaticEnlistingEnabled;
		deferConnectionRelease = builder.deferConnectionRelease;
		enableJdbc4ConnectionTest = builder.enableJdbc4ConnectionTest;
		ignoreRecoveryFailures = builder.ignoreRecoveryFailures;
		maxIdleTime = builder.maxIdleTime;
		isolationLevel = builder.isolationLevel;
		minPoolSize = builder.minPoolSize;
		maxPoolSize = builder.maxPoolSize;
		preparedStatementCacheSize = builder.preparedStatementCacheSize;
		shareTransactionConnections = builder.shareTransactionConnections;
		twoPcOrderingPosition = builder.twoPcOrderingPosition;
		uniqueName = builder.uniqueName;
		useTmJoin = builder.useTmJoin;
		testQuery = builder.testQuery;
	}

	public static Builder builder() {
		return new Builder();
	}

	public Builder toBuilder() {
		return new Builder(this);
	}

	@Override
	public Type type() {
		return Type.JDBC;
	}

	public String driverClassName() {
		return driverClassName;
	}

	public String url() {
		return url;
	}

	public String username() {
		return username;
	}

	public String password() {
		return password;
	}

	public boolean xa() {
		return xa;
	}

	public int acquireIncrement() {
		return acquireIncrement;
	}

	public long acquisitionInterval() {
		return acquisitionInterval;
	}

	public long acquisitionTimeout() {
		return acquisitionTimeout;
	}

	public boolean allowLocalTransactions() {
		return allowLocalTransactions;
	}

	public boolean applyTransactionTimeout() {
		return applyTransactionTimeout;
	}

	public boolean automaticEnlistingEnabled() {
		return automaticEnlistingEnabled;
	}

	public boolean deferConnectionRelease() {
		return deferConnectionRelease;
	}

	public boolean enableJdbc4ConnectionTest() {
		return enableJdbc4ConnectionTest;
	}

	public boolean ignoreRecoveryFailures() {
		return ignoreRecoveryFailures;
	}

	public long maxIdleTime() {
		return maxIdleTime;
	}

	public IsolationLevel isolationLevel() {
		return isolationLevel;
	}

	public int minPoolSize() {
		return minPoolSize;
	}

	public int maxPoolSize() {
		return maxPoolSize;
	}

	public int preparedStatementCacheSize() {
		return preparedStatementCacheSize;
	}

	public boolean shareTransactionConnections() {
		return shareTransactionConnections;
	}

	public int twoPcOrderingPosition() {
		return twoPcOrderingPosition;
	}

	public String uniqueName() {
		return uniqueName;
	}

	public boolean useTmJoin() {
		return useTmJoin;
	}

	public String testQuery() {
		return testQuery;
	}

	public static final class Builder extends Database.Builder<JdbcDatabase> {

		private String driverClassName;
		private String url;
		private String username;
		private String password;
		private boolean xa;
		private int acquireIncrement = 1;
		private long acquisitionInterval = 1;
		private long acquisitionTimeout = 1;
		private boolean allowLocalTransactions;
		private boolean applyTransactionTimeout;
		private boolean automaticEnlistingEnabled;
		private boolean deferConnectionRelease;
		private boolean enableJdbc4ConnectionTest;
		private boolean ignoreRecoveryFailures;
		private long maxIdleTime = 1;
		private IsolationLevel isolationLevel;
		private int minPoolSize;
		private int maxPoolSize;
		private int preparedStatementCacheSize;
		private boolean shareTransactionConnections;
		private int twoPcOrderingPosition;
		private String uniqueName = "";
		private boolean useTmJoin;
		private String testQuery = "";

		private Builder() {
		}

		private Builder(JdbcDatabase database) {
			super(database);
			driverClassName = database.driverClassName;
			url = database.url;
			username = database.username;
			password = database.password;
			xa = database.xa;
			acquireIncrement = database.acquireIncrement;
			acquisitionInterval = database.acquisitionInterval;
			acquisitionTimeout = database.acquisitionTimeout;
			allowLocalTransactions = database.allowLocalTransactions;
			applyTransactionTimeout = database.applyTransactionTimeout;
			automaticEnlistingEnabled = database.automaticEnlistingEnabled;
			deferConnectionRelease = database.deferConnectionRelease;
			enableJdbc4ConnectionTest = database.enableJdbc4ConnectionTest;
			ignoreRecoveryFailures = database.ignoreRecoveryFailures;
			maxIdleTime = database.maxIdleTime;
			isolationLevel = database.isolationLevel;
			minPoolSize = database.minPoolSize;
			maxPoolSize = database.maxPoolSize;
			preparedStatementCacheSize = database.preparedStatementCacheSize;
			shareTransactionConnections = database.shareTransactionConnections;
			twoPcOrderingPosition = database.twoPcOrderingPosition;
			uniqueName = database.uniqueName;
			useTmJoin = database.useTmJoin;
			testQuery = database.testQuery;
		}

		public Builder driverClassName(String driverClassName) {
			this.driverClassName = driverClassName;
			return this;
		}

		public Builder url(String url) {
			this.url = url;
			return this;
		}

		public Builder username(String username) {
			this.username = username;
			return this;
		}

		public Builder password(String password) {
			this.password = password;
			return this;
		}

		public Builder xa(boolean xa) {
			this.xa = xa;
			return this;
		}

		public Builder acquireIncrement(int acquireIncrement) {
			this.acquireIncrement = acquireIncrement;
			return this;
		}

		public Builder acquisitionInterval(long acquisitionInterval) {
			this.acquisitionInterval = acquisitionInterval;
			return this;
		}

		public Builder acquisitionTimeout(long acquisitionTimeout) {
			this.acquisitionTimeout = acquisitionTimeout;
			return this;
		}

		public Builder allowLocalTransactions(boolean allowLocalTransactions) {
			this.allowLocalTransactions = allowLocalTransactions;
			return this;
		}

		public Builder applyTransactionTimeout(boolean applyTransactionTimeout) {
			this.applyTransactionTimeout = applyTransactionTimeout;
			return this;
		}

		public Builder automaticEnlistingEnabled(boolean automaticEnlistingEnabled) {
			this.automaticEnlistingEnabled = automaticEnlistingEnabled;
			return this;
		}

		public Builder deferConnectionRelease(boolean deferConnectionRelease) {
			this.deferConnectionRelease = deferConnectionRelease;
			return this;
		}

		public Builder enableJdbc4ConnectionTest(boolean enableJdbc4ConnectionTest) {
			this.enableJdbc4ConnectionTest = enableJdbc4ConnectionTest;
			return this;
		}

		public Builder ignoreRecoveryFailures(boolean ignoreRecoveryFailures) {
			this.ignoreRecoveryFailures = ignoreRecoveryFailures;
			return this;
		}

		public Builder maxIdleTime(long maxIdleTime) {
			this.maxIdleTime = maxIdleTime;
			return this;
		}

		public Builder isolationLevel(IsolationLevel isolationLevel) {
			this.isolationLevel = isolationLevel;
			return this;
		}

		public Builder minPoolSize(int minPoolSize) {
			this.minPoolSize = minPoolSize;
			return this;
		}

		public Builder maxPoolSize(int maxPoolSize) {
			this.maxPoolSize = maxPoolSize;
			return this;
		}

		public Builder preparedStatementCacheSize(int preparedStatementCacheSize) {
			this.preparedStatementCacheSize = preparedStatementCacheSize;
			return this;
		}

		public Builder shareTransactionConnections(boolean shareTransactionConnections) {
			this.shareTransactionConnections = shareTransactionConnections;
			return this;
		}

		public Builder twoPcOrderingPosition(int twoPcOrderingPosition) {
			this.twoPcOrderingPosition = twoPcOrderingPosition;
			return this;
		}

		public Builder uniqueName(String uniqueName) {
			this.uniqueName = uniqueName;
			return this;
		}

		public Builder useTmJoin(boolean useTmJoin) {
			this.useTmJoin = useTmJoin;
			return this;
		}

		public Builder testQuery(String testQuery) {
			this.testQuery = testQuery;
			return this;
		}

		@Override
		public JdbcDatabase build() {
			return new JdbcDatabase(this);
		}
	}
}
