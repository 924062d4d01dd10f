/*
 * Tracks which screen each Android activity is showing and turns screen changes into logged
 * events. Activity lifecycle callbacks and the two explicit setters, setScreenForActivity and
 * trackScreenFromBundle, update currentScreen and previousScreen on the calling thread. They then
 * queue a task on getDispatcher() carrying the new screen, the prior screen and a clock reading.
 * logScreenEvent and handleScreenChange do the event and session work, and logScreenEvent calls
 * ensureThread before touching lastScreen. screenByActivity maps activities to their EventConfig
 * and is saved into and rebuilt from instance state, while the lock object guards only resumed,
 * wasPaused and currentActivity.
 */
package app.strings;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps track of the screen shown for each activity and logs screen changes.
 */
public final class ScreenTracker extends MeasurementComponent {

    /**
     * Most recent screen that logScreenEvent handled with its internal flag set. getScreen(true)
     * falls back to it when lastScreen is null, and clearLastNamedScreen resets it.
     */
    public EventConfig lastNamedScreen;

    /**
     * Screen currently on show, or null from a pause until the next resume or explicit set. It is
     * volatile so a write on one thread is visible to readers on others without taking lock.
     */
    public volatile EventConfig currentScreen;

    /**
     * Screen most recently passed to logScreenEvent, read and written only after ensureThread. A
     * non-null value is what lets a later screen event count as a repeated view.
     */
    public EventConfig lastScreen;

    /**
     * Screen that was current before the last change or pause. setCurrentScreen and
     * trackScreenFromBundle use it as the prior screen whenever currentScreen is null, so the
     * screen shown before a pause still becomes the predecessor of the next one.
     */
    public volatile EventConfig previousScreen;

    /**
     * Activity last resumed, read and written under lock. onActivityDestroyed clears it only when
     * the destroyed activity is this one, and trackScreenFromBundle derives a default class name
     * from it.
     */
    public Activity currentActivity;

    /**
     * Per-activity screens keyed by the Activity instance; the raw map type means values are cast
     * back to EventConfig on every read. ConcurrentHashMap rejects null keys, so each lookup needs
     * a non-null activity. Entries come from getOrCreateScreen, setScreenForActivity and
     * restoreScreen and leave only through onActivityDestroyed while enabled.
     */
    public final Map screenByActivity = new ConcurrentHashMap();

    /**
     * Monitor guarding resumed, wasPaused and currentActivity; the screen fields are assigned
     * outside it.
     */
    public final Object lock = new Object();

    /**
     * True between onActivityResumed and onActivityPaused; trackScreenFromBundle refuses to run
     * while it is false.
     */
    public boolean resumed;

    /**
     * Set on pause, and cleared when a different activity resumes or when trackScreenFromBundle
     * consumes it. Only while it is set does trackScreenFromBundle compare the requested screen
     * with currentScreen and drop an identical one.
     */
    public volatile boolean wasPaused;

    /**
     * Screen set by trackScreenFromBundle. While non-null it overrides the stored entry that
     * getOrCreateScreen would return. Resuming a different activity clears it when enabled, and
     * when disabled onActivityResumed copies it into currentScreen.
     */
    public volatile EventConfig resumedScreen;

    /**
     * Hands the shared context to the superclass; no state is set here beyond the field
     * initialisers.
     */
    public ScreenTracker(MeasurementContext context) { super(context); }

    /**
     * Static entry point that strips two reserved keys from the caller's bundle in place, runs
     * what remains through validateEventParams under a fixed event name, and logs the change with
     * isScreenEvent true. Because the bundle is mutated, a caller that reuses it no longer has
     * those two keys. A null bundle skips the removal and is still handed to validateEventParams.
     */
    public static void logScreenWithParams(ScreenTracker tracker, Bundle bundle, EventConfig screen, EventConfig previous, long elapsedRealtime) {
        if (bundle != null) {
            // Java binds minus tighter than ^, so the argument is (61 - 684436992) ^ 0x97900c75.
            // Inside decodeLiteral24 only its low 16 bits reach the char cast.
            char[] chars = decodeLiteral24(61 - 684436992 ^ 0x97900c75);
            bundle.remove(new String(chars).intern());
            // Second key removed before validation, built the same way through decodeLiteral09.
            char[] chars1 = decodeLiteral09(-34 - 1589139504 ^ 0xec4f1e74);
            bundle.remove(new String(chars1).intern());
        }
        StringTable2 utils = tracker.getUtils();
        char[] chars = decodeLiteral13(14 - 732663819 ^ 0xf02d4904);
        // logScreenEvent receives the return value of validateEventParams, not the stripped bundle
        // itself. validateEventParams is called with null first and last arguments and false for
        // the flag.
        tracker.logScreenEvent(screen, previous, elapsedRealtime, true, utils.validateEventParams(null, new String(chars).intern(), bundle, null, false));
    }

    /**
     * Static helper that drops lastNamedScreen, so getScreen(true) has nothing to fall back to
     * until logScreenEvent sees another internal screen.
     */
    public static void clearLastNamedScreen(ScreenTracker tracker, EventConfig screen) {
        tracker.lastNamedScreen = null;
    }

    /**
     * Static helper that forwards to logScreenEvent with null params, so the event carries only
     * the screen fields that logScreenEvent adds itself.
     */
    public static void logScreenWithoutParams(ScreenTracker tracker, EventConfig screen, EventConfig previous, long elapsedRealtime, boolean isScreenEvent, Bundle bundle) {
        tracker.logScreenEvent(screen, previous, elapsedRealtime, isScreenEvent, null);
    }

    /**
     * Static helper that closes out a screen through handleScreenChange, passing isMainActivity as
     * false and the given time.
     */
    public static void endScreen(ScreenTracker tracker, EventConfig screen, boolean isMainActivity, long elapsedRealtime) {
        tracker.handleScreenChange(screen, false, elapsedRealtime);
    }

    public static EventConfig getLastNamedScreen(ScreenTracker tracker) {
        return tracker.lastNamedScreen;
    }

    /**
     * Marks the tracker resumed and records a newly resumed activity. It then either restores the
     * disabled-mode screen or makes the activity's stored screen current. Resuming the same
     * activity again skips the activity bookkeeping but still runs everything after the lock.
     */
    public final void onActivityResumed(Activity activity) {
        synchronized (lock) {
            this.resumed = true;
            // Only a change of activity resets wasPaused and resumedScreen, so returning to the
            // same activity keeps a screen set through trackScreenFromBundle.
            if (activity != this.currentActivity) {
                // Java monitors are reentrant, so this nested block on the same lock proceeds at
                // once on the thread that already holds it.
                synchronized (lock) {
                    this.currentActivity = activity;
                    this.wasPaused = false;
                }
                if (getConfig().isEnabled()) {
                    // Clearing resumedScreen first makes getOrCreateScreen below return the new
                    // activity's own entry rather than a screen set while the previous activity
                    // was showing. DeferredInitTask is queued only after the switch is recorded.
                    this.resumedScreen = null;
                    getDispatcher().execute(new DeferredInitTask(this));
                }
            }
        }

        // Disabled mode skips per-activity screens. currentScreen becomes whatever
        // trackScreenFromBundle last set, possibly null, and ValueUpdateTask is queued instead of
        // a screen change.
        if (!getConfig().isEnabled()) {
            this.currentScreen = this.resumedScreen;
            getDispatcher().execute(new ValueUpdateTask(this));
            return;
        }
        // getOrCreateScreen creates the entry if it is missing and prefers a pending
        // resumedScreen. isInitialActivity is false here, while setScreenForActivity passes true.
        setCurrentScreen(activity, getOrCreateScreen(activity), false);
        SessionTimer timer = getSessionTimer();
        // The time is read on this thread and carried by the task, so the queued work sees the
        // resume moment rather than the moment it runs.
        long now = timer.getClock().now();
        timer.getDispatcher().execute(new TimestampedTask(timer, now));
    }

    /**
     * Flags the pause under lock, then either clears currentScreen (disabled) or moves it into
     * previousScreen and queues SessionTask for the activity's screen. Both branches stamp their
     * task with the same clock reading.
     */
    public final void onActivityPaused(Activity activity) {
        synchronized (lock) {
            this.resumed = false;
            this.wasPaused = true;
        }

        // Read before the enabled check so both branches use one pause time.
        long time = getClock().now();
        if (!getConfig().isEnabled()) {
            currentScreen = null;
            getDispatcher().execute(new ClearTimestampTask(this,time));
        } else {
            // May insert a new entry for an activity that was never resumed through this tracker,
            // and returns resumedScreen instead when one is pending.
            EventConfig screen = getOrCreateScreen(activity);
            // Saving currentScreen before nulling it lets the next setCurrentScreen or
            // trackScreenFromBundle still report it as the prior screen.
            previousScreen = currentScreen;
            currentScreen = null;
            getDispatcher().execute(new SessionTask(this,screen,time));
        }
    }

    /**
     * Writes the activity's stored screen into the outgoing state as a nested bundle holding its
     * timestamp field as a long and its name and origin as strings. Nothing is written when
     * tracking is disabled, when the state bundle is null, or when the activity has no entry.
     */
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (!getConfig().isEnabled()) return;
        if (bundle == null) return;

        // A plain get rather than getOrCreateScreen, so saving never creates entries.
        EventConfig screen = (EventConfig) screenByActivity.get(activity);
        if (screen == null) return;

        Bundle screenBundle = new Bundle();
        // Each key is assembled in a small char array: one slot comes from a constant XOR and the
        // rest from XOR with slots already set. The result is then interned, and the other two
        // keys follow the same pattern.
        char[] key1 = new char[2];
        key1[1] = (char) (0xffffa2b9 ^ 0xffffa2dd);
        key1[0] = (char) (key1[1] ^ 0xd);
        // The saved long is the screen's timestamp field. For screens set through
        // trackScreenFromBundle, that field holds a getUtils().getRandomId() value rather than a
        // clock reading.
        screenBundle.putLong(new String(key1).intern(), screen.timestamp);
        char[] key2 = new char[4];
        key2[2] = (char) (0xffffaaad ^ 0xffffaac0);
        key2[3] = (char) (key2[2] ^ 8);
        key2[1] = (char) (key2[2] ^ 0xc);
        key2[0] = (char) (key2[2] ^ 3);
        screenBundle.putString(new String(key2).intern(), screen.name);
        char[] key3 = new char[13];
        key3[12] = (char) (0x4dff ^ 0x4d9a);
        key3[8] = (char) (key3[12] ^ 0x3a);
        key3[9] = (char) (key3[8] ^ 0x31);
        key3[1] = (char) (key3[9] ^ 0xb);
        key3[4] = (char) (key3[8] ^ 0x2d);
        key3[2] = (char) (key3[1] ^ 3);
        key3[0] = (char) (key3[1] ^ 0x17);
        key3[6] = (char) (key3[1] ^ 0);
        key3[3] = (char) (key3[4] ^ 0x17);
        key3[7] = (char) (key3[1] ^ 0x17);
        key3[5] = (char) (key3[4] ^ 0);
        key3[11] = (char) (key3[9] ^ 3);
        key3[10] = (char) (key3[4] ^ 0x13);
        screenBundle.putString(new String(key3).intern(), screen.origin);

        // Outer key for the nested bundle. restoreScreen looks up its own key, built by
        // decodeLiteral19, to read a nested bundle of this shape back into screenByActivity.
        char[] key4 = decodeLiteral21((0x4b528fa6 ^ 0x454db6cd) - 1);
        bundle.putBundle(new String(key4).intern(), screenBundle);
    }

    /**
     * Forgets a destroyed activity. The currentActivity reference is cleared under lock only if it
     * matches, and the map entry is removed only while enabled, so disabled mode leaves the entry
     * in screenByActivity.
     */
    public final void onActivityDestroyed(Activity activity) {
        synchronized (lock) {
            if (activity == currentActivity) {
                currentActivity = null;
            }
        }
        if (!getConfig().isEnabled()) {
            return;
        }
        screenByActivity.remove(activity);
    }

    /**
     * Overrides the superclass hook and returns false in every case.
     */
    @Override
    public final boolean isStarted() {
        return false;
    }

    /**
     * Makes screenConfig current and queues DispatchTask with it, the prior screen, the clock
     * reading and the caller's flag. The prior screen is chosen before any field changes:
     * currentScreen, or previousScreen when nothing is current. As a result, right after a pause
     * the pre-pause screen becomes the predecessor.
     */
    public final void setCurrentScreen(Activity activity, EventConfig screenConfig, boolean isInitialActivity) {
        EventConfig priorNonInternalScreen;
        String activityClassName;

        if (currentScreen == null) {
            priorNonInternalScreen = previousScreen;
        } else {
            priorNonInternalScreen = currentScreen;
        }
        // A screen without an origin is replaced by a copy whose origin is the activity's simple
        // class name, or null when there is no activity. The instance held in screenByActivity is
        // left as it was, so only the copy becomes current and reaches the task.
        if (screenConfig.origin == null) {
            if (activity != null) {
                Class<?> c = activity.getClass();
                // Fallback text handed to getSimpleClassName for classes that have no canonical
                // name.
                char[] chars = decodeLiteral05((0x40bead57 ^ 0x41ff58cc) - 36);
                activityClassName = getSimpleClassName(c, new String(chars).intern());
            } else {
                activityClassName = null;
            }
            // Every other field, including internal and timeToLive, is carried over unchanged.
            screenConfig = new EventConfig(screenConfig.name, activityClassName, screenConfig.timestamp, screenConfig.internal, screenConfig.timeToLive);
        }

        // The outgoing current screen moves into previousScreen before the new one is published.
        previousScreen = currentScreen;
        currentScreen = screenConfig;

        long elapsedRealtime = getClock().now();
        getDispatcher().execute(new DispatchTask(
            this, screenConfig, priorNonInternalScreen, elapsedRealtime, isInitialActivity
        ));
    }

    /**
     * Explicitly names the screen of an activity that is already tracked. The checks run in a
     * fixed order, and each one logs a warning and returns: tracking disabled, no current screen,
     * activity missing from screenByActivity, same name and class as the current screen, an empty
     * or too long name, then an empty or too long class. Only when all pass does it log at info
     * level, store a fresh EventConfig for the activity and make it current with isInitialActivity
     * true.
     */
    public final void setScreenForActivity(Activity activity, String screenName, String screenClass) {
        // The warning text below is assembled one character at a time and only on this rejecting
        // path.
        if (!getConfig().isEnabled()) {
            ScopedLogger logger = getEventSink().getWarnLogger();
            char[] chars = new char[69];
            chars[8] = (char) (0xffffb451 ^ 0xffffb43f);
            chars[23] = (char) (chars[8] ^ 0x4e);
            chars[6] = (char) (chars[23] ^ 0x52);
            chars[28] = (char) (chars[8] ^ 0xf);
            chars[29] = (char) (chars[28] ^ 0xd);
            chars[33] = (char) (chars[29] ^ 0x4c);
            chars[61] = (char) (chars[28] ^ 8);
            chars[65] = (char) (chars[8] ^ 2);
            chars[48] = (char) (chars[23] ^ 0x45);
            chars[21] = (char) (chars[33] ^ 0x4f);
            chars[0] = (char) (chars[48] ^ 0x16);
            chars[46] = (char) (chars[29] ^ 0x4c);
            chars[56] = (char) (chars[23] ^ 0);
            chars[11] = (char) (chars[21] ^ 0xc);
            chars[50] = (char) (chars[11] ^ 0xc);
            chars[41] = (char) (chars[11] ^ 0);
            chars[52] = (char) (chars[0] ^ 7);
            chars[35] = (char) (chars[50] ^ 7);
            chars[45] = (char) (chars[21] ^ 1);
            chars[59] = (char) (chars[11] ^ 0x43);
            chars[18] = (char) (chars[65] ^ 0xd);
            chars[34] = (char) (chars[46] ^ 0x57);
            chars[58] = (char) (chars[45] ^ 0x1d);
            chars[47] = (char) (chars[46] ^ 0x52);
            chars[5] = (char) (chars[0] ^ 1);
            chars[9] = (char) (chars[41] ^ 0x17);
            chars[20] = (char) (chars[48] ^ 0xb);
            chars[3] = (char) (chars[20] ^ 0x2d);
            chars[66] = (char) (chars[47] ^ 0x17);
            chars[37] = (char) (chars[48] ^ 9);
            chars[40] = (char) (chars[33] ^ 0x53);
            chars[68] = (char) (chars[35] ^ 0x46);
            chars[26] = (char) (chars[6] ^ 0x52);
            chars[31] = (char) (chars[50] ^ 0xa);
            chars[16] = (char) (chars[61] ^ 0x49);
            chars[53] = (char) (chars[50] ^ 6);
            chars[57] = (char) (chars[6] ^ 0x1b);
            chars[25] = (char) (chars[45] ^ 0xb);
            chars[2] = (char) (chars[16] ^ 0x54);
            chars[67] = (char) (chars[8] ^ 0xa);
            chars[19] = (char) (chars[16] ^ 0x4e);
            chars[24] = (char) (chars[6] ^ 0x10);
            chars[42] = (char) (chars[28] ^ 0x13);
            chars[54] = (char) (chars[26] ^ 0x4e);
            chars[14] = (char) (chars[11] ^ 6);
            chars[4] = (char) (chars[45] ^ 0x1b);
            chars[17] = (char) (chars[66] ^ 6);
            chars[55] = (char) (chars[17] ^ 4);
            chars[7] = (char) (chars[66] ^ 0);
            chars[39] = (char) (chars[2] ^ 0x54);
            chars[12] = (char) (chars[45] ^ 0x1c);
            chars[1] = (char) (chars[45] ^ 0xb);
            chars[22] = (char) (chars[17] ^ 0x17);
            chars[27] = (char) (chars[55] ^ 4);
            chars[32] = (char) (chars[11] ^ 7);
            chars[43] = (char) (chars[53] ^ 0xc);
            chars[15] = (char) (chars[68] ^ 0x40);
            chars[44] = (char) (chars[5] ^ 0x17);
            chars[51] = (char) (chars[5] ^ 0);
            chars[30] = (char) (chars[61] ^ 5);
            chars[49] = (char) (chars[31] ^ 0x15);
            chars[36] = (char) (chars[18] ^ 8);
            chars[60] = (char) (chars[45] ^ 0xa);
            chars[64] = (char) (chars[5] ^ 0x10);
            chars[63] = (char) (chars[67] ^ 5);
            chars[38] = (char) (chars[41] ^ 6);
            chars[62] = (char) (chars[25] ^ 0x16);
            chars[13] = (char) (chars[2] ^ 0x11);
            chars[10] = (char) (chars[62] ^ 0x20);
            logger.logPlain(new String(chars).intern());
            return;
        }
        // The volatile field is read once, so every comparison below uses the same snapshot.
        EventConfig current = this.currentScreen;
        if (current == null) {
            ScopedLogger logger = getEventSink().getWarnLogger();
            char[] chars = new char[58];
            chars[4] = (char) (0x4f39 ^ 0x4f4c);
            chars[55] = (char) (chars[4] ^ 0x1c);
            chars[50] = (char) (chars[4] ^ 0xc);
            chars[26] = (char) (chars[50] ^ 0x59);
            chars[39] = (char) (chars[26] ^ 0);
            chars[56] = (char) (chars[4] ^ 3);
            chars[25] = (char) (chars[56] ^ 0x13);
            chars[5] = (char) (chars[55] ^ 0x1b);
            chars[44] = (char) (chars[5] ^ 0x11);
            chars[53] = (char) (chars[56] ^ 0x15);
            chars[57] = (char) (chars[4] ^ 0x10);
            chars[52] = (char) (chars[26] ^ 0x41);
            chars[48] = (char) (chars[4] ^ 0x1c);
            chars[7] = (char) (chars[39] ^ 0x45);
            chars[28] = (char) (chars[44] ^ 2);
            chars[31] = (char) (chars[25] ^ 0);
            chars[20] = (char) (chars[26] ^ 0x4e);
            chars[32] = (char) (chars[26] ^ 0x44);
            chars[40] = (char) (chars[26] ^ 0x4e);
            chars[14] = (char) (chars[7] ^ 0);
            chars[41] = (char) (chars[28] ^ 0xe);
            chars[15] = (char) (chars[39] ^ 0x4e);
            chars[27] = (char) (chars[55] ^ 0xa);
            chars[43] = (char) (chars[7] ^ 4);
            chars[18] = (char) (chars[40] ^ 0xf);
            chars[29] = (char) (chars[26] ^ 0x4c);
            chars[12] = (char) (chars[20] ^ 0x1c);
            chars[22] = (char) (chars[32] ^ 0x10);
            chars[36] = (char) (chars[53] ^ 0xa);
            chars[9] = (char) (chars[52] ^ 0x15);
            chars[19] = (char) (chars[22] ^ 0x1a);
            chars[0] = (char) (chars[19] ^ 0x1d);
            chars[47] = (char) (chars[15] ^ 0x18);
            chars[37] = (char) (chars[41] ^ 3);
            chars[1] = (char) (chars[27] ^ 6);
            chars[34] = (char) (chars[26] ^ 0x57);
            chars[13] = (char) (chars[52] ^ 4);
            chars[2] = (char) (chars[50] ^ 0xd);
            chars[54] = (char) (chars[1] ^ 0x11);
            chars[21] = (char) (chars[57] ^ 0xa);
            chars[24] = (char) (chars[9] ^ 0x16);
            chars[35] = (char) (chars[52] ^ 9);
            chars[49] = (char) (chars[27] ^ 0x17);
            chars[33] = (char) (chars[52] ^ 0x41);
            chars[46] = (char) (chars[40] ^ 7);
            chars[30] = (char) (chars[34] ^ 0x1b);
            chars[45] = (char) (chars[7] ^ 0x11);
            chars[16] = (char) (chars[50] ^ 0x59);
            chars[51] = (char) (chars[33] ^ 0);
            chars[6] = (char) (chars[34] ^ 5);
            chars[10] = (char) (chars[22] ^ 0x27);
            chars[3] = (char) (chars[29] ^ 0x2f);
            chars[38] = (char) (chars[4] ^ 0x10);
            chars[8] = (char) (chars[50] ^ 0x17);
            chars[42] = (char) (chars[25] ^ 0x45);
            chars[11] = (char) (chars[36] ^ 0xa);
            chars[17] = (char) (chars[20] ^ 0xd);
            chars[23] = (char) (chars[56] ^ 0x56);
            logger.logPlain(new String(chars).intern());
            return;
        }
        // An activity gets an entry only through a resume, a restore or an earlier explicit set,
        // so a call before the first resume is rejected here. A null activity makes
        // ConcurrentHashMap.get throw NullPointerException instead.
        if (screenByActivity.get(activity) == null) {
            ScopedLogger logger = getEventSink().getWarnLogger();
            char[] chars = new char[74];
            chars[10] = (char) (0x4618 ^ 0x464b);
            chars[57] = (char) (chars[10] ^ 0x30);
            chars[61] = (char) (chars[10] ^ 0x3a);
            chars[73] = (char) (chars[57] ^ 6);
            chars[46] = (char) (chars[57] ^ 0x17);
            chars[12] = (char) (chars[73] ^ 0x17);
            chars[51] = (char) (chars[61] ^ 0x49);
            chars[31] = (char) (chars[73] ^ 0x45);
            chars[8] = (char) (chars[46] ^ 0x1a);
            chars[28] = (char) (chars[61] ^ 5);
            chars[3] = (char) (chars[8] ^ 0x2d);
            chars[67] = (char) (chars[3] ^ 0x25);
            chars[24] = (char) (chars[61] ^ 0x49);
            chars[17] = (char) (chars[8] ^ 3);
            chars[64] = (char) (chars[67] ^ 0x46);
            chars[69] = (char) (chars[3] ^ 0x20);
            chars[54] = (char) (chars[28] ^ 9);
            chars[44] = (char) (chars[57] ^ 0x15);
            chars[23] = (char) (chars[54] ^ 0);
            chars[15] = (char) (chars[64] ^ 0x4e);
            chars[47] = (char) (chars[61] ^ 0x10);
            chars[53] = (char) (chars[51] ^ 0x48);
            chars[35] = (char) (chars[54] ^ 0xd);
            chars[34] = (char) (chars[23] ^ 0x11);
            chars[66] = (char) (chars[61] ^ 0);
            chars[71] = (char) (chars[34] ^ 0x17);
            chars[40] = (char) (chars[31] ^ 0x41);
            chars[60] = (char) (chars[10] ^ 0x25);
            chars[13] = (char) (chars[31] ^ 0x45);
            chars[2] = (char) (chars[10] ^ 0x27);
            chars[20] = (char) (chars[8] ^ 0x1a);
            chars[38] = (char) (chars[44] ^ 0x18);
            chars[21] = (char) (chars[69] ^ 0x43);
            chars[4] = (char) (chars[66] ^ 0x1c);
            chars[7] = (char) (chars[4] ^ 0x10);
            chars[56] = (char) (chars[40] ^ 0);
            chars[25] = (char) (chars[69] ^ 0);
            chars[32] = (char) (chars[23] ^ 0x12);
            chars[5] = (char) (chars[57] ^ 0x11);
            chars[41] = (char) (chars[34] ^ 0x17);
            chars[19] = (char) (chars[17] ^ 0x1e);
            chars[59] = (char) (chars[38] ^ 7);
            chars[6] = (char) (chars[15] ^ 0x1c);
            chars[52] = (char) (chars[40] ^ 0x15);
            chars[14] = (char) (chars[24] ^ 0x45);
            chars[9] = (char) (chars[28] ^ 0x18);
            chars[50] = (char) (chars[25] ^ 0xd);
            chars[63] = (char) (chars[2] ^ 0xd);
            chars[72] = (char) (chars[13] ^ 9);
            chars[30] = (char) (chars[23] ^ 1);
            chars[68] = (char) (chars[67] ^ 3);
            chars[48] = (char) (chars[25] ^ 0x43);
            chars[36] = (char) (chars[19] ^ 0x53);
            chars[29] = (char) (chars[61] ^ 0xc);
            chars[62] = (char) (chars[54] ^ 0x11);
            chars[22] = (char) (chars[57] ^ 1);
            chars[49] = (char) (chars[38] ^ 7);
            chars[11] = (char) (chars[13] ^ 6);
            chars[55] = (char) (chars[29] ^ 0x45);
            chars[33] = (char) (chars[67] ^ 0xf);
            chars[37] = (char) (chars[46] ^ 0x15);
            chars[42] = (char) (chars[35] ^ 0x1c);
            chars[26] = (char) (chars[3] ^ 0x22);
            chars[65] = (char) (chars[31] ^ 0x4c);
            chars[16] = (char) (chars[47] ^ 0x59);
            chars[27] = (char) (chars[22] ^ 0xe);
            chars[43] = (char) (chars[9] ^ 0x1d);
            chars[58] = (char) (chars[61] ^ 0x1d);
            chars[39] = (char) (chars[12] ^ 0x52);
            chars[45] = (char) (chars[55] ^ 0x49);
            chars[1] = (char) (chars[53] ^ 0xd);
            chars[18] = (char) (chars[19] ^ 6);
            chars[0] = (char) (chars[5] ^ 1);
            chars[70] = (char) (chars[40] ^ 0x18);
            logger.logPlain(new String(chars).intern());
            return;
        }
        // A missing class defaults to the activity's simple class name, so the duplicate check and
        // the length checks compare against that derived value.
        if (screenClass == null) {
            Class<?> c = activity.getClass();
            char[] chars = new char[8];
            chars[4] = (char) (0x29f3 ^ 0x2985);
            chars[1] = (char) (chars[4] ^ 0x15);
            chars[0] = (char) (chars[4] ^ 0x37);
            chars[5] = (char) (chars[1] ^ 0xa);
            chars[7] = (char) (chars[5] ^ 0x10);
            chars[3] = (char) (chars[1] ^ 0xa);
            chars[6] = (char) (chars[0] ^ 0x35);
            chars[2] = (char) (chars[3] ^ 0x1d);
            screenClass = getSimpleClassName(c, new String(chars).intern());
        }
        // Objects.equals treats two nulls as equal, so a null name matches a current screen whose
        // name is also null.
        boolean classEqual = Objects.equals(current.origin, screenClass);
        boolean nameEqual = Objects.equals(current.name, screenName);
        if (classEqual && nameEqual) {
            ScopedLogger logger = getEventSink().getWarnLogger();
            char[] chars = new char[62];
            chars[40] = (char) (0x2aa2 ^ 0x2aca);
            chars[12] = (char) (chars[40] ^ 0x1a);
            chars[20] = (char) (chars[12] ^ 0x1c);
            chars[9] = (char) (chars[40] ^ 0x1c);
            chars[16] = (char) (chars[12] ^ 0x52);
            chars[31] = (char) (chars[9] ^ 0x11);
            chars[23] = (char) (chars[16] ^ 0);
            chars[47] = (char) (chars[31] ^ 0x45);
            chars[53] = (char) (chars[12] ^ 0x52);
            chars[46] = (char) (chars[20] ^ 0xb);
            chars[51] = (char) (chars[31] ^ 0x16);
            chars[3] = (char) (chars[51] ^ 0x30);
            chars[19] = (char) (chars[3] ^ 0x2d);
            chars[58] = (char) (chars[20] ^ 0);
            chars[7] = (char) (chars[16] ^ 0x45);
            chars[24] = (char) (chars[20] ^ 0xc);
            chars[4] = (char) (chars[40] ^ 0x1d);
            chars[50] = (char) (chars[58] ^ 0xf);
            chars[2] = (char) (chars[51] ^ 7);
            chars[14] = (char) (chars[47] ^ 0x45);
            chars[27] = (char) (chars[47] ^ 0x43);
            chars[44] = (char) (chars[50] ^ 0);
            chars[10] = (char) (chars[9] ^ 0x27);
            chars[22] = (char) (chars[46] ^ 0x11);
            chars[59] = (char) (chars[51] ^ 0x12);
            chars[37] = (char) (chars[27] ^ 0xb);
            chars[52] = (char) (chars[2] ^ 7);
            chars[1] = (char) (chars[19] ^ 0xb);
            chars[17] = (char) (chars[27] ^ 0);
            chars[36] = (char) (chars[24] ^ 0x16);
            chars[13] = (char) (chars[1] ^ 0);
            chars[0] = (char) (chars[12] ^ 1);
            chars[54] = (char) (chars[46] ^ 4);
            chars[61] = (char) (chars[0] ^ 0x16);
            chars[34] = (char) (chars[0] ^ 4);
            chars[42] = (char) (chars[58] ^ 0x4e);
            chars[18] = (char) (chars[20] ^ 0xf);
            chars[56] = (char) (chars[2] ^ 0x10);
            chars[48] = (char) (chars[18] ^ 2);
            chars[8] = (char) (chars[18] ^ 0xf);
            chars[45] = (char) (chars[53] ^ 0x4d);
            chars[5] = (char) (chars[50] ^ 0x13);
            chars[26] = (char) (chars[12] ^ 0x52);
            chars[29] = (char) (chars[51] ^ 0x1f);
            chars[41] = (char) (chars[53] ^ 0x45);
            chars[21] = (char) (chars[48] ^ 0xc);
            chars[11] = (char) (chars[56] ^ 7);
            chars[30] = (char) (chars[54] ^ 0xd);
            chars[6] = (char) (chars[12] ^ 0);
            chars[39] = (char) (chars[11] ^ 0x17);
            chars[15] = (char) (chars[53] ^ 0x4e);
            chars[43] = (char) (chars[26] ^ 0x53);
            chars[25] = (char) (chars[6] ^ 0x17);
            chars[60] = (char) (chars[2] ^ 0x19);
            chars[49] = (char) (chars[39] ^ 0x18);
            chars[32] = (char) (chars[31] ^ 1);
            chars[33] = (char) (chars[50] ^ 0x41);
            chars[28] = (char) (chars[54] ^ 0);
            chars[55] = (char) (chars[40] ^ 6);
            chars[38] = (char) (chars[60] ^ 0x4d);
            chars[35] = (char) (chars[13] ^ 0xc);
            chars[57] = (char) (chars[48] ^ 0x43);
            logger.logPlain(new String(chars).intern());
            return;
        }
        // A null name is accepted. An empty name, or one longer than
        // getConfig().getMaxLength(null, false), is refused and its length logged. With a limit of
        // 100, for example, a 100-character name passes and a 101-character name is refused.
        if (screenName != null && (screenName.length() <= 0 || screenName.length() > getConfig().getMaxLength(null, false))) {
            ScopedLogger logger = getEventSink().getWarnLogger();
            Integer length = screenName.length();
            char[] chars = new char[54];
            chars[19] = (char) (0x238 ^ 0x218);
            chars[26] = (char) (chars[19] ^ 0);
            chars[50] = (char) (chars[19] ^ 0x4e);
            chars[16] = (char) (chars[19] ^ 0x41);
            chars[22] = (char) (chars[50] ^ 0);
            chars[1] = (char) (chars[22] ^ 0);
            chars[31] = (char) (chars[1] ^ 0xb);
            chars[7] = (char) (chars[16] ^ 0x41);
            chars[27] = (char) (chars[50] ^ 7);
            chars[38] = (char) (chars[1] ^ 0);
            chars[36] = (char) (chars[27] ^ 0x1b);
            chars[10] = (char) (chars[7] ^ 0x52);
            chars[12] = (char) (chars[22] ^ 0xb);
            chars[46] = (char) (chars[36] ^ 0x5c);
            chars[37] = (char) (chars[36] ^ 0x17);
            chars[6] = (char) (chars[50] ^ 0xa);
            chars[9] = (char) (chars[46] ^ 0x4d);
            chars[48] = (char) (chars[27] ^ 0x25);
            chars[53] = (char) (chars[16] ^ 9);
            chars[8] = (char) (chars[38] ^ 0x1d);
            chars[45] = (char) (chars[7] ^ 0x4e);
            chars[11] = (char) (chars[36] ^ 0x17);
            chars[20] = (char) (chars[53] ^ 4);
            chars[18] = (char) (chars[7] ^ 0x45);
            chars[34] = (char) (chars[46] ^ 0x5b);
            chars[30] = (char) (chars[22] ^ 0x1d);
            chars[32] = (char) (chars[8] ^ 7);
            chars[49] = (char) (chars[37] ^ 0);
            chars[52] = (char) (chars[46] ^ 0x5a);
            chars[5] = (char) (chars[11] ^ 0xc);
            chars[29] = (char) (chars[53] ^ 0x48);
            chars[3] = (char) (chars[50] ^ 0xf);
            chars[17] = (char) (chars[9] ^ 0xe);
            chars[33] = (char) (chars[45] ^ 0x2d);
            chars[25] = (char) (chars[38] ^ 6);
            chars[44] = (char) (chars[27] ^ 0xc);
            chars[35] = (char) (chars[36] ^ 0);
            chars[15] = (char) (chars[31] ^ 0xb);
            chars[0] = (char) (chars[53] ^ 0x21);
            chars[47] = (char) (chars[31] ^ 0x45);
            chars[43] = (char) (chars[50] ^ 0xb);
            chars[28] = (char) (chars[26] ^ 0x4e);
            chars[14] = (char) (chars[28] ^ 0x4e);
            chars[23] = (char) (chars[19] ^ 0x47);
            chars[13] = (char) (chars[0] ^ 0x27);
            chars[24] = (char) (chars[29] ^ 0x54);
            chars[21] = (char) (chars[5] ^ 0xc);
            chars[40] = (char) (chars[15] ^ 0x3d);
            chars[41] = (char) (chars[11] ^ 6);
            chars[42] = (char) (chars[18] ^ 0x17);
            chars[39] = (char) (chars[50] ^ 0x1a);
            chars[4] = (char) (chars[48] ^ 0x20);
            chars[2] = (char) (chars[49] ^ 0x13);
            chars[51] = (char) (chars[30] ^ 0x14);
            logger.logOne(new String(chars).intern(), length);
            return;
        }
        // The class faces the same bounds. A value that getSimpleClassName took from a canonical
        // name is already cut to that limit, so it cannot fail the upper bound.
        if (screenClass != null && (screenClass.length() <= 0 || screenClass.length() > getConfig().getMaxLength(null, false))) {
            ScopedLogger logger = getEventSink().getWarnLogger();
            Integer length = screenClass.length();
            char[] chars = new char[53];
            chars[25] = (char) (0x7ba7 ^ 0x7b87);
            chars[17] = (char) (chars[25] ^ 0x45);
            chars[19] = (char) (chars[17] ^ 9);
            chars[0] = (char) (chars[17] ^ 0x2c);
            chars[47] = (char) (chars[19] ^ 0x20);
            chars[37] = (char) (chars[25] ^ 0x4e);
            chars[52] = (char) (chars[47] ^ 0x24);
            chars[38] = (char) (chars[0] ^ 0x3d);
            chars[40] = (char) (chars[25] ^ 0x43);
            chars[26] = (char) (chars[19] ^ 5);
            chars[4] = (char) (chars[19] ^ 0);
            chars[7] = (char) (chars[4] ^ 0x4c);
            chars[30] = (char) (chars[7] ^ 0x45);
            chars[10] = (char) (chars[7] ^ 0x41);
            chars[51] = (char) (chars[40] ^ 0x17);
            chars[24] = (char) (chars[10] ^ 9);
            chars[5] = (char) (chars[25] ^ 0x49);
            chars[2] = (char) (chars[5] ^ 0x1f);
            chars[6] = (char) (chars[4] ^ 8);
            chars[28] = (char) (chars[5] ^ 0x49);
            chars[22] = (char) (chars[37] ^ 9);
            chars[32] = (char) (chars[40] ^ 0x20);
            chars[46] = (char) (chars[17] ^ 0x45);
            chars[41] = (char) (chars[25] ^ 0x52);
            chars[33] = (char) (chars[10] ^ 0x14);
            chars[48] = (char) (chars[46] ^ 0x45);
            chars[35] = (char) (chars[47] ^ 0x3e);
            chars[3] = (char) (chars[26] ^ 8);
            chars[14] = (char) (chars[7] ^ 0x4e);
            chars[44] = (char) (chars[33] ^ 0x1b);
            chars[15] = (char) (chars[30] ^ 4);
            chars[8] = (char) (chars[24] ^ 0xb);
            chars[34] = (char) (chars[8] ^ 0x11);
            chars[9] = (char) (chars[15] ^ 0xd);
            chars[36] = (char) (chars[35] ^ 0x17);
            chars[49] = (char) (chars[15] ^ 0xf);
            chars[50] = (char) (chars[15] ^ 6);
            chars[39] = (char) (chars[36] ^ 0x36);
            chars[16] = (char) (chars[10] ^ 0xc);
            chars[12] = (char) (chars[5] ^ 0x1a);
            chars[21] = (char) (chars[5] ^ 7);
            chars[27] = (char) (chars[8] ^ 0xd);
            chars[23] = (char) (chars[3] ^ 0x15);
            chars[18] = (char) (chars[25] ^ 0);
            chars[42] = (char) (chars[30] ^ 0);
            chars[20] = (char) (chars[15] ^ 4);
            chars[1] = (char) (chars[40] ^ 0xd);
            chars[29] = (char) (chars[0] ^ 0x3a);
            chars[11] = (char) (chars[30] ^ 0x16);
            chars[31] = (char) (chars[39] ^ 0x27);
            chars[43] = (char) (chars[17] ^ 0);
            chars[13] = (char) (chars[52] ^ 0x48);
            chars[45] = (char) (chars[30] ^ 0x4b);
            logger.logOne(new String(chars).intern(), length);
            return;
        }
        // Only the log line swaps in a fixed text for a null name; the stored EventConfig keeps
        // the name null.
        ScopedLogger logger = getEventSink().getInfoLogger();
        String loggedName;
        if (screenName == null) {
            char[] chars = new char[4];
            chars[0] = (char) (0xffff828b ^ 0xffff82e5);
            chars[3] = (char) (chars[0] ^ 2);
            chars[1] = (char) (chars[0] ^ 0x1b);
            chars[2] = (char) (chars[1] ^ 0x19);
            loggedName = new String(chars).intern();
        } else {
            loggedName = screenName;
        }
        // Info message with two slots, filled with the logged name and the class.
        char[] chars = new char[37];
        chars[10] = (char) (0x50c6 ^ 0x50b4);
        chars[24] = (char) (chars[10] ^ 0x1d);
        chars[1] = (char) (chars[24] ^ 0xa);
        chars[17] = (char) (chars[24] ^ 0xc);
        chars[7] = (char) (chars[17] ^ 0x43);
        chars[29] = (char) (chars[7] ^ 0x45);
        chars[33] = (char) (chars[10] ^ 0x1e);
        chars[2] = (char) (chars[17] ^ 0x17);
        chars[18] = (char) (chars[1] ^ 0x17);
        chars[14] = (char) (chars[18] ^ 6);
        chars[0] = (char) (chars[10] ^ 0x21);
        chars[20] = (char) (chars[7] ^ 0x45);
        chars[36] = (char) (chars[18] ^ 1);
        chars[15] = (char) (chars[33] ^ 0x4c);
        chars[22] = (char) (chars[10] ^ 0x52);
        chars[32] = (char) (chars[36] ^ 0x10);
        chars[8] = (char) (chars[0] ^ 0x30);
        chars[35] = (char) (chars[32] ^ 0x10);
        chars[23] = (char) (chars[15] ^ 0x54);
        chars[9] = (char) (chars[24] ^ 0x1a);
        chars[30] = (char) (chars[17] ^ 0x4f);
        chars[21] = (char) (chars[8] ^ 0xd);
        chars[12] = (char) (chars[36] ^ 0x16);
        chars[27] = (char) (chars[33] ^ 0xd);
        chars[34] = (char) (chars[9] ^ 0x14);
        chars[28] = (char) (chars[36] ^ 0x1e);
        chars[26] = (char) (chars[18] ^ 0x1c);
        chars[11] = (char) (chars[14] ^ 6);
        chars[6] = (char) (chars[36] ^ 0x14);
        chars[4] = (char) (chars[36] ^ 0x1a);
        chars[13] = (char) (chars[30] ^ 0x42);
        chars[31] = (char) (chars[28] ^ 0x4d);
        chars[3] = (char) (chars[22] ^ 0x54);
        chars[19] = (char) (chars[17] ^ 6);
        chars[16] = (char) (chars[1] ^ 0x16);
        chars[5] = (char) (chars[35] ^ 0x1d);
        chars[25] = (char) (chars[10] ^ 0x52);
        logger.logTwo(new String(chars).intern(), loggedName, screenClass);
        // A fresh screen with a random id replaces any earlier entry for this activity.
        EventConfig screen = new EventConfig(screenName, screenClass, getUtils().getRandomId());
        // Stored before setCurrentScreen, so a later resume of this activity picks the named
        // screen up through getOrCreateScreen unless a resumedScreen is pending.
        screenByActivity.put(activity, screen);
        setCurrentScreen(activity, screen, true);
    }

    /**
     * Sets the current screen from a name and class read out of a bundle, for whichever activity
     * is resumed. Validation and the duplicate check run under lock and end with a warning and a
     * return on failure. The field updates and the queued DeferredEventTask2 happen after the lock
     * is released. The timestamp argument becomes the screen's timeToLive, which logScreenEvent
     * uses as the event time when it is non-zero.
     */
    public final void trackScreenFromBundle(Bundle bundle, long timestamp) {
        String screenName;
        String screenClass;

        synchronized (lock) {
            // Before the first resume or after a pause, the request is dropped with a warning.
            if (!resumed) {
                ScopedLogger logger = getEventSink().getWarnLogger();
                char[] chars = decodeLiteral08(-68 - 1344748622 ^ 0xe3b9566e);
                logger.logPlain(new String(chars).intern());
                return;
            }

            screenClass = null;
            // A null bundle leaves both name and class absent, so the class falls back to the
            // activity below.
            if (bundle != null) {
                char[] key1 = decodeLiteral07((0x5afa5747 ^ 0x48998379) - 88);
                screenName = bundle.getString(new String(key1).intern());
                // Same bounds as setScreenForActivity: null passes, while empty or over
                // getConfig().getMaxLength(null, false) is refused with the length logged.
                if (screenName != null && (screenName.length() <= 0 || screenName.length() > getConfig().getMaxLength(null, false))) {
                    ScopedLogger logger = getEventSink().getWarnLogger();
                    char[] chars = decodeLiteral12(1643781634 - 1259834439 + 108);
                    logger.logOne(new String(chars).intern(), screenName.length());
                    return;
                }

                char[] key2 = decodeLiteral04((0x64630096 ^ 0x38d6e3b5) + 15);
                screenClass = bundle.getString(new String(key2).intern());
                // The class read from the bundle is checked against the same limit before any
                // default is applied.
                if (screenClass != null && (screenClass.length() <= 0 || screenClass.length() > getConfig().getMaxLength(null, false))) {
                    ScopedLogger logger = getEventSink().getWarnLogger();
                    char[] chars = decodeLiteral11(1490496834 - 27635852 + 79);
                    logger.logOne(new String(chars).intern(), screenClass.length());
                    return;
                }
            } else {
                screenName = null;
            }

            // Without a class, the resumed activity's simple class name is used, or a fixed text
            // when no activity is recorded. From here on screenClass is non-null.
            if (screenClass == null) {
                if (currentActivity != null) {
                    Class<?> c = currentActivity.getClass();
                    char[] chars = decodeLiteral06((0x14c2c8c5 ^ 0x11980f61) - 125);
                    screenClass = getSimpleClassName(c, new String(chars).intern());
                } else {
                    char[] chars = decodeLiteral18(21 - 1284814589 ^ 0xbd122527);
                    screenClass = new String(chars).intern();
                }
            }

            EventConfig currentCfg = currentScreen;
            // The duplicate check is one-shot: wasPaused is cleared before comparing, so only the
            // first call after a pause can be dropped as a repeat of currentScreen. When
            // currentScreen is null the flag stays set for a later call.
            if (wasPaused && currentCfg != null) {
                wasPaused = false;
                boolean classEqual = Objects.equals(currentCfg.origin, screenClass);
                boolean nameEqual = Objects.equals(currentCfg.name, screenName);
                if (classEqual && nameEqual) {
                    ScopedLogger logger = getEventSink().getWarnLogger();
                    char[] chars = decodeLiteral14(1314551919 - 1146466739 + 7);
                    logger.logPlain(new String(chars).intern());
                    return;
                }
            }
        }

        ScopedLogger infoLogger = getEventSink().getInfoLogger();
        char[] chars1 = decodeLiteral23(412167232 - -1591111557 + 78);
        String tag = new String(chars1).intern();
        // A null name is shown as a fixed text in the log only; the new screen keeps it null.
        String name = screenName != null ? screenName : new String(decodeLiteral22(1 - 1762476318 ^ 0xd9b50251)).intern();
        String cls = screenClass != null ? screenClass : new String(decodeLiteral02((0x1bcca710 ^ 0x3455b9c) + 73)).intern();

        infoLogger.logTwo(tag, name, cls);

        // As in setCurrentScreen, the prior screen falls back to previousScreen when nothing is
        // current.
        EventConfig prevCfg;
        if (currentScreen == null) {
            prevCfg = previousScreen;
        } else {
            prevCfg = currentScreen;
        }

        // Marked internal, with a random id in the timestamp slot and the caller's timestamp in
        // the timeToLive slot. It becomes both current and resumedScreen, so getOrCreateScreen
        // returns it until a different activity resumes.
        EventConfig newCfg = new EventConfig(screenName, screenClass, getUtils().getRandomId(), true, timestamp);
        currentScreen = newCfg;
        // This equals the old currentScreen unless that was null, in which case previousScreen
        // keeps its value.
        previousScreen = prevCfg;
        resumedScreen = newCfg;

        long elapsed = getClock().now();
        // The bundle reaches the task as given, together with the new screen, the prior screen and
        // the clock reading taken here.
        getDispatcher().execute(new DeferredEventTask2(this, bundle, newCfg, prevCfg, elapsed));
    }

    /**
     * Logs a screen event unless the new screen matches the prior one. It then ends the outgoing
     * view's timing and updates lastScreen, lastNamedScreen and the ScreenRecorder. It calls
     * ensureThread first because lastScreen is not guarded by lock.
     */
    public final void logScreenEvent(EventConfig screenConfig, EventConfig prevScreenConfig, long elapsedRealtime, boolean isScreenEvent, Bundle bundle) {
        ensureThread();

        boolean isDifferentScreen = false;
        // Two screens count as the same only when the timestamp field, origin and name all match,
        // and a null prior always counts as different. For example, prior (id 7, name Home, origin
        // null) with new (id 7, Home, null) logs nothing, while new (id 8, Home, null) logs.
        if (prevScreenConfig != null && prevScreenConfig.timestamp == screenConfig.timestamp) {
            boolean originEqual = Objects.equals(prevScreenConfig.origin, screenConfig.origin);
            boolean nameEqual = Objects.equals(prevScreenConfig.name, screenConfig.name);
            if (originEqual && nameEqual) {
                isDifferentScreen = false;
            } else {
                isDifferentScreen = true;
            }
        } else {
            isDifferentScreen = true;
        }

        boolean hasLastScreen = (lastScreen != null);
        // A repeated view needs an actual screen event and an earlier screen in lastScreen, so the
        // first screen handled here never counts as one.
        boolean isRepeatedView = isScreenEvent && hasLastScreen;

        if (isDifferentScreen) {
            Bundle eventParams;
            if (bundle != null) {
                // The Bundle copy constructor keeps the caller's bundle free of the keys added
                // below.
                eventParams = new Bundle(bundle);
            } else {
                eventParams = new Bundle();
            }

            // StringTable2.putScreenParams writes the new screen into the params. The prior
            // screen's name and origin follow only when non-null, while its timestamp field is
            // always added.
            StringTable2.putScreenParams(screenConfig, eventParams, true);
            if (prevScreenConfig != null) {
                if (prevScreenConfig.name != null) {
                    char[] nameKeyChars = decodeLiteral03(67697950 - -644551731 - 16);
                    eventParams.putString(new String(nameKeyChars).intern(), prevScreenConfig.name);
                }
                if (prevScreenConfig.origin != null) {
                    char[] originKeyChars = decodeLiteral01(102 - 984678200 ^ 0xf8f20b68);
                    eventParams.putString(new String(originKeyChars).intern(), prevScreenConfig.origin);
                }
                char[] timestampKeyChars = decodeLiteral17(-32 - 751017893 ^ 0xe259c38d);
                eventParams.putLong(new String(timestampKeyChars).intern(), prevScreenConfig.timestamp);
            }

            long sessionDuration;
            if (isRepeatedView) {
                // Elapsed time comes from the session manager's timer relative to elapsedRealtime;
                // zero or negative results add nothing.
                sessionDuration = getSessionManager().timer.elapsedSince(elapsedRealtime);
                if (sessionDuration > 0L) {
                    getUtils().addEventParams(eventParams, sessionDuration);
                }
            }
            // With tracking disabled the event is still logged, carrying a fixed key set to 1.
            if (!getConfig().isEnabled()) {
                char[] disabledKeyChars = decodeLiteral20(1252851096 - 322961323 - 37);
                eventParams.putLong(new String(disabledKeyChars).intern(), 1L);
            }

            String eventName;
            // Internal screens, such as those created by trackScreenFromBundle, log under one
            // event name and all others under a second.
            if (screenConfig.internal) {
                char[] screenKeyChars = decodeLiteral10((0x7788caf6 ^ 0x62338117) + 114);
                eventName = new String(screenKeyChars).intern();
            } else {
                char[] viewKeyChars = decodeLiteral15(1536937767 + 50375444 + 50);
                eventName = new String(viewKeyChars).intern();
            }

            long recordedEventTime = getClock().currentTimeMillis();

            // A manually set screen keeps its own event time when it has one.
            long finalEventTime = recordedEventTime;
            // For example, a screen from trackScreenFromBundle with timestamp 0 falls back to
            // currentTimeMillis, while any other value is used as the event time verbatim.
            if (screenConfig.internal && screenConfig.timeToLive != 0L) {
                finalEventTime = screenConfig.timeToLive;
            }

            EventManager eventManager = getEventManager();
            char[] autoKeyChars = decodeLiteral16(18 - 182901405 ^ 0xc7cef535);
            // The second argument is a fixed origin text; name, time and params are as computed
            // above.
            eventManager.logEventInternal(
                    eventName,
                    new String(autoKeyChars).intern(),
                    finalEventTime,
                    eventParams
            );
        }

        // Runs after the event and uses the outgoing lastScreen, so it must stay before the
        // assignment below. It runs even when the screens matched and no event was logged.
        if (isRepeatedView) {
            handleScreenChange(lastScreen, true, elapsedRealtime);
        }

        lastScreen = screenConfig;

        if (screenConfig.internal) {
            // lastNamedScreen only ever advances to internal screens; a later non-internal screen
            // leaves it as it was.
            lastNamedScreen = screenConfig;
        }

        ScreenRecorder screenRecorder = getScreenRecorder();
        // Every call records the screen, including calls that logged no event.
        screenRecorder.record(screenConfig);
    }

    /**
     * Finishes all session timers at the current clock reading, then tells the session manager
     * whether the given screen was still active. When the manager reports an update, the screen's
     * active flag is cleared, so that screen is not reported as active again. A null screen is
     * allowed and counts as not active.
     */
    public final void handleScreenChange(EventConfig screenObj, boolean isMainActivity, long elapsedRealtime) {
        SessionTimer timer = getSessionTimer();
        long now = getClock().now();
        // Runs before the active check, so timers close even for a null or inactive screen.
        timer.finishAll(now);

        boolean isReentry = (screenObj != null) && screenObj.active;

        RemoteConfigService sessionManager = getSessionManager();
        // Only a true result clears the flag; a false result leaves the screen active for the next
        // change.
        boolean updated = sessionManager.onScreenChange(isReentry, isMainActivity, elapsedRealtime);
        if (updated && screenObj != null) {
            screenObj.active = false;
        }
    }

    public final EventConfig getCurrentScreen() {
        return currentScreen;
    }

    /**
     * Returns the screen for an activity, creating and storing an unnamed one on first sight. A
     * pending resumedScreen wins over the stored entry, though the entry is still created.
     */
    public final EventConfig getOrCreateScreen(Activity activity) {
        // A null activity fails here with NullPointerException before any map access.
        Preconditions.checkNotNull(activity);
        EventConfig eventConfig = (EventConfig) screenByActivity.get(activity);
        if (eventConfig == null) {
            Class<?> cls = activity.getClass();
            // Fallback text for classes without a canonical name, built like the other fixed
            // texts.
            char[] chars = new char[8];
            chars[2] = (char) (0xffffd908 ^ 0xffffd97c);
            chars[4] = (char) (chars[2] ^ 2);
            chars[6] = (char) (chars[4] ^ 2);
            chars[1] = (char) (chars[6] ^ 0x17);
            chars[7] = (char) (chars[6] ^ 0xd);
            chars[0] = (char) (chars[7] ^ 0x38);
            chars[5] = (char) (chars[4] ^ 0x1f);
            chars[3] = (char) (chars[1] ^ 0xa);
            String activityName = getSimpleClassName(cls, new String(chars).intern());

            // New screens have no name, the simple class name as origin and a fresh random id.
            EventConfig newConfig = new EventConfig(
                    null,
                    activityName,
                    getUtils().getRandomId()
            );

            // Stored so later lookups, saving state and setScreenForActivity all find this screen.
            screenByActivity.put(activity, newConfig);
            eventConfig = newConfig;
        }

        EventConfig resumed = resumedScreen;
        if (resumed != null) {
            return resumed;
        }
        return eventConfig;
    }

    /**
     * After requireInitialized and ensureThread, returns lastScreen. With sub true, a null
     * lastScreen falls back to lastNamedScreen.
     */
    public final EventConfig getScreen(boolean sub) {
        EventConfig current;
        requireInitialized();
        ensureThread();
        if (!sub) {
            return lastScreen;
        }
        current = lastScreen;
        if (current != null) {
            return current;
        }
        return lastNamedScreen;
    }

    /**
     * Reduces a class to the last segment of its canonical name, cut to the configured maximum
     * length. Anonymous and local classes have no canonical name, so they get fallbackName as
     * given, without truncation.
     */
    public final String getSimpleClassName(Class cls, String fallbackName) {
        String canonicalName = cls.getCanonicalName();
        if (canonicalName == null) {
            return fallbackName;
        }
        char[] splitByChars = new char[2];
        splitByChars[0] = (char) (0xffffae08 ^ 0xffffae54);
        splitByChars[1] = (char) (splitByChars[0] ^ 0x72);
        // String.split treats the separator as a regular expression, so its characters follow
        // regex rules.
        String[] split = canonicalName.split(new String(splitByChars).intern());
        String lastPart;
        // String.split drops trailing empty strings, so a name made only of separators yields no
        // parts and the result is an empty string.
        if (split.length > 0) {
            lastPart = split[split.length - 1];
        } else {
            char[] chars = new char[0];
            lastPart = new String(chars).intern();
        }
        // The limit is read twice, once for the test and once for the cut. With a limit of 40, for
        // example, a 55-character segment returns its first 40 characters.
        if (lastPart.length() > getConfig().getMaxLength(null, false)) {
            return lastPart.substring(0, getConfig().getMaxLength(null, false));
        }
        return lastPart;
    }

    /**
     * Rebuilds an activity's screen from the nested bundle written by onActivitySaveInstanceState
     * and stores it, replacing any existing entry. Disabled tracking, null state or a missing
     * nested bundle leave the map untouched.
     */
    public final void restoreScreen(Activity activity, Bundle savedInstanceState) {
        if (!getConfig().isEnabled()) return;
        if (savedInstanceState == null) return;

        char[] chars = decodeLiteral19(2078653569 - 1539228569 - 48);
        BaseBundle baseBundle = savedInstanceState.getBundle(new String(chars).intern());
        if (baseBundle == null) {
            return;
        }
        char[] chars1 = new char[4];
        chars1[2] = (char) (0xffffb9b5 ^ 0xffffb9d8);
        chars1[3] = (char) (chars1[2] ^ 8);
        chars1[0] = (char) (chars1[2] ^ 3);
        chars1[1] = (char) (chars1[2] ^ 0xc);
        // Bundle.getString returns null for a missing key and getLong returns 0, so a partial
        // nested bundle still yields a screen, with a null name or origin or a zero long.
        String name = baseBundle.getString(new String(chars1).intern());
        char[] chars2 = new char[13];
        chars2[4] = (char) (0x7873 ^ 0x7801);
        chars2[9] = (char) (chars2[4] ^ 0x1c);
        chars2[8] = (char) (chars2[4] ^ 0x2d);
        chars2[0] = (char) (chars2[9] ^ 0x1c);
        chars2[10] = (char) (chars2[8] ^ 0x3e);
        chars2[3] = (char) (chars2[9] ^ 0xb);
        chars2[12] = (char) (chars2[10] ^ 4);
        chars2[11] = (char) (chars2[12] ^ 8);
        chars2[5] = (char) (chars2[8] ^ 0x2d);
        chars2[1] = (char) (chars2[0] ^ 0x17);
        chars2[6] = (char) (chars2[1] ^ 0);
        chars2[2] = (char) (chars2[0] ^ 0x14);
        chars2[7] = (char) (chars2[2] ^ 0x14);
        String origin = baseBundle.getString(new String(chars2).intern());
        char[] chars3 = new char[2];
        chars3[0] = (char) (0xffffdc61 ^ 0xffffdc08);
        chars3[1] = (char) (chars3[0] ^ 0xd);
        long timestamp = baseBundle.getLong(new String(chars3).intern());
        EventConfig eventConfig = new EventConfig(name, origin, timestamp);
        // Overwrites whatever getOrCreateScreen stored, so the next resume of this activity makes
        // the saved screen current unless a resumedScreen is pending.
        screenByActivity.put(activity, eventConfig);
    }
    // ================= START Constant Strings Region =================
    private static char[] decodeLiteral01(int i) {
        // Each helper below fills a fixed-size char array. One slot is a constant XORed with the
        // argument and cast to char, so only the argument's low 16 bits count, and every other
        // slot is an already-set slot XORed with a fixed value. The single argument therefore
        // fixes the whole text. This one yields the 3-char key under which logScreenEvent stores
        // the prior screen's origin.
        char[] chars = new char[3];
        chars[2] = (char) (0xa25 ^ i);
        chars[1] = (char) (chars[2] ^ 0x13);
        chars[0] = (char) (chars[2] ^ 0x3c);
        return chars;
    }
    /**
     * Yields the 4-char text that trackScreenFromBundle logs in place of a null class.
     */
    private char[] decodeLiteral02(int i) {
        char[] chars = new char[4];
        chars[2] = (char) (0xfffffcb9 ^ i);
        chars[1] = (char) (chars[2] ^ 0x19);
        chars[3] = (char) (chars[1] ^ 0x19);
        chars[0] = (char) (chars[2] ^ 2);
        return chars;
    }
    /**
     * Yields the 3-char key for the prior screen's name in logScreenEvent.
     */
    private static char[] decodeLiteral03(int i) {
        char[] chars = new char[3];
        chars[2] = (char) (0x112f ^ i);
        chars[1] = (char) (chars[2] ^ 0x1e);
        chars[0] = (char) (chars[1] ^ 0x2f);
        return chars;
    }
    /**
     * Yields the 12-char bundle key that trackScreenFromBundle reads the screen class from.
     */
    private char[] decodeLiteral04(int i) {
        char[] chars = new char[12];
        chars[4] = (char) (0xffffe357 ^ i);
        chars[2] = (char) (chars[4] ^ 0x17);
        chars[6] = (char) (chars[2] ^ 0x2d);
        chars[11] = (char) (chars[4] ^ 0x16);
        chars[7] = (char) (chars[4] ^ 6);
        chars[0] = (char) (chars[7] ^ 0x10);
        chars[10] = (char) (chars[4] ^ 0x16);
        chars[9] = (char) (chars[10] ^ 0x12);
        chars[5] = (char) (chars[11] ^ 0x1d);
        chars[1] = (char) (chars[5] ^ 0xd);
        chars[3] = (char) (chars[11] ^ 0x16);
        chars[8] = (char) (chars[5] ^ 2);
        return chars;
    }

    /**
     * Yields the 8-char fallback name that setCurrentScreen passes to getSimpleClassName.
     */
    private char[] decodeLiteral05(int i) {
        char[] chars = new char[8];
        chars[2] = (char) (0xfffff503 ^ i);
        chars[4] = (char) (chars[2] ^ 2);
        chars[1] = (char) (chars[2] ^ 0x17);
        chars[7] = (char) (chars[1] ^ 0x1a);
        chars[6] = (char) (chars[7] ^ 0xd);
        chars[5] = (char) (chars[4] ^ 0x1f);
        chars[0] = (char) (chars[1] ^ 0x22);
        chars[3] = (char) (chars[1] ^ 0xa);
        return chars;
    }
    /**
     * Yields the 8-char fallback name that trackScreenFromBundle passes to getSimpleClassName for
     * the resumed activity.
     */
    private char[] decodeLiteral06(int i) {
        char[] chars = new char[8];
        chars[6] = (char) (0xffffc753 ^ i);
        chars[5] = (char) (chars[6] ^ 0x1d);
        chars[4] = (char) (chars[5] ^ 0x1f);
        chars[1] = (char) (chars[5] ^ 0xa);
        chars[7] = (char) (chars[6] ^ 0xd);
        chars[3] = (char) (chars[6] ^ 0x1d);
        chars[2] = (char) (chars[1] ^ 0x17);
        chars[0] = (char) (chars[3] ^ 0x28);
        return chars;
    }
    /**
     * Yields the 11-char bundle key that trackScreenFromBundle reads the screen name from.
     */
    private char[] decodeLiteral07(int i) {
        char[] chars = new char[11];
        chars[9] = (char) (0xffffd38b ^ i);
        chars[0] = (char) (chars[9] ^ 0x1e);
        chars[6] = (char) (chars[0] ^ 0x2c);
        chars[10] = (char) (chars[6] ^ 0x3a);
        chars[8] = (char) (chars[0] ^ 0x12);
        chars[3] = (char) (chars[9] ^ 8);
        chars[1] = (char) (chars[10] ^ 6);
        chars[5] = (char) (chars[0] ^ 0x1d);
        chars[4] = (char) (chars[9] ^ 8);
        chars[2] = (char) (chars[9] ^ 0x1f);
        chars[7] = (char) (chars[0] ^ 0x1d);
        return chars;
    }
    /**
     * Yields the 63-char warning logged when trackScreenFromBundle runs while no activity is
     * resumed.
     */
    private char[] decodeLiteral08(int i) {
        char[] chars = new char[63];
        chars[52] = (char) (0xffff9562 ^ i);
        chars[29] = (char) (chars[52] ^ 0x15);
        chars[31] = (char) (chars[52] ^ 7);
        chars[11] = (char) (chars[31] ^ 0x16);
        chars[20] = (char) (chars[29] ^ 0x12);
        chars[54] = (char) (chars[31] ^ 6);
        chars[43] = (char) (chars[20] ^ 0x16);
        chars[14] = (char) (chars[20] ^ 0);
        chars[0] = (char) (chars[31] ^ 0x26);
        chars[53] = (char) (chars[52] ^ 3);
        chars[51] = (char) (chars[29] ^ 0x57);
        chars[13] = (char) (chars[20] ^ 0x17);
        chars[34] = (char) (chars[0] ^ 0x37);
        chars[18] = (char) (chars[43] ^ 5);
        chars[35] = (char) (chars[18] ^ 0x1e);
        chars[8] = (char) (chars[20] ^ 0xa);
        chars[10] = (char) (chars[51] ^ 0);
        chars[48] = (char) (chars[34] ^ 0);
        chars[22] = (char) (chars[53] ^ 0x41);
        chars[59] = (char) (chars[11] ^ 6);
        chars[57] = (char) (chars[18] ^ 4);
        chars[39] = (char) (chars[20] ^ 0x15);
        chars[9] = (char) (chars[22] ^ 0x47);
        chars[47] = (char) (chars[0] ^ 0x63);
        chars[37] = (char) (chars[48] ^ 0x54);
        chars[16] = (char) (chars[48] ^ 0x1a);
        chars[1] = (char) (chars[47] ^ 0x41);
        chars[45] = (char) (chars[35] ^ 1);
        chars[50] = (char) (chars[20] ^ 0);
        chars[60] = (char) (chars[18] ^ 0x18);
        chars[26] = (char) (chars[16] ^ 0);
        chars[12] = (char) (chars[47] ^ 0x43);
        chars[38] = (char) (chars[26] ^ 0xf);
        chars[62] = (char) (chars[48] ^ 0x5a);
        chars[23] = (char) (chars[18] ^ 0x13);
        chars[6] = (char) (chars[48] ^ 0x54);
        chars[27] = (char) (chars[50] ^ 0x11);
        chars[2] = (char) (chars[6] ^ 0x4e);
        chars[3] = (char) (chars[27] ^ 0x1a);
        chars[56] = (char) (chars[23] ^ 2);
        chars[49] = (char) (chars[9] ^ 0xf);
        chars[5] = (char) (chars[62] ^ 0x5a);
        chars[46] = (char) (chars[35] ^ 6);
        chars[42] = (char) (chars[49] ^ 1);
        chars[44] = (char) (chars[6] ^ 0);
        chars[61] = (char) (chars[57] ^ 0x16);
        chars[58] = (char) (chars[5] ^ 0x1b);
        chars[17] = (char) (chars[0] ^ 0x63);
        chars[55] = (char) (chars[20] ^ 0xe);
        chars[4] = (char) (chars[22] ^ 0x4f);
        chars[28] = (char) (chars[54] ^ 0x43);
        chars[15] = (char) (chars[53] ^ 4);
        chars[24] = (char) (chars[12] ^ 0x15);
        chars[7] = (char) (chars[46] ^ 2);
        chars[19] = (char) (chars[23] ^ 0xc);
        chars[33] = (char) (chars[27] ^ 0x54);
        chars[41] = (char) (chars[1] ^ 0x41);
        chars[25] = (char) (chars[13] ^ 0x17);
        chars[21] = (char) (chars[13] ^ 5);
        chars[40] = (char) (chars[19] ^ 0x19);
        chars[36] = (char) (chars[16] ^ 0xb);
        chars[30] = (char) (chars[1] ^ 9);
        chars[32] = (char) (chars[23] ^ 0xb);
        return chars;
    }
    /**
     * Yields the 12-char key that logScreenWithParams removes second from the incoming bundle.
     */
    private static char[] decodeLiteral09(int i) {
        char[] chars = new char[12];
        chars[7] = (char) (0xffffb9b9 ^ i);
        chars[4] = (char) (chars[7] ^ 6);
        chars[8] = (char) (chars[4] ^ 9);
        chars[6] = (char) (chars[8] ^ 0x33);
        chars[11] = (char) (chars[6] ^ 0x2c);
        chars[1] = (char) (chars[7] ^ 0);
        chars[3] = (char) (chars[8] ^ 9);
        chars[2] = (char) (chars[1] ^ 0x11);
        chars[10] = (char) (chars[11] ^ 0);
        chars[0] = (char) (chars[2] ^ 1);
        chars[9] = (char) (chars[3] ^ 4);
        chars[5] = (char) (chars[10] ^ 0x1d);
        return chars;
    }

    /**
     * Yields the 3-char event name logScreenEvent uses for internal screens.
     */
    private static char[] decodeLiteral10(int i) {
        char[] chars = new char[3];
        chars[2] = (char) (0x4c23 ^ i);
        chars[1] = (char) (chars[2] ^ 0);
        chars[0] = (char) (chars[2] ^ 0x11);
        return chars;
    }
    /**
     * Yields the 51-char warning, with one slot for the length, logged when the bundle's class is
     * out of bounds.
     */
    private char[] decodeLiteral11(int i) {
        char[] chars = new char[51];
        chars[10] = (char) (0x7d77 ^ i);
        chars[2] = (char) (chars[10] ^ 4);
        chars[34] = (char) (chars[10] ^ 0);
        chars[28] = (char) (chars[34] ^ 0x14);
        chars[40] = (char) (chars[34] ^ 0x1b);
        chars[26] = (char) (chars[10] ^ 0x1a);
        chars[42] = (char) (chars[40] ^ 0x1e);
        chars[47] = (char) (chars[42] ^ 0x19);
        chars[48] = (char) (chars[42] ^ 0x10);
        chars[15] = (char) (chars[34] ^ 0x11);
        chars[32] = (char) (chars[34] ^ 1);
        chars[35] = (char) (chars[26] ^ 0xd);
        chars[33] = (char) (chars[2] ^ 0x15);
        chars[24] = (char) (chars[2] ^ 0x11);
        chars[23] = (char) (chars[32] ^ 0x1d);
        chars[14] = (char) (chars[34] ^ 0x52);
        chars[25] = (char) (chars[33] ^ 0x17);
        chars[43] = (char) (chars[25] ^ 0x5a);
        chars[11] = (char) (chars[47] ^ 0xb);
        chars[39] = (char) (chars[40] ^ 0x1f);
        chars[13] = (char) (chars[11] ^ 0xb);
        chars[16] = (char) (chars[42] ^ 0x1b);
        chars[17] = (char) (chars[28] ^ 7);
        chars[46] = (char) (chars[24] ^ 2);
        chars[29] = (char) (chars[33] ^ 0xc);
        chars[8] = (char) (chars[25] ^ 7);
        chars[18] = (char) (chars[11] ^ 0x16);
        chars[20] = (char) (chars[23] ^ 0x4e);
        chars[27] = (char) (chars[47] ^ 0x4e);
        chars[41] = (char) (chars[25] ^ 0x11);
        chars[4] = (char) (chars[18] ^ 0x1f);
        chars[12] = (char) (chars[39] ^ 0x13);
        chars[7] = (char) (chars[16] ^ 0x4c);
        chars[0] = (char) (chars[4] ^ 0x25);
        chars[6] = (char) (chars[28] ^ 2);
        chars[5] = (char) (chars[25] ^ 0x1d);
        chars[38] = (char) (chars[47] ^ 0x4e);
        chars[44] = (char) (chars[0] ^ 0x69);
        chars[22] = (char) (chars[34] ^ 0x17);
        chars[36] = (char) (chars[42] ^ 0x12);
        chars[49] = (char) (chars[32] ^ 7);
        chars[19] = (char) (chars[43] ^ 0x5d);
        chars[45] = (char) (chars[16] ^ 0x20);
        chars[31] = (char) (chars[39] ^ 0x56);
        chars[30] = (char) (chars[26] ^ 0x1a);
        chars[3] = (char) (chars[25] ^ 0x15);
        chars[50] = (char) (chars[13] ^ 6);
        chars[1] = (char) (chars[33] ^ 0xd);
        chars[9] = (char) (chars[33] ^ 0);
        chars[21] = (char) (chars[38] ^ 0x4c);
        chars[37] = (char) (chars[7] ^ 0x4e);
        return chars;
    }

    /**
     * Yields the 50-char warning, with one slot for the length, logged when the bundle's name is
     * out of bounds.
     */
    private char[] decodeLiteral12(int i) {
        char[] chars = new char[50];
        chars[34] = (char) (0xffff9242 ^ i);
        chars[47] = (char) (chars[34] ^ 2);
        chars[23] = (char) (chars[47] ^ 0);
        chars[49] = (char) (chars[34] ^ 0xd);
        chars[3] = (char) (chars[23] ^ 6);
        chars[32] = (char) (chars[47] ^ 4);
        chars[9] = (char) (chars[47] ^ 4);
        chars[39] = (char) (chars[49] ^ 1);
        chars[44] = (char) (chars[47] ^ 0x2b);
        chars[22] = (char) (chars[47] ^ 9);
        chars[20] = (char) (chars[34] ^ 9);
        chars[18] = (char) (chars[32] ^ 6);
        chars[21] = (char) (chars[47] ^ 2);
        chars[11] = (char) (chars[34] ^ 0);
        chars[19] = (char) (chars[22] ^ 0x4e);
        chars[8] = (char) (chars[9] ^ 0x10);
        chars[31] = (char) (chars[34] ^ 0x16);
        chars[12] = (char) (chars[31] ^ 0x16);
        chars[1] = (char) (chars[11] ^ 0xb);
        chars[0] = (char) (chars[19] ^ 0x69);
        chars[27] = (char) (chars[39] ^ 0xf);
        chars[26] = (char) (chars[22] ^ 0x4e);
        chars[24] = (char) (chars[12] ^ 0x11);
        chars[6] = (char) (chars[20] ^ 8);
        chars[37] = (char) (chars[19] ^ 0);
        chars[13] = (char) (chars[44] ^ 0x22);
        chars[7] = (char) (chars[47] ^ 0x47);
        chars[5] = (char) (chars[24] ^ 0x1d);
        chars[16] = (char) (chars[49] ^ 9);
        chars[2] = (char) (chars[20] ^ 0x1a);
        chars[46] = (char) (chars[31] ^ 0x1d);
        chars[48] = (char) (chars[47] ^ 0x13);
        chars[43] = (char) (chars[18] ^ 0x45);
        chars[40] = (char) (chars[6] ^ 1);
        chars[45] = (char) (chars[3] ^ 4);
        chars[4] = (char) (chars[8] ^ 0x1f);
        chars[14] = (char) (chars[0] ^ 0x69);
        chars[15] = (char) (chars[24] ^ 0x1a);
        chars[35] = (char) (chars[43] ^ 0x45);
        chars[10] = (char) (chars[18] ^ 0x17);
        chars[25] = (char) (chars[24] ^ 0x1c);
        chars[36] = (char) (chars[44] ^ 0x22);
        chars[29] = (char) (chars[15] ^ 0x1c);
        chars[38] = (char) (chars[6] ^ 0x12);
        chars[17] = (char) (chars[18] ^ 8);
        chars[28] = (char) (chars[1] ^ 1);
        chars[33] = (char) (chars[7] ^ 0x52);
        chars[42] = (char) (chars[49] ^ 0x46);
        chars[30] = (char) (chars[46] ^ 0x4e);
        chars[41] = (char) (chars[23] ^ 0x10);
        return chars;
    }
    /**
     * Yields the 11-char event name that logScreenWithParams hands to validateEventParams.
     */
    private static char[] decodeLiteral13(int i) {
        char[] chars = new char[11];
        chars[0] = (char) (0x3974 ^ i);
        chars[7] = (char) (chars[0] ^ 5);
        chars[1] = (char) (chars[0] ^ 0x10);
        chars[5] = (char) (chars[7] ^ 0x18);
        chars[9] = (char) (chars[0] ^ 0x16);
        chars[6] = (char) (chars[7] ^ 0x29);
        chars[10] = (char) (chars[6] ^ 0x28);
        chars[4] = (char) (chars[10] ^ 0x12);
        chars[2] = (char) (chars[9] ^ 0x17);
        chars[3] = (char) (chars[5] ^ 0xb);
        chars[8] = (char) (chars[1] ^ 0xa);
        return chars;
    }

    /**
     * Yields the 65-char warning logged when trackScreenFromBundle drops a repeat of the current
     * screen.
     */
    private char[] decodeLiteral14(int i) {
        char[] chars = new char[65];
        chars[49] = (char) (0xffffc6a0 ^ i);
        chars[40] = (char) (chars[49] ^ 0xa);
        chars[24] = (char) (chars[40] ^ 0xc);
        chars[44] = (char) (chars[49] ^ 7);
        chars[62] = (char) (chars[44] ^ 0x16);
        chars[54] = (char) (chars[49] ^ 0x13);
        chars[11] = (char) (chars[62] ^ 0x1e);
        chars[10] = (char) (chars[11] ^ 0xd);
        chars[38] = (char) (chars[44] ^ 0x44);
        chars[9] = (char) (chars[44] ^ 7);
        chars[27] = (char) (chars[44] ^ 0x44);
        chars[22] = (char) (chars[27] ^ 0x43);
        chars[41] = (char) (chars[54] ^ 4);
        chars[19] = (char) (chars[40] ^ 0xe);
        chars[31] = (char) (chars[24] ^ 0x12);
        chars[52] = (char) (chars[27] ^ 0x45);
        chars[23] = (char) (chars[52] ^ 0x17);
        chars[26] = (char) (chars[27] ^ 0x4e);
        chars[25] = (char) (chars[27] ^ 0x45);
        chars[29] = (char) (chars[54] ^ 0x19);
        chars[28] = (char) (chars[29] ^ 0x1f);
        chars[36] = (char) (chars[26] ^ 0);
        chars[2] = (char) (chars[22] ^ 0xd);
        chars[32] = (char) (chars[2] ^ 0x4e);
        chars[3] = (char) (chars[10] ^ 0xe);
        chars[56] = (char) (chars[19] ^ 0x15);
        chars[58] = (char) (chars[26] ^ 3);
        chars[61] = (char) (chars[38] ^ 0x45);
        chars[0] = (char) (chars[44] ^ 0x2d);
        chars[30] = (char) (chars[19] ^ 2);
        chars[4] = (char) (chars[58] ^ 0x1f);
        chars[50] = (char) (chars[3] ^ 0xe);
        chars[12] = (char) (chars[26] ^ 2);
        chars[1] = (char) (chars[26] ^ 9);
        chars[14] = (char) (chars[12] ^ 0x18);
        chars[57] = (char) (chars[44] ^ 5);
        chars[7] = (char) (chars[41] ^ 0x13);
        chars[13] = (char) (chars[28] ^ 0x56);
        chars[16] = (char) (chars[50] ^ 0x41);
        chars[15] = (char) (chars[2] ^ 1);
        chars[59] = (char) (chars[30] ^ 0);
        chars[34] = (char) (chars[0] ^ 0x3f);
        chars[21] = (char) (chars[13] ^ 0x53);
        chars[64] = (char) (chars[23] ^ 0x5c);
        chars[8] = (char) (chars[22] ^ 0x43);
        chars[53] = (char) (chars[28] ^ 0x56);
        chars[17] = (char) (chars[54] ^ 0x1c);
        chars[46] = (char) (chars[27] ^ 0x50);
        chars[5] = (char) (chars[57] ^ 8);
        chars[43] = (char) (chars[59] ^ 0x45);
        chars[37] = (char) (chars[36] ^ 0x1a);
        chars[35] = (char) (chars[9] ^ 6);
        chars[45] = (char) (chars[5] ^ 0x1c);
        chars[60] = (char) (chars[1] ^ 0x13);
        chars[55] = (char) (chars[15] ^ 0xe);
        chars[33] = (char) (chars[44] ^ 1);
        chars[63] = (char) (chars[38] ^ 0x53);
        chars[20] = (char) (chars[0] ^ 0x69);
        chars[47] = (char) (chars[7] ^ 0xb);
        chars[6] = (char) (chars[34] ^ 0x18);
        chars[18] = (char) (chars[64] ^ 0x41);
        chars[48] = (char) (chars[11] ^ 5);
        chars[42] = (char) (chars[5] ^ 1);
        chars[51] = (char) (chars[60] ^ 0);
        chars[39] = (char) (chars[15] ^ 0x18);
        return chars;
    }
    /**
     * Yields the 4-char event name logScreenEvent uses for screens not marked internal.
     */
    private static char[] decodeLiteral15(int i) {
        char[] chars = new char[4];
        chars[1] = (char) (0x7a18 ^ i);
        chars[3] = (char) (chars[1] ^ 0x1a);
        chars[0] = (char) (chars[1] ^ 0x14);
        chars[2] = (char) (chars[0] ^ 0x15);
        return chars;
    }
    /**
     * Yields the 3-char origin text passed to logEventInternal.
     */
    private static char[] decodeLiteral16(int i) {
        char[] chars = new char[3];
        chars[0] = (char) (0xffffd01f ^ i);
        chars[1] = (char) (chars[0] ^ 0x29);
        chars[2] = (char) (chars[1] ^ 5);
        return chars;
    }
    /**
     * Yields the 3-char key under which logScreenEvent stores the prior screen's timestamp field.
     */
    private static char[] decodeLiteral17(int i) {
        char[] chars = new char[3];
        chars[0] = (char) (0xffffa3e9 ^ i);
        chars[2] = (char) (chars[0] ^ 0x36);
        chars[1] = (char) (chars[2] ^ 0x19);
        return chars;
    }
    /**
     * Yields the 8-char class text used when trackScreenFromBundle has no current activity.
     */
    private char[] decodeLiteral18(int i) {
        char[] chars = new char[8];
        chars[4] = (char) (0x6c49 ^ i);
        chars[1] = (char) (chars[4] ^ 0x15);
        chars[3] = (char) (chars[4] ^ 0x1f);
        chars[2] = (char) (chars[1] ^ 0x17);
        chars[5] = (char) (chars[2] ^ 0x1d);
        chars[7] = (char) (chars[1] ^ 0x1a);
        chars[0] = (char) (chars[3] ^ 0x28);
        chars[6] = (char) (chars[2] ^ 0);
        return chars;
    }
    /**
     * Yields the 41-char key under which restoreScreen looks for the nested screen bundle.
     */
    private char[] decodeLiteral19(int i) {
        char[] chars = new char[41];
        chars[6] = (char) (0xfffff8d7 ^ i);
        chars[24] = (char) (chars[6] ^ 1);
        chars[10] = (char) (chars[6] ^ 0x41);
        chars[30] = (char) (chars[24] ^ 0xb);
        chars[29] = (char) (chars[30] ^ 0x17);
        chars[9] = (char) (chars[10] ^ 0x4b);
        chars[1] = (char) (chars[9] ^ 0xa);
        chars[12] = (char) (chars[6] ^ 0x1f);
        chars[26] = (char) (chars[9] ^ 0x4b);
        chars[19] = (char) (chars[12] ^ 5);
        chars[17] = (char) (chars[9] ^ 4);
        chars[15] = (char) (chars[9] ^ 8);
        chars[0] = (char) (chars[10] ^ 0x4d);
        chars[11] = (char) (chars[0] ^ 2);
        chars[31] = (char) (chars[29] ^ 0x17);
        chars[8] = (char) (chars[29] ^ 0x1e);
        chars[25] = (char) (chars[10] ^ 0x5a);
        chars[28] = (char) (chars[29] ^ 0x11);
        chars[21] = (char) (chars[15] ^ 8);
        chars[33] = (char) (chars[24] ^ 0x31);
        chars[38] = (char) (chars[0] ^ 0xa);
        chars[37] = (char) (chars[19] ^ 3);
        chars[14] = (char) (chars[11] ^ 0x3e);
        chars[16] = (char) (chars[6] ^ 0xa);
        chars[2] = (char) (chars[30] ^ 8);
        chars[5] = (char) (chars[0] ^ 0xc);
        chars[4] = (char) (chars[14] ^ 0x38);
        chars[7] = (char) (chars[12] ^ 0x17);
        chars[40] = (char) (chars[2] ^ 8);
        chars[18] = (char) (chars[0] ^ 0x10);
        chars[20] = (char) (chars[10] ^ 0x5c);
        chars[22] = (char) (chars[12] ^ 0x1d);
        chars[13] = (char) (chars[19] ^ 5);
        chars[36] = (char) (chars[21] ^ 0x17);
        chars[32] = (char) (chars[31] ^ 0xb);
        chars[3] = (char) (chars[6] ^ 0x41);
        chars[23] = (char) (chars[10] ^ 0x4b);
        chars[35] = (char) (chars[22] ^ 8);
        chars[27] = (char) (chars[29] ^ 1);
        chars[34] = (char) (chars[29] ^ 1);
        chars[39] = (char) (chars[10] ^ 0x4d);
        return chars;
    }
    /**
     * Yields the 4-char key that logScreenEvent sets to 1 when tracking is disabled.
     */
    private static char[] decodeLiteral20(int i) {
        char[] chars = new char[4];
        chars[1] = (char) (0xfffffda5 ^ i);
        chars[2] = (char) (chars[1] ^ 0x1e);
        chars[0] = (char) (chars[1] ^ 0x32);
        chars[3] = (char) (chars[0] ^ 0x2b);
        return chars;
    }
    /**
     * Yields the 41-char key under which onActivitySaveInstanceState stores the nested screen
     * bundle.
     */
    private char[] decodeLiteral21(int i) {
        char[] chars = new char[41];
        chars[39] = (char) (0x3909 ^ i);
        chars[29] = (char) (chars[39] ^ 0x11);
        chars[22] = (char) (chars[39] ^ 0xe);
        chars[10] = (char) (chars[29] ^ 0x5c);
        chars[25] = (char) (chars[22] ^ 0x19);
        chars[18] = (char) (chars[39] ^ 0x10);
        chars[27] = (char) (chars[39] ^ 0x10);
        chars[37] = (char) (chars[29] ^ 4);
        chars[2] = (char) (chars[39] ^ 0xe);
        chars[4] = (char) (chars[18] ^ 0x14);
        chars[9] = (char) (chars[22] ^ 8);
        chars[33] = (char) (chars[29] ^ 0x2d);
        chars[17] = (char) (chars[25] ^ 0x15);
        chars[8] = (char) (chars[29] ^ 0x1e);
        chars[11] = (char) (chars[9] ^ 4);
        chars[24] = (char) (chars[33] ^ 0x31);
        chars[3] = (char) (chars[9] ^ 0x4b);
        chars[14] = (char) (chars[4] ^ 0x38);
        chars[23] = (char) (chars[27] ^ 0x16);
        chars[6] = (char) (chars[4] ^ 8);
        chars[26] = (char) (chars[22] ^ 0x43);
        chars[28] = (char) (chars[26] ^ 0x4d);
        chars[21] = (char) (chars[10] ^ 0x4b);
        chars[13] = (char) (chars[14] ^ 0x2f);
        chars[5] = (char) (chars[4] ^ 8);
        chars[35] = (char) (chars[29] ^ 0x17);
        chars[12] = (char) (chars[3] ^ 0x5e);
        chars[32] = (char) (chars[23] ^ 0xb);
        chars[40] = (char) (chars[6] ^ 0xa);
        chars[30] = (char) (chars[37] ^ 0x13);
        chars[16] = (char) (chars[10] ^ 0x4b);
        chars[20] = (char) (chars[6] ^ 0x1d);
        chars[1] = (char) (chars[10] ^ 0x41);
        chars[15] = (char) (chars[30] ^ 8);
        chars[36] = (char) (chars[18] ^ 1);
        chars[34] = (char) (chars[18] ^ 0);
        chars[31] = (char) (chars[37] ^ 0x13);
        chars[0] = (char) (chars[20] ^ 0x11);
        chars[19] = (char) (chars[31] ^ 0x10);
        chars[7] = (char) (chars[10] ^ 0x49);
        chars[38] = (char) (chars[36] ^ 0x1b);
        return chars;
    }
    /**
     * Yields the 4-char text that trackScreenFromBundle logs in place of a null name.
     */
    private char[] decodeLiteral22(int i) {
        char[] chars = new char[4];
        chars[1] = (char) (0xffffbcc7 ^ i);
        chars[2] = (char) (chars[1] ^ 0x19);
        chars[0] = (char) (chars[1] ^ 0x1b);
        chars[3] = (char) (chars[2] ^ 0);
        return chars;
    }
    /**
     * Yields the 36-char info message, with two slots, logged by trackScreenFromBundle.
     */
    private char[] decodeLiteral23(int i) {
        char[] chars = new char[36];
        chars[24] = (char) (0xffff9c33 ^ i);
        chars[33] = (char) (chars[24] ^ 0x41);
        chars[21] = (char) (chars[24] ^ 0x49);
        chars[31] = (char) (chars[21] ^ 0xa);
        chars[12] = (char) (chars[21] ^ 0xc);
        chars[8] = (char) (chars[31] ^ 0x10);
        chars[0] = (char) (chars[12] ^ 0x29);
        chars[29] = (char) (chars[12] ^ 0x49);
        chars[23] = (char) (chars[8] ^ 0x1b);
        chars[32] = (char) (chars[21] ^ 5);
        chars[3] = (char) (chars[24] ^ 0x47);
        chars[5] = (char) (chars[0] ^ 0x22);
        chars[20] = (char) (chars[24] ^ 0x57);
        chars[1] = (char) (chars[24] ^ 0x4f);
        chars[4] = (char) (chars[31] ^ 0xa);
        chars[26] = (char) (chars[33] ^ 0);
        chars[34] = (char) (chars[5] ^ 0x1d);
        chars[2] = (char) (chars[4] ^ 0xe);
        chars[27] = (char) (chars[1] ^ 2);
        chars[17] = (char) (chars[21] ^ 0xc);
        chars[35] = (char) (chars[29] ^ 0x5f);
        chars[14] = (char) (chars[21] ^ 0x49);
        chars[25] = (char) (chars[34] ^ 0x1d);
        chars[15] = (char) (chars[3] ^ 0x11);
        chars[11] = (char) (chars[23] ^ 0xd);
        chars[10] = (char) (chars[35] ^ 1);
        chars[13] = (char) (chars[3] ^ 9);
        chars[7] = (char) (chars[4] ^ 0x49);
        chars[6] = (char) (chars[23] ^ 0xf);
        chars[16] = (char) (chars[4] ^ 0);
        chars[9] = (char) (chars[11] ^ 6);
        chars[22] = (char) (chars[35] ^ 7);
        chars[28] = (char) (chars[11] ^ 0);
        chars[30] = (char) (chars[1] ^ 0x4f);
        chars[19] = (char) (chars[20] ^ 0x57);
        chars[18] = (char) (chars[32] ^ 0x1b);
        return chars;
    }
    /**
     * Yields the 11-char key that logScreenWithParams removes first from the incoming bundle.
     */
    private static char[] decodeLiteral24(int i) {
        char[] chars = new char[11];
        chars[7] = (char) (0x5e26 ^ i);
        chars[2] = (char) (chars[7] ^ 0x1c);
        chars[4] = (char) (chars[2] ^ 0x17);
        chars[8] = (char) (chars[2] ^ 0x13);
        chars[0] = (char) (chars[4] ^ 0x16);
        chars[10] = (char) (chars[0] ^ 0x16);
        chars[6] = (char) (chars[8] ^ 0x3e);
        chars[3] = (char) (chars[7] ^ 0xb);
        chars[1] = (char) (chars[6] ^ 0x3c);
        chars[9] = (char) (chars[8] ^ 0xc);
        chars[5] = (char) (chars[1] ^ 0xd);
        return chars;
    }
    // ================= End Constant Strings Region =================
}
