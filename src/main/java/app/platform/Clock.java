/*
 * Three time readings; SystemClockSource supplies the platform-backed implementation.
 */
package app.platform;

public interface Clock {

    public abstract long elapsedRealtime();

    public abstract long currentTimeMillis();

    public abstract long nanoTime();

}
