package io.toro.coder.database.ui.query;

import io.toro.coder.core.inject.CoderServiceUtil;
import io.toro.martini.database.Database;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * A wizard that writes a new query file: the query that {@link #makeDatabaseQuery()} makes, as
 * {@link #fileName()} with the {@link #getFileExtension()}, in the workspace folder at
 * {@link #getLocation()} (its first segment names the project).
 */
public abstract class AbstractDatabaseQueryWizard<Q extends DatabaseQuery<Q>> extends Wizard implements INewWizard {

	/**
	 * The name of the database selected when the wizard was opened, or null.
	 */
	protected String defaultConnection;

	protected AbstractDatabaseQueryWizard(String title, ImageDescriptor image) {
		setWindowTitle(title);
		setDefaultPageImageDescriptor(image);
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// Only a Database as the first selected element gives a default; any other selection
		// leaves it null.
		if (selection != null && selection.getFirstElement() instanceof Database) {
			defaultConnection = ((Database<?>) selection.getFirstElement()).name();
		}
	}

	@Override
	public boolean performFinish() {
		IWorkspaceRoot root = CoderServiceUtil.getBundleService(IWorkspace.class).getRoot();
		IPath location = IPath.fromPortableString(getLocation());
		// A one-segment path names a project, because IWorkspaceRoot.getFolder needs at least two
		// segments.
		IContainer container = location.segmentCount() == 1 ? root.getProject(location.segment(0))
				: root.getFolder(location);
		// A file name "a.b" with extension "sql" gives "a.b.sql" inside the container.
		IFile file = container.getFile(IPath.fromPortableString(fileName() + "." + getFileExtension()));
		try {
			// Fails with CoreException when the file already exists or its folder does not. The
			// message then goes to the page, and returning false keeps the wizard open.
			file.create(DatabaseQueryFormat.write(makeDatabaseQuery()), true, null);
			return true;
		} catch (CoreException e) {
			((DialogPage) getContainer().getCurrentPage()).setErrorMessage(e.getMessage());
			return false;
		}
	}

	/**
	 * The query that the new file holds.
	 */
	public abstract Q makeDatabaseQuery();

	/**
	 * The workspace path of the folder of the new file.
	 */
	public abstract String getLocation();

	public abstract String getFileExtension();

	/**
	 * The new file's name, without the extension.
	 */
	public abstract String fileName();
}
