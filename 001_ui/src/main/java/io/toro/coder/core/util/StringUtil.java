package io.toro.coder.core.util;

import java.util.Arrays;
import java.util.Locale;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * String helpers for text shown to the user.
 */
public final class StringUtil {

	private StringUtil() {
	}

	/**
	 * Turns an enum constant into words: {@code STARTUP_FAILED} becomes "Startup Failed"; null
	 * gives "".
	 */
	public static String prettifyEnum(Enum<?> value) {
		if (value == null) {
			return "";
		}
		// Empty words from leading, trailing or doubled underscores are dropped, so A__B gives "A
		// B". Locale.ROOT keeps lowercasing the same for every user locale.
		return Arrays.stream(value.name().split("_")).filter(StringUtils::isNotEmpty)
				.map(word -> StringUtils.capitalize(word.toLowerCase(Locale.ROOT))).collect(Collectors.joining(" "));
	}
}
