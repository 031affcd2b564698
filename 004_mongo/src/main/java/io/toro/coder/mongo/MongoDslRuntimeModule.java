package io.toro.coder.mongo;

/**
 * Use this class to register components to be used at runtime / without the Equinox extension registry.
 */
@SuppressWarnings("all")
public class MongoDslRuntimeModule extends AbstractMongoDslRuntimeModule {
  /**
   * Binds the operator provider and the helper to their own classes, so the injector creates these
   * concrete types.
   */
  public Class<? extends MongoOperatorProvider> bindMongoOperatorProvider() {
    return MongoOperatorProvider.class;
  }
  
  public Class<? extends BsonDataTypeProvider> bindBsonDataTypeProvider() {
    return BsonDataTypeProvider.class;
  }
  
  public Class<? extends MongoDslHelper> bindMongoDslValidationHelper() {
    return MongoDslHelper.class;
  }
}
