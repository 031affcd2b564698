package io.toro.coder.messages;

import java.util.ResourceBundle;

/**
 * Texts that the program's forms share; each key constant below is a key of the Messages bundle.
 */
@io.toro.coder.xtend.common.annotations.Messages
@SuppressWarnings("all")
public class Messages {
  /**
   * Loaded once, when the class initialises. A missing bundle makes the class fail to initialise,
   * and a missing key makes its getter throw MissingResourceException.
   */
  private static final ResourceBundle resourceBundle = ResourceBundle.getBundle("io.toro.coder.messages.Messages");

  public static final String GENERAL_CONFIG = "general_config";

  public static String generalConfig() {
    return resourceBundle.getString(GENERAL_CONFIG);
  }

  public static final String ADVANCED_CONFIG = "advanced_config";

  public static String advancedConfig() {
    return resourceBundle.getString(ADVANCED_CONFIG);
  }

  public static final String CHOOSE = "choose";

  public static String choose() {
    return resourceBundle.getString(CHOOSE);
  }
}
