/*
 * Concrete scope provider that adds nothing to its abstract MongoDsl base.
 */
package io.toro.coder.mongo.scoping;

@SuppressWarnings("all")
public class MongoDslScopeProvider extends AbstractMongoDslScopeProvider {
}
