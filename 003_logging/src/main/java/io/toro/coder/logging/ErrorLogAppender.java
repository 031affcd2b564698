/*
 * Turns Logback events at ERROR level into Eclipse IStatus entries and writes them to the given
 * ILog, dropping every other level. The status's plugin id is the ILog bundle's symbolic name
 * unless the logger name starts with "io.toro.coder" and has more than three dot-separated parts.
 */
package io.toro.coder.logging;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxy;
import ch.qos.logback.core.AppenderBase;

import java.util.Arrays;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * A logging appender that logs only error events to Eclipse's Error Log view.
 *
 */
public class ErrorLogAppender extends AppenderBase<ILoggingEvent> {

	private ILog logger;

	/**
	 * Initializes a new instance of <code>ErrorLogAppender</code>.
	 * 
	 * @param logger the logger used to append logging events
	 */
	public ErrorLogAppender(ILog logger) {
		this.logger = logger;
	}

	@Override
	protected void append(ILoggingEvent event) {
		if (event.getLevel() == Level.ERROR) {
			logger.log(createStatus(event));
		}
	}

	private IStatus createStatus(ILoggingEvent event) {
		String message = event.getFormattedMessage();
		String pluginId = logger.getBundle().getSymbolicName();
		if (event.getLoggerName() != null && !event.getLoggerName().isEmpty()) {
			String loggerName = event.getLoggerName();
			if (loggerName.startsWith("io.toro.coder")) {
				String[] packages = loggerName.split("\\.");
				// "io.toro.coder" alone splits into three parts and keeps the bundle name.
				if (packages.length > 3) {
					// For example, "io.toro.coder.logging.ErrorLogAppender" gives
					// "io.toro.coder.logging".
					pluginId = String.join(".", Arrays.copyOf(packages, 4));
				}
			}
		}
		// Only a ThrowableProxy exposes the original Throwable; any other proxy yields a status
		// without an exception.
		if (event.getThrowableProxy() instanceof ThrowableProxy) {
			return new Status(IStatus.ERROR, pluginId, message,
					((ThrowableProxy) event.getThrowableProxy()).getThrowable());
		} else {
			return new Status(IStatus.ERROR, pluginId, message);
		}
	}

}
