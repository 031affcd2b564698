// Stand-in for the service engine's library: the context in which the engine invokes a service.
package io.toro.gloop.engine;

/**
 * The context in which the engine invokes a service.
 */
public class GloopExecutionContext {
}
