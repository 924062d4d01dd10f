/*
 * Unchecked exception with one fixed message, assembled at run time by message(). enqueueTask
 * passes it to each queued TaskRunnable when bindService refuses the connection.
 */
package app.broadcast;

public final class ServiceNotConnectedException extends RuntimeException {
    /**
     * Builds the message from one seed character, deriving each further character by XOR from one
     * already set, so the order of the assignments matters.
     */
    private static final String message() {
        char[] chars = new char[30];
        chars[14] = (char) (0x3c33 ^ 0x3c13);
        chars[18] = (char) (chars[14] ^ 0x54);
        chars[11] = (char) (chars[18] ^ 0x1d);
        chars[2] = (char) (chars[14] ^ 0x49);
        chars[26] = (char) (chars[14] ^ 0x49);
        chars[23] = (char) (chars[18] ^ 0x11);
        chars[25] = (char) (chars[14] ^ 0x56);
        chars[4] = (char) (chars[14] ^ 0x45);
        chars[27] = (char) (chars[4] ^ 6);
        chars[12] = (char) (chars[18] ^ 0x1a);
        chars[8] = (char) (chars[23] ^ 0xa);
        chars[20] = (char) (chars[26] ^ 0xc);
        chars[28] = (char) (chars[26] ^ 0xc);
        chars[7] = (char) (chars[28] ^ 0x11);
        chars[22] = (char) (chars[20] ^ 0x16);
        chars[10] = (char) (chars[25] ^ 0x14);
        chars[16] = (char) (chars[14] ^ 0x4f);
        chars[19] = (char) (chars[18] ^ 0x1c);
        chars[5] = (char) (chars[11] ^ 0xd);
        chars[3] = (char) (chars[10] ^ 0xe);
        chars[6] = (char) (chars[12] ^ 0x4e);
        chars[0] = (char) (chars[20] ^ 0x23);
        chars[21] = (char) (chars[23] ^ 0x45);
        chars[15] = (char) (chars[22] ^ 7);
        chars[24] = (char) (chars[22] ^ 1);
        chars[13] = (char) (chars[15] ^ 0x10);
        chars[29] = (char) (chars[5] ^ 0x4a);
        chars[17] = (char) (chars[15] ^ 0x54);
        chars[9] = (char) (chars[8] ^ 0x4f);
        chars[1] = (char) (chars[18] ^ 0x15);

        // intern makes repeated constructions share one string instance.
        return new String(chars).intern();
    }

    /**
     * Takes no arguments, so every instance carries the same message and no cause.
     */
    public ServiceNotConnectedException() {
        super(message());
    }
}
