/*
 * Runnable that, on run, calls u0 on the object zzia.a returns for the host, then hands the zzaf
 * to n when task.c.J1() is null and to R otherwise.
 */
package app.strings;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzia;

public final class AppMeasurementTask implements Runnable {
    public final zzaf task;
    public final zzia host;

    public AppMeasurementTask(zzia host, zzaf task) {
        this.task = task;
        this.host = host;
    }

    @Override
    public final void run() {
        zzia.a(this.host).u0();
        if (this.task.c.J1() == null) {
            zzia.a(this.host).n(this.task);
        } else {
            zzia.a(this.host).R(this.task);
        }
    }
}
