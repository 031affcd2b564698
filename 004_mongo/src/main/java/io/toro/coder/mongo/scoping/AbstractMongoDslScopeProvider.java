/*
 * Declares no members, so scoping works exactly as in DelegatingScopeProvider.
 */
package io.toro.coder.mongo.scoping;

import org.eclipse.xtext.scoping.impl.DelegatingScopeProvider;

@SuppressWarnings("all")
public abstract class AbstractMongoDslScopeProvider extends DelegatingScopeProvider {
}
