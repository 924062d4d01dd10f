/*
 * Wraps a deferred call to SessionTimer.beginTimer, capturing the timer, key and time at
 * construction so they can run later.
 */
package app.strings;

public final class DeferredStoreTask implements Runnable {
    public final String key;
    public final long time;
    public final SessionTimer target;

    public DeferredStoreTask(final SessionTimer target, final String key, final long time) {
        this.key = key;
        this.time = time;
        this.target = target;
    }

    @Override
    public final void run() {
        SessionTimer.beginTimer(target, key, time);
    }
}
