package app.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.sentry.android.core.n1_2;

import java.io.IOException;

/**
 * Fails a pending completion source with an IOException, for use when no reply arrived in time.
 * trySetException succeeds only if the source is not yet complete, so a reply that arrived first
 * wins and this run does nothing. Only when the failure is actually set does it build a tag and
 * text and pass them to n1_2.f.
 */
public final class TimeoutRunnable implements Runnable {

    /**
     * The completion source shared with whoever would complete it on a reply; the first completion
     * wins.
     */
    public final TaskCompletionSource completionSource;

    public TimeoutRunnable(TaskCompletionSource completionSource) {
        super();

        this.completionSource = completionSource;
    }

    @Override
    public final void run() {
        // Decodes the exception message
        char[] chars = new char[7];
        chars[5] = (char) (0x3fb7 ^ 0x3fe2);
        chars[3] = (char) (chars[5] ^ 0x10);
        chars[4] = (char) (chars[3] ^ 0xa);
        chars[0] = (char) (chars[3] ^ 0x11);
        chars[2] = (char) (chars[0] ^ 0x19);
        chars[6] = (char) (chars[3] ^ 0x11);
        chars[1] = (char) (chars[5] ^ 0x1c);

        IOException exception = new IOException(new String(chars).intern());
        // This returns false when the source already has a result or exception. In that case
        // nothing is logged, and the earlier outcome stands.
        if (completionSource.trySetException(exception)) {
            char[] tagChars = new char[3];
            tagChars[2] = (char) (0x48a8 ^ 0x48cb);
            tagChars[0] = (char) (tagChars[2] ^ 0x31);
            tagChars[1] = (char) (tagChars[0] ^ 0x22);

            String TAG = new String(tagChars).intern();

            char[] messageChars = new char[11];
            messageChars[2] = (char) (0x6764 ^ 0x6744);
            messageChars[6] = (char) (messageChars[2] ^ 0x50);
            messageChars[9] = (char) (messageChars[2] ^ 0x53);
            messageChars[3] = (char) (messageChars[6] ^ 2);
            messageChars[0] = (char) (messageChars[3] ^ 0x3c);
            messageChars[1] = (char) (messageChars[3] ^ 0x1d);
            messageChars[10] = (char) (messageChars[1] ^ 0xa);
            messageChars[8] = (char) (messageChars[0] ^ 0x20);
            messageChars[7] = (char) (messageChars[1] ^ 0);
            messageChars[4] = (char) (messageChars[6] ^ 0x15);
            messageChars[5] = (char) (messageChars[9] ^ 0);

            // Reached at most once per completion source, because later calls to trySetException
            // return false.
            n1_2.f(TAG, new String(messageChars).intern());
        }

    }
}
