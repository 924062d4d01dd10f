/*
 * When run, fetches an object through zzia.a on the stored service, calls u0 on it, then passes
 * appInfo to its c0.
 */
package app.strings;

import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzp;

public final class AppInfoTask implements Runnable {
    public final zzp appInfo;
    public final zzia service;

    public AppInfoTask(zzia host, zzp info) {
        this.appInfo = info;
        this.service = host;
    }

    @Override
    public final void run() {
        zzia.a(this.service).u0();
        zzia.a(this.service).c0(this.appInfo);
    }
}
