package io.toro.coder.ui.util;

import java.util.List;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.Transfer;

/**
 * Puts data on a clipboard.
 */
public final class ClipboardUtil {

	private ClipboardUtil() {
	}

	/**
	 * Sets the clipboard's contents: each datum goes with the transfer at the same index.
	 */
	public static void setContents(Clipboard clipboard, List<?> data, List<? extends Transfer> transfers) {
		// SWT rejects the call when the two arrays differ in length, so both lists must match.
		clipboard.setContents(data.toArray(), transfers.toArray(new Transfer[0]));
	}
}
