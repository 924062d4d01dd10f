/*
 * Runnable that first runs a schema version check on the object returned by zzia.a and then routes
 * a conditional event down one of two paths. The path depends on whether J1 on the event's c field
 * returns null. Both handlers get the same event and app info.
 */
package app.strings;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzp;

public final class EventDispatchTask implements Runnable {

    public final zzaf event;
    public final zzp appInfo;
    public final zzia service;

    public EventDispatchTask(zzia service, zzaf event, zzp appInfo) {
        this.event = event;
        this.appInfo = appInfo;
        this.service = service;
    }

    @Override
    public final void run() {
        // Runs before either branch, so both handlers only run after this check.
        zzia.a(service).checkSchemaVersion();
        if (event.c.J1() == null) {
            zzia.a(service).handleConditionalEvent(event, appInfo);
        } else {
            zzia.a(service).applyConditionalUserProperty(event, appInfo);
        }
    }
}
