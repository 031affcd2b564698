// Stand-in for the service engine's library: marshals the fields that every service shares.
package io.toro.gloop.util;

import io.toro.gloop.object.property.GloopModel;
import io.toro.gloop.service.AbstractGloopService;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns services into the maps that the engine writes as JSON service files.
 */
public final class GloopJsonMarshaller {

	private GloopJsonMarshaller() {
	}

	/**
	 * Returns the fields that every service shares, in order, {@code type} first: a service file
	 * names its type on its second line. Extensions add their own fields to the returned map.
	 */
	public static Map<String, Object> gloopServiceMarshaller(AbstractGloopService service) {
		Map<String, Object> fields = new LinkedHashMap<>();
		fields.put("type", service.getType());
		fields.put("input", model(service.getInput()));
		fields.put("output", model(service.getOutput()));
		return fields;
	}

	private static Map<String, Object> model(GloopModel model) {
		Map<String, Object> fields = new LinkedHashMap<>();
		fields.put("name", model.getName());
		return fields;
	}
}
