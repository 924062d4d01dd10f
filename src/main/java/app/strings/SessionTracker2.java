/*
 * Runs session bookkeeping on the worker thread, keeping its state in the host's settings: a
 * new-session-pending flag, the last activity time, the session start in seconds and a stored
 * extra value. checkAppForeground and onActivityResumed each test for a time-out, mark a new
 * session pending, and may call endSession. endSession records the start, sets a user property and
 * logs an event, plus a second event when the extra value is non-empty. Each method begins with
 * checkOnWorkerThread, so callers must run them on that thread.
 */
package app.strings;

import android.app.ActivityManager;
import android.os.Bundle;
import android.text.TextUtils;

public final class SessionTracker2 {

  public final RemoteConfigService host;

  public SessionTracker2(RemoteConfigService host) {
    this.host = host;
  }

  public final void checkAppForeground() {
    host.checkOnWorkerThread();
    // Compares against the current wall-clock time from zzb() rather than a time passed in by the
    // caller.
    if (host.settings().hasTimedOut(host.zzb().currentTimeMillis())) {
      // Set before the foreground test, so a background process still leaves a session pending for
      // the next onActivityResumed.
      host.settings().newSessionPending.set(true);
      ActivityManager.RunningAppProcessInfo runningAppProcessInfo =
              new ActivityManager.RunningAppProcessInfo();
      ActivityManager.getMyMemoryState(runningAppProcessInfo);
      // Only a foreground process records the new session right away; otherwise the pending flag
      // waits.
      if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        // Log text is built step by step, each entry a XOR of a constant or of one set earlier, so
        // the order of assignments matters.
        ScopedLogger logger = host.zzj().debugLogger(); char[] chars = new char[38];
        chars[35] = (char) (0x40ec ^ 0x4099);
        chars[18] = (char) (chars[35] ^ 0x1a);
        chars[34] = (char) (chars[35] ^ 0x1a);
        chars[36] = (char) (chars[35] ^ 0x1b);
        chars[23] = (char) (chars[35] ^ 6);
        chars[20] = (char) (chars[23] ^ 0x53);
        chars[27] = (char) (chars[20] ^ 0);
        chars[3] = (char) (chars[36] ^ 0xb);
        chars[33] = (char) (chars[23] ^ 1);
        chars[4] = (char) (chars[23] ^ 0x10);
        chars[32] = (char) (chars[33] ^ 0x15);
        chars[21] = (char) (chars[35] ^ 2);
        chars[25] = (char) (chars[3] ^ 0xc);
        chars[37] = (char) (chars[18] ^ 0xb);
        chars[0] = (char) (chars[34] ^ 0x2b);
        chars[9] = (char) (chars[25] ^ 8);
        chars[11] = (char) (chars[36] ^ 0x1e);
        chars[5] = (char) (chars[34] ^ 0x1b);
        chars[30] = (char) (chars[35] ^ 7);
        chars[15] = (char) (chars[27] ^ 0x41);
        chars[17] = (char) (chars[34] ^ 6);
        chars[28] = (char) (chars[5] ^ 0x12);
        chars[7] = (char) (chars[23] ^ 0x17);
        chars[22] = (char) (chars[15] ^ 0);
        chars[14] = (char) (chars[17] ^ 0xa);
        chars[19] = (char) (chars[33] ^ 0x1c);
        chars[16] = (char) (chars[20] ^ 0x54);
        chars[1] = (char) (chars[21] ^ 0x12);
        chars[12] = (char) (chars[15] ^ 0xd);
        chars[13] = (char) (chars[36] ^ 7);
        chars[6] = (char) (chars[11] ^ 0x15);
        chars[8] = (char) (chars[32] ^ 0x47);
        chars[10] = (char) (chars[3] ^ 0x15);
        chars[31] = (char) (chars[33] ^ 0x17);
        chars[2] = (char) (chars[17] ^ 0x1d);
        chars[29] = (char) (chars[13] ^ 6);
        chars[26] = (char) (chars[3] ^ 0xb);
        chars[24] = (char) (chars[2] ^ 0x54);
        String message = new String(chars); logger.logPlain(message.intern());
        // The time is read again rather than reusing the value tested above, so the recorded start
        // is slightly later than the time-out check.
        long currentTimeMillis = host.zzb().currentTimeMillis();
        endSession(currentTimeMillis, false);
      }
    }
  }

  /**
   * The first argument is a millisecond timestamp: it is compared for time-out, stored as the last
   * activity time and divided by 1000 in endSession.
   */
  public final void onActivityResumed(long onSessionStarted, boolean newEvent) {
    host.checkOnWorkerThread();
    RemoteConfigService.ensureHandlerInit(host);
    // On a time-out, the session controller starts a new session as well as the flag being set.
    if (host.settings().hasTimedOut(onSessionStarted)) {
      host.settings().newSessionPending.set(true);
      host.sessionController().startNewSession();
    }
    // Updated after the time-out test, so that test sees the previous activity time rather than
    // this one.
    host.settings().lastActivityTime.set(onSessionStarted);
    // The flag may also remain from an earlier background checkAppForeground, so a session can be
    // recorded here without a fresh time-out.
    if (host.settings().newSessionPending.get()) {
      endSession(onSessionStarted, newEvent);
    }
  }

  public final void endSession(long currentTimeMillis, boolean unused) {
    host.checkOnWorkerThread();
    // When the app is disabled nothing is recorded, not even the activity time, and any pending
    // flag stays set.
    if (!host.app.isEnabled()) {
      return;
    }
    host.settings().lastActivityTime.set(currentTimeMillis);
    // This elapsed value is only logged; it plays no part in what is stored.
    long elapsed = host.zzb().a();
    ScopedLogger logger = host.zzj().debugLogger();
    Long boxedElapsed = elapsed; char[] chars = new char[21]; chars[3] = (char) (0xffffb670 ^ 0xffffb603);
    chars[6] = (char) (chars[3] ^ 0x1d);
    chars[20] = (char) (chars[3] ^ 0x16);
    chars[2] = (char) (chars[20] ^ 0x16);
    chars[9] = (char) (chars[20] ^ 0x11);
    chars[10] = (char) (chars[20] ^ 4);
    chars[5] = (char) (chars[20] ^ 0xa);
    chars[13] = (char) (chars[20] ^ 0);
    chars[0] = (char) (chars[13] ^ 0x36);
    chars[7] = (char) (chars[3] ^ 0x53);
    chars[8] = (char) (chars[6] ^ 0x1d);
    chars[14] = (char) (chars[10] ^ 5);
    chars[12] = (char) (chars[10] ^ 0x15);
    chars[18] = (char) (chars[6] ^ 7);
    chars[19] = (char) (chars[2] ^ 0x1e);
    chars[11] = (char) (chars[5] ^ 0x1d);
    chars[15] = (char) (chars[18] ^ 0x45);
    chars[16] = (char) (chars[14] ^ 0x44);
    chars[4] = (char) (chars[15] ^ 0x45);
    chars[1] = (char) (chars[18] ^ 0xc);
    chars[17] = (char) (chars[0] ^ 0x27);
    // Integer division drops the milliseconds, e.g. 12345 ms gives 12 s, which is used for the
    // property, the stored start and the bundle value.
    String message = new String(chars); logger.logOne(message.intern(), boxedElapsed); long seconds = currentTimeMillis / 1000L; Long boxedSeconds = seconds;
    // The property origin and name are built the same way, each character derived from one set
    // before it.
    EventManager events = host.events(); char[] propertyOriginChars = new char[4]; propertyOriginChars[2] = (char) (0xffffeb0a ^ 0xffffeb7e);
    propertyOriginChars[1] = (char) (propertyOriginChars[2] ^ 1);
    propertyOriginChars[0] = (char) (propertyOriginChars[1] ^ 0x14);
    propertyOriginChars[3] = (char) (propertyOriginChars[1] ^ 0x1a);
    String propertyOrigin = new String(propertyOriginChars); char[] propertyNameChars = new char[4]; propertyNameChars[2] = (char) (0xffffa58a ^ 0xffffa5e3);
    propertyNameChars[3] = (char) (propertyNameChars[2] ^ 0xd);
    propertyNameChars[0] = (char) (propertyNameChars[2] ^ 0x36);
    propertyNameChars[1] = (char) (propertyNameChars[3] ^ 0x17);
    String propertyName = new String(propertyNameChars);
    // The value is in seconds while the timestamp argument stays in milliseconds.
    events.setProperty(propertyOrigin.intern(), propertyName.intern(), boxedSeconds, currentTimeMillis);
    host.settings().sessionStart.set(seconds);
    // Cleared so that onActivityResumed does not record again until the next time-out marks a
    // session pending.
    host.settings().newSessionPending.set(false);
    // The event's only parameter carries the same seconds value just stored as the session start.
    Bundle bundle = new Bundle(); char[] keyChars = new char[4]; keyChars[1] = (char) (0xffffd250 ^ 0xffffd223);
    keyChars[3] = (char) (keyChars[1] ^ 0x17);
    keyChars[0] = (char) (keyChars[3] ^ 0x3b);
    keyChars[2] = (char) (keyChars[1] ^ 0x1a);
    String key = new String(keyChars); bundle.putLong(key.intern(), seconds);
    EventManager eventSink = host.events(); char[] eventOriginChars = new char[4]; eventOriginChars[1] = (char) (0xffffe703 ^ 0xffffe776);
    eventOriginChars[3] = (char) (eventOriginChars[1] ^ 0x1a);
    eventOriginChars[2] = (char) (eventOriginChars[1] ^ 1);
    eventOriginChars[0] = (char) (eventOriginChars[3] ^ 0xe);
    String eventOrigin = new String(eventOriginChars); char[] eventNameChars = new char[2]; eventNameChars[1] = (char) (0x647 ^ 0x634);
    eventNameChars[0] = (char) (eventNameChars[1] ^ 0x2c);
    String eventName = new String(eventNameChars);
    eventSink.logEvent(eventOrigin.intern(), eventName.intern(), currentTimeMillis, bundle);
    String storedValue = host.settings().extraValue.get();
    // TextUtils.isEmpty is true for both null and an empty string, so in either case the second
    // event is skipped.
    if (!TextUtils.isEmpty(storedValue)) {
      Bundle extraBundle = new Bundle(); char[] extraKeyChars = new char[4]; extraKeyChars[3] = (char) (0x7584 ^ 0x75f6);
      extraKeyChars[2] = (char) (extraKeyChars[3] ^ 0x14);
      extraKeyChars[0] = (char) (extraKeyChars[3] ^ 0x2d);
      extraKeyChars[1] = (char) (extraKeyChars[0] ^ 0x39);
      String extraKey = new String(extraKeyChars); extraBundle.putString(extraKey.intern(), storedValue);
      EventManager extraEvents = host.events(); char[] extraOriginChars = new char[4]; extraOriginChars[2] = (char) (0xffffc4d7 ^ 0xffffc4a3);
      extraOriginChars[1] = (char) (extraOriginChars[2] ^ 1);
      extraOriginChars[0] = (char) (extraOriginChars[2] ^ 0x15);
      extraOriginChars[3] = (char) (extraOriginChars[2] ^ 0x1b);
      String extraOrigin = new String(extraOriginChars); char[] extraNameChars = new char[4]; extraNameChars[3] = (char) (0x17f8 ^ 0x178a);
      extraNameChars[2] = (char) (extraNameChars[3] ^ 1);
      extraNameChars[0] = (char) (extraNameChars[3] ^ 0x2d);
      extraNameChars[1] = (char) (extraNameChars[2] ^ 0);
      String extraEventName = new String(extraNameChars);
      extraEvents.logEvent(extraOrigin.intern(), extraEventName.intern(), currentTimeMillis, extraBundle);
    }
  }
}
