package io.toro.coder.xtend.common.ui.control;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure1;

/**
 * Creates SWT controls and sets their grid layout in the chained style of the forms: each factory
 * runs an initializer on the new control, each grid data helper returns the grid data for the next.
 */
public final class Controls {

	private Controls() {
	}

	public static Composite newComposite(Composite parent, Procedure1<? super Composite> init) {
		return newComposite(parent, SWT.NONE, init);
	}

	public static Composite newComposite(Composite parent, int style, Procedure1<? super Composite> init) {
		return init(new Composite(parent, style), init);
	}

	public static Label newLabel(Composite parent, String text) {
		return newLabel(parent, text, null);
	}

	public static Label newLabel(Composite parent, String text, Procedure1<? super Label> init) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(text);
		return init(label, init);
	}

	public static Text newText(Composite parent, int style, Procedure1<? super Text> init) {
		return init(new Text(parent, style), init);
	}

	public static Button newButton(Composite parent, String text, Procedure1<? super Button> init) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		return init(button, init);
	}

	public static Button newCheckButton(Composite parent) {
		return newCheckButton(parent, null);
	}

	public static Button newCheckButton(Composite parent, Procedure1<? super Button> init) {
		return init(new Button(parent, SWT.CHECK), init);
	}

	public static Spinner newSpinner(Composite parent, int style, Procedure1<? super Spinner> init) {
		return init(new Spinner(parent, style), init);
	}

	public static ComboViewer newComboViewer(Composite parent, int style, Procedure1<? super ComboViewer> init) {
		return init(new ComboViewer(parent, style), init);
	}

	/**
	 * Sets a label provider of the given element type on the viewer, set up by the initializer.
	 */
	public static <T> ConfigurableLabelProvider<T> labelProvider(ComboViewer viewer, Class<T> type,
			Procedure1<? super ConfigurableLabelProvider<T>> init) {
		// The initializer runs before the provider is set, so the provider is fully set up before
		// the viewer first asks it for labels.
		ConfigurableLabelProvider<T> labelProvider = init(new ConfigurableLabelProvider<T>(), init);
		viewer.setLabelProvider(labelProvider);
		return labelProvider;
	}

	public static void onSelection(Button button, Procedure1<? super SelectionEvent> handler) {
		// Only widgetSelected reaches the handler; default selection events are ignored.
		button.addSelectionListener(SelectionListener.widgetSelectedAdapter(handler::apply));
	}

	/** Sets the minimum of the spinner. */
	public static Spinner min(Spinner spinner, int min) {
		// SWT ignores a minimum that is not below the current maximum, so when raising both bounds
		// set the maximum first.
		spinner.setMinimum(min);
		return spinner;
	}

	/** Sets the maximum of the spinner. */
	public static Spinner max(Spinner spinner, int max) {
		// SWT ignores a maximum that is not above the current minimum, so when lowering both
		// bounds set the minimum first.
		spinner.setMaximum(max);
		return spinner;
	}

	/**
	 * Returns a runnable that runs the given one only while the control is not disposed.
	 */
	public static Runnable guard(Control control, Runnable runnable) {
		// The disposed check happens when the runnable runs, not when it is made, so it covers
		// work run after the control is gone.
		return () -> {
			if (!control.isDisposed()) {
				runnable.run();
			}
		};
	}

	/** A grid layout of the given number of columns of their own widths, with the default margins. */
	public static GridLayout defaultGridLayout(Composite composite, int columns) {
		// false: each column takes the width of its own widest control instead of all columns
		// being made equal.
		GridLayout layout = new GridLayout(columns, false);
		composite.setLayout(layout);
		return layout;
	}

	/** A grid layout of one column without margins, so the children fill the composite. */
	public static GridLayout fillGridLayout(Composite composite) {
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		return layout;
	}

	/** Grid data with the default alignment. */
	public static GridData defaultGridData(Control control) {
		return setGridData(control, new GridData());
	}

	/** Grid data that fills the cell in both directions. */
	public static GridData fillGridData(Control control) {
		// Both grab flags start false; chain hGrab or grabBoth so the cell itself takes the free
		// space.
		return setGridData(control, new GridData(SWT.FILL, SWT.FILL, false, false));
	}

	/** Grid data that fills the cell horizontally and centers the control vertically. */
	public static GridData fillHGridData(Control control) {
		return setGridData(control, new GridData(SWT.FILL, SWT.CENTER, false, false));
	}

	/** Lets the cell take the free horizontal space. */
	public static GridData hGrab(GridData gridData) {
		gridData.grabExcessHorizontalSpace = true;
		return gridData;
	}

	/** Lets the cell take the free space in both directions. */
	public static GridData grabBoth(GridData gridData) {
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		return gridData;
	}

	/** Spans the cell over the given number of columns. */
	public static GridData hSpan(GridData gridData, int columns) {
		gridData.horizontalSpan = columns;
		return gridData;
	}

	private static GridData setGridData(Control control, GridData gridData) {
		control.setLayoutData(gridData);
		return gridData;
	}

	/**
	 * A null initializer is allowed and leaves the object as built; every factory above relies on
	 * this.
	 */
	private static <T> T init(T control, Procedure1<? super T> init) {
		if (init != null) {
			init.apply(control);
		}
		return control;
	}
}
