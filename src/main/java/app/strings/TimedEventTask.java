/*
 * Runnable that ends a named timer on its SessionTimer owner. It passes the timestamp captured
 * when the task was built, not the time at which it runs.
 */
package app.strings;

public final class TimedEventTask
        implements Runnable {

    public final String name;
    public final long timestamp;
    public final SessionTimer owner;

    public TimedEventTask(SessionTimer owner, String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    public final void run() {

        SessionTimer.endTimer(owner, name, timestamp);

    }

}
