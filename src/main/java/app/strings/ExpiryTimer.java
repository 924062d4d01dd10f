package app.strings;

import app.platform.Clock;

import com.google.android.gms.common.internal.Preconditions;

/**
 * A startTime of 0 means the timer is cleared or was never started.
 */
public final class ExpiryTimer {
    public final Clock clock;
    public long startTime;

    public ExpiryTimer(Clock clock) {
        Preconditions.checkNotNull(clock);
        this.clock = clock;
    }

    public final void clear() {
        startTime = 0;
    }

    public final boolean isExpired(long expiryMillis) {
        // A timer that was never started counts as expired.
        if (startTime == 0) return true;

        long now = clock.elapsedRealtime();
        // The threshold is expiryMillis. For example, with one hour, started at 1,000 and now
        // 3,601,000 gives a difference of 3,600,000, which is expired because the test uses >=.
        return (now - startTime) >= expiryMillis;
    }

    public final void start() {
        startTime = clock.elapsedRealtime();
    }
}
