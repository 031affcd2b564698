package io.toro.coder.tip;

/**
 * A tip that the IDE shows its user. Tips are told apart by their id, and grouped by category.
 */
public interface Tip {
  /**
   * The key that lookups and the stored read state use.
   */
  String getId();

  String getCategoryId();
}
