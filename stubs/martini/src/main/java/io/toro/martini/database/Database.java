// Stand-in for the server's client library: a database configured on a server instance.
package io.toro.martini.database;

/**
 * A named database of a server instance, with the state the instance reports for it.
 */
public abstract class Database<D extends Database<D>> {

	public enum Type {
		JDBC, CASSANDRA
	}

	public enum Status {
		STARTED, STOPPED, FAILED
	}

	private final String name;
	private final boolean autoStart;
	private final Status status;
	private final String startupError;

	protected Database(Builder<D> builder) {
		this.name = builder.name;
		this.autoStart = builder.autoStart;
		this.status = builder.status;
		this.startupError = builder.startupError;
	}

	public abstract Type type();

	public String name() {
		return name;
	}

	public boolean autoStart() {
		return autoStart;
	}

	public Status status() {
		return status;
	}

	public String startupError() {
		return startupError;
	}

	public abstract static class Builder<D extends Database<D>> {

		private String name;
		private boolean autoStart = true;
		private Status status = Status.STOPPED;
		private String startupError;

		protected Builder() {
		}

		protected Builder(Database<D> database) {
			name = database.name;
			autoStart = database.autoStart;
			status = database.status;
			startupError = database.startupError;
		}

		public Builder<D> name(String name) {
			this.name = name;
			return this;
		}

		public Builder<D> autoStart(boolean autoStart) {
			this.autoStart = autoStart;
			return this;
		}

		Builder<D> status(Status status, String startupError) {
			this.status = status;
			this.startupError = startupError;
			return this;
		}

		public abstract D build();
	}
}
