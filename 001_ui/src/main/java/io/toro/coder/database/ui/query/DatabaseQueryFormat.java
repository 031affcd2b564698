package io.toro.coder.database.ui.query;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * A query file holds one JSON object: the name of the connection and the query text, e.g.
 * <code>{"connection": "sales", "query": "SELECT * FROM orders"}</code>.
 */
final class DatabaseQueryFormat {

	/**
	 * serializeNulls writes an unset connection or query as an explicit null instead of dropping
	 * the key. Reading treats a missing key and a null the same.
	 */
	private static final Gson GSON = new GsonBuilder().serializeNulls().setPrettyPrinting().create();

	private DatabaseQueryFormat() {
	}

	static InputStream write(DatabaseQuery<?> query) {
		JsonObject json = new JsonObject();
		json.addProperty("connection", query.getConnection());
		json.addProperty("query", query.getQuery());
		// Written as UTF-8, which is the charset read uses.
		return new ByteArrayInputStream(GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Sets the file's values on the given query; an empty file leaves them null.
	 */
	static <Q extends DatabaseQuery<Q>> Q read(InputStream contents, Q query) {
		// Gson returns null when the stream is empty, so an empty file leaves the query's values
		// untouched.
		JsonObject json = GSON.fromJson(new InputStreamReader(contents, StandardCharsets.UTF_8), JsonObject.class);
		if (json != null) {
			query.setConnection(string(json.get("connection")));
			query.setQuery(string(json.get("query")));
		}
		return query;
	}

	private static String string(JsonElement element) {
		// getAsString gives a number's text, so a numeric value is read as its digits.
		return element == null || element.isJsonNull() ? null : element.getAsString();
	}
}
