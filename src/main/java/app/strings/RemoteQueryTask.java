/*
 * Runs one query against the remote measurement service and hands the resulting list to a waiting
 * thread through a shared AtomicReference. All work runs while holding that reference's monitor,
 * and the finally block calls notify on it. A caller blocked in wait on the same object therefore
 * wakes when the task ends. If no remote service is available, or the call throws RemoteException,
 * an error is logged with the app id passed through Logger.toSensitive, and an empty list is
 * stored instead of a result.
 */
package app.strings;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzp;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The results reference serves three roles at once: it receives the answer, it is the lock, and it
 * is the object notified when the query finishes.
 */
public final class RemoteQueryTask implements Runnable {
    public final String appId;
    public final String origin;
    public final String name;
    public final AtomicReference results;
    public final zzp appInfo;
    public final MeasurementServiceClient2 service;

    /**
     * The client is stored as service. appInfo may be null only when appId is non-empty, because
     * the empty-appId path checks it.
     */
    public RemoteQueryTask(
            MeasurementServiceClient2 client,
            AtomicReference results,
            String appId,
            String origin,
            String name,
            zzp appInfo
    ) {
        this.results=results;
        this.appId=appId;
        this.origin=origin;
        this.name=name;
        this.appInfo=appInfo;
        this.service=client;
    }

    @Override
    public final void run() {
        // Holding this monitor for the whole query means a thread reading results under the same
        // lock sees either the old value or the finished list. notify in finally needs the monitor
        // held, otherwise it throws IllegalMonitorStateException.
        synchronized (results) {
            try {
                // The service is read through a static accessor on the client, and null means no
                // remote service is usable at this moment.
                zzgb remote = MeasurementServiceClient2.getRemoteService(service);
                if (remote == null) {
                    var ref = service.zzj().getErrorLogger();
                    // log message text is assembled at runtime
                    char[] chars = new char[71];
                    // The log text is rebuilt on each failure from a 71-char array seeded here.
                    // Each later entry is an XOR of an entry assigned above it, so moving an
                    // assignment above the one it reads changes the text.
                    chars[27] = (char) (0x2cd3 ^ 0x2cba);
                    chars[11] = (char) (chars[27] ^ 0);
                    chars[49] = (char) (chars[27] ^ 0x1d);
                    chars[32] = (char) (chars[27] ^ 8);
                    chars[51] = (char) (chars[11] ^ 0xa);
                    chars[10] = (char) (chars[27] ^ 8);
                    chars[8] = (char) (chars[32] ^ 0x41);
                    chars[53] = (char) (chars[49] ^ 0x1a);
                    chars[4] = (char) (chars[27] ^ 8);
                    chars[39] = (char) (chars[53] ^ 0xb);
                    chars[23] = (char) (chars[4] ^ 2);
                    chars[55] = (char) (chars[10] ^ 4);
                    chars[30] = (char) (chars[32] ^ 0xe);
                    chars[16] = (char) (chars[11] ^ 0x1d);
                    chars[7] = (char) (chars[23] ^ 0x4a);
                    chars[22] = (char) (chars[39] ^ 0x45);
                    chars[43] = (char) (chars[10] ^ 4);
                    chars[64] = (char) (chars[39] ^ 0x16);
                    chars[41] = (char) (chars[43] ^ 0x11);
                    chars[15] = (char) (chars[27] ^ 0x49);
                    chars[66] = (char) (chars[11] ^ 0x1b);
                    chars[17] = (char) (chars[15] ^ 0x4f);
                    chars[44] = (char) (chars[11] ^ 0x1a);
                    chars[70] = (char) (chars[27] ^ 0xc);
                    chars[61] = (char) (chars[16] ^ 0);
                    chars[50] = (char) (chars[11] ^ 0x49);
                    chars[60] = (char) (chars[10] ^ 0x41);
                    chars[18] = (char) (chars[50] ^ 0);
                    chars[14] = (char) (chars[10] ^ 5);
                    chars[69] = (char) (chars[32] ^ 2);
                    chars[40] = (char) (chars[11] ^ 0x1b);
                    chars[56] = (char) (chars[23] ^ 0);
                    chars[48] = (char) (chars[23] ^ 0xc);
                    chars[1] = (char) (chars[66] ^ 0x1e);
                    chars[21] = (char) (chars[61] ^ 0);
                    chars[52] = (char) (chars[14] ^ 0xb);
                    chars[36] = (char) (chars[15] ^ 0x52);
                    chars[62] = (char) (chars[8] ^ 0x4f);
                    chars[34] = (char) (chars[53] ^ 0x4e);
                    chars[26] = (char) (chars[36] ^ 0x16);
                    chars[65] = (char) (chars[7] ^ 0x4c);
                    chars[3] = (char) (chars[43] ^ 2);
                    chars[33] = (char) (chars[41] ^ 0x18);
                    chars[6] = (char) (chars[49] ^ 0xd);
                    chars[45] = (char) (chars[34] ^ 0x1b);
                    chars[67] = (char) (chars[55] ^ 0x13);
                    chars[46] = (char) (chars[4] ^ 0x41);
                    chars[9] = (char) (chars[14] ^ 0x22);
                    chars[42] = (char) (chars[1] ^ 5);
                    chars[59] = (char) (chars[66] ^ 0x16);
                    chars[24] = (char) (chars[21] ^ 0x1b);
                    chars[13] = (char) (chars[43] ^ 0);
                    chars[31] = (char) (chars[22] ^ 0x4e);
                    chars[47] = (char) (chars[50] ^ 0x4e);
                    chars[19] = (char) (chars[40] ^ 0x15);
                    chars[12] = (char) (chars[34] ^ 0x4c);
                    chars[25] = (char) (chars[66] ^ 0x1c);
                    chars[37] = (char) (chars[23] ^ 0xc);
                    chars[28] = (char) (chars[60] ^ 0x54);
                    chars[5] = (char) (chars[1] ^ 0xf);
                    chars[63] = (char) (chars[33] ^ 0x4c);
                    chars[20] = (char) (chars[53] ^ 0xb);
                    chars[29] = (char) (chars[63] ^ 0x49);
                    chars[0] = (char) (chars[9] ^ 0x6e);
                    chars[38] = (char) (chars[0] ^ 0x58);
                    chars[35] = (char) (chars[62] ^ 0x1f);
                    chars[54] = (char) (chars[67] ^ 0x18);
                    chars[58] = (char) (chars[44] ^ 0x16);
                    chars[2] = (char) (chars[27] ^ 0xc);
                    chars[57] = (char) (chars[56] ^ 0x17);
                    chars[68] = (char) (chars[46] ^ 0x49);
                    // Only appId goes through Logger.toSensitive; origin and name are passed as
                    // they are. intern returns the pooled copy of the rebuilt text.
                    ref.logThree(new String(chars).intern(), Logger.toSensitive(appId), origin, name);
                    // Failure is marked with an empty list rather than null, so a reader of
                    // results can iterate without a null check.
                    results.set(Collections.emptyList());
                    // Returning inside try still runs finally, so the waiter is notified on this
                    // path too. resetFlushTimerFor is skipped.
                    return;
                }
                // The call is routed by appId. An empty or null appId keys the query by appInfo,
                // otherwise by appId. For example, appId "" with origin "o" and name "n" calls
                // p("o", "n", appInfo).
                if (TextUtils.isEmpty(appId)) {
                    // checkNotNull throws NullPointerException when appInfo is null. Nothing below
                    // catches it, so results keeps its previous value, though finally still
                    // notifies.
                    Preconditions.checkNotNull(appInfo);
                    List eventList = remote.p(origin, name, appInfo);
                    results.set(eventList);
                } else {
                    List eventList = remote.R(appId, origin, name);
                    results.set(eventList);
                }
                // Reached only after a remote call has returned and its list has been stored; both
                // failure paths skip it.
                MeasurementServiceClient2.resetFlushTimerFor(service);
            } catch (RemoteException exception) {
                var ref = service.zzj().getErrorLogger();
                // log message text is assembled at runtime
                char[] chars = new char[63];
                // Built the same way as the earlier message: a 63-char array seeded here, with
                // each later entry an XOR of one assigned above it.
                chars[27] = (char) (0xfffff274 ^ 0xfffff21d);
                chars[16] = (char) (chars[27] ^ 0x1d);
                chars[47] = (char) (chars[16] ^ 6);
                chars[32] = (char) (chars[47] ^ 0x13);
                chars[28] = (char) (chars[32] ^ 0x15);
                chars[54] = (char) (chars[28] ^ 0x11);
                chars[37] = (char) (chars[28] ^ 0x1b);
                chars[53] = (char) (chars[47] ^ 0x52);
                chars[17] = (char) (chars[27] ^ 6);
                chars[55] = (char) (chars[16] ^ 0xc);
                chars[35] = (char) (chars[32] ^ 0x11);
                chars[34] = (char) (chars[17] ^ 0x4f);
                chars[49] = (char) (chars[16] ^ 0x19);
                chars[29] = (char) (chars[16] ^ 0x1d);
                chars[52] = (char) (chars[17] ^ 0xa);
                chars[1] = (char) (chars[32] ^ 0xd);
                chars[56] = (char) (chars[1] ^ 0xf);
                chars[15] = (char) (chars[32] ^ 0x41);
                chars[21] = (char) (chars[56] ^ 0x17);
                chars[3] = (char) (chars[53] ^ 0x47);
                chars[51] = (char) (chars[35] ^ 4);
                chars[6] = (char) (chars[15] ^ 0x59);
                chars[8] = (char) (chars[32] ^ 0x41);
                chars[62] = (char) (chars[52] ^ 0xb);
                chars[7] = (char) (chars[54] ^ 0x4c);
                chars[39] = (char) (chars[29] ^ 0xc);
                chars[44] = (char) (chars[37] ^ 0x1c);
                chars[19] = (char) (chars[62] ^ 9);
                chars[58] = (char) (chars[21] ^ 4);
                chars[60] = (char) (chars[52] ^ 0xc);
                chars[59] = (char) (chars[6] ^ 0xd);
                chars[33] = (char) (chars[39] ^ 9);
                chars[61] = (char) (chars[16] ^ 0x1b);
                chars[30] = (char) (chars[32] ^ 0xe);
                chars[22] = (char) (chars[33] ^ 0x4c);
                chars[38] = (char) (chars[39] ^ 0x15);
                chars[26] = (char) (chars[58] ^ 0x14);
                chars[40] = (char) (chars[21] ^ 6);
                chars[46] = (char) (chars[37] ^ 0x4f);
                chars[9] = (char) (chars[33] ^ 0x2a);
                chars[42] = (char) (chars[35] ^ 0x19);
                chars[20] = (char) (chars[1] ^ 9);
                chars[45] = (char) (chars[20] ^ 0x5e);
                chars[5] = (char) (chars[20] ^ 6);
                chars[2] = (char) (chars[47] ^ 0x17);
                chars[10] = (char) (chars[61] ^ 0xe);
                chars[11] = (char) (chars[35] ^ 0x19);
                chars[36] = (char) (chars[8] ^ 0x52);
                chars[48] = (char) (chars[44] ^ 0x16);
                chars[23] = (char) (chars[16] ^ 0x17);
                chars[25] = (char) (chars[26] ^ 0xa);
                chars[12] = (char) (chars[58] ^ 0x1c);
                chars[50] = (char) (chars[7] ^ 0x46);
                chars[4] = (char) (chars[21] ^ 0x15);
                chars[18] = (char) (chars[62] ^ 0x4e);
                chars[43] = (char) (chars[48] ^ 0);
                chars[24] = (char) (chars[1] ^ 3);
                chars[31] = (char) (chars[22] ^ 0x4e);
                chars[0] = (char) (chars[37] ^ 0x47);
                chars[14] = (char) (chars[43] ^ 1);
                chars[41] = (char) (chars[25] ^ 0x1a);
                chars[13] = (char) (chars[50] ^ 0xa);
                chars[57] = (char) (chars[41] ^ 0x11);
                // Unlike the null-service message, the fourth argument here is the exception
                // itself rather than name.
                ref.logThree(
                        new String(chars).intern(),
                        Logger.toSensitive(appId),
                        origin,
                        exception
                );
                // The empty list is stored before finally runs, so the notified waiter reads it
                // instead of a stale value.
                results.set(Collections.emptyList());
            } finally {
                // Runs on every exit from the try, including the early return and an uncaught
                // exception. notify wakes only one thread waiting on results, so one waiter per
                // task is released.
                results.notify();
            }
        }
    }
}
