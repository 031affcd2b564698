/*
 * Wraps a GloopMongoDbService so that changing its MongoDB settings through the typed setters also
 * fires a property-change event carrying the old and new values. Every getter reads straight from
 * the wrapped service, and every setter writes to it before firing. The generic getPropertyValue
 * and setPropertyValue match four names by string: batch size, upsert, limit and skip. Every other
 * name is passed to the superclass.
 */
package io.toro.coder.gloop.mongodb.core;

import com.google.common.base.Objects;

import io.toro.coder.gloop.sql.core.AbstractConnectionServiceObservable;

@SuppressWarnings("all")
public class GloopMongoDbServiceObservable extends AbstractConnectionServiceObservable<GloopMongoDbService> {
  /**
   * This is the same object handed to the superclass constructor, kept here with its concrete type
   * so the MongoDB accessors can be called without casting.
   */
  private GloopMongoDbService mongoDbService;
  
  /**
   * These property names are used in change events and in the string-keyed lookups. They equal the
   * map keys the marshaller extension writes, but the marshaller uses its own literals, so a
   * rename here does not carry over to it.
   */
  public final static String P_DATABASE_NAME = "databaseName";
  
  public final static String P_COLLECTION_NAME = "collectionName";
  
  public final static String P_FILTER = "filter";
  
  public final static String P_PROJECTION = "projection";
  
  public final static String P_UPDATE = "update";
  
  public final static String P_PIPELINES = "pipelines";
  
  public final static String P_QUERY_TYPE = "queryType";
  
  public final static String P_BATCH_SIZE = "batchSize";
  
  public final static String P_UPSERT = "upsert";
  
  public final static String P_LIMIT = "limit";
  
  public final static String P_SKIP = "skip";
  
  public GloopMongoDbServiceObservable(final GloopMongoDbService gloopService) {
    super(gloopService);
    this.mongoDbService = gloopService;
  }
  
  /**
   * Names are checked in a fixed order and the first match wins. Batch size and upsert come back
   * boxed, while limit and skip come back as the possibly null Integer stored on the service.
   */
  @Override
  public Object getPropertyValue(final String propertyName) {
    Object result = null;
    boolean matched = false;
    if (Objects.equal(propertyName, GloopMongoDbServiceObservable.P_BATCH_SIZE)) {
      matched = true;
      result = Integer.valueOf(this.getBatchSize());
    }
    if (!matched) {
      if (Objects.equal(propertyName, GloopMongoDbServiceObservable.P_UPSERT)) {
        matched = true;
        result = Boolean.valueOf(this.isUpsert());
      }
    }
    if (!matched) {
      if (Objects.equal(propertyName, GloopMongoDbServiceObservable.P_LIMIT)) {
        matched = true;
        result = this.getLimit();
      }
    }
    if (!matched) {
      if (Objects.equal(propertyName, GloopMongoDbServiceObservable.P_SKIP)) {
        matched = true;
        result = this.getSkip();
      }
    }
    // Any name not handled above, including database, collection, filter, projection, update,
    // pipelines and query type, is passed to the superclass and its result is returned unchanged.
    if (!matched) {
      result = super.getPropertyValue(propertyName);
    }
    return result;
  }
  
  /**
   * Returns true for each of the four names handled here; for any other name it returns whatever
   * the superclass reports.
   */
  @Override
  public boolean setPropertyValue(final String propertyName, final Object value) {
    boolean result = false;
    boolean matched = false;
    // Each handled name returns true after its setter runs, so any change event is fired
    // through the typed setter.
    if (Objects.equal(propertyName, GloopMongoDbServiceObservable.P_BATCH_SIZE)) {
      matched = true;
      boolean _xblockexpression = false;
      {
        Integer _xifexpression = null;
        // A null value resets the batch size to the default: setPropertyValue("batchSize", null)
        // leaves the service at 10000 instead of failing on unboxing.
        if ((value == null)) {
          _xifexpression = Integer.valueOf(GloopMongoDbService.DEFAULT_BATCH_SIZE);
        } else {
          // A non-null value must be an Integer, because the cast runs before the setter.
          _xifexpression = ((Integer) value);
        }
        this.setBatchSize((_xifexpression).intValue());
        _xblockexpression = true;
      }
      result = _xblockexpression;
    }
    if (!matched) {
      if (Objects.equal(propertyName, GloopMongoDbServiceObservable.P_UPSERT)) {
        matched = true;
        boolean _xblockexpression_1 = false;
        {
          // The value must be a non-null Boolean, since it is cast and unboxed before the setter
          // runs.
          this.setUpsert((((Boolean) value)).booleanValue());
          _xblockexpression_1 = true;
        }
        result = _xblockexpression_1;
      }
    }
    if (!matched) {
      if (Objects.equal(propertyName, GloopMongoDbServiceObservable.P_LIMIT)) {
        matched = true;
        boolean _xblockexpression_2 = false;
        {
          // Null is passed through and clears the limit, which the marshaller then leaves out of
          // its map.
          this.setLimit(((Integer) value));
          _xblockexpression_2 = true;
        }
        result = _xblockexpression_2;
      }
    }
    if (!matched) {
      if (Objects.equal(propertyName, GloopMongoDbServiceObservable.P_SKIP)) {
        matched = true;
        boolean _xblockexpression_3 = false;
        {
          // As with limit, null clears the skip count and a non-null value must be an Integer.
          this.setSkip(((Integer) value));
          _xblockexpression_3 = true;
        }
        result = _xblockexpression_3;
      }
    }
    if (!matched) {
      result = super.setPropertyValue(propertyName, value);
    }
    return result;
  }
  
  public String getDatabaseName() {
    return this.mongoDbService.getDatabaseName();
  }
  
  /**
   * The old value is read before writing to the service so the event carries the before and after
   * pair; reading it afterwards would report the new value twice. Every setter below follows the
   * same read, write, fire order.
   */
  public void setDatabaseName(final String databaseName) {
    final String oldDatabaseName = this.getDatabaseName();
    this.mongoDbService.setDatabaseName(databaseName);
    this.firePropertyChange(GloopMongoDbServiceObservable.P_DATABASE_NAME, oldDatabaseName, databaseName);
  }
  
  public String getCollectionName() {
    return this.mongoDbService.getCollectionName();
  }
  
  public void setCollectionName(final String collectionName) {
    final String oldCollectionName = this.getCollectionName();
    this.mongoDbService.setCollectionName(collectionName);
    this.firePropertyChange(GloopMongoDbServiceObservable.P_COLLECTION_NAME, oldCollectionName, collectionName);
  }
  
  public String getFilter() {
    return this.mongoDbService.getFilter();
  }
  
  public void setFilter(final String filter) {
    final String oldFilter = this.getFilter();
    this.mongoDbService.setFilter(filter);
    this.firePropertyChange(GloopMongoDbServiceObservable.P_FILTER, oldFilter, filter);
  }
  
  public String getProjection() {
    return this.mongoDbService.getProjection();
  }
  
  public void setProjection(final String projection) {
    final String oldProjection = this.getProjection();
    this.mongoDbService.setProjection(projection);
    this.firePropertyChange(GloopMongoDbServiceObservable.P_PROJECTION, oldProjection, projection);
  }
  
  public String getUpdate() {
    return this.mongoDbService.getUpdate();
  }
  
  public void setUpdate(final String update) {
    final String oldUpdate = this.getUpdate();
    this.mongoDbService.setUpdate(update);
    this.firePropertyChange(GloopMongoDbServiceObservable.P_UPDATE, oldUpdate, update);
  }
  
  public String getPipelines() {
    return this.mongoDbService.getPipelines();
  }
  
  public void setPipelines(final String pipelines) {
    final String oldPipelines = this.getPipelines();
    this.mongoDbService.setPipelines(pipelines);
    this.firePropertyChange(GloopMongoDbServiceObservable.P_PIPELINES, oldPipelines, pipelines);
  }
  
  public GloopMongoDbService.QueryType getQueryType() {
    return this.mongoDbService.getQueryType();
  }
  
  public void setQueryType(final GloopMongoDbService.QueryType queryType) {
    final GloopMongoDbService.QueryType oldQueryType = this.getQueryType();
    this.mongoDbService.setQueryType(queryType);
    this.firePropertyChange(GloopMongoDbServiceObservable.P_QUERY_TYPE, oldQueryType, queryType);
  }
  
  public int getBatchSize() {
    return this.mongoDbService.getBatchSize();
  }
  
  /**
   * The primitive old and new values are read and written the same way as the object-typed
   * properties. A null batch size can only arrive through setPropertyValue, which maps it to the
   * default first.
   */
  public void setBatchSize(final int batchSize) {
    final int oldBatchSize = this.getBatchSize();
    this.mongoDbService.setBatchSize(batchSize);
    this.firePropertyChange(GloopMongoDbServiceObservable.P_BATCH_SIZE, oldBatchSize, batchSize);
  }
  
  public boolean isUpsert() {
    return this.mongoDbService.isUpsert();
  }
  
  public void setUpsert(final boolean upsert) {
    final boolean oldUpsert = this.isUpsert();
    this.mongoDbService.setUpsert(upsert);
    this.firePropertyChange(GloopMongoDbServiceObservable.P_UPSERT, oldUpsert, upsert);
  }
  
  public Integer getLimit() {
    return this.mongoDbService.getLimit();
  }
  
  /**
   * Limit accepts null, and the old value may be null too, so an event can carry null on either
   * side.
   */
  public void setLimit(final Integer limit) {
    final Integer oldLimit = this.getLimit();
    this.mongoDbService.setLimit(limit);
    this.firePropertyChange(GloopMongoDbServiceObservable.P_LIMIT, oldLimit, limit);
  }
  
  public Integer getSkip() {
    return this.mongoDbService.getSkip();
  }
  
  public void setSkip(final Integer skip) {
    final Integer oldSkip = this.getSkip();
    this.mongoDbService.setSkip(skip);
    this.firePropertyChange(GloopMongoDbServiceObservable.P_SKIP, oldSkip, skip);
  }
}
