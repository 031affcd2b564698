/*
 * Builds the hover content for a JDBC database node: a two-column grid of full-width labels for
 * status, driver class, URL and username, then an error section only when the database reports a
 * startup error. hasToolTip accepts only JdbcDatabase targets, and createToolTipContentArea casts
 * its target to that type without a check. It therefore relies on being called only for targets
 * that hasToolTip accepted; any other target throws ClassCastException.
 */
package io.toro.coder.database.jdbc.ui.navigator;

import io.toro.coder.core.util.StringUtil;
import io.toro.coder.database.ui.DatabaseUtil;
import io.toro.coder.ui.CoderUIPlugin;
import io.toro.coder.ui.control.builder.ButtonBuilder;
import io.toro.coder.ui.control.tooltip.ToolTipViewer;
import io.toro.coder.ui.util.ClipboardUtil;
import io.toro.martini.database.JdbcDatabase;

import java.util.Collections;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class JdbcDatabaseToolTipViewer implements ToolTipViewer {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Composite createToolTipContentArea(final Object target, final Composite parent) {
		Composite area = new Composite(parent, SWT.NONE);
		GridLayoutFactory.swtDefaults().numColumns(2).margins(4, 4).applyTo(area);

		JdbcDatabase database = (JdbcDatabase) target;

		CLabel statusLabel = new CLabel(area, SWT.NONE);
		// Each info label spans both grid columns, so it takes a whole row to itself.
		GridDataFactory.swtDefaults().span(2, 1).applyTo(statusLabel);
		statusLabel.setText("Status: " + StringUtil.prettifyEnum(database.status()));
		statusLabel.setImage(DatabaseUtil.getDatabaseImage(database.type(), database.status()));

		CLabel driverLabel = new CLabel(area, SWT.NONE);
		GridDataFactory.swtDefaults().span(2, 1).applyTo(driverLabel);
		driverLabel.setText("Driver Class: " + database.driverClassName());
		driverLabel.setImage(CoderUIPlugin.getImage("java"));

		CLabel urlLabel = new CLabel(area, SWT.NONE);
		GridDataFactory.swtDefaults().span(2, 1).applyTo(urlLabel);
		urlLabel.setText("URL: " + database.url());
		urlLabel.setImage(CoderUIPlugin.getImage("url"));

		CLabel usernameLabel = new CLabel(area, SWT.NONE);
		GridDataFactory.swtDefaults().span(2, 1).applyTo(usernameLabel);
		usernameLabel.setText("Username: " + database.username());
		usernameLabel.setImage(CoderUIPlugin.getImage("user_active_avatar"));

		// isNotBlank skips the error section when the startup error is null, empty or only
		// whitespace.
		if (StringUtils.isNotBlank(database.startupError())) {
			CLabel errLabel = new CLabel(area, SWT.NONE);
			errLabel.setImage(CoderUIPlugin.getImage("warning"));
			GridDataFactory.swtDefaults().applyTo(errLabel);
			errLabel.setText("Error:");

			Text errText = new Text(area, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
			errText.setFont(JFaceResources.getTextFont());
			errText.setEditable(false);
			// The text sits in the second column and spans three rows, so the Copy button created
			// next falls into the first column under the Error label. The 300x300 hint keeps a
			// long error inside a fixed, scrollable box instead of growing the tooltip.
			GridDataFactory.swtDefaults().span(1, 3).hint(300, 300).applyTo(errText);
			errText.setText(database.startupError());

			ButtonBuilder.newButton(area, "Copy to Clipboard")
					.selectionListener(SelectionListener.widgetSelectedAdapter(e -> {
						// A new Clipboard is opened for each click and disposed right after
						// writing, which releases its native resources. The text copied is the
						// startup error as read at click time.
						Clipboard clipboard = new Clipboard(parent.getDisplay());
						ClipboardUtil.setContents(clipboard, Collections.singletonList(database.startupError()),
								Collections.singletonList(TextTransfer.getInstance()));
						clipboard.dispose();
					})).layoutData(GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.TOP).create());
		}

		return area;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasToolTip(final Object target) {
		return target instanceof JdbcDatabase;
	}
}
