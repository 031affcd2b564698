// Stand-in for the service engine's library: the base of every service, with its input and output models.
package io.toro.gloop.service;

import io.toro.gloop.engine.GloopExecutionContext;
import io.toro.gloop.object.property.GloopModel;

/**
 * A service of the engine: its type names it in service files, and its input and output models
 * hold what it takes and gives.
 */
public abstract class AbstractGloopService {

	private final GloopModel input = new GloopModel("input");

	private final GloopModel output = new GloopModel("output");

	public GloopModel getInput() {
		return input;
	}

	public GloopModel getOutput() {
		return output;
	}

	/** The type under which the service is written to and read from service files. */
	public abstract String getType();

	/** Runs the service in the given context and returns its output. */
	public abstract GloopModel invokeService(GloopExecutionContext context) throws Exception;
}
