package io.toro.coder.integrate.api;

/**
 * A server instance that the IDE works with.
 */
public interface IntegrateInstance {

	/**
	 * The name that IntegrateInstanceManager takes to give this instance's APIs.
	 */
	String getName();
}
