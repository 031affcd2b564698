/*
 * Registers how a GloopMongoDbService is turned into a map for JSON output. getMarshallers returns
 * a one-entry map from the service class to a Groovy closure. The closure starts from the generic
 * service map built by GloopJsonMarshaller and adds the MongoDB settings, writing each one only
 * when it differs from its empty or default value. getServiceClass and getServiceType tie the
 * marshaller to the service class and its "mongodb" type, and no step aliases are declared.
 */
package io.toro.coder.gloop.mongodb.core;

import com.google.common.base.Objects;

import groovy.lang.Closure;

import io.toro.gloop.plugin.GloopServiceMarshallerExtension;
import io.toro.gloop.service.AbstractGloopService;
import io.toro.gloop.service.step.Step;
import io.toro.gloop.util.GloopJsonMarshaller;

import java.util.Collections;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Pair;
import org.pf4j.Extension;

@SuppressWarnings("all")
@Extension
public class GloopMongoDbServiceMarshallerExtension implements GloopServiceMarshallerExtension {
  @Override
  public Map<Class<?>, Closure<?>> getMarshallers() {
    // The closure gets this extension as both its owner and its this-object; its call method
    // receives the object to marshal.
    Pair<Class<GloopMongoDbService>, Closure<Map<String, Object>>> _mappedTo = Pair.<Class<GloopMongoDbService>, Closure<Map<String, Object>>>of(GloopMongoDbService.class, new Closure<Map<String, Object>>(this, this) {
      @Override
      public Map<String, Object> call(final Object it) {
        Map<String, Object> _xifexpression = null;
        // Any argument that is not a GloopMongoDbService, null included, yields null instead of a
        // map.
        if ((it instanceof GloopMongoDbService)) {
          Map<String, Object> _xblockexpression = null;
          {
            // The common service fields come first; the MongoDB keys below are put into this same
            // map, so a base key with the same name would be overwritten.
            final Map<String, Object> base = GloopJsonMarshaller.gloopServiceMarshaller(((AbstractGloopService) it));
            // isNotBlank is false for null, empty and whitespace-only text, so a pool name of "  "
            // is left out, as are blank database, collection, filter, projection, update and
            // pipelines values below.
            boolean _isNotBlank = StringUtils.isNotBlank(((GloopMongoDbService) it).getConnectionPoolName());
            if (_isNotBlank) {
              String _connectionPoolName = ((GloopMongoDbService) it).getConnectionPoolName();
              Pair<String, Object> _mappedTo = Pair.<String, Object>of("connectionPoolName", _connectionPoolName);
              base.put(_mappedTo.getKey(), _mappedTo.getValue());
            }
            boolean _isNotBlank_1 = StringUtils.isNotBlank(((GloopMongoDbService) it).getDatabaseName());
            if (_isNotBlank_1) {
              String _databaseName = ((GloopMongoDbService) it).getDatabaseName();
              Pair<String, Object> _mappedTo_1 = Pair.<String, Object>of("databaseName", _databaseName);
              base.put(_mappedTo_1.getKey(), _mappedTo_1.getValue());
            }
            boolean _isNotBlank_2 = StringUtils.isNotBlank(((GloopMongoDbService) it).getCollectionName());
            if (_isNotBlank_2) {
              String _collectionName = ((GloopMongoDbService) it).getCollectionName();
              Pair<String, Object> _mappedTo_2 = Pair.<String, Object>of("collectionName", _collectionName);
              base.put(_mappedTo_2.getKey(), _mappedTo_2.getValue());
            }
            // Query type is written only when it is not FIND_ONE, the service's default;
            // Objects.equal is null-safe, so a null query type is written under the key with a
            // null value.
            GloopMongoDbService.QueryType _queryType = ((GloopMongoDbService) it).getQueryType();
            boolean _notEquals = (!Objects.equal(_queryType, GloopMongoDbService.QueryType.FIND_ONE));
            if (_notEquals) {
              GloopMongoDbService.QueryType _queryType_1 = ((GloopMongoDbService) it).getQueryType();
              Pair<String, Object> _mappedTo_3 = Pair.<String, Object>of("queryType", _queryType_1);
              base.put(_mappedTo_3.getKey(), _mappedTo_3.getValue());
            }
            boolean _isNotBlank_3 = StringUtils.isNotBlank(((GloopMongoDbService) it).getFilter());
            if (_isNotBlank_3) {
              String _filter = ((GloopMongoDbService) it).getFilter();
              Pair<String, Object> _mappedTo_4 = Pair.<String, Object>of("filter", _filter);
              base.put(_mappedTo_4.getKey(), _mappedTo_4.getValue());
            }
            boolean _isNotBlank_4 = StringUtils.isNotBlank(((GloopMongoDbService) it).getProjection());
            if (_isNotBlank_4) {
              String _projection = ((GloopMongoDbService) it).getProjection();
              Pair<String, Object> _mappedTo_5 = Pair.<String, Object>of("projection", _projection);
              base.put(_mappedTo_5.getKey(), _mappedTo_5.getValue());
            }
            boolean _isNotBlank_5 = StringUtils.isNotBlank(((GloopMongoDbService) it).getUpdate());
            if (_isNotBlank_5) {
              String _update = ((GloopMongoDbService) it).getUpdate();
              Pair<String, Object> _mappedTo_6 = Pair.<String, Object>of("update", _update);
              base.put(_mappedTo_6.getKey(), _mappedTo_6.getValue());
            }
            boolean _isNotBlank_6 = StringUtils.isNotBlank(((GloopMongoDbService) it).getPipelines());
            if (_isNotBlank_6) {
              String _pipelines = ((GloopMongoDbService) it).getPipelines();
              Pair<String, Object> _mappedTo_7 = Pair.<String, Object>of("pipelines", _pipelines);
              base.put(_mappedTo_7.getKey(), _mappedTo_7.getValue());
            }
            // Batch size is written only when it differs from DEFAULT_BATCH_SIZE: 10000 is left
            // out, while 500 is stored as "batchSize" with value 500.
            int _batchSize = ((GloopMongoDbService) it).getBatchSize();
            boolean _notEquals_1 = (_batchSize != GloopMongoDbService.DEFAULT_BATCH_SIZE);
            if (_notEquals_1) {
              int _batchSize_1 = ((GloopMongoDbService) it).getBatchSize();
              Pair<String, Object> _mappedTo_8 = Pair.<String, Object>of("batchSize", _batchSize_1);
              base.put(_mappedTo_8.getKey(), _mappedTo_8.getValue());
            }
            // Upsert appears only when true, so a false flag leaves no key in the map.
            boolean _isUpsert = ((GloopMongoDbService) it).isUpsert();
            if (_isUpsert) {
              boolean _isUpsert_1 = ((GloopMongoDbService) it).isUpsert();
              Pair<String, Object> _mappedTo_9 = Pair.<String, Object>of("upsert", Boolean.valueOf(_isUpsert_1));
              base.put(_mappedTo_9.getKey(), _mappedTo_9.getValue());
            }
            // Limit and skip are written whenever they are set, zero included, because only null
            // counts as absent.
            Integer _limit = ((GloopMongoDbService) it).getLimit();
            boolean _tripleNotEquals = (_limit != null);
            if (_tripleNotEquals) {
              Integer _limit_1 = ((GloopMongoDbService) it).getLimit();
              Pair<String, Object> _mappedTo_10 = Pair.<String, Object>of("limit", _limit_1);
              base.put(_mappedTo_10.getKey(), _mappedTo_10.getValue());
            }
            Integer _skip = ((GloopMongoDbService) it).getSkip();
            boolean _tripleNotEquals_1 = (_skip != null);
            if (_tripleNotEquals_1) {
              Integer _skip_1 = ((GloopMongoDbService) it).getSkip();
              Pair<String, Object> _mappedTo_11 = Pair.<String, Object>of("skip", _skip_1);
              base.put(_mappedTo_11.getKey(), _mappedTo_11.getValue());
            }
            // The result is the base map with the MongoDB keys added in place, not a copy.
            _xblockexpression = base;
          }
          _xifexpression = _xblockexpression;
        }
        return _xifexpression;
      }
    });
    // The single pair is wrapped in an unmodifiable map so callers cannot add or replace
    // marshallers.
    return Collections.<Class<?>, Closure<?>>unmodifiableMap(CollectionLiterals.<Class<?>, Closure<?>>newHashMap(_mappedTo));
  }
  
  @Override
  public Class<? extends AbstractGloopService> getServiceClass() {
    return GloopMongoDbService.class;
  }
  
  @Override
  public String getServiceType() {
    return GloopMongoDbService.TYPE;
  }
  
  @Override
  public Map<String, Class<? extends Step>> getStepAliases() {
    // An empty map, because this service type defines no step aliases.
    return CollectionLiterals.<String, Class<? extends Step>>emptyMap();
  }
}
