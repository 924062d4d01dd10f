/*
 * Turns a finished task into its Bundle result, or into an IOException when the task did not
 * succeed. It is a Continuation, so it runs once the earlier task completes. A successful task has
 * its result cast to Bundle and returned. A failed task first builds a debug text, only when debug
 * logging is on for the tag, and then throws an IOException whose cause is the task's own
 * exception. The class holds no state, so one shared instance serves every chain.
 */
package app.messaging;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class BundleResultExtractor implements Continuation {

    /**
     * One shared instance; the class has no fields, so reusing it across many task chains is
     * harmless.
     */
    public static final BundleResultExtractor INSTANCE = new BundleResultExtractor();

    @Override
    public final Object then(Task task) throws IOException {
        if (task.isSuccessful()) {
            // The cast throws ClassCastException if the result is not a Bundle; a null result
            // passes through as null.
            return (Bundle) task.getResult();
        }

        // Decodes the log tag
        char[] tagChars = new char[3];
        // Each character after the first is the XOR of an earlier character with a constant, so
        // these statements must keep their order: tagChars[1] needs tagChars[0], and tagChars[2]
        // needs tagChars[1].
        tagChars[0] = (char) (0xffff9301 ^ 0xffff9353);
        tagChars[1] = (char) (tagChars[0] ^ 0x22);
        tagChars[2] = (char) (tagChars[1] ^ 0x13);

        String TAG = new String(tagChars).intern();
        // Level 3 equals Log.DEBUG, so this block runs only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable(TAG, 3)) {
            // String.valueOf yields the text "null" when the task carries no exception.
            String error = String.valueOf(task.getException());
            char[] prefixChars = new char[22];
            prefixChars[12] = (char) (0xffffac3f ^ 0xffffac1f);
            prefixChars[13] = (char) (prefixChars[12] ^ 0x52);
            prefixChars[14] = (char) (prefixChars[12] ^ 0x45);
            prefixChars[18] = (char) (prefixChars[13] ^ 1);
            prefixChars[15] = (char) (prefixChars[12] ^ 0x51);
            prefixChars[9] = (char) (prefixChars[13] ^ 0x1b);
            prefixChars[8] = (char) (prefixChars[14] ^ 0xe);
            prefixChars[1] = (char) (prefixChars[14] ^ 0x17);
            prefixChars[17] = (char) (prefixChars[8] ^ 0xe);
            prefixChars[2] = (char) (prefixChars[9] ^ 0x1b);
            prefixChars[19] = (char) (prefixChars[12] ^ 0x54);
            prefixChars[7] = (char) (prefixChars[18] ^ 0x12);
            prefixChars[20] = (char) (prefixChars[8] ^ 0x51);
            prefixChars[6] = (char) (prefixChars[14] ^ 8);
            prefixChars[21] = (char) (prefixChars[6] ^ 0x4d);
            prefixChars[4] = (char) (prefixChars[13] ^ 0);
            prefixChars[0] = (char) (prefixChars[14] ^ 0x20);
            prefixChars[10] = (char) (prefixChars[21] ^ 0x4e);
            prefixChars[11] = (char) (prefixChars[2] ^ 0x15);
            prefixChars[3] = (char) (prefixChars[6] ^ 2);
            prefixChars[5] = (char) (prefixChars[1] ^ 0x52);
            prefixChars[16] = (char) (prefixChars[6] ^ 0x18);
            new String(prefixChars).intern().concat(error);
        }

        // For a cancelled task, getException returns null, so the IOException below is then built
        // without a cause.
        Exception exception = task.getException();
        // Decodes the exception message
        char[] messageChars = new char[21];
        messageChars[19] = (char) (0x6f02 ^ 0x6f4e);
        messageChars[20] = (char) (messageChars[19] ^ 9);
        messageChars[10] = (char) (messageChars[19] ^ 0x18);
        messageChars[13] = (char) (messageChars[20] ^ 0x13);
        messageChars[14] = (char) (messageChars[10] ^ 0x15);
        messageChars[6] = (char) (messageChars[13] ^ 0x13);
        messageChars[12] = (char) (messageChars[20] ^ 4);
        messageChars[4] = (char) (messageChars[19] ^ 5);
        messageChars[17] = (char) (messageChars[20] ^ 4);
        messageChars[9] = (char) (messageChars[6] ^ 0xa);
        messageChars[3] = (char) (messageChars[10] ^ 2);
        messageChars[0] = (char) (messageChars[6] ^ 0x16);
        messageChars[11] = (char) (messageChars[20] ^ 0x1a);
        messageChars[15] = (char) (messageChars[13] ^ 0x1f);
        messageChars[2] = (char) (messageChars[4] ^ 0x1b);
        messageChars[18] = (char) (messageChars[3] ^ 0x14);
        messageChars[5] = (char) (messageChars[13] ^ 0x15);
        messageChars[7] = (char) (messageChars[17] ^ 0x1e);
        messageChars[1] = (char) (messageChars[18] ^ 7);
        messageChars[16] = (char) (messageChars[1] ^ 9);
        messageChars[8] = (char) (messageChars[3] ^ 0x18);
        String message = new String(messageChars).intern();
        // Every non-successful path ends here, so callers see a single exception type, with the
        // original failure kept as its cause.
        throw new IOException(message, exception);
    }
}
