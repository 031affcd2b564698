package io.toro.coder.gloop.core.model;

import io.toro.coder.gloop.sql.core.AbstractConnectionServiceObservable;
import io.toro.gloop.object.property.GloopModel;
import io.toro.gloop.resolver.GloopResolver;

/**
 * Builds the observables of services' models.
 */
public final class GloopObservableFactory {

	private GloopObservableFactory() {
	}

	/**
	 * Builds the observable of a model in the context of the service observable that owns it, with
	 * the resolver of the types it refers to. The observable starts editable.
	 */
	public static GloopModelObservable makeInvokeableContext(GloopResolver resolver,
			AbstractConnectionServiceObservable<?> service, GloopModel model) {
		// Each call builds a new observable; two calls for one model give two observables with
		// separate read-only flags.
		return new GloopModelObservable(resolver, service, model);
	}
}
