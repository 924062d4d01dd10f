/*
 * A Runnable that carries an event and an origin to a zzia service. When run, it obtains
 * zzia.a(service) and calls u0 on it, then calls q with the event and origin.
 */
package app.strings;

import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzia;

public final class EventDispatchTask3 implements Runnable {
    public final zzbh event;
    public final String origin;
    public final zzia service;

    public EventDispatchTask3(zzia service, zzbh event, String origin) {
        this.event=event;
        this.origin=origin;
        this.service=service;
    }

    @Override
    public final void run() {
        // The static accessor is called separately for each step, and u0 always runs before q.
        zzia.a(service).u0();
        zzia.a(service).q(event, origin);
    }
}
