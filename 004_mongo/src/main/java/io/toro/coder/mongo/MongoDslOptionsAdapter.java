/*
 * Lets a MongoDslOptions instance sit in an EMF resource's adapter list, forwarding every flag to
 * the wrapped object. MongoDslHelper.getDslOptions can then find it by type. Instances come only
 * from the static create method.
 */
package io.toro.coder.mongo;

import com.google.common.base.Objects;

import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.xtend.lib.annotations.Delegate;

/**
 * Wraps a MongoDslOptions object as an EMF adapter so it can be looked up from a resource's adapters.
 */
@SuppressWarnings("all")
public class MongoDslOptionsAdapter extends AdapterImpl implements MongoDslOptions {
  /**
   * All five flag methods forward to this object.
   */
  @Delegate
  private final MongoDslOptions options;
  
  private MongoDslOptionsAdapter(final MongoDslOptions options) {
    this.options = options;
  }
  
  public static MongoDslOptionsAdapter create(final MongoDslOptions options) {
    return new MongoDslOptionsAdapter(options);
  }
  
  /**
   * Matching only MongoDslOptions.class is what lets EcoreUtil.getAdapter pick this adapter out of
   * a resource's list.
   */
  @Override
  public boolean isAdapterForType(final Object type) {
    return Objects.equal(type, MongoDslOptions.class);
  }
  
  @Override
  public boolean isFilter() {
    return options.isFilter();
  }
  
  @Override
  public boolean isUpdate() {
    return options.isUpdate();
  }
  
  @Override
  public boolean isInsert() {
    return options.isInsert();
  }
  
  @Override
  public boolean isAggregate() {
    return options.isAggregate();
  }
  
  @Override
  public boolean isParameterAllowed() {
    return options.isParameterAllowed();
  }
}
