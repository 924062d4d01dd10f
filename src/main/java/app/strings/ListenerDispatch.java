/*
 * Holds one user-properties request so it can run later as a Runnable. The constructor captures
 * the listener, origin, name and includeInternal flag, and run forwards them unchanged to
 * getUserProperties.
 */
package app.strings;

import com.google.android.gms.internal.measurement.zzdl;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ListenerDispatch implements Runnable {

    public final zzdl listener;
    public final String origin;
    public final String name;
    public final boolean includeInternal;
    public final AppMeasurementDynamiteService service;

    public ListenerDispatch(AppMeasurementDynamiteService service, zzdl listener, String origin, String name, boolean includeInternal) {
        this.listener = listener;
        this.origin = origin;
        this.name = name;
        this.includeInternal = includeInternal;
        this.service = service;
    }

    @Override
    public final void run() {
        // Nothing is checked or cached; each run repeats the whole call chain.
        this.service.a.getServiceHandler().getUserProperties(this.listener, this.origin, this.name, this.includeInternal);
    }
}
