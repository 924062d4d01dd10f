/*
 * Offers a null check that returns its argument unchanged, so it can wrap an expression inline. A
 * null argument throws NullPointerException with a fixed message. The class is abstract and has
 * only static members, so it is used without instances.
 */
package app.broadcast;

public abstract class Preconditions2 {
    /**
     * Returns the same reference it was given, so callers can check and assign in one expression,
     * as in x = (T) checkNotNull(y). The return type is Object, so callers cast the result back to
     * their own type.
     */
    public static Object checkNotNull(Object obj) {
        if (obj == null) {
            // The 56-character message is built one character at a time through XOR steps, and
            // only on the failing path. A non-null argument costs just the single comparison.
            char[] charSeq = new char[56];
            charSeq[6] = (char) (0x51d2 ^ 0x51f2);
            charSeq[16] = (char) (charSeq[6] ^ 0x4c);
            charSeq[10] = (char) (charSeq[6] ^ 0x55);
            charSeq[55] = (char) (charSeq[16] ^ 8);
            charSeq[27] = (char) (charSeq[55] ^ 0xb);
            charSeq[17] = (char) (charSeq[16] ^ 0);
            charSeq[4] = (char) (charSeq[17] ^ 3);
            charSeq[50] = (char) (charSeq[55] ^ 9);
            charSeq[25] = (char) (charSeq[50] ^ 0x4d);
            charSeq[49] = (char) (charSeq[27] ^ 0x4f);
            charSeq[2] = (char) (charSeq[25] ^ 0x4e);
            charSeq[43] = (char) (charSeq[10] ^ 0x1a);
            charSeq[51] = (char) (charSeq[27] ^ 0xa);
            charSeq[28] = (char) (charSeq[17] ^ 2);
            charSeq[9] = (char) (charSeq[10] ^ 1);
            charSeq[37] = (char) (charSeq[55] ^ 8);
            charSeq[18] = (char) (charSeq[16] ^ 0x4c);
            charSeq[20] = (char) (charSeq[49] ^ 0x52);
            charSeq[21] = (char) (charSeq[50] ^ 2);
            charSeq[47] = (char) (charSeq[9] ^ 0x11);
            charSeq[7] = (char) (charSeq[21] ^ 0x1d);
            charSeq[26] = (char) (charSeq[4] ^ 1);
            charSeq[34] = (char) (charSeq[7] ^ 0x1e);
            charSeq[41] = (char) (charSeq[50] ^ 0x3d);
            charSeq[24] = (char) (charSeq[21] ^ 0xe);
            charSeq[44] = (char) (charSeq[17] ^ 0x1a);
            charSeq[32] = (char) (charSeq[10] ^ 0);
            charSeq[8] = (char) (charSeq[9] ^ 0x11);
            charSeq[53] = (char) (charSeq[26] ^ 6);
            charSeq[52] = (char) (charSeq[34] ^ 0x18);
            charSeq[40] = (char) (charSeq[41] ^ 0x10);
            charSeq[38] = (char) (charSeq[21] ^ 0xa);
            charSeq[0] = (char) (charSeq[7] ^ 0x31);
            charSeq[48] = (char) (charSeq[8] ^ 0x16);
            charSeq[54] = (char) (charSeq[4] ^ 0);
            charSeq[23] = (char) (charSeq[53] ^ 0x48);
            charSeq[11] = (char) (charSeq[48] ^ 1);
            charSeq[36] = (char) (charSeq[17] ^ 0xe);
            charSeq[31] = (char) (charSeq[28] ^ 0x20);
            charSeq[45] = (char) (charSeq[36] ^ 0xb);
            charSeq[46] = (char) (charSeq[10] ^ 0x11);
            charSeq[5] = (char) (charSeq[4] ^ 0x1b);
            charSeq[33] = (char) (charSeq[28] ^ 2);
            charSeq[3] = (char) (charSeq[43] ^ 1);
            charSeq[30] = (char) (charSeq[28] ^ 0x2e);
            charSeq[42] = (char) (charSeq[30] ^ 0x32);
            charSeq[29] = (char) (charSeq[43] ^ 0x42);
            charSeq[15] = (char) (charSeq[36] ^ 0x17);
            charSeq[19] = (char) (charSeq[36] ^ 4);
            charSeq[12] = (char) (charSeq[48] ^ 0x1d);
            charSeq[39] = (char) (charSeq[44] ^ 0x56);
            charSeq[13] = (char) (charSeq[27] ^ 0x4f);
            charSeq[14] = (char) (charSeq[7] ^ 0x1c);
            charSeq[22] = (char) (charSeq[45] ^ 4);
            charSeq[35] = (char) (charSeq[2] ^ 0xf);
            charSeq[1] = (char) (charSeq[54] ^ 0xe);
            // intern() returns the pooled canonical String for this text. The exception carries
            // only that fixed message: no cause and nothing about the caller.
            throw new NullPointerException(new String(charSeq).intern());
        } else {
            return obj;
        }
    }

}
