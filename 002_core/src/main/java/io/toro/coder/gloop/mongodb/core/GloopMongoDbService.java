package io.toro.coder.gloop.mongodb.core;

import io.toro.gloop.engine.GloopExecutionContext;
import io.toro.gloop.object.property.GloopModel;
import io.toro.gloop.service.AbstractConnectionService;

import org.eclipse.xtend.lib.annotations.Accessors;
import org.eclipse.xtext.xbase.lib.Pure;

@SuppressWarnings("all")
public class GloopMongoDbService extends AbstractConnectionService {
  /**
   * The marshaller writes the enum constant itself, so renaming a constant changes the stored
   * value.
   */
  public static enum QueryType {
    FIND_ONE,
    
    FIND_MANY,
    
    DELETE_ONE,
    
    DELETE_MANY,
    
    REPLACE_ONE,
    
    UPDATE_ONE,
    
    UPDATE_MANY,
    
    INSERT_ONE,
    
    INSERT_MANY,
    
    AGGREGATE;
  }
  
  /**
   * This type string is used both as the service's type and as the marshaller's service type, so
   * changing it affects both.
   */
  public final static String TYPE = "mongodb";
  
  /**
   * The marshaller omits a batch size equal to this value, and the observable falls back to it
   * when given null.
   */
  public final static int DEFAULT_BATCH_SIZE = 10000;
  
  /**
   * The name of the database to use.
   */
  @Accessors
  private String databaseName;
  
  /**
   * The name of the collection to use.
   */
  @Accessors
  private String collectionName;
  
  /**
   * The filter to use for Find {@link QueryType}s.
   */
  @Accessors
  private String filter;
  
  /**
   * The projection columns to use for Find {@link QueryType}s.
   */
  @Accessors
  private String projection;
  
  /**
   * The update command to use for Update {@link QueryType}s.
   */
  @Accessors
  private String update;
  
  /**
   * The pipelines to use for Aggregate {@link QueryType}s.
   */
  @Accessors
  private String pipelines;
  
  /**
   * The {@link QueryType} for this service. Defaults to {@code FIND_ONE}.
   */
  @Accessors
  private GloopMongoDbService.QueryType queryType = GloopMongoDbService.QueryType.FIND_ONE;
  
  /**
   * The batch size for MongoDB side pagination. Default size is 10,000.
   */
  @Accessors
  private int batchSize = GloopMongoDbService.DEFAULT_BATCH_SIZE;
  
  /**
   * Indicates whether an upsert should be performed.
   */
  @Accessors
  private boolean upsert;
  
  /**
   * The number of objects to return in each batch.
   */
  @Accessors
  private Integer limit;
  
  /**
   * The number of objects to skip before returning the set of objects.
   */
  @Accessors
  private Integer skip;
  
  /**
   * This always throws, so calling it fails at run time.
   */
  @Override
  public GloopModel invokeService(final GloopExecutionContext context) throws Exception {
    throw new UnsupportedOperationException("TODO: auto-generated method stub");
  }
  
  @Override
  public String getType() {
    return GloopMongoDbService.TYPE;
  }
  
  @Pure
  public String getDatabaseName() {
    return this.databaseName;
  }
  
  public void setDatabaseName(final String databaseName) {
    this.databaseName = databaseName;
  }
  
  @Pure
  public String getCollectionName() {
    return this.collectionName;
  }
  
  public void setCollectionName(final String collectionName) {
    this.collectionName = collectionName;
  }
  
  @Pure
  public String getFilter() {
    return this.filter;
  }
  
  public void setFilter(final String filter) {
    this.filter = filter;
  }
  
  @Pure
  public String getProjection() {
    return this.projection;
  }
  
  public void setProjection(final String projection) {
    this.projection = projection;
  }
  
  @Pure
  public String getUpdate() {
    return this.update;
  }
  
  public void setUpdate(final String update) {
    this.update = update;
  }
  
  @Pure
  public String getPipelines() {
    return this.pipelines;
  }
  
  public void setPipelines(final String pipelines) {
    this.pipelines = pipelines;
  }
  
  @Pure
  public GloopMongoDbService.QueryType getQueryType() {
    return this.queryType;
  }
  
  public void setQueryType(final GloopMongoDbService.QueryType queryType) {
    this.queryType = queryType;
  }
  
  @Pure
  public int getBatchSize() {
    return this.batchSize;
  }
  
  public void setBatchSize(final int batchSize) {
    this.batchSize = batchSize;
  }
  
  @Pure
  public boolean isUpsert() {
    return this.upsert;
  }
  
  public void setUpsert(final boolean upsert) {
    this.upsert = upsert;
  }
  
  @Pure
  public Integer getLimit() {
    return this.limit;
  }
  
  public void setLimit(final Integer limit) {
    this.limit = limit;
  }
  
  @Pure
  public Integer getSkip() {
    return this.skip;
  }
  
  public void setSkip(final Integer skip) {
    this.skip = skip;
  }
}
