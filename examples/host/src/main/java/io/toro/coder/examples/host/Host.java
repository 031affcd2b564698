package io.toro.coder.examples.host;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.connect.FrameworkUtilHelper;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * The host's part that every example shares: an OSGi framework in this JVM with the Eclipse runtime
 * (jobs, extension registry, preferences, platform log, state locations) and an EventAdmin started
 * on it, as the IDE has them running before it starts a plug-in. Classes on the class path belong
 * to the system bundle (see {@link SystemBundleHelper}).
 */
public final class Host {

	/**
	 * Null until start; SystemBundleHelper reads it, so it answers empty before the first start.
	 */
	private static Framework framework;

	private Host() {
	}

	/**
	 * Starts the framework and the runtime once, under a new temporary instance area, and returns
	 * the system bundle's context: the service registry of the examples.
	 */
	public static synchronized BundleContext start() throws Exception {
		// Only the first call builds the framework; synchronized keeps two first calls from
		// building two.
		if (framework == null) {
			// A fresh directory per JVM, so the workspace and OSGi storage always start empty.
			Path area = Files.createTempDirectory("coder-host");
			Map<String, String> config = Map.of("osgi.instance.area", area.resolve("workspace").toUri().toString(),
					"org.osgi.framework.storage", area.resolve("osgi").toString());
			// Takes the first FrameworkFactory on the class path; with none, next() throws
			// NoSuchElementException.
			framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
			framework.start();
			BundleContext context = framework.getBundleContext();
			// The runtime parts are started by calling their activators on the system bundle's
			// context, because their classes are on the class path and belong to that bundle.
			new org.eclipse.core.internal.runtime.Activator().start(context);
			new org.eclipse.core.internal.jobs.JobActivator().start(context);
			new org.eclipse.core.internal.registry.osgi.Activator().start(context);
			new org.eclipse.core.internal.preferences.Activator().start(context);
			InternalPlatform.getDefault().start(context);
			new org.apache.felix.eventadmin.impl.Activator().start(context);
		}
		return framework.getBundleContext();
	}

	/**
	 * The context that the framework hands a part's bundle when it starts it: the part's jar (the
	 * one that holds the given class) is installed as a bundle, so the context's bundle has the
	 * part's own symbolic name; services are those of the running framework.
	 */
	public static BundleContext contextOf(Class<?> partClass) throws Exception {
		BundleContext system = start();
		// The location depends only on the jar, so classes from the same jar share one bundle.
		String location = "reference:" + partClass.getProtectionDomain().getCodeSource().getLocation();
		// A later call for the same jar gets the bundle that is already installed.
		Bundle installed = system.getBundle(location);
		Bundle bundle = installed != null ? installed : system.installBundle(location);
		// Only the no-argument getBundle() answers the part's bundle, since a proxy gets null args
		// for it. getBundle(long), getBundle(String) and everything else go to the system context.
		return (BundleContext) Proxy.newProxyInstance(Host.class.getClassLoader(), new Class<?>[] { BundleContext.class },
				(proxy, method, args) -> "getBundle".equals(method.getName()) && args == null ? bundle
						: method.invoke(system, args));
	}

	/**
	 * Answers the system bundle for every class on the class path, so that plug-in code that looks
	 * its bundle up with {@code FrameworkUtil.getBundle} reaches the running framework.
	 */
	public static class SystemBundleHelper implements FrameworkUtilHelper {

		@Override
		public Optional<Bundle> getBundle(Class<?> classFromBundle) {
			// The framework is itself the system bundle, so every class maps to it.
			return Optional.ofNullable(framework);
		}
	}
}
