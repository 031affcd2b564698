package io.toro.coder.integrate;

import io.toro.coder.integrate.api.IntegrateInstanceManager;
import io.toro.martini.database.DatabaseServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;

/**
 * Knows the server instances by name: each is an in-process instance, created the first time its
 * name is asked for.
 */
@Component(service = IntegrateInstanceManager.class)
public class IntegrateInstanceManagerImpl implements IntegrateInstanceManager {

	private final Map<String, DatabaseServer> instances = new ConcurrentHashMap<>();

	@Override
	public <T> T getApi(String instanceName, Class<T> api) {
		// ConcurrentHashMap.computeIfAbsent creates at most one server per name, even when callers
		// race on the same new name.
		return instances.computeIfAbsent(instanceName, name -> new DatabaseServer()).getApi(api);
	}

	/**
	 * Closes the databases' connections when the component goes away.
	 */
	@Deactivate
	void deactivate() {
		instances.values().forEach(DatabaseServer::stop);
	}
}
