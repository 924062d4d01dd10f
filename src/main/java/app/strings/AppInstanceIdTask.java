/*
 * Fetches an app instance id from a remote service for a waiting thread and hands it back through
 * a shared AtomicReference. run holds the reference's monitor for its whole body and calls notify
 * on it in a finally block, so a waiting thread is woken on every exit, including early returns
 * and caught remote failures. When settings deny access, it clears the stored id in both the
 * identity store and the settings, then publishes null. When the remote service is unavailable, it
 * logs and leaves the reference unchanged. Otherwise it publishes the service's reply and persists
 * a non-null id in both places.
 */
package app.strings;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzp;

import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdTask implements Runnable {
    /**
     * Shared with the waiting caller: its monitor is both the lock and the wake-up signal, and its
     * value is the result. The raw type accepts any object, but run reads the value back as a
     * String.
     */
    public final AtomicReference resultRef;
    /**
     * Passed unchanged to the remote call; it must be non-null by the time run reaches that call.
     */
    public final zzp request;
    /**
     * Supplies the settings, the logging, the identity store and the remote service.
     */
    public final MeasurementServiceClient2 host;

    public AppInstanceIdTask(MeasurementServiceClient2 host, AtomicReference reference, zzp request) {
        this.resultRef = reference;
        this.request = request;
        this.host = host;
    }

    /**
     * The whole body runs inside synchronized so that notify in finally runs while holding the
     * monitor, as Object.notify requires. A waiter that also synchronizes on the reference cannot
     * see it between the set and the persistence steps.
     */
    @Override
    public final void run() {
        synchronized (this.resultRef) {
            try {
                // Checked first, so a denied state never reaches the remote service.
                if (!this.host.getSettings().getAccessState().isPermitted()) {
                    Logger errorLogger = this.host.getEventSink().notice();
                    char[] chars = new char[62];
                    chars[6] = (char) (10566 ^ 10543);
                    chars[19] = (char) (chars[6] ^ 6);
                    chars[42] = (char) (chars[19] ^ 79);
                    chars[34] = (char) (chars[6] ^ 30);
                    chars[37] = (char) (chars[19] ^ 3);
                    chars[54] = (char) (chars[37] ^ 24);
                    chars[35] = (char) (chars[6] ^ 0);
                    chars[4] = (char) (chars[37] ^ 21);
                    chars[45] = (char) (chars[6] ^ 29);
                    chars[47] = (char) (chars[35] ^ 8);
                    chars[56] = (char) (chars[34] ^ 25);
                    chars[49] = (char) (chars[6] ^ 25);
                    chars[25] = (char) (chars[37] ^ 76);
                    chars[8] = (char) (chars[34] ^ 4);
                    chars[18] = (char) (chars[4] ^ 26);
                    chars[61] = (char) (chars[45] ^ 16);
                    chars[33] = (char) (chars[6] ^ 73);
                    chars[40] = (char) (chars[54] ^ 27);
                    chars[58] = (char) (chars[8] ^ 22);
                    chars[12] = (char) (chars[33] ^ 79);
                    chars[41] = (char) (chars[12] ^ 27);
                    chars[52] = (char) (chars[8] ^ 29);
                    chars[21] = (char) (chars[37] ^ 31);
                    chars[20] = (char) (chars[18] ^ 13);
                    chars[16] = (char) (chars[6] ^ 12);
                    chars[30] = (char) (chars[61] ^ 1);
                    chars[22] = (char) (chars[8] ^ 22);
                    chars[60] = (char) (chars[21] ^ 26);
                    chars[14] = (char) (chars[30] ^ 4);
                    chars[46] = (char) (chars[33] ^ 0);
                    chars[55] = (char) (chars[45] ^ 21);
                    chars[23] = (char) (chars[58] ^ 11);
                    chars[57] = (char) (chars[33] ^ 67);
                    chars[10] = (char) (chars[14] ^ 18);
                    chars[5] = (char) (chars[42] ^ 84);
                    chars[28] = (char) (chars[61] ^ 10);
                    chars[38] = (char) (chars[6] ^ 73);
                    chars[51] = (char) (chars[38] ^ 73);
                    chars[13] = (char) (chars[25] ^ 82);
                    chars[24] = (char) (chars[46] ^ 84);
                    chars[43] = (char) (chars[23] ^ 9);
                    chars[48] = (char) (chars[38] ^ 80);
                    chars[50] = (char) (chars[6] ^ 73);
                    chars[3] = (char) (chars[18] ^ 15);
                    chars[39] = (char) (chars[20] ^ 0);
                    chars[0] = (char) (chars[25] ^ 97);
                    chars[29] = (char) (chars[52] ^ 7);
                    chars[11] = (char) (chars[47] ^ 21);
                    chars[17] = (char) (chars[8] ^ 83);
                    chars[31] = (char) (chars[21] ^ 23);
                    chars[26] = (char) (chars[39] ^ 10);
                    chars[27] = (char) (chars[23] ^ 11);
                    chars[7] = (char) (chars[29] ^ 10);
                    chars[44] = (char) (chars[41] ^ 17);
                    chars[59] = (char) (chars[45] ^ 84);
                    chars[32] = (char) (chars[19] ^ 84);
                    chars[53] = (char) (chars[58] ^ 22);
                    chars[9] = (char) (chars[7] ^ 67);
                    chars[1] = (char) (chars[26] ^ 10);
                    chars[36] = (char) (chars[10] ^ 31);
                    chars[15] = (char) (chars[51] ^ 14);
                    chars[2] = (char) (chars[33] ^ 65);
                    errorLogger.log(new String(chars).intern());
                    // Clearing both copies keeps the identity store and the settings value in
                    // agreement. The null set on the reference tells the waiter there is no id.
                    this.host.getIdentityStore().updateInstanceId(null);
                    this.host.getSettings().storedInstanceId.setValue(null);
                    this.resultRef.set(null);
                    return;
                }

                // Unlike the denial branch, a missing service neither clears stored ids nor
                // changes the reference, so the waiter sees whatever value the reference held
                // before.
                zzgb service = MeasurementServiceClient2.getRemoteService(this.host);
                if (service == null) {
                    Logger errorLogger2 = this.host.getEventSink().error();
                    char[] chars2 = new char[29];
                    chars2[17] = (char) (7477 ^ 7445);
                    chars2[28] = (char) (chars2[17] ^ 68);
                    chars2[8] = (char) (chars2[17] ^ 79);
                    chars2[16] = (char) (chars2[28] ^ 20);
                    chars2[24] = (char) (chars2[28] ^ 7);
                    chars2[21] = (char) (chars2[24] ^ 23);
                    chars2[25] = (char) (chars2[17] ^ 69);
                    chars2[12] = (char) (chars2[17] ^ 84);
                    chars2[0] = (char) (chars2[24] ^ 37);
                    chars2[9] = (char) (chars2[8] ^ 79);
                    chars2[19] = (char) (chars2[28] ^ 10);
                    chars2[13] = (char) (chars2[0] ^ 102);
                    chars2[14] = (char) (chars2[25] ^ 4);
                    chars2[15] = (char) (chars2[14] ^ 17);
                    chars2[2] = (char) (chars2[15] ^ 25);
                    chars2[22] = (char) (chars2[9] ^ 65);
                    chars2[27] = (char) (chars2[24] ^ 10);
                    chars2[18] = (char) (chars2[16] ^ 25);
                    chars2[1] = (char) (chars2[9] ^ 65);
                    chars2[23] = (char) (chars2[17] ^ 78);
                    chars2[4] = (char) (chars2[14] ^ 4);
                    chars2[20] = (char) (chars2[2] ^ 26);
                    chars2[7] = (char) (chars2[24] ^ 23);
                    chars2[10] = (char) (chars2[23] ^ 9);
                    chars2[6] = (char) (chars2[18] ^ 73);
                    chars2[5] = (char) (chars2[28] ^ 0);
                    chars2[26] = (char) (chars2[20] ^ 83);
                    chars2[3] = (char) (chars2[15] ^ 28);
                    chars2[11] = (char) (chars2[21] ^ 17);
                    errorLogger2.log(new String(chars2).intern());
                    return;
                }

                // Preconditions.checkNotNull throws NullPointerException for a null request. That
                // exception is not caught here, so it propagates after finally has notified.
                com.google.android.gms.common.internal.Preconditions.checkNotNull(this.request);
                // The reply is stored before any check, so a null reply is also published to the
                // waiter.
                this.resultRef.set(service.Q(this.request));
                String id = (String) this.resultRef.get();
                // Only a non-null reply is persisted. A null reply leaves the previously stored id
                // in place, unlike the denial branch, which wipes it.
                if (id != null) {
                    this.host.getIdentityStore().updateInstanceId(id);
                    this.host.getSettings().storedInstanceId.setValue(id);
                }
                // Runs only after a remote call that returned normally, whether or not that call
                // produced an id.
                MeasurementServiceClient2.resetFlushTimerFor(this.host);
            } catch (RemoteException exception) {
                Logger errorLogger4 = this.host.getEventSink().error();
                char[] chars4 = new char[29];
                chars4[19] = (char) (54025 ^ 54119);
                chars4[13] = (char) (chars4[19] ^ 78);
                chars4[2] = (char) (chars4[13] ^ 73);
                chars4[7] = (char) (chars4[19] ^ 26);
                chars4[3] = (char) (chars4[19] ^ 2);
                chars4[8] = (char) (chars4[19] ^ 1);
                chars4[22] = (char) (chars4[3] ^ 13);
                chars4[20] = (char) (chars4[19] ^ 29);
                chars4[11] = (char) (chars4[2] ^ 12);
                chars4[10] = (char) (chars4[3] ^ 11);
                chars4[6] = (char) (chars4[10] ^ 71);
                chars4[16] = (char) (chars4[6] ^ 80);
                chars4[4] = (char) (chars4[22] ^ 4);
                chars4[26] = (char) (chars4[6] ^ 0);
                chars4[17] = (char) (chars4[26] ^ 0);
                chars4[12] = (char) (chars4[13] ^ 84);
                chars4[14] = (char) (chars4[2] ^ 8);
                chars4[1] = (char) (chars4[14] ^ 0);
                chars4[5] = (char) (chars4[19] ^ 10);
                chars4[24] = (char) (chars4[14] ^ 2);
                chars4[0] = (char) (chars4[20] ^ 53);
                chars4[21] = (char) (chars4[10] ^ 19);
                chars4[23] = (char) (chars4[2] ^ 7);
                chars4[27] = (char) (chars4[10] ^ 14);
                chars4[18] = (char) (chars4[20] ^ 26);
                chars4[25] = (char) (chars4[5] ^ 1);
                chars4[28] = (char) (chars4[16] ^ 20);
                chars4[9] = (char) (chars4[22] ^ 65);
                chars4[15] = (char) (chars4[2] ^ 25);
                errorLogger4.logWithArg(new String(chars4).intern(), exception);
            } finally {
                // notify wakes at most one thread waiting on resultRef. Because it runs on every
                // exit, a waiter is released even when nothing was stored.
                this.resultRef.notify();
            }
        }
    }
}
