package io.toro.coder.core.inject;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * Looks services up in the OSGi service registry, through the context of the bundle that holds this
 * class.
 */
public final class CoderServiceUtil {

	private CoderServiceUtil() {
	}

	/**
	 * Returns the registered service of the given type, or null when none is registered.
	 */
	public static <T> T getBundleService(Class<T> type) {
		// Throws when this class is not loaded from a bundle or its bundle has no context because
		// it is not active.
		BundleContext context = FrameworkUtil.getBundle(CoderServiceUtil.class).getBundleContext();
		// When several services of the type are registered, the one with the highest ranking is
		// returned.
		ServiceReference<T> reference = context.getServiceReference(type);
		return reference == null ? null : context.getService(reference);
	}
}
