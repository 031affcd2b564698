package io.toro.coder.mongo;

/**
 * Initialization support for running Xtext languages without Equinox extension registry.
 */
@SuppressWarnings("all")
public class MongoDslStandaloneSetup extends MongoDslStandaloneSetupGenerated {
  /**
   * Creates the injector and registers the EMF packages and resource factory for use outside
   * Eclipse.
   */
  public static void doSetup() {
    new MongoDslStandaloneSetup().createInjectorAndDoEMFRegistration();
  }
}
