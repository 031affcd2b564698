package io.toro.coder.gloop.core.model;

import io.toro.coder.gloop.sql.core.AbstractConnectionServiceObservable;
import io.toro.gloop.object.property.GloopModel;
import io.toro.gloop.resolver.GloopResolver;

/**
 * A model of a service, such as its input or output, as the IDE edits it: in the context of the
 * service's observable, with the resolver of the types it refers to.
 */
public class GloopModelObservable {

	private final GloopResolver resolver;

	private final AbstractConnectionServiceObservable<?> service;

	private final GloopModel model;

	/**
	 * Starts false, so every new observable is editable until told otherwise.
	 */
	private boolean readOnly;

	/**
	 * The model is held by reference, so edits to it show through getModel.
	 */
	public GloopModelObservable(GloopResolver resolver, AbstractConnectionServiceObservable<?> service, GloopModel model) {
		this.resolver = resolver;
		this.service = service;
		this.model = model;
	}

	public GloopModel getModel() {
		return model;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * Sets whether the model may be edited; a read-only model is changed only through the
	 * service's properties.
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
}
