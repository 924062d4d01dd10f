/*
 * Runnable that forwards a Bundle and a zzp request to the remote service returned by
 * MeasurementServiceClient2.getRemoteService, through its S method. Before any call it builds one
 * log message from a char array. That message is logged plainly when no service is available, and
 * logged with the exception when S throws RemoteException. Only RemoteException is caught here, so
 * a null request makes run throw.
 */
package app.strings;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzp;

public final class ConditionalServiceTask implements Runnable {
    public final zzp request;
    public final Bundle bundle;
    public final MeasurementServiceClient2 host;

    public ConditionalServiceTask(MeasurementServiceClient2 host, zzp request, Bundle bundle) {
        this.request = request;
        this.bundle = bundle;
        this.host = host;
    }

    @Override
    public final void run() {
        // Looked up once per run. A null result means there is no service to call, and the task
        // ends after logging.
        zzgb remoteService = MeasurementServiceClient2.getRemoteService(this.host);
        // Builds the message one character at a time. Each entry is derived by XOR from a constant
        // or from an earlier entry, so the assignment order matters: an entry read before it is
        // assigned would still be zero and change the text.
        char[] chars = new char[50];
        chars[7] = (char) (601 ^ 557);
        chars[4] = (char) (chars[7] ^ 17);
        chars[6] = (char) (chars[4] ^ 69);
        chars[40] = (char) (chars[4] ^ 17);
        chars[13] = (char) (chars[6] ^ 68);
        chars[35] = (char) (chars[6] ^ 84);
        chars[2] = (char) (chars[7] ^ 29);
        chars[38] = (char) (chars[4] ^ 22);
        chars[19] = (char) (chars[40] ^ 1);
        chars[39] = (char) (chars[38] ^ 83);
        chars[14] = (char) (chars[4] ^ 69);
        chars[12] = (char) (chars[39] ^ 78);
        chars[26] = (char) (chars[12] ^ 0);
        chars[22] = (char) (chars[7] ^ 84);
        chars[1] = (char) (chars[39] ^ 65);
        chars[16] = (char) (chars[4] ^ 0);
        chars[46] = (char) (chars[38] ^ 5);
        chars[15] = (char) (chars[35] ^ 16);
        chars[21] = (char) (chars[38] ^ 7);
        chars[45] = (char) (chars[4] ^ 23);
        chars[43] = (char) (chars[2] ^ 26);
        chars[8] = (char) (chars[38] ^ 28);
        chars[34] = (char) (chars[6] ^ 69);
        chars[5] = (char) (chars[43] ^ 23);
        chars[42] = (char) (chars[21] ^ 84);
        chars[23] = (char) (chars[16] ^ 0);
        chars[20] = (char) (chars[22] ^ 76);
        chars[37] = (char) (chars[4] ^ 23);
        chars[36] = (char) (chars[34] ^ 0);
        chars[25] = (char) (chars[14] ^ 69);
        chars[9] = (char) (chars[21] ^ 84);
        chars[0] = (char) (chars[9] ^ 102);
        chars[24] = (char) (chars[6] ^ 86);
        chars[17] = (char) (chars[40] ^ 18);
        chars[48] = (char) (chars[42] ^ 67);
        chars[27] = (char) (chars[6] ^ 84);
        chars[30] = (char) (chars[40] ^ 21);
        chars[33] = (char) (chars[46] ^ 27);
        chars[3] = (char) (chars[35] ^ 24);
        chars[10] = (char) (chars[0] ^ 53);
        chars[41] = (char) (chars[39] ^ 79);
        chars[31] = (char) (chars[19] ^ 7);
        chars[28] = (char) (chars[20] ^ 76);
        chars[18] = (char) (chars[30] ^ 0);
        chars[29] = (char) (chars[34] ^ 21);
        chars[11] = (char) (chars[0] ^ 35);
        chars[44] = (char) (chars[30] ^ 4);
        chars[32] = (char) (chars[13] ^ 5);
        chars[49] = (char) (chars[23] ^ 0);
        chars[47] = (char) (chars[49] ^ 12);
        // Interned so repeated runs share one String instance. The same text is used for both the
        // missing-service path and the exception path.
        String str = new String(chars).intern();
        // With no service, nothing is sent and the bundle and request are dropped after a plain
        // error log.
        if (remoteService == null) {
            this.host.getEventSink().getErrorLogger().logPlain(str);
            return;
        }
        try {
            // A null request throws NullPointerException here, which the RemoteException handler
            // below does not catch, so it propagates out of run.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(this.request);
            remoteService.S(this.bundle, this.request);
        } catch (RemoteException e) {
            // A remote failure is logged with the exception as the single argument and is not
            // retried.
            this.host.getEventSink().getErrorLogger().logOne(str, e);
        }
    }
}
