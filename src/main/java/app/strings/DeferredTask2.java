/*
 * Runnable that, when run, calls checkSchemaVersion on the manager, queues the wrapped task with
 * addTask, and then calls runPendingTasks, in that order.
 */
package app.strings;

public final class DeferredTask2 implements Runnable {
  public final StringDecoder manager;
  public final Runnable task;

  public DeferredTask2(MeasurementService service, StringDecoder manager,
      Runnable task) {
    this.manager = manager;
    this.task = task;
  }

  @Override
  public final void run() {
    this.manager.checkSchemaVersion();
    this.manager.addTask(this.task);
    this.manager.runPendingTasks();
  }
}
