/*
 * Reports as its id the package name of its runtime class, so a subclass in another package would
 * report that package instead.
 */
package io.toro.coder.gloop.mongodb.core;

import io.toro.coder.gloop.core.GloopExtension;

@SuppressWarnings("all")
public class GloopMongoDbExtension implements GloopExtension {
  @Override
  public String getId() {
    Class<? extends GloopMongoDbExtension> _class = this.getClass();
    Package _package = _class.getPackage();
    return _package.getName();
  }
}
