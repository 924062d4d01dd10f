/*
 * Runs a single remote call that hands app info to the measurement service and restarts the
 * owner's flush timer only when that call succeeds. Failures never propagate: a missing service is
 * logged as a warning and a RemoteException as an error with the exception attached, and in both
 * cases the timer is left alone. Each log message is built only on the failure path that uses it.
 */
package app.strings;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzp;

/**
 * Runnable that passes appInfo to the remote service from MeasurementServiceClient2.getRemoteService and then
 * resets the owner's flush timer.
 */
public final class ClientCallTask implements Runnable {
    /**
     * Checked for null only once a service is available; a null value then throws from
     * checkNotNull, and the catch below does not handle that.
     */
    public final zzp appInfo;
    public final MeasurementServiceClient2 owner;

    public ClientCallTask(MeasurementServiceClient2 owner, zzp appInfo) {
        this.appInfo = appInfo;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Resolved at run time, so the outcome depends on the owner's state when the executor runs
        // the task, not when the task was created.
        zzgb remoteService = MeasurementServiceClient2.getRemoteService(owner);
        // A missing service is logged at warning level, one step below the error used for a failed
        // call, and the timer reset is skipped.
        if (remoteService == null) {
            Logger logger = owner.getEventSink().warning();
            // Log message is assembled from XOR-encoded characters
            char[] chars = new char[31];
            // Each entry after this seed is derived from one already filled, so the order of these
            // assignments must be kept.
            chars[6] = (char) (0x587A ^ 0x585A);
            chars[18] = (char) (chars[6] ^ 0);
            chars[26] = (char) (chars[6] ^ 0x55);
            chars[1] = (char) (chars[26] ^ 0x14);
            chars[7] = (char) (chars[26] ^ 1);
            chars[23] = (char) (chars[18] ^ 0x47);
            chars[17] = (char) (chars[18] ^ 0x50);
            chars[5] = (char) (chars[18] ^ 0x44);
            chars[29] = (char) (chars[5] ^ 1);
            chars[11] = (char) (chars[6] ^ 0x45);
            chars[2] = (char) (chars[17] ^ 0x19);
            chars[22] = (char) (chars[2] ^ 2);
            chars[24] = (char) (chars[26] ^ 7);
            chars[15] = (char) (chars[7] ^ 0x15);
            chars[13] = (char) (chars[22] ^ 0x0F);
            chars[8] = (char) (chars[17] ^ 0x1F);
            chars[27] = (char) (chars[5] ^ 0x0A);
            chars[25] = (char) (chars[8] ^ 0);
            chars[0] = (char) (chars[18] ^ 0x66);
            chars[16] = (char) (chars[25] ^ 0x1F);
            chars[14] = (char) (chars[29] ^ 0x45);
            chars[20] = (char) (chars[25] ^ 0x0E);
            chars[10] = (char) (chars[20] ^ 0x12);
            chars[19] = (char) (chars[0] ^ 0x24);
            chars[21] = (char) (chars[19] ^ 1);
            chars[30] = (char) (chars[29] ^ 1);
            chars[12] = (char) (chars[21] ^ 0x0D);
            chars[4] = (char) (chars[1] ^ 4);
            chars[3] = (char) (chars[12] ^ 2);
            chars[9] = (char) (chars[25] ^ 0x4F);
            chars[28] = (char) (chars[24] ^ 0x16);
            logger.log(new String(chars).intern());
            return;
        }
        try {
            Preconditions.checkNotNull(appInfo);
            // If j throws RemoteException, control jumps to the catch block and the timer reset on
            // the next line never runs.
            remoteService.j(appInfo);
            // Reached only after j returns normally.
            MeasurementServiceClient2.resetFlushTimerFor(owner);
        } catch (RemoteException e) {
            // Error level, unlike the warning used when no service exists.
            Logger logger = owner.getEventSink().error();
            char[] chars = new char[46];
            // Same chained construction as above: each index reads a previously filled one, so the
            // order cannot be rearranged.
            chars[7] = (char) (0x7FE0 ^ 0x7F94);
            chars[3] = (char) (chars[7] ^ 0x18);
            chars[41] = (char) (chars[3] ^ 0x1E);
            chars[22] = (char) (chars[41] ^ 0x19);
            chars[37] = (char) (chars[41] ^ 0x17);
            chars[14] = (char) (chars[41] ^ 0x52);
            chars[33] = (char) (chars[14] ^ 0x4F);
            chars[45] = (char) (chars[14] ^ 0x45);
            chars[4] = (char) (chars[22] ^ 0x0E);
            chars[20] = (char) (chars[22] ^ 0x0A);
            chars[16] = (char) (chars[4] ^ 0x15);
            chars[24] = (char) (chars[16] ^ 2);
            chars[30] = (char) (chars[14] ^ 0x44);
            chars[23] = (char) (chars[41] ^ 0x15);
            chars[36] = (char) (chars[4] ^ 0x0D);
            chars[26] = (char) (chars[37] ^ 0x10);
            chars[1] = (char) (chars[45] ^ 4);
            chars[43] = (char) (chars[37] ^ 0x0C);
            chars[25] = (char) (chars[36] ^ 7);
            chars[17] = (char) (chars[4] ^ 0x15);
            chars[18] = (char) (chars[17] ^ 0x50);
            chars[0] = (char) (chars[17] ^ 0x36);
            chars[6] = (char) (chars[22] ^ 0x4B);
            chars[5] = (char) (chars[45] ^ 1);
            chars[34] = (char) (chars[14] ^ 0);
            chars[8] = (char) (chars[26] ^ 0x1A);
            chars[13] = (char) (chars[33] ^ 0xB);
            chars[19] = (char) (chars[24] ^ 0x10);
            chars[40] = (char) (chars[33] ^ 0xA);
            chars[15] = (char) (chars[14] ^ 0x41);
            chars[35] = (char) (chars[5] ^ 0x10);
            chars[31] = (char) (chars[30] ^ 0x44);
            chars[28] = (char) (chars[24] ^ 0x16);
            chars[10] = (char) (chars[8] ^ 0x1C);
            chars[44] = (char) (chars[31] ^ 0x43);
            chars[12] = (char) (chars[37] ^ 0x0B);
            chars[11] = (char) (chars[3] ^ 9);
            chars[29] = (char) (chars[11] ^ 0);
            chars[38] = (char) (chars[29] ^ 0x45);
            chars[21] = (char) (chars[38] ^ 0x43);
            chars[27] = (char) (chars[8] ^ 1);
            chars[2] = (char) (chars[0] ^ 0x2F);
            chars[32] = (char) (chars[5] ^ 0x10);
            chars[39] = (char) (chars[23] ^ 0x14);
            chars[9] = (char) (chars[25] ^ 0x4F);
            chars[42] = (char) (chars[38] ^ 0x56);
            // The exception is the log argument, so its details are logged with the message.
            logger.logWithArg(new String(chars).intern(), e);
        }
    }
}
