// Stand-in for the service engine's library: a service that runs against a pooled connection.
package io.toro.gloop.service;

/**
 * A service that runs against a connection taken from the named pool.
 */
public abstract class AbstractConnectionService extends AbstractGloopService {

	private String connectionPoolName;

	public String getConnectionPoolName() {
		return connectionPoolName;
	}

	public void setConnectionPoolName(String connectionPoolName) {
		this.connectionPoolName = connectionPoolName;
	}
}
