/*
 * Runs an Alignment task off the main thread only, re-posting itself to the client's dispatcher
 * when started on the main thread.
 */
package app.strings;

public final class TaskRunnable
    implements Runnable {

  public final ServiceHost client;

  public final Alignment task;

  public TaskRunnable(Alignment task, ServiceHost client) {

    this.client = client;
    this.task = task;
  }

  @Override
  public final void run() {

    client.getSettings();

    if (AppRegistry.isMainThread()) {

      client.getDispatcher().execute(this);

      return;
    }

    boolean scheduled = task.isScheduled();

    // The scheduled state is read first and then reset to 0 before execute, and a task that was
    // not scheduled is skipped.
    Alignment.resetScheduledAt(task, 0L);

    if (scheduled) {
      task.execute();
    }
  }
}
