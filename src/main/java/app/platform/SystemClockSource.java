/*
 * Implements Clock by delegating each reading to SystemClock or System. getInstance exposes one
 * shared INSTANCE.
 */
package app.platform;

import android.os.SystemClock;

public class SystemClockSource implements Clock {

    public static final SystemClockSource INSTANCE = new SystemClockSource();

    public static Clock getInstance() {
        return INSTANCE;
    }

    @Override
    public final long elapsedRealtime() {
        // Milliseconds since boot, counting deep sleep and unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public final long nanoTime() {
        return System.nanoTime();
    }

}
