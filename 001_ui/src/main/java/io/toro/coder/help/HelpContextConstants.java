package io.toro.coder.help;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose string constants are help context ids of the plug-in with the given id.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface HelpContextConstants {

	/**
	 * Required, since it has no default. The annotation has source retention, so it is absent at
	 * run time and reflection cannot read it.
	 */
	String pluginId();
}
