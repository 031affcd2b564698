package io.toro.coder.ui.databinding;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.core.databinding.Binding;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.conversion.IConverter;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.databinding.validation.ValidationStatus;
import org.eclipse.jface.databinding.fieldassist.ControlDecorationSupport;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.jface.databinding.viewers.typed.ViewerProperties;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 * A data binding context that binds the controls of the forms to their observable values; a value
 * that fails its validator is not taken, and its control is marked with the error.
 */
public class CoderDataBindingContext extends DataBindingContext {

	/**
	 * Milliseconds: text typed in a delayed viewer reaches the value 400 ms after the last change.
	 */
	private static final int DELAY = 400;

	private final IValidator<String> notBlank = value -> StringUtils.isBlank(value)
			? ValidationStatus.error("A value is required.")
			: ValidationStatus.ok();

	/** A validator that fails a blank text. */
	public IValidator<String> getNotBlank() {
		return notBlank;
	}

	public Binding bind(Text text, IObservableValue<String> value) {
		// Without a validator, every modification of the text reaches the value at once.
		return bindValue(WidgetProperties.text(SWT.Modify).observe(text), value);
	}

	public Binding bind(Text text, IObservableValue<String> value, IValidator<String> validator) {
		UpdateValueStrategy<String, String> toModel = new UpdateValueStrategy<String, String>()
				.setBeforeSetValidator(validator);
		// Null keeps the default model-to-control strategy, so changes of the value still update
		// the text.
		Binding binding = bindValue(WidgetProperties.text(SWT.Modify).observe(text), value, toModel, null);
		// Shows the binding's validation status as a decoration at the control's top left.
		ControlDecorationSupport.create(binding, SWT.TOP | SWT.LEFT);
		return binding;
	}

	public Binding bind(Button button, IObservableValue<Boolean> value) {
		return bindValue(WidgetProperties.buttonSelection().observe(button), value);
	}

	/**
	 * Binds the spinner's selection to an Integer or a Long value.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T extends Number> Binding bind(Spinner spinner, IObservableValue<T> value) {
		IObservableValue<Integer> selection = WidgetProperties.spinnerSelection().observe(spinner);
		if (Long.class.equals(value.getValueType())) {
			// Chosen by the value's declared type. Long::intValue keeps only the low 32 bits, so a
			// Long beyond int range reaches the spinner as a different number.
			return bindValue(selection, (IObservableValue<Long>) value,
					UpdateValueStrategy.create(IConverter.create(Integer.class, Long.class, Integer::longValue)),
					UpdateValueStrategy.create(IConverter.create(Long.class, Integer.class, Long::intValue)));
		}
		// Any other type is bound unconverted, so the value must hold Integers.
		return bindValue(selection, (IObservableValue) value);
	}

	public <T> Binding bind(ComboViewer viewer, IObservableValue<T> value) {
		return bindValue(ViewerProperties.<ComboViewer, T>singleSelection().observe(viewer), value);
	}

	/**
	 * Binds the viewer's text to the value; typing reaches the value once it pauses.
	 */
	public Binding bindDelayed(SourceViewer viewer, IObservableValue<String> value) {
		return bindValue(WidgetProperties.text(SWT.Modify).observeDelayed(DELAY, viewer.getTextWidget()), value);
	}

	/**
	 * Validates every binding's control value again, as after a change that its validator depends
	 * on.
	 */
	public void refreshValidationStatus() {
		// Reruns each binding's validators on the current control values. The model is updated
		// only for values that now pass.
		getBindings().forEach(Binding::validateTargetToModel);
	}
}
