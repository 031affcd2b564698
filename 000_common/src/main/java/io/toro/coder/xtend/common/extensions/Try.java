package io.toro.coder.xtend.common.extensions;

import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure1;

/**
 * Extensions for working with resources that must be closed.
 */
public final class Try {

	private Try() {
	}

	/**
	 * Runs the block on the resource, then closes the resource, whether the block ends normally or
	 * not.
	 */
	public static <T extends AutoCloseable> void tryWith(T resource, Procedure1<? super T> block) {
		try (T closeable = resource) {
			block.apply(closeable);
		} catch (Exception e) {
			// Any exception from the block or from close is rethrown as it is, so callers need no
			// throws clause.
			throw Exceptions.sneakyThrow(e);
		}
	}
}
