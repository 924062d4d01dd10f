/*
 * Handles a request that expects a yes-or-no reply: a boolean flag in the reply Bundle decides
 * between completing the Task with null and failing it with a RequestException. It always reports
 * itself as terminal.
 */
package app.messaging;

import android.os.Bundle;

public final class AckRequest extends PendingRequest {
    public AckRequest(int requestId, int messageType, Bundle extras) {
        super(requestId, messageType, extras);
    }

    @Override
    public final boolean isTerminal() {
        // Constant true, so the toString of every AckRequest shows the terminal flag set.
        return true;
    }

    @Override
    public final void handle(Bundle data) {
        // The three-char key is rebuilt from slot 2, and the other slots are XORed from it, so
        // slot 2 must be written first.
        char[] keyChars = new char[3];
        keyChars[2] = (char) (0xffffd5b5 ^ 0xffffd5de);
        keyChars[0] = (char) (keyChars[2] ^ 0xa);
        keyChars[1] = (char) (keyChars[2] ^ 8);
        // getBoolean returns the default false when the key is missing or not a boolean, so an
        // absent flag counts as failure.
        if (data.getBoolean(new String(keyChars).intern(), false)) {
            // No payload is carried on success, so the Task result is null.
            complete(null);

        } else {
            // The 35-char failure text is rebuilt from slot 31 through ordered XOR steps.
            char[] messageChars = new char[35];
            messageChars[31] = (char) (0xffff91fa ^ 0xffff918f);
            messageChars[30] = (char) (messageChars[31] ^ 4);
            messageChars[6] = (char) (messageChars[31] ^ 0x11);
            messageChars[29] = (char) (messageChars[6] ^ 1);
            messageChars[14] = (char) (messageChars[31] ^ 6);
            messageChars[5] = (char) (messageChars[30] ^ 0x18);
            messageChars[26] = (char) (messageChars[31] ^ 0xc);
            messageChars[20] = (char) (messageChars[6] ^ 0xb);
            messageChars[11] = (char) (messageChars[5] ^ 0x19);
            messageChars[13] = (char) (messageChars[26] ^ 0x17);
            messageChars[7] = (char) (messageChars[11] ^ 0x50);
            messageChars[1] = (char) (messageChars[5] ^ 7);
            messageChars[33] = (char) (messageChars[14] ^ 0);
            messageChars[25] = (char) (messageChars[13] ^ 0xf);
            messageChars[15] = (char) (messageChars[13] ^ 0xb);
            messageChars[24] = (char) (messageChars[11] ^ 7);
            messageChars[23] = (char) (messageChars[15] ^ 0x45);
            messageChars[2] = (char) (messageChars[6] ^ 0x12);
            messageChars[9] = (char) (messageChars[26] ^ 0x1c);
            messageChars[27] = (char) (messageChars[20] ^ 0x4f);
            messageChars[16] = (char) (messageChars[13] ^ 0x4e);
            messageChars[17] = (char) (messageChars[25] ^ 0x15);
            messageChars[34] = (char) (messageChars[27] ^ 0x54);
            messageChars[3] = (char) (messageChars[17] ^ 0x15);
            messageChars[32] = (char) (messageChars[33] ^ 0x16);
            messageChars[19] = (char) (messageChars[15] ^ 0x45);
            messageChars[28] = (char) (messageChars[25] ^ 0x13);
            messageChars[8] = (char) (messageChars[5] ^ 0x1b);
            messageChars[10] = (char) (messageChars[25] ^ 0x12);
            messageChars[0] = (char) (messageChars[26] ^ 0x30);
            messageChars[18] = (char) (messageChars[3] ^ 0xe);
            messageChars[4] = (char) (messageChars[14] ^ 0x1f);
            messageChars[22] = (char) (messageChars[2] ^ 0x13);
            messageChars[21] = (char) (messageChars[11] ^ 0x1e);
            messageChars[12] = (char) (messageChars[24] ^ 0x18);
            // The failure carries code 4, the rebuilt text and no cause; fail then settles the
            // Task with it.
            fail(new RequestException(4, new String(messageChars).intern(), null));
        }
    }
}
