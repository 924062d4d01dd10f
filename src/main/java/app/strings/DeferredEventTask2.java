package app.strings;

import android.os.Bundle;

/** Passes the bundle, both event configs and the timestamp to the screen tracker when run. */
public final class DeferredEventTask2 implements Runnable {
  public final Bundle params;
  public final EventConfig first;
  public final EventConfig second;
  public final long timestamp;

  public DeferredEventTask2(
      ScreenTracker owner, Bundle params,
      EventConfig first,
      EventConfig second,
      long timestamp) {
    this.params = params;
    this.first = first;
    this.second = second;
    this.timestamp = timestamp;
    this.owner = owner;
  }

  public final ScreenTracker owner;

  @Override
  public final void run() {
    // Every value is captured at construction, so the screen view is sent with that timestamp, not
    // the time this runs.
    ScreenTracker.sendScreenViewEvent(owner, params, first, second, timestamp);
  }
}
