/*
 * Runnable that passes a timestamp to RemoteConfigService.onForeground for its owner. The value is
 * fixed when the task is created, not when it runs.
 */
package app.strings;

public final class TimestampTask implements Runnable {
    public final long timestamp;
    public final RemoteConfigService owner;

    public TimestampTask(RemoteConfigService owner, long timestamp) {
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    public final void run() {
        RemoteConfigService.onForeground(owner, timestamp);
    }
}
