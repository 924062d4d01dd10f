/*
 * Packages one query against a zzia service as a Callable. It stores three strings that call()
 * passes on unchanged and returns whatever that query returns.
 */
package app.strings;

import com.google.android.gms.measurement.internal.zzia;

import java.util.concurrent.Callable;

public final class ServiceQueryTask implements Callable {
    public final String name;
    public final String origin;
    public final String param;
    public final zzia service;

    public ServiceQueryTask(zzia service, String name, String origin, String param) {
        this.name = name;
        this.origin = origin;
        this.param = param;
        this.service = service;
    }

    public final Object call() {
        // Runs first, for its effect only; its result is discarded.
        zzia.a(this.service).u0();
        return zzia.a(this.service).g0().x0(this.name, this.origin, this.param);
    }
}
