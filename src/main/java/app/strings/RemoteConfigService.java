/*
 * Coordinates app foreground and background transitions, passing each one on to three helper
 * trackers. The constructor creates all three once, each bound to this service. The static
 * onForeground and onBackground entry points each check the thread, lazily create a main-looper
 * handler and log the timestamp. They then start or stop delayed work and session tracking. An
 * enabled flag, defaulting to true, and the handler are shared state exposed through accessors,
 * and every method that changes them calls checkThread first.
 */
package app.strings;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.zzdh;

public final class RemoteConfigService extends MeasurementComponent {
    /**
     * Defaults to true. In this class it is read only by isEnabled and by onForeground, and
     * onForeground reads it only when the feature flag checked there is on.
     */
    public boolean enabled = true;
    public final SessionTracker2 sessionTimer;
    public final SessionTracker eventDispatcher;
    public final TaskDelayController lifecycleTracker;
    /**
     * Null until ensureHandler runs, so getHandler returns null if called before any transition or
     * explicit init.
     */
    public Handler handler;

    public RemoteConfigService(final MeasurementContext context) {
        super(context);
        this.sessionTimer = new SessionTracker2(this);
        this.eventDispatcher = new SessionTracker(this);
        this.lifecycleTracker = new TaskDelayController(this);
    }

    @Override
    public final boolean isStarted() {
        // Always reports not started, whatever the handler or tracker state.
        return false;
    }

    public final void setEnabled(final boolean enabled) {
        this.checkThread();
        this.enabled = enabled;
    }

    /**
     * Handles a move to background at the given timestamp. Because ensureHandler runs first,
     * getHandler no longer returns null once this call has run.
     */
    public static void onBackground(final RemoteConfigService remoteConfigService, final long timestamp) {
        remoteConfigService.checkThread();
        remoteConfigService.ensureHandler();
        // The log text is built by chained XOR over 21 slots, each derived from an earlier one,
        // and is logged with the timestamp as its argument.
        final char[] chars = new char[21];
        chars[15] = (char) (0xfffffc36 ^ 0xfffffc1a);
        chars[13] = (char) (chars[15] ^ 0x49);
        chars[20] = (char) (chars[15] ^ 0x49);
        chars[3] = (char) (chars[20] ^ 0xc);
        chars[14] = (char) (chars[3] ^ 0xd);
        chars[10] = (char) (chars[13] ^ 4);
        chars[18] = (char) (chars[20] ^ 0xc);
        chars[0] = (char) (chars[13] ^ 0x24);
        chars[1] = (char) (chars[3] ^ 0xa);
        chars[11] = (char) (chars[3] ^ 0x1c);
        chars[5] = (char) (chars[15] ^ 0x45);
        chars[7] = (char) (chars[5] ^ 0x10);
        chars[6] = (char) (chars[7] ^ 0xd);
        chars[8] = (char) (chars[5] ^ 0x49);
        chars[9] = (char) (chars[18] ^ 0x19);
        chars[19] = (char) (chars[7] ^ 0x14);
        chars[16] = (char) (chars[19] ^ 0x4d);
        chars[17] = (char) (chars[14] ^ 0x10);
        chars[2] = (char) (chars[13] ^ 0x11);
        chars[12] = (char) (chars[3] ^ 0x1a);
        chars[4] = (char) (chars[7] ^ 0xf);
        remoteConfigService.getEventSink().verbose().log(new String(chars).intern(), Long.valueOf(timestamp));
        // Delayed work is scheduled for the background timestamp on every call, while the idle
        // notice goes out only in debug mode.
        remoteConfigService.lifecycleTracker.scheduleDelayed(timestamp);
        if (remoteConfigService.getConfig().isDebugEnabled()) {
            remoteConfigService.eventDispatcher.onIdle(timestamp);
        }
    }

    /**
     * Handles a move to foreground. It logs, may start a session, stops the delayed work that
     * onBackground scheduled, then resumes the session timer.
     */
    public static void onForeground(final RemoteConfigService remoteConfigService, final long timestamp) {
        remoteConfigService.checkThread();
        remoteConfigService.ensureHandler();
        // Same chained XOR construction as in onBackground, over 22 slots, with the timestamp
        // passed as the log argument.
        final char[] chars = new char[22];
        chars[17] = (char) (0x7ef5 ^ 0x7ed5);
        chars[13] = (char) (chars[17] ^ 0x4d);
        chars[10] = (char) (chars[17] ^ 0x45);
        chars[12] = (char) (chars[13] ^ 0x18);
        chars[7] = (char) (chars[12] ^ 0xc);
        chars[21] = (char) (chars[12] ^ 0x10);
        chars[16] = (char) (chars[17] ^ 0xc);
        chars[9] = (char) (chars[10] ^ 0x17);
        chars[15] = (char) (chars[21] ^ 1);
        chars[20] = (char) (chars[7] ^ 0x14);
        chars[8] = (char) (chars[12] ^ 0x55);
        chars[2] = (char) (chars[13] ^ 0x19);
        chars[6] = (char) (chars[10] ^ 0x11);
        chars[14] = (char) (chars[12] ^ 0x10);
        chars[11] = (char) (chars[6] ^ 7);
        chars[18] = (char) (chars[13] ^ 0x19);
        chars[1] = (char) (chars[9] ^ 0x11);
        chars[19] = (char) (chars[21] ^ 0xc);
        chars[4] = (char) (chars[9] ^ 4);
        chars[5] = (char) (chars[4] ^ 0x1f);
        chars[3] = (char) (chars[15] ^ 0xd);
        chars[0] = (char) (chars[3] ^ 0x28);
        remoteConfigService.getEventSink().verbose().log(new String(chars).intern(), Long.valueOf(timestamp));
        // Which setting allows a session start depends on the flag. With the flag on, debug mode
        // or the enabled field allows it; with it off, debug mode or the stored preference does.
        // Example: flag off, debug off and stored flag false means no session start, even while
        // enabled is true.
        if (remoteConfigService.getConfig().isFlagEnabled(FeatureFlags.disabledFlagFourteen)) {
            if (remoteConfigService.getConfig().isDebugEnabled() || remoteConfigService.enabled) {
                remoteConfigService.eventDispatcher.setSessionStart(timestamp);
            }
        } else if (remoteConfigService.getConfig().isDebugEnabled() || remoteConfigService.getPreferences().storedFlag.get()) {
            remoteConfigService.eventDispatcher.setSessionStart(timestamp);
        }
        // stop() runs whether or not a session was started above.
        remoteConfigService.lifecycleTracker.stop();
        final SessionTracker2 sessionTimer = remoteConfigService.sessionTimer;
        sessionTimer.service.checkThread();
        if (sessionTimer.service.context.isEnabled()) {
            // The resume uses the clock's current time rather than the passed timestamp, and is
            // skipped entirely when the context is disabled.
            sessionTimer.handleResume(sessionTimer.service.getClock().currentTimeMillis(), false);
        }
    }

    public final boolean isEnabled() {
        this.checkThread();
        return this.enabled;
    }

    /**
     * Lazily creates a handler on the main looper the first time it runs; later calls keep the
     * same instance. checkThread runs before the null test.
     */
    public final void ensureHandler() {
        this.checkThread();
        if (this.handler == null) {
            this.handler = new zzdh(Looper.getMainLooper());
        }
    }

    /**
     * Delegates to the session tracker and returns its answer unchanged.
     */
    public final boolean checkDispatch(final boolean force, final boolean fromBackground, final long timestamp) {
        return this.eventDispatcher.logSession(force, fromBackground, timestamp);
    }

    public static Handler getHandler(final RemoteConfigService remoteConfigService) {
        return remoteConfigService.handler;
    }

    /**
     * Static wrapper that lets callers holding only the service instance trigger the lazy handler
     * creation.
     */
    public static void ensureHandlerInit(final RemoteConfigService remoteConfigService) {
        remoteConfigService.ensureHandler();
    }
}
