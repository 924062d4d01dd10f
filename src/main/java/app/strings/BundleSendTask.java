/*
 * Sends a Bundle of parameters with an app-info object to the remote measurement service that
 * MeasurementServiceClient2 supplies, packaged as a Runnable so whichever executor the caller
 * picks can run it. run fetches the remote service, builds one error message, and logs that same
 * message in both failure cases: when no service is available and when the remote call throws
 * RemoteException. Nothing is retried or queued, and the bundle is dropped on either failure.
 */
package app.strings;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzp;

public final class BundleSendTask implements Runnable {
    /**
     * Checked for null only after a service is found, so a null here throws only when a service
     * exists; that NullPointerException is not caught.
     */
    public final zzp appInfo;
    public final Bundle params;
    public final MeasurementServiceClient2 service;

    public BundleSendTask(MeasurementServiceClient2 service, zzp appInfo, Bundle params) {
        this.appInfo = appInfo;
        this.params = params;
        this.service = service;
    }

    @Override
    public final void run() {
        // Looked up each time the task runs rather than in the constructor, so the result reflects
        // the client's state at execution time and may be null.
        zzgb remoteService = MeasurementServiceClient2.getRemoteService(service);
        // Log message is assembled from XOR-encoded characters
        char[] chars = new char[50];
        // Every later character is computed from one already set, so these assignments must stay
        // in this order; reading an index before it is filled would use a zero char.
        chars[41] = (char) (0xFFFFB218 ^ 0xFFFFB277);
        chars[6] = (char) (chars[41] ^ 0x4F);
        chars[12] = (char) (chars[41] ^ 1);
        chars[14] = (char) (chars[12] ^ 0x4E);
        chars[38] = (char) (chars[6] ^ 0x53);
        chars[16] = (char) (chars[14] ^ 0x45);
        chars[20] = (char) (chars[16] ^ 9);
        chars[25] = (char) (chars[41] ^ 0x0A);
        chars[32] = (char) (chars[16] ^ 4);
        chars[42] = (char) (chars[38] ^ 0x53);
        chars[43] = (char) (chars[12] ^ 0x1D);
        chars[17] = (char) (chars[25] ^ 3);
        chars[37] = (char) (chars[42] ^ 0x52);
        chars[11] = (char) (chars[17] ^ 3);
        chars[29] = (char) (chars[25] ^ 0x15);
        chars[49] = (char) (chars[14] ^ 0x45);
        chars[15] = (char) (chars[32] ^ 5);
        chars[23] = (char) (chars[32] ^ 4);
        chars[0] = (char) (chars[12] ^ 0x28);
        chars[22] = (char) (chars[11] ^ 0x45);
        chars[24] = (char) (chars[38] ^ 5);
        chars[44] = (char) (chars[38] ^ 0x16);
        chars[10] = (char) (chars[37] ^ 1);
        chars[19] = (char) (chars[16] ^ 0x10);
        chars[4] = (char) (chars[10] ^ 0x16);
        chars[13] = (char) (chars[44] ^ 1);
        chars[40] = (char) (chars[25] ^ 0x11);
        chars[34] = (char) (chars[13] ^ 1);
        chars[47] = (char) (chars[13] ^ 0x0D);
        chars[9] = (char) (chars[38] ^ 0x53);
        chars[35] = (char) (chars[44] ^ 0x11);
        chars[26] = (char) (chars[40] ^ 0x1A);
        chars[1] = (char) (chars[38] ^ 0x12);
        chars[8] = (char) (chars[15] ^ 0x0B);
        chars[46] = (char) (chars[15] ^ 0x12);
        chars[36] = (char) (chars[15] ^ 1);
        chars[27] = (char) (chars[37] ^ 6);
        chars[45] = (char) (chars[40] ^ 6);
        chars[5] = (char) (chars[1] ^ 5);
        chars[28] = (char) (chars[20] ^ 0x4C);
        chars[2] = (char) (chars[20] ^ 5);
        chars[7] = (char) (chars[34] ^ 0x11);
        chars[21] = (char) (chars[7] ^ 0);
        chars[39] = (char) (chars[44] ^ 0x45);
        chars[33] = (char) (chars[41] ^ 2);
        chars[18] = (char) (chars[19] ^ 0x14);
        chars[31] = (char) (chars[19] ^ 7);
        chars[48] = (char) (chars[45] ^ 0x11);
        chars[30] = (char) (chars[18] ^ 0);
        chars[3] = (char) (chars[36] ^ 9);
        // Built before the null check because both failure paths below log this same text.
        String message = new String(chars).intern();
        // With no service the task logs and returns, so params are discarded rather than kept for
        // later.
        if (remoteService == null) {
            service.getEventSink().error().log(message);
            return;
        }
        try {
            Preconditions.checkNotNull(appInfo);
            remoteService.g(params, appInfo);
        } catch (RemoteException e) {
            // Only RemoteException is caught here; the exception travels as the log argument next
            // to the shared message.
            service.getEventSink().error().logWithArg(message, e);
        }
    }
}
