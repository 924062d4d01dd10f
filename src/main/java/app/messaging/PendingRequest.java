/*
 * Models one outstanding request together with the Task its caller waits on. A subclass decides
 * through handle how an incoming Bundle becomes an outcome, and through isTerminal a flag that
 * toString reports. Both outcomes funnel into complete or fail, which optionally prepare a debug
 * line and then settle the shared TaskCompletionSource. Each instance should be settled only once,
 * since TaskCompletionSource rejects a second result or exception.
 */
package app.messaging;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class PendingRequest {
    /**
     * Created per request; its Task is what waiters observe, and within this class only complete
     * and fail settle it.
     */
    public final TaskCompletionSource completion = new TaskCompletionSource<>();
    /**
     * Stored as given and shown by toString; no uniqueness check is made here.
     */
    public final int requestId;
    public final int messageType;
    /**
     * Kept as passed without a null check; neither this class nor AckRequest or DataRequest reads
     * it.
     */
    public final Bundle extras;

    public PendingRequest(int requestId, int messageType, Bundle extras) {
        this.requestId = requestId;
        this.messageType = messageType;
        this.extras = extras;
    }

    /**
     * Reported by toString; AckRequest returns true and DataRequest returns false.
     */
    public abstract boolean isTerminal();

    /**
     * Called with the reply data. Both subclasses end every path in complete or fail, which is
     * what settles the Task.
     */
    public abstract void handle(Bundle data);

    /**
     * The debug branch runs only when logging for the rebuilt tag is enabled at DEBUG level, so
     * toString and the string building cost nothing otherwise.
     */
    public final void fail(RequestException exception) {
        // The tag characters are derived in order from slot 7, with each later slot reading one
        // already written.
        char[] tagChars = new char[18];
        tagChars[7] = (char) (0xffff942a ^ 0xffff944f);
        tagChars[14] = (char) (tagChars[7] ^ 0xc);
        tagChars[5] = (char) (tagChars[7] ^ 0xb);
        tagChars[4] = (char) (tagChars[7] ^ 0);
        tagChars[15] = (char) (tagChars[7] ^ 0);
        tagChars[9] = (char) (tagChars[4] ^ 0x2c);
        tagChars[3] = (char) (tagChars[9] ^ 0x3a);
        tagChars[17] = (char) (tagChars[14] ^ 0x1d);
        tagChars[16] = (char) (tagChars[5] ^ 0);
        tagChars[6] = (char) (tagChars[5] ^ 9);
        tagChars[2] = (char) (tagChars[5] ^ 0x1d);
        tagChars[11] = (char) (tagChars[6] ^ 4);
        tagChars[1] = (char) (tagChars[16] ^ 0xb);
        tagChars[10] = (char) (tagChars[1] ^ 0x15);
        tagChars[12] = (char) (tagChars[7] ^ 0x26);
        tagChars[0] = (char) (tagChars[12] ^ 0xe);
        tagChars[8] = (char) (tagChars[9] ^ 0x3b);
        tagChars[13] = (char) (tagChars[10] ^ 0x1c);
        if (Log.isLoggable(new String(tagChars).intern(), Log.DEBUG)) {
            // Despite the variable name, this holds the request's own toString text, not a log
            // tag.
            String tag = toString();
            String cause = exception.toString();
            // The message is assembled but never written to the log.
            StringBuilder builder = new StringBuilder();
            char[] prefixChars = new char[8];
            prefixChars[2] = (char) (0x577c ^ 0x5715);
            prefixChars[0] = (char) (prefixChars[2] ^ 0x2f);
            prefixChars[5] = (char) (prefixChars[2] ^ 7);
            prefixChars[7] = (char) (prefixChars[5] ^ 0x4e);
            prefixChars[4] = (char) (prefixChars[2] ^ 0);
            prefixChars[6] = (char) (prefixChars[7] ^ 0x47);
            prefixChars[3] = (char) (prefixChars[7] ^ 0x4c);
            prefixChars[1] = (char) (prefixChars[0] ^ 0x27);
            StringBuilder line = builder.append(new String(prefixChars).intern()).append(tag);
            char[] infixChars = new char[6];
            infixChars[4] = (char) (0xfffff883 ^ 0xfffff8eb);
            infixChars[3] = (char) (infixChars[4] ^ 0x1c);
            infixChars[1] = (char) (infixChars[4] ^ 0x1f);
            infixChars[5] = (char) (infixChars[3] ^ 0x54);
            infixChars[0] = (char) (infixChars[1] ^ 0x57);
            infixChars[2] = (char) (infixChars[1] ^ 0x1e);
            // The finished line is the request text, then a rebuilt separator, then the
            // exception's toString.
            line.append(new String(infixChars).intern()).append(cause);
        }

        // Runs whether or not debug logging is on; if the Task was already settled,
        // TaskCompletionSource throws instead.
        completion.setException(exception);
    }

    /**
     * Mirrors fail: the same guarded debug preparation, then the result is set. Null is an allowed
     * result, and AckRequest passes it.
     */
    public final void complete(Object result) {
        char[] tagChars = new char[18];
        tagChars[10] = (char) (0x7514 ^ 0x7564);
        tagChars[14] = (char) (tagChars[10] ^ 0x19);
        tagChars[11] = (char) (tagChars[10] ^ 0x13);
        tagChars[5] = (char) (tagChars[10] ^ 0x1e);
        tagChars[4] = (char) (tagChars[5] ^ 0xb);
        tagChars[1] = (char) (tagChars[4] ^ 0);
        tagChars[13] = (char) (tagChars[14] ^ 5);
        tagChars[6] = (char) (tagChars[5] ^ 9);
        tagChars[17] = (char) (tagChars[10] ^ 4);
        tagChars[15] = (char) (tagChars[10] ^ 0x15);
        tagChars[7] = (char) (tagChars[13] ^ 9);
        tagChars[2] = (char) (tagChars[17] ^ 7);
        tagChars[12] = (char) (tagChars[11] ^ 0x20);
        tagChars[0] = (char) (tagChars[7] ^ 0x28);
        tagChars[16] = (char) (tagChars[15] ^ 0xb);
        tagChars[8] = (char) (tagChars[16] ^ 0x1c);
        tagChars[9] = (char) (tagChars[17] ^ 0x3d);
        tagChars[3] = (char) (tagChars[11] ^ 0x10);
        if (Log.isLoggable(new String(tagChars).intern(), Log.DEBUG)) {
            String tag = toString();
            // String.valueOf turns a null result into the text null instead of throwing.
            String output = String.valueOf(result);
            // The message is assembled but never written to the log.
            StringBuilder builder = new StringBuilder();
            char[] prefixChars = new char[10];
            prefixChars[6] = (char) (0x7d4d ^ 0x7d24);
            prefixChars[4] = (char) (prefixChars[6] ^ 0x1a);
            prefixChars[1] = (char) (prefixChars[6] ^ 0);
            prefixChars[8] = (char) (prefixChars[1] ^ 0xe);
            prefixChars[9] = (char) (prefixChars[4] ^ 0x53);
            prefixChars[0] = (char) (prefixChars[6] ^ 0x2f);
            prefixChars[5] = (char) (prefixChars[6] ^ 1);
            prefixChars[3] = (char) (prefixChars[8] ^ 0xe);
            prefixChars[7] = (char) (prefixChars[3] ^ 7);
            prefixChars[2] = (char) (prefixChars[8] ^ 9);
            StringBuilder line = builder.append(new String(prefixChars).intern()).append(tag);
            char[] infixChars = new char[6];
            infixChars[0] = (char) (0x3d7f ^ 0x3d5f);
            infixChars[4] = (char) (infixChars[0] ^ 0x48);
            infixChars[3] = (char) (infixChars[4] ^ 0x1c);
            infixChars[2] = (char) (infixChars[4] ^ 1);
            infixChars[1] = (char) (infixChars[4] ^ 0x1f);
            infixChars[5] = (char) (infixChars[2] ^ 0x49);
            line.append(new String(infixChars).intern()).append(output);
        }

        // Settles the Task with the result, even when that result is null.
        completion.setResult(result);
    }

    @Override
    public final String toString() {
        // Builds a description from rebuilt text pieces placed around messageType, requestId and
        // the subclass's isTerminal value, all converted by string concatenation. A single-char
        // piece closes the description.
        char[] headChars = new char[15];
        headChars[3] = (char) (0xffff9c51 ^ 0xffff9c24);
        headChars[13] = (char) (headChars[3] ^ 1);
        headChars[10] = (char) (headChars[13] ^ 3);
        headChars[9] = (char) (headChars[10] ^ 0x57);
        headChars[6] = (char) (headChars[13] ^ 0);
        headChars[8] = (char) (headChars[3] ^ 0xe);
        headChars[7] = (char) (headChars[6] ^ 0x54);
        headChars[11] = (char) (headChars[3] ^ 0x1d);
        headChars[4] = (char) (headChars[9] ^ 0x45);
        headChars[14] = (char) (headChars[10] ^ 0x4a);
        headChars[2] = (char) (headChars[8] ^ 0xa);
        headChars[0] = (char) (headChars[2] ^ 0x23);
        headChars[1] = (char) (headChars[7] ^ 0x45);
        headChars[5] = (char) (headChars[0] ^ 0x21);
        headChars[12] = (char) (headChars[3] ^ 0x14);

        char[] idChars = new char[4];
        idChars[0] = (char) (0xfffff055 ^ 0xfffff075);
        idChars[1] = (char) (idChars[0] ^ 0x49);
        idChars[2] = (char) (idChars[1] ^ 0xd);
        idChars[3] = (char) (idChars[0] ^ 0x1d);

        char[] flagChars = new char[8];
        flagChars[2] = (char) (0xffffd22f ^ 0xffffd241);
        flagChars[0] = (char) (flagChars[2] ^ 0x4e);
        flagChars[7] = (char) (flagChars[0] ^ 0x1d);
        flagChars[4] = (char) (flagChars[0] ^ 0x77);
        flagChars[5] = (char) (flagChars[0] ^ 0x41);
        flagChars[1] = (char) (flagChars[0] ^ 0x4f);
        flagChars[3] = (char) (flagChars[7] ^ 0x58);
        flagChars[6] = (char) (flagChars[7] ^ 0x44);

        char[] tailChars = {(char) (0xffffa65b ^ 0xffffa626)};

        return new String(headChars).intern()
                + messageType
                + new String(idChars).intern()
                + requestId
                + new String(flagChars).intern()
                + isTerminal()
                + new String(tailChars).intern();
    }
}
