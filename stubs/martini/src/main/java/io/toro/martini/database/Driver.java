// Stand-in for the server's client library: a JDBC driver that a server instance can load.
package io.toro.martini.database;

public final class Driver {

	private final String name;
	private final String className;
	private final String templateUrl;

	Driver(String name, String className, String templateUrl) {
		this.name = name;
		this.className = className;
		this.templateUrl = templateUrl;
	}

	public String name() {
		return name;
	}

	public String className() {
		return className;
	}

	public String templateUrl() {
		return templateUrl;
	}
}
