/*
 * A checked exception whose message is the caller's text, formatted into a pattern that
 * buildFormat assembles at run time in a 46-slot char array. The pattern is rebuilt on every
 * construction and given to String.format with msg as the only argument.
 */
package fido.parcel;

public final class ParcelFormatException extends Exception {
    public ParcelFormatException(String msg) {
        // String.format ignores extra arguments, so msg appears in the message only where the
        // assembled pattern has a specifier for it.
        super(String.format(buildFormat(), msg));
    }

    // Assembles the format string character by character.
    private static String buildFormat() {
        // All 46 slots are written before the String is built; a slot that was never written would
        // remain the zero char.
        char[] chars = new char[46];
        // This slot is seeded from a constant XOR, and every other slot is derived from it,
        // directly or through earlier slots. Each statement reads only slots that are already set,
        // so moving one above its source would XOR against zero and change that character.
        chars[19] = (char) (0x5130 ^ 0x5155);
        chars[43] = (char) (chars[19] ^ 0x11);
        chars[34] = (char) (chars[19] ^ 0xa);
        chars[1] = (char) (chars[19] ^ 0x16);
        chars[12] = (char) (chars[19] ^ 4);
        chars[27] = (char) (chars[12] ^ 0xf);
        chars[16] = (char) (chars[1] ^ 0x1d);
        chars[22] = (char) (chars[43] ^ 0x1d);
        chars[23] = (char) (chars[12] ^ 0x13);
        chars[13] = (char) (chars[12] ^ 0x15);
        chars[24] = (char) (chars[19] ^ 0);
        chars[28] = (char) (chars[12] ^ 0x15);
        chars[32] = (char) (chars[12] ^ 0x41);
        chars[18] = (char) (chars[24] ^ 0x17);
        chars[3] = (char) (chars[12] ^ 0x13);
        chars[6] = (char) (chars[1] ^ 0x16);
        chars[20] = (char) (chars[43] ^ 5);
        chars[38] = (char) (chars[1] ^ 6);
        chars[30] = (char) (chars[27] ^ 0x4b);
        chars[21] = (char) (chars[30] ^ 0x50);
        chars[11] = (char) (chars[1] ^ 0x10);
        chars[8] = (char) (chars[43] ^ 0x1d);
        chars[25] = (char) (chars[11] ^ 0xe);
        chars[0] = (char) (chars[13] ^ 0x21);
        chars[29] = (char) (chars[32] ^ 0);
        chars[10] = (char) (chars[43] ^ 0x1d);
        chars[15] = (char) (chars[20] ^ 0x1e);
        chars[7] = (char) (chars[21] ^ 7);
        chars[33] = (char) (chars[11] ^ 0xd);
        chars[9] = (char) (chars[7] ^ 0x14);
        chars[40] = (char) (chars[12] ^ 0x11);
        chars[14] = (char) (chars[19] ^ 0xc);
        chars[26] = (char) (chars[40] ^ 0x15);
        chars[44] = (char) (chars[8] ^ 0xc);
        chars[36] = (char) (chars[8] ^ 0x49);
        chars[31] = (char) (chars[38] ^ 6);
        chars[37] = (char) (chars[0] ^ 0x26);
        chars[2] = (char) (chars[13] ^ 0x11);
        chars[41] = (char) (chars[37] ^ 0x1c);
        chars[17] = (char) (chars[31] ^ 0x53);
        chars[5] = (char) (chars[33] ^ 0x18);
        chars[4] = (char) (chars[0] ^ 0x75);
        chars[39] = (char) (chars[7] ^ 2);
        chars[42] = (char) (chars[29] ^ 0x52);
        chars[45] = (char) (chars[0] ^ 0x31);
        chars[35] = (char) (chars[27] ^ 0x1a);
        // intern() returns the pooled copy, so repeated constructions share one String even though
        // the array is rebuilt each time.
        return new String(chars).intern();
    }
}
