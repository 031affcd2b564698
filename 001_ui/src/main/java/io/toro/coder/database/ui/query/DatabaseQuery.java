package io.toro.coder.database.ui.query;

import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.WritableValue;

/**
 * A query file's content: the name of the instance's database connection it runs on and the query
 * text. Both are observable values of the default realm, so getters read inside a tracked side
 * effect make it rerun when they change.
 */
public abstract class DatabaseQuery<T extends DatabaseQuery<T>> {

	/**
	 * Starts null, so a new query has no connection until one is set or read from a file.
	 */
	private final IObservableValue<String> connection = new WritableValue<>(null, String.class);

	private final IObservableValue<String> query = new WritableValue<>(null, String.class);

	public String getConnection() {
		return connection.getValue();
	}

	public void setConnection(String connection) {
		this.connection.setValue(connection);
	}

	public String getQuery() {
		return query.getValue();
	}

	public void setQuery(String query) {
		this.query.setValue(query);
	}

	/**
	 * Returns the observable itself for binding; setting through it is the same as calling the
	 * setter.
	 */
	public IObservableValue<String> connection() {
		return connection;
	}

	public IObservableValue<String> query() {
		return query;
	}

	/**
	 * A new query holding the same values.
	 */
	public abstract T copy();
}
