// Stand-in for the server's client library: a Cassandra database, which this stand-in never holds.
package io.toro.martini.database;

/**
 * A Cassandra keyspace store; the in-process instance configures JDBC databases only.
 */
public final class CassandraDatabase extends Database<CassandraDatabase> implements SchemaTableDatabase {

	private CassandraDatabase(Builder<CassandraDatabase> builder) {
		super(builder);
	}

	@Override
	public Type type() {
		return Type.CASSANDRA;
	}
}
