package io.toro.coder.ui.control.tooltip;

import org.eclipse.swt.widgets.Composite;

/**
 * Gives the body of a tool tip for the elements of a viewer.
 */
public interface ToolTipViewer {

	/**
	 * Creates the tool tip's content for the target under the parent and returns it.
	 */
	Composite createToolTipContentArea(Object target, Composite parent);

	/**
	 * Tells whether the target has a tool tip from this viewer.
	 */
	boolean hasToolTip(Object target);
}
