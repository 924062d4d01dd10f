/*
 * Callable that wraps the given AppInfoStore's settings field in a new zzr on every call. The
 * store's settings are read when call runs, not at construction.
 */
package app.strings;

import com.google.android.gms.internal.measurement.zzr;

import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable {
    public AppInfoStore helper;

    public ConfigCallable(AppInfoStore helper) {
        this.helper = helper;
    }

    @Override
    public final Object call() {
        AppInfoStore appInfoStore = this.helper;
        return new zzr(appInfoStore.settings);
    }
}
