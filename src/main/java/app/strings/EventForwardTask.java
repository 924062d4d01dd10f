/*
 * Captures a listener, two strings and a service. When run, it passes all three values, unchanged
 * and in that order, to z on the object returned by E() of the service's field a.
 */
package app.strings;

import com.google.android.gms.internal.measurement.zzdl;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventForwardTask implements Runnable {
    public final zzdl listener;
    public final String appId;
    public final String origin;
    public final AppMeasurementDynamiteService service;

    public EventForwardTask(AppMeasurementDynamiteService dynamiteService, zzdl zzdl1, String str, String str2) {
        this.listener = zzdl1;
        this.appId = str;
        this.origin = str2;
        this.service = dynamiteService;
    }

    @Override
    public final void run() {
        this.service.a.E().z(this.listener, this.appId, this.origin);
    }
}
