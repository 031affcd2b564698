// Stand-in for the service engine's library: the extension point through which a plug-in adds a service type.
package io.toro.gloop.plugin;

import groovy.lang.Closure;

import io.toro.gloop.service.AbstractGloopService;
import io.toro.gloop.service.step.Step;

import java.util.Map;

import org.pf4j.ExtensionPoint;

/**
 * Adds a service type to the engine: the service class, the type written in its files, a
 * marshaller per class that turns a service into a map of its fields, and step aliases.
 */
public interface GloopServiceMarshallerExtension extends ExtensionPoint {

	Map<Class<?>, Closure<?>> getMarshallers();

	Class<? extends AbstractGloopService> getServiceClass();

	String getServiceType();

	Map<String, Class<? extends Step>> getStepAliases();
}
