/*
 * Runnable that looks up a string setting for the app id and publishes it in the shared
 * AtomicReference, which also serves as the monitor. notify runs on success and on failure, so a
 * thread waiting on the reference is woken either way.
 */
package app.strings;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultFetchTask implements Runnable {
    public final AtomicReference result;
    public final EventManager host;

    public ResultFetchTask(EventManager appContext, AtomicReference atomicReference) {
        this.result = atomicReference;
        this.host = appContext;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (this.result) {
            try {
                this.result.set(this.host.getConfig().getString(this.host.getAppSettings().getAppId(), FeatureFlags.STRING_SETTING));
                this.result.notify();
            } catch (Throwable th) {
                this.result.notify();
                throw th;
            }
        }
    }
}
