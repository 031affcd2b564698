package io.toro.coder.job.ui;

import io.toro.coder.job.CoderJob;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure1;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure2;

/**
 * Builds a user job that computes a value off the UI thread: either awaited by the UI thread
 * ({@link #runSync}) or run in the background with its value handed to {@link #onComplete} on the
 * UI thread ({@link #run}).
 */
public class CoderUIJobBuilder<T> {

	private final String name;

	private Control control;

	private ISchedulingRule rule;

	private Procedure2<? super IProgressMonitor, ? super T> onComplete;

	protected CoderUIJobBuilder(String name) {
		this.name = name;
	}

	public static <T> CoderUIJobBuilder<T> createJob(String name) {
		return new CoderUIJobBuilder<>(name);
	}

	/**
	 * Creates the builder and hands it to the given block, which configures and runs it.
	 */
	public static <T> CoderUIJobBuilder<T> createJob(String name, Procedure1<? super CoderUIJobBuilder<T>> init) {
		CoderUIJobBuilder<T> builder = createJob(name);
		init.apply(builder);
		return builder;
	}

	/**
	 * The control that the job's value is for: {@link #onComplete} runs on its display, and not at
	 * all once it is disposed.
	 */
	public void setControl(Control control) {
		this.control = control;
	}

	public void setRule(ISchedulingRule rule) {
		this.rule = rule;
	}

	public void onComplete(Procedure2<? super IProgressMonitor, ? super T> onComplete) {
		this.onComplete = onComplete;
	}

	/**
	 * Schedules the job and returns when it is done; on the UI thread, the display keeps handling
	 * events meanwhile.
	 */
	public CoderJob<T> runSync(Function1<? super IProgressMonitor, ? extends T> function) {
		CoderJob<T> job = schedule(function);
		// Null off the UI thread.
		Display display = Display.getCurrent();
		try {
			if (display == null) {
				job.getJob().join();
			} else {
				// Joining would stop the UI from painting and handling input, so events are
				// dispatched until the job has a result.
				while (job.getJob().getResult() == null) {
					if (!display.readAndDispatch()) {
						display.sleep();
					}
				}
			}
		} catch (InterruptedException e) {
			// Restores the interrupt flag. The returned job may still be running, and its result
			// may still be null.
			Thread.currentThread().interrupt();
		}
		return job;
	}

	/**
	 * Schedules the job in the background; when it completes normally, its value goes to the
	 * {@link #onComplete} block on the UI thread.
	 */
	public CoderJob<T> run(Function1<? super IProgressMonitor, ? extends T> function) {
		return schedule(function);
	}

	/**
	 * Both run and runSync go through here, so runSync also hands the value to onComplete when one
	 * is set.
	 */
	private CoderJob<T> schedule(Function1<? super IProgressMonitor, ? extends T> function) {
		CoderJob<T> job = new CoderJob<>(name, function);
		job.getJob().setUser(true);
		job.getJob().setRule(rule);
		// The display is taken on the scheduling thread: the control's display, else the current
		// one. Without a control and off the UI thread it is null, and completion runs on the
		// job's own thread.
		Display display = control != null ? control.getDisplay() : Display.getCurrent();
		job.getJob().addJobChangeListener(new JobChangeAdapter() {

			@Override
			public void done(IJobChangeEvent event) {
				if (display != null) {
					// Wakes a runSync loop that sleeps on the display.
					display.asyncExec(() -> complete(job, event.getResult()));
				} else {
					complete(job, event.getResult());
				}
			}
		});
		job.getJob().schedule();
		return job;
	}

	private void complete(CoderJob<T> job, IStatus status) {
		// Skips failed and cancelled jobs, and controls disposed while the job ran. The check
		// happens at completion time.
		if (onComplete == null || !status.isOK() || control != null && control.isDisposed()) {
			return;
		}
		// A fresh monitor, because the job's own monitor has ended.
		onComplete.apply(new NullProgressMonitor(), job.getResult());
	}
}
