package io.toro.coder.examples.tip;

import io.toro.coder.examples.host.Host;
import io.toro.coder.tip.Tip;
import io.toro.coder.tip.TipManagerImpl;
import io.toro.coder.tip.TipProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.osgi.framework.BundleContext;
import org.osgi.service.event.EventAdmin;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

/**
 * Does the host's part for the tip manager as SCR does: creates the component, sets its EventAdmin
 * reference, binds tip providers (one per argument, and one that fails), activates it and waits for
 * {@code coder/tips/loaded}. It prints each category's tips and unread tips, marks the first tip
 * read, deactivates and activates a new manager on the same state location, then marks all read
 * and all unread.
 * <p>
 * Usage: {@code TipExample "Editor:format,outline" "Navigator:filter"} (category:tip ids)
 */
public final class TipExample {

	static final String LOADED_TOPIC = "coder/tips/loaded";

	/**
	 * Shared by every manager, so it is drained before each init.
	 */
	private static final Semaphore LOADED = new Semaphore(0);

	private TipExample() {
	}

	public static void main(String[] args) throws Exception {
		run(args).forEach(System.out::println);
		System.exit(0);
	}

	/** Returns the lines that the example prints. */
	static List<String> run(String... args) throws Exception {
		BundleContext context = Host.contextOf(TipManagerImpl.class);
		Dictionary<String, Object> properties = new Hashtable<>();
		properties.put(EventConstants.EVENT_TOPIC, LOADED_TOPIC);
		// Releases one permit for each event on coder/tips/loaded.
		context.registerService(EventHandler.class, event -> LOADED.release(), properties);
		List<TipProvider> providers = new ArrayList<>();
		// Added first: the tips of the later providers must still load past a provider that
		// throws.
		providers.add(() -> {
			throw new IllegalStateException("provider unavailable");
		});
		for (String arg : args) {
			// Each argument needs a ':'; without one, substring(0, -1) throws.
			String category = arg.substring(0, arg.indexOf(':'));
			List<Tip> tips = new ArrayList<>();
			for (String id : arg.substring(arg.indexOf(':') + 1).split(",")) {
				tips.add(new ExampleTip(id, category));
			}
			// tips is a fresh list per argument, so each lambda keeps its own category's tips.
			providers.add(() -> tips);
		}
		List<String> lines = new ArrayList<>();
		TipManagerImpl manager = activate(context, providers);
		describe(manager, lines);
		// The lowest id across all categories, e.g. filter before format and outline. Throws if no
		// tip loaded.
		String first = manager.getTips(true).stream().map(Tip::getId).sorted().findFirst().orElseThrow();
		manager.setRead(first);
		lines.add("marked read: " + first);
		describe(manager, lines);
		manager.dispose();
		// A new manager on the same context shows whether the read mark outlives the first one.
		manager = activate(context, providers);
		lines.add("after restart: " + first + " read=" + manager.isRead(first));
		describe(manager, lines);
		manager.markAllRead();
		lines.add("markAllRead: unread tips left=" + manager.hasUnreadTips());
		manager.markAllUnread();
		lines.add("markAllUnread: unread tips left=" + manager.hasUnreadTips());
		return lines;
	}

	/** Creates, binds and activates a manager as SCR does, and waits until it has loaded the tips. */
	static TipManagerImpl activate(BundleContext context, List<TipProvider> providers) throws Exception {
		TipManagerImpl manager = new TipManagerImpl();
		// Sets the private eventAdmin field as SCR's field injection would. Renaming that field
		// makes this lookup throw NoSuchFieldException.
		Field eventAdmin = TipManagerImpl.class.getDeclaredField("eventAdmin");
		eventAdmin.setAccessible(true);
		eventAdmin.set(manager, context.getService(context.getServiceReference(EventAdmin.class)));
		providers.forEach(manager::addTipProvider);
		// Drained before init, not after, since the event may arrive before init returns and its
		// permit would be lost.
		LOADED.drainPermits();
		manager.init(context);
		// Fails after 30 seconds without the event.
		if (!LOADED.tryAcquire(30, TimeUnit.SECONDS)) {
			throw new IllegalStateException("no " + LOADED_TOPIC + " event");
		}
		return manager;
	}

	/** A tip as a provider hands it in. */
	record ExampleTip(String getId, String getCategoryId) implements Tip {
	}

	private static void describe(TipManagerImpl manager, List<String> lines) {
		for (String category : manager.getCategoryIds()) {
			lines.add(category + ": tips " + ids(manager.getTips(category, true)) + ", unread "
					+ ids(manager.getTips(category, false)));
		}
	}

	private static List<String> ids(List<Tip> tips) {
		// Sorted so the printed lines do not depend on the manager's order.
		return tips.stream().map(Tip::getId).sorted().collect(Collectors.toList());
	}
}
