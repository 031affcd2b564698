// Stand-in for the service engine's library: resolves the types that models refer to.
package io.toro.gloop.resolver;

/**
 * Resolves the types that the engine's models refer to; the IDE hands one in when it builds a
 * service's observables.
 */
public class GloopResolver {
}
