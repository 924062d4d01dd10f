package app.messaging;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.CountDownLatch;

/**
 * Sends an acknowledgement for one received CloudMessage and releases a latch once the send
 * finishes. If the message's K1 string is null or empty, an already-completed task stands in for
 * the send. Otherwise a Bundle is filled with that string, the optional L1 integer and a true
 * flag, then passed to the shared client through sendAck with code 2. In every case, the latch is
 * counted down when the task completes, whether it succeeds, fails or is cancelled.
 */
public final class CloudMessageSender implements Runnable {

    public final CloudMessage message;

    public final Context context;

    /**
     * Shared with the thread that waits; each run counts it down once.
     */
    public final CountDownLatch latch;

    public CloudMessageSender(Context context, CloudMessage message, CountDownLatch latch) {
        super();

        this.context = context;
        this.message = message;
        this.latch = latch;
    }

    @Override
    public final void run() {
        Task task;
        CloudMessage message = this.message;

        // TextUtils.isEmpty is true for null and for "". No request is sent then, but the latch is
        // still released, because Tasks.forResult gives a task that is already done.
        if (TextUtils.isEmpty(message.K1())) {
            task = Tasks.forResult(null);
        } else {
            Bundle data = new Bundle();

            String value = message.K1();

            // The sum is a fixed int. Only its low 16 bits can reach the first key character,
            // through the (char) cast in the helper.
            char[] stringKeyChars = stringKeyChars(1112427862 + 240479892 - 113);

            data.putString(new String(stringKeyChars).intern(), value);

            Integer integer = message.L1();
            // The integer entry is written only when L1 is present; the put unboxes it.
            if (integer != null) {
                char[] intKeyChars = intKeyChars(1051789058 - 52627762 + 6);

                data.putInt(new String(intKeyChars).intern(), integer);
            }

            // Decodes the key of the boolean flag
            char[] flagKeyChars = new char[24];
            // Only this first character comes from two literals; each later one is an earlier
            // character XORed with a constant, so the statements depend on their order.
            flagKeyChars[18] = (char) (0x1cfc ^ 0x1c9d);
            flagKeyChars[16] = (char) (flagKeyChars[18] ^ 0x3e);
            flagKeyChars[11] = (char) (flagKeyChars[18] ^ 0x12);
            flagKeyChars[5] = (char) (flagKeyChars[18] ^ 0x13);
            flagKeyChars[14] = (char) (flagKeyChars[11] ^ 0x14);
            flagKeyChars[10] = (char) (flagKeyChars[14] ^ 2);
            flagKeyChars[9] = (char) (flagKeyChars[11] ^ 0x1e);
            flagKeyChars[8] = (char) (flagKeyChars[10] ^ 0x3a);
            flagKeyChars[13] = (char) (flagKeyChars[8] ^ 0x3e);
            flagKeyChars[0] = (char) (flagKeyChars[18] ^ 0x12);
            flagKeyChars[6] = (char) (flagKeyChars[9] ^ 0x19);
            flagKeyChars[19] = (char) (flagKeyChars[9] ^ 3);
            flagKeyChars[22] = (char) (flagKeyChars[14] ^ 2);
            flagKeyChars[1] = (char) (flagKeyChars[10] ^ 0x10);
            flagKeyChars[15] = (char) (flagKeyChars[8] ^ 0x3a);
            flagKeyChars[20] = (char) (flagKeyChars[16] ^ 0x3b);
            flagKeyChars[12] = (char) (flagKeyChars[16] ^ 0x2c);
            flagKeyChars[23] = (char) (flagKeyChars[19] ^ 0xa);
            flagKeyChars[7] = (char) (flagKeyChars[22] ^ 0x16);
            flagKeyChars[4] = (char) (flagKeyChars[22] ^ 0xa);
            flagKeyChars[17] = (char) (flagKeyChars[13] ^ 9);
            flagKeyChars[21] = (char) (flagKeyChars[7] ^ 0x1f);
            flagKeyChars[2] = (char) (flagKeyChars[18] ^ 0x11);
            flagKeyChars[3] = (char) (flagKeyChars[17] ^ 0x18);

            data.putBoolean(new String(flagKeyChars).intern(), true);

            // Creates the shared client on the first call in the process.
            CloudMessageClient client = CloudMessageClient.getInstance(context);

            task = client.sendAck(2, data);
        }

        CountDownLatch latch = this.latch;
        // Runnable::run runs the listener on whichever thread completes the task, with no hop to
        // another executor.
        task.addOnCompleteListener(Runnable::run, new CountDownListener(latch));
    }

    // Decodes the key of the integer value
    private char[] intKeyChars(int seed) {
        char[] chars = new char[17];
        // The first character comes from the seed, and every other character comes from one set
        // earlier, so reordering these statements changes the key.
        chars[9] = (char) (0xfffffdb9 ^ seed);
        chars[0] = (char) (chars[9] ^ 8);
        chars[4] = (char) (chars[9] ^ 3);
        chars[3] = (char) (chars[4] ^ 0xb);
        chars[15] = (char) (chars[4] ^ 5);
        chars[16] = (char) (chars[15] ^ 0xd);
        chars[10] = (char) (chars[3] ^ 3);
        chars[13] = (char) (chars[15] ^ 0x1d);
        chars[5] = (char) (chars[10] ^ 1);
        chars[8] = (char) (chars[4] ^ 0x1e);
        chars[11] = (char) (chars[16] ^ 0x11);
        chars[2] = (char) (chars[10] ^ 0xb);
        chars[14] = (char) (chars[11] ^ 0x2a);
        chars[7] = (char) (chars[2] ^ 0x1f);
        chars[12] = (char) (chars[15] ^ 0xa);
        chars[1] = (char) (chars[13] ^ 0x1b);
        chars[6] = (char) (chars[9] ^ 0x41);
        return chars;
    }

    // Decodes the key of the string value
    private char[] stringKeyChars(int seed) {
        char[] chars = new char[17];
        // The same scheme as intKeyChars: chars[2] comes from the seed, and the rest are chained
        // XORs of entries already set.
        chars[2] = (char) (0xffffbb16 ^ seed);
        chars[6] = (char) (chars[2] ^ 0x41);
        chars[4] = (char) (chars[2] ^ 3);
        chars[15] = (char) (chars[2] ^ 6);
        chars[9] = (char) (chars[6] ^ 0x5d);
        chars[8] = (char) (chars[6] ^ 0x4b);
        chars[0] = (char) (chars[6] ^ 0x49);
        chars[1] = (char) (chars[9] ^ 0x1c);
        chars[11] = (char) (chars[9] ^ 0x12);
        chars[7] = (char) (chars[6] ^ 0x43);
        chars[10] = (char) (chars[8] ^ 0x16);
        chars[13] = (char) (chars[6] ^ 0x4b);
        chars[16] = (char) (chars[4] ^ 8);
        chars[5] = (char) (chars[1] ^ 0xa);
        chars[12] = (char) (chars[0] ^ 0);
        chars[14] = (char) (chars[13] ^ 0x3a);
        chars[3] = (char) (chars[7] ^ 0xa);
        return chars;
    }
}
