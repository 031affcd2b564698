package io.toro.coder.ui.control;

import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.TextViewerUndoManager;
import org.eclipse.jface.text.source.CompositeRuler;
import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.LineNumberRulerColumn;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * Creates source viewers outside of a text editor and gives them the editing actions that an editor
 * would contribute.
 */
public final class SourceViewerFactory {

	private SourceViewerFactory() {
	}

	/**
	 * Creates a source viewer, with a line number ruler when asked, and the given overview ruler
	 * (none when null).
	 */
	public static SourceViewer makeSourceViewer(Composite parent, boolean lineNumbers, int styles,
			IOverviewRuler overviewRuler) {
		CompositeRuler verticalRuler = null;
		if (lineNumbers) {
			verticalRuler = new CompositeRuler();
			// Index 0 makes the line numbers the first ruler column.
			verticalRuler.addDecorator(0, new LineNumberRulerColumn());
		}
		// The overview ruler is shown only when one is given.
		return new SourceViewer(parent, verticalRuler, overviewRuler, overviewRuler != null, styles);
	}

	/**
	 * Gives the viewer a context menu with cut, copy, paste and select all, the select all key and
	 * the content assist key (Ctrl+Space); the text widget has the others.
	 */
	public static void addBasicSourceViewerActions(SourceViewer viewer) {
		Menu menu = new Menu(viewer.getTextWidget());
		addOperation(viewer, menu, "Cut", ITextOperationTarget.CUT);
		addOperation(viewer, menu, "Copy", ITextOperationTarget.COPY);
		addOperation(viewer, menu, "Paste", ITextOperationTarget.PASTE);
		addOperation(viewer, menu, "Select All", ITextOperationTarget.SELECT_ALL);
		viewer.getTextWidget().setMenu(menu);
		onKey(viewer, 'a', false, ITextOperationTarget.SELECT_ALL);
		onKey(viewer, ' ', false, ISourceViewer.CONTENTASSIST_PROPOSALS);
	}

	/**
	 * Gives the viewer an undo history with the undo (Ctrl+Z) and redo (Ctrl+Y, Ctrl+Shift+Z) keys.
	 */
	public static void supportUndo(SourceViewer viewer) {
		if (viewer.getUndoManager() == null) {
			// Keeps up to 100 undo steps.
			TextViewerUndoManager undoManager = new TextViewerUndoManager(100);
			viewer.setUndoManager(undoManager);
			undoManager.connect(viewer);
		}
		onKey(viewer, 'z', false, ITextOperationTarget.UNDO);
		onKey(viewer, 'z', true, ITextOperationTarget.REDO);
		onKey(viewer, 'y', false, ITextOperationTarget.REDO);
	}

	private static void addOperation(SourceViewer viewer, Menu menu, String text, int operation) {
		MenuItem item = new MenuItem(menu, SWT.PUSH);
		item.setText(text);
		item.addListener(SWT.Selection, event -> viewer.doOperation(operation));
		// Enablement is worked out each time the menu opens, so Cut, Copy and Paste follow the
		// current selection and clipboard.
		menu.addListener(SWT.Show, event -> item.setEnabled(viewer.canDoOperation(operation)));
	}

	private static void onKey(SourceViewer viewer, char key, boolean shift, int operation) {
		viewer.getTextWidget().addKeyListener(KeyListener.keyPressedAdapter((KeyEvent event) -> {
			// MOD1 is Ctrl, or Command on macOS. The state mask must match exactly, so Ctrl+Z and
			// Ctrl+Shift+Z reach different handlers, and extra modifiers match neither.
			int modifiers = SWT.MOD1 | (shift ? SWT.SHIFT : 0);
			// Lower-cased so the letter matches whether or not Shift changed the key code.
			if (event.stateMask == modifiers && Character.toLowerCase((char) event.keyCode) == key
					&& viewer.canDoOperation(operation)) {
				viewer.doOperation(operation);
				// Keeps the widget from also handling the key, for example inserting a space for
				// Ctrl+Space.
				event.doit = false;
			}
		}));
	}
}
