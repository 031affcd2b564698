package io.toro.coder.ui;

import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;

/**
 * The icons of the program's plug-ins: {@code icons/<name>.png} of this bundle. An icon that the
 * bundle lacks is a blank (transparent) 16x16 placeholder.
 */
public final class CoderUIPlugin {

	/**
	 * A one-bit image whose pixel index 0 is transparent. New image data is zero-filled, so every
	 * pixel is index 0 and the whole icon is blank at any zoom.
	 */
	private static final ImageDescriptor BLANK = ImageDescriptor.createFromImageDataProvider(zoom -> {
		ImageData data = new ImageData(16, 16, 1, new PaletteData(new RGB(0, 0, 0), new RGB(255, 255, 255)));
		data.transparentPixel = 0;
		return data;
	});

	private CoderUIPlugin() {
	}

	public static ImageDescriptor getImageDescriptor(String name) {
		URL url = CoderUIPlugin.class.getResource("/icons/" + name + ".png");
		return url == null ? BLANK : ImageDescriptor.createFromURL(url);
	}

	/**
	 * Returns the shared image of the icon; it is disposed with the display.
	 */
	public static Image getImage(String name) {
		ImageRegistry registry = JFaceResources.getImageRegistry();
		// Prefixed with the class name so icon names cannot clash with other entries of the shared
		// JFace registry.
		String key = CoderUIPlugin.class.getName() + '/' + name;
		// Registers the descriptor only once; the registry creates the image on the first get.
		if (registry.getDescriptor(key) == null) {
			registry.put(key, getImageDescriptor(name));
		}
		return registry.get(key);
	}
}
