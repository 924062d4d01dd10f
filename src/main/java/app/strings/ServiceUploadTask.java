/*
 * Sends one request to the remote measurement service, then resets stored preferences, uploads
 * pending events and resets the flush timer. Without a bound service it logs a message and
 * returns. Every step after the send sits inside the try, so a RemoteException raised in the block
 * skips the remaining steps, including the timer reset. In that case the exception is logged
 * instead.
 */
package app.strings;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzp;

public final class ServiceUploadTask implements Runnable {
    public final MeasurementServiceClient2 service;
    public final zzp request;

    public ServiceUploadTask(MeasurementServiceClient2 service, zzp request) {
        this.request = request;
        this.service = service;
    }

    @Override
    public final void run() {
        // A null binding means no service is connected, so nothing is sent.
        zzgb remoteService = MeasurementServiceClient2.getRemoteService(service);
        if (remoteService == null) {
            // log message is assembled character by character
            char[] chars = new char[42];
            // The cast of the negative-int XOR keeps only the low 16 bits. Each later char derives
            // from an entry already set, so this order must be kept.
            chars[6] = (char) (0xffffdb8c ^ 0xffffdbe8);
            // XOR with 0: chars[30] copies chars[6].
            chars[30] = (char) (chars[6] ^ 0);
            chars[20] = (char) (chars[6] ^ 8);
            chars[27] = (char) (chars[20] ^ 0x1f);
            chars[39] = (char) (chars[6] ^ 0xa);
            chars[9] = (char) (chars[27] ^ 0x14);
            chars[24] = (char) (chars[6] ^ 0x10);
            chars[33] = (char) (chars[27] ^ 3);
            chars[12] = (char) (chars[6] ^ 5);
            chars[37] = (char) (chars[33] ^ 0x11);
            chars[1] = (char) (chars[27] ^ 0x1a);
            chars[17] = (char) (chars[30] ^ 0x22);
            chars[10] = (char) (chars[20] ^ 0x4c);
            chars[25] = (char) (chars[37] ^ 0xe);
            chars[2] = (char) (chars[25] ^ 0x1c);
            chars[11] = (char) (chars[1] ^ 0xd);
            chars[7] = (char) (chars[11] ^ 0xd);
            chars[21] = (char) (chars[39] ^ 0xb);
            chars[0] = (char) (chars[21] ^ 0x21);
            chars[13] = (char) (chars[0] ^ 0x30);
            chars[28] = (char) (chars[33] ^ 0x15);
            chars[36] = (char) (chars[9] ^ 0xb);
            chars[4] = (char) (chars[27] ^ 0x12);
            chars[23] = (char) (chars[9] ^ 0x47);
            chars[19] = (char) (chars[30] ^ 0xd);
            chars[40] = (char) (chars[13] ^ 0x17);
            chars[8] = (char) (chars[2] ^ 0x1d);
            chars[5] = (char) (chars[0] ^ 0x36);
            chars[22] = (char) (chars[21] ^ 1);
            chars[29] = (char) (chars[25] ^ 1);
            chars[38] = (char) (chars[23] ^ 0x55);
            chars[14] = (char) (chars[10] ^ 0x41);
            chars[41] = (char) (chars[14] ^ 9);
            chars[3] = (char) (chars[7] ^ 0xa);
            chars[15] = (char) (chars[30] ^ 0x4a);
            // chars[18] copies chars[12].
            chars[18] = (char) (chars[12] ^ 0);
            chars[26] = (char) (chars[20] ^ 0x4c);
            chars[16] = (char) (chars[24] ^ 0x54);
            chars[35] = (char) (chars[41] ^ 0x48);
            chars[34] = (char) (chars[41] ^ 0x18);
            chars[32] = (char) (chars[36] ^ 0xd);
            // chars[31] copies chars[26].
            chars[31] = (char) (chars[26] ^ 0);
            // The 42-char message is logged without an exception.
            service.zzj().getLog().logPlain(new String(chars).intern());
            return;
        }
        try {
            // A null request throws NullPointerException, which is not caught here.
            Preconditions.checkNotNull(request);
            // If this send throws RemoteException, the reset, upload and timer reset below never
            // run.
            remoteService.u(request);
            // Preferences are reset only after the send returns without error.
            service.getAppPreferences().reset();
            // Passes the same binding and request, with null as the second argument.
            service.uploadPendingEvents(remoteService, null, request);
            MeasurementServiceClient2.resetFlushTimerFor(service);
        } catch (RemoteException e) {
            // log message is assembled character by character
            char[] chars = new char[40];
            // Same construction for the 40-char failure text, starting from one constant pair.
            chars[0] = (char) (0xffff85ae ^ 0xffff85e8);
            chars[22] = (char) (chars[0] ^ 0x28);
            chars[38] = (char) (chars[22] ^ 0xd);
            chars[9] = (char) (chars[0] ^ 0x66);
            chars[12] = (char) (chars[38] ^ 0xd);
            chars[28] = (char) (chars[0] ^ 0x66);
            chars[8] = (char) (chars[12] ^ 1);
            chars[11] = (char) (chars[22] ^ 0xb);
            // chars[14] copies chars[9].
            chars[14] = (char) (chars[9] ^ 0);
            chars[15] = (char) (chars[14] ^ 0x41);
            chars[36] = (char) (chars[8] ^ 0x19);
            chars[5] = (char) (chars[14] ^ 0x44);
            chars[31] = (char) (chars[12] ^ 0xb);
            chars[32] = (char) (chars[12] ^ 0x4e);
            chars[37] = (char) (chars[9] ^ 0x49);
            chars[1] = (char) (chars[11] ^ 4);
            chars[21] = (char) (chars[0] ^ 0x33);
            chars[6] = (char) (chars[37] ^ 0x49);
            chars[39] = (char) (chars[0] ^ 0x23);
            // chars[18] copies chars[6].
            chars[18] = (char) (chars[6] ^ 0);
            chars[10] = (char) (chars[1] ^ 0x12);
            chars[2] = (char) (chars[0] ^ 0x2f);
            chars[33] = (char) (chars[21] ^ 6);
            chars[35] = (char) (chars[9] ^ 0x52);
            chars[29] = (char) (chars[35] ^ 6);
            chars[17] = (char) (chars[33] ^ 3);
            chars[3] = (char) (chars[10] ^ 0x1f);
            chars[30] = (char) (chars[38] ^ 0xb);
            chars[4] = (char) (chars[1] ^ 4);
            chars[26] = (char) (chars[0] ^ 0x32);
            chars[13] = (char) (chars[10] ^ 0x17);
            chars[23] = (char) (chars[15] ^ 2);
            chars[24] = (char) (chars[14] ^ 0x48);
            chars[27] = (char) (chars[14] ^ 0x4f);
            chars[7] = (char) (chars[22] ^ 0x1a);
            chars[16] = (char) (chars[6] ^ 0x50);
            chars[25] = (char) (chars[16] ^ 0x50);
            // chars[20] copies chars[1].
            chars[20] = (char) (chars[1] ^ 0);
            chars[19] = (char) (chars[32] ^ 0x4c);
            chars[34] = (char) (chars[29] ^ 0x11);
            // Logged with the caught exception; the flush timer is not reset on this path.
            service.zzj().getLog().logOne(new String(chars).intern(), e);
        }
    }
}
