/*
 * Runs one query against the bound measurement service while holding the monitor of a shared
 * AtomicReference, so a thread waiting on that reference is woken once this task finishes. When a
 * remote service is available, it calls s with the app id or y0 with params, stores the returned
 * value in result and resets the service's flush timer. When no service is bound, or the remote
 * call throws RemoteException, it logs an error with the masked app id and stores an empty list
 * instead. The finally block notifies on every exit path, including the early return.
 */
package app.strings;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzp;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceQueryTask2 implements Runnable {

    /**
     * Passed through unchanged to whichever remote call is made.
     */
    public final boolean includeInternal;
    /**
     * Shared with the caller, and it also serves as the lock and the notification object for the
     * handoff.
     */
    public final AtomicReference result;
    /**
     * Selects the query path: a null or empty value uses params, and any other value uses this id.
     */
    public final String appId;
    public final String eventName;
    public final String origin;
    /**
     * Read only on the empty-appId path, where it must be non-null.
     */
    public final zzp params;

    /**
     * Supplies the remote binding, the error logger and the flush-timer reset.
     */
    public final MeasurementServiceClient2 service;

    public ServiceQueryTask2(MeasurementServiceClient2 service, AtomicReference result, String appId, String eventName, String origin, zzp params, boolean includeInternal) {
        this.result = result;
        this.appId = appId;
        this.eventName = eventName;
        this.origin = origin;
        this.params = params;
        this.includeInternal = includeInternal;
        this.service = service;
    }

    @Override
    public final void run() {
        // Holding this monitor is required for the notify call in finally; without it, notify
        // would throw IllegalMonitorStateException.
        synchronized (this.result) {
            try {
                // A null return means no service is bound at the moment, and control falls through
                // to the error logging below.
                zzgb remoteService = MeasurementServiceClient2.getRemoteService(this.service);
                if (remoteService != null) {
                    // TextUtils.isEmpty treats null and "" alike, so both go to y0 with params,
                    // while any non-empty id goes to s and params is ignored.
                    if (TextUtils.isEmpty(this.appId)) {
                        // A null params throws NullPointerException, which is not a
                        // RemoteException and is not caught here; result is then left unchanged,
                        // but finally still notifies.
                        Preconditions.checkNotNull(this.params);
                        this.result.set(remoteService.y0(this.eventName, this.origin, this.includeInternal, this.params));
                    } else {
                        this.result.set(remoteService.s(this.appId, this.eventName, this.origin, this.includeInternal));
                    }
                    // Runs only after a remote call has returned; the return skips the logging
                    // path, and finally still runs.
                    MeasurementServiceClient2.resetFlushTimerFor(this.service);
                    return;
                }
                // Reached only when no remote service is bound. The log message is assembled at
                // runtime from a 64-character array and interned, then logged with the masked
                // appId, eventName and origin.
                ScopedLogger logger = this.service.getEventSink().getErrorLogger();
                char[] cs = new char[64];
                cs[37] = (char) (0xffffee26 ^ 0xffffee55);
                cs[62] = (char) (cs[37] ^ 0x10);
                cs[28] = (char) (cs[62] ^ 0x13);
                cs[12] = (char) (cs[62] ^ 0xf);
                cs[45] = (char) (cs[37] ^ 0x1c);
                cs[9] = (char) (cs[62] ^ 0x25);
                cs[50] = (char) (cs[28] ^ 4);
                cs[7] = (char) (cs[62] ^ 0x4a);
                cs[19] = (char) (cs[45] ^ 8);
                cs[34] = (char) (cs[19] ^ 0x13);
                cs[38] = (char) (cs[12] ^ 0x57);
                cs[42] = (char) (cs[45] ^ 0x1b);
                cs[54] = (char) (cs[62] ^ 0x17);
                cs[49] = (char) (cs[62] ^ 0);
                cs[63] = (char) (cs[42] ^ 0x11);
                cs[0] = (char) (cs[28] ^ 0x58);
                cs[10] = (char) (cs[28] ^ 0x11);
                cs[43] = (char) (cs[37] ^ 0x53);
                cs[18] = (char) (cs[12] ^ 0x4c);
                cs[8] = (char) (cs[0] ^ 8);
                cs[40] = (char) (cs[9] ^ 0x28);
                cs[46] = (char) (cs[42] ^ 0x1a);
                cs[58] = (char) (cs[38] ^ 0x5e);
                cs[24] = (char) (cs[46] ^ 0x1d);
                cs[27] = (char) (cs[10] ^ 0x41);
                cs[53] = (char) (cs[49] ^ 0x43);
                cs[22] = (char) (cs[8] ^ 0);
                cs[33] = (char) (cs[40] ^ 0x1c);
                cs[26] = (char) (cs[22] ^ 0x52);
                cs[31] = (char) (cs[54] ^ 4);
                cs[21] = (char) (cs[42] ^ 0);
                cs[55] = (char) (cs[27] ^ 0x4f);
                cs[1] = (char) (cs[28] ^ 0x1c);
                cs[32] = (char) (cs[27] ^ 0x45);
                cs[17] = (char) (cs[58] ^ 0xa);
                cs[25] = (char) (cs[10] ^ 4);
                cs[44] = (char) (cs[19] ^ 4);
                cs[39] = (char) (cs[58] ^ 0x45);
                cs[52] = (char) (cs[33] ^ 0x16);
                cs[15] = (char) (cs[43] ^ 0);
                cs[16] = (char) (cs[38] ^ 0x4f);
                cs[30] = (char) (cs[63] ^ 0xa);
                cs[11] = (char) (cs[52] ^ 0xd);
                cs[6] = (char) (cs[24] ^ 0xa);
                cs[41] = (char) (cs[27] ^ 0x4f);
                cs[5] = (char) (cs[7] ^ 0x4a);
                cs[59] = (char) (cs[5] ^ 0x11);
                cs[29] = (char) (cs[52] ^ 0x16);
                cs[35] = (char) (cs[41] ^ 6);
                cs[61] = (char) (cs[17] ^ 6);
                cs[20] = (char) (cs[52] ^ 1);
                cs[51] = (char) (cs[27] ^ 0x45);
                cs[23] = (char) (cs[54] ^ 1);
                cs[36] = (char) (cs[39] ^ 0x45);
                cs[4] = (char) (cs[35] ^ 8);
                cs[56] = (char) (cs[26] ^ 0x52);
                cs[48] = (char) (cs[52] ^ 1);
                cs[14] = (char) (cs[40] ^ 0xa);
                cs[57] = (char) (cs[36] ^ 0x16);
                cs[60] = (char) (cs[31] ^ 6);
                cs[47] = (char) (cs[40] ^ 0);
                cs[2] = (char) (cs[1] ^ 9);
                cs[13] = (char) (cs[17] ^ 0xa);
                cs[3] = (char) (cs[49] ^ 4);
                logger.logThree(new String(cs).intern(), Logger.toSensitive(this.appId), this.eventName, this.origin);
                // Stores a non-null empty list so a reader still gets a list even though no query
                // ran.
                this.result.set(Collections.emptyList());
            } catch (RemoteException e) {
                // The binder call failed. A 56-character message is built the same way and logged
                // with the exception in place of origin.
                ScopedLogger logger = this.service.getEventSink().getErrorLogger();
                char[] cs = new char[56];
                cs[37] = (char) (0xffffb349 ^ 0xffffb33a);
                cs[33] = (char) (cs[37] ^ 1);
                cs[55] = (char) (cs[33] ^ 0x1c);
                cs[46] = (char) (cs[37] ^ 0x53);
                cs[26] = (char) (cs[37] ^ 1);
                cs[44] = (char) (cs[55] ^ 0x1a);
                cs[45] = (char) (cs[55] ^ 0xb);
                cs[6] = (char) (cs[44] ^ 0xd);
                cs[23] = (char) (cs[33] ^ 7);
                cs[29] = (char) (cs[55] ^ 0x1c);
                cs[41] = (char) (cs[37] ^ 0x16);
                cs[17] = (char) (cs[23] ^ 0x1a);
                cs[39] = (char) (cs[23] ^ 0x55);
                cs[52] = (char) (cs[6] ^ 0xd);
                cs[0] = (char) (cs[52] ^ 0x5c);
                cs[25] = (char) (cs[55] ^ 0xb);
                cs[43] = (char) (cs[23] ^ 0x1a);
                cs[22] = (char) (cs[37] ^ 0x53);
                cs[53] = (char) (cs[37] ^ 0x1a);
                cs[48] = (char) (cs[45] ^ 0x1d);
                cs[12] = (char) (cs[43] ^ 3);
                cs[4] = (char) (cs[17] ^ 0xe);
                cs[10] = (char) (cs[52] ^ 0x15);
                cs[35] = (char) (cs[17] ^ 6);
                cs[9] = (char) (cs[37] ^ 0x35);
                cs[47] = (char) (cs[35] ^ 0xc);
                cs[20] = (char) (cs[10] ^ 4);
                cs[16] = (char) (cs[10] ^ 0x15);
                cs[30] = (char) (cs[55] ^ 1);
                cs[13] = (char) (cs[52] ^ 0x11);
                cs[21] = (char) (cs[4] ^ 0x15);
                cs[42] = (char) (cs[44] ^ 0x19);
                cs[18] = (char) (cs[43] ^ 0x4f);
                cs[28] = (char) (cs[26] ^ 2);
                cs[8] = (char) (cs[4] ^ 0x41);
                cs[49] = (char) (cs[13] ^ 6);
                cs[31] = (char) (cs[21] ^ 4);
                cs[2] = (char) (cs[49] ^ 6);
                cs[38] = (char) (cs[9] ^ 0x7d);
                cs[27] = (char) (cs[44] ^ 0x54);
                cs[19] = (char) (cs[49] ^ 4);
                cs[40] = (char) (cs[33] ^ 0);
                cs[3] = (char) (cs[2] ^ 2);
                cs[32] = (char) (cs[9] ^ 0x23);
                cs[36] = (char) (cs[6] ^ 0x1c);
                cs[15] = (char) (cs[41] ^ 0x45);
                cs[50] = (char) (cs[22] ^ 0x45);
                cs[34] = (char) (cs[36] ^ 0x11);
                cs[14] = (char) (cs[20] ^ 1);
                cs[5] = (char) (cs[37] ^ 0x10);
                cs[7] = (char) (cs[6] ^ 0x50);
                cs[11] = (char) (cs[42] ^ 4);
                cs[24] = (char) (cs[27] ^ 0x53);
                cs[1] = (char) (cs[48] ^ 0x14);
                cs[51] = (char) (cs[55] ^ 0x1e);
                cs[54] = (char) (cs[30] ^ 0);
                logger.logThree(new String(cs).intern(), Logger.toSensitive(this.appId), this.eventName, e);
                // Uses the same empty-list fallback as the no-service case.
                this.result.set(Collections.emptyList());
            } finally {
                // Wakes one thread waiting on result, whichever way the body above ended.
                this.result.notify();
            }
        }
    }
}
