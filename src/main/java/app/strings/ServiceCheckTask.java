/*
 * Runnable that, under the connection's lock, clears its connecting state. If the connection's
 * service reports it is not connected, it logs a debug line and passes the stored zzgb to
 * onServiceConnected.
 */
package app.strings;

import com.google.android.gms.measurement.internal.zzgb;

public final class ServiceCheckTask implements Runnable {
    public final zzgb service;

    public final AppMeasurementServiceConnection connection;

    public ServiceCheckTask(AppMeasurementServiceConnection connection, zzgb service) {
        this.service = service;
        this.connection = connection;
    }

    @Override
    public final void run() {
        // Holding the connection's monitor keeps the connecting reset, the connected test and the
        // callback in one step relative to any other block synchronized on the same connection.
        synchronized (this.connection) {
            // The connecting state is cleared whether or not the service turns out to be
            // connected.
            AppMeasurementServiceConnection.clearConnecting(this.connection, false);
            if (!this.connection.service.isConnected()) {
                this.connection.service.zzj().getDebugLogger().logPlain(new String(decodeTwentySevenChars(0xfffff804)).intern());
                this.connection.service.onServiceConnected(this.service);
            }
        }
    }

    /**
     * Builds the 27-character debug message from one seeded slot, each later slot XOR-derived from
     * one already assigned.
     */
    private static char[] decodeTwentySevenChars(int i) {
        char[] cArr = new char[27];
        cArr[7] = (char) (0xfffff861 ^ i);
        cArr[15] = (char) (cArr[7] ^ 8);
        cArr[18] = (char) (cArr[7] ^ 0);
        cArr[26] = (char) (cArr[18] ^ 0);
        cArr[1] = (char) (cArr[7] ^ 10);
        cArr[5] = (char) (cArr[15] ^ 14);
        cArr[20] = (char) (cArr[15] ^ 30);
        cArr[25] = (char) (cArr[15] ^ 14);
        cArr[0] = (char) (cArr[15] ^ 46);
        cArr[21] = (char) (cArr[7] ^ 0);
        cArr[2] = (char) (cArr[20] ^ 29);
        cArr[10] = (char) (cArr[7] ^ 17);
        cArr[16] = (char) (cArr[5] ^ 12);
        cArr[13] = (char) (cArr[20] ^ 1);
        cArr[11] = (char) (cArr[0] ^ 44);
        cArr[9] = (char) (cArr[20] ^ 83);
        cArr[19] = (char) (cArr[10] ^ 84);
        cArr[17] = (char) (cArr[20] ^ 7);
        cArr[24] = (char) (cArr[25] ^ 10);
        cArr[23] = (char) (cArr[9] ^ 86);
        cArr[4] = (char) (cArr[20] ^ 22);
        cArr[12] = (char) (cArr[16] ^ 79);
        cArr[3] = (char) (cArr[16] ^ 1);
        cArr[8] = (char) (cArr[11] ^ 11);
        cArr[22] = (char) (cArr[12] ^ 82);
        cArr[6] = (char) (cArr[13] ^ 6);
        cArr[14] = (char) (cArr[8] ^ 1);
        return cArr;
    }
}
