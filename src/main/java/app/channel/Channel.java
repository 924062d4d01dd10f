/*
 * Defines a channel type that combines device properties with iteration. Its companion fixes a
 * default buffer size once, when the class loads, by reading a property. The channel factory reads
 * that size through DEFAULTS when it is asked for capacity -2 with the SUSPEND policy.
 */
package app.channel;

import app.system.TripleValueEntry;

public interface Channel extends DeviceProperties, ChannelIterable {
    /**
     * Shared companion singleton; callers such as ChannelFactory read the default buffer size
     * through it.
     */
    Companion DEFAULTS = Companion.INSTANCE;

    final class Companion {
        public static final Companion INSTANCE = new Companion();
        /**
         * Assigned once in the static block below. Because it is final, later changes to the
         * property have no effect on it.
         */
        public static final int defaultBufferSize;

        static {
            // Every character of the property name derives from this key, so changing the
            // expression changes which name is looked up. The name is interned before it is passed
            // to the lookup.
            char[] chars = buildChars((0xa4ceb88 ^ 0x191ad5bc) - 128);
            // Read from a property with default 64, kept within 1..2147483646
            defaultBufferSize = TripleValueEntry.readInt(new String(chars).intern(), 64, 1, 2147483646);
        }

        /**
         * Returns the value fixed at class load, so every call sees the same number.
         */
        public final int getDefaultBufferSize() {
            return defaultBufferSize;
        }

        /**
         * Fills all 41 slots. Slot 20 comes from the key, and every other slot is an XOR of a slot
         * filled earlier, so reordering the assignments changes the result.
         */
        private static char[] buildChars(int key) {
            char[] chars = new char[41];
            chars[20] = (char) (0x3ddc ^ key);
            chars[40] = (char) (chars[20] ^ 0x1a);
            chars[16] = (char) (chars[20] ^ 0xd);
            chars[0] = (char) (chars[20] ^ 3);
            chars[15] = (char) (chars[0] ^ 5);
            chars[22] = (char) (chars[16] ^ 0xb);
            chars[36] = (char) (chars[16] ^ 0x10);
            chars[11] = (char) (chars[22] ^ 1);
            chars[5] = (char) (chars[20] ^ 6);
            chars[3] = (char) (chars[36] ^ 0x19);
            chars[37] = (char) (chars[5] ^ 8);
            chars[23] = (char) (chars[16] ^ 0xb);
            chars[34] = (char) (chars[5] ^ 0x1a);
            chars[13] = (char) (chars[36] ^ 1);
            chars[27] = (char) (chars[34] ^ 0x5a);
            chars[24] = (char) (chars[22] ^ 0xb);
            chars[19] = (char) (chars[15] ^ 0xd);
            chars[7] = (char) (chars[11] ^ 0x41);
            chars[38] = (char) (chars[3] ^ 0xa);
            chars[9] = (char) (chars[0] ^ 4);
            chars[18] = (char) (chars[13] ^ 0x5a);
            chars[4] = (char) (chars[24] ^ 0xc);
            chars[8] = (char) (chars[9] ^ 0xc);
            chars[2] = (char) (chars[11] ^ 0x1b);
            chars[33] = (char) (chars[8] ^ 0xf);
            chars[32] = (char) (chars[18] ^ 0x5b);
            chars[31] = (char) (chars[9] ^ 0xe);
            chars[28] = (char) (chars[34] ^ 0x10);
            chars[26] = (char) (chars[19] ^ 0x10);
            chars[30] = (char) (chars[8] ^ 5);
            chars[14] = (char) (chars[34] ^ 0x1d);
            chars[21] = (char) (chars[19] ^ 2);
            chars[1] = (char) (chars[13] ^ 0x1b);
            chars[12] = (char) (chars[38] ^ 0x13);
            chars[35] = (char) (chars[2] ^ 0x36);
            chars[25] = (char) (chars[27] ^ 0x42);
            chars[6] = (char) (chars[40] ^ 0xa);
            chars[10] = (char) (chars[13] ^ 6);
            chars[39] = (char) (chars[24] ^ 0);
            chars[17] = (char) (chars[24] ^ 0x16);
            chars[29] = (char) (chars[17] ^ 0x16);
            return chars;
        }
    }
}
