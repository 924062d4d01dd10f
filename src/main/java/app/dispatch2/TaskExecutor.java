package app.dispatch2;

/**
 * Common interface implemented by the main thread and executor service wrappers.
 */
public interface TaskExecutor {

	/**
	 * Submits a task to be executed.
	 *
	 * @param task Task to execute.
	 */
	public void submit(Runnable task);

}
