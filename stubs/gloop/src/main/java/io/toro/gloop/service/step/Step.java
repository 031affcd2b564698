// Stand-in for the service engine's library: a step of a service's flow.
package io.toro.gloop.service.step;

/**
 * A step of a service's flow; extensions may name step classes under aliases.
 */
public interface Step {
}
