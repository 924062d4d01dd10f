/*
 * Runnable that defers a call to RemoteConfigService.onBackground, passing the owner and the
 * timestamp captured at construction.
 */
package app.strings;

public final class TimedCallTask implements Runnable {
    public final long timestamp;
    public final RemoteConfigService owner;

    public TimedCallTask(RemoteConfigService owner, long timestamp) {
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    public final void run() {
        RemoteConfigService.onBackground(this.owner, this.timestamp);
    }
}
