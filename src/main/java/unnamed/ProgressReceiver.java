/*
 * Broadcast receiver that reads two int extras from each intent, divides them into a float ratio
 * and hands that ratio to the host tracker's reporter once the tracker is initialized. A missing
 * host is logged through BatteryMonitor's logger, and any exception in the handling is caught and
 * logged there too, so exceptions do not escape onReceive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ProgressReceiver extends BroadcastReceiver {
    /**
     * May be null; onReceive then logs and drops the broadcast instead of recording anything.
     */
    public final EventTracker host;

    public ProgressReceiver(EventTracker tracker) {
        this.host = tracker;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The tag is built before the null check and outside the try so the catch block can log
        // with it.
        char[] tagChars = new char[6];
        tagChars[2] = (char) (0xffffe4f3 ^ 0xffffe492);
        tagChars[1] = (char) (tagChars[2] ^ 0xf);
        tagChars[5] = (char) (tagChars[2] ^ 4);
        tagChars[3] = (char) (tagChars[1] ^ 0xc);
        tagChars[4] = (char) (tagChars[5] ^ 9);
        tagChars[0] = (char) (tagChars[2] ^ 4);
        String tag = new String(tagChars).intern();
        if (intent == null) {
            return;
        }
        try {
            char[] numeratorKey = new char[5];
            numeratorKey[2] = (char) (0xffffe1e3 ^ 0xffffe195);
            numeratorKey[1] = (char) (numeratorKey[2] ^ 0x13);
            numeratorKey[4] = (char) (numeratorKey[2] ^ 0x1a);
            numeratorKey[0] = (char) (numeratorKey[2] ^ 0x1a);
            numeratorKey[3] = (char) (numeratorKey[0] ^ 9);
            // A missing extra reads as -1.
            int numerator = intent.getIntExtra(new String(numeratorKey).intern(), -1);
            char[] denominatorKey = new char[5];
            denominatorKey[3] = (char) (0xffffb94e ^ 0xffffb922);
            denominatorKey[2] = (char) (denominatorKey[3] ^ 0xd);
            denominatorKey[0] = (char) (denominatorKey[2] ^ 0x12);
            denominatorKey[4] = (char) (denominatorKey[3] ^ 9);
            denominatorKey[1] = (char) (denominatorKey[0] ^ 0x10);
            int denominator = intent.getIntExtra(new String(denominatorKey).intern(), -1);
            // With no host the ratio is never computed; the message is only logged if
            // BatteryMonitor.logger is set, otherwise the broadcast is dropped silently.
            if (this.host == null) {
                Logger logger = BatteryMonitor.logger;
                if (logger != null) {
                    char[] message = new char[20];
                    message[4] = (char) (0x26d9 ^ 0x26b6);
                    message[6] = (char) (message[4] ^ 0xe);
                    message[0] = (char) (message[4] ^ 0x1e);
                    message[15] = (char) (message[4] ^ 0x4f);
                    message[16] = (char) (message[0] ^ 0x1f);
                    message[1] = (char) (message[6] ^ 0x14);
                    message[11] = (char) (message[0] ^ 3);
                    message[18] = (char) (message[1] ^ 0x19);
                    message[14] = (char) (message[15] ^ 0x53);
                    message[13] = (char) (message[14] ^ 0x1a);
                    message[5] = (char) (message[18] ^ 0x21);
                    message[2] = (char) (message[4] ^ 0xe);
                    message[17] = (char) (message[5] ^ 0x38);
                    message[3] = (char) (message[2] ^ 6);
                    message[9] = (char) (message[2] ^ 6);
                    message[10] = (char) (message[15] ^ 0x45);
                    message[7] = (char) (message[4] ^ 1);
                    message[8] = (char) (message[2] ^ 0);
                    message[12] = (char) (message[17] ^ 0x55);
                    message[19] = (char) (message[5] ^ 0x21);
                    logger.log(tag, new String(message).intern());
                    return;
                }
                return;
            }
            // The numerator is cast first, so this is float division: 50 / 200 gives 0.25, a
            // denominator of 0 gives an infinity or NaN rather than an ArithmeticException, and
            // both extras missing gives -1 / -1 = 1.0.
            float ratio = (float) numerator / denominator;
            boolean initialized = this.host.initialized;
            // Samples arriving before the tracker is initialized are dropped, not queued.
            if (initialized) {
                Alignment inputEventRecorder = this.host.reporter;
                // The reporter's own valueBuffer is passed back into it as the target.
                inputEventRecorder.recordSingleValue(inputEventRecorder.valueBuffer, ratio);
            }
        } catch (Exception e) {
            Logger logger2 = BatteryMonitor.logger;
            if (logger2 != null) {
                logger2.logException(tag, e);
            }
        }
    }
}
