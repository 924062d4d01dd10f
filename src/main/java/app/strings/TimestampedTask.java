/*
 * Runnable that, when run, passes its owning SessionTimer and the timestamp captured at
 * construction to SessionTimer.resetAll.
 */
package app.strings;

public final class TimestampedTask implements Runnable {
    public final long timestamp;
    public final SessionTimer owner;

    @Override
    public final void run() {
        SessionTimer.resetAll(owner, timestamp);
    }

    public TimestampedTask(SessionTimer owner, long timestamp) {
        this.timestamp = timestamp;
        this.owner = owner;
    }
}
