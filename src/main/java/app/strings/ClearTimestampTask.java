package app.strings;

/** Schedules at the given time and clears the tracker's last screen. */
public final class ClearTimestampTask implements Runnable {
  public final long timestamp;

  public ClearTimestampTask(ScreenTracker owner, long timestamp) {
    this.timestamp = timestamp;
    this.owner = owner;
  }

  public final ScreenTracker owner;

  @Override
  public final void run() {
    // The scheduler is called before lastScreen is cleared, using the timestamp captured at
    // construction.
    owner.getScheduler().scheduleAt(timestamp);
    owner.lastScreen = null;
  }
}
