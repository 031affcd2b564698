package io.toro.coder.ui.control.builder;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Creates a push button and sets it up in one chain.
 */
public final class ButtonBuilder {

	private final Button button;

	/**
	 * Private, so buttons come only from newButton and are always push buttons.
	 */
	private ButtonBuilder(Button button) {
		this.button = button;
	}

	/**
	 * Creates a push button with the given text under the parent.
	 */
	public static ButtonBuilder newButton(Composite parent, String text) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		return new ButtonBuilder(button);
	}

	/**
	 * Each call adds another listener; returns the builder for chaining.
	 */
	public ButtonBuilder selectionListener(SelectionListener listener) {
		button.addSelectionListener(listener);
		return this;
	}

	public ButtonBuilder layoutData(Object layoutData) {
		button.setLayoutData(layoutData);
		return this;
	}
}
