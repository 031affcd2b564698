package io.toro.coder.ui.control;

import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.xtext.xbase.lib.Functions.Function1;

/**
 * Builds the parts of the configuration forms.
 */
public final class Forms {

	/** Text of the label menu item that puts back the saved value. */
	private static final String RESET = "Reset";

	/** Text of the label menu item that puts back the default value. */
	private static final String RESET_TO_DEFAULT = "Reset to Default";

	private Forms() {
	}

	/**
	 * Creates a titled section that can be folded, whose client is the control that the content
	 * function creates under the section.
	 */
	public static Section newSection(Composite parent, String title,
			Function1<? super Section, ? extends Control> content) {
		// TWISTIE adds the fold toggle. Without the EXPANDED style the section starts folded.
		Section section = new Section(parent, ExpandableComposite.TITLE_BAR | ExpandableComposite.TWISTIE);
		section.setText(title);
		// The content function must create its control with the section as parent, because
		// setClient takes only a child of the section.
		section.setClient(content.apply(section));
		return section;
	}

	/**
	 * Gives the label a menu whose item puts the saved value back into the observable.
	 */
	public static <T> void reset(Label label, T savedValue, IObservableValue<T> value) {
		addResetItem(label, RESET, savedValue, value);
	}

	/**
	 * Gives the label a menu whose items put the saved value, or the default value, back into the
	 * observable.
	 */
	public static <T> void reset(Label label, T savedValue, T defaultValue, IObservableValue<T> value) {
		addResetItem(label, RESET, savedValue, value);
		addResetItem(label, RESET_TO_DEFAULT, defaultValue, value);
	}

	private static <T> void addResetItem(Label label, String text, T resetValue, IObservableValue<T> value) {
		// Reuses the label's existing menu, so the second item of the two-value reset joins the
		// first instead of replacing it.
		Menu menu = label.getMenu();
		if (menu == null) {
			menu = new Menu(label);
			label.setMenu(menu);
		}
		MenuItem item = new MenuItem(menu, SWT.PUSH);
		item.setText(text);
		// The reset value is captured when the item is created, so a later save does not change
		// what Reset puts back.
		item.addListener(SWT.Selection, event -> value.setValue(resetValue));
	}
}
