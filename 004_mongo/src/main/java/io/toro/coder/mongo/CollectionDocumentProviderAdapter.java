/*
 * Wraps a CollectionDocumentProvider as an EMF adapter. The provider can then be attached to a
 * model object's adapter list and found there by type. get forwards each call to the wrapped
 * provider.
 */
package io.toro.coder.mongo;

import com.google.common.base.Objects;

import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.xtend.lib.annotations.Delegate;

@SuppressWarnings("all")
public class CollectionDocumentProviderAdapter extends AdapterImpl implements CollectionDocumentProvider {
  @Delegate
  private final CollectionDocumentProvider delegate;

  /**
   * The constructor is private, so instances are made only through create.
   */
  private CollectionDocumentProviderAdapter(final CollectionDocumentProvider delegate) {
    this.delegate = delegate;
  }

  public static CollectionDocumentProviderAdapter create(final CollectionDocumentProvider delegate) {
    return new CollectionDocumentProviderAdapter(delegate);
  }

  @Override
  public boolean isAdapterForType(final Object type) {
    // Matches only the exact CollectionDocumentProvider class. A lookup by that type, for example
    // through EcoreUtil.getAdapter, therefore finds this adapter.
    return Objects.equal(type, CollectionDocumentProvider.class);
  }

  @Override
  public io.toro.coder.mongo.mongoDsl.Object get() {
    return delegate.get();
  }
}
