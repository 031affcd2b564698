package io.toro.coder.logging;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.slf4j.LoggerFactory;

/**
 * Customized logging plugin that handles logging errors in Eclipse.
 *
 */
public class CoderLoggingPlugin extends Plugin {

	/**
	 * The activator class controls the plugin life cycle.
	 */

	@Override
	public void start(BundleContext context) throws Exception {
		// The plugin's log from getLog() is used below, so the superclass must finish starting
		// first.
		super.start(context);
		configureLoggers();
	}

	/**
	 * Initializes the object creation, which will trigger the start method.
	 */
	public static void init() {
		// do nothing here
	}

	private void configureLoggers() {
		// Only Logback's context can take the appender; under any other SLF4J binding nothing is
		// attached and Eclipse's log gets no events.
		if (LoggerFactory.getILoggerFactory() instanceof LoggerContext) {
			LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
			ErrorLogAppender errorLogAppender = new ErrorLogAppender(getLog());
			errorLogAppender.setContext(loggerContext);
			errorLogAppender.setName("ErrorLog");
			// Logback drops events sent to an appender that has not been started.
			errorLogAppender.start();
			Logger rootLogger = (Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
			rootLogger.addAppender(errorLogAppender);
		}
	}

}
