package io.toro.coder.examples.jdbc;

import io.toro.coder.database.jdbc.ui.IntegrateJdbcDatabaseSupport;
import io.toro.coder.database.ui.IntegrateDatabaseSupport;
import io.toro.coder.examples.host.Host;
import io.toro.coder.integrate.IntegrateInstanceManagerImpl;
import io.toro.coder.integrate.api.IntegrateInstanceManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.dialogs.FilteredList;
import org.osgi.framework.BundleContext;

/**
 * The IDE's part that the JDBC examples share: the plug-in's components registered in the running
 * framework as SCR registers them, the objects that the workbench hands a part (site, input), a
 * window under the display, and ways to work the controls as a user would.
 */
public final class Ide {

	private static BundleContext context;

	private Ide() {
	}

	/**
	 * Starts the host once and registers the plug-in's components: the instance manager and the JDBC
	 * database support (with its {@code databaseType=JDBC} property).
	 */
	public static synchronized BundleContext start() throws Exception {
		if (context == null) {
			context = Host.start();
			// Registered without properties; only the database support carries databaseType, which
			// the filter (databaseType=JDBC) selects on.
			context.registerService(IntegrateInstanceManager.class, new IntegrateInstanceManagerImpl(), null);
			// registerService takes a Dictionary, hence the Hashtable copy of the map.
			Dictionary<String, Object> properties = new Hashtable<>(Map.of("databaseType", "JDBC"));
			context.registerService(IntegrateDatabaseSupport.class, new IntegrateJdbcDatabaseSupport(), properties);
		}
		return context;
	}

	/**
	 * Runs the block on the display's thread with the display's realm as the default realm, as the
	 * workbench runs the UI.
	 */
	public static void inRealm(Display display, Runnable block) {
		Realm.runWithDefault(DisplayRealm.getRealm(display), block);
	}

	/** A stand-in of the given interface: each named method gives its answer, others null, 0 or false. */
	public static <T> T standIn(Class<T> type, Map<String, Function<Object[], Object>> answers) {
		return type.cast(Proxy.newProxyInstance(Ide.class.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> {
					// A named answer wins even over equals, hashCode and toString.
					if (answers.containsKey(method.getName())) {
						return answers.get(method.getName()).apply(args);
					}
					switch (method.getName()) {
					case "equals":
						// Equal only to itself.
						return proxy == args[0];
					case "hashCode":
						return System.identityHashCode(proxy);
					case "toString":
						return type.getSimpleName() + " stand-in";
					default:
						Class<?> returned = method.getReturnType();
						return returned == boolean.class ? Boolean.FALSE
								: returned.isPrimitive() && returned != void.class ? (Object) 0 : null;
					}
				}));
	}

	/** The site that the workbench gives an editor: its window's shell and its id. */
	public static IEditorSite editorSite(Shell shell, String id) {
		return standIn(IEditorSite.class, Map.of("getShell", args -> shell, "getId", args -> id));
	}

	/** An editor input of the given name that adapts to each of the given objects. */
	public static IEditorInput editorInput(String name, Object... adapters) {
		return standIn(IEditorInput.class, Map.of("getName", args -> name, "getToolTipText", args -> name,
				"exists", args -> true, "getAdapter", args -> {
					for (Object adapter : adapters) {
						// The first adapter that is an instance of the requested class wins, so
						// argument order matters when several match; null when none does.
						if (((Class<?>) args[0]).isInstance(adapter)) {
							return adapter;
						}
					}
					return null;
				}));
	}

	/** A window of the given size whose content fills it. */
	public static Shell window(Display display, String title, int width, int height) {
		Shell shell = new Shell(display);
		shell.setText(title);
		shell.setLayout(new FillLayout());
		shell.setSize(width, height);
		return shell;
	}

	/** Runs the event loop until the condition holds or five seconds pass; tells whether it holds. */
	public static boolean waitUntil(Display display, BooleanSupplier condition) {
		// Deadline of 5000 ms. The condition is checked before each dispatch.
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			// With no pending event, the 20 ms timer wakes sleep(). This rechecks the condition
			// and deadline even when nothing else happens.
			if (!display.readAndDispatch()) {
				display.timerExec(20, () -> {
				});
				display.sleep();
			}
		}
		// Evaluated once more, so a condition that became true at the deadline still reports true.
		return condition.getAsBoolean();
	}

	/** Runs the event loop for the given time, so that delayed and deferred updates happen. */
	public static void settle(Display display, long millis) {
		long end = System.currentTimeMillis() + millis;
		// Bounded by the 5 s limit of waitUntil: settle(display, 8000) returns after about 5 s.
		waitUntil(display, () -> System.currentTimeMillis() >= end);
	}

	/** Every control under the root, in the order of the widget tree. */
	public static List<Control> controls(Composite root) {
		// Depth-first: a composite comes before its own children.
		List<Control> controls = new ArrayList<>();
		for (Control child : root.getChildren()) {
			controls.add(child);
			if (child instanceof Composite) {
				controls.addAll(controls((Composite) child));
			}
		}
		return controls;
	}

	/** The label with the given text under the root. */
	public static Label label(Composite root, String text) {
		// The first match in tree order; no match throws with the text as message.
		return controls(root).stream().filter(c -> c instanceof Label && text.equals(((Label) c).getText()))
				.map(Label.class::cast).findFirst().orElseThrow(() -> new IllegalArgumentException(text));
	}

	/** The control that follows the label with the given text: the field of that label. */
	public static <C extends Control> C field(Composite root, String labelText, Class<C> type) {
		// Relies on each field being the label's next sibling in the same parent. A label that is
		// the last child throws.
		Label label = label(root, labelText);
		Control[] siblings = label.getParent().getChildren();
		for (int i = 0; i < siblings.length - 1; i++) {
			if (siblings[i] == label) {
				return type.cast(siblings[i + 1]);
			}
		}
		throw new IllegalArgumentException(labelText);
	}

	/** Sends a selection to the widget, as a click does. */
	public static void click(Widget widget) {
		// Runs the Selection listeners only; the widget's state must already be set, as spin and
		// chooseDriver do.
		widget.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Fills the lists of the dialog's filtered lists. The workbench runs the UI job that fills such a
	 * list; without a running workbench the job is never scheduled, so the host runs it here.
	 */
	public static void fillFilteredLists(Shell dialog) {
		for (Control control : controls(dialog)) {
			if (control instanceof FilteredList) {
				try {
					// Private members of FilteredList: the update job and its element count.
					Field jobField = FilteredList.class.getDeclaredField("fUpdateJob");
					jobField.setAccessible(true);
					Object job = jobField.get(control);
					Field count = job.getClass().getDeclaredField("fCount");
					count.setAccessible(true);
					Method run = job.getClass().getMethod("runInUIThread", IProgressMonitor.class);
					run.setAccessible(true);
					// The count is reread each pass; with fCount 25 the job runs 25 / 10 + 1 + 1 =
					// 4 times.
					for (int batch = 0; batch <= count.getInt(job) / 10 + 1; batch++) {
						run.invoke(job, new NullProgressMonitor());
					}
				} catch (ReflectiveOperationException e) {
					// Any reflection failure surfaces unchecked.
					throw new IllegalStateException(e);
				}
			}
		}
	}

	/** Saves a picture of the window as a PNG file. */
	public static void screenshot(Shell shell, Path file) {
		Display display = shell.getDisplay();
		// Brought to front and given 300 ms to paint, because copyArea on a display GC copies the
		// screen pixels at the shell's location.
		shell.forceActive();
		settle(display, 300);
		Point size = shell.getSize();
		Point origin = shell.getLocation();
		Image image = new Image(display, size.x, size.y);
		GC gc = new GC(display);
		gc.copyArea(image, origin.x, origin.y);
		gc.dispose();
		// The ImageData is taken before the Image is disposed.
		ImageData data = image.getImageData();
		image.dispose();
		ImageLoader loader = new ImageLoader();
		loader.data = new ImageData[] { data };
		loader.save(file.toString(), SWT.IMAGE_PNG);
	}
}
