package app.strings;

import android.os.Bundle;

/** Hands the bundle to the event manager when run. */
public final class LogEventTask implements Runnable {
  public final Bundle params;
  public final EventManager owner;

  public LogEventTask(EventManager owner, Bundle params) {
    this.params = params;
    this.owner = owner;
  }

  @Override
  public final void run() {
    // The bundle reference from the constructor is passed on as is, so any changes made after
    // construction are seen here.
    EventManager.storeConditionalProperty(owner, params);
  }
}
