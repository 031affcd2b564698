/*
 * Plugin entry point that only hands its pf4j wrapper to the Plugin base class.
 */
package io.toro.coder.gloop.mongodb.core;

import org.pf4j.Plugin;
import org.pf4j.PluginWrapper;

@SuppressWarnings("all")
public class GloopMongoDbPlugin extends Plugin {
  public GloopMongoDbPlugin(final PluginWrapper wrapper) {
    super(wrapper);
  }
}
