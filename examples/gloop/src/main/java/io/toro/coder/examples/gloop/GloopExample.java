package io.toro.coder.examples.gloop;

import io.toro.coder.gloop.mongodb.core.GloopMongoDbObservableFactory;
import io.toro.coder.gloop.mongodb.core.GloopMongoDbPlugin;
import io.toro.coder.gloop.mongodb.core.GloopMongoDbService;
import io.toro.coder.gloop.mongodb.core.GloopMongoDbServiceObservable;
import io.toro.coder.gloop.mongodb.core.contenttype.GloopMongoDbServiceContentDescriber;
import io.toro.gloop.engine.GloopExecutionContext;
import io.toro.gloop.object.property.GloopModel;
import io.toro.gloop.plugin.GloopServiceMarshallerExtension;
import io.toro.gloop.resolver.GloopResolver;
import io.toro.gloop.service.AbstractGloopService;
import io.toro.gloop.util.GloopJsonMarshaller;

import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.content.IContentDescriber;
import org.pf4j.DefaultPluginManager;
import org.pf4j.PluginManager;

import com.google.gson.GsonBuilder;

/**
 * Does what the service engine and the IDE do with the MongoDB service plug-in. The engine's part:
 * a pf4j plugin manager loads the built plug-in from its plugins folder and starts it, finds the
 * marshaller extension of the {@code mongodb} service type, builds a service from the given values
 * and writes it as a JSON service file. The IDE's part: the content describer judges that file, an
 * empty file and a service file of another type, and the service's observable is edited through
 * its typed setters and by property name.
 * <p>
 * Usage: {@code GloopExample DATABASE COLLECTION QUERY_TYPE FILTER BATCH_SIZE UPSERT LIMIT SKIP},
 * where a LIMIT or SKIP left out stays unset, for example
 * {@code GloopExample shop orders FIND_MANY '{"status": "A"}' 500 true 20 0}
 */
public final class GloopExample {

	/** The property names that the observable answers. */
	static final List<String> PROPERTIES = List.of(GloopMongoDbServiceObservable.P_CONNECTION_POOL_NAME,
			GloopMongoDbServiceObservable.P_DATABASE_NAME, GloopMongoDbServiceObservable.P_COLLECTION_NAME,
			GloopMongoDbServiceObservable.P_FILTER, GloopMongoDbServiceObservable.P_PROJECTION,
			GloopMongoDbServiceObservable.P_UPDATE, GloopMongoDbServiceObservable.P_PIPELINES,
			GloopMongoDbServiceObservable.P_QUERY_TYPE, GloopMongoDbServiceObservable.P_BATCH_SIZE,
			GloopMongoDbServiceObservable.P_UPSERT, GloopMongoDbServiceObservable.P_LIMIT,
			GloopMongoDbServiceObservable.P_SKIP);

	/** The properties that the values set, in the order they are given. */
	private static final List<String> VALUE_PROPERTIES = List.of(GloopMongoDbServiceObservable.P_DATABASE_NAME,
			GloopMongoDbServiceObservable.P_COLLECTION_NAME, GloopMongoDbServiceObservable.P_QUERY_TYPE,
			GloopMongoDbServiceObservable.P_FILTER, GloopMongoDbServiceObservable.P_BATCH_SIZE,
			GloopMongoDbServiceObservable.P_UPSERT, GloopMongoDbServiceObservable.P_LIMIT,
			GloopMongoDbServiceObservable.P_SKIP);

	private GloopExample() {
	}

	public static void main(String[] args) throws Exception {
		// A fresh engine home, so the plugins and services folders start empty.
		Path home = Files.createTempDirectory("engine");
		Path file = writeServiceFile(home, args);
		System.out.println("service file " + file + ":");
		System.out.println(Files.readString(file));
		Map<String, Integer> judged = describe(home, file);
		// Any answer but VALID, including INDETERMINATE, prints as INVALID.
		judged.forEach((name, result) -> System.out.println(
				"describer " + name + ": " + (result == IContentDescriber.VALID ? "VALID" : "INVALID")));
		List<PropertyChangeEvent> changes = new ArrayList<>();
		GloopMongoDbServiceObservable observable = edit(changes, args);
		for (PropertyChangeEvent change : changes) {
			System.out.println("change " + change.getPropertyName() + ": " + change.getOldValue() + " -> "
					+ change.getNewValue());
		}
		for (String property : PROPERTIES) {
			System.out.println("property " + property + " = " + observable.getPropertyValue(property));
		}
		System.out.println("input model " + observable.getInputModel().getModel().getName() + " read-only: "
				+ observable.getInputModel().isReadOnly());
		System.out.println("output model " + observable.getOutputModel().getModel().getName() + " read-only: "
				+ observable.getOutputModel().isReadOnly());
	}

	/**
	 * The engine's part: copies the built plug-in to the plugins folder under {@code home}, loads
	 * and starts it, and writes the service built from the values with the marshaller of the
	 * {@code mongodb} extension to {@code home/services/COLLECTION.json}.
	 */
	static Path writeServiceFile(Path home, String... values) throws Exception {
		Path plugins = Files.createDirectories(home.resolve("plugins"));
		// The jar or folder the plug-in class was loaded from is copied into the plugins folder.
		// The plugin manager then loads it from there, with its own class loader.
		Path built = Path.of(GloopMongoDbPlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Files.copy(built, plugins.resolve(built.getFileName()));
		PluginManager manager = new DefaultPluginManager(plugins);
		try {
			manager.loadPlugins();
			manager.startPlugins();
			manager.getStartedPlugins().forEach(plugin -> System.out.println("plugin " + plugin.getPluginId() + " "
					+ plugin.getDescriptor().getVersion() + " " + plugin.getPluginState()));
			// The first started plug-in extension whose service type is mongodb. If there is none,
			// the plug-in did not start or contributes no such marshaller.
			GloopServiceMarshallerExtension extension = manager.getStartedPlugins().stream()
					.flatMap(plugin -> manager.getExtensions(GloopServiceMarshallerExtension.class, plugin.getPluginId())
							.stream())
					.filter(candidate -> GloopMongoDbService.TYPE.equals(candidate.getServiceType())).findFirst()
					.orElseThrow(() -> new IllegalStateException("No extension for " + GloopMongoDbService.TYPE));
			System.out.println("extension " + extension.getClass().getName() + " for " + extension.getServiceType());
			// The class comes from the plug-in's class loader. So it is built and filled by
			// reflection, not through the typed API.
			AbstractGloopService service = extension.getServiceClass().getDeclaredConstructor().newInstance();
			// Values go to VALUE_PROPERTIES in order; a missing value becomes "".
			for (int i = 0; i < VALUE_PROPERTIES.size(); i++) {
				set(service, VALUE_PROPERTIES.get(i), value(values, i));
			}
			// The marshaller for the service's class gives the fields that Gson then writes.
			Object fields = extension.getMarshallers().get(service.getClass()).call(service);
			// The file is named after the collection, values[1]; fewer than two values throws.
			return write(home, values[1], fields);
		} finally {
			// The plug-ins are stopped and unloaded even when building or writing fails.
			manager.stopPlugins();
			manager.unloadPlugins();
		}
	}

	/**
	 * The IDE's part: what the content describer says of the service file, of an empty file and of
	 * a service file of another type, by name.
	 */
	static Map<String, Integer> describe(Path home, Path serviceFile) throws Exception {
		// home/services must already exist, since writeServiceFile makes it; this must not run
		// first.
		Path empty = Files.writeString(home.resolve("services/empty.json"), "");
		// A well-formed service file of type "sql", marshalled the engine's way, to check that the
		// describer rejects other types.
		Path other = write(home, "other", GloopJsonMarshaller.gloopServiceMarshaller(new AbstractGloopService() {

			@Override
			public String getType() {
				return "sql";
			}

			@Override
			public GloopModel invokeService(GloopExecutionContext context) {
				return getOutput();
			}
		}));
		GloopMongoDbServiceContentDescriber describer = new GloopMongoDbServiceContentDescriber();
		// Insertion order keeps the printout as service file, then empty file, then other.
		Map<String, Integer> judged = new LinkedHashMap<>();
		for (Path file : List.of(serviceFile, empty, other)) {
			// The IDE hands in a stream that can be reset to its start.
			judged.put(file.getFileName().toString(),
					describer.describe(new ByteArrayInputStream(Files.readAllBytes(file)), null));
		}
		return judged;
	}

	/**
	 * The IDE's part: builds the observable of a new service, collects its changes while the values
	 * are set through the typed setters, the batch size is reset with null and the filter is cleared
	 * by name, and returns it.
	 */
	static GloopMongoDbServiceObservable edit(List<PropertyChangeEvent> changes, String... values) {
		GloopMongoDbServiceObservable observable = GloopMongoDbObservableFactory.make(new GloopResolver(),
				new GloopMongoDbService());
		// Added before any setter, so every change is collected.
		observable.addPropertyChangeListener(changes::add);
		observable.setDatabaseName(values[0]);
		observable.setCollectionName(values[1]);
		// Takes the exact constant name, such as FIND_MANY; any other text throws
		// IllegalArgumentException.
		observable.setQueryType(GloopMongoDbService.QueryType.valueOf(values[2]));
		observable.setFilter(values[3]);
		// Required here and must be a number, although it is reset to null below.
		observable.setBatchSize(Integer.parseInt(values[4]));
		observable.setUpsert(Boolean.parseBoolean(values[5]));
		// LIMIT and SKIP may be left out or blank, which leaves them null.
		observable.setLimit(integer(value(values, 6)));
		observable.setSkip(integer(value(values, 7)));
		// Set by property name after the typed setters, so these resets come last among the
		// changes.
		observable.setPropertyValue(GloopMongoDbServiceObservable.P_BATCH_SIZE, null);
		observable.setPropertyValue(GloopMongoDbServiceObservable.P_FILTER, null);
		return observable;
	}

	private static Path write(Path home, String name, Object fields) throws Exception {
		Path services = Files.createDirectories(home.resolve("services"));
		return Files.writeString(services.resolve(name + ".json"),
				new GsonBuilder().setPrettyPrinting().create().toJson(fields));
	}

	/** Sets a property of a service of the plug-in's class loader from its text, as the engine reads it. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void set(Object service, String name, String text) throws Exception {
		// Matched by bean property name; a name with no such property sets nothing.
		for (PropertyDescriptor property : Introspector.getBeanInfo(service.getClass()).getPropertyDescriptors()) {
			if (property.getName().equals(name)) {
				Class<?> type = property.getPropertyType();
				// Texts are converted as follows. An int needs a number, so "" throws. An Integer
				// is null when blank. A boolean is true only for "true", ignoring case. Any other
				// type is taken as an enum constant name.
				Object value = type == String.class ? text
						: type == int.class ? Integer.valueOf(text)
						: type == Integer.class ? integer(text)
						: type == boolean.class ? Boolean.valueOf(text)
						: Enum.valueOf((Class<Enum>) type, text);
				property.getWriteMethod().invoke(service, value);
			}
		}
	}

	private static String value(String[] values, int index) {
		// Indexes past the end give "", so trailing values may be left out.
		return index < values.length ? values[index] : "";
	}

	private static Integer integer(String text) {
		// Blank text, "" included, means unset. Any other text must be an int or it throws
		// NumberFormatException.
		return text.isBlank() ? null : Integer.valueOf(text);
	}
}
