// Stand-in for the service engine's library: a named model, such as a service's input or output.
package io.toro.gloop.object.property;

/**
 * A named model of the engine, such as the input or the output of a service.
 */
public class GloopModel {

	private final String name;

	public GloopModel(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
