package app.dispatch2;

/**
 * Groups the executors used to run tasks.
 */
public class ExecutorGroup {

	/**
	 * Synchronization lock.
	 */
	public final Object lock = new Object();

	/**
	 * Default executor.
	 */
	public final TaskExecutor defaultExecutor;

	/**
	 * Outer executor.
	 */
	public final TaskExecutor outerExecutor;

	/**
	 * Inner executor. Not used directly. Used as target for
	 * submissions from the outer executor.
	 */
	public final TaskExecutor innerExecutor;

	/**
	 * Creates a new instance.
	 *
	 * @param defaultExecutor Default executor.
	 * @param outerExecutor Outer executor.
	 * @param innerExecutor Inner executor.
	 */
	public ExecutorGroup(
		TaskExecutor defaultExecutor,
		TaskExecutor outerExecutor,
		TaskExecutor innerExecutor)
	{
		this.defaultExecutor = defaultExecutor;
		this.outerExecutor = outerExecutor;
		this.innerExecutor = innerExecutor;
	}

	/**
	 * Returns the default executor instance.
	 *
	 * @return Default executor instance.
	 */
	public TaskExecutor getDefaultExecutor() {
		return (defaultExecutor);
	}

	/**
	 * Submits a nested task. The task is first submitted to the outer
	 * executor, which then hands it on to the inner executor.
	 *
	 * @param task Task to execute.
	 */
	public void submitNested(final Runnable task) {
		// The wrapper runs on the outer executor and only then submits the task to the inner one,
		// so the task itself never runs on the outer executor.
		outerExecutor.submit(
			new Runnable() {
				@Override
				public void run() {
					getInnerExecutor(ExecutorGroup.this).submit(task);
				}
			});
	}

	/**
	 * Submits a task to the outer executor.
	 *
	 * @param task Task to execute.
	 */
	public void submitToOuter(Runnable task) {
		outerExecutor.submit(task);
	}

	/**
	 * Submits a task to the outer executor and waits for it to be
	 * finished. Calls are serialized on the group's lock.
	 *
	 * @param task Task to execute.
	 */
	public void submitAndWait(Runnable task) {
		// Wrapping lets this thread be released even when the task throws.
		SignalingRunnable target = new SignalingRunnable(task);

		// Holding the group lock across submit and wait means only one caller waits at a time;
		// others block here until the current task has finished.
		synchronized (lock) {
			submitToOuter(target);
			target.awaitCompletion();
		}
	}

	/**
	 * Returns the inner executor of the given group. This method is
	 * used by nested tasks running within the outer executor.
	 *
	 * @param group Executor group.
	 * @return Inner executor instance.
	 */
	public static TaskExecutor getInnerExecutor(ExecutorGroup group) {
		return (group.innerExecutor);
	}

}
