/*
 * Makes one call to a remote measurement service through MeasurementServiceClient2, passing the
 * event's timestamp, name and origin along with the caller's package name. If no remote service is
 * available, it logs a message and returns without calling. After a successful call it resets the
 * client's flush timer. A RemoteException is logged together with the exception instead, and the
 * timer is left alone.
 */
package app.strings;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzgb;

public final class ServiceCallTask implements Runnable {
    /**
     * May be null, in which case run sends zero and nulls in place of the event values.
     */
    public final EventConfig params;
    public final MeasurementServiceClient2 service;

    public ServiceCallTask(MeasurementServiceClient2 client, EventConfig config) {
        this.params = config;
        this.service = client;
    }

    @Override
    public final void run() {
        // The remote service is looked up through a static accessor each time the task runs, not
        // captured at construction.
        zzgb remoteService = MeasurementServiceClient2.getRemoteService(this.service);
        // With no remote service, neither M nor the timer reset runs, and the task ends after
        // logging.
        if (remoteService == null) {
            // The log text is assembled into cs at run time and passed to the A() logger with no
            // arguments.
            char[] cs = new char[40];
            cs[31] = (char) (0xffffcdab ^ 0xffffcdc4);
            cs[39] = (char) (cs[31] ^ 0xa);
            cs[22] = (char) (cs[39] ^ 0x45);
            cs[3] = (char) (cs[39] ^ 9);
            cs[11] = (char) (cs[31] ^ 0xa);
            cs[19] = (char) (cs[31] ^ 0xa);
            cs[5] = (char) (cs[22] ^ 0x44);
            cs[8] = (char) (cs[3] ^ 3);
            cs[28] = (char) (cs[19] ^ 0xb);
            cs[26] = (char) (cs[31] ^ 0xa);
            cs[17] = (char) (cs[5] ^ 0x16);
            cs[9] = (char) (cs[5] ^ 0x44);
            cs[20] = (char) (cs[39] ^ 0xb);
            cs[35] = (char) (cs[39] ^ 0x17);
            cs[1] = (char) (cs[8] ^ 0xe);
            cs[7] = (char) (cs[35] ^ 6);
            cs[36] = (char) (cs[5] ^ 0x12);
            cs[34] = (char) (cs[39] ^ 0);
            cs[38] = (char) (cs[1] ^ 2);
            cs[2] = (char) (cs[39] ^ 0xc);
            cs[29] = (char) (cs[39] ^ 0x45);
            cs[18] = (char) (cs[31] ^ 0x1d);
            cs[10] = (char) (cs[36] ^ 5);
            cs[27] = (char) (cs[39] ^ 0);
            cs[37] = (char) (cs[8] ^ 6);
            cs[0] = (char) (cs[29] ^ 0x66);
            cs[33] = (char) (cs[31] ^ 0x1c);
            cs[12] = (char) (cs[0] ^ 0x28);
            cs[6] = (char) (cs[1] ^ 0x41);
            cs[32] = (char) (cs[17] ^ 0x52);
            cs[13] = (char) (cs[38] ^ 7);
            cs[30] = (char) (cs[8] ^ 0x1b);
            cs[16] = (char) (cs[19] ^ 0x10);
            cs[21] = (char) (cs[2] ^ 0x1d);
            cs[23] = (char) (cs[12] ^ 0x1d);
            cs[4] = (char) (cs[7] ^ 0x11);
            cs[14] = (char) (cs[2] ^ 0x49);
            cs[15] = (char) (cs[28] ^ 0xd);
            cs[24] = (char) (cs[2] ^ 0xa);
            cs[25] = (char) (cs[11] ^ 0x17);
            this.service.zzj().A().logPlain(new String(cs).intern());
            return;
        }
        try {
            // A null params sends timestamp 0 and a null name and origin. In both branches the
            // last argument is the package name from the client's context.
            if (this.params == null) {
                remoteService.M(0, null, null, this.service.zza().getPackageName());
            } else {
                remoteService.M(this.params.timestamp, this.params.name, this.params.origin,
                        this.service.zza().getPackageName());
            }
            // Reached only when M returns normally, so a failed call does not reset the flush
            // timer.
            MeasurementServiceClient2.resetFlushTimerFor(this.service);
        } catch (RemoteException e) {
            // Built the same way as the message above, but sent to logOne together with the
            // RemoteException so its details are kept.
            char[] cs = new char[44];
            cs[14] = (char) (0xffff84fd ^ 0xffff84dd);
            cs[29] = (char) (cs[14] ^ 0);
            cs[39] = (char) (cs[29] ^ 0x52);
            cs[38] = (char) (cs[29] ^ 0x45);
            cs[22] = (char) (cs[38] ^ 0x45);
            cs[11] = (char) (cs[38] ^ 0);
            cs[35] = (char) (cs[38] ^ 0);
            cs[43] = (char) (cs[14] ^ 0x45);
            cs[7] = (char) (cs[38] ^ 0x11);
            cs[18] = (char) (cs[22] ^ 0x52);
            cs[15] = (char) (cs[11] ^ 6);
            cs[2] = (char) (cs[22] ^ 0x49);
            cs[41] = (char) (cs[38] ^ 0xc);
            cs[9] = (char) (cs[43] ^ 0x45);
            cs[34] = (char) (cs[41] ^ 1);
            cs[42] = (char) (cs[11] ^ 6);
            cs[25] = (char) (cs[35] ^ 0x17);
            cs[20] = (char) (cs[29] ^ 0x4e);
            cs[8] = (char) (cs[2] ^ 6);
            cs[5] = (char) (cs[8] ^ 0xb);
            cs[36] = (char) (cs[5] ^ 0x44);
            cs[16] = (char) (cs[7] ^ 1);
            cs[1] = (char) (cs[29] ^ 0x41);
            cs[13] = (char) (cs[22] ^ 0x44);
            cs[31] = (char) (cs[39] ^ 0x1d);
            cs[26] = (char) (cs[14] ^ 0x45);
            cs[6] = (char) (cs[39] ^ 0x52);
            cs[30] = (char) (cs[13] ^ 0x10);
            cs[10] = (char) (cs[36] ^ 0x53);
            cs[19] = (char) (cs[26] ^ 0);
            cs[17] = (char) (cs[2] ^ 0x1b);
            cs[27] = (char) (cs[8] ^ 0xa);
            cs[3] = (char) (cs[22] ^ 0x4c);
            cs[4] = (char) (cs[27] ^ 0);
            cs[21] = (char) (cs[14] ^ 0x54);
            cs[23] = (char) (cs[27] ^ 0x16);
            cs[24] = (char) (cs[41] ^ 0xa);
            cs[37] = (char) (cs[43] ^ 0x16);
            cs[40] = (char) (cs[21] ^ 2);
            cs[32] = (char) (cs[39] ^ 0x52);
            cs[12] = (char) (cs[14] ^ 0x4e);
            cs[33] = (char) (cs[36] ^ 0x54);
            cs[28] = (char) (cs[3] ^ 2);
            cs[0] = (char) (cs[7] ^ 0x32);
            this.service.zzj().A().logOne(new String(cs).intern(), e);
        }
    }
}
