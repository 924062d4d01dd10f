/*
 * Unchecked exception whose no-argument constructor fills in a fixed message from a private
 * helper, so every instance carries the same text; submitWhenBound passes a new one to each queued
 * task when bindService returns false.
 */
package app.bind;

/** Exception to indicate if bindService() failed */
public final class BindFailedException extends RuntimeException {

    public BindFailedException() {
        super(
            buildMessage()
        );
    }

    /**
     * Fills a 30-char array with XOR: cs[19] is seeded from two constants, and every other slot is
     * derived from a slot set before it, so reordering these assignments changes the text.
     */
    private static String buildMessage() {
        char[] cs = new char[30];
        cs[19] = (char) (0xffff9a18 ^ 0xffff9a70);
        cs[10] = (char) (cs[19] ^ 0xa);
        cs[29] = (char) (cs[19] ^ 0x46);
        cs[18] = (char) (cs[19] ^ 0x1c);
        cs[26] = (char) (cs[10] ^ 0xb);
        cs[21] = (char) (cs[29] ^ 0xe);
        cs[20] = (char) (cs[18] ^ 0x11);
        cs[7] = (char) (cs[21] ^ 0x54);
        cs[25] = (char) (cs[19] ^ 0x1e);
        cs[15] = (char) (cs[19] ^ 0x1c);
        cs[27] = (char) (cs[19] ^ 0xb);
        cs[28] = (char) (cs[25] ^ 0x13);
        cs[14] = (char) (cs[18] ^ 0x54);
        cs[11] = (char) (cs[18] ^ 0x1d);
        cs[23] = (char) (cs[28] ^ 0);
        cs[2] = (char) (cs[29] ^ 0x47);
        cs[6] = (char) (cs[15] ^ 0x54);
        cs[3] = (char) (cs[23] ^ 9);
        cs[4] = (char) (cs[19] ^ 0xd);
        cs[17] = (char) (cs[4] ^ 0x45);
        cs[12] = (char) (cs[4] ^ 0xb);
        cs[1] = (char) (cs[18] ^ 0x15);
        cs[24] = (char) (cs[18] ^ 6);
        cs[9] = (char) (cs[1] ^ 0x41);
        cs[22] = (char) (cs[12] ^ 0x1d);
        cs[5] = (char) (cs[7] ^ 0x10);
        cs[8] = (char) (cs[15] ^ 0x1b);
        cs[16] = (char) (cs[23] ^ 0xa);
        cs[13] = (char) (cs[24] ^ 0x16);
        cs[0] = (char) (cs[8] ^ 0x29);
        // Interning means every call returns the same String instance.
        return new String(cs).intern();
    }
}
