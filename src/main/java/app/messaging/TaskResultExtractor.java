package app.messaging;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Turns a finished task's Bundle into a CloudMessage by reading an Intent stored under a fixed
 * key. It returns null when no Intent is there. The class holds no state, so a single shared
 * instance is used.
 */
public final class TaskResultExtractor implements Continuation {

    public static final TaskResultExtractor INSTANCE = new TaskResultExtractor();

    @Override
    public final Object then(Task task) {
        // getResult throws if the task failed, so a failure passes on to the next task instead of
        // reaching the key lookup.
        Bundle result = (Bundle) task.getResult();
        // Decodes the bundle key
        char[] chars = new char[17];
        chars[0] = (char) (0x17e3 ^ 0x178d);
        chars[4] = (char) (chars[0] ^ 8);
        chars[3] = (char) (chars[0] ^ 7);
        chars[12] = (char) (chars[4] ^ 0x39);
        chars[13] = (char) (chars[0] ^ 0xa);
        chars[1] = (char) (chars[3] ^ 6);
        chars[7] = (char) (chars[4] ^ 7);
        chars[6] = (char) (chars[4] ^ 5);
        chars[9] = (char) (chars[7] ^ 8);
        chars[8] = (char) (chars[6] ^ 0x17);
        chars[10] = (char) (chars[6] ^ 0xc);
        chars[11] = (char) (chars[10] ^ 1);
        chars[14] = (char) (chars[8] ^ 0x15);
        chars[2] = (char) (chars[3] ^ 0x1d);
        chars[16] = (char) (chars[14] ^ 0);
        chars[5] = (char) (chars[10] ^ 6);
        chars[15] = (char) (chars[13] ^ 0x10);

        Intent intent = (Intent) result.getParcelable(new String(chars).intern());
        // null is returned when the key is missing or holds no Intent, so callers must handle a
        // null message.
        return intent != null ? new CloudMessage(intent) : null;
    }
}
