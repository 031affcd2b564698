package io.toro.coder.ui.util;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Control;

/**
 * Grid layout helpers.
 */
public final class GridUtil {

	private GridUtil() {
	}

	/**
	 * Hides the control and leaves it out of its parent's grid layout, or shows it and puts it back,
	 * then lays the parent out again.
	 */
	public static void setExcluded(Control control, boolean excluded) {
		Object layoutData = control.getLayoutData();
		// Controls without grid data are only hidden; the grid layout still keeps an empty cell
		// for them.
		if (layoutData instanceof GridData) {
			((GridData) layoutData).exclude = excluded;
		}
		control.setVisible(!excluded);
		if (control.getParent() != null) {
			control.getParent().requestLayout();
		}
	}
}
