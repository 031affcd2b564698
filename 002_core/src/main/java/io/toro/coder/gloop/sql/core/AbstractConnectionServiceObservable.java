package io.toro.coder.gloop.sql.core;

import io.toro.coder.gloop.core.model.GloopModelObservable;
import io.toro.gloop.service.AbstractConnectionService;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A service that runs against a pooled connection, as the IDE edits it: each setter tells the
 * listeners of the change, and every property can be read and written by its name.
 *
 * @param <S> the service
 */
public abstract class AbstractConnectionServiceObservable<S extends AbstractConnectionService> {

	public static final String P_CONNECTION_POOL_NAME = "connectionPoolName";

	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	private final S service;

	private GloopModelObservable inputModel;

	private GloopModelObservable outputModel;

	protected AbstractConnectionServiceObservable(S service) {
		this.service = service;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Tells the listeners that a property changed; nothing is told when both values are equal.
	 */
	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// Two nulls still count as a change and are told.
		changeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	/**
	 * Returns the value of the named property through its getter, or null when no property has
	 * that name.
	 */
	public Object getPropertyValue(String propertyName) {
		// Null also comes back when the property has no getter, and when the getter itself returns
		// null.
		Method getter = accessor(propertyName, true);
		return getter == null ? null : invoke(getter);
	}

	/**
	 * Sets the named property through its setter, so that listeners are told, and returns whether
	 * a property has that name.
	 */
	public boolean setPropertyValue(String propertyName, Object value) {
		Method setter = accessor(propertyName, false);
		if (setter == null) {
			return false;
		}
		invoke(setter, value);
		return true;
	}

	public String getConnectionPoolName() {
		return service.getConnectionPoolName();
	}

	public void setConnectionPoolName(String connectionPoolName) {
		// The old value must be read before the service changes, or the event would carry the new
		// value twice and be dropped as unchanged.
		String oldConnectionPoolName = getConnectionPoolName();
		service.setConnectionPoolName(connectionPoolName);
		firePropertyChange(P_CONNECTION_POOL_NAME, oldConnectionPoolName, connectionPoolName);
	}

	public GloopModelObservable getInputModel() {
		return inputModel;
	}

	public void setInputModel(GloopModelObservable inputModel) {
		this.inputModel = inputModel;
	}

	public GloopModelObservable getOutputModel() {
		return outputModel;
	}

	public void setOutputModel(GloopModelObservable outputModel) {
		this.outputModel = outputModel;
	}

	private Method accessor(String propertyName, boolean read) {
		try {
			// Looked up on the runtime class at each call, so a subclass's properties are found;
			// getter-only ones such as "class" can be read but not set.
			for (PropertyDescriptor property : Introspector.getBeanInfo(getClass()).getPropertyDescriptors()) {
				if (property.getName().equals(propertyName)) {
					// A property without the wanted accessor gives null here, so it reads as null
					// or fails to set just like an unknown name.
					return read ? property.getReadMethod() : property.getWriteMethod();
				}
			}
			return null;
		} catch (IntrospectionException e) {
			throw new IllegalStateException(e);
		}
	}

	private Object invoke(Method accessor, Object... arguments) {
		try {
			return accessor.invoke(this, arguments);
		} catch (InvocationTargetException e) {
			// Runtime exceptions from the accessor are rethrown as they are, so callers see the
			// setter's own exception; checked ones are wrapped.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
