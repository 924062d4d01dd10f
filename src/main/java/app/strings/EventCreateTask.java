/*
 * Runnable that builds a zzbh event from the stored origin, name and params through the host's
 * AppSettings4.buildEvent. The event is stamped with the host clock's time when run executes, then
 * handed to the host's dispatchEvent together with the same origin.
 */
package app.strings;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzbh;

public final class EventCreateTask implements Runnable {
    public final String origin;
    public final String eventName;
    public final Bundle params;
    public final ServiceListener owner;

    public EventCreateTask(ServiceListener owner, String origin, String eventName, Bundle params) {
        this.origin = origin;
        this.eventName = eventName;
        this.params = params;
        this.owner = owner;
    }

    @Override
    public final void run() {
        AppSettings4 settings = this.owner.host.getSettings();
        String origin = this.origin;
        String eventName = this.eventName;
        Bundle params = this.params;
        // The time is read at run rather than at construction, so any queuing delay shifts the
        // event's timestamp.
        long currentTimeMillis = this.owner.host.getClock().currentTimeMillis();
        // Builds a four-character constant, each character XOR-derived from the first, which is
        // passed to buildEvent as its fourth argument.
        char[] chars = new char[4];
        chars[0] = (char) (-14475 ^ -14572);
        chars[1] = (char) (chars[0] ^ 20);
        chars[3] = (char) (chars[0] ^ 14);
        chars[2] = (char) (chars[1] ^ 1);
        zzbh event = settings.buildEvent(origin, eventName, params, new String(chars).intern(), currentTimeMillis, false, true);
        // checkNotNull throws NullPointerException if buildEvent returned null, so a null event
        // never reaches dispatchEvent.
        this.owner.host.dispatchEvent((zzbh) com.google.android.gms.common.internal.Preconditions.checkNotNull(event), this.origin);
    }
}
