/*
 * Runnable that sends a zzbh event and a name to the remote service from MeasurementServiceClient2
 * through its h method. It then passes the resulting byte array, with the zzdl callback, to the
 * host's AppSettings4.sendByteArray. That hand-off sits in a finally block, so the callback
 * receives the returned bytes on success and null when no service is available or h throws. On
 * success the host's flush timer is reset, and each failure is logged with a message assembled
 * from a char array.
 */
package app.strings;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdl;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzgb;

public final class ServiceRequestTask implements Runnable {
    public final zzbh event;
    public final String name;
    public final zzdl callback;
    public final MeasurementServiceClient2 host;

    public ServiceRequestTask(MeasurementServiceClient2 host, zzbh event, String name, zzdl delegate) {
        this.event = event;
        this.name = name;
        this.callback = delegate;
        this.host = host;
    }

    @Override
    public final void run() {
        // Starts as null so the finally block sends null whenever h does not return normally.
        byte[] byteArray = null;
        try {
            // Fetched on each run; null means there is no service to call.
            zzgb remoteService = MeasurementServiceClient2.getRemoteService(this.host);
            if (remoteService == null) {
                // Builds the missing-service message one character at a time, each derived by XOR
                // from a constant or an earlier entry. The assignment order is significant because
                // later entries read earlier ones.
                char[] chars = new char[58];
                chars[14] = (char) (5842 ^ 5811);
                chars[27] = (char) (chars[14] ^ 18);
                chars[52] = (char) (chars[27] ^ 17);
                chars[11] = (char) (chars[14] ^ 5);
                chars[8] = (char) (chars[27] ^ 29);
                chars[34] = (char) (chars[27] ^ 22);
                chars[57] = (char) (chars[14] ^ 4);
                chars[37] = (char) (chars[8] ^ 78);
                chars[20] = (char) (chars[52] ^ 14);
                chars[3] = (char) (chars[11] ^ 7);
                chars[33] = (char) (chars[3] ^ 21);
                chars[49] = (char) (chars[34] ^ 17);
                chars[5] = (char) (chars[8] ^ 28);
                chars[53] = (char) (chars[3] ^ 22);
                chars[42] = (char) (chars[3] ^ 6);
                chars[29] = (char) (chars[3] ^ 13);
                chars[4] = (char) (chars[3] ^ 2);
                chars[12] = (char) (chars[42] ^ 4);
                chars[47] = (char) (chars[8] ^ 11);
                chars[48] = (char) (chars[47] ^ 69);
                chars[0] = (char) (chars[52] ^ 38);
                chars[17] = (char) (chars[12] ^ 39);
                chars[43] = (char) (chars[3] ^ 17);
                chars[50] = (char) (chars[5] ^ 29);
                chars[26] = (char) (chars[17] ^ 102);
                chars[15] = (char) (chars[37] ^ 14);
                chars[32] = (char) (chars[12] ^ 4);
                chars[22] = (char) (chars[26] ^ 68);
                chars[13] = (char) (chars[26] ^ 84);
                chars[28] = (char) (chars[15] ^ 75);
                chars[18] = (char) (chars[34] ^ 4);
                chars[36] = (char) (chars[50] ^ 27);
                chars[2] = (char) (chars[29] ^ 29);
                chars[21] = (char) (chars[43] ^ 23);
                chars[9] = (char) (chars[48] ^ 71);
                chars[39] = (char) (chars[48] ^ 79);
                chars[30] = (char) (chars[12] ^ 5);
                chars[46] = (char) (chars[27] ^ 16);
                chars[44] = (char) (chars[15] ^ 88);
                chars[6] = (char) (chars[36] ^ 16);
                chars[23] = (char) (chars[44] ^ 86);
                chars[41] = (char) (chars[20] ^ 31);
                chars[40] = (char) (chars[49] ^ 84);
                chars[55] = (char) (chars[46] ^ 7);
                chars[35] = (char) (chars[13] ^ 26);
                chars[19] = (char) (chars[28] ^ 12);
                chars[1] = (char) (chars[18] ^ 8);
                chars[51] = (char) (chars[34] ^ 69);
                chars[24] = (char) (chars[19] ^ 29);
                chars[31] = (char) (chars[44] ^ 86);
                chars[10] = (char) (chars[34] ^ 69);
                chars[25] = (char) (chars[42] ^ 10);
                chars[56] = (char) (chars[9] ^ 11);
                chars[7] = (char) (chars[56] ^ 5);
                chars[45] = (char) (chars[28] ^ 12);
                chars[16] = (char) (chars[51] ^ 0);
                chars[54] = (char) (chars[46] ^ 13);
                chars[38] = (char) (chars[41] ^ 7);
                this.host.getEventSink().getErrorLogger().logPlain(new String(chars).intern());
                // Returning here still runs the finally block, so the callback is sent a null byte
                // array.
                return;
            }
            // byteArray is set only if h returns normally, so a thrown RemoteException leaves it
            // null.
            byteArray = remoteService.h(this.event, this.name);
            // Reached only after a successful call, so the flush timer is not reset when the
            // service is missing or fails.
            MeasurementServiceClient2.resetFlushTimerFor(this.host);
        } catch (RemoteException e) {
            // A second message, built the same way, used only for remote failures. The exception
            // is logged as its argument and not rethrown.
            char[] chars2 = new char[45];
            chars2[44] = (char) (31045 ^ 31008);
            chars2[0] = (char) (chars2[44] ^ 35);
            chars2[22] = (char) (chars2[44] ^ 10);
            chars2[15] = (char) (chars2[0] ^ 35);
            chars2[26] = (char) (chars2[22] ^ 10);
            chars2[19] = (char) (chars2[26] ^ 17);
            chars2[18] = (char) (chars2[44] ^ 11);
            chars2[23] = (char) (chars2[26] ^ 69);
            chars2[35] = (char) (chars2[0] ^ 102);
            chars2[37] = (char) (chars2[22] ^ 0);
            chars2[36] = (char) (chars2[18] ^ 26);
            chars2[42] = (char) (chars2[19] ^ 16);
            chars2[6] = (char) (chars2[0] ^ 102);
            chars2[21] = (char) (chars2[44] ^ 17);
            chars2[9] = (char) (chars2[35] ^ 0);
            chars2[11] = (char) (chars2[44] ^ 0);
            chars2[10] = (char) (chars2[44] ^ 22);
            chars2[34] = (char) (chars2[10] ^ 22);
            chars2[17] = (char) (chars2[23] ^ 69);
            chars2[25] = (char) (chars2[37] ^ 7);
            chars2[3] = (char) (chars2[36] ^ 24);
            chars2[41] = (char) (chars2[3] ^ 2);
            chars2[16] = (char) (chars2[21] ^ 2);
            chars2[12] = (char) (chars2[21] ^ 26);
            chars2[24] = (char) (chars2[21] ^ 0);
            chars2[7] = (char) (chars2[18] ^ 26);
            chars2[13] = (char) (chars2[12] ^ 10);
            chars2[33] = (char) (chars2[11] ^ 6);
            chars2[38] = (char) (chars2[16] ^ 86);
            chars2[5] = (char) (chars2[11] ^ 1);
            chars2[20] = (char) (chars2[0] ^ 102);
            chars2[28] = (char) (chars2[20] ^ 83);
            chars2[30] = (char) (chars2[5] ^ 22);
            chars2[1] = (char) (chars2[38] ^ 65);
            chars2[2] = (char) (chars2[17] ^ 12);
            chars2[4] = (char) (chars2[17] ^ 0);
            chars2[39] = (char) (chars2[21] ^ 22);
            chars2[31] = (char) (chars2[18] ^ 24);
            chars2[8] = (char) (chars2[34] ^ 10);
            chars2[27] = (char) (chars2[22] ^ 79);
            chars2[32] = (char) (chars2[34] ^ 12);
            chars2[29] = (char) (chars2[6] ^ 69);
            chars2[14] = (char) (chars2[18] ^ 78);
            chars2[40] = (char) (chars2[33] ^ 22);
            chars2[43] = (char) (chars2[31] ^ 26);
            this.host.getEventSink().getErrorLogger().logOne(new String(chars2).intern(), e);
        } finally {
            // Runs on every exit path, including the early return above, so the callback gets a
            // reply each time: null whenever h did not return.
            this.host.getSettings().sendByteArray(this.callback, byteArray);
        }
    }
}
