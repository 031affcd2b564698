package io.toro.coder.database.ui;

import io.toro.coder.xtend.common.annotations.Messages;

import java.util.ResourceBundle;

/**
 * Texts of the database editors that every database type shares; each key constant below is a key
 * of the DatabaseMessages bundle.
 */
@Messages
@SuppressWarnings("all")
public class DatabaseMessages {
  /**
   * Loaded once with the class; a missing bundle makes class initialisation fail with
   * MissingResourceException.
   */
  private static final ResourceBundle resourceBundle = ResourceBundle.getBundle("io.toro.coder.database.ui.DatabaseMessages");

  public static final String AUTO_START = "auto_start";

  public static String autoStart() {
    // Throws MissingResourceException when the bundle lacks the key.
    return resourceBundle.getString(AUTO_START);
  }
}
