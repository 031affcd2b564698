package io.toro.coder.tip;

import java.util.List;

/**
 * A service that contributes tips. The tip manager collects the tips of every provider registered.
 */
public interface TipProvider {
  /**
   * May throw; the manager still collects the tips of the other providers.
   */
  List<Tip> getTips();
}
