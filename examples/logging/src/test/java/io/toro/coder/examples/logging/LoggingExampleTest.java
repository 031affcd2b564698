/*
 * Logs one message through LoggingExample and checks which statuses reach the platform log.
 */
package io.toro.coder.examples.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.Test;

class LoggingExampleTest {

	@Test
	void errorsReachThePlatformLogUnderDerivedPluginIdsWithTheirException() throws Exception {
		List<IStatus> statuses = LoggingExample.run("Disk full");

		// Only two ERROR statuses are expected, so neither WARN reaches the log. The QueryRunner
		// logger is reported under io.toro.coder.database, and the outside logger under
		// io.toro.coder.logging.
		assertEquals(List.of("io.toro.coder.database ERROR Disk full IllegalStateException",
				"io.toro.coder.logging ERROR Disk full IllegalStateException"),
				statuses.stream().map(status -> status.getPlugin() + " "
						+ (status.getSeverity() == IStatus.ERROR ? "ERROR" : status.getSeverity()) + " "
						+ status.getMessage() + " " + status.getException().getClass().getSimpleName())
						.collect(Collectors.toList()));
	}
}
