/*
 * Fetches an identifier from a remote measurement service and hands it to a callback. The task
 * works through the shared MeasurementServiceClient2 for settings, stores, loggers and the remote
 * connection. It asks the remote service, through Q, for a value based on the app metadata, and
 * saves any non-null reply both as the app store's session id and in the settings cache. On every
 * exit from the try blocks it passes the result, or null, to the result dispatcher along with the
 * caller's callback.
 */
package app.strings;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdl;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzp;

public final class AppIdFetchTask implements Runnable {
    /**
     * Metadata sent to the remote call; it is checked for null only once a remote service has been
     * found.
     */
    public final zzp appMetadata;
    /**
     * Receives the outcome through the dispatcher in the finally block, and gets null whenever
     * nothing was fetched.
     */
    public final zzdl callback;
    /**
     * Shared client that every read and state change in this task goes through.
     */
    public final MeasurementServiceClient2 service;

    public AppIdFetchTask(MeasurementServiceClient2 measurementServiceClient2, zzp zzpVar, zzdl zzdlVar) {
        this.appMetadata = zzpVar;
        this.callback = zzdlVar;
        this.service = measurementServiceClient2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Builds at run time the text logged when no remote service is available or a remote call
        // fails; it is built before the try so both error paths can use it.
        char[] cArr = new char[29];
        cArr[10] = (char) (30925 ^ 30890);
        cArr[27] = (char) (cArr[10] ^ 14);
        cArr[17] = (char) (cArr[27] ^ 'I');
        cArr[11] = (char) (cArr[10] ^ 2);
        cArr[28] = (char) (cArr[17] ^ 'D');
        cArr[18] = (char) (cArr[11] ^ '\f');
        cArr[20] = (char) (cArr[18] ^ 26);
        cArr[19] = (char) (cArr[11] ^ 11);
        cArr[16] = (char) (25 ^ cArr[27]);
        cArr[4] = (char) (1 ^ cArr[28]);
        cArr[13] = (char) (cArr[20] ^ 'S');
        cArr[9] = (char) (78 ^ cArr[19]);
        cArr[6] = (char) (cArr[20] ^ 'S');
        cArr[2] = (char) (7 ^ cArr[19]);
        cArr[12] = (char) (cArr[11] ^ 17);
        cArr[24] = (char) (cArr[18] ^ '\n');
        cArr[8] = (char) (79 ^ cArr[6]);
        cArr[7] = (char) (cArr[13] ^ 'T');
        cArr[14] = (char) (cArr[2] ^ '\b');
        cArr[23] = (char) (cArr[2] ^ 7);
        cArr[26] = (char) (cArr[28] ^ 'D');
        cArr[5] = (char) (cArr[13] ^ 'D');
        cArr[0] = (char) (47 ^ cArr[2]);
        cArr[22] = (char) (cArr[26] ^ 'A');
        cArr[25] = (char) (17 ^ cArr[12]);
        cArr[21] = (char) (cArr[13] ^ 'T');
        cArr[15] = (char) (cArr[28] ^ 20);
        cArr[1] = (char) (cArr[13] ^ 'A');
        cArr[3] = (char) (cArr[20] ^ 31);
        String intern = new String(cArr).intern();
        // Stays null unless Q returns normally, and the finally block sends whatever it holds, so
        // every early return reports null.
        String str = null;
        try {
            try {
                // When the settings logger reports not enabled, the task clears both stored copies
                // of the id instead of fetching, so neither copy keeps an earlier value.
                if (!this.service.getSettings().getLogger().isEnabled()) {
                    Logger logger = this.service.getEventSink().getLogger();
                    // Builds the message logged on this not-enabled path, assembled the same way
                    // as the text above.
                    char[] cArr2 = new char[62];
                    cArr2[3] = (char) (-4650 ^ (-4678));
                    cArr2[48] = (char) (cArr2[3] ^ 28);
                    cArr2[15] = (char) (cArr2[48] ^ 23);
                    cArr2[20] = (char) (cArr2[15] ^ '\t');
                    cArr2[55] = (char) (17 ^ cArr2[48]);
                    cArr2[21] = (char) (cArr2[15] ^ 20);
                    cArr2[61] = (char) (cArr2[15] ^ 3);
                    cArr2[29] = (char) (cArr2[15] ^ 14);
                    cArr2[2] = (char) (cArr2[55] ^ 0);
                    cArr2[27] = (char) (cArr2[29] ^ '\f');
                    cArr2[36] = (char) (cArr2[3] ^ 0);
                    cArr2[58] = (char) (cArr2[36] ^ '\t');
                    cArr2[14] = (char) (cArr2[58] ^ 4);
                    cArr2[5] = (char) (24 ^ cArr2[3]);
                    cArr2[50] = (char) (cArr2[58] ^ 'E');
                    cArr2[34] = (char) (cArr2[29] ^ 30);
                    cArr2[37] = (char) (cArr2[5] ^ 24);
                    cArr2[18] = (char) (13 ^ cArr2[20]);
                    cArr2[11] = (char) (23 ^ cArr2[18]);
                    cArr2[0] = (char) (cArr2[34] ^ '6');
                    cArr2[17] = (char) (cArr2[27] ^ 'E');
                    cArr2[41] = (char) (0 ^ cArr2[11]);
                    cArr2[53] = (char) (cArr2[27] ^ 22);
                    cArr2[7] = (char) (23 ^ cArr2[41]);
                    cArr2[60] = (char) (cArr2[20] ^ 7);
                    cArr2[33] = (char) (0 ^ cArr2[50]);
                    cArr2[19] = (char) (cArr2[53] ^ 28);
                    cArr2[12] = (char) (28 ^ cArr2[21]);
                    cArr2[6] = (char) (cArr2[0] ^ '(');
                    cArr2[46] = (char) (84 ^ cArr2[41]);
                    cArr2[40] = (char) (6 ^ cArr2[29]);
                    cArr2[51] = (char) (7 ^ cArr2[20]);
                    cArr2[24] = (char) (16 ^ cArr2[61]);
                    cArr2[45] = (char) (21 ^ cArr2[55]);
                    cArr2[26] = (char) (cArr2[41] ^ 16);
                    cArr2[9] = (char) (cArr2[60] ^ 'I');
                    cArr2[31] = (char) (cArr2[17] ^ 'D');
                    cArr2[49] = (char) (21 ^ cArr2[27]);
                    cArr2[13] = (char) (cArr2[7] ^ 17);
                    cArr2[10] = (char) (7 ^ cArr2[41]);
                    cArr2[16] = (char) (cArr2[6] ^ '\f');
                    cArr2[52] = (char) (cArr2[27] ^ 11);
                    cArr2[38] = (char) (cArr2[27] ^ 'E');
                    cArr2[44] = (char) (cArr2[52] ^ 11);
                    cArr2[22] = (char) (cArr2[11] ^ 17);
                    cArr2[43] = (char) (cArr2[29] ^ 14);
                    cArr2[47] = (char) (cArr2[11] ^ 21);
                    cArr2[39] = (char) (cArr2[55] ^ 15);
                    cArr2[1] = (char) (cArr2[20] ^ 0);
                    cArr2[35] = (char) (cArr2[27] ^ '\f');
                    cArr2[56] = (char) (cArr2[20] ^ 0);
                    cArr2[59] = (char) (cArr2[22] ^ 'E');
                    cArr2[23] = (char) (cArr2[39] ^ 0);
                    cArr2[57] = (char) (cArr2[14] ^ 2);
                    cArr2[54] = (char) (0 ^ cArr2[45]);
                    cArr2[42] = (char) (cArr2[31] ^ 'D');
                    cArr2[32] = (char) (cArr2[60] ^ 'R');
                    cArr2[30] = (char) (4 ^ cArr2[55]);
                    cArr2[25] = (char) (97 ^ cArr2[0]);
                    cArr2[8] = (char) (7 ^ cArr2[5]);
                    cArr2[28] = (char) (cArr2[19] ^ 1);
                    cArr2[4] = (char) (cArr2[3] ^ 21);
                    logger.logPlain(new String(cArr2).intern());
                    // The app store and the settings cache are cleared together, which keeps them
                    // in agreement.
                    this.service.getAppStore().setSessionId(null);
                    this.service.getSettings().cache.set(null);
                    // Returning here still runs the finally block, which dispatches null to the
                    // callback.
                    return;
                }
                // A null here means there is no remote service to call; the task logs an error,
                // and the callback then receives null.
                zzgb remote = MeasurementServiceClient2.getRemoteService(this.service);
                if (remote == null) {
                    this.service.getEventSink().getErrorLogger().logPlain(intern);
                    return;
                }
                // A null metadata throws NullPointerException, which is not caught here; it
                // propagates after the finally block has dispatched null.
                Preconditions.checkNotNull(this.appMetadata);
                // str is assigned only if Q returns normally; a RemoteException leaves it null.
                str = remote.Q(this.appMetadata);
                // A null reply leaves both stored ids as they were, unlike the not-enabled path,
                // which clears them.
                if (str != null) {
                    this.service.getAppStore().setSessionId(str);
                    this.service.getSettings().cache.set(str);
                }
                // Runs after every normal return from Q, even when the reply was null.
                MeasurementServiceClient2.resetFlushTimerFor(this.service);
            } catch (RemoteException e) {
                this.service.getEventSink().getErrorLogger().logWithArg(intern, e);
            }
        } finally {
            // Runs on every exit from the try blocks, including early returns and caught
            // exceptions, so each run makes one dispatch.
            this.service.getResultDispatcher().dispatchResult(this.callback, str);
        }
    }
}
