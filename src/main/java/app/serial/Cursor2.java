/*
 * Abstract cursor that can report its position, jump to a position and return its current element.
 * A static helper applies a default-argument mask before moving. Subclasses supply position,
 * moveTo and current, and moveToDefault calls only position and moveTo.
 */
package app.serial;

public abstract class Cursor2 {
    /**
     * Moves to the given position, or one past the current position when bit 0 of the mask is set;
     * a non-null marker is not supported.
     */
    public static void moveToDefault(Cursor2 cursor, int position, int defaultMask, Object marker) {
        // Only the null-marker path moves the cursor. Example: with mask 0 and position 7,
        // moveTo(7) is called. With mask 1 and the cursor at 3, the passed position is ignored and
        // moveTo(4) is called. Only bit 0 is tested, so a mask of 2 behaves like 0.
        if (marker == null) {
            if ((defaultMask & 1) != 0) {
                // There is no overflow check: a cursor at Integer.MAX_VALUE yields
                // Integer.MIN_VALUE here.
                position = cursor.position() + 1;
            }

            cursor.moveTo(position);
            return;
        }

        // A non-null marker never moves the cursor, and the method always throws in this case. The
        // exception message is assembled at runtime from eighty-nine character codes.
        char[] chars = new char[89];
        chars[23] = (char) (0xbd9 ^ 0xbad);
        chars[60] = (char) (chars[23] ^ 0x13);
        chars[11] = (char) (chars[23] ^ 0x54);
        chars[7] = (char) (chars[23] ^ 0x15);
        chars[70] = (char) (chars[60] ^ 0xe);
        chars[74] = (char) (chars[70] ^ 0x49);
        chars[86] = (char) (chars[7] ^ 8);
        chars[85] = (char) (chars[23] ^ 0x17);
        chars[59] = (char) (chars[70] ^ 0x1b);
        chars[83] = (char) (chars[60] ^ 0x17);
        chars[37] = (char) (chars[85] ^ 0x17);
        chars[54] = (char) (chars[7] ^ 8);
        chars[72] = (char) (chars[83] ^ 0x1e);
        chars[33] = (char) (chars[72] ^ 0x1d);
        chars[66] = (char) (chars[85] ^ 0x16);
        chars[3] = (char) (chars[59] ^ 0x17);
        chars[13] = (char) (chars[70] ^ 0);
        chars[73] = (char) (chars[60] ^ 0x5d);
        chars[12] = (char) (chars[73] ^ 0x4d);
        chars[6] = (char) (chars[13] ^ 0xa);
        chars[61] = (char) (chars[70] ^ 0xc);
        chars[21] = (char) (chars[85] ^ 0x16);
        chars[29] = (char) (chars[59] ^ 0x1f);
        chars[34] = (char) (chars[12] ^ 0x57);
        chars[65] = (char) (chars[7] ^ 7);
        chars[75] = (char) (chars[70] ^ 0xc);
        chars[77] = (char) (chars[72] ^ 0x1d);
        chars[58] = (char) (chars[77] ^ 0x12);
        chars[84] = (char) (chars[21] ^ 0x14);
        chars[26] = (char) (chars[70] ^ 0x1b);
        chars[42] = (char) (chars[66] ^ 5);
        chars[24] = (char) (chars[59] ^ 0x52);
        chars[17] = (char) (chars[12] ^ 0x13);
        chars[32] = (char) (chars[37] ^ 0);
        chars[19] = (char) (chars[3] ^ 3);
        chars[67] = (char) (chars[83] ^ 0x1e);
        chars[9] = (char) (chars[84] ^ 0xd);
        chars[43] = (char) (chars[72] ^ 1);
        chars[47] = (char) (chars[32] ^ 0x10);
        chars[25] = (char) (chars[83] ^ 0x11);
        chars[79] = (char) (chars[25] ^ 0x13);
        chars[64] = (char) (chars[67] ^ 0x4e);
        chars[30] = (char) (chars[61] ^ 0);
        chars[14] = (char) (chars[61] ^ 0x11);
        chars[78] = (char) (chars[12] ^ 2);
        chars[0] = (char) (chars[54] ^ 0x3a);
        chars[46] = (char) (chars[54] ^ 0xc);
        chars[76] = (char) (chars[72] ^ 0);
        chars[55] = (char) (chars[72] ^ 0x1d);
        chars[4] = (char) (chars[75] ^ 0x17);
        chars[87] = (char) (chars[74] ^ 0x54);
        chars[15] = (char) (chars[66] ^ 0x1d);
        chars[45] = (char) (chars[65] ^ 0x12);
        chars[20] = (char) (chars[15] ^ 9);
        chars[35] = (char) (chars[65] ^ 8);
        chars[5] = (char) (chars[33] ^ 0x53);
        chars[53] = (char) (chars[9] ^ 4);
        chars[18] = (char) (chars[0] ^ 0x36);
        chars[8] = (char) (chars[59] ^ 0x1e);
        chars[49] = (char) (chars[64] ^ 0x49);
        chars[44] = (char) (chars[60] ^ 0x15);
        chars[57] = (char) (chars[5] ^ 0x54);
        chars[36] = (char) (chars[15] ^ 7);
        chars[71] = (char) (chars[0] ^ 0x3c);
        chars[82] = (char) (chars[64] ^ 0x41);
        chars[38] = (char) (chars[77] ^ 0x53);
        chars[40] = (char) (chars[84] ^ 0x14);
        chars[48] = (char) (chars[36] ^ 0x4f);
        chars[22] = (char) (chars[70] ^ 5);
        chars[2] = (char) (chars[35] ^ 0x1e);
        chars[56] = (char) (chars[12] ^ 0x57);
        chars[69] = (char) (chars[0] ^ 0x27);
        chars[68] = (char) (chars[42] ^ 0x13);
        chars[51] = (char) (chars[84] ^ 0x41);
        chars[81] = (char) (chars[42] ^ 0x33);
        chars[31] = (char) (chars[56] ^ 0x4e);
        chars[39] = (char) (chars[6] ^ 0x10);
        chars[16] = (char) (chars[11] ^ 0);
        chars[62] = (char) (chars[87] ^ 0);
        chars[1] = (char) (chars[18] ^ 0x10);
        chars[52] = (char) (chars[32] ^ 0);
        chars[41] = (char) (chars[7] ^ 0x11);
        chars[50] = (char) (chars[68] ^ 0xd);
        chars[80] = (char) (chars[2] ^ 0x15);
        chars[27] = (char) (chars[57] ^ 0x13);
        chars[88] = (char) (chars[47] ^ 0x1d);
        chars[28] = (char) (chars[27] ^ 0x12);
        chars[10] = (char) (chars[29] ^ 0x1e);
        chars[63] = (char) (chars[2] ^ 0x5c);
        throw new UnsupportedOperationException(new String(chars).intern());
    }

    /**
     * Returns the element at the current position. moveToDefault does not use it.
     */
    public abstract Object current();

    /**
     * moveToDefault calls this with either the caller's position or position() plus one.
     */
    public abstract void moveTo(int position);

    /**
     * moveToDefault reads this only when bit 0 of the mask is set.
     */
    public abstract int position();
}
