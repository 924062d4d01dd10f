/*
 * Runnable that sets the tracker's lastScreen to what ScreenTracker.getLastNamedScreen returns for
 * that tracker.
 */
package app.strings;

public final class ValueUpdateTask implements Runnable {
  public final ScreenTracker worker;

  public ValueUpdateTask(ScreenTracker worker) {
    this.worker = worker;
  }

  @Override
  public final void run() {
    worker.lastScreen = ScreenTracker.getLastNamedScreen(worker);
  }

}
