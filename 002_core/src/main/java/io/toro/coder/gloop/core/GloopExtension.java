package io.toro.coder.gloop.core;

/**
 * An extension of the IDE's service support for one kind of service.
 */
public interface GloopExtension {

	/**
	 * Returns the id that tells this extension from the others.
	 */
	String getId();
}
