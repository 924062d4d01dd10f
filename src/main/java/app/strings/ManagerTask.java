/*
 * Runnable that flushes the manager's batcher each time it runs and holds no other state.
 */
package app.strings;

public final class ManagerTask implements Runnable {
  public final EventManager manager;

  public ManagerTask(EventManager manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {
    this.manager.batcher.flush();
  }
}
