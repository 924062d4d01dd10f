/*
 * Handles a request whose reply carries a nested Bundle, which becomes the Task result and is
 * never null.
 */
package app.messaging;

import android.os.Bundle;

public final class DataRequest extends PendingRequest {
    public DataRequest(int requestId, int messageType, Bundle extras) {
        super(requestId, messageType, extras);
    }

    @Override
    public final boolean isTerminal() {
        return false;
    }

    @Override
    public final void handle(Bundle data) {
        char[] keyChars = new char[4];
        keyChars[2] = (char) (0xffffcc31 ^ 0xffffcc45);
        keyChars[1] = (char) (keyChars[2] ^ 0x15);
        keyChars[3] = (char) (keyChars[1] ^ 0);
        keyChars[0] = (char) (keyChars[2] ^ 0x10);
        // getBundle yields null when the four-char key is absent.
        Bundle payload = data.getBundle(new String(keyChars).intern());

        // Bundle.EMPTY replaces null, so waiters can read the result without a null check.
        complete(payload == null ? Bundle.EMPTY : payload);
    }
}
