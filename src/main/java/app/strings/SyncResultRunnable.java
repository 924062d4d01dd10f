/*
 * Looks up a settings value keyed by the app identifier and stores it in the shared
 * AtomicReference. It then wakes one thread waiting on that reference's monitor.
 */
package app.strings;

import java.util.concurrent.atomic.AtomicReference;

public final class SyncResultRunnable implements Runnable {
    public final EventManager service;
    public final AtomicReference result;

    public SyncResultRunnable(EventManager service, AtomicReference result) {
        this.result = result;
        this.service = service;
    }

    @Override
    public final void run() {
        synchronized (result) {
            try {
                result.set(service.getSettings().getValue(service.getAppSettings().getIdentifier()));
            } finally {
                // Placed in finally, so a waiter is woken even if the lookup throws, leaving the
                // reference unchanged.
                result.notify();
            }
        }
    }
}
