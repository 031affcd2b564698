/*
 * Collects the connection, location and file name of a new query file. Each control's modify
 * listener copies its text into the matching field and then runs validate, which sets the page's
 * error message and whether the page is complete. The connection combo lists the started databases
 * of getDatabaseType on the instance named by the location's first segment, and it reloads that
 * list only when that segment changes. The wizard reads the three values through the getters.
 */
package io.toro.coder.database.ui.query;

import io.toro.coder.core.inject.CoderServiceUtil;
import io.toro.coder.integrate.api.IntegrateInstanceManager;
import io.toro.coder.xtend.common.ui.control.Controls;
import io.toro.martini.database.Database;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * The page of a new query file: the connection (the started databases of the type, on the instance
 * that the location's project names), the location (a workspace folder path) and the file name.
 */
public abstract class AbstractDatabaseQueryWizardPage extends WizardPage {

	private final DatabaseConnectionProvider connectionProvider = new DatabaseConnectionProvider(
			CoderServiceUtil.getBundleService(IntegrateInstanceManager.class));

	private String connection;

	/**
	 * Starts empty, so instanceName returns "" and the first listConnections offers no items.
	 */
	private String location = "";

	private String fileName;

	private String helpContextId;

	protected AbstractDatabaseQueryWizardPage(String defaultConnection, String title, String description) {
		this(defaultConnection, "", title, description);
	}

	protected AbstractDatabaseQueryWizardPage(String defaultConnection, String fileName, String title,
			String description) {
		super(AbstractDatabaseQueryWizardPage.class.getName(), title, null);
		setDescription(description);
		// A null default becomes "", so the combo and the file name text always get a string.
		this.connection = StringUtils.defaultString(defaultConnection);
		this.fileName = StringUtils.defaultString(fileName);
	}

	public void setHelpContextId(String helpContextId) {
		this.helpContextId = helpContextId;
	}

	@Override
	public void createControl(Composite parent) {
		Composite control = Controls.newComposite(parent, composite -> {
			Controls.defaultGridLayout(composite, 2);
			Controls.newLabel(composite, "Connection:");
			Combo connectionCombo = new Combo(composite, SWT.DROP_DOWN);
			Controls.fillHGridData(connectionCombo);
			connectionCombo.setText(connection);
			connectionCombo.addModifyListener(e -> {
				connection = connectionCombo.getText();
				validate();
			});
			Controls.newLabel(composite, "Location:");
			Controls.newText(composite, SWT.BORDER, text -> {
				Controls.fillHGridData(text);
				text.setText(location);
				text.addModifyListener(e -> {
					// Read before location is overwritten, so the old and new project segments can
					// be compared: "proj/a" to "proj/a/b" keeps "proj" and skips the reload, while
					// "proj" to "other" reloads.
					String instance = instanceName(location);
					location = text.getText();
					if (!instanceName(location).equals(instance)) {
						listConnections(connectionCombo);
					}
					validate();
				});
			});
			Controls.newLabel(composite, "File name (." + getFileExtension() + "):");
			Controls.newText(composite, SWT.BORDER, text -> {
				Controls.fillHGridData(text);
				text.setText(fileName);
				text.addModifyListener(e -> {
					fileName = text.getText();
					validate();
				});
			});
			// Runs after all three controls exist, so the combo's first items follow the initial
			// location.
			listConnections(connectionCombo);
		});
		setControl(control);
		// Runs once the control is set, so blank defaults show their message at once and the page
		// starts incomplete.
		validate();
		if (helpContextId != null && PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(control, helpContextId);
		}
	}

	private void listConnections(Combo combo) {
		String instance = instanceName(location);
		// The combo's text is saved and set back after setItems, so a typed or default connection
		// stays even when it is not among the new items.
		String text = combo.getText();
		combo.setItems(instance.isEmpty() ? new String[0]
				: connectionProvider.getConnections(instance, getDatabaseType()).toArray(new String[0]));
		combo.setText(text);
	}

	private static String instanceName(String location) {
		IPath path = IPath.fromPortableString(location);
		// An empty or blank location has no segments and gives "", which lists no connections.
		return path.segmentCount() > 0 ? path.segment(0) : "";
	}

	private void validate() {
		String error = null;
		// Only the first blank field is reported, in the order connection, location, file name;
		// the page is complete only when none is blank.
		if (StringUtils.isBlank(connection)) {
			error = "Choose a connection.";
		} else if (StringUtils.isBlank(location)) {
			error = "Enter the folder of the file.";
		} else if (StringUtils.isBlank(fileName)) {
			error = "Enter the file name.";
		}
		setErrorMessage(error);
		setPageComplete(error == null);
	}

	public String getConnection() {
		return connection;
	}

	public String getLocation() {
		return location;
	}

	public String getFileName() {
		return fileName;
	}

	/** The extension of the new file. */
	public abstract String getFileExtension();

	/** The type of the databases that the query runs on. */
	public abstract Database.Type getDatabaseType();
}
