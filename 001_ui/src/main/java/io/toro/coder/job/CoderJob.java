package io.toro.coder.job;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.xtext.xbase.lib.Functions.Function1;

/**
 * A platform job that computes a value. When the job is done, {@link #getResult()} holds the value,
 * or null when the computation failed (the platform logs its error) or the job was cancelled.
 */
public class CoderJob<T> {

	private final Job job;

	/**
	 * Volatile, so a thread that sees the job done also sees the value written on the job's
	 * thread.
	 */
	private volatile T result;

	public CoderJob(String name, Function1<? super IProgressMonitor, ? extends T> function) {
		job = new Job(name) {

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				T value = function.apply(monitor);
				// Checked after the function returns, so a value computed while cancellation was
				// requested is dropped and the job ends cancelled.
				if (monitor.isCanceled()) {
					return Status.CANCEL_STATUS;
				}
				result = value;
				return Status.OK_STATUS;
			}
		};
	}

	/**
	 * The platform job that runs the computation.
	 */
	public Job getJob() {
		return job;
	}

	/**
	 * Whether the job ended cancelled, before or while it ran.
	 */
	public boolean isCanceled() {
		// getResult is null while the job has not yet finished.
		IStatus status = job.getResult();
		return status != null && status.getSeverity() == IStatus.CANCEL;
	}

	/**
	 * The computed value; null until the job has completed normally.
	 */
	public T getResult() {
		return result;
	}
}
