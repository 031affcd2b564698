package io.toro.coder.xtend.common.ui.control;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.xtext.xbase.lib.Functions.Function1;

/**
 * A label provider whose text comes from a function of the element.
 */
public class ConfigurableLabelProvider<T> extends LabelProvider {

	private Function1<? super T, ? extends String> text;

	/**
	 * Sets the function that gives an element's text; without one, the element's toString is shown.
	 */
	public void setText(Function1<? super T, ? extends String> text) {
		this.text = text;
	}

	@Override
	@SuppressWarnings("unchecked")
	public String getText(Object element) {
		// The cast is not checked here; an element of another type fails only once the function
		// uses it.
		return text == null ? super.getText(element) : text.apply((T) element);
	}
}
