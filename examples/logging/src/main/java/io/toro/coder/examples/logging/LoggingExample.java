package io.toro.coder.examples.logging;

import io.toro.coder.examples.host.Host;
import io.toro.coder.logging.CoderLoggingPlugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.BundleContext;
import org.slf4j.LoggerFactory;

/**
 * Starts the logging plug-in as the IDE starts a bundle's activator, logs each message given at
 * ERROR (with an exception) and at WARN, from a logger inside {@code io.toro.coder} and one outside
 * it, and prints each status that reaches the platform log, which feeds the IDE's Error Log.
 * <p>
 * Usage: {@code LoggingExample "Disk full" "Connection lost"}
 */
public final class LoggingExample {

	static final String CODER_LOGGER = "io.toro.coder.database.jdbc.ui.QueryRunner";

	static final String OUTSIDE_LOGGER = "org.example.Outside";

	private LoggingExample() {
	}

	public static void main(String[] args) throws Exception {
		for (IStatus status : run(args)) {
			// Only ERROR is printed by name; any other severity shows as its IStatus int value.
			System.out.printf("plugin=%s severity=%s message=%s exception=%s%n", status.getPlugin(),
					status.getSeverity() == IStatus.ERROR ? "ERROR" : status.getSeverity(), status.getMessage(),
					status.getException());
		}
		System.exit(0);
	}

	/** Returns the statuses that reached the platform log while the messages were logged. */
	static List<IStatus> run(String... messages) throws Exception {
		BundleContext context = Host.contextOf(CoderLoggingPlugin.class);
		List<IStatus> logged = new CopyOnWriteArrayList<>();
		// Registered before the plug-in starts, so statuses logged while it starts are caught too.
		Platform.addLogListener((status, plugin) -> logged.add(status));
		new CoderLoggingPlugin().start(context);
		for (String message : messages) {
			// Per LoggingExampleTest, only the ERROR calls reach the platform log. The
			// io.toro.coder logger's go under io.toro.coder.database and the outside logger's
			// under io.toro.coder.logging.
			for (String logger : List.of(CODER_LOGGER, OUTSIDE_LOGGER)) {
				LoggerFactory.getLogger(logger).error(message, new IllegalStateException(message));
				LoggerFactory.getLogger(logger).warn(message);
			}
		}
		return logged;
	}
}
