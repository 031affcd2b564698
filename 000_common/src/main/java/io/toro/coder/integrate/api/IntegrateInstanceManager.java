package io.toro.coder.integrate.api;

/**
 * Gives the APIs of the server instances that the IDE knows, by instance name.
 */
public interface IntegrateInstanceManager {

	<T> T getApi(String instanceName, Class<T> api);
}
