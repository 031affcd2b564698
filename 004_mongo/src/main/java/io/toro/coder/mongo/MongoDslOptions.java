/*
 * Five boolean flags giving the expression kind and whether parameters are permitted.
 */
package io.toro.coder.mongo;

@SuppressWarnings("all")
public interface MongoDslOptions {
  boolean isFilter();
  
  boolean isUpdate();
  
  boolean isInsert();
  
  boolean isAggregate();
  
  boolean isParameterAllowed();
}
