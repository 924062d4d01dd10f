/*
 * Logs and queues two kinds of setup results for a single registered SetupCallback. checkAuthToken
 * logs the token, then queues a task that maps the token to an AuthFailureReason and always
 * reports it through onFailure. dispatchResult logs the event name, then queues a task that
 * forwards the event and its data to onEvent. Both methods share the listener field, which each
 * task reads only when it runs, and the tasks go to the ExecutorGroup through submitNested.
 */
package app.net3;

import java.util.Map;

import app.setup.AuthFailureReason;
import app.setup.SetupCallback;
import app.dispatch2.ExecutorGroup;
import app.log.Logger;

public class AuthCallbackHandler {

    /**
     * Group that runs the queued listener calls; both public methods hand their listener work to
     * it instead of calling the listener directly.
     */
    public final ExecutorGroup executor;
    /**
     * Public and unsynchronized, and may be null; each queued task reads it at run time, so a
     * listener replaced or cleared after submission affects tasks still waiting.
     */
    public SetupCallback listener;

    public AuthCallbackHandler(ExecutorGroup executor) {
        this.executor = executor;
    }

    /**
     * Static read of the field, used by the anonymous tasks to reach the enclosing handler's
     * current listener at the moment they run.
     */
    public static SetupCallback getListener(AuthCallbackHandler handler) {
        return handler.listener;
    }

    /**
     * Logs on the caller's thread, then queues the classification; the caller gets no result back,
     * because the outcome reaches the listener only through onFailure.
     */
    public void checkAuthToken(final String authToken) {
        // Builds a fixed log prefix one character at a time; each entry is XORed from an earlier
        // one, so the assignment order must stay as written or the text changes.
        char[] messageChars = new char[32];
        messageChars[22] = (char) (0xffffddcf ^ 0xffffdde3);
        messageChars[8] = (char) (messageChars[22] ^ 0x4f);
        messageChars[13] = (char) (messageChars[22] ^ 0x42);
        messageChars[5] = (char) (messageChars[8] ^ 0xd);
        messageChars[12] = (char) (messageChars[5] ^ 0x1);
        messageChars[29] = (char) (messageChars[13] ^ 0x0);
        messageChars[24] = (char) (messageChars[5] ^ 0x1c);
        messageChars[28] = (char) (messageChars[13] ^ 0x1);
        messageChars[20] = (char) (messageChars[13] ^ 0x1c);
        messageChars[0] = (char) (messageChars[13] ^ 0x2f);
        messageChars[17] = (char) (messageChars[5] ^ 0x7);
        messageChars[16] = (char) (messageChars[0] ^ 0x20);
        messageChars[2] = (char) (messageChars[20] ^ 0x6);
        messageChars[3] = (char) (messageChars[2] ^ 0x1c);
        messageChars[25] = (char) (messageChars[22] ^ 0x49);
        messageChars[15] = (char) (messageChars[29] ^ 0x8);
        messageChars[31] = (char) (messageChars[16] ^ 0x41);
        messageChars[11] = (char) (messageChars[8] ^ 0xa);
        messageChars[6] = (char) (messageChars[31] ^ 0x54);
        messageChars[1] = (char) (messageChars[12] ^ 0x1a);
        messageChars[7] = (char) (messageChars[17] ^ 0x0);
        messageChars[9] = (char) (messageChars[12] ^ 0xe);
        messageChars[23] = (char) (messageChars[12] ^ 0x4f);
        messageChars[14] = (char) (messageChars[3] ^ 0x48);
        messageChars[19] = (char) (messageChars[20] ^ 0x7);
        messageChars[21] = (char) (messageChars[14] ^ 0x45);
        messageChars[10] = (char) (messageChars[13] ^ 0x1a);
        messageChars[26] = (char) (messageChars[1] ^ 0x14);
        messageChars[18] = (char) (messageChars[3] ^ 0x4);
        messageChars[4] = (char) (messageChars[29] ^ 0xb);
        messageChars[30] = (char) (messageChars[24] ^ 0x48);
        messageChars[27] = (char) (messageChars[4] ^ 0x16);
        // String concatenation turns a null token into the text "null", so logging does not throw
        // on null input.
        String message = new String(messageChars).intern() + authToken;

        // Builds the fixed log tag the same way, by chaining XORs from its first assigned entry.
        char[] tagChars = new char[10];
        tagChars[4] = (char) (0x3f99 ^ 0x3ff7);
        tagChars[5] = (char) (tagChars[4] ^ 0x1a);
        tagChars[6] = (char) (tagChars[5] ^ 0x24);
        tagChars[1] = (char) (tagChars[6] ^ 0x3);
        tagChars[3] = (char) (tagChars[6] ^ 0x26);
        tagChars[9] = (char) (tagChars[4] ^ 0x17);
        tagChars[0] = (char) (tagChars[5] ^ 0x3c);
        tagChars[7] = (char) (tagChars[6] ^ 0x22);
        tagChars[8] = (char) (tagChars[7] ^ 0xa);
        tagChars[2] = (char) (tagChars[3] ^ 0x33);
        Logger.debug(new String(tagChars).intern(), message);

        // The check runs later on the executor group, not on the calling thread, and this method
        // returns without waiting for it.
        executor.submitNested(new Runnable() {
            @Override
            public void run() {
                final SetupCallback current = getListener(AuthCallbackHandler.this);
                // With no listener at run time the result is dropped; it is not kept for a
                // listener set afterwards.
                if (current == null) return;

                // Stays UNKNOWN when the token matches neither built text, for example any
                // ordinary token value.
                AuthFailureReason result = AuthFailureReason.UNKNOWN;
                // Builds the first reference text compared against the token; as above, each entry
                // depends on one assigned before it.
                char[] notProvidedChars = new char[23];
                notProvidedChars[21] = (char) (0x7f73 ^ 0x7f16);
                notProvidedChars[12] = (char) (notProvidedChars[21] ^ 0x45);
                notProvidedChars[1] = (char) (notProvidedChars[21] ^ 0xc);
                notProvidedChars[9] = (char) (notProvidedChars[21] ^ 0x16);
                notProvidedChars[17] = (char) (notProvidedChars[12] ^ 0x0);
                notProvidedChars[13] = (char) (notProvidedChars[1] ^ 0x8);
                notProvidedChars[16] = (char) (notProvidedChars[1] ^ 0x1);
                notProvidedChars[15] = (char) (notProvidedChars[9] ^ 0x7);
                notProvidedChars[5] = (char) (notProvidedChars[21] ^ 0xb);
                notProvidedChars[7] = (char) (notProvidedChars[21] ^ 0x45);
                notProvidedChars[10] = (char) (notProvidedChars[12] ^ 0x45);
                notProvidedChars[6] = (char) (notProvidedChars[9] ^ 0x14);
                notProvidedChars[20] = (char) (notProvidedChars[17] ^ 0x4b);
                notProvidedChars[19] = (char) (notProvidedChars[21] ^ 0xa);
                notProvidedChars[8] = (char) (notProvidedChars[1] ^ 0x1c);
                notProvidedChars[3] = (char) (notProvidedChars[10] ^ 0x16);
                notProvidedChars[4] = (char) (notProvidedChars[10] ^ 0xc);
                notProvidedChars[2] = (char) (notProvidedChars[5] ^ 0x1d);
                notProvidedChars[22] = (char) (notProvidedChars[10] ^ 0xb);
                notProvidedChars[11] = (char) (notProvidedChars[2] ^ 0x1);
                notProvidedChars[0] = (char) (notProvidedChars[4] ^ 0x4);
                notProvidedChars[14] = (char) (notProvidedChars[6] ^ 0x12);
                notProvidedChars[18] = (char) (notProvidedChars[5] ^ 0x1a);
                // Calling equals on the built text means a null token compares false instead of
                // throwing, and the match is exact and case-sensitive.
                if (new String(notProvidedChars).intern().equals(authToken)) {
                    result = AuthFailureReason.REASON_AUTH_TOKEN_NOT_PROVIDED;
                } else {
                    // Built and compared only when the first text did not match, so at most one
                    // reason is chosen.
                    char[] invalidChars = new char[23];
                    invalidChars[8] = (char) (0x1779 ^ 0x170c);
                    invalidChars[21] = (char) (invalidChars[8] ^ 0x10);
                    invalidChars[1] = (char) (invalidChars[21] ^ 0xb);
                    invalidChars[10] = (char) (invalidChars[1] ^ 0xb);
                    invalidChars[2] = (char) (invalidChars[8] ^ 0x3);
                    invalidChars[5] = (char) (invalidChars[1] ^ 0x7);
                    invalidChars[3] = (char) (invalidChars[5] ^ 0x8);
                    invalidChars[4] = (char) (invalidChars[21] ^ 0x9);
                    invalidChars[11] = (char) (invalidChars[1] ^ 0x1c);
                    invalidChars[0] = (char) (invalidChars[2] ^ 0x1f);
                    invalidChars[20] = (char) (invalidChars[2] ^ 0x1d);
                    invalidChars[7] = (char) (invalidChars[21] ^ 0x45);
                    invalidChars[15] = (char) (invalidChars[1] ^ 0x1a);
                    invalidChars[17] = (char) (invalidChars[11] ^ 0x52);
                    invalidChars[13] = (char) (invalidChars[4] ^ 0xd);
                    invalidChars[9] = (char) (invalidChars[4] ^ 0x1f);
                    invalidChars[18] = (char) (invalidChars[9] ^ 0x7);
                    invalidChars[6] = (char) (invalidChars[5] ^ 0xd);
                    invalidChars[19] = (char) (invalidChars[18] ^ 0x1b);
                    invalidChars[22] = (char) (invalidChars[8] ^ 0x1b);
                    invalidChars[12] = (char) (invalidChars[7] ^ 0x0);
                    invalidChars[16] = (char) (invalidChars[15] ^ 0x1c);
                    invalidChars[14] = (char) (invalidChars[5] ^ 0x1c);
                    if (new String(invalidChars).intern().equals(authToken)) {
                        result = AuthFailureReason.REASON_INVALID_AUTH_TOKEN;
                    }
                }
                // The callback goes to the listener that was read when the task started running.
                current.onFailure(result);
            }
        });
    }

    /**
     * Logs the event name on the caller's thread, then queues delivery of the event and its map to
     * the listener.
     */
    public void dispatchResult(final String event, final Map data) {
        // Builds the fixed log prefix by chained XORs; the order of assignments matters.
        char[] messageChars = new char[16];
        messageChars[7] = (char) (0xfffff34e ^ 0xfffff32d);
        messageChars[2] = (char) (messageChars[7] ^ 0x6);
        messageChars[14] = (char) (messageChars[2] ^ 0x5f);
        messageChars[3] = (char) (messageChars[14] ^ 0x54);
        messageChars[1] = (char) (messageChars[14] ^ 0x4c);
        messageChars[8] = (char) (messageChars[7] ^ 0x0);
        messageChars[10] = (char) (messageChars[14] ^ 0x48);
        messageChars[13] = (char) (messageChars[8] ^ 0x7);
        messageChars[11] = (char) (messageChars[1] ^ 0x4);
        messageChars[5] = (char) (messageChars[8] ^ 0x43);
        messageChars[4] = (char) (messageChars[11] ^ 0x6);
        messageChars[15] = (char) (messageChars[8] ^ 0x43);
        messageChars[9] = (char) (messageChars[5] ^ 0x55);
        messageChars[12] = (char) (messageChars[2] ^ 0x0);
        messageChars[0] = (char) (messageChars[8] ^ 0x26);
        messageChars[6] = (char) (messageChars[0] ^ 0x2a);
        // A null event becomes the text "null" here, but the task below still passes the original
        // null to onEvent.
        String message = new String(messageChars).intern() + event;

        // Builds the fixed log tag by chained XORs from its first assigned entry.
        char[] tagChars = new char[10];
        tagChars[1] = (char) (0xffffa2a5 ^ 0xffffa2f6);
        tagChars[7] = (char) (tagChars[1] ^ 0x21);
        tagChars[9] = (char) (tagChars[7] ^ 0xb);
        tagChars[4] = (char) (tagChars[9] ^ 0x17);
        tagChars[8] = (char) (tagChars[9] ^ 0x1);
        tagChars[0] = (char) (tagChars[7] ^ 0x3a);
        tagChars[2] = (char) (tagChars[7] ^ 0x37);
        tagChars[3] = (char) (tagChars[4] ^ 0x18);
        tagChars[5] = (char) (tagChars[8] ^ 0xc);
        tagChars[6] = (char) (tagChars[9] ^ 0x29);
        Logger.debug(new String(tagChars).intern(), message);

        // Delivery runs later on the executor group; this method does not wait for it.
        executor.submitNested(new Runnable() {
            @Override
            public void run() {
                final SetupCallback current = getListener(AuthCallbackHandler.this);
                if (current == null) return;

                // Event and map are passed exactly as received, with no checks or copying here.
                current.onEvent(event, data);
            }
        });
    }

    /**
     * Not synchronized with the tasks; it takes effect for any task that has not yet read the
     * field.
     */
    public void setListener(SetupCallback listener) {
        this.listener = listener;
    }
}
