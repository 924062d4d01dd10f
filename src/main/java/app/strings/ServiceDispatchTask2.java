/*
 * When run, calls u0 on the object that zzia.a returns for the stored service, then passes it the
 * stored session along with the event or a field of it.
 */
package app.strings;

import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzp;


public final class ServiceDispatchTask2 implements Runnable {
    public final zzok event;
    public final zzp session;
    public final zzia service;

    public ServiceDispatchTask2(zzia service, zzok event, zzp session) {
        this.event = event;
        this.session = session;
        this.service = service;
    }

    @Override
    public final void run() {
        zzia.a(this.service).u0();
        // When J1 returns null, only the event's b field goes to z. Otherwise the whole event goes
        // to r.
        if (this.event.J1() == null) {
            zzia.a(this.service).z(this.event.b, this.session);
        } else {
            zzia.a(this.service).r(this.event, this.session);
        }
    }
}
