/*
 * Builds the editable view of a MongoDB service by wrapping it in a GloopMongoDbServiceObservable
 * and attaching invokeable-context models made from the service's input and output. Both models
 * are stored on the observable first and only then set read-only, so the wrapper exposes them for
 * viewing but not editing.
 */
package io.toro.coder.gloop.mongodb.core;

import io.toro.coder.gloop.core.model.GloopModelObservable;
import io.toro.coder.gloop.core.model.GloopObservableFactory;
import io.toro.gloop.resolver.GloopResolver;

@SuppressWarnings("all")
public abstract class GloopMongoDbObservableFactory {
  /**
   * The constructor is private on an abstract class, so the class cannot be instantiated or
   * subclassed from outside and make is called statically.
   */
  private GloopMongoDbObservableFactory() {
    
  }
  
  public static GloopMongoDbServiceObservable make(final GloopResolver gloopResolver, final GloopMongoDbService gloopMongoDbService) {
    final GloopMongoDbServiceObservable observable = new GloopMongoDbServiceObservable(gloopMongoDbService);
    // The new observable is passed in with the service's input, so the context model is created
    // for this observable before the observable holds any input model.
    GloopModelObservable _makeInvokeableContext = GloopObservableFactory.makeInvokeableContext(gloopResolver, observable, gloopMongoDbService.getInput());
    observable.setInputModel(_makeInvokeableContext);
    GloopModelObservable _inputModel = observable.getInputModel();
    // Read-only is applied to the model fetched back from the observable after it is stored; the
    // output model below goes through the same store-then-lock order.
    _inputModel.setReadOnly(true);
    GloopModelObservable _makeInvokeableContext_1 = GloopObservableFactory.makeInvokeableContext(gloopResolver, observable, gloopMongoDbService.getOutput());
    observable.setOutputModel(_makeInvokeableContext_1);
    GloopModelObservable _outputModel = observable.getOutputModel();
    _outputModel.setReadOnly(true);
    return observable;
  }
}
