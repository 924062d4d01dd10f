/*
 * Runnable that sends pending measurement events through the owner's remote service. It reads that
 * service from the owner when it runs, not when it is constructed, so it sees the connection state
 * at run time. With no service it logs an error and stops. Otherwise it uploads using the stored
 * service info and the optional listener, then resets the owner's flush timer.
 */
package app.strings;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzp;

public final class DeliveryTask
        implements Runnable {

    /**
     * This is checked for null only when run reaches the upload, so a null value fails only once a
     * remote service exists.
     */
    public final zzp serviceInfo;
    /**
     * When true, the listener is withheld and null is passed to the upload in its place.
     */
    public final boolean skipHandler;
    public final zzok listener;
    public final MeasurementServiceClient2 owner;

    public DeliveryTask(MeasurementServiceClient2 owner, zzp serviceInfo, boolean skipHandler, zzok listener) {

        this.serviceInfo = serviceInfo;
        this.skipHandler = skipHandler;
        this.listener = listener;
        this.owner = owner;
    }

    @Override
    public final void run() {

        // This is fetched on every run. A null result means no remote service is available at that
        // moment.
        final zzgb remoteService = MeasurementServiceClient2.getRemoteService(owner);

        if (remoteService == null) {
            final char[] chars = new char[44];
            chars[39] = (char) (0x6c0a ^ 0x6c7a);
            chars[16] = (char) (chars[39] ^ 0x50);
            chars[10] = (char) (chars[16] ^ 0);
            chars[28] = (char) (chars[16] ^ 0x45);
            chars[7] = (char) (chars[16] ^ 0x49);
            chars[3] = (char) (chars[39] ^ 0x13);
            chars[32] = (char) (chars[28] ^ 0x16);
            chars[38] = (char) (chars[3] ^ 0xc);
            chars[14] = (char) (chars[3] ^ 2);
            chars[1] = (char) (chars[3] ^ 0xa);
            chars[41] = (char) (chars[28] ^ 0x17);
            chars[42] = (char) (chars[10] ^ 0x54);
            chars[9] = (char) (chars[16] ^ 0x47);
            chars[33] = (char) (chars[14] ^ 4);
            chars[25] = (char) (chars[1] ^ 6);
            chars[4] = (char) (chars[1] ^ 8);
            chars[43] = (char) (chars[42] ^ 0xd);
            chars[30] = (char) (chars[32] ^ 0x53);
            chars[13] = (char) (chars[33] ^ 0x11);
            chars[18] = (char) (chars[1] ^ 8);
            chars[6] = (char) (chars[30] ^ 0x44);
            chars[21] = (char) (chars[4] ^ 4);
            chars[31] = (char) (chars[43] ^ 0xc);
            chars[12] = (char) (chars[1] ^ 8);
            chars[23] = (char) (chars[39] ^ 0x50);
            chars[26] = (char) (chars[28] ^ 0x45);
            chars[2] = (char) (chars[42] ^ 7);
            chars[19] = (char) (chars[43] ^ 0x10);
            chars[35] = (char) (chars[14] ^ 0x41);
            chars[15] = (char) (chars[31] ^ 0x5b);
            chars[34] = (char) (chars[4] ^ 0x13);
            chars[36] = (char) (chars[42] ^ 4);
            chars[29] = (char) (chars[7] ^ 0x1d);
            chars[8] = (char) (chars[9] ^ 9);
            chars[40] = (char) (chars[42] ^ 0x11);
            chars[11] = (char) (chars[1] ^ 0xd);
            chars[24] = (char) (chars[10] ^ 0x54);
            chars[17] = (char) (chars[41] ^ 0x34);
            chars[5] = (char) (chars[30] ^ 0x52);
            chars[22] = (char) (chars[19] ^ 0xd);
            chars[0] = (char) (chars[17] ^ 2);
            chars[20] = (char) (chars[12] ^ 0xd);
            chars[27] = (char) (chars[25] ^ 0x1c);
            chars[37] = (char) (chars[41] ^ 0);
            // Returning here leaves serviceInfo unchecked and the flush timer untouched, so
            // nothing is uploaded and no timer is reset.
            owner.getEventSink().getErrorLogger().logPlain(new String(chars).intern());
            return;
        }

        // Throws NullPointerException before any upload if serviceInfo is null.
        Preconditions.checkNotNull(serviceInfo);

        owner.uploadPendingEvents(
                remoteService,
                skipHandler ? null : listener,
                serviceInfo
        );

        // Runs only after the upload call returns normally. An exception from the upload skips the
        // reset.
        MeasurementServiceClient2.resetFlushTimerFor(owner);

    }

}
