package io.toro.coder.help.provider;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Gives the help context of an element selected in a viewer.
 */
public interface StructuredSelectionContextProvider {

	/**
	 * Returns the help context id for the target of the selection, or null when this provider has
	 * none for it.
	 */
	String getContextId(Object target, IStructuredSelection selection);
}
