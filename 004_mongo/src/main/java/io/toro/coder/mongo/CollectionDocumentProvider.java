package io.toro.coder.mongo;

import java.util.function.Supplier;

/**
 * Supplies a mongoDsl Object document each time get() is called.
 */
public interface CollectionDocumentProvider extends Supplier<io.toro.coder.mongo.mongoDsl.Object> {
	
}
