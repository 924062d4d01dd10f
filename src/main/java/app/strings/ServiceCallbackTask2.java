/*
 * Hands one request to the remote measurement service and then resets the client's flush timer. If
 * no remote service is bound, it logs a message and returns without touching the timer. A
 * RemoteException is logged along with the exception, and the timer is still reset afterwards.
 * Both log texts are built at run time through chained XOR steps instead of being stored as
 * literals.
 */
package app.strings;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzp;

public final class ServiceCallbackTask2 implements Runnable {
    public final MeasurementServiceClient2 service;
    public final zzp request;

    public ServiceCallbackTask2(MeasurementServiceClient2 service, zzp request) {
        this.request = request;
        this.service = service;
    }

    @Override
    public final void run() {
        // getRemoteService reads the client's current binding, which is null when no service is
        // connected.
        zzgb remoteService = MeasurementServiceClient2.getRemoteService(service);
        if (remoteService == null) {
            // log message is assembled character by character
            char[] chars = new char[61];
            // The first char comes from two int constants, and each later char here is computed
            // from an entry already set above. These statements must therefore keep this order, or
            // one would read a still-zero entry.
            chars[41] = (char) (0x7240 ^ 0x7223);
            chars[50] = (char) (chars[41] ^ 0x43);
            chars[12] = (char) (chars[41] ^ 0x10);
            chars[18] = (char) (chars[41] ^ 0x17);
            chars[36] = (char) (chars[18] ^ 0x54);
            chars[31] = (char) (chars[41] ^ 0x15);
            chars[8] = (char) (chars[41] ^ 0xc);
            chars[58] = (char) (chars[31] ^ 0x1f);
            chars[44] = (char) (chars[31] ^ 0x18);
            chars[56] = (char) (chars[31] ^ 4);
            chars[24] = (char) (chars[36] ^ 0x54);
            chars[16] = (char) (chars[31] ^ 0x12);
            chars[11] = (char) (chars[41] ^ 6);
            chars[53] = (char) (chars[56] ^ 0x52);
            chars[30] = (char) (chars[50] ^ 0x52);
            chars[32] = (char) (chars[44] ^ 7);
            chars[26] = (char) (chars[24] ^ 0x11);
            chars[9] = (char) (chars[12] ^ 0x53);
            chars[3] = (char) (chars[12] ^ 0x1f);
            chars[23] = (char) (chars[32] ^ 0x49);
            chars[5] = (char) (chars[41] ^ 7);
            chars[2] = (char) (chars[44] ^ 7);
            chars[46] = (char) (chars[5] ^ 7);
            chars[22] = (char) (chars[58] ^ 7);
            chars[43] = (char) (chars[3] ^ 2);
            chars[54] = (char) (chars[22] ^ 0x1d);
            chars[33] = (char) (chars[36] ^ 0x43);
            chars[57] = (char) (chars[53] ^ 0x56);
            chars[49] = (char) (chars[56] ^ 0x16);
            chars[15] = (char) (chars[44] ^ 0x4e);
            chars[34] = (char) (chars[22] ^ 0xb);
            chars[17] = (char) (chars[3] ^ 0xd);
            chars[29] = (char) (chars[58] ^ 0xc);
            chars[27] = (char) (chars[22] ^ 0x4e);
            chars[59] = (char) (chars[3] ^ 0xf);
            chars[28] = (char) (chars[44] ^ 0x1d);
            chars[38] = (char) (chars[43] ^ 1);
            chars[6] = (char) (chars[28] ^ 0x53);
            chars[55] = (char) (chars[27] ^ 0x45);
            chars[39] = (char) (chars[34] ^ 0x11);
            chars[51] = (char) (chars[53] ^ 0x54);
            chars[40] = (char) (chars[46] ^ 0x43);
            // XOR with 0 is a plain copy, so chars[20] equals chars[9].
            chars[20] = (char) (chars[9] ^ 0);
            chars[19] = (char) (chars[20] ^ 0x41);
            chars[0] = (char) (chars[39] ^ 0x32);
            chars[13] = (char) (chars[53] ^ 0x45);
            chars[14] = (char) (chars[32] ^ 0x1d);
            // Another plain copy: chars[37] equals chars[44].
            chars[37] = (char) (chars[44] ^ 0);
            chars[52] = (char) (chars[58] ^ 6);
            chars[45] = (char) (chars[27] ^ 0x45);
            chars[21] = (char) (chars[27] ^ 0x4f);
            chars[47] = (char) (chars[37] ^ 0x1a);
            chars[10] = (char) (chars[31] ^ 4);
            chars[7] = (char) (chars[46] ^ 0x17);
            chars[42] = (char) (chars[13] ^ 0xa);
            chars[35] = (char) (chars[55] ^ 0x5f);
            chars[4] = (char) (chars[12] ^ 0x16);
            chars[48] = (char) (chars[58] ^ 0xc);
            chars[60] = (char) (chars[50] ^ 0x45);
            chars[1] = (char) (chars[41] ^ 2);
            chars[25] = (char) (chars[49] ^ 0xc);
            // The array length fixes the message at 61 chars. intern() returns the pooled String
            // instance for that text, and logPlain is given only the message.
            service.zzj().getLog().logPlain(new String(chars).intern());
            return;
        }
        try {
            // checkNotNull throws NullPointerException, which the catch below does not handle. A
            // null request therefore leaves run by throwing and skips the timer reset.
            Preconditions.checkNotNull(request);
            // Only a RemoteException from this call is caught, so the reset at the end runs after
            // either success or that failure.
            remoteService.w(request);
        } catch (RemoteException e) {
            // log message is assembled character by character
            char[] chars = new char[53];
            // The operands are negative ints, and the cast to char keeps only the low 16 bits.
            // Later chars again each derive from an entry set above.
            chars[27] = (char) (0xffff9de6 ^ 0xffff9dc6);
            chars[13] = (char) (chars[27] ^ 0x45);
            chars[2] = (char) (chars[27] ^ 0x49);
            chars[20] = (char) (chars[2] ^ 0x49);
            chars[32] = (char) (chars[20] ^ 0x49);
            chars[11] = (char) (chars[32] ^ 0xc);
            chars[39] = (char) (chars[13] ^ 8);
            chars[34] = (char) (chars[20] ^ 0x45);
            chars[35] = (char) (chars[11] ^ 0x5f);
            // XOR with 0: chars[38] copies chars[34].
            chars[38] = (char) (chars[34] ^ 0);
            chars[0] = (char) (chars[27] ^ 0x66);
            chars[33] = (char) (chars[39] ^ 0xe);
            chars[45] = (char) (chars[13] ^ 0x1d);
            chars[30] = (char) (chars[33] ^ 0x11);
            chars[29] = (char) (chars[32] ^ 0xc);
            chars[40] = (char) (chars[13] ^ 0xa);
            chars[31] = (char) (chars[13] ^ 0x13);
            chars[4] = (char) (chars[45] ^ 0x1d);
            chars[23] = (char) (chars[33] ^ 0x43);
            chars[42] = (char) (chars[31] ^ 0x13);
            chars[41] = (char) (chars[2] ^ 0x1d);
            chars[7] = (char) (chars[40] ^ 0x1b);
            chars[12] = (char) (chars[38] ^ 0x16);
            chars[28] = (char) (chars[23] ^ 0x53);
            chars[9] = (char) (chars[29] ^ 0x45);
            chars[17] = (char) (chars[0] ^ 0x27);
            chars[24] = (char) (chars[17] ^ 0x15);
            chars[1] = (char) (chars[24] ^ 0x15);
            chars[22] = (char) (chars[33] ^ 0xd);
            chars[5] = (char) (chars[7] ^ 0x10);
            chars[15] = (char) (chars[7] ^ 0x54);
            chars[19] = (char) (chars[23] ^ 0x41);
            chars[25] = (char) (chars[17] ^ 9);
            chars[6] = (char) (chars[19] ^ 0x41);
            chars[3] = (char) (chars[40] ^ 3);
            chars[18] = (char) (chars[27] ^ 0x54);
            chars[52] = (char) (chars[12] ^ 0x1d);
            chars[51] = (char) (chars[34] ^ 0xa);
            chars[48] = (char) (chars[19] ^ 0x11);
            chars[37] = (char) (chars[33] ^ 0x11);
            chars[14] = (char) (chars[23] ^ 0x54);
            chars[16] = (char) (chars[51] ^ 0xb);
            chars[8] = (char) (chars[20] ^ 0x4f);
            chars[46] = (char) (chars[35] ^ 0x59);
            chars[26] = (char) (chars[33] ^ 6);
            chars[21] = (char) (chars[6] ^ 0x4f);
            chars[47] = (char) (chars[31] ^ 0x13);
            chars[36] = (char) (chars[11] ^ 0x45);
            chars[50] = (char) (chars[36] ^ 0x49);
            chars[43] = (char) (chars[14] ^ 0x54);
            chars[10] = (char) (chars[52] ^ 0x1c);
            chars[44] = (char) (chars[35] ^ 0x5f);
            chars[49] = (char) (chars[23] ^ 0x54);
            // The 53-char message is logged together with the caught exception through logOne.
            service.zzj().getLog().logOne(new String(chars).intern(), e);
        }
        // Runs after a successful call or a logged RemoteException, but never after the early
        // return above.
        MeasurementServiceClient2.resetFlushTimerFor(service);
    }
}
