/*
 * Answers the workspace, its root and its projects, folders and files with dynamic proxies that
 * all share one handler class. Each handler holds a base folder on disk, the interface its proxy
 * implements and a workspace path. Navigation calls such as getRoot, getProject, getFolder and
 * getFile return new proxies on the same base folder, so every resource reached from open resolves
 * under that one folder. Content calls map the path onto a file there. Any method not listed in
 * invoke throws UnsupportedOperationException naming the interface and the method.
 */
package io.toro.coder.examples.jdbc;

import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Status;

/**
 * Stand-in for the IDE's workspace (the resources plug-in does not open in this host): the
 * workspace, its root, projects, folders and files, each answering the calls that the plug-in makes
 * on it from a folder of the file system. A project's name is its server instance's name.
 */
final class WorkspaceStandIn implements InvocationHandler {

	/**
	 * Base folder on disk that every proxy derived from one open call shares.
	 */
	private final Path directory;

	/**
	 * Interface this proxy implements; equals compares it and the default error names it.
	 */
	private final Class<?> type;

	/**
	 * Workspace-absolute path of the resource; it is IPath.ROOT for the workspace and its root.
	 */
	private final IPath path;

	private WorkspaceStandIn(Path directory, Class<?> type, IPath path) {
		this.directory = directory;
		this.type = type;
		this.path = path;
	}

	/**
	 * The workspace whose resources are the files under the given folder.
	 */
	static IWorkspace open(Path directory) {
		return (IWorkspace) resource(directory, IWorkspace.class, IPath.ROOT);
	}

	static IProject project(IWorkspace workspace, String name) {
		return workspace.getRoot().getProject(name);
	}

	private static Object resource(Path directory, Class<?> type, IPath path) {
		return Proxy.newProxyInstance(WorkspaceStandIn.class.getClassLoader(), new Class<?>[] { type },
				new WorkspaceStandIn(directory, type, path));
	}

	private Object resource(Class<?> type, IPath path) {
		return resource(directory, type, path);
	}

	/**
	 * The path is made relative first so that resolve appends it under the base folder, e.g.
	 * /demo/queries/orders.sql becomes demo/queries/orders.sql under it.
	 */
	private Path file() {
		return directory.resolve(path.makeRelative().toOSString());
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		switch (method.getName()) {
		case "getRoot":
			return resource(IWorkspaceRoot.class, IPath.ROOT);
		case "getWorkspace":
			return resource(IWorkspace.class, IPath.ROOT);
		case "getProject":
			// Without arguments this is a resource asking for its own project, taken from the
			// first segment (/demo/queries/orders.sql gives /demo); with a name it is the root
			// looking up that project.
			return resource(IProject.class, args == null ? IPath.ROOT.append(path.segment(0))
					: IPath.ROOT.append((String) args[0]));
		case "getFolder":
			return resource(IFolder.class, path.append((IPath) args[0]));
		case "getFile":
			return resource(IFile.class, path.append((IPath) args[0]));
		case "getName":
			// The root and the workspace have zero segments, so their name is empty.
			return path.segmentCount() == 0 ? "" : path.lastSegment();
		case "getFullPath":
			return path;
		case "getFileExtension":
			return path.getFileExtension();
		case "getLocation":
			return IPath.fromFile(file().toFile());
		case "exists":
			return Files.exists(file());
		case "create":
			// Creating an existing file fails with a CoreException; missing parent folders are
			// created first, so a file can be made in a folder that was never created.
			if (Files.exists(file())) {
				throw new CoreException(Status.error(path + " already exists"));
			}
			Files.createDirectories(file().getParent());
			Files.copy((InputStream) args[0], file());
			return null;
		case "getContents":
			return Files.newInputStream(file());
		case "setContents":
			Files.copy((InputStream) args[0], file(), StandardCopyOption.REPLACE_EXISTING);
			return null;
		case "getAdapter":
			return null;
		case "equals":
			// Two separately made proxies are equal when both use this handler with the same
			// interface and path; hashCode uses only the path, which stays consistent with this.
			return args[0] != null && Proxy.isProxyClass(args[0].getClass())
					&& Proxy.getInvocationHandler(args[0]) instanceof WorkspaceStandIn other && other.type == type
					&& other.path.equals(path);
		case "hashCode":
			return path.hashCode();
		case "toString":
			return path.toString();
		default:
			throw new UnsupportedOperationException(type.getSimpleName() + "." + method.getName());
		}
	}
}
