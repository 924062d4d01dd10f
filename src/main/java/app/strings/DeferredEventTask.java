/*
 * Runnable that captures all arguments of an EventManager.logEvent call at construction and
 * replays them unchanged on run. The event is therefore logged on whichever thread executes the
 * task. The timestamp is the value passed in, not the time the task runs.
 */
package app.strings;

import android.os.Bundle;

public final class DeferredEventTask implements Runnable {
    public final String origin;
    public final String eventName;
    public final long timestamp;
    public final Bundle params;
    public final boolean persist;
    public final boolean realtime;
    public final boolean internal;
    public final String appId;
    public final EventManager dispatcher;

    public DeferredEventTask(EventManager dispatcher, String origin, String eventName, long timestamp, Bundle params, boolean persist, boolean realtime, boolean internal, String appId) {
        this.origin = origin;
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.params = params;
        this.persist = persist;
        this.realtime = realtime;
        this.internal = internal;
        this.appId = appId;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        // The arguments are passed in the same order the constructor received them, minus the
        // dispatcher itself.
        this.dispatcher.logEvent(this.origin, this.eventName, this.timestamp, this.params, this.persist, this.realtime, this.internal, this.appId);
    }
}
