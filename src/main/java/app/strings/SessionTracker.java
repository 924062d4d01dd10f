/*
 * Measures session time for the owning service and logs it. sessionStart marks where the current
 * measured span began and lastTick where the last tick left off; logSession compares now against
 * sessionStart, may advance lastTick through tick, then restarts sessionStart and reschedules the
 * timer. setSessionStart and reset cancel the timer and move both marks together, while onIdle
 * only cancels the timer. logSession, setSessionStart and finishSession call ensureThread first,
 * so they must be used from the service's expected thread.
 */
package app.strings;

import android.os.Bundle;

/** Tracks the session start time and the time elapsed between ticks. */
public final class SessionTracker {
  public final RemoteConfigService app;
  public final Alignment timer;
  public long sessionStart;
  public long lastTick;

  public SessionTracker(RemoteConfigService owner) {
    app = owner;
    // The timer is a ProcessorTask2 bound to this tracker and the owner's host; logSession cancels
    // and reschedules it after each logged session.
    timer = new ProcessorTask2(this, owner.host);
    // Both marks start at the same clock reading, so the first tick returns the time elapsed since
    // construction.
    long now = owner.getClock().currentTime();
    sessionStart = now;
    lastTick = now;
  }

  /**
   * Records the elapsed session time if it reaches the minimum length and logs it.
   *
   * @param stop whether to log regardless of session length
   * @param skipNotify whether to skip the tick and the logged event
   * @param now current time in ms
   * @return true if the session time was logged
   */
  public final boolean logSession(boolean stop, boolean skipNotify, long now) {
    app.ensureThread();
    app.requireInitialized();
    // When recording is enabled the stored last session time is set from currentTimeMillis on
    // every call, even one that returns false below.
    if (app.host.isRecordingEnabled()) {
      app.getAppPreferences().lastSessionTime.set(app.getClock().currentTimeMillis());
    }
    // Example: sessionStart 5000 and now 5600 give 600 ms, under 1000, so without stop the method
    // logs a debug message and returns false with sessionStart and the timer unchanged.
    long duration = now - sessionStart;
    if (!stop && duration < 1000L) {
      // Session too short to record.
      char[] chars = new char[58];
      chars[45] = (char) (0xffffdd85 ^ 0xffffddea);
      chars[11] = (char) (chars[45] ^ 0x1c);
      chars[28] = (char) (chars[11] ^ 0x53);
      chars[17] = (char) (chars[45] ^ 0x1d);
      chars[14] = (char) (chars[45] ^ 0x4f);
      chars[7] = (char) (chars[28] ^ 0x45);
      chars[38] = (char) (chars[28] ^ 0x65);
      chars[32] = (char) (chars[11] ^ 0x43);
      chars[2] = (char) (chars[7] ^ 0x17);
      chars[57] = (char) (chars[11] ^ 0x16);
      chars[1] = (char) (chars[14] ^ 0x43);
      chars[42] = (char) (chars[38] ^ 0x31);
      chars[12] = (char) (chars[38] ^ 0x20);
      chars[13] = (char) (chars[38] ^ 0x21);
      chars[5] = (char) (chars[42] ^ 0x1a);
      chars[41] = (char) (chars[1] ^ 0xd);
      chars[46] = (char) (chars[45] ^ 0x1b);
      chars[4] = (char) (chars[5] ^ 0xb);
      chars[56] = (char) (chars[45] ^ 2);
      chars[49] = (char) (chars[28] ^ 0x45);
      chars[36] = (char) (chars[5] ^ 0x40);
      chars[48] = (char) (chars[11] ^ 0);
      chars[35] = (char) (chars[38] ^ 0x36);
      chars[6] = (char) (chars[46] ^ 0x54);
      chars[9] = (char) (chars[46] ^ 4);
      chars[52] = (char) (chars[14] ^ 0xe);
      chars[40] = (char) (chars[1] ^ 6);
      chars[31] = (char) (chars[41] ^ 0x5e);
      chars[29] = (char) (chars[32] ^ 1);
      chars[16] = (char) (chars[29] ^ 0x5e);
      chars[3] = (char) (chars[17] ^ 0x17);
      chars[47] = (char) (chars[32] ^ 0x10);
      chars[30] = (char) (chars[32] ^ 0);
      chars[22] = (char) (chars[28] ^ 0x53);
      chars[55] = (char) (chars[6] ^ 0x49);
      chars[51] = (char) (chars[11] ^ 7);
      chars[50] = (char) (chars[3] ^ 0xb);
      chars[19] = (char) (chars[36] ^ 0x42);
      chars[10] = (char) (chars[51] ^ 0x1b);
      chars[24] = (char) (chars[35] ^ 7);
      chars[20] = (char) (chars[17] ^ 0x17);
      chars[37] = (char) (chars[31] ^ 0x10);
      chars[53] = (char) (chars[57] ^ 0x45);
      chars[21] = (char) (chars[6] ^ 0x53);
      chars[34] = (char) (chars[30] ^ 0x5d);
      chars[8] = (char) (chars[40] ^ 0x1d);
      chars[54] = (char) (chars[28] ^ 0x54);
      chars[26] = (char) (chars[5] ^ 0xf);
      chars[33] = (char) (chars[52] ^ 0xe);
      chars[39] = (char) (chars[22] ^ 5);
      chars[0] = (char) (chars[41] ^ 0x3d);
      chars[15] = (char) (chars[10] ^ 9);
      chars[43] = (char) (chars[29] ^ 0x11);
      chars[25] = (char) (chars[15] ^ 0xe);
      chars[18] = (char) (chars[14] ^ 0);
      chars[23] = (char) (chars[3] ^ 0x45);
      chars[27] = (char) (chars[12] ^ 0xb);
      chars[44] = (char) (chars[25] ^ 6);
      app.getEventSink().getDebugLogger()
      .logOne(new String(chars).intern(), duration);
      return false;
    }
    // Example: sessionStart 0, lastTick 4000 and now 6000 first give 6000, which tick replaces
    // with 2000 while moving lastTick to 6000; with skipNotify the 6000 from sessionStart is kept.
    if (!skipNotify) {
      duration = tick(now);
    }
    char[] chars = new char[29];
    chars[7] = (char) (0xffffd546 ^ 0xffffd528);
    chars[15] = (char) (chars[7] ^ 0xb);
    chars[5] = (char) (chars[15] ^ 1);
    chars[20] = (char) (chars[7] ^ 0xb);
    chars[17] = (char) (chars[20] ^ 2);
    chars[11] = (char) (chars[15] ^ 0x16);
    chars[4] = (char) (chars[5] ^ 0x16);
    chars[18] = (char) (chars[17] ^ 6);
    chars[21] = (char) (chars[5] ^ 9);
    chars[22] = (char) (chars[18] ^ 4);
    chars[27] = (char) (chars[18] ^ 0xc);
    chars[16] = (char) (chars[21] ^ 3);
    chars[28] = (char) (chars[22] ^ 0x16);
    chars[0] = (char) (chars[18] ^ 0x33);
    chars[19] = (char) (chars[4] ^ 0x15);
    chars[3] = (char) (chars[0] ^ 0x3d);
    chars[8] = (char) (chars[28] ^ 0x14);
    chars[24] = (char) (chars[28] ^ 7);
    chars[23] = (char) (chars[15] ^ 0xb);
    chars[13] = (char) (chars[3] ^ 0x1d);
    chars[10] = (char) (chars[0] ^ 0x27);
    chars[9] = (char) (chars[20] ^ 0x45);
    chars[14] = (char) (chars[5] ^ 0x44);
    chars[1] = (char) (chars[20] ^ 0);
    chars[6] = (char) (chars[27] ^ 4);
    chars[26] = (char) (chars[6] ^ 0x49);
    chars[12] = (char) (chars[16] ^ 0xb);
    chars[25] = (char) (chars[26] ^ 0xc);
    chars[2] = (char) (chars[1] ^ 6);
    app.getEventSink().getDebugLogger()
    .logOne(new String(chars).intern(), duration);

    // The duration goes into a new bundle under a key built at run time, and the bundle is then
    // passed to AppSettings4.setBundle with the settings chosen by opt-in state.
    Bundle params = new Bundle();
    char[] keyChars = new char[3];
    keyChars[1] = (char) (0x2494 ^ 0x24f1);
    keyChars[0] = (char) (keyChars[1] ^ 0x3a);
    keyChars[2] = (char) (keyChars[0] ^ 0x2b);
    params.putLong(new String(keyChars).intern(), duration);
    // True when the config reports the user as not opted in; it selects which settings are applied
    // to the bundle.
    boolean effectiveNoAds = !app.getConfig().isOptedIn();
    AppSettings4.setBundle(
        app.getSettingsHolder().getSettingsFor(effectiveNoAds), params, true);
    // Only the notifying path logs an event, with the origin and name built at run time and the
    // same bundle.
    if (!skipNotify) {
      char[] originChars = new char[4];
      originChars[3] = (char) (0xffffec4e ^ 0xffffec21);
      originChars[1] = (char) (originChars[3] ^ 0x1a);
      originChars[0] = (char) (originChars[3] ^ 0xe);
      originChars[2] = (char) (originChars[0] ^ 0x15);
      String origin = new String(originChars).intern();
      char[] nameChars = new char[2];
      nameChars[1] = (char) (0x18fd ^ 0x1898);
      nameChars[0] = (char) (nameChars[1] ^ 0x3a);
      app.getEventManager().logEventAtCurrentTime(
          origin, new String(nameChars).intern(), params);
    }
    // The next span starts at now; the timer is cancelled before it is scheduled again with the
    // value read from StringTables2.hourWindowB.
    sessionStart = now;
    timer.cancel();
    timer.schedule((Long) StringTables2.hourWindowB.get(null));
    return true;
  }

  /** Cancels the pending timer. */
  public final void onIdle(long now) {
    // Only the timer stops here; sessionStart and lastTick keep their values.
    timer.cancel();
  }

  /** Cancels the timer and sets the session start and last tick to the given time. */
  public final void setSessionStart(long now) {
    app.ensureThread();
    timer.cancel();
    sessionStart = now;
    lastTick = now;
  }

  /** Cancels the timer and restarts the session clock, or clears it when the flag is off. */
  public final void reset() {
    // With StringTables2.enabledFlagThirtyTwo on, both marks move to the current clock time; off,
    // both become 0, so the next duration equals now itself.
    timer.cancel();
    if (app.getConfig().isEnabled(StringTables2.enabledFlagThirtyTwo)) {
      sessionStart = app.getClock().currentTime();
    } else {
      sessionStart = 0L;
    }
    lastTick = sessionStart;
  }

  /**
   * Logs with stop and skipNotify both false, so spans under 1000 ms are not logged, then
   * schedules at a fresh clock reading taken after logging.
   */
  public static void finishSession(SessionTracker tracker) {
    tracker.app.ensureThread();
    tracker.logSession(false, false, tracker.app.getClock().currentTime());
    tracker.app.getScheduler().scheduleAt(tracker.app.getClock().currentTime());
  }

  /** Returns the time since the last tick and moves the last tick to now. */
  public final long tick(long now) {
    // Example: lastTick 3000 and now 4500 return 1500 and leave lastTick at 4500; a now earlier
    // than lastTick returns a negative delta.
    long delta = now - lastTick;
    lastTick = now;
    return delta;
  }
}
