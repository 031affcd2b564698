/*
 * Refreshes the selected database, schema and table nodes in the database navigator's tree. The
 * handler does nothing unless the active part's site id is the navigator's. When it is, it filters
 * the current selection to those three element kinds, calls refresh on each, and returns null as
 * the command result.
 */
package io.toro.coder.database.jdbc.ui.navigator;

import com.google.common.base.Objects;

import io.toro.coder.database.ui.sql.SchemaElement;
import io.toro.coder.database.ui.sql.TableElement;
import io.toro.martini.database.Database;

import java.util.function.Consumer;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

public class RefreshDatabaseSchemaHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchPart activePart = HandlerUtil.getActivePart(event);
		String id = activePart.getSite().getId();
		boolean isNavigator = Objects.equal(id, "io.toro.coder.database.ui.navigator.DatabaseNavigator");
		if (isNavigator) {
			// The tree viewer comes from the part's adapter and may be null; in that case the
			// filtered nodes are still visited but nothing is refreshed.
			final TreeViewer treeViewer = activePart.getAdapter(TreeViewer.class);
			final Functions.Function1<? super Object, Boolean> _function = (Object it) -> {
				return Boolean.valueOf(((it instanceof Database) || (it instanceof SchemaElement) || (it instanceof TableElement)));
			};
			final Consumer<Object> _function_1 = (Object it) -> {
				if (treeViewer != null) {
					treeViewer.refresh(it);
				}
			};
			IterableExtensions.<Object>filter(HandlerUtil.getCurrentStructuredSelection(event).toList(), _function).forEach(_function_1);
		}
		return null;
	}
}
